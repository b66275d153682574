/*
 * Checks the start-up route. LaunchActivity waits two seconds, then on a first run opens
 * GuideActivity, and on a later run opens MainActivity directly. On the guide's third page its
 * button finishes the guide and opens MainActivity. On the main screen each bottom tab button
 * swaps the fragment held in fl_main_activity. The home fragment shows the city found by location,
 * "杭州市".
 */
package com.obtenia.povertyreliefjob.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.host.Host;
import com.obtenia.povertyreliefjob.view.home.HomeFragment;
import com.obtenia.povertyreliefjob.view.message.MessageFragment;
import com.obtenia.povertyreliefjob.view.mine.MineFragment;
import com.obtenia.povertyreliefjob.view.post.PostFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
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
    public void firstRunGoesThroughTheGuideToTheHomeTabAndEachTabOpensItsFragment() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // Runs out the splash's two-second delay so it moves on to the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        GuideActivity guide = Host.next();
        ((ViewPager) guide.findViewById(R.id.vp_guide_activity)).setCurrentItem(2, false);
        // Settling lets the jump to the third page (index 2), made without animation, take effect
        // before the guide's button is clicked.
        Host.settle();
        Host.click(guide.findViewById(R.id.tv_guide_activity));
        assertTrue(guide.isFinishing());

        MainActivity main = Host.next();
        assertTrue(tab(main) instanceof HomeFragment);
        assertEquals("杭州市", ((TextView) main.findViewById(R.id.tv_location_home_fragment)).getText().toString());
        Host.click(main.findViewById(R.id.ll_post_main_activity));
        assertTrue(tab(main) instanceof PostFragment);
        Host.click(main.findViewById(R.id.ll_message_main_activity));
        assertTrue(tab(main) instanceof MessageFragment);
        Host.click(main.findViewById(R.id.ll_mine_main_activity));
        assertTrue(tab(main) instanceof MineFragment);
        Host.click(main.findViewById(R.id.ll_home_main_activity));
        assertTrue(tab(main) instanceof HomeFragment);
    }

    @Test
    public void laterRunsGoStraightToTheMainScreen() {
        // With this flag set to true, the splash goes to MainActivity instead of the guide.
        AppPrefs.INSTANCE.setFirstLaunch(true);
        Robolectric.buildActivity(LaunchActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Host.next() instanceof MainActivity);
    }

    /**
     * Returns whichever fragment currently fills the main screen's container.
     */
    private static Fragment tab(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_main_activity);
    }
}
