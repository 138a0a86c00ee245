/*
 * Shows a popup with camera, photo library, cancel and an optional custom button, and hands the
 * chosen source to an ABCropper that captures the image and later returns its compressed path. A
 * constructor calls init, which picks the host activity, builds the cropper and inflates the
 * popup. A show method then runs getPermission, which asks for camera, storage and phone-state
 * permissions one at a time and shows the popup only once all three are held. The host forwards
 * its activity results to getCompressPath and its permission results to
 * onRequestPermissionsResult.
 */
package com.velmelin.imagepickerlib;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.velmelin.baselib.runtimepermission.PermissionsManager;
import com.velmelin.baselib.runtimepermission.PermissionsResultAction;
import com.velmelin.baselib.widget.ABPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ABImagePicker  implements View.OnClickListener {
    PopupWindow popupWindow;
    ABCropper cropper;
    public static final int ALBM_YES = 0;
    public static final int ALBM_NO = 1;
    /**
     * Read only in init to show or hide the library button; the single-argument constructor keeps
     * ALBM_YES.
     */
    private int albumMode = ALBM_YES;
    Activity activity;
    /**
     * Both show methods set its visibility on every call, before the permission check runs.
     */
    Button userDefineButton;
    /**
     * Set only by showPopupWindow and never cleared; shouPopupWindow hides the custom button
     * instead, so the listener cannot fire then.
     */
    View.OnClickListener userClickListener;

    public PopupWindow getmPopupWindow() {
        return popupWindow;
    }

    public ABCropper getmABCropper() {
        return cropper;
    }

    /**
     * TODO(在Fragment中调用，指定是否需要相册)
     */
    public ABImagePicker(Fragment fragment, int requestCode, int albumMode) {
        this.albumMode = albumMode;
        init(fragment, null, requestCode);
    }

    /**
     * TODO(在activity中调用，指定是否需要相册)
     */
    public ABImagePicker(Activity activity, int requestCode, int albumMode) {
        this.albumMode = albumMode;
        init(null, activity, requestCode);
    }


    /**
     * TODO(默认模式)
     */
    public ABImagePicker(Activity activity) {
        // Uses request code 2 and the default ALBM_YES, so the library button is shown.
        init(null, activity, 2);
    }

    /**
     * A fragment takes precedence when both are given, and the popup is inflated against that
     * fragment's activity. When both are null nothing is built and every field stays null.
     */
    public void init(Fragment fragment, Activity activity, int requestCode) {
        if (fragment != null || activity != null) {
            if (fragment != null) {
                this.activity = fragment.getActivity();
                cropper = new ABCropper(fragment, requestCode);
            } else {
                this.activity = activity;
                cropper = new ABCropper(activity, requestCode);
            }
            View contentView = this.activity.getLayoutInflater().inflate(
                    R.layout.yd_im_popup_getpic, null);
            RelativeLayout main_choose = (RelativeLayout) contentView
                    .findViewById(R.id.main);
            Button btn_cancel = (Button) contentView
                    .findViewById(R.id.btn_cancel);
            Button btn_photo = (Button) contentView
                    .findViewById(R.id.btn_photo);
            Button btn_takePhoto = (Button) contentView
                    .findViewById(R.id.btn_takePhoto);
            userDefineButton = (Button) contentView.findViewById(R.id.btn_user_define);
            popupWindow = new ABPopupWindow(this.activity, contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

            // Any value other than the two constants leaves the library button as the layout
            // declares it.
            switch (albumMode) {
                case ALBM_YES:
                    btn_photo.setVisibility(View.VISIBLE);
                    break;
                case ALBM_NO:
                    btn_photo.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }


            // The outer layout is a click target too, so a tap on it outside the buttons closes
            // the popup.
            main_choose.setOnClickListener(this);
            btn_cancel.setOnClickListener(this);
            btn_photo.setOnClickListener(this);
            btn_takePhoto.setOnClickListener(this);
            userDefineButton.setOnClickListener(this);
        }
    }

    /**
     * TODO(弹出弹出栏)
     *
     * @param gravity 0x0003 左，0x0005 右
     *                <p>
     *                0x0030 顶部，0x0050 底部
     */
    public void shouPopupWindow(View view, int gravity, int x, int y) {
        // Hides the custom button so that a listener set by an earlier showPopupWindow call cannot
        // be reached.
        userDefineButton.setVisibility(View.GONE);
        getPermission(view, gravity, x, y);
    }

    /**
     * TODO(居中弹出弹出栏，并显示自定义按钮)
     */
    public void showPopupWindow(View view, String userDefine, View.OnClickListener userClikListener) {
        userClickListener = userClikListener;
        userDefineButton.setVisibility(View.VISIBLE);
        userDefineButton.setText(userDefine);
        // Gravity.CENTER with zero offsets places the popup in the middle of the window that holds
        // the view.
        getPermission(view, Gravity.CENTER, 0, 0);
    }

    /**
     * TODO(获取相应的权限，全部获得后弹出弹出栏)
     */
    public void getPermission(View v, int gravity, int x, int y) {
        // Does nothing until init has found a host activity.
        if (activity != null) {
            List<String> permissions = new ArrayList<String>();
            // The else-if chain adds only the first missing permission, so each request asks for
            // one. For example, with camera granted and storage missing, only storage is
            // requested, and phone state waits for the next pass.
            if (!(PermissionsManager.getInstance().hasPermission(activity, Manifest.permission.CAMERA))) {
                permissions.add(Manifest.permission.CAMERA);
            } else if (!(PermissionsManager.getInstance().hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (!(PermissionsManager.getInstance().hasPermission(activity, Manifest.permission.READ_PHONE_STATE))) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            } else {
                // Reached only when all three permissions are held, so the popup never appears
                // while one is missing.
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.showAtLocation(v, gravity, x, y);
            }
            if (permissions.size() > 0) {
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(activity, permissions
                        .toArray(new String[permissions.size()]), new PermissionsResultAction() {

                    @Override
                    public void onGranted() {
                        // Called per request: the check runs again, asking for the next missing
                        // permission or showing the popup once all are granted.
                        getPermission(v, gravity, x, y);
                    }

                    @Override
                    public void onDenied(String permission) {
                        // A denial starts the check over and asks again, unless the user chose never
                        // to be asked; the popup never shows until every permission is granted.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                            getPermission(v, gravity, x, y);
                        }
                    }
                });
            }
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Delegates to the cropper with the host's activity-result arguments; what the path holds, and
     * what a failed result gives, is decided there.
     */
    public String getCompressPath(int requestCode, int resultCode, Intent data) {
        return cropper.getCompressPath(requestCode, resultCode, data);
    }

    /**
     * TODO(清除缓存)
     */
    public boolean clearCache() {
        // Returns false when init built no cropper.
        if (cropper != null) {
            return cropper.clearCache();
        } else {
            return false;
        }
    }

    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Passes the host's permission callback through to the cropper unchanged.
        cropper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View v) {
        // The ids are distinct, so at most one branch runs. Each built-in choice closes the popup,
        // and the camera and library actions start before the dismiss.
        if (v.getId() == R.id.main) {
            popupWindow.dismiss();
        }
        if (v.getId() == R.id.btn_takePhoto) {
            cropper.getPhotoFromCamera();
            popupWindow.dismiss();
        }
        if (v.getId() == R.id.btn_photo) {
            cropper.getPhotoFromPictureLibrary();
            popupWindow.dismiss();
        }
        if (v.getId() == R.id.btn_cancel) {
            popupWindow.dismiss();
        }
        // The custom button leaves the popup open; the user's listener gets the clicked view and
        // decides. With no listener set, the tap does nothing.
        if (v.getId() == R.id.btn_user_define && userClickListener != null) {
            userClickListener.onClick(v);
        }
    }


}
