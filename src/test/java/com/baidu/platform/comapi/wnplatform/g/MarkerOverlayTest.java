/*
 * Checks what getAllItem returns after calls to a(activity, longitudes, latitudes, codes) on
 * a_2.b() and b_2.b(). The checks are: a later call's markers replace the earlier ones, a point
 * with code 6 gets no marker, and b_2's icons depend on the mode passed to wnplatform.a_2.
 */
package com.baidu.platform.comapi.wnplatform.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * Native graphics mode makes the icon bitmaps hold real pixels, which drawn() and sameAs compare.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarkerOverlayTest {

    @Test
    public void eachOverlayReplacesItsMarkersWithOnePerPoint() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapView mapView = new MapView(activity);
        com.baidu.platform.comapi.walknavi.b_2.a().B().setMapView(mapView);

        a_2 guide = a_2.b();
        assertSame(mapView, guide.getMapView());
        // The assertAt calls show that the first array holds longitudes and the second latitudes.
        // These three markers must be gone after the next call.
        guide.a(activity, new int[]{1, 2, 3}, new int[]{4, 5, 6}, new int[]{0, 1, 2});
        // 6 and up name no RouteGuideKind; 5 (ARRIVE) is the last kind.
        guide.a(activity, new int[]{120, 121, 122}, new int[]{30, 31, 32}, new int[]{2, 6, 5});
        List<MarkerOptions> turns = guide.getAllItem();
        // Of codes 2, 6 and 5, only the point with 6 gets no marker, so two remain: the first
        // point and the third.
        assertEquals(2, turns.size());
        assertAt(turns.get(0), 30, 120);
        assertAt(turns.get(1), 32, 122);
        assertTrue(drawn(turns.get(0).getIcon().getBitmap()));

        com.baidu.platform.comapi.wnplatform.a_2.a().setMode(2);
        List<MarkerOptions> numbered = labelled(new int[]{1, 2});
        assertAt(numbered.get(1), 31, 121);
        assertFalse(numbered.get(0).getIcon().getBitmap().sameAs(numbered.get(1).getIcon().getBitmap()));
        // With mode 0, both codes get one shared icon, unlike the distinct icons of mode 2.
        com.baidu.platform.comapi.wnplatform.a_2.a().setMode(0);
        List<MarkerOptions> waypoints = labelled(new int[]{1, 2});
        assertTrue(waypoints.get(0).getIcon().getBitmap().sameAs(waypoints.get(1).getIcon().getBitmap()));
        assertFalse(waypoints.get(0).getIcon().getBitmap().sameAs(numbered.get(0).getIcon().getBitmap()));
    }

    private static List<MarkerOptions> labelled(int[] codes) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A throwaway set of three markers, so the size check below shows the next call replaced
        // them.
        b_2.b().a(activity, new int[]{9, 9, 9}, new int[]{9, 9, 9}, new int[]{7, 8, 9});
        b_2.b().a(activity, new int[]{120, 121}, new int[]{30, 31}, codes);
        assertEquals(2, b_2.b().getAllItem().size());
        return b_2.b().getAllItem();
    }

    private static void assertAt(MarkerOptions marker, double latitude, double longitude) {
        assertEquals(latitude, marker.getPosition().latitude, 0);
        assertEquals(longitude, marker.getPosition().longitude, 0);
    }

    private static boolean drawn(Bitmap icon) {
        for (int x = 0; x < icon.getWidth(); x++) {
            for (int y = 0; y < icon.getHeight(); y++) {
                // The top byte of an ARGB pixel is alpha, so any pixel that is not fully
                // transparent counts as drawn.
                if (icon.getPixel(x, y) >>> 24 != 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
