/*
 * Declares the one operation a trace client offers: take a list of ABLatLng points and submit them
 * for trace correction.
 */
package com.velmelin.map.gaode.trace;

import com.velmelin.map.mapview.ABLatLng;

import java.util.List;

public interface ABTraceClient {
    void queryProcessedTrace(List<ABLatLng> list);
}
