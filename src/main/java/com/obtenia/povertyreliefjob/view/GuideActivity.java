/*
 * First-launch guide: a ViewPager shows three full-screen images, one per page, and the entry text
 * view is visible only while the pager sits on its last page. Tapping it opens MainActivity and
 * closes the guide. The first-launch flag is set to true as soon as init runs, before any page is
 * seen. The adapter reads the same image list that init fills, so the images are added before
 * setAdapter.
 */
package com.obtenia.povertyreliefjob.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.vp_guide_activity)
    ViewPager vpGuideActivity;
    @BindView(R.id.tv_guide_activity)
    TextView tvGuideActivity;

    /**
     * Drawable ids in page order; the list's size is the page count the adapter reports.
     */
    private List<Integer> guideImageIds = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.guide_activity;
    }

    @Override
    protected void init() {
        AppPrefs.INSTANCE.setFirstLaunch(true);
        guideImageIds.add(R.mipmap.guide1);
        guideImageIds.add(R.mipmap.guide2);
        guideImageIds.add(R.mipmap.guide3);
        // A limit of 3 keeps up to three pages on each side alive, so with three pages none are
        // destroyed while swiping.
        vpGuideActivity.setOffscreenPageLimit(3);
        vpGuideActivity.setAdapter(new GuideImageAdapter());
        setupPageListener();
    }

    private void setupPageListener() {
        vpGuideActivity.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // position here is the leftmost visible page, so while dragging back from page 2 to
            // page 1 it drops to 1 and the button hides during the drag, not only after the page
            // settles.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The entry button is only shown on the last guide page
                if (position == 2) {
                    tvGuideActivity.setVisibility(View.VISIBLE);
                } else {
                    tvGuideActivity.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_guide_activity)
    public void onViewClicked() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


    class GuideImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return guideImageIds.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page key is the ImageView itself, so views and keys are compared by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = new ImageView(GuideActivity.this);
            view.setBackgroundResource(guideImageIds.get(position));
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            // The adapter must add the view to the container itself, and destroyItem later removes
            // this same object.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
