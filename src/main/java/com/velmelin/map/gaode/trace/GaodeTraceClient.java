/*
 * Sends a list of raw points to the AMap LBSTraceClient for correction and draws the result on a
 * TraceOverlay attached to the map. queryProcessedTrace converts the points to TraceLocation
 * objects, frames the camera on them, and starts the query with this object as listener. The three
 * callbacks then update that same overlay and ignore any result whose line id is not requestId.
 */
package com.velmelin.map.gaode.trace;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.LBSTraceClient;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;
import com.amap.api.trace.TraceOverlay;
import com.velmelin.map.gaode.map.MyGaodeMap;
import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.map.ABMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GaodeTraceClient implements TraceListener, ABTraceClient {
    /**
     * This fixed id is sent with every query and compared in every callback, so two overlapping
     * queries from one instance cannot be told apart.
     */
    int requestId = 100;
    TraceOverlay overlay;
    LBSTraceClient traceClient;


    public GaodeTraceClient(Context context, ABMap map) {
        // The map must be a MyGaodeMap, or this cast throws ClassCastException.
        overlay = new TraceOverlay(((MyGaodeMap) map).getAMap());
        traceClient = new LBSTraceClient(context);
    }

    public List<LatLng> traceLocationToMap(List<TraceLocation> locationList) {
        List<LatLng> list = new ArrayList<>();
        Iterator<TraceLocation> iterator = locationList.iterator();

        while (iterator.hasNext()) {
            TraceLocation point = iterator.next();
            list.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }

        return list;
    }

    /**
     * 轨迹纠偏
     * queryProcessedTrace
     */
    @Override
    public void queryProcessedTrace(List<ABLatLng> points) {
        // A null list does nothing, but an empty list still goes through both calls below.
        if (null != points) {
            List<TraceLocation> tooList = new ArrayList<>();
            for (ABLatLng point:points){
                TraceLocation traceLocation = new TraceLocation();
                traceLocation.setLatitude(point.latitude);
                traceLocation.setLongitude(point.longitude);
                tooList.add(traceLocation);
            }
            // The camera is framed on the uncorrected points, before any corrected segment
            // arrives.
            overlay.setProperCamera(traceLocationToMap(tooList));
            traceClient.queryProcessedTrace(requestId, tooList, 1, this);
        }
    }

    /**
     * 请求失败
     * onRequestFailed
     */
    @Override
    public void onRequestFailed(int lineId, String errorInfo) {
        if (lineId == requestId) {
            overlay.setTraceStatus(3);
        }
    }

    /**
     * 绑定polyline
     * onTraceProcessing
     */
    @Override
    public void onTraceProcessing(int lineId, int index, List<LatLng> segments) {
        if (segments != null && lineId == requestId) {
            overlay.setTraceStatus(1);
            overlay.add(segments);
        }
    }


    /**
     * 绘制纠偏轨迹结束的回调
     * onFinished
     */
    @Override
    public void onFinished(int lineId, List<LatLng> linePoints, int distance, int waitingTime) {
        if (lineId == requestId) {
            overlay.setTraceStatus(2);
            overlay.setDistance(distance);
            overlay.setWaitTime(waitingTime);
        }
    }
}
