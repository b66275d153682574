// Stand-in for the Baidu location SDK's LocationClient: a device location service that reports one fix
// built from the string resources stub_location_city/lat/lng/type (type 61 = GPS fix; 62/63/167 = failure).
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        // The option is stored but never read, whereas the real client uses it for settings such
        // as the scan interval and whether an address (city) is returned.
        this.option = option;
    }

    /**
     * Starts the service; the fix reaches the listeners at once, on the caller's thread.
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        BDLocation location = readFix();
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }

    public void stop() {
        started = false;
    }

    private BDLocation readFix() {
        BDLocation location = new BDLocation();
        // Unlike the real client, this one does not locate the device: the fix comes from string
        // resources, an unparsable type becomes 167 and an unparsable coordinate becomes 0.
        int type = parseInt(setting("stub_location_type", "61"), BDLocation.TypeServerError);
        location.setLocType(type);
        if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation) {
            location.setCity(setting("stub_location_city", "杭州市"));
            location.setLatitude(parseDouble(setting("stub_location_lat", "30.27415")));
            location.setLongitude(parseDouble(setting("stub_location_lng", "120.15515")));
        }
        return location;
    }

    private String setting(String name, String defaultValue) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? defaultValue : context.getString(id);
    }

    private static int parseInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private static double parseDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
