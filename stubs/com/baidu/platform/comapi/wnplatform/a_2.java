// Stand-in for the Baidu walk-navigation platform singleton: holds the navigation mode (2 = numbered waypoints).
package com.baidu.platform.comapi.wnplatform;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private int mode;

    public static a_2 a() {
        return INSTANCE;
    }

    public int c() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
