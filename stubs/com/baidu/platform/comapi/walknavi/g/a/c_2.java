// Stand-in for the Baidu walk-navigation guide-icon table: maps a RouteGuideKind to its up/down icon resources.
package com.baidu.platform.comapi.walknavi.g.a;

import com.baidu.mapapi.bikenavi.model.RouteGuideKind;

public class c_2 {
    /**
     * Returns {upResId, downResId}; the stand-in uses the framework's arrows, and none for NONE.
     */
    public static int[] a(RouteGuideKind kind) {
        if (kind == null || kind == RouteGuideKind.NONE) {
            return new int[]{0, 0};
        }
        return new int[]{android.R.drawable.arrow_up_float, android.R.drawable.arrow_down_float};
    }
}
