/*
 * Tests how App's location listener writes reports into the static App.cacheManager, against a
 * stub server started before and stopped after each test. fix() builds each report with the given
 * type and city at 32.06, 118.79. Values in cacheManager persist from one report to the next, so
 * each test relies on the order of its calls. The last test drives MainActivity's sort popup and
 * checks the order of the jobs shown.
 */
package com.obtenia.povertyreliefjob.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.host.Host;
import com.obtenia.povertyreliefjob.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private StubServer server;

    @Before
    public void startServer() {
        server = Host.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static BDLocation fix(int type, String city) {
        BDLocation location = new BDLocation();
        location.setLocType(type);
        location.setCity(city);
        location.setLatitude(32.06);
        location.setLongitude(118.79);
        return location;
    }

    @Test
    public void hostStartsAppWhoseListenerStoresTheReportedPosition() {
        App app = (App) RuntimeEnvironment.getApplication();
        App.cacheManager.startLocation();
        // Runs the main looper so work posted by startLocation completes before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("杭州市", App.cacheManager.getCity());
        assertEquals(30.27415, App.cacheManager.getLatitude(), 1e-9);

        // A GPS fix with a city replaces both the stored city and the stored coordinates.
        app.getLocationListener().onReceiveLocation(fix(BDLocation.TypeGpsLocation, "南京市"));
        assertEquals("南京市", App.cacheManager.getCity());
        assertEquals(118.79, App.cacheManager.getLongitude(), 1e-9);
    }

    @Test
    public void failedFixFallsBackToHangzhou() {
        App app = (App) RuntimeEnvironment.getApplication();
        for (int type : new int[]{62, 63, 167}) {
            // Cleared each round so a Hangzhou left by the previous round cannot pass the check.
            App.cacheManager.setCity("");
            app.getLocationListener().onReceiveLocation(fix(type, "南京市"));
            assertEquals("杭州市", App.cacheManager.getCity());
        }
    }

    @Test
    public void aFixWithoutACityKeepsItsPositionAndANullReportChangesNothing() {
        App app = (App) RuntimeEnvironment.getApplication();
        // With a null city, the stored city becomes empty but the coordinates are still stored.
        // The null report after it must leave them unchanged.
        app.getLocationListener().onReceiveLocation(fix(BDLocation.TypeGpsLocation, null));
        assertEquals("", App.cacheManager.getCity());
        assertEquals(32.06, App.cacheManager.getLatitude(), 1e-9);
        app.getLocationListener().onReceiveLocation(null);
        assertEquals(32.06, App.cacheManager.getLatitude(), 1e-9);
    }

    @Test
    public void theNearestSortSendsThePositionAppStored() {
        MainActivity main = Host.start(MainActivity.class, null);
        BDLocation nearTheRestaurant = fix(BDLocation.TypeGpsLocation, "杭州市");
        nearTheRestaurant.setLatitude(30.2530);
        nearTheRestaurant.setLongitude(120.1710);
        App.getInstance().getLocationListener().onReceiveLocation(nearTheRestaurant);
        Host.click(main.findViewById(R.id.ll_post_main_activity));
        Host.click(main.findViewById(R.id.ll_rank_post_fragment));
        // The sort choices are the content of the newest popup window, and position 1 is its
        // second row.
        ListView sorts = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        sorts.performItemClick(null, 1, 1);
        Host.settle();
        List<String> names = Host.texts(main);
        // retainAll keeps layout order, so index 0 is the highest of these five jobs on the
        // screen.
        names.retainAll(Arrays.asList("食品包装普工", "质检员", "快递员", "夜班分拣员", "餐厅服务员"));
        assertEquals("餐厅服务员", names.get(0));
    }
}
