/*
 * Binds workshop list entries into RecyclerView cards showing logo, background image, comment
 * count, name, address and up to two job names. Taps on a card's content area are forwarded, with
 * its position, to a CompanyClickListener. Each bind sets the visibility of the logo, label, job
 * and hint parts explicitly, so a recycled card does not keep the previous entry's state.
 */
package com.obtenia.povertyreliefjob.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.entity.CompanyListEntity;

import java.util.List;

/**
 * 扶贫车间列表adapter
 */

public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.CompanyViewHolder> implements View.OnClickListener {

    private final Context context;
    private final List<CompanyListEntity> companies;

    private CompanyClickListener itemClickListener = null;

    public CompanyAdapter(Context context, List<CompanyListEntity> companies) {
        this.context = context;
        this.companies = companies;
    }

    @Override
    public CompanyAdapter.CompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_company_post_activity, parent, false);
        CompanyViewHolder holder = new CompanyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CompanyAdapter.CompanyViewHolder holder, int position) {
        CompanyListEntity companyEntity = companies.get(position);

        //车间logo
        String pcLogo = companyEntity.getPcLogo();
        if (!TextUtils.isEmpty(pcLogo)) {
            // With no logo URL the logo view is hidden rather than left showing an empty image.
            holder.logoView.setVisibility(View.VISIBLE);
            Glide.with(context).load(pcLogo).into(holder.logoView);
        } else {
            holder.logoView.setVisibility(View.GONE);
        }

        //车间背景图
        if (!TextUtils.isEmpty(companyEntity.getPcBackgroundPicture())) {
            String backgroundUrl = companyEntity.getPcBackgroundPicture();
            // The banner resource serves as the placeholder while loading and is also loaded
            // directly when no background URL exists.
            Glide.with(context).load(backgroundUrl).placeholder(R.mipmap.banner).into(holder.backgroundView);
        } else {
            Glide.with(context).load(R.mipmap.banner).into(holder.backgroundView);
        }

        //评价数量
        holder.evaluateView.setText("评价：" + companyEntity.getTotalComment() + "条");

        //特色标签
        holder.labelLayout.setVisibility(View.GONE);

        //车间名
        holder.nameView.setText(TextUtils.isEmpty(companyEntity.getPcName()) ? "" : companyEntity.getPcName());

        //车间地址
        holder.addressView.setText(TextUtils.isEmpty(companyEntity.getPcAddress()) ? "" : companyEntity.getPcAddress());

        //发布的岗位（最多显示2个）
        if (companyEntity.getPoorCompanyJobList() == null) {
            // A null or empty job list hides both the job line and the hint text that goes with
            // it.
            holder.postLayout.setVisibility(View.GONE);
            holder.hintView.setVisibility(View.GONE);
        } else {
            List<CompanyListEntity.PoorCompanyJobListBean> list = companyEntity.getPoorCompanyJobList();
            if (list.size() == 0) {
                holder.postLayout.setVisibility(View.GONE);
                holder.hintView.setVisibility(View.GONE);
            } else {
                holder.hintView.setVisibility(View.VISIBLE);
                holder.postLayout.setVisibility(View.VISIBLE);
                // Joins at most the first two job names with "/", while the count text uses the
                // full list size; for jobs A, B and C the result is "A/B" with "等3个职位", and a
                // single job A gives "A" with "等1个职位".
                String post = "";
                int size = list.size() > 2 ? 2 : list.size();
                for (int i = 0; i < size; i++) {
                    CompanyListEntity.PoorCompanyJobListBean bean = list.get(i);
                    String job = bean.getPcjName();
                    // The slash is added only between names, so the joined string never ends with
                    // one.
                    if (i != size - 1) {//不是最后一个
                        post += job + "/";
                    } else {
                        post += job;
                    }

                }
                holder.postView.setText(post);
                holder.postCountView.setText("等" + list.size() + "个职位");

            }

        }
        // Only the content layout is clickable; its tag carries the position that onClick casts
        // back to Integer for the listener.
        holder.contentLayout.setOnClickListener(this);
        holder.contentLayout.setTag(position);
    }


    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }


    public void setItemClickListener(CompanyClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface CompanyClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero cards.
        return companies == null ? 0 : companies.size();
    }


    class CompanyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout backgroundLayout;
        private LinearLayout contentLayout, labelLayout, postLayout;
        private ImageView backgroundView, logoView;
        private TextView nameView, evaluateView, postView, addressView, postCountView, hintView;

        public CompanyViewHolder(View itemView) {
            super(itemView);
            hintView = itemView.findViewById(R.id.tv_have_hint_xrv_company_post_activity);
            backgroundView = itemView.findViewById(R.id.iv_bg_xrv_company_post_activity);
            contentLayout = itemView.findViewById(R.id.ll_xrv_company_post_activity);
            backgroundLayout = itemView.findViewById(R.id.rl_bg_xrv_company_post_activity);
            logoView = itemView.findViewById(R.id.iv_logo_xrv_company_post_activity);
            evaluateView = itemView.findViewById(R.id.tv_evaluate_xrv_company_post_activity);
            labelLayout = itemView.findViewById(R.id.ll_lable_xrv_company_post_activity);
            nameView = itemView.findViewById(R.id.tv_name_xrv_company_post_activity);
            postView = itemView.findViewById(R.id.tv_post_xrv_company_post_activity);
            addressView = itemView.findViewById(R.id.tv_address_xrv_company_post_activity);
            postLayout = itemView.findViewById(R.id.ll_post_xrv_company_post_activity);
            postCountView = itemView.findViewById(R.id.tv_post_count_xrv_company_post_activity);
        }
    }
}
