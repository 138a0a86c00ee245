/*
 * Lets a map-neutral type hand back the SDK object for the map type in Strategy; callers cast the
 * Object to the SDK class they expect.
 */
package com.velmelin.map.mapview;

/**
 * 实现的时候，要考虑GAODE_MAP
 *
 */

public interface RealResult {
    Object getReal();
}
