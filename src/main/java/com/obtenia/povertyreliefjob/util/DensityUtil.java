package com.obtenia.povertyreliefjob.util;

import android.content.Context;

public class DensityUtil {

    /**
     * dp to pixels for the screen's density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
