/*
 * Hosts a four-tab bottom bar whose tab containers, wired through MainActivity_ViewBinding to
 * onViewClicked, swap the matching fragment into the FrameLayout and recolour every tab's label
 * and icon so only the chosen one is highlighted. showFragment records the shown index in
 * currentTab, so tapping the tab that is already open leaves the container alone. init registers
 * the application's location listener on the shared cache manager, calls startLocation, and then
 * selects tab 0 with the same look a tap on Home gives. Back presses go to the application's
 * confirmExit instead of the default back handling.
 */
package com.obtenia.povertyreliefjob.view;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.base.App;
import com.obtenia.povertyreliefjob.base.BaseActivity;
import com.obtenia.povertyreliefjob.view.home.HomeFragment;
import com.obtenia.povertyreliefjob.view.message.MessageFragment;
import com.obtenia.povertyreliefjob.view.mine.MineFragment;
import com.obtenia.povertyreliefjob.view.post.PostFragment;

/**
 * Class note：应用首页
 */
public class MainActivity extends BaseActivity {

    /**
     * Fetched again at the start of every showFragment call, so the value set in init only matters
     * until the first switch.
     */
    private FragmentManager fragmentManager;
    /**
     * A fresh transaction is begun for each switch because a committed transaction cannot be
     * committed again; the field only carries it from begin to commit within one call.
     */
    private FragmentTransaction fragmentTransaction;

    @BindView(R.id.fl_main_activity)
    FrameLayout flMainActivity;
    @BindView(R.id.iv_home_main_activity)
    ImageView ivHomeMainActivity;
    @BindView(R.id.tv_home_main_activity)
    TextView tvHomeMainActivity;
    @BindView(R.id.ll_home_main_activity)
    LinearLayout llHomeMainActivity;
    @BindView(R.id.iv_post_main_activity)
    ImageView ivPostMainActivity;
    @BindView(R.id.tv_post_main_activity)
    TextView tvPostMainActivity;
    @BindView(R.id.ll_post_main_activity)
    LinearLayout llPostMainActivity;
    @BindView(R.id.iv_message_main_activity)
    ImageView ivMessageMainActivity;
    @BindView(R.id.tv_message_main_activity)
    TextView tvMessageMainActivity;
    @BindView(R.id.ll_message_main_activity)
    LinearLayout llMessageMainActivity;
    @BindView(R.id.iv_mine_main_activity)
    ImageView ivMineMainActivity;
    @BindView(R.id.tv_mine_main_activity)
    TextView tvMineMainActivity;
    @BindView(R.id.ll_mine_main_activity)
    LinearLayout llMineMainActivity;

    /**
     * -1 matches no tab, so the first showFragment(0) from init always passes the inequality test;
     * afterwards it holds 0 to 3 for Home, Post, Message and Mine.
     */
    private int currentTab = -1;

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // The listener is added before startLocation is called, so it is in place when location
        // starts.
        if (App.cacheManager != null) {
            App.cacheManager.addLocationListener(App.getInstance().getLocationListener());
        }
        App.cacheManager.startLocation();
        // showFragment looks the manager up again, so this assignment is not what later switches
        // use.
        fragmentManager = getSupportFragmentManager();

        //默认首页
        showFragment(0);
        //默认样式
        tvHomeMainActivity.setTextColor(this.getResources().getColor(R.color.color_blue_4575F6));
        // These gray labels and the icons below match the Home case of onViewClicked, so the
        // starting screen looks the same as after a tap on Home.
        tvPostMainActivity.setTextColor(this.getResources().getColor(R.color.color_gray_BFC2CC));
        tvMessageMainActivity.setTextColor(this.getResources().getColor(R.color.color_gray_BFC2CC));
        tvMineMainActivity.setTextColor(this.getResources().getColor(R.color.color_gray_BFC2CC));

