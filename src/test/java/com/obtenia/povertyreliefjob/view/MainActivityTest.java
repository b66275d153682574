/*
 * Checks the back button on MainActivity. A first press only shows a toast, and a press more than
 * two seconds after the previous one counts as a first press again. A press within two seconds
 * finishes every open screen and stops push and location. Location is checked through
 * App.cacheManager: after the exit, restarting location leaves the city empty, while reopening the
 * main screen sets it to "杭州市" again.
 */
package com.obtenia.povertyreliefjob.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.jpush.android.api.JPushInterface;

import com.obtenia.povertyreliefjob.base.App;
import com.obtenia.povertyreliefjob.host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StubServer server;

    @Before
    public void startServer() {
        server = Host.startServer();
        Host.grantPermissions();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void backTwiceWithinTwoSecondsClosesEveryScreenAndStopsLocationAndPush() {
        Activity login = Host.start(LoginActivity.class, null);
        MainActivity main = Host.start(MainActivity.class, null);
        Host.sleep(2100); // a press left pending by an earlier test has lapsed

        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // 2.1 s is past the two-second window, so the next press counts as a first press again.
        Host.sleep(2100);
        // The reset ensures the toast checked next comes from this press alone.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(login.isFinishing());
        assertTrue(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
        // The city is blanked and location restarted; it stays blank because the main screen no
        // longer receives updates after the exit.
        App.cacheManager.setCity("");
        App.cacheManager.startLocation();
        assertEquals("", App.cacheManager.getCity());
        // Reopened after the exit, the main screen listens again.
        App.cacheManager.stop();
        Host.start(MainActivity.class, null);
        assertEquals("杭州市", App.cacheManager.getCity());
    }
}
