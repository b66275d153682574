/*
 * Tests the Mine tab of the main screen and the screens it opens: the header when signed out and
 * signed in, dialling customer service, sending feedback, the settings page with its cache size,
 * version and logout, and changing the phone number with an SMS code. The main screen is built
 * through an ActivityController, so tests can pause and resume it to make the tab show a changed
 * sign-in. Effects on the server are checked through Host.serverState and server.lastCode. Each
 * test starts signed out against a fresh stub server.
 */
package com.obtenia.povertyreliefjob.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.google.gson.JsonObject;
import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.host.Host;
import com.obtenia.povertyreliefjob.view.LoginActivity;
import com.obtenia.povertyreliefjob.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private StubServer server;

    @Before
    public void startServer() {
        server = Host.startServer();
        Host.grantPermissions();
        // Stored user data is cleared before each test, so every test begins signed out and signs
        // in itself when it needs to.
        AppPrefs.INSTANCE.clearUserData();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void headerShowsTheSignedInUserOrTheLoggedOutState() {
        ActivityController<MainActivity> main = mineTab();
        assertEquals("未登录", text(main.get(), R.id.tv_login_name_mine_fragment));
        assertEquals("登陆查看详情", text(main.get(), R.id.tv_login_hint_mine_fragment));

        Host.signIn(server, "13800000000");
        // The sign-in happens behind the running screen, so the test pauses and resumes it before
        // reading the header.
        main.pause().resume();
        Host.settle();
        assertEquals("张三", text(main.get(), R.id.tv_login_name_mine_fragment));
        assertEquals("管理简历信息", text(main.get(), R.id.tv_login_hint_mine_fragment));
        // The avatar from userinfo/my was fetched from the server and shown.
        assertTrue(((Request) main.get().findViewById(R.id.iv_head_mine_fragment).getTag()).isComplete());

        Host.signIn(server, "13912345678");
        main.pause().resume();
        Host.settle();
        // The second account is shown with a label built from the last four digits of 13912345678.
        assertEquals("用户5678", text(main.get(), R.id.tv_login_name_mine_fragment));
    }

    @Test
    public void customerServiceNumberIsDialled() {
        ActivityController<MainActivity> main = mineTab();
        Host.click(main.get().findViewById(R.id.rl_contact_service_mine_fragment));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's message is the number itself. Its positive button starts an ACTION_CALL
        // intent with a tel: URI for that number.
        assertEquals("0571-88886666", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("拨打", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        Host.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-88886666", call.getDataString());
    }

    @Test
    public void feedbackIsStoredWithTheUser() throws Exception {
        Host.signIn(server, "13800000000");
        FeedbackActivity feedback = open(mineTab(), R.id.rl_feedback_mine_fragment);
        ((EditText) feedback.findViewById(R.id.et_feedback_activity)).setText("希望多些夜班岗位");
        Host.click(feedback.findViewById(R.id.btn_commit_feedback_activity));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        // The first stored feedback entry is tied to user 1001, the account signed in with
        // 13800000000.
        JsonObject stored = Host.serverState(server).getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals(1001, stored.get("userId").getAsInt());
        assertEquals("希望多些夜班岗位", stored.get("content").getAsString());
    }

    @Test
    public void settingsShowPhoneCacheAndVersionClearTheCacheAndLogOut() throws IOException {
        Host.signIn(server, "13800000000");
        // A 2048-byte file in the cache directory makes the shown cache size 2.00KB, since 2048 /
        // 1024 = 2.00.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache"))) {
            out.write(new byte[2048]);
        }
        ActivityController<MainActivity> main = mineTab();
        SettingActivity setting = open(main, R.id.rl_setting_mine_fragment);
        assertEquals("13800000000", text(setting, R.id.tv_phont_setting_activity));
        assertEquals("2.00KB", text(setting, R.id.tv_catch_setting_activity));
        assertEquals("1.0", text(setting, R.id.tv_versions_info_setting_activity));

        Host.click(setting.findViewById(R.id.rl_clear_catch_setting_activity));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0B", text(setting, R.id.tv_catch_setting_activity));

        Host.click(setting.findViewById(R.id.tv_quit_login_setting_activity));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要退出么？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Host.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(setting.isFinishing());
        assertTrue(AppPrefs.INSTANCE.getLoginToken().isEmpty());
        assertEquals("", AppPrefs.getPhone());
        // open paused the main screen, so resume alone brings it back, and the header then shows
        // the signed-out state.
        main.resume();
        Host.settle();
        assertEquals("未登录", text(main.get(), R.id.tv_login_name_mine_fragment));
    }

    @Test
    public void changePhoneWithAnSmsCodeKeepsTheUser() {
        Host.signIn(server, "13800000000");
        SettingActivity setting = open(mineTab(), R.id.rl_setting_mine_fragment);
        Host.click(setting.findViewById(R.id.rl_change_phont_setting_activity));
        ChangePhoneActivity change = Host.next();
        ((EditText) change.findViewById(R.id.et_new_phone_change_phone_activity)).setText("13912345678");
        // Asking for a code makes the stub server record it, and the test reads that code back
        // with server.lastCode to fill the code box.
        Host.click(change.findViewById(R.id.tv_get_verification_change_phone_activity));
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.et_verification_change_phone_activity)).setText(server.lastCode("13912345678"));
        Host.click(change.findViewById(R.id.tv_sure_change_phone_activity));
        assertEquals("修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(AppPrefs.INSTANCE.getLoginToken().isEmpty());
        assertTrue(change.isFinishing());
        // A successful change signs the user out and finishes both the change and settings
        // screens, and login is started.
        assertTrue(setting.isFinishing());
        assertTrue(Host.next() instanceof LoginActivity);
        // Signing in with the new number reaches the same account, poorId 1001, so the change kept
        // the user.
        assertEquals(1001, (int) Host.signIn(server, "13912345678").getUser().getPoorId());
    }

    @Test
    public void feedbackAndChangePhoneCheckTheirInput() {
        Host.signIn(server, "13800000000");
        ActivityController<MainActivity> main = mineTab();
        FeedbackActivity feedback = open(main, R.id.rl_feedback_mine_fragment);
        Host.click(feedback.findViewById(R.id.btn_commit_feedback_activity));
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_feedback_activity)).setText("   ");
        Host.click(feedback.findViewById(R.id.btn_commit_feedback_activity));
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        // Started directly, the change-phone screen is checked for an empty number, a seven-digit
        // number and a missing code, in that order, and each gets its own toast.
        ChangePhoneActivity change = Host.start(ChangePhoneActivity.class, null);
        EditText phone = change.findViewById(R.id.et_new_phone_change_phone_activity);
        Host.click(change.findViewById(R.id.tv_get_verification_change_phone_activity));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("1380000");
        Host.click(change.findViewById(R.id.tv_get_verification_change_phone_activity));
        assertEquals("请输入合法手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13912345678");
        Host.click(change.findViewById(R.id.tv_sure_change_phone_activity));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // None of the refused input reached the server, since the feedback list is still empty.
        assertEquals(0, Host.serverState(server).getAsJsonArray("feedback").size());
    }

    @Test
    public void aWrongCodeLeavesThePhoneAsItWas() {
        Host.signIn(server, "13800000000");
        ChangePhoneActivity change = Host.start(ChangePhoneActivity.class, null);
        ((EditText) change.findViewById(R.id.et_new_phone_change_phone_activity)).setText("13912345678");
        Host.click(change.findViewById(R.id.tv_get_verification_change_phone_activity));
        // lastCode gives the real code, and the code entered next is chosen to differ from it:
        // 111111 if the real code is 000000, otherwise 000000.
        String code = server.lastCode("13912345678");
        ((EditText) change.findViewById(R.id.et_verification_change_phone_activity)).setText(code.equals("000000") ? "111111" : "000000");
        Host.click(change.findViewById(R.id.tv_sure_change_phone_activity));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
        assertFalse(AppPrefs.INSTANCE.getLoginToken().isEmpty());
        // The stored user still has the old phone, and the token checked above shows the session
        // was kept.
        JsonObject user = Host.serverState(server).getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals("13800000000", user.get("poorMobile").getAsString());
    }

    /** The main screen on its Mine tab, with its controller so it can be paused and resumed. */
    private static ActivityController<MainActivity> mineTab() {
        // setup takes the activity through create, start and resume. Settling then lets its first
        // requests finish before the Mine tab is chosen.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Host.settle();
        Host.click(main.get().findViewById(R.id.ll_mine_main_activity));
        return main;
    }

    /** Taps an entry of the Mine tab (the main screen goes to the back) and starts what it opens. */
    private static <T extends Activity> T open(ActivityController<MainActivity> main, int entry) {
        Host.click(main.get().findViewById(entry));
        // Pausing leaves the main screen in the state it would have behind the new screen, so
        // tests can later call resume on it.
        main.pause();
        return Host.next();
    }

    /** What the server replacement has recorded (users, feedback, ...). */
    private static String text(Activity activity, int id) {
        // Reads the text of a TextView by id. A view of another type throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
