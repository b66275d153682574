/*
 * Keeps login and user settings in PrefsManager under fixed keys through a single enum instance.
 * Alongside these it has helpers that open the app's system settings page, load the bundled city
 * list, measure the distance between coordinates and check for installed packages. Some accessors
 * are static and some need INSTANCE, but every getter and setter goes through the same
 * PrefsManager store.
 */
package com.obtenia.povertyreliefjob.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.baidu.mapapi.model.LatLng;
import com.obtenia.povertyreliefjob.util.AssetUtil;
import com.obtenia.povertyreliefjob.util.JsonUtil;
import com.obtenia.povertyreliefjob.util.PrefsManager;
import com.obtenia.povertyreliefjob.entity.CityEntity;

import java.util.ArrayList;
import java.util.List;

public enum AppPrefs {

    INSTANCE;

    public void setFirstLaunch(boolean flag) {
        PrefsManager.getInstance().put("first_info", flag);
    }

    /**
     * Reads false when the key was never written, so a fresh install reports not first launch
     * unless setFirstLaunch ran.
     */
    public boolean isFirstLaunch() {
        return (Boolean) PrefsManager.getInstance().get("first_info", false);
    }

    public void setLoginToken(String token) {
        PrefsManager.getInstance().putString("login_token", token);
    }

    public String getLoginToken() {
        return PrefsManager.getInstance().getString("login_token", "");
    }

    public void setUserId(Integer userId) {
        PrefsManager.getInstance().put("user_id", userId);
    }

    /**
     * Returns 0 when no id is stored, the same value clearUserData writes back.
     */
    public Integer getUserId() {
        return (Integer) PrefsManager.getInstance().get("user_id", 0);
    }

    public static String getHomeCityName() {
        return PrefsManager.getInstance().getString("home_show_city_name", "");
    }

    public static void setHomeCityName(String cityName) {
        PrefsManager.getInstance().putString("home_show_city_name", cityName);
    }

    public static String getPhone() {
        return PrefsManager.getInstance().getString("phone", "");
    }

    public static void setPhone(String phone) {
        PrefsManager.getInstance().putString("phone", phone);
    }

    public static void setHistorySearch(List<String> historySearch) {
        PrefsManager.getInstance().putList("history_search", historySearch);
    }

    public static List<String> getHistorySearch() {
        return PrefsManager.getInstance().getList("history_search");
    }

    /**
     * Logs the user out locally by resetting the token, id, search history and phone; other keys,
     * such as the first-launch flag and home city, are kept.
     */
    public void clearUserData() {
        setLoginToken(null);
        setUserId(0);
        setHistorySearch(new ArrayList());
        setPhone("");
    }

    /**
     * 跳转到系统设置页面
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and above open the app's details screen through a package: URI, while API 8 and
        // below launch the settings component directly with the package name as an extra, so the
        // two branches cover every level. The new-task flag lets a non-Activity context start it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(),
                    null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName",
                    context.getPackageName());
        }
        context.startActivity(intent);
    }

    public CityEntity loadCityList(Context context) {
        CityEntity city = JsonUtil.fromJson(AssetUtil.readAsset(context, "address.txt"),
                CityEntity.class);
        return city;
    }

    /**
     * a,b两点之间的距离
     *
     * @return km
     */
    public double distanceKm(LatLng a, LatLng b) {
        // 地球的半径
        double R = 6371; // km

        double alat, alng, blat, blng;
        // Converts degrees to radians for the trigonometric calls.
        alat = a.latitude * (Math.PI / 180);
        blat = b.latitude * (Math.PI / 180);
        alng = a.longitude * (Math.PI / 180);
        blng = b.longitude * (Math.PI / 180);

        double d;
        // Identical points return 0 directly. For points a hair apart, rounding can push the cosine
        // sum just above 1, so it is capped at 1 before acos, which would return NaN past it.
        if (alat == blat && alng == blng) {
            d = 0;
        } else {
            // Spherical law of cosines: this sum is the cosine of the central angle, acos turns it
            // into radians, and R scales that to km. For example, two points on the equator one
            // degree of longitude apart give acos(cos 1°) ≈ 0.01745 rad, times 6371 ≈ 111.2 km.
            d = Math.sin(alat) * Math.sin(blat) + Math.cos(alat)
                    * Math.cos(blat) * Math.cos(blng - alng);
            d = Math.acos(Math.min(d, 1));
            d = d * R;
        }
        return d;
    }

    /**
     * 判断某个应用程序是不是已经安装了
     *
     * @param packageName 包名
     * @return 是否已经安装
     */
    public boolean isPackageInstalled(Context context, String packageName) {
        // 获取packagemanager
        PackageManager pm = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        // Scans every installed package's name in turn; flag 0 asks for no extra package details,
        // and a null list reads as not installed.
        if (packageInfos != null) {
            for (PackageInfo packageInfo : packageInfos) {
                if (packageInfo.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }


}
