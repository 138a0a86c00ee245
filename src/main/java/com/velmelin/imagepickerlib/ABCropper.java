/*
 * Starts the camera or the system picker from an Activity or a Fragment, whichever it was built
 * with, and turns the result into a file through ImageFiles. The caller must forward
 * onActivityResult to getCompressPath and onRequestPermissionsResult to the method of the same
 * name. A camera permission request started by getPhotoFromCamera is finished there, and the
 * camera opens once the permission is granted.
 */
package com.velmelin.imagepickerlib;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

/**
 * Takes a picture with the camera or picks one from the album for an Activity or Fragment, and
 * turns the result that comes back to it into a compressed JPEG in the picker's cache folder.
 * The camera answers on requestCode, the album on requestCode + 1.
 */
public class ABCropper {
    /**
     * Request code for the camera permission request, matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_CAMERA = 0x2c1;
    /**
     * Longest side, in pixels, that pictures returned as a URI are scaled down to.
     */
    private static final int MAX_SIDE = 1280;

    private final Activity activity;
    private final Fragment fragment;
    private final int cameraCode;
    private final int albumCode;

    public ABCropper(Activity activity, int requestCode) {
        this(activity, null, requestCode);
    }

    public ABCropper(Fragment fragment, int requestCode) {
        this(null, fragment, requestCode);
    }

    private ABCropper(Activity activity, Fragment fragment, int requestCode) {
        this.activity = activity;
        this.fragment = fragment;
        this.cameraCode = requestCode;
        // The album takes the next code, so the caller must leave requestCode + 1 free for it.
        this.albumCode = requestCode + 1;
    }

    private Context context() {
        // With a Fragment, its Activity is used; that is null while the fragment is detached,
        // which clearCache checks.
        return fragment != null ? fragment.getActivity() : activity;
    }

    /** Opens the camera, first asking for its permission when it is missing. */
    public void getPhotoFromCamera() {
        if (ContextCompat.checkSelfPermission(context(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.CAMERA};
            // The Fragment's own request sends the result to the fragment's
            // onRequestPermissionsResult, so that is where it must be forwarded from.
            if (fragment != null) {
                fragment.requestPermissions(permissions, PERMISSION_CAMERA);
            } else {
                ActivityCompat.requestPermissions(activity, permissions, PERMISSION_CAMERA);
            }
            // The camera does not open here; onRequestPermissionsResult opens it once the
            // permission is granted.
            return;
        }
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraCode);
    }

    /** Opens the system's picture picker. */
    public void getPhotoFromPictureLibrary() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        start(intent, albumCode);
    }

    private void start(Intent intent, int requestCode) {
        try {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The path of the compressed picture that this result brings, or null when the result is not
     * the camera's or the album's, was cancelled, or holds no readable picture.
     */
    public String getCompressPath(int requestCode, int resultCode, Intent data) {
        if ((requestCode != cameraCode && requestCode != albumCode)
                || resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        // A returned URI, from the album or from a camera app that returns one, is read and scaled
        // down to MAX_SIDE.
        if (data.getData() != null) {
            return ImageFiles.save(context(), data.getData(), true, MAX_SIDE);
        }
        Bundle extras = data.getExtras();
        // Without a URI, the camera result carries only a small bitmap in the extra named data;
        // that bitmap is saved as it comes, without scaling.
        Object thumbnail = extras != null ? extras.get("data") : null;
        if (requestCode == cameraCode && thumbnail instanceof Bitmap) {
            return ImageFiles.save(context(), (Bitmap) thumbnail);
        }
        return null;
    }

    /** Deletes the pictures made so far; true when all are gone. */
    public boolean clearCache() {
        return context() != null && ImageFiles.clear(context());
    }

    /** Opens the camera once the permission asked for by getPhotoFromCamera is granted. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults means the request was interrupted; it counts as a denial, and the
        // camera stays closed.
        if (requestCode == PERMISSION_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getPhotoFromCamera();
        }
    }
}
