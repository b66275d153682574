// Stand-in for the UMeng common SDK's UMConfigure: the analytics stand-in collects nothing, so init has no work.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
