/*
 * Drives phone sign-in through LoginActivity and VerificationActivity against a stub server,
 * reading each issued code with server.lastCode. Saved user data is cleared before each test, so
 * every test starts signed out. The tests cover a sign-in from the Mine tab that updates the shown
 * name once the main screen resumes. They also cover a wrong code with the 60-second resend
 * countdown, and the mobile number checks that keep the login screen from requesting a code.
 */
package com.obtenia.povertyreliefjob.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private StubServer server;

    @Before
    public void startServer() {
        server = Host.startServer();
        Host.grantPermissions();
        AppPrefs.INSTANCE.clearUserData();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void signInFromTheMineTabWithTheSmsCode() {
        ActivityController<MainActivity> main = mineTab();
        // "未登录" is the signed-out label on the Mine tab.
        assertEquals("未登录", text(main.get(), R.id.tv_login_name_mine_fragment));
        Host.click(main.get().findViewById(R.id.login_name_mine_fragment));
        LoginActivity login = Host.next();
        VerificationActivity verification = requestCode(login, "13800000000");
        // A successful code request opens the verification screen naming the number, with the
        // resend button disabled and counting down from 60s.
        assertEquals("短信验证码已发送至 13800000000", text(verification, R.id.tv_phone_hint_verification_activity));
        Button again = verification.findViewById(R.id.btn_again_verification_activity);
        assertFalse(again.isEnabled());
        assertEquals("60s", again.getText().toString());

        // The main screen is paused while the sign-in screens cover it. After it resumes and
        // settles, the Mine tab shows the signed-in name "张三".
        main.pause();
        // Typing all six digits of the issued code signs in: both sign-in screens finish, and the
        // token, phone and user id 1001 are saved in AppPrefs.
        typeCode(verification, server.lastCode("13800000000"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertTrue(verification.isFinishing());
        assertFalse(AppPrefs.INSTANCE.getLoginToken().isEmpty());
        assertEquals("13800000000", AppPrefs.getPhone());
        assertEquals(1001, (int) AppPrefs.INSTANCE.getUserId());
        main.resume();
        Host.settle();
        assertEquals("张三", text(main.get(), R.id.tv_login_name_mine_fragment));
    }

    @Test
    public void aWrongCodeIsRefusedAndResendAsksForANewOne() {
        LoginActivity login = Host.start(LoginActivity.class, null);
        VerificationActivity verification = requestCode(login, "13912345678");
        String code = server.lastCode("13912345678");
        typeCode(verification, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(verification.isFinishing());
        assertTrue(AppPrefs.INSTANCE.getLoginToken().isEmpty());

        Button again = verification.findViewById(R.id.btn_again_verification_activity);
        // 61 s of looper time outlasts the 60 s countdown, so the button is enabled again and
        // reads "重新发送".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(again.isEnabled());
        assertEquals("重新发送", again.getText().toString());
        // Resending asks the server for a new code, which differs from the first, and restarts the
        // countdown at 60s.
        Host.click(again);
        assertNotEquals(code, server.lastCode("13912345678"));
        assertEquals("60s", again.getText().toString());
    }

    @Test
    public void loginAsksForAMobileNumber() {
        LoginActivity login = Host.start(LoginActivity.class, null);
        // An empty number gives "请输入手机号", and 12345678901 gives "请输入合法手机号". Neither opens a screen
        // or makes the server issue a code.
        Host.click(login.findViewById(R.id.tv_login_login_activity));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_login_activity)).setText("12345678901");
        Host.click(login.findViewById(R.id.tv_login_login_activity));
        assertEquals("请输入合法手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(server.lastCode("12345678901"));
    }

    /** The main screen on its Mine tab, with its controller so it can be paused and resumed. */
    private static ActivityController<MainActivity> mineTab() {
        // setup runs the activity through to resumed. The controller is kept so the test can pause
        // and resume the screen later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Host.settle();
        Host.click(main.get().findViewById(R.id.ll_mine_main_activity));
        return main;
    }

    /**
     * Enters the number and presses login, then checks that the server issued a code for that
     * number before returning the verification screen.
     */
    private VerificationActivity requestCode(LoginActivity login, String mobile) {
        ((EditText) login.findViewById(R.id.et_login_activity)).setText(mobile);
        Host.click(login.findViewById(R.id.tv_login_login_activity));
        VerificationActivity verification = Host.next();
        assertNotNull(server.lastCode(mobile));
        return verification;
    }

    /**
     * Puts one character of the code into each of the six boxes in order, so the code needs at
     * least six characters; settling afterwards lets the resulting login finish.
     */
    private static void typeCode(VerificationActivity verification, String code) {
        int[] boxes = {R.id.et1_verification_activity, R.id.et2_verification_activity, R.id.et3_verification_activity,
                R.id.et4_verification_activity, R.id.et5_verification_activity, R.id.et6_verification_activity};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) verification.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        Host.settle();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
