/*
 * Records one request's unsettled permissions: waitFor adds them, and onResult strikes them off
 * one at a time until a denial or the last settled permission ends the action.
 */
package com.velmelin.baselib.runtimepermission;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * What to do once a permission request is settled: onGranted() when every permission asked for
 * is held, or onDenied(permission) for the first one refused. Each action ends once, in one of
 * the two. A permission the app's manifest doesn't declare can never be granted by asking; it
 * doesn't hold the action back.
 */
public abstract class PermissionsResultAction {
    private final Set<String> waiting = new HashSet<String>();
    /**
     * Set before the callback runs, so any later onResult returns true at once and no callback
     * fires twice.
     */
    private boolean done;

    public abstract void onGranted();

    public abstract void onDenied(String permission);

    synchronized void waitFor(String[] permissions) {
        waiting.addAll(Arrays.asList(permissions));
    }

    /**
     * Takes the outcome for one permission; true once the action has ended.
     */
    synchronized boolean onResult(String permission, Permissions result) {
        if (done) {
            return true;
        }
        // Results for permissions this action never asked for change nothing.
        if (!waiting.contains(permission)) {
            return false;
        }
        // Any other state, NOT_FOUND included, settles the permission as if granted.
        if (result == Permissions.DENIED) {
            done = true;
            onDenied(permission);
            return true;
        }
        waiting.remove(permission);
        if (waiting.isEmpty()) {
            done = true;
            onGranted();
            return true;
        }
        return false;
    }
}
