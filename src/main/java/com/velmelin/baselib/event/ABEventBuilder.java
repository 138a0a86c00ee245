/*
 * Fluent builder that gathers an ABEvent's what code, two int arguments and an object payload;
 * each setter returns the builder so calls chain before create.
 */
package com.velmelin.baselib.event;

public class ABEventBuilder {
    private int what;
    private int arg1;
    private int arg2;
    private Object obj;

    public ABEventBuilder what(int what) {
        this.what = what;
        return this;
    }

    public ABEventBuilder arg1(int arg1) {
        this.arg1 = arg1;
        return this;
    }

    public ABEventBuilder arg2(int arg2) {
        this.arg2 = arg2;
        return this;
    }

    public ABEventBuilder obj(Object obj) {
        this.obj = obj;
        return this;
    }

    /**
     * Fields never set stay 0 or null, and each call builds a fresh ABEvent from the current
     * values.
     */
    public ABEvent create() {
        return new ABEvent(what, arg1, arg2, obj);
    }

}
