/*
 * Shows job search results as cards with name, place, work type, hired and total headcount,
 * salary, settlement way and up to four tags. onBindViewHolder turns each row's numeric codes into
 * labels. It also rebuilds the tag views from a comma-separated string. Tapping a card opens
 * JobDetailsActivity with the job id in the "id" extra. The adapter's own onClick is replaced on
 * the card before it can run.
 */
package com.obtenia.povertyreliefjob.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.entity.SearchJobEntity;
import com.obtenia.povertyreliefjob.util.DensityUtil;
import com.obtenia.povertyreliefjob.view.JobDetailsActivity;

import java.util.List;

/**
 * 自定义列表适配器：搜索岗位
 */
public class SearchJobAdapter extends RecyclerView.Adapter<SearchJobAdapter.SearchJobViewHolder> implements View.OnClickListener {

    private final Context context;
    private final List<SearchJobEntity.RowsBean> rows;
    private SearchJobClickListener listener = null;


    public SearchJobAdapter(Context context, List<SearchJobEntity.RowsBean> rows) {
        this.context = context;
        this.rows = rows;
    }

    @NonNull
    @Override
    public SearchJobViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.post_list_item, parent, false);
        return new SearchJobViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchJobViewHolder holder, int position) {
        SearchJobEntity.RowsBean bean = rows.get(position);
        holder.nameView.setText(TextUtils.isEmpty(bean.getPcjName()) ? "" : bean.getPcjName());

        // Area takes priority over city, and with both null the place reads 不限. Only null is
        // tested, so an empty area string is shown as is.
        String address = "不限";
        if(bean.getJobArea() != null){
            address =bean.getJobArea();
        }else if(bean.getJobCity() != null){
            address =bean.getJobCity();
        }
        holder.addressView.setText(address);

        // Codes 0, 1 and 2 give internship, part-time and full-time; any other code keeps the
        // full-time default.
        String timeType = "全职";
        switch (bean.getJobType()) {
            case 0:
                timeType = "实习";
                break;
            case 1:
                timeType = "兼职";
                break;
            case 2:
                timeType = "全职";
                break;
        }
        holder.timeView.setText(timeType);
        // Hired count over total headcount; for example, 3 of 10 shows 3/10人.
        holder.numberView.setText(bean.getPcjHiredNum() + "/" + bean.getPcjTotalNum() + "人");
        int unit = bean.getJobSalaryUnit();
        String salaryUnit = "";
        if (unit == 0) {
            salaryUnit = "不限";
        } else if (unit == 1) {
            salaryUnit = "天";
        } else if (unit == 2) {
            salaryUnit = "月";
        }
        // Same unit mapping as above. For example, 200 with unit 1 shows 200元/天, and an unknown
        // unit leaves the text ending in 元/.
        holder.moneyView.setText(bean.getJobSalary() + "元/" + salaryUnit);

        // A null settlement code hides the label but keeps its space, since INVISIBLE is used
        // rather than GONE. Codes 0 to 5 map to labels, and any other code sets no text.
        if (bean.getJobSettlementWay() == null) {//结算方式
            holder.paymentView.setVisibility(View.INVISIBLE);
        } else {
            holder.paymentView.setVisibility(View.VISIBLE);
            int settlementWay = bean.getJobSettlementWay();
            if (settlementWay == 0) {
                holder.paymentView.setText("不限");
            } else if (settlementWay == 1) {
                holder.paymentView.setText("日结");
            } else if (settlementWay == 2) {
                holder.paymentView.setText("月结");
            } else if (settlementWay == 3) {
                holder.paymentView.setText("次结");
            } else if (settlementWay == 4) {
                holder.paymentView.setText("完工结");
            } else if (settlementWay == 5) {
                holder.paymentView.setText("周结");
            }
        }

        if (!TextUtils.isEmpty(bean.getJobTag())) {
            holder.labelContainer.setVisibility(View.VISIBLE);
            // Old tag views are cleared first because holders are reused; without this, tags would
            // pile up across binds.
            holder.labelContainer.removeAllViews();

            String labels = bean.getJobTag();
            // Only the first four parts are shown; for example, "a,b,c,d,e" gives a, b, c and d.
            // split drops trailing empty parts, so "a,b," gives two tags. A string without commas
            // becomes a single tag.
            if (labels.contains(",")) {
                String[] split = labels.split(",");
                int length = split.length;
                if (split.length > 4) {
                    length = 4;
                }

                for (int i = 0; i < length; i++) {
                    // Inflated with a null parent, so the layout params are set here by hand: wrap
                    // content, with a right margin from DensityUtil.dp2px(context, 10).
                    TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.post_text_lable, null);
                    LinearLayout.LayoutParams laparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    laparams.setMargins(0, 0, DensityUtil.dp2px(context, 10), 0);
                    textView.setLayoutParams(laparams);
                    textView.setText(split[i]);
                    // One line per tag keeps long tags from wrapping inside the row.
                    textView.setLines(1);
                    holder.labelContainer.addView(textView);
                }
            } else {
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.post_text_lable, null);
                LinearLayout.LayoutParams laparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                laparams.setMargins(0, 0, DensityUtil.dp2px(context, 10), 0);
                textView.setLayoutParams(laparams);
                textView.setText(labels);
                textView.setLines(1);
                holder.labelContainer.addView(textView);
            }
        } else {
            holder.labelContainer.setVisibility(View.GONE);
        }

        // The tag stays set, but this click listener is replaced by the next statement.
        holder.container.setOnClickListener(this);
        holder.container.setTag(position);

        // Replaces the adapter as the card's click listener. A tap reads the job id from this
        // row's bean and starts JobDetailsActivity with it under the "id" extra.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long id = bean.getPcjId();
                Intent intent = new Intent(context, JobDetailsActivity.class);
                intent.putExtra("id", id);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Forwards a view's position tag to the listener, if one is set; no view in this adapter keeps
     * this handler after binding.
     */
    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, (Integer) view.getTag());
        }
    }


    class SearchJobViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout container;//1.岗位信息布局
        private TextView nameView;//1.1岗位名称
        private TextView timeView;//1.2全职/兼职
        private TextView addressView;//1.3工作地点
        private TextView moneyView;//1.4工资
        private TextView numberView;//1.5人数
        private LinearLayout labelContainer;//2.标签容器
        private TextView paymentView;//结算方式

        public SearchJobViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rl_post_list_item);
            nameView = itemView.findViewById(R.id.tv_name_post_list_item);
            addressView = itemView.findViewById(R.id.tv_address_post_list_item);
            timeView = itemView.findViewById(R.id.tv_time_post_list_item);
            labelContainer = itemView.findViewById(R.id.ll_lable_post_list_item);
            moneyView = itemView.findViewById(R.id.tv_money_post_list_item);
            paymentView = itemView.findViewById(R.id.tv_payment_method_xrv_home_fragment_item);
            numberView = itemView.findViewById(R.id.tv_number_post_list_item);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return rows == null ? 0 : rows.size();
    }

    public interface SearchJobClickListener {
        void onItemClick(View v, int position);
    }
}
