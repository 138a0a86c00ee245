/*
 * Describes a circle before it is added to a map. The setters return this, so calls can be
 * chained, and getReal gives the library's own options object to the code that draws the circle.
 */
package com.velmelin.map.mapview.overlay.circle;

import android.os.Bundle;

import com.velmelin.map.mapview.ABLatLng;
import com.velmelin.map.mapview.RealResult;
import com.velmelin.map.mapview.map.ABStroke;

public interface ABCircleResult extends RealResult{

    int getFillColor();

    int getRadius();

    ABLatLng getCenter();

    ABStroke getABStroke();

    ABCircleResult fillColor(int fillColor);

    ABCircleResult radius(int radius);

    ABCircleResult center(ABLatLng center);

    ABCircleResult ydStroke(ABStroke circle);

    ABCircleResult visible(boolean b);

    ABCircleResult zIndex(int zIndex);

    ABCircleResult extraInfo(Bundle bundle);

    Bundle getExtraInfo();

    boolean isVisible();

    int getZIndex();


}
