// Stand-in for Google Maps Android API v2's marker description
// (com.google.android.gms.maps.model.MarkerOptions).
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    LatLng position;
    String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        // Not kept: the stand-in shows no info windows.
        return this;
    }
}
