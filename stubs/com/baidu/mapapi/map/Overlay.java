// Stand-in for the Baidu Map SDK 2.x overlay base class (com.baidu.mapapi.map.Overlay): what a
// map view's overlay list holds.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
