/*
 * Shows images from a list of addresses and, on a tap, opens a browsing screen with all of them
 * and the tapped index. Glide loads each image into the holder's ImageView while binding. The
 * click handler joins the whole list into one comma-separated string, which is the form
 * PicBrowseActivity receives under "picList".
 */
package com.obtenia.povertyreliefjob.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.view.home.PicBrowseActivity;

import java.util.List;

public class PicListAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List<String> pics;

    /**
     * 绑定ViewHolder
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((PicViewHolder) holder, position);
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

    public PicListAdapter(Context context, List<String> pics) {
        this.context = context;
        this.pics = pics;
    }

    public PicViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_iv_adapter, parent, false);
        return new PicViewHolder(view);
    }

    /**
     * The position is final because the click listener built here captures it as the index to
     * open.
     */
    public void bindViewHolder(PicViewHolder holder, final int position) {
        String url = pics.get(position);

        Glide.with(context)
                .load(url)
                .into(holder.imageView);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String picString = "";
                // Joins without a trailing comma: for [a, b, c] the loop appends "a," then "b,"
                // then "c", giving "a,b,c". A single address is passed unchanged.
                for (int i = 0; i < pics.size(); i++) {
                    if (i == pics.size() - 1) {
                        picString += pics.get(i);
                    } else {
                        picString += pics.get(i) + ",";
                    }
                }
                Intent picIntent = new Intent(context, PicBrowseActivity.class);
                picIntent.putExtra("picList", picString);
                // This is the position captured when the row was bound, so the browser opens at
                // the tapped image.
                picIntent.putExtra("clickPosition", position);
                context.startActivity(picIntent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and no click handler can run.
        return pics == null ? 0 : pics.size();
    }

    class PicViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public PicViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_adapter);
        }
    }
}
