/*
 * Drives the first driver-adding step. A contact can be picked through the system contact picker
 * once READ_CONTACTS is held, and a phone number is looked up on the server to decide which screen
 * comes next. A lookup has three outcomes: with no driver found, step 2 opens for a new driver and
 * this screen closes. A found driver with sub type 0 opens step 2 for a result while this screen
 * stays. Any other found driver opens his detail and this screen closes.
 */
package com.jalvidor.user.viewmodel;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import com.velmelin.baselib.event.ABNET_STATUS;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.runtimepermission.PermissionsManager;
import com.velmelin.baselib.runtimepermission.PermissionsResultAction;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.UserFindBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GAddUMDriver1Activity;
import com.jalvidor.user.view.activity.GAddUMDriver2Activity;
import com.jalvidor.user.view.activity.GDriverDetailActivity;

/**
 * First step of adding a familiar driver: picks a contact or searches by phone, then opens the next
 * screen according to the result (as GAddUMAgent1VM does for agents).
 */
public class GAddUMDriver1VM extends AbstractViewModel<GAddUMDriver1Activity> {

    /**
     * Stays 0 when no arguments were given.
     */
    int driverAddType;

    @Override
    public void onCreate(@Nullable Bundle bundleExtra, @Nullable Bundle savedInstanceState) {
        super.onCreate(bundleExtra, savedInstanceState);
        if (bundleExtra != null) {
            // Forwarded to the driver detail screen, which tells by it where it was opened from.
            driverAddType = bundleExtra.getInt(GDriverDetailActivity.FLAG_ADD);
        }
    }

    /**
     * Opens the contact picker (request code 0), asking for the contacts permission first.
     */
    public void getPermission() {
        // With the permission already held, the picker opens directly.
        if (!PermissionsManager.getInstance().hasPermission(getView(), Manifest.permission.READ_CONTACTS)) {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getView(),
                    new String[]{Manifest.permission.READ_CONTACTS}, new PermissionsResultAction() {
                        @Override
                        public void onGranted() {
                            pickContact();
                        }

                        @Override
                        public void onDenied(String permission) {
                            // After a denial the request repeats only while the system would still
                            // show a rationale. Once the user has chosen never to be asked again,
                            // nothing happens and the picker does not open.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(getView(), permission)) {
                                getPermission();
                            }
                        }
                    });
        } else {
            pickContact();
        }
    }

    private void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // The picked contact comes back to the activity's onActivityResult with request code 0.
        getView().startActivityForResult(intent, 0);
    }

    /**
     * A driver already bound (sub type other than 0) opens his detail; a driver without a binding
     * goes on to step 2 for a result with his uid; a phone with no driver goes on to step 2 to
     * create one.
     */
    public void findUser(final String phone, String keyWord) {
        Net.get().findUser(phone, keyWord).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                UserFindBean userFindBean = (UserFindBean) event.getNetResult();
                // A null bean, a null list and an empty list are all treated as a new phone.
                if (userFindBean == null || userFindBean.getList() == null || userFindBean.getList().size() == 0) {
                    goNewDriver(phone);
                    return;
                }
                int driverPosition = -1;
                // The loop does not stop at a match, so the last "driver" entry wins: for types
                // [shipper, driver, driver], driverPosition ends at 2.
                for (int i = 0; i < userFindBean.getList().size(); i++) {
                    if ("driver".equals(userFindBean.getList().get(i).getUser_type())) {
                        driverPosition = i;
                    }
                }
                // -1 means the phone belongs only to users of other types, which is handled like
                // an unknown phone.
                if (driverPosition < 0) {
                    goNewDriver(phone);
                } else if (userFindBean.getList().get(driverPosition).getSub_type() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("add_driver_id", userFindBean.getList().get(driverPosition).getUid());
                    bundle.putString("add_driver_phone", phone);
                    // Unlike the other two branches, this one keeps the screen open and waits for
                    // step 2's result under the activity's GAddUMDriver1RequestCode.
                    getView().readyGoForResult(GAddUMDriver2Activity.class, getView().GAddUMDriver1RequestCode, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt(GDriverDetailActivity.FLAG, driverAddType);
                    bundle.putLong(GDriverDetailActivity.CAR_DRIVERID, userFindBean.getList().get(driverPosition).getUid());
                    getView().readyGo(GDriverDetailActivity.class, bundle);
                    getView().finish();
                }
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                // No user with this phone: go on to create one.
                if (event.netStatus == ABNET_STATUS.NO_MORE_DATA) {
                    goNewDriver(phone);
                    return true;
                }
                // Any other failure returns false and is not handled here.
                return false;
            }
        });
    }

    private void goNewDriver(String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("add_driver_phone", phone);
        // Started without waiting for a result; only the phone is passed, with no driver id.
        getView().readyGo(GAddUMDriver2Activity.class, bundle);
        getView().finish();
    }
}
