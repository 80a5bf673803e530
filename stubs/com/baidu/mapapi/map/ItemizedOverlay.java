// Stand-in for the Baidu Map SDK 2.x marker layer (com.baidu.mapapi.map.ItemizedOverlay): the
// items drawn with one marker picture. This one keeps the items and draws nothing.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {

    private final ArrayList<Item> items = new ArrayList<Item>();

    public ItemizedOverlay(Drawable marker, MapView mapView) {
    }

    public void addItem(Item item) {
        items.add(item);
    }

    public ArrayList<Item> getAllItem() {
        return new ArrayList<Item>(items);
    }
}
