/*
 * Provider interface whose getResult returns an object built for the map library that is currently
 * in use.
 */
package com.velmelin.map.mapview.overlay;

public interface ABContext<T> {
    public T getResult();
}
