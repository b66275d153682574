/*
 * Shows a full-screen, swipeable gallery of images whose URLs arrive as one comma-separated string
 * extra, starting at the tapped index with a current/total counter. Each page loads its URL with
 * Glide and closes the screen when tapped, as does the back button.
 */
package com.obtenia.povertyreliefjob.view.home;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.base.BaseActivity;

public class PicBrowseActivity extends BaseActivity {

    @BindView(R.id.vp_pic_browse_activity)
    ViewPager vpPicBrowseActivity;
    @BindView(R.id.ll_pic_browse_activity)
    RelativeLayout llPicBrowseActivity;
    @BindView(R.id.tv_number_pic_browse_activity)
    TextView tvNumberPicBrowseActivity;

    /**
     * Holds one URL per page; its length is the page count and the counter's total.
     */
    private String[] picUrls;

    private int clickPosition;

    @Override
    public int getContentView() {
        return R.layout.pic_browse_activity;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String picList = intent.getStringExtra("picList");
        clickPosition = intent.getIntExtra("clickPosition", 0);
        // Requires the picList extra, because split on a null string throws. For example, "a,b,c"
        // gives 3 pages.
        picUrls = picList.split(",");

        vpPicBrowseActivity.setAdapter(new PicPagerAdapter());
        // All pages are kept alive, so every image is loaded up front rather than on swipe.
        vpPicBrowseActivity.setOffscreenPageLimit(picUrls.length);
        vpPicBrowseActivity.setCurrentItem(clickPosition);
        // The counter is 1-based: with clickPosition 2 and 5 URLs it reads "3/5".
        tvNumberPicBrowseActivity.setText(clickPosition + 1 + "/" + picUrls.length);
        setListeners();
    }

    private void setListeners() {
        vpPicBrowseActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        vpPicBrowseActivity.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Updated on every scroll frame from the page index passed in, so the counter
                // changes while swiping rather than only once a page settles.
                tvNumberPicBrowseActivity.setText(position + 1 + "/" + picUrls.length);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.iv_back_pic_browse_activity)
    public void onViewClicked() {
        finish();
    }

    class PicPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return picUrls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with no parent; the view is attached by addView below and detached in
            // destroyItem.
            View view = LayoutInflater.from(PicBrowseActivity.this).inflate(R.layout.pic_browse, null);
            ImageView ivPicBrowse = view.findViewById(R.id.iv_pic_browse);
            RelativeLayout rlPicBrowse = view.findViewById(R.id.rl_pic_browse);

            Glide.with(PicBrowseActivity.this)
                    .load(picUrls[position])
                    .into(ivPicBrowse);

            // Tapping the page area closes the browser as well, not just the back button.
            rlPicBrowse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击关闭界面
                    finish();
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem returned as its key object.
            container.removeView((View) object);
        }
    }
}
