package com.obtenia.povertyreliefjob.util.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Converts Baidu (BD-09) coordinates to the GCJ-02 ones that Gaode (Amap) uses.
 */
public class CoordinateConverter {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static LatLng convert(LatLng bd) {
        double x = bd.longitude - 0.0065;
        double y = bd.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }
}