        ivHomeMainActivity.setBackgroundResource(R.mipmap.home_choose);
        ivPostMainActivity.setBackgroundResource(R.mipmap.post_no_choose);
        ivMessageMainActivity.setBackgroundResource(R.mipmap.message_no_choose);
        ivMineMainActivity.setBackgroundResource(R.mipmap.mine_no_choose);
    }

    /**
     * Returns the isSetting flag inherited from BaseActivity, the same flag that
     * PostEvaluateActivity passes to its title bar build.
     */
    public boolean isSetting() {
        return isSetting;
    }

    /**
     * One handler serves all four tab containers; each case passes the tab index to showFragment
     * and then sets all eight label colours and icons. For example, tapping Message calls
     * showFragment(2), turns tvMessageMainActivity blue and the other three labels gray, and shows
     * message_choose with the other three icons in their no_choose state. Colours are reapplied
     * even when the tab was already current.
     */
    @OnClick({R.id.ll_home_main_activity, R.id.ll_post_main_activity, R.id.ll_message_main_activity, R.id.ll_mine_main_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_main_activity:
                showFragment(0);
                tvHomeMainActivity.setTextColor(this.getResources().getColor(R.color.color_blue_4575F6));
                tvPostMainActivity.setTextColor(this.getResources().getColor(R.color.color_gray_BFC2CC));
                tvMessageMainActivity.setTextColor(this.getResources().getColor(R.color.color_gray_BFC2CC));
                tvMineMainActivity.setTextColor(this.getResources().getColor(R.color.color_gray_BFC2CC));

                ivHomeMainActivity.setBackgroundResource(R.mipmap.home_choose);
                ivPostMainActivity.setBackgroundResource(R.mipmap.post_no_choose);
                ivMessageMainActivity.setBackgroundResource(R.mipmap.message_no_choose);
                ivMineMainActivity.setBackgroundResource(R.mipmap.mine_no_choose);
                break;
            case R.id.ll_post_main_activity:
                showFragment(1);
                tvHomeMainActivity.setTextColor(this.getResources().getColor(R.color.color_gray_BFC2CC));
                tvPostMainActivity.setTextColor(this.getResources().getColor(R.color.color_blue_4575F6));
                tvMessageMainActivity.setTextColor(this.getResources().getColor(R.color.color_gray_BFC2CC));
                tvMineMainActivity.setTextColor(this.getResources().getColor(R.color.color_gray_BFC2CC));

                ivHomeMainActivity.setBackgroundResource(R.mipmap.home_no_choose);
                ivPostMainActivity.setBackgroundResource(R.mipmap.post_choose);
                ivMessageMainActivity.setBackgroundResource(R.mipmap.message_no_choose);
                ivMineMainActivity.setBackgroundResource(R.mipmap.mine_no_choose);
                break;
            case R.id.ll_message_main_activity:
                showFragment(2);
                tvHomeMainActivity.setTextColor(this.getResources().getColor(R.color.color_gray_BFC2CC));
                tvPostMainActivity.setTextColor(this.getResources().getColor(R.color.color_gray_BFC2CC));
                tvMessageMainActivity.setTextColor(this.getResources().getColor(R.color.color_blue_4575F6));
                tvMineMainActivity.setTextColor(this.getResources().getColor(R.color.color_gray_BFC2CC));

                ivHomeMainActivity.setBackgroundResource(R.mipmap.home_no_choose);
                ivPostMainActivity.setBackgroundResource(R.mipmap.post_no_choose);
                ivMessageMainActivity.setBackgroundResource(R.mipmap.message_choose);
                ivMineMainActivity.setBackgroundResource(R.mipmap.mine_no_choose);
                break;
            case R.id.ll_mine_main_activity:
                showFragment(3);
                tvHomeMainActivity.setTextColor(this.getResources().getColor(R.color.color_gray_BFC2CC));
                tvPostMainActivity.setTextColor(this.getResources().getColor(R.color.color_gray_BFC2CC));
                tvMessageMainActivity.setTextColor(this.getResources().getColor(R.color.color_gray_BFC2CC));
                tvMineMainActivity.setTextColor(this.getResources().getColor(R.color.color_blue_4575F6));

                ivHomeMainActivity.setBackgroundResource(R.mipmap.home_no_choose);
                ivPostMainActivity.setBackgroundResource(R.mipmap.post_no_choose);
                ivMessageMainActivity.setBackgroundResource(R.mipmap.message_no_choose);
                ivMineMainActivity.setBackgroundResource(R.mipmap.mine_choose);
                break;
        }
    }

    /**
     * replace removes whatever fragment is in the container and adds a new instance, so returning
     * to a tab builds a fresh fragment and nothing is reused. With currentTab 0, showFragment(0)
     * does nothing, while showFragment(3) sets currentTab to 3 and shows a new MineFragment. An
     * index outside 0 to 3 commits an empty transaction and leaves currentTab unchanged.
     */
    public void showFragment(int i) {
        if (i != currentTab) {
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            switch (i) {
                case 0:
                    currentTab = 0;
                    fragmentTransaction.replace(R.id.fl_main_activity, new HomeFragment());
                    break;
                case 1:
                    currentTab = 1;
                    fragmentTransaction.replace(R.id.fl_main_activity, new PostFragment());
                    break;
                case 2:
                    currentTab = 2;
                    fragmentTransaction.replace(R.id.fl_main_activity, new MessageFragment());
                    break;
                case 3:
                    currentTab = 3;
                    fragmentTransaction.replace(R.id.fl_main_activity, new MineFragment());
                    break;
            }
            // commit schedules the replacement to run later on the main thread rather than
            // applying it immediately.
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this activity is never finished here directly;
        // what happens next depends on the application's confirmExit.
        app.confirmExit(this);
    }
}
