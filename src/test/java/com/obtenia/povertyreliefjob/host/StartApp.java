package com.obtenia.povertyreliefjob.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.view.GuideActivity;
import com.obtenia.povertyreliefjob.view.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import stubserver.StubServer;

/**
 * The start, as the host runs it: the server replacement, then the app from its launcher through
 * the splash and (on a first run) the guide to the main screen. Prints what each screen shows and
 * saves a picture of it under target/screens. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = Host.startServer();
        Host.grantPermissions();
        Activity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        show(screen, "1-launch");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen = Host.next();
        if (screen instanceof GuideActivity) {
            show(screen, "2-guide");
            ((ViewPager) screen.findViewById(R.id.vp_guide_activity)).setCurrentItem(2, false);
            Host.settle();
            show(screen, "3-guide-last");
            Host.click(screen.findViewById(R.id.tv_guide_activity));
            screen = Host.next();
        }
        show(screen, "4-main-home");
        server.stop();
    }

    private static void show(Activity screen, String name) throws Exception {
        Host.settle();
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + Host.texts(screen));
        Host.screenshot(screen, name);
    }
}
