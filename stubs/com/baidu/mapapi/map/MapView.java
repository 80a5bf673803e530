// Stand-in for the Baidu Map SDK 2.x map view (com.baidu.mapapi.map.MapView). It draws no map and
// loads no tiles: it keeps the centre, zoom, overlays and paused state that the app sets, and saves
// and restores the centre and zoom, so tests can see what the app did.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {

    GeoPoint center = new GeoPoint(39915000, 116404000);
    float zoom = 12;
    private final ArrayList<Overlay> overlays = new ArrayList<Overlay>();
    private final MapController controller = new MapController(this);
    private boolean paused;

    public MapView(Context context) {
        super(context);
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    /** Draws the overlays again after they changed. */
    public void refresh() {
        invalidate();
    }

    public GeoPoint getMapCenter() {
        return center;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    /** Stand-in only: whether the map is paused, as the real one stops drawing. */
    public boolean isPaused() {
        return paused;
    }

    public void onSaveInstanceState(Bundle state) {
        state.putInt("centerLatitudeE6", center.getLatitudeE6());
        state.putInt("centerLongitudeE6", center.getLongitudeE6());
        state.putFloat("zoom", zoom);
    }

    public void onRestoreInstanceState(Bundle state) {
        center = new GeoPoint(state.getInt("centerLatitudeE6", center.getLatitudeE6()),
                state.getInt("centerLongitudeE6", center.getLongitudeE6()));
        zoom = state.getFloat("zoom", zoom);
    }
}
