// Stand-in for the Baidu walk-navigation platform logger.
package com.baidu.platform.comapi.wnplatform.c;

import android.util.Log;

public class a_2 {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
