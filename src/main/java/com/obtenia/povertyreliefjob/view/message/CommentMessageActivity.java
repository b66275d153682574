/*
 * Hosts two comment-message lists in a two-page ViewPager, each a CommentMessageFragment built
 * with flag 0 or 1, under a custom two-tab header. initView sets up the title bar, builds the
 * fragments and their titles, installs the pager adapter and then adds the scroll listener.
 * Tapping a tab moves the pager, and pager scrolling repaints the header through selectTab, so the
 * header follows the pager however the page changed. refreshFragments lets a fragment reload page
 * 1 of every comment list in the fragment manager.
 */
package com.obtenia.povertyreliefjob.view.message;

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

public class CommentMessageActivity extends BaseActivity {

    @BindView(R.id.tv_reply_to_me_comment_message_activity)
    TextView tvReplyToMeCommentMessageActivity;
    @BindView(R.id.iv_reply_to_me_comment_message_activity)
    ImageView ivReplyToMeCommentMessageActivity;
    @BindView(R.id.ll_reply_to_me_comment_message_activity)
    RelativeLayout llReplyToMeCommentMessageActivity;
    @BindView(R.id.tv_my_reply_comment_message_activity)
    TextView tvMyReplyCommentMessageActivity;
    @BindView(R.id.iv_my_reply_comment_message_activity)
    ImageView ivMyReplyCommentMessageActivity;
    @BindView(R.id.ll_my_reply_comment_message_activity)
    RelativeLayout llMyReplyCommentMessageActivity;
    @BindView(R.id.vp_comment_message_activity)
    ViewPager vpCommentMessageActivity;

    private CommentMessageFragment replyToMeFragment, myReplyFragment;

    @Override
    public int getContentView() {
        return R.layout.comment_message_activity;
    }

    @Override
    protected void initView() {
        //初始化标题栏
        initTitleBar();
        //初始化Fragment和标题
        List<Fragment> fragmentList = new ArrayList<>();
        // Flag 0 goes on page 0 and flag 1 on page 1. The titles below, onViewClicked and
        // selectTab all rely on this index order.
        replyToMeFragment = new CommentMessageFragment(0);
        myReplyFragment = new CommentMessageFragment(1);
        fragmentList.add(replyToMeFragment);
        fragmentList.add(myReplyFragment);
        List<String> titleList = new ArrayList<>();
        titleList.add("回复我的");
        titleList.add("我的回复");
        //为ViewPager初始化适配器
        vpCommentMessageActivity.setOffscreenPageLimit(2);
        vpCommentMessageActivity.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(),
                fragmentList, titleList));
        // The page listener is what keeps the tab header in step with the pager. Tapping a tab
        // only moves the pager.
        initPageListener();
    }

    /**
     * 刷新两个Fragment的数据
     */
    public void refreshFragments() {
        // Called from CommentMessageFragment.refresh. Both lists reload their first page. They are
        // found in the fragment manager: once the system has rebuilt this screen, the pager shows
        // the restored fragments, not the two that initView made.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommentMessageFragment) {
                ((CommentMessageFragment) fragment).loadData(1);
            }
        }
    }

    private void initPageListener() {
        /*
        ViewPager滑动监听事件
         */
        vpCommentMessageActivity.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires on every scroll frame, so the header is repainted for the current position
                // during a swipe, during a tab tap's animated scroll and after setCurrentItem.
                selectTab(position);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initTitleBar() {
        // The back arrow closes the screen. isSetting comes from BaseActivity and is passed
        // through unchanged.
        new TitleBar(CommentMessageActivity.this, R.id.title_comment_message_activity)
                .setLeftImage(R.mipmap.back)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTitle("评论回复")
                .build(isSetting);
    }

    @OnClick({R.id.ll_reply_to_me_comment_message_activity,
            R.id.ll_my_reply_comment_message_activity})
    public void onViewClicked(View view) {
        // setCurrentItem animates to the page, and the scroll callbacks it causes call selectTab,
        // so the header is not repainted here.
        switch (view.getId()) {
            case R.id.ll_reply_to_me_comment_message_activity:
                vpCommentMessageActivity.setCurrentItem(0);
                break;
            case R.id.ll_my_reply_comment_message_activity:
                vpCommentMessageActivity.setCurrentItem(1);
                break;
        }
    }

    /**
     * Only positions 0 and 1 change anything: the selected tab gets dark text and the blue
     * indicator, the other gets gray text and the white one. For example, selectTab(1) greys tab 0
     * and highlights tab 1. Any other position leaves the header as it is.
     */
    public void selectTab(int position) {
        switch (position) {
            case 0:
                tvReplyToMeCommentMessageActivity.setTextColor(getResources().
                        getColor(R.color.color_black_121D35));
                ivReplyToMeCommentMessageActivity.setBackgroundResource(R.drawable.tab_shape_radius_blue_4_bg);
                tvMyReplyCommentMessageActivity.setTextColor(getResources().
                        getColor(R.color.color_gray_909399));
                ivMyReplyCommentMessageActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);
                break;
            case 1:
                tvReplyToMeCommentMessageActivity.setTextColor(getResources().
                        getColor(R.color.color_gray_909399));
                ivReplyToMeCommentMessageActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);
                tvMyReplyCommentMessageActivity.setTextColor(getResources().
                        getColor(R.color.color_black_121D35));
                ivMyReplyCommentMessageActivity.setBackgroundResource(R.drawable.tab_shape_radius_blue_4_bg);
                break;
        }
    }
}
