// Stand-in for the Baidu Map SDK (not served here): a plain class with only the members this project calls.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    boolean visible = true;
    int zIndex;

    /** The overlay these options describe, as the map adds it. */
    abstract Overlay create();
}
