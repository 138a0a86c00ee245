/*
 * Holds activities in one shared stack reached through getAppManager. Every finish method removes
 * its activity from the stack before finishing it, and the bulk methods work on a copy.
 */
package com.velmelin.baselib;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The stack of the app's open activities (BaseLibActivity adds each one on create and removes it on
 * destroy); the top of the stack is the current activity.
 */
public class ActivityManager {
    private static final ActivityManager instance = new ActivityManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityManager() {
    }

    public static ActivityManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The activity last added, or null when none is open.
     */
    public Activity currentActivity() {
        // lastElement throws on an empty stack, hence the isEmpty check.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * Finishes the current activity.
     */
    public void finishActivity() {
        finishActivity(currentActivity());
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // An activity that is already finishing is only removed, not finished twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity of that class.
     */
    public void finishActivity(Class<?> cls) {
        // Iterates a copy because finishActivity removes entries from activityStack during the
        // loop. Only the exact class matches, so subclasses stay open.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public boolean isHaveActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            finishActivity(activity);
        }
        // Clears anything left over, although each finishActivity call has already removed its own
        // entry.
        activityStack.clear();
    }

    /**
     * Leaves the app: finishes every activity and ends the process.
     */
    public void AppExit(Context context) {
        finishAllActivity();
        // The process ends right after the finish calls are issued.
        Process.killProcess(Process.myPid());
    }
}
