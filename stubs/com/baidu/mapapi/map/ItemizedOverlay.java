// Stand-in for the Baidu map SDK's ItemizedOverlay: keeps the markers an overlay puts on its MapView.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay {
    // The default marker drawable is not kept: every item the app adds carries its own icon.
    private final MapView mapView;
    private final List<MarkerOptions> items = new ArrayList<>();

    public ItemizedOverlay(Drawable defaultMarker, MapView mapView) {
        this.mapView = mapView;
    }

    public void addItem(MarkerOptions item) {
        items.add(item);
        refreshMap();
    }

    public void removeAll() {
        items.clear();
        refreshMap();
    }

    public List<MarkerOptions> getAllItem() {
        return new ArrayList<>(items);
    }

    public MapView getMapView() {
        return mapView;
    }

    private void refreshMap() {
        if (mapView != null) {
            mapView.invalidate();
        }
    }
}
