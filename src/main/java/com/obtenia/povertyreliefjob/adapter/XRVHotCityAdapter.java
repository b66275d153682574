/*
 * Lists hot city names in a RecyclerView and reports which one was tapped, by position. Each
 * holder's text view is wired by ButterKnife, then bound with a city name, the adapter itself as
 * click listener and the row position as tag. onClick reads that tag and forwards it to the
 * CityClickListener set by the owner.
 */
package com.obtenia.povertyreliefjob.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtenia.povertyreliefjob.R;

import java.util.List;

/***
 * 热门城市适配器
 *
 */

public class XRVHotCityAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private final Context context;
    private final List<String> cities;


    /**
     * 绑定ViewHolder
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this class's ViewHolder.
        bindViewHolder((ViewHolder) holder, position);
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

    public XRVHotCityAdapter(Context context, List<String> cities) {
        this.context = context;
        this.cities = cities;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_hot_city_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindViewHolder(final ViewHolder holder, final int position) {
        holder.tvCityXrvHotCityItem.setText(cities.get(position));

        // One adapter instance handles clicks for every row, so the tag set next is the only link
        // from a tapped view back to its city.
        holder.tvCityXrvHotCityItem.setOnClickListener(this);
        holder.tvCityXrvHotCityItem.setTag(position);
    }


    /**
     * 定义内部回调接口
     *
     * @param v        本条目的View视图
     * @param position 本条目所在的位置
     */
    public interface CityClickListener {
        void onItemClick(View v, int position);
    }

    private CityClickListener clickListener = null;

    /**
     * 告诉外界点了某一个条目
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored.
        if (clickListener != null) {
            clickListener.onItemClick(v, (Integer) v.getTag());//告诉外界自己的点了哪个条目
        }
    }

    /**
     * 设置要点击的条目的方法
     *
     * @param clickListener
     */
    public void setClickListener(CityClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return cities == null ? 0 : cities.size();
    }

    /**
     * 定义自己的ViewHolder，声明控件
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_city_xrv_hot_city_item)
        TextView tvCityXrvHotCityItem;

        ViewHolder(View view) {
            super(view);
            // Fills tvCityXrvHotCityItem from the view. The field must be set before
            // bindViewHolder writes the city name into it.
            ButterKnife.bind(this, view);
        }
    }
}
