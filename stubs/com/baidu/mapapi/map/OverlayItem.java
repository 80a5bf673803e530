// Stand-in for the Baidu Map SDK 2.x marker data (com.baidu.mapapi.map.OverlayItem): a point with
// a title; the stand-in keeps only the title.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class OverlayItem {

    private final String title;

    public OverlayItem(GeoPoint point, String title, String snippet) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
