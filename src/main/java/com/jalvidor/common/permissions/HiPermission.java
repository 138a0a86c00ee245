/*
 * Runs one runtime-permission round: create, setPermissions, then checkMutiPermission with a
 * callback. Every outcome is reported with the permission's index in the caller's list. The index
 * is carried from the check, through the RequestFragment's fields, to the result handler. The
 * fragment lives only until the answer arrives and removes itself before reporting.
 */
package com.jalvidor.common.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.velmelin.baselib.runtimepermission.PermissionsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the user for a list of runtime permissions at once. Those already held are not asked again;
 * with all held, {@link PermissionCallback#onFinish()} comes at once. Otherwise the request goes
 * out through a headless fragment of the activity, which gets the answers: per permission
 * onGuarantee or onDeny, then onFinish when all are held or onClose when any was refused.
 */
public class HiPermission {
    private static final String FRAGMENT_TAG = "HiPermission";

    private final Context context;
    private List<PermissionItem> permissions = new ArrayList<>();

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission setPermissions(List<PermissionItem> permissions) {
        // A null list becomes empty, and checkMutiPermission then reports onFinish at once.
        this.permissions = permissions != null ? permissions : new ArrayList<PermissionItem>();
        return this;
    }

    public static boolean checkPermission(Context context, String permission) {
        return PermissionsManager.getInstance().hasPermission(context, permission);
    }

    public void checkMutiPermission(PermissionCallback callback) {
        ArrayList<String> missing = new ArrayList<>();
        // Holds each missing permission's index in the caller's list: with [CAMERA, LOCATION,
        // STORAGE] and only CAMERA held, missing is [LOCATION, STORAGE] and positions is [1, 2].
        ArrayList<Integer> positions = new ArrayList<>();
        for (int i = 0; i < permissions.size(); i++) {
            String permission = permissions.get(i).getPermission();
            if (!checkPermission(context, permission)) {
                missing.add(permission);
                positions.add(i);
            }
        }
        if (missing.isEmpty()) {
            callback.onFinish();
            return;
        }
        Activity activity = findActivity(context);
        // The request needs a FragmentActivity whose manager can still take a transaction; an
        // application context (findActivity gives null, so instanceof fails), a plain Activity or
        // a finishing one ends here.
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()
                || ((FragmentActivity) activity).getSupportFragmentManager().isDestroyed()) {
            // Nothing to ask through: the missing permissions stay refused.
            for (int i = 0; i < missing.size(); i++) {
                callback.onDeny(missing.get(i), positions.get(i));
            }
            callback.onClose();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[missing.size()]);
        fragment.positions = positions;
        // Set as fields, not arguments, so they live only in this instance; a fragment the system
        // rebuilds has callback null, which onCreate checks.
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity turns up; a chain ending in a
        // non-wrapper gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Sends one permission request and hands the answers to the callback, then leaves.
     */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x48;

        String[] permissions;
        List<Integer> positions;
        PermissionCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated by the system after the request that made it was lost.
                remove();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            // Clearing the field before reporting makes any second delivery stop at the check
            // above, so each outcome is reported once.
            PermissionCallback callback = this.callback;
            this.callback = null;
            remove();
            // An interrupted request arrives with empty arrays; allGranted then starts false, the
            // loop runs zero times, and only onClose is called.
            boolean allGranted = grantResults.length > 0;
            for (int i = 0; i < permissions.length; i++) {
                // permissions here is the parameter, which shadows the field; indexOf searches the
                // field to find which entry of positions belongs to this name.
                int position = positions.get(indexOf(permissions[i]));
                if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    callback.onGuarantee(permissions[i], position);
                } else {
                    allGranted = false;
                    callback.onDeny(permissions[i], position);
                }
            }
            if (allGranted) {
                callback.onFinish();
            } else {
                callback.onClose();
            }
        }

        private int indexOf(String permission) {
            for (int i = 0; i < this.permissions.length; i++) {
                if (this.permissions[i].equals(permission)) {
                    return i;
                }
            }
            // An absent name gives 0, so it would be reported with the first missing permission's
            // position.
            return 0;
        }

        private void remove() {
            FragmentManager manager = getFragmentManager();
            if (manager != null && !manager.isDestroyed()) {
                // commitAllowingStateLoss lets the removal go through even after the activity has
                // saved its state, where commit would throw.
                manager.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
