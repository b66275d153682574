/*
 * Binds notice entries into RecyclerView rows, using one of three layouts inside a shared item
 * view: a text card, an image card, or a notification with the sender's avatar. The layout is
 * chosen from each entry's type and URL. Taps on the text card's details link or on the image card
 * are passed, with the row position, to a FileClickListener. Notification rows set no click
 * handler.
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
import com.obtenia.povertyreliefjob.entity.FileListEntity;

import java.util.List;

/**
 * 通知公告，政策法规等等
 */

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> implements View.OnClickListener {

    private final Context context;
    private final List<FileListEntity.RowsBean> files;

    private FileClickListener itemClickListener = null;

    public FileAdapter(Context context, List<FileListEntity.RowsBean> files) {
        this.context = context;
        this.files = files;
    }

    @Override
    public FileAdapter.FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_file_activity_adapter, parent, false);
        FileViewHolder holder = new FileViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(FileAdapter.FileViewHolder holder, int position) {
        FileListEntity.RowsBean bean = files.get(position);
        // Type 0 picks the text or image layout depending on nfUrl; type 1 picks the notification
        // layout.
        int type = bean.getNfType();

        //创建时间
        String createTime = bean.getNfCreateDate();
        // The time is set before branching, so rows of every type show it.
        holder.timeView.setText(TextUtils.isEmpty(createTime) ? "" : createTime);

        if (type == 0) {
            // An empty URL marks a plain text notice, and any other value is loaded as an image;
            // so type 0 with no URL shows title, content and a details link, while type 0 with a
            // URL shows the picture and its title.
            if (TextUtils.isEmpty(bean.getNfUrl())) {//文本
                // Each branch sets all three containers, so a recycled holder never keeps another
                // layout visible.
                holder.textContainer.setVisibility(View.VISIBLE);
                holder.picContainer.setVisibility(View.GONE);
                holder.informContainer.setVisibility(View.GONE);

                //标题
                String title = bean.getNfTitle();
                holder.titleView.setText(TextUtils.isEmpty(title) ? "" : title);

                //info
                String info = bean.getNfContent();
                holder.infoView.setText(TextUtils.isEmpty(info) ? "" : info);

                //查看详情
                holder.detailsView.setOnClickListener(this);
                // In the text layout only the details link is clickable, and its tag gives onClick
                // this row's position.
                holder.detailsView.setTag(position);
            } else {//图片
                holder.textContainer.setVisibility(View.GONE);
                holder.picContainer.setVisibility(View.VISIBLE);
                holder.informContainer.setVisibility(View.GONE);

                //图片
                String imgUrl = bean.getNfUrl();
                Glide.with(context).load(imgUrl).into(holder.picView);

                //图片文件名
                holder.picTitleView.setText(TextUtils.isEmpty(bean.getNfTitle()) ? "" : bean.getNfTitle());

                //查看详情
                holder.picContainer.setOnClickListener(this);
                // In the image layout the whole picture container is the click target.
                holder.picContainer.setTag(position);
            }
        } else if (type == 1) {
            holder.textContainer.setVisibility(View.GONE);
            holder.picContainer.setVisibility(View.GONE);
            holder.informContainer.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getNfCreateUserHeadimage())) {//有头像
                // The default head resource is the placeholder while the URL loads, and it is
                // loaded directly when no avatar URL exists.
                Glide.with(context).load(bean.getNfCreateUserHeadimage()).placeholder(R.mipmap.head).into(holder.informHeadView);
            } else {//没有头像
                Glide.with(context).load(R.mipmap.head).into(holder.informHeadView);
            }

            //消息标题
            holder.informTitleView.setText(TextUtils.isEmpty(bean.getNfTitle()) ? "" : bean.getNfTitle());

            //消息内容
            holder.informInfoView.setText(TextUtils.isEmpty(bean.getNfContent()) ? "" : bean.getNfContent());
        }

    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            // The Integer cast relies on the tag set during binding; notification rows never reach
            // here because they register no listener.
            itemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    public interface FileClickListener {
        void onItemClick(View view, int position);
    }

    public void setItemClickListener(FileClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return files == null ? 0 : files.size();
    }

    class FileViewHolder extends RecyclerView.ViewHolder {
        private TextView timeView, titleView, infoView, detailsView;//默认item类型
        private ImageView picView;//图片消息
        private TextView picTitleView;
        private ImageView informHeadView;//系统通知
        private TextView informTitleView, informInfoView;
        private LinearLayout textContainer, informContainer;
        private RelativeLayout picContainer;

        public FileViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time_xrv_file_activity_adapter);

            //文本信息
            textContainer = itemView.findViewById(R.id.ll_text_file_xrv_file_activity_adapter);
            titleView = itemView.findViewById(R.id.tv_title_text_file_xrv_file_activity_adapter);
            infoView = itemView.findViewById(R.id.tv_info_text_file_xrv_file_activity_adapter);
            detailsView = itemView.findViewById(R.id.tv_details_text_file_xrv_file_activity_adapter);

            //图片
            picContainer = itemView.findViewById(R.id.rl_pic_file_xrv_file_activity_adapter);
            picView = itemView.findViewById(R.id.iv_pic_file_xrv_file_activity_adapter);
            picTitleView = itemView.findViewById(R.id.tv_title_pic_file_xrv_file_activity_adapter);

            //系统通知
            informContainer = itemView.findViewById(R.id.ll_inform_xrv_file_activity_adapter);
            informHeadView = itemView.findViewById(R.id.iv_head_inform_xrv_file_activity_adapter);
            informTitleView = itemView.findViewById(R.id.tv_title_inform_xrv_file_activity_adapter);
            informInfoView = itemView.findViewById(R.id.tv_info_inform_xrv_file_activity_adapter);
        }
    }

}
