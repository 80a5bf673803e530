// Stand-in for the Baidu Map SDK 2.x camera control (com.baidu.mapapi.map.MapController): moves
// the centre and zoom of its map view.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {

    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void setCenter(GeoPoint point) {
        mapView.center = point;
    }

    public void setZoom(float zoom) {
        mapView.zoom = zoom;
    }
}
