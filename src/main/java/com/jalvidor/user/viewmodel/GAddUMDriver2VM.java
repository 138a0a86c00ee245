/*
 * Backs the second driver-adding screen. When bound, it reads the driver id the activity already
 * holds and, if it is nonzero, fetches that driver to fill the form. Each picture upload writes
 * the returned file name and raises two flags on the activity: one for that picture and the shared
 * isUploadImage. addOffenCar sends the typed fields and image names and, on success, returns
 * RESULT_OK to step 1.
 */
package com.jalvidor.user.viewmodel;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CommonFileUploadRes;
import com.jalvidor.common.bean.DriverDetailBean;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GAddUMDriver2Activity;

import java.io.File;
import java.util.function.Consumer;

/**
 * Second step of adding a familiar driver: the three image uploads and the submit. A driver found
 * by phone (the screen's driverId) is loaded into the form first.
 */
public class GAddUMDriver2VM extends AbstractViewModel<GAddUMDriver2Activity> {

    @Override
    public void onBindView(@NonNull GAddUMDriver2Activity view) {
        super.onBindView(view);
        // The activity must set driverId before binding, because it is read only here; 0 skips the
        // load.
        if (view.driverId != 0) {
            loadDriverDetail(view.driverId);
        }
    }

    private void loadDriverDetail(long driverId) {
        // The id goes out as a decimal string, and the result is read as a DriverDetailBean.
        Net.get().carofferDetail(driverId + "").showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                DriverDetailBean bean = (DriverDetailBean) event.getNetResult();
                // Skipped when the answer is empty or the screen is no longer bound.
                if (bean != null && getView() != null) {
                    getView().initViewData(bean);
                }
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                // Returns false: there is no failure handling of its own.
                return false;
            }
        });
    }

    /**
     * On success the caller (step 1, waiting for this result) gets RESULT_OK and this screen closes.
     */
    public void addOffenCar(String phone, String realname, String plateNo, String driverLicImg,
                            String vehicleLicImg, String avatar, String vehicleLong, String vehicleType,
                            String vehiclePayload, int ownershipType, int sourceType) {
        // The response body is not read; success is shown only by the toast, the result code and
        // closing the screen.
        Net.get().addOffenCar(phone, realname, plateNo, driverLicImg, vehicleLicImg, avatar, vehicleLong, vehicleType,
                vehiclePayload, ownershipType, sourceType).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                ToastUtils.showCustomMessage("添加熟车成功");
                getView().setResult(Activity.RESULT_OK);
                getView().finish();
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });
    }

    public void uploadHeadImage(String path) {
        // Any of the three uploads sets isUploadImage, and nothing here clears it, so it means at
        // least one picture has been uploaded.
        upload(path, "头像上传失败，请重新上传", name -> {
            getView().uploadHeadFileName = name;
            getView().isUploadHead = true;
            getView().isUploadImage = true;
        });
    }

    /**
     * The vehicle licence (行驶证).
     */
    public void uploadDrivingLicenceImage(String path) {
        upload(path, "行驶证上传失败，请重新上传", name -> {
            getView().uploadDrivingLicenceFileName = name;
            getView().isUploadDriving = true;
            getView().isUploadImage = true;
        });
    }

    /**
     * The driving licence (驾驶证).
     */
    public void uploadDriverLicenceImage(String path) {
        upload(path, "驾驶证上传失败，请重新上传", name -> {
            getView().uploadDriverLicenceFileName = name;
            getView().isUploadDriver = true;
            getView().isUploadImage = true;
        });
    }

    /** Uploads one picture; its stored name goes to keep, a failure shows the message. */
    private void upload(String path, final String failure, final Consumer<String> keep) {
        // A null upload result stores nothing, sets no flag and shows no message, since only a
        // failed request shows a toast.
        NetCommon.getFileApi().uploadFile(new File(path)).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                CommonFileUploadRes res = (CommonFileUploadRes) event.getNetResult();
                if (res != null) {
                    keep.accept(res.getFilename());
                }
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                ToastUtils.showCustomMessage(failure);
                // Returns true after showing its own failure message.
                return true;
            }
        });
    }
}
