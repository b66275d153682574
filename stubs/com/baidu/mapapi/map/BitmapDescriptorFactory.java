// Stand-in for the Baidu map SDK's BitmapDescriptorFactory: wraps a copy of a bitmap as a marker icon.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
    /**
     * Returns null for a null bitmap; otherwise copies it, since callers may recycle a drawing cache.
     */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return new BitmapDescriptor(bitmap.copy(Bitmap.Config.ARGB_8888, false));
    }
}
