/*
 * Opens the system contact picker, first requesting READ_CONTACTS at runtime when it is not
 * already granted. The picker is started with request code 0, so the pick comes back through the
 * activity's onActivityResult.
 */
package com.jalvidor.user.viewmodel;

import android.Manifest;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.runtimepermission.PermissionsManager;
import com.velmelin.baselib.runtimepermission.PermissionsResultAction;
import com.jalvidor.user.view.activity.ContactsManActivity;

import java.util.ArrayList;
import java.util.List;

public class ContactsManVM extends AbstractViewModel<ContactsManActivity> {

    @Override
    public void onBindView(@NonNull ContactsManActivity view) {
        super.onBindView(view);


    }

    public void getPermission() {
        // Collects only the permissions still missing; here that is at most READ_CONTACTS, and an
        // empty list means it is already granted.
        List<String> needRequestPermissions = new ArrayList<String>();
        if (!PermissionsManager.getInstance().hasPermission(getView(), Manifest.permission.READ_CONTACTS)) {
            needRequestPermissions.add(Manifest.permission.READ_CONTACTS);
        }
        if (needRequestPermissions.size() > 0) {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getView(), needRequestPermissions.toArray(new String[needRequestPermissions.size()]), new PermissionsResultAction() {
                @Override
                public void onGranted() {


                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    // Request code 0 is what the activity's result handler receives for this pick.
                    getView().startActivityForResult(intent, 0);


                }

                @Override
                public void onDenied(String permission) {
                    // A denial asks again, unless the user chose never to be asked.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getView(), permission)) {
                        // Starts over with a fresh getPermission call, which re-checks whether the
                        // permission is held before asking again.
                        getPermission();
                    }
                }
            });
        } else {
            // The permission is already held, so the picker opens at once with the same request
            // code 0.
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            getView().startActivityForResult(intent, 0);

        }
    }

}
