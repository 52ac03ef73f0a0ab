// Stand-in for the Baidu map SDK's overlay description (markers are the only overlay here).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
