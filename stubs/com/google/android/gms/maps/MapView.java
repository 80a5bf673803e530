// Stand-in for Google Maps Android API v2's map view (com.google.android.gms.maps.MapView), whose
// owner passes on its activity's lifecycle. It draws nothing; getMap gives the stand-in map that
// keeps what the app did.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final GoogleMap map = new GoogleMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Never null here, unlike the real getMap.
     */
    public final GoogleMap getMap() {
        return map;
    }

    public final void onCreate(Bundle savedInstanceState) {
    }

    public final void onResume() {
    }

    public final void onPause() {
    }

    public final void onDestroy() {
    }

    public final void onSaveInstanceState(Bundle outState) {
    }
}
