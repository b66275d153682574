/*
 * Starts the crash screen, push, analytics and map SDKs in onCreate, then connects a location
 * listener to a shared CacheManager that stores the latest city and coordinates. Activities
 * register in a static stack so that exitApp can finish them all at once. confirmExit implements
 * press-twice-to-quit, keeping its two-second window in a static flag. The static instance and
 * cacheManager stay null until onCreate has run.
 */
package com.obtenia.povertyreliefjob.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.SDKInitializer;
import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.util.ToastUtils;
import com.obtenia.povertyreliefjob.utils.location.CacheManager;
import com.umeng.commonsdk.UMConfigure;

import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

public class App extends Application {
    private static App instance;
    public static CacheManager cacheManager;
    /**
     * True for 2000 ms after a first press; the timer thread writes it and the caller's thread
     * reads it.
     */
    private static Boolean exitPending = false;
    private static Stack<Activity> activityStack = new Stack<>();

    //定位信息
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null report carries nothing to store, so the city and position stay as they were.
            if (location == null) {
                return;
            }
            String city = "";
            // A fix without an address gives no city, which is stored as "" like a server error.
            if (location.getLocType() != BDLocation.TypeServerError && location.getCity() != null) {
                city = location.getCity();
            }
            // A server error or a network or criteria exception counts as failure and replaces any
            // city read above.
            if (location.getLocType() == BDLocation.TypeServerError) {
                city = "定位失败";
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                city = "定位失败";
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                city = "定位失败";
            }
            //定位失败时默认使用杭州市
            if (city.equals("定位失败")) {
                cacheManager.setCity("杭州市");
            } else {
                cacheManager.setCity(city);
            }
            // The whole fix and its latitude and longitude are stored even when the city fell back
            // to the default.
            cacheManager.saveLocation(location);
            cacheManager.setLatitude(location.getLatitude());
            cacheManager.setLongitude(location.getLongitude());
        }
    };

    public static App getInstance() {
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CustomActivityOnCrash.install(this);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        SDKInitializer.initialize(getApplicationContext());
        // Runs last, so cacheManager exists only after the SDK calls above. exitApp checks it for
        // null because it is unset until here.
        initLocation();
    }

    private void initLocation() {
        cacheManager = new CacheManager(getApplicationContext());
        cacheManager.addLocationListener(locationListener);
        cacheManager.setLocationOption(cacheManager.getLocationOption());
    }

    public BDLocationListener getLocationListener() {
        return locationListener;
    }

    //2秒内再次调用时退出应用
    public boolean confirmExit(Activity activity) {
        // Returns true only when this call exits the app. Example: a first press at 0 s shows the
        // toast and returns false. A second press at 1.5 s finds exitPending set, calls exitApp
        // and returns true. A press at 2.5 s finds the flag cleared and starts over.
        boolean result = true;
        if (exitPending) {
            exitApp(activity);
        } else {
            exitPending = true;
            ToastUtils.showToast(activity, getString(R.string.toast_info_press_again_to_quit));
            // Each first press gets a new Timer, which runs its one delayed task on its own
            // thread.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                    // Ends the timer's thread once its one task has run.
                    timer.cancel();
                }
            }, 2000);
            result = false;
        }
        return result;
    }

    public void exitApp(Context activity) {
        try {
            finishAllActivities();
            // Listener removal, location stop and push stop are skipped when initLocation never
            // created the manager. Any exception from these calls is printed and swallowed.
            if (cacheManager != null) {
                cacheManager.removeLocationListener(locationListener);
                cacheManager.stop();
                JPushInterface.stopPush(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void finishAllActivities() {
        // The stack is cleared only after every finish call, so the loop walks the full list.
        for (int i = 0; i < activityStack.size(); i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    public void addActivity(Activity activity) {
        if(activity!=null) {
            // The check uses equals, so adding the same activity twice keeps one entry.
            if(!activityStack.contains(activity)) {
                activityStack.add(activity);
            }
        }
    }

    public void removeActivity(Activity a){
        if(a!=null){
            // The activity is finished even if it was never in the stack.
            activityStack.remove(a);
            a.finish();
        }
    }
}
