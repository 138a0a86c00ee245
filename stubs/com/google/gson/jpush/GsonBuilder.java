// Stand-in for the Gson copy the JMessage SDK ships (not served here): called members only.
package com.google.gson.jpush;

public final class GsonBuilder {
    private boolean exposedOnly;

    public GsonBuilder excludeFieldsWithoutExposeAnnotation() {
        exposedOnly = true;
        return this;
    }

    public Gson create() {
        return new Gson(exposedOnly);
    }
}
