/*
 * Checks that the community screen, opened by tapping its entry on the main screen, shows its
 * title as its first text and that the left icon in its title bar closes it. Each test gets its
 * own StubServer, started before the test and stopped after it.
 */
package com.obtenia.povertyreliefjob.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.host.Host;
import com.obtenia.povertyreliefjob.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CommunityActivityTest {
    private StubServer server;

    @Before
    public void startServer() {
        server = Host.startServer();
        Host.grantPermissions();
        AppPrefs.INSTANCE.setFirstLaunch(true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theCommunityPageShowsItsTitleAndBackCloses() {
        MainActivity main = Host.start(MainActivity.class, null);
        Host.click(main.findViewById(R.id.ll_community_home_fragment));
        CommunityActivity community = Host.next();
        assertEquals("社区", Host.texts(community).get(0));
        Host.click(community.findViewById(R.id.iv_title_left));
        // The left title icon finishes the screen, and isFinishing turns true as soon as finish
        // has been called.
        assertTrue(community.isFinishing());
    }
}
