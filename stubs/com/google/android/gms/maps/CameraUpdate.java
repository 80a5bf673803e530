// Stand-in for Google Maps Android API v2's camera move (com.google.android.gms.maps.CameraUpdate):
// here, the camera place it moves to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
