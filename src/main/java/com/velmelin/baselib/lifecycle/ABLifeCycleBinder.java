/*
 * Single-method contract for binding an ABLifeCycle client to an implementer.
 */
package com.velmelin.baselib.lifecycle;

public interface ABLifeCycleBinder {
    void bindCline(ABLifeCycle client);

}
