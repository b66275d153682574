/*
 * Shows a five-page list of job applications, one MyApplyJobFragment per page, with a row of five
 * tabs above a ViewPager. initView builds the fragments in page order, hands them to
 * TabFragmentPagerAdapter, attaches the page listener and then opens the page named by the intent
 * extra "type". A tap on a tab row goes through onViewClicked to setCurrentItem, and the scroll
 * callbacks that follow call updateTabs. Tab highlighting is therefore driven only by the pager's
 * position, whether the page changed by a swipe, a tap or the initial jump.
 */
package com.obtenia.povertyreliefjob.view.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.adapter.TabFragmentPagerAdapter;
import com.obtenia.povertyreliefjob.base.BaseActivity;
import com.obtenia.povertyreliefjob.util.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的申请
 */
public class MyApplyActivity extends BaseActivity {
    /**
     * Each of the five tabs is a row (rl) holding a label (tv) and an indicator (iv); rows receive
     * the clicks, and updateTabs recolors the labels and indicators.
     */
    @BindView(R.id.tv_all_apply_my_apply_activity)
    TextView tvAllApplyMyApplyActivity;
    @BindView(R.id.iv_all_apply_my_apply_activity)
    ImageView ivAllApplyMyApplyActivity;
    @BindView(R.id.rl_all_apply_my_apply_activity)
    RelativeLayout rlAllApplyMyApplyActivity;
    @BindView(R.id.tv_apply_my_apply_activity)
    TextView tvApplyMyApplyActivity;
    @BindView(R.id.iv_apply_my_apply_activity)
    ImageView ivApplyMyApplyActivity;
    @BindView(R.id.rl_apply_my_apply_activity)
    RelativeLayout rlApplyMyApplyActivity;
    @BindView(R.id.tv_interview_my_apply_activity)
    TextView tvInterviewMyApplyActivity;
    @BindView(R.id.iv_interview_my_apply_activity)
    ImageView ivInterviewMyApplyActivity;
    @BindView(R.id.rl_interview_my_apply_activity)
    RelativeLayout rlInterviewMyApplyActivity;
    @BindView(R.id.tv_enroll_my_apply_activity)
    TextView tvEnrollMyApplyActivity;
    @BindView(R.id.iv_enroll_my_apply_activity)
    ImageView ivEnrollMyApplyActivity;
    @BindView(R.id.rl_enroll_my_apply_activity)
    RelativeLayout rlEnrollMyApplyActivity;
    @BindView(R.id.tv_complete_my_apply_activity)
    TextView tvCompleteMyApplyActivity;
    @BindView(R.id.iv_complete_my_apply_activity)
    ImageView ivCompleteMyApplyActivity;
    @BindView(R.id.rl_complete_my_apply_activity)
    RelativeLayout rlCompleteMyApplyActivity;
    /**
     * Pages in display order; a fragment's index here is the position that onViewClicked and
     * updateTabs use for its tab.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private MyApplyJobFragment allFragment, applyFragment, interviewFragment, enrollFragment,
            completeFragment;
    private ViewPager viewPager;
    /**
     * Page to open first, read from the "type" extra in initView; it stays 0, the first page, when
     * the extra is absent.
     */
    private int pageType = 0;

    /**
     * Layout inflated for this screen; it must contain the pager and every tab id bound above,
     * because the binding throws on a missing one.
     */
    @Override
    public int getContentView() {
        return R.layout.my_apply_activity;
    }

