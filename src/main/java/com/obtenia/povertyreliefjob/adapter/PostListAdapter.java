/*
 * Renders job-post rows in a RecyclerView, turning each row's coded fields into readable text:
 * place, work type, hired count, pay and settlement, plus up to four tag labels when the adapter
 * was built with showTags. Binding writes every view of the recycled holder on each pass so that
 * old rows do not show stale values, and the tag layout is cleared before new labels are added.
 * Taps on a row go through the adapter's own onClick, which reads the row position from the view
 * tag and forwards it to the PostClickListener set by the owner.
 */
package com.obtenia.povertyreliefjob.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.entity.PostListEntity;
import com.obtenia.povertyreliefjob.util.DensityUtil;

import java.util.List;

/***
 * 查看岗位列表适配器
 *
 */
public class PostListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private final Context context;
    private final List<PostListEntity.RowsBean> posts;
    /**
     * Fixed at construction. When false, the tag layout is hidden on every row and the tag text is
     * never read.
     */
    private final boolean showTags;

    /**
     * 绑定ViewHolder
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((PostViewHolder) holder, position);
    }

    /**
     * 创建ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public PostListAdapter(Context context, List<PostListEntity.RowsBean> posts, boolean showTags) {
        this.context = context;
        this.posts = posts;
        this.showTags = showTags;
    }

    public PostViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.post_list_item, parent, false);
        return new PostViewHolder(view);
    }

    public void bindViewHolder(PostViewHolder holder, int position) {
        // The position always falls below the list size, because getItemCount reports exactly that
        // size.
        PostListEntity.RowsBean rowsBean = posts.get(position);
        //判断岗位名称

        holder.nameView.setText(TextUtils.isEmpty(rowsBean.getPcjName()) ? "" : rowsBean.getPcjName());

        //判断岗位地址

        String address = "";
        // Only null is tested, so an empty area string still wins over the city. With both values
        // null the row reads 不限.
        if (rowsBean.getJobArea() != null) {
            address = rowsBean.getJobArea();
        } else if (rowsBean.getJobCity() != null) {
            address = rowsBean.getJobCity();
        } else {
            address = "不限";
        }
        holder.addressView.setText(address);
        //0:实习;1:兼职;2全职
        String time = "";
        // Any code other than 0, 1 or 2 is shown as 全职, the same as 2.
        switch (rowsBean.getJobType()) {
            case 0:
                time = "实习";
                break;
            case 1:
                time = "兼职";
                break;
            case 2:
                time = "全职";
                break;
            default:
                time = "全职";
                break;
        }
        holder.timeView.setText(time);
        // The hired count comes first, then the total: 3 hired out of 10 gives 3/10人.
        holder.numberView.setText(rowsBean.getPcjHiredNum() + "/" + rowsBean.getPcjTotalNum() + "人");

        int jobSalaryUnit = rowsBean.getJobSalaryUnit();
        //薪资单位0不限1天2月
        String salaryUnitString = "";
        // Unit codes other than 0, 1 and 2 leave the suffix empty, so a salary of 3000 with unit 7
        // reads 3000元/.
        if (jobSalaryUnit == 0) {
            salaryUnitString = "不限";
        } else if (jobSalaryUnit == 1) {
            salaryUnitString = "天";
        } else if (jobSalaryUnit == 2) {
            salaryUnitString = "月";
        }
        holder.moneyView.setText(rowsBean.getJobSalary() + "元/" + salaryUnitString);

        //薪资结算方式 0:不限;1:日结;2:月结;3:次结;4:完工结;5:周结
        if (rowsBean.getJobSettlementWay() == null) {
            //如果没选中任何一种结算方式就隐藏组件
            holder.paymentView.setVisibility(View.INVISIBLE);
        } else {
            // Set visible explicitly because a recycled holder may have been hidden by an earlier
            // row that had no settlement way.
            holder.paymentView.setVisibility(View.VISIBLE);
            // Unboxed only after the null check above, so a missing value cannot throw here.
            int jobSettlementWay = rowsBean.getJobSettlementWay();
            String jobSettlementWayStr;
            if (jobSettlementWay == 0) {
                jobSettlementWayStr = "不限";
                holder.paymentView.setText(jobSettlementWayStr);
            } else if (jobSettlementWay == 1) {
                jobSettlementWayStr = "日结";
                holder.paymentView.setText(jobSettlementWayStr);
            } else if (jobSettlementWay == 2) {
                jobSettlementWayStr = "月结";
                holder.paymentView.setText(jobSettlementWayStr);
            } else if (jobSettlementWay == 3) {
                jobSettlementWayStr = "次结";
                holder.paymentView.setText(jobSettlementWayStr);
            } else if (jobSettlementWay == 4) {
                jobSettlementWayStr = "完工结";
                holder.paymentView.setText(jobSettlementWayStr);
            } else if (jobSettlementWay == 5) {
                jobSettlementWayStr = "周结";
                holder.paymentView.setText(jobSettlementWayStr);
            }
        }

        if (showTags) {
            //判断是否有写文字标签，如果文字标签为空，则不显示
            if (!TextUtils.isEmpty(rowsBean.getJobTag())) {
                //先显示，再添加
                holder.tagLayout.setVisibility(View.VISIBLE);
                //在添加前，将原来的都移除掉
                holder.tagLayout.removeAllViews();
                //解析文字标签，拆分，最多显示四个
                String tagChars = rowsBean.getJobTag();
                //如果包含逗号，则说明是多个标签
                if (tagChars.contains(",")) {
                    // split drops trailing empty strings, so "a,b," yields two labels, while ",a"
                    // yields an empty first label.
                    String[] tags = tagChars.split(",");
                    //最多显示4个标签
                    int viewNumber = tags.length > 4 ? 4 : tags.length;
                    // For "a,b,c,d,e" five parts are found, and the loop builds labels for a
                    // through d only.
                    for (int i = 0; i < viewNumber; i++) {
                        //生成标签的View对象，并添加到布局中
                        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.post_text_lable, null);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // A 10 dp right margin separates each label from the next one.
                        params.setMargins(0, 0, DensityUtil.dp2px(context, 10), 0);
                        textView.setLayoutParams(params);
                        textView.setText(tags[i]);
                        textView.setLines(1);
                        holder.tagLayout.addView(textView);
                    }
                } else {
                    //如果不是多个标签
                    TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.post_text_lable, null);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, DensityUtil.dp2px(context, 10), 0);
                    textView.setLayoutParams(params);
                    textView.setText(tagChars);
                    textView.setLines(1);
                    holder.tagLayout.addView(textView);
                }
            } else {
                //如果文字标签为空，则不显示
                holder.tagLayout.setVisibility(View.GONE);
            }
        } else {
            // Tags are hidden with GONE, so the tag area takes no space, unlike the settlement
            // view, which is made INVISIBLE and keeps its place.
            holder.tagLayout.setVisibility(View.GONE);
        }

        holder.itemLayout.setOnClickListener(this);
        // The position is stored on each bind so a recycled row reports the row it now shows.
        holder.itemLayout.setTag(position);
    }


    /**
     * 定义内部回调接口
     *
     * @param v        本条目的View视图
     * @param position 本条目所在的位置
     */
    public interface PostClickListener {
        void onItemClick(View v, int position);
    }

    private PostClickListener listener = null;

    /**
     * 告诉外界点了某一个条目
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // With no listener set, row taps are ignored.
        if (listener != null) {
            listener.onItemClick(v, (Integer) v.getTag());//告诉外界自己的点了哪个条目
        }
    }

    /**
     * 设置要点击的条目的方法
     *
     * @param listener
     */
    public void setClickListener(PostClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return posts == null ? 0 : posts.size();
    }

    /**
     * 定义自己的ViewHolder，声明控件
     */
    class PostViewHolder extends RecyclerView.ViewHolder {
        //声明控件
        private TextView nameView;//岗位名称
        private TextView addressView;//岗位地址
        private TextView timeView;//岗位工作时间
        private LinearLayout tagLayout;//岗位标签
        private TextView moneyView;//薪资
        private TextView paymentView;//薪资结算信息
        private TextView numberView;//实际招聘人数/总共招聘人数
        /**
         * The clickable root of a row, and onClick reads the row position from its tag.
         */
        private RelativeLayout itemLayout;

        public PostViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.rl_post_list_item);
            nameView = view.findViewById(R.id.tv_name_post_list_item);
            addressView = view.findViewById(R.id.tv_address_post_list_item);
            timeView = view.findViewById(R.id.tv_time_post_list_item);
            tagLayout = view.findViewById(R.id.ll_lable_post_list_item);
            moneyView = view.findViewById(R.id.tv_money_post_list_item);
            paymentView = view.findViewById(R.id.tv_payment_method_xrv_home_fragment_item);
            numberView = view.findViewById(R.id.tv_number_post_list_item);
        }
    }
}
