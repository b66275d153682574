// Stand-in for the JPush Android SDK's JPushInterface: a push service that records its state and delivers nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean initialized;
    private static boolean stopped;

    /**
     * The stand-in writes no log either way.
     */
    public static void setDebugMode(boolean enable) {
    }

    public static void init(Context context) {
        initialized = true;
        stopped = false;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    /**
     * True until init is called, and again after stopPush.
     */
    public static boolean isPushStopped(Context context) {
        return !initialized || stopped;
    }
}
