package com.obtenia.povertyreliefjob.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.location.BDLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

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
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("杭州市", App.cacheManager.getCity());
        assertEquals(30.27415, App.cacheManager.getLatitude(), 1e-9);

        app.getLocationListener().onReceiveLocation(fix(BDLocation.TypeGpsLocation, "南京市"));
        assertEquals("南京市", App.cacheManager.getCity());
        assertEquals(118.79, App.cacheManager.getLongitude(), 1e-9);
    }

    @Test
    public void failedFixFallsBackToHangzhou() {
        App app = (App) RuntimeEnvironment.getApplication();
        for (int type : new int[]{62, 63, 167}) {
            App.cacheManager.setCity("");
            app.getLocationListener().onReceiveLocation(fix(type, "南京市"));
            assertEquals("杭州市", App.cacheManager.getCity());
        }
    }
}
