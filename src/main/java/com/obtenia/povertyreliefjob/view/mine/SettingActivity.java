/*
 * Settings screen that shows the stored phone number, the app cache size and the installed version
 * name, and offers changing the phone, clearing the cache and logging out. ButterKnife fills the
 * fields and calls onViewClicked for the three clickable ids. initView fills the version and cache
 * labels once, while onResume refreshes the phone every time the screen returns. The static
 * instance field holds the most recently initialised screen.
 */
package com.obtenia.povertyreliefjob.view.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.base.BaseActivity;
import com.obtenia.povertyreliefjob.util.CacheUtils;
import com.obtenia.povertyreliefjob.util.DialogUtils;
import com.obtenia.povertyreliefjob.util.TitleBar;
import com.obtenia.povertyreliefjob.util.ToastUtils;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_phont_setting_activity)
    TextView tvPhontSettingActivity;
    @BindView(R.id.rl_change_phont_setting_activity)
    RelativeLayout rlChangePhontSettingActivity;
    @BindView(R.id.tv_catch_setting_activity)
    TextView tvCatchSettingActivity;
    @BindView(R.id.rl_clear_catch_setting_activity)
    RelativeLayout rlClearCatchSettingActivity;
    @BindView(R.id.tv_versions_info_setting_activity)
    TextView tvVersionsInfoSettingActivity;
    @BindView(R.id.tv_quit_login_setting_activity)
    TextView tvQuitLoginSettingActivity;
    /**
     * Set in initView to the screen being shown, and cleared when that screen is destroyed.
     */
    public static SettingActivity instance;

    @Override
    public int getContentView() {
        return R.layout.setting_activity;
    }

    @Override
    protected void initView() {
        initTitleBar();
        // instance is set after the title bar is built, on every initView.
        instance = this;

        // 获取当前版本信息
        try {
            // The version is read from this app's own package; if NameNotFoundException occurs it
            // is only logged and the label keeps its layout text.
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version_info = info.versionName;
            tvVersionsInfoSettingActivity.setText(version_info);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // 获取缓存大小
        try {
            // Any failure while measuring the cache is ignored, and the label keeps its previous
            // text.
            String cacheSize = CacheUtils.getTotalCacheSize(this.getApplicationContext());
            tvCatchSettingActivity.setText(cacheSize);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 获取手机号
        if(!TextUtils.isEmpty(AppPrefs.INSTANCE.getPhone())){
            tvPhontSettingActivity.setText(AppPrefs.INSTANCE.getPhone());
        }
    }

    /**
     * The ids listed here must match the switch cases below and the three click bindings.
     */
    @OnClick({R.id.rl_change_phont_setting_activity, R.id.rl_clear_catch_setting_activity, R.id.tv_quit_login_setting_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_change_phont_setting_activity: // 修改手机号
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;
            case R.id.rl_clear_catch_setting_activity: // 清除缓存
                // The size is measured again after clearing so the label shows what remains; the
                // toast is shown before that measurement.
                CacheUtils.clearAllCache(this.getApplicationContext());
                try {
                    ToastUtils.showToast(this, "清除成功");
                    String cacheSize = CacheUtils.getTotalCacheSize(this.getApplicationContext());
                    tvCatchSettingActivity.setText(cacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_quit_login_setting_activity: // 退出登录
                // Only the confirm button acts: it clears stored user data and closes this screen,
                // while the cancel listener does nothing.
                DialogUtils.showDialog(SettingActivity.this, "提示", "确定要退出么？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppPrefs.INSTANCE.clearUserData();
                        SettingActivity.this.finish();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }, "退出", "取消");
                break;
        }
    }

    private void initTitleBar(){
        // The back arrow only finishes this activity.
        new TitleBar(this, R.id.title_setting_activity).setLeftImage(R.mipmap.back)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SettingActivity.this.finish();
                    }
                }).setTitle("设置").build(isSetting);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer settings screen may have taken the field; only this one's own reference is dropped.
        if (instance == this) {
            instance = null;
        }
    }
}
