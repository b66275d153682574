/*
 * Wraps one Baidu LocationClient, forwarding listeners, options and start/stop to it. It also
 * keeps city, coordinates and a fix object in plain fields, which change only through their
 * setters.
 */
package com.obtenia.povertyreliefjob.utils.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Holds the located city and position, and drives the location client whose fixes reach the
 * listeners added here.
 */
public class CacheManager {
    private final LocationClient client;
    /**
     * Stays empty until setCity is called; latitude and longitude likewise stay 0.0 until their
     * setters run.
     */
    private String city = "";
    private double latitude;
    private double longitude;
    private BDLocation location;

    public CacheManager(Context context) {
        client = new LocationClient(context);
    }

    /**
     * The listener is registered on the client itself, so fixes go straight to it; nothing here
     * copies a fix into the cached fields.
     */
    public void addLocationListener(BDLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void removeLocationListener(BDLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    public LocationClientOption getLocationOption() {
        return client.getLocOption();
    }

    public void setLocationOption(LocationClientOption option) {
        client.setLocOption(option);
    }

    public void startLocation() {
        client.start();
    }

    public void stop() {
        client.stop();
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Keeps the fix object only; city, latitude and longitude are not updated from it.
     */
    public void saveLocation(BDLocation location) {
        this.location = location;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
