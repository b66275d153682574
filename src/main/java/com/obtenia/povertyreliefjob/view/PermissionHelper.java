/*
 * Asks for four runtime permissions (camera, fine location, phone calls and external storage
 * writes) as a single group on behalf of LaunchActivity, and reports each outcome back to it.
 * checkAndRequestPermissions either calls proceed when the whole group is held, asks the activity
 * to show a rationale, or issues a request with code 0. handlePermissionResult expects to be fed
 * the activity's permission result for that same code 0. The rationale path hands the activity a
 * PermissionCallback whose proceed or cancel leads back into the same request or into
 * requestAppPermissions.
 */
package com.obtenia.povertyreliefjob.view;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class PermissionHelper {

    /**
     * One shared group, used by the check, the result handling and the callback, so every decision
     * is made over all four permissions together.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static void checkAndRequestPermissions(LaunchActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.proceed();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
                activity.showPermissionRationale(new PermissionCallback(activity));
            } else {
                // Request code 0 must stay equal to the case in handlePermissionResult, otherwise
                // the result falls through to default and is ignored.
                ActivityCompat.requestPermissions(activity, PERMISSIONS, 0);
            }
        }
    }

    static void handlePermissionResult(LaunchActivity activity, int requestCode,
                                       int[] grantResults) {
        switch (requestCode) {
            case 0:
                // Apps targeting below API 23 cannot request the missing permissions at runtime
                if (PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
                    activity.requestAppPermissions();
                } else {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        activity.proceed();
                    } else {
                        // After a denial, a false rationale flag means the user blocked further
                        // prompts, so only the system settings screen can grant the permissions;
                        // otherwise the activity starts another request cycle.
                        if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
                            activity.showSettingsDialog();
                        } else {
                            activity.requestAppPermissions();
                        }
                    }
                }
                break;
            // Results for any other request code are ignored.
            default:
                break;
        }
    }

    /**
     * Given to the rationale UI: proceed repeats the request with code 0, and cancel sends control
     * back to requestAppPermissions. The activity is held through a WeakReference, so a pending
     * dialog does not keep it alive; if it has been collected, both calls do nothing.
     */
    private static final class PermissionCallback implements PermissionRequest {

        private final WeakReference<LaunchActivity> activityRef;

        private PermissionCallback(LaunchActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            LaunchActivity activity = activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS, 0);
            }
        }

        @Override
        public void cancel() {
            LaunchActivity activity = activityRef.get();
            if (activity != null) {
                activity.requestAppPermissions();
            }
        }
    }
}