    @Override
    protected void initView() {
        initTitleBar();
        viewPager = findViewById(R.id.vp_my_apply_activity);
        // Each fragment is built with the same number as its position in the list, so the page at
        // index 2 gets 2.
        allFragment = new MyApplyJobFragment(0);
        fragments.add(allFragment);
        applyFragment = new MyApplyJobFragment(1);
        fragments.add(applyFragment);
        interviewFragment = new MyApplyJobFragment(2);
        fragments.add(interviewFragment);
        enrollFragment = new MyApplyJobFragment(3);
        fragments.add(enrollFragment);
        completeFragment = new MyApplyJobFragment(4);
        fragments.add(completeFragment);
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(),
                fragments, titles);
        // A limit of 5 covers the four neighbours any of the five pages can have, so every
        // fragment stays created while the user switches tabs instead of being destroyed and
        // rebuilt.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(adapter);
        pageType = getIntent().getIntExtra("type", 0);
        // The listener is attached before the jump below, so any scroll callbacks that the jump
        // raises already reach updateTabs.
        initPageListener();
        // ViewPager clamps the index to the page range, so a "type" of 7 opens page 4 and a
        // negative one opens page 0.
        viewPager.setCurrentItem(pageType);
    }

    /**
     * @description: 初始化TitleBar;
     */
    private void initTitleBar() {
        TitleBar titleBar = new TitleBar(this, R.id.title_my_apply_activity);
        // The back image closes this screen with finish(), returning to whatever screen opened it.
        titleBar.setLeftImage(R.mipmap.back)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTitle("我的报名")
                .build(isSetting);
    }

    private void initPageListener() {
        // Highlighting follows onPageScrolled, which ViewPager calls repeatedly while a page
        // moves. Its position argument is the leftmost visible page, so during a swipe from page 1
        // to page 2 the highlight stays on tab 1 until page 2 has fully arrived.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                updateTabs(position);
            }

            // Selection and scroll-state events are left empty; onPageScrolled alone keeps the
            // tabs in step.
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Maps each tab row to its page index, in the same 0 to 4 order as the fragments list. The
     * scroll this starts then repaints the tabs through the page listener rather than here.
     */
    @OnClick({R.id.rl_all_apply_my_apply_activity, R.id.rl_apply_my_apply_activity, R.id.rl_interview_my_apply_activity, R.id.rl_enroll_my_apply_activity, R.id.rl_complete_my_apply_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_all_apply_my_apply_activity:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_apply_my_apply_activity:
                viewPager.setCurrentItem(1);
                break;
            case R.id.rl_interview_my_apply_activity:
                viewPager.setCurrentItem(2);
                break;
            case R.id.rl_enroll_my_apply_activity:
                viewPager.setCurrentItem(3);
                break;
            case R.id.rl_complete_my_apply_activity:
                viewPager.setCurrentItem(4);
                break;
            default:
                break;
        }
    }

    /**
     * Repaints all five tabs for the given page. The matching tab gets the dark text color and the
     * blue indicator background, and every other tab gets gray text and the white indicator. Each
     * case sets all ten views, so the result depends only on position and never on the previous
     * state.
     */
    public void updateTabs(int position) {
        switch (position) {
            case 0:
                tvAllApplyMyApplyActivity.setTextColor(getResources().getColor(R.color.color_black_121D35));
                ivAllApplyMyApplyActivity.setBackgroundResource(R.drawable.tab_shape_radius_blue_4_bg);
                tvApplyMyApplyActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                ivApplyMyApplyActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);
                tvInterviewMyApplyActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                ivInterviewMyApplyActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);
                tvEnrollMyApplyActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                ivEnrollMyApplyActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);
                tvCompleteMyApplyActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                ivCompleteMyApplyActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);
                break;
            case 1:
                tvAllApplyMyApplyActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                ivAllApplyMyApplyActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);
                tvApplyMyApplyActivity.setTextColor(getResources().getColor(R.color.color_black_121D35));
                ivApplyMyApplyActivity.setBackgroundResource(R.drawable.tab_shape_radius_blue_4_bg);
                tvInterviewMyApplyActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                ivInterviewMyApplyActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);
                tvEnrollMyApplyActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                ivEnrollMyApplyActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);
                tvCompleteMyApplyActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                ivCompleteMyApplyActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);
                break;
            case 2:
                tvAllApplyMyApplyActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                ivAllApplyMyApplyActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);
                tvApplyMyApplyActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                ivApplyMyApplyActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);
                tvInterviewMyApplyActivity.setTextColor(getResources().getColor(R.color.color_black_121D35));
                ivInterviewMyApplyActivity.setBackgroundResource(R.drawable.tab_shape_radius_blue_4_bg);
                tvEnrollMyApplyActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                ivEnrollMyApplyActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);
                tvCompleteMyApplyActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                ivCompleteMyApplyActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);
                break;
            case 3:
                tvAllApplyMyApplyActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                ivAllApplyMyApplyActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);
                tvApplyMyApplyActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                ivApplyMyApplyActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);
                tvInterviewMyApplyActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                ivInterviewMyApplyActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);
                tvEnrollMyApplyActivity.setTextColor(getResources().getColor(R.color.color_black_121D35));
                ivEnrollMyApplyActivity.setBackgroundResource(R.drawable.tab_shape_radius_blue_4_bg);
                tvCompleteMyApplyActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                ivCompleteMyApplyActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);
                break;
            case 4:
                tvAllApplyMyApplyActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                ivAllApplyMyApplyActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);
                tvApplyMyApplyActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                ivApplyMyApplyActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);
                tvInterviewMyApplyActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                ivInterviewMyApplyActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);
                tvEnrollMyApplyActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                ivEnrollMyApplyActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);
                tvCompleteMyApplyActivity.setTextColor(getResources().getColor(R.color.color_black_121D35));
                ivCompleteMyApplyActivity.setBackgroundResource(R.drawable.tab_shape_radius_blue_4_bg);
                break;
            // Positions outside 0 to 4 change nothing, leaving the previous highlighting in place.
            default:
                break;
        }
    }
}
