/*
 * Decides, for each requested permission, whether it settles at once or must be asked of the user.
 * requestPermissionsIfNecessaryForResult registers the permissions with the action and reports
 * undeclared ones as NOT_FOUND and held ones as GRANTED. If any remain, it parks the action in
 * pending and asks the system for just those. notifyPermissionsChange later feeds every pending
 * action the answers and drops each one that ends. The instance methods are synchronized, so
 * pending and declared are only touched under the shared instance's lock.
 */
package com.velmelin.baselib.runtimepermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks and requests runtime permissions. Permissions already held (or not declared in the
 * manifest) settle the action at once; the rest are asked of the user, and the answers come back
 * through notifyPermissionsChange, which the activity's onRequestPermissionsResult must call.
 */
public class PermissionsManager {
    /**
     * Passed with every request; notifyPermissionsChange takes no code, so it handles whatever
     * results it is handed.
     */
    public static final int REQUEST_CODE = 0x7e01;

    private static PermissionsManager instance;

    /**
     * Actions with a request in flight; an action leaves only when one of its results ends it.
     */
    private final List<PermissionsResultAction> pending = new ArrayList<PermissionsResultAction>();
    /**
     * Permissions the app's package requests, read once on first use; null until then.
     */
    private List<String> declared;

    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    public synchronized boolean hasPermission(Context context, String permission) {
        // A null context counts as not granted.
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
                                                                    PermissionsResultAction action) {
        if (activity == null || permissions == null) {
            return;
        }
        List<String> toAsk = new ArrayList<String>();
        if (action != null) {
            // Registered before the loop, because onResult ignores permissions the action isn't
            // waiting for.
            action.waitFor(permissions);
        }
        for (String permission : permissions) {
            Permissions state;
            if (!isDeclared(activity, permission)) {
                state = Permissions.NOT_FOUND;
            } else if (hasPermission(activity, permission)) {
                state = Permissions.GRANTED;
            } else {
                toAsk.add(permission);
                continue;
            }
            // Only NOT_FOUND or GRANTED reach here, so true means the action has ended, as granted
            // or as already done, and nothing is asked.
            if (action != null && action.onResult(permission, state)) {
                return;
            }
        }
        if (toAsk.isEmpty()) {
            return;
        }
        if (action != null) {
            pending.add(action);
        }
        // E.g. CAMERA held and RECORD_AUDIO not: CAMERA settles above, only RECORD_AUDIO is asked,
        // and the action waits in pending for its answer.
        ActivityCompat.requestPermissions(activity, toAsk.toArray(new String[toAsk.size()]), REQUEST_CODE);
    }

    /**
     * Hands the user's answers to the waiting actions.
     */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] grantResults) {
        if (permissions == null || grantResults == null) {
            return;
        }
        int size = Math.min(permissions.length, grantResults.length);
        // Loops over a copy because removing from pending inside the loop would break the
        // iteration; size guards against arrays of different lengths.
        for (PermissionsResultAction action : new ArrayList<PermissionsResultAction>(pending)) {
            for (int i = 0; i < size; i++) {
                Permissions state = grantResults[i] == PackageManager.PERMISSION_GRANTED
                        ? Permissions.GRANTED : Permissions.DENIED;
                if (action.onResult(permissions[i], state)) {
                    pending.remove(action);
                    break;
                }
            }
        }
    }

    private boolean isDeclared(Context context, String permission) {
        if (declared == null) {
            declared = new ArrayList<String>();
            try {
                PackageInfo info = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
                if (info.requestedPermissions != null) {
                    declared.addAll(Arrays.asList(info.requestedPermissions));
                }
            } catch (PackageManager.NameNotFoundException e) {
                // On failure the list stays empty but cached, so every permission then reads as
                // NOT_FOUND.
                e.printStackTrace();
            }
        }
        return declared.contains(permission);
    }
}
