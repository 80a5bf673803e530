// Stand-in for Google Maps Android API v2's camera place
// (com.google.android.gms.maps.model.CameraPosition): where the map looks and how close.
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
