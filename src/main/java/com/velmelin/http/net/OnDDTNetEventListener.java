/*
 * Raw-typed listener base: subclasses write only the success handler, and every failure reports
 * true.
 */
package com.velmelin.http.net;

import com.velmelin.http.ABNetEvent;

/**
 * 实现部分
 *
 */
public abstract class OnDDTNetEventListener implements OnABNetEventListener {

    @Override
    public boolean netRequestFail(ABNetEvent event) {
        return true;
    }

    @Override
    public abstract void netRequestSuccess(ABNetEvent event);
}
