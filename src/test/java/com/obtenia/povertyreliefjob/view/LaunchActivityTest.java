/*
 * Checks how LaunchActivity reacts when the four permissions it requests two seconds after
 * starting are denied. If the system allows a rationale, the splash shows a dialog whose authorize
 * button requests again and whose cancel button closes the splash. If it does not, the dialog
 * offers the app's settings page or closing. The helpers return the splash still open, with the
 * dialog ready to be checked by dialog and pressed by click.
 */
package com.obtenia.povertyreliefjob.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.obtenia.povertyreliefjob.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    /**
     * The exact permissions, in order, that the splash must request; every results array is built
     * to this length.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void deniedOnceAsksAgainWithTheRationale() {
        LaunchActivity launch = launchAndDeny(true);
        // Kept so the test can tell that authorizing makes a new request rather than leaving the
        // old one.
        ShadowActivity.PermissionsRequest first = shadowOf(launch).getLastRequestedPermission();
        click(dialog("为了给用户提供更好的服务，请授权以下权限"), DialogInterface.BUTTON_POSITIVE, "授权");
        assertNotSame(first, shadowOf(launch).getLastRequestedPermission());
        // Granting the permissions and then reporting success lets the splash finish and open
        // GuideActivity.
        Host.grantPermissions();
        launch.onRequestPermissionsResult(0, PERMISSIONS, results(PackageManager.PERMISSION_GRANTED));
        assertTrue(launch.isFinishing());
        assertTrue(Host.next() instanceof GuideActivity);

        // A later launch with the permissions already denied makes no system request and shows the
        // rationale dialog directly; cancelling closes the splash.
        launch = launchAndDenyAgain();
        click(dialog("为了给用户提供更好的服务，请授权以下权限"), DialogInterface.BUTTON_NEGATIVE, "取消");
        assertTrue(launch.isFinishing());
    }

    @Test
    public void deniedForGoodOffersTheSettingsPage() {
        LaunchActivity launch = launchAndDeny(false);
        click(dialog("为了给用户提供更好的服务，请到设置页面开启权限"), DialogInterface.BUTTON_POSITIVE, "去设置");
        // "去设置" opens this app's details page in system settings through a package: URI.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.obtenia.povertyreliefjob", settings.getDataString());
        assertTrue(launch.isFinishing());

        launch = launchAndDeny(false);
        // Clears queued intents so the null check below sees only what "暂不" starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(dialog("为了给用户提供更好的服务，请到设置页面开启权限"), DialogInterface.BUTTON_NEGATIVE, "暂不");
        assertTrue(launch.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Starts the splash, waits out its 2 s and denies the system request; rationale is false when
     * the user chose "don't ask again".
     */
    private LaunchActivity launchAndDeny(boolean rationale) {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Advances the main looper's clock two seconds so the delayed permission request runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList(PERMISSIONS),
                Arrays.asList(shadowOf(launch).getLastRequestedPermission().requestedPermissions));
        for (String permission : PERMISSIONS) {
            // Sets, per permission, what shouldShowRequestPermissionRationale reports; this
            // decides which dialog the splash shows.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .setShouldShowRequestPermissionRationale(permission, rationale);
        }
        launch.onRequestPermissionsResult(0, PERMISSIONS, results(PackageManager.PERMISSION_DENIED));
        // Lets the dialog be posted before it is inspected; the splash must still be open at this
        // point.
        Host.settle();
        assertFalse(launch.isFinishing());
        return launch;
    }

    /** A later start after one denial: the rationale comes before any system request. */
    private LaunchActivity launchAndDenyAgain() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The permissions are denied before the two-second delay runs, so the splash finds them
        // missing when it checks.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(launch).getLastRequestedPermission());
        return launch;
    }

    /**
     * Builds one result per permission, all with the same value.
     */
    private static int[] results(int result) {
        int[] results = new int[PERMISSIONS.length];
        Arrays.fill(results, result);
        return results;
    }

    /**
     * Checks that the latest dialog is showing with the given message, then returns it as an
     * AlertDialog.
     */
    private static AlertDialog dialog(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return (AlertDialog) dialog;
    }

    /**
     * The label is checked before the click so that pressing the wrong button fails the test.
     */
    private static void click(AlertDialog dialog, int which, String label) {
        assertEquals(label, dialog.getButton(which).getText().toString());
        Host.click(dialog.getButton(which));
    }
}
