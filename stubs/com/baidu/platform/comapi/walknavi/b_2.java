// Stand-in for the Baidu walk-navigation engine singleton: holds the MapView its overlays draw on (set by the host).
package com.baidu.platform.comapi.walknavi;

import com.baidu.mapapi.map.MapView;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();
    private final MapHolder mapHolder = new MapHolder();

    public static b_2 a() {
        return INSTANCE;
    }

    public MapHolder B() {
        return mapHolder;
    }

    /**
     * The engine's map part; its MapView is null until the host sets one.
     */
    public static class MapHolder {
        private MapView mapView;

        public MapView a() {
            return mapView;
        }

        public void setMapView(MapView mapView) {
            this.mapView = mapView;
        }
    }
}
