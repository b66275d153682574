/*
 * Shows the user's job applications, each with status text, job name, salary and company name.
 * onBindViewHolder maps the numeric apply status to a label and decides whether the evaluate
 * button and its divider appear. Statuses 4 and 5 show them, each with a different caption. The
 * evaluate button, contact button and whole row share one click handler, which forwards the tapped
 * view and row position to the listener. The listener tells the three apart by the view.
 */
package com.obtenia.povertyreliefjob.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.entity.MyApplyJobEntity;

import java.util.List;

/**
 * 自定义列表适配器：我的招聘
 */
public class MyApplyJobAdapter extends RecyclerView.Adapter<MyApplyJobAdapter.MyApplyJobViewHolder> implements View.OnClickListener {

    private final Context context;
    private final List<MyApplyJobEntity.RowsBean> rows;
    private MyApplyJobClickListener listener = null;

    public MyApplyJobAdapter(Context context, List<MyApplyJobEntity.RowsBean> rows) {
        this.context = context;
        this.rows = rows;
    }

    @NonNull
    @Override
    public MyApplyJobViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_my_apply_fragment_item, parent, false);
        return new MyApplyJobViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyApplyJobViewHolder holder, int position) {
        MyApplyJobEntity.RowsBean bean = rows.get(position);

        int applyStatus = bean.getSjsApplyStatus();
        // Statuses 1, 2, 3, 6, 7 and 8 show only the contact button. Evaluate and its divider are
        // hidden so that a recycled row from status 4 or 5 does not keep them.
        if (applyStatus == 1 || applyStatus == 2 || applyStatus == 3 || applyStatus == 6 || applyStatus == 7 || applyStatus == 8) {
            holder.contactView.setText("联系公司");
            holder.evaluateView.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
            switch (applyStatus) {
                case 1:
                    holder.statusView.setText("已报名");
                    break;
                case 2:
                    holder.statusView.setText("待面试");
                    break;
                case 3:
                    holder.statusView.setText("已拒绝");
                    break;
                case 6:
                    holder.statusView.setText("未录取");
                    break;
                case 7:
                    holder.statusView.setText("已评价");
                    break;
                case 8:
                    // Status 8 splits on the arrive status: 1 shows arrived, and any other value
                    // shows not arrived.
                    if (bean.getSjsApplyArriveStatus() == 1) {
                        holder.statusView.setText("已到岗");
                    } else {
                        holder.statusView.setText("未到岗");
                    }
                    break;
            }
        } else {
            // Status 4 offers an interview evaluation and status 5 a job evaluation. A status
            // outside 1 to 8 sets no status text, captions or visibility here.
            if (applyStatus == 4) { // 4：已面试
                holder.statusView.setText("已面试");
                holder.contactView.setText("联系公司");
                holder.evaluateView.setText("面试评价");
                holder.evaluateView.setVisibility(View.VISIBLE);
                holder.divider.setVisibility(View.VISIBLE);
            } else if (applyStatus == 5) { // 5：已录取
                holder.statusView.setText("已录取");
                holder.contactView.setText("联系公司");
                holder.evaluateView.setText("职位评价");
                holder.evaluateView.setVisibility(View.VISIBLE);
                holder.divider.setVisibility(View.VISIBLE);
            }
        }

        MyApplyJobEntity.RowsBean.PoorCompanyJobDTOBean poorCompanyJobDTO = bean.getPoorCompanyJobDTO();
        holder.nameView.setText(TextUtils.isEmpty(poorCompanyJobDTO.getPcjName()) ? "" : poorCompanyJobDTO.getPcjName());
        // Unit codes 0, 1 and 2 pick the suffix, and any other code leaves it empty. For example,
        // salary 3000 with unit 2 shows 3000元/月, and with unit 9 shows 3000元/.
        int unit = poorCompanyJobDTO.getJobSalaryUnit();
        String salaryUnit = "";
        if (unit == 0) {
            salaryUnit = "不限";
        } else if (unit == 1) {
            salaryUnit = "天";
        } else if (unit == 2) {
            salaryUnit = "月";
        }
        holder.moneyView.setText(poorCompanyJobDTO.getJobSalary() + "元/" + salaryUnit);
        // The company name comes from the company object nested inside the job.
        holder.addressView.setText(TextUtils.isEmpty(bean.getPoorCompanyJobDTO().getPoorCompany().getPcName()) ? "" : bean.getPoorCompanyJobDTO().getPoorCompany().getPcName());

        // Evaluate is wired even when hidden; a GONE view cannot be tapped.
        holder.evaluateView.setOnClickListener(this);
        holder.evaluateView.setTag(position);

        holder.contactView.setOnClickListener(this);
        holder.contactView.setTag(position);

        holder.container.setOnClickListener(this);
        holder.container.setTag(position);
    }

    /**
     * One handler serves all three views, and the tag set at bind time gives the row position.
     */
    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, (Integer) view.getTag());
        }
    }


    class MyApplyJobViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout container;
        private TextView nameView;
        private TextView statusView;
        private TextView moneyView;
        private TextView addressView;
        private TextView evaluateView;
        private View divider;
        private TextView contactView;

        public MyApplyJobViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_xrv_my_apply_fragment_item);
            nameView = itemView.findViewById(R.id.tv_name_xrv_my_apply_fragment_item);
            statusView = itemView.findViewById(R.id.tv_status_xrv_my_apply_fragment_item);
            moneyView = itemView.findViewById(R.id.tv_money_xrv_my_apply_fragment_item);
            addressView = itemView.findViewById(R.id.tv_address_xrv_my_apply_fragment_item);
            evaluateView = itemView.findViewById(R.id.tv_evaluate_xrv_my_apply_fragment_item);
            divider = itemView.findViewById(R.id.view_xrv_my_apply_fragment_item);
            contactView = itemView.findViewById(R.id.tv_contact_xrv_my_apply_fragment_item);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return rows == null ? 0 : rows.size();
    }

    public interface MyApplyJobClickListener {
        void onItemClick(View v, int position);
    }

    public void setListener(MyApplyJobClickListener listener) {
        this.listener = listener;
    }
}
