/*
 * Feeds a ViewPager with banner images that appear to loop endlessly: the reported page count is a
 * large multiple of the banner count, and each page position is mapped back to a banner by taking
 * the remainder. Each page is a fresh ImageView that Glide loads and that opens a web page for its
 * banner when tapped. instantiateItem returns the view itself as the page key, which lets
 * isViewFromObject compare by identity and lets destroyItem remove the view directly.
 */
package com.obtenia.povertyreliefjob.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.entity.HomeBannerEntity;
import com.obtenia.povertyreliefjob.util.DensityUtil;
import com.obtenia.povertyreliefjob.view.WebActivity;

import java.util.ArrayList;
import java.util.List;

/***
 * 生成首页Banner的PagerAdapter
 *
 */

public class BannerPagerAdapter extends PagerAdapter {
    private final Context context;
    /**
     * Filled inside instantiateItem with each banner's image value, and the page image is read
     * from here by index.
     */
    private List<String> urls = new ArrayList<>();
    List<HomeBannerEntity> banners;

    public BannerPagerAdapter(Context context, List<HomeBannerEntity> banners) {
        this.context = context;
        this.banners = banners;
    }


    /**
     * 获取Banner的总个数
     *
     * @return
     */
    @Override
    public int getCount() {
        //只有1个Banner时数量为1,多于1个时返回一个很大的数以实现轮播
        return banners == null ? 0 : banners.size() == 1 ? 1 : banners.size() * 1000 * 1000;//无限循环
    }

    /**
     * 是否是同一个View对象
     *
     * @param view
     * @param object
     * @return
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Used only as the loop variable while instantiateItem reads the banner image values.
     */
    private HomeBannerEntity currentEntity;

    /**
     * 生成View对象并填充数据,并将其布置到ViewPager中
     *
     * @param container
     * @param position  位置
     * @return
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        for (int i = 0; i < banners.size(); i++) {
            //遍历Banner内的数据
            currentEntity = banners.get(i);
            String sjsDictionaryItemValue = currentEntity.getSjsDictionaryItemValue();
            urls.add(sjsDictionaryItemValue);
        }
        //position会无极增加,所以需要对position求余
        final int index = position % urls.size();

        final ImageView view = new ImageView(context);
        //使用Glide加载图片
        Glide.with(context).load(urls.get(index)).placeholder(R.mipmap.banner).into(view);
        // Leaves 16 dp of space on the left and right of each image, and FIT_XY then stretches the
        // picture to fill the rest.
        view.setPadding(DensityUtil.dp2px(context, 16), 0, DensityUtil.dp2px(context, 16), 0);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        //添加到容器中
        container.addView(view);

        //当前条目对应的Banner数据
        final HomeBannerEntity clickedEntity = banners.get(position % banners.size());
        //设置ViewPager轮播时点击对应条目的点击事件
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A banner without a second value does nothing on tap. Otherwise that value is
                // handed to WebActivity as the "url" extra.
                if (!TextUtils.isEmpty(clickedEntity.getSjsDictionaryItemValue2())) {
                    String sjsDictionaryItemValue2 = clickedEntity.getSjsDictionaryItemValue2();
                    Intent webIntent = new Intent(context, WebActivity.class);
                    webIntent.putExtra("url", sjsDictionaryItemValue2);
                    context.startActivity(webIntent);

                }
            }
        });

        return view;
    }

    /**
     * 销毁条目
     *
     * @param container
     * @param position
     * @param object
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView that instantiateItem returned, so it can be removed from the
        // container as it is.
        container.removeView((View) object);
    }

}
