/*
 * A plain holder with public, mutable fields; the empty constructor leaves what, arg1 and arg2 at
 * 0 and obj null, and whatEquals compares only what.
 */
package com.velmelin.baselib.event;

/**
 * An app-wide message posted through ABEventBusManager: what says which, arg1/arg2/obj carry data.
 */
public class ABEvent {
    public int what;
    public int arg1;
    public int arg2;
    public Object obj;

    public ABEvent() {
    }

    public ABEvent(int what, int arg1, int arg2, Object obj) {
        this.what = what;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.obj = obj;
    }

    public boolean whatEquals(int what) {
        return this.what == what;
    }
}
