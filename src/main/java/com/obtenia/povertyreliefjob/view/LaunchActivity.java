/*
 * Splash screen that waits two seconds and then hands off to PermissionHelper. Permission results
 * arriving in onRequestPermissionsResult are forwarded to the same helper, and the package-private
 * methods here show a rationale dialog, show a settings dialog or move on. Moving on opens
 * GuideActivity or MainActivity according to the first-launch preference and finishes this screen.
 */
package com.obtenia.povertyreliefjob.view;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.base.BaseActivity;
import com.obtenia.povertyreliefjob.util.DialogUtils;

public class LaunchActivity extends BaseActivity {
    private Handler handler;
    private Runnable delayedTask;

    @Override
    public int getContentView() {
        return R.layout.launch_activity;
    }

    @Override
    protected void initViews() {
        handler = new Handler();
        // The task is kept in a field and posted on a Handler created in initViews, so the
        // permission check runs on that thread after the 2000 ms delay.
        delayedTask = () -> PermissionHelper.checkAndRequestPermissions(LaunchActivity.this);
        handler.postDelayed(delayedTask, 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Calling finish after starting the next screen removes the splash from the back stack, so
     * pressing back there does not return to it.
     */
    private void navigateNext() {
        Intent intent;
        if (!AppPrefs.INSTANCE.isFirstLaunch()) {
            intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
        } else {
            intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    void proceed() {
        navigateNext();
    }

    /**
     * Both buttons settle this screen: approving resumes the pending permission request, while
     * cancelling cancels it and also closes the activity.
     */
    void showPermissionRationale(final permissions.dispatcher.PermissionRequest request) {
        DialogUtils.showConfirmDialog(this, null,
                "为了给用户提供更好的服务，请授权以下权限",
                (dialog, which) -> request.proceed(),
                (dialog1, which1) -> {
                    request.cancel();
                    finish();
                },
                "授权",
                "取消",
                false,
                false);
    }

    void requestAppPermissions() {
        PermissionHelper.checkAndRequestPermissions(this);
    }

    void showSettingsDialog() {
        DialogUtils.showConfirmDialog(this, null,
                "为了给用户提供更好的服务，请到设置页面开启权限",
                (dialog, which) -> {
                    AppPrefs.INSTANCE.openAppSettings(this);
                    finish();
                },
                (dialog1, which1) -> finish(),
                "去设置",
                "暂不",
                false,
                false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing all pending callbacks cancels the delayed permission check if the screen is
            // destroyed within the two seconds, so the check never runs against a finished
            // activity.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
