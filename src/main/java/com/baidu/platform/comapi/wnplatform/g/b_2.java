/*
 * Shows numbered waypoint markers as a single shared map overlay. The array method replaces all
 * items and passes each point with its index in a Bundle to the marker builder. The builder's
 * private renderer inflates a layout, sets its label and snapshots it into a bitmap icon.
 */
package com.baidu.platform.comapi.wnplatform.g;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

public class b_2 extends ItemizedOverlay {

    public static b_2 b() {
        return Holder.INSTANCE;
    }

    private b_2() {
        super((Drawable) null, com.baidu.platform.comapi.walknavi.b_2.a()
                .B().a());
    }

    /**
     * The arrays are read by the same index, so y and sumCode must be at least as long as x;
     * unlike the guidance overlay, every code is accepted here.
     */
    public void a(Context context, int[] x, int[] y, int[] sumCode) {
        this.context = context;
        Bundle b = new Bundle();
        removeAll();
        for (int i = 0; i < x.length; i++) {
            b.putDouble("x", x[i]);
            b.putDouble("y", y[i]);
            b.putInt("index", sumCode[i]);
            a(context, b);
        }
    }

    private void a(Context context, Bundle b) {
        final double lng = b.getDouble("x");
        final double lat = b.getDouble("y");
        final int index = b.getInt("index");
        com.baidu.platform.comapi.wnplatform.c.a_2.a("tag", "addItem:" + "lng:" + lng
                + "lat:" + lat + "index:" + index);
        final LatLng latLng = new LatLng(lat, lng);
        MarkerOptions otMarker = new MarkerOptions();
        // A null icon means rendering failed, and that point is left off the overlay.
        BitmapDescriptor markerIcon = a(context, index);
        if (markerIcon != null) {
            otMarker.icon(markerIcon);
            otMarker.position(latLng);
            addItem(otMarker);
        }
    }

    private BitmapDescriptor a(Context context, int index) {
        BitmapDescriptor descriptor = null;
        try {
            markerView = ((Activity) context)
                    .getLayoutInflater().inflate(
                            com.obtenia.povertyreliefjob.R.mipmap.complete_post, null);
            labelText = markerView
                    .findViewById(com.obtenia.povertyreliefjob.R.id.tv_complete);
            iconImage = markerView
                    .findViewById(com.obtenia.povertyreliefjob.R.id.iv_complete);
            // When the value returned here is 2 the label shows the code as a number, so 3 becomes
            // "3"; otherwise every marker gets the same fixed character.
            if (com.baidu.platform.comapi.wnplatform.a_2.a()
                    .c() == 2) {
                labelText.setText(index + "");
            } else {
                labelText.setText("途");
            }

            // 将marker所在的View转换为bitmap
            markerView.setDrawingCacheEnabled(true);
            // UNSPECIFIED specs let the view take its natural size, and layout applies it, so the
            // drawing cache has pixels to capture. The context must be an Activity, and any
            // exception is printed and null returned.
            markerView.measure(
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED));
            markerView.layout(0, 0, markerView.getMeasuredWidth(),
                    markerView.getMeasuredHeight());
            markerView.buildDrawingCache();
            descriptor = BitmapDescriptorFactory.fromBitmap(markerView
                    .getDrawingCache());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return descriptor;
    }

    private Context context;

    /**
     * Overwritten on every render, along with the label and icon fields, so it only reflects the
     * most recent marker.
     */
    private View markerView;

    private ImageView iconImage;

    private TextView labelText;

    /**
     * Initialized once by the JVM on first access to INSTANCE, so creation is lazy.
     */
    private static class Holder {
        static final b_2 INSTANCE = new b_2();
    }

}
