// Stand-in for the Baidu map SDK's camera change: the state to move to.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    public final MapStatus mapStatus;

    MapStatusUpdate(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
    }
}
