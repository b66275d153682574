/*
 * Shows turn-guidance markers as a single shared map overlay. The array method replaces all items,
 * and for each point whose code names a RouteGuideKind it packs the coordinates and two image ids
 * into a Bundle. The Bundle method turns that into a marker, whose icon the private renderer draws
 * from an inflated layout.
 */
package com.baidu.platform.comapi.wnplatform.g;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.bikenavi.model.RouteGuideKind;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.walknavi.g.a.c_2;

public class a_2 extends ItemizedOverlay {

    public static a_2 b() {
        return Holder.INSTANCE;
    }

    private a_2() {
        super((Drawable) null, com.baidu.platform.comapi.walknavi.b_2.a()
                .B().a());
    }

    /**
     * The arrays are read by the same index, so y and sumCode must be at least as long as x; x
     * becomes the longitude and y the latitude.
     */
    public void a(Context context, int[] x, int[] y, int[] sumCode) {
        this.context = context;
        Bundle b = new Bundle();
        removeAll();
        for (int i = 0; i < x.length; i++) {
            // The one Bundle is reused across points, and every key is rewritten before each
            // marker is built.
            b.putDouble("x", x[i]);
            b.putDouble("y", y[i]);
            // A code at or past the enum's constant count adds no marker.
            if (sumCode[i] < RouteGuideKind.values().length) {
                int[] ints = c_2.a(RouteGuideKind.values()[sumCode[i]]);
                b.putInt("upResId", ints[0]);
                b.putInt("downResId", ints[1]);
                a(context, b);
            }
        }
    }

    public void a(Context context, Bundle b) {
        final double lng = b.getDouble("x");
        final double lat = b.getDouble("y");
        final int upResId = b.getInt("upResId");
        final int downResId = b.getInt("downResId");
        final LatLng latLng = new LatLng(lat, lng);
        MarkerOptions otMarker = new MarkerOptions();
        // A null icon means rendering failed, and that point is left off the overlay.
        BitmapDescriptor markerIcon = a(context, upResId,downResId);
        if (markerIcon != null) {
            otMarker.icon(markerIcon);
            otMarker.position(latLng);
            addItem(otMarker);
        }
    }

    /**
     * Measuring with UNSPECIFIED specs gives the view its natural size, and layout then applies
     * that size; without both the view has no size and the drawing cache has nothing to capture.
     * The context must be an Activity, and any exception is printed and null returned.
     */
    private BitmapDescriptor a(Context context, int upResId, int downResId) {
        BitmapDescriptor descriptor = null;
        try {
            markerView = ((Activity) context)
                    .getLayoutInflater().inflate(
                            com.obtenia.povertyreliefjob.R.mipmap.contact_service,
                            null);
            upImage = markerView
                    .findViewById(com.obtenia.povertyreliefjob.R.id.iv_contact_up);
            upImage.setImageResource(upResId);
            downImage = markerView
                    .findViewById(com.obtenia.povertyreliefjob.R.id.iv_contact_down);
            downImage.setImageResource(downResId);
            //将marker所在的View转换为bitmap
            markerView.setDrawingCacheEnabled(true);
            markerView.measure(
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED));
            markerView.layout(0, 0, markerView.getMeasuredWidth(),
                    markerView.getMeasuredHeight());
            markerView.buildDrawingCache();
            descriptor = BitmapDescriptorFactory
                    .fromBitmap(markerView.getDrawingCache());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return descriptor;
    }

    private Context context;

    private View markerView;

    private ImageView upImage;

    private ImageView downImage;

    /**
     * The JVM initializes this class once, on first access to INSTANCE, so the overlay is created
     * lazily.
     */
    private static class Holder {
        static final a_2 INSTANCE = new a_2();
    }

}
