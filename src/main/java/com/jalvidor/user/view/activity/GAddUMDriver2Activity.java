/*
 * Form for adding a driver together with their vehicle. Driver id and phone come from the
 * launching intent's extras, and initViewData can prefill the fields from a DriverDetailBean. Taps
 * open an image picker for the head photo or either licence, start the car-info or plate-number
 * screens for a result, or pick exactly one ownership checkbox. onActivityResult writes the
 * returned values back into fields and views and uploads picked images through the view model.
 * submit validates the form and sends everything to the view model's addOffenCar.
 */
package com.jalvidor.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.imagepickerlib.ABImagePicker;
import com.jalvidor.common.bean.DriverDetailBean;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.utils.MatcherUtil;
import com.jalvidor.common.view.activity.PlateNumberActivity;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.UserCarInfoBean;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.GAddUMDriver2VM;

import java.io.File;

/**
 * 添加熟车
 */

public class GAddUMDriver2Activity extends BaseActivity<GAddUMDriver2Activity, GAddUMDriver2VM> implements IView {
    /**
     * Filled by the generated binder when ButterKnife.bind runs in onCreate, and null before that.
     */
    @Bind(R.id.ivHead)
    ImageView ivHead;
    @Bind(R.id.ivDrivingLicence)
    ImageView ivDrivingLicence;
    @Bind(R.id.ivDriverLicence)
    ImageView ivDriverLicence;
    @Bind(R.id.tvAdd)
    TextView tvAdd;
    @Bind(R.id.carInfo)
    ItemView carInfo;
    @Bind(R.id.etRealName)
    EditText etRealName;
    @Bind(R.id.tvPlateNo)
    TextView tvPlateNo;
    @Bind(R.id.cbMyVehicle)
    CheckBox cbMyVehicle;
    @Bind(R.id.cbLongTermTransfer)
    CheckBox cbLongTermTransfer;
    @Bind(R.id.cbShotrTermTransfer)
    CheckBox cbShotrTermTransfer;

    /**
     * All three are passed as-is to addOffenCar in submit. This class never assigns them. They are
     * public, so code outside this class can set them.
     */
    public String uploadDriverLicenceFileName;
    public String uploadDrivingLicenceFileName;
    public String uploadHeadFileName;
    /**
     * Local paths of the most recently picked and compressed images, stored in onActivityResult
     * just before each upload.
     */
    String headImagePath;
    String drivingLicencePath;
    String driverLicencePath;

    /**
     * Request codes used to recognise results in onActivityResult: 1004 for the car-info screen,
     * 1006 for the plate-number screen.
     */
    private int carInfoRequestCode = 1004;
    public long driverId;
    /**
     * Set either by initViewData or by a car-info result, then sent unchanged in submit.
     */
    String carLength;
    String carType;
    String realName;
    /**
     * getBundleExtras overwrites this value. Bundle.getString returns null when the key is
     * missing, so the "" default does not survive.
     */
    String driverPhone = "";
    String carWeight = "";
    int ownershipType = 0;                      //0 未知 1 自有车辆 2长期调入 3短期调入
    /**
     * Never changed in this class; always sent as 1 in submit.
     */
    int driverSourceType = 1;
    public boolean isUploadImage = false;      //有新上传的图片
    public boolean isUploadDriving = false;      //上传行驶证
    public boolean isUploadDriver = false;       //上传驾驶证
    public boolean isUploadHead = false;       //上传头像

    ABImagePicker imagePicker;

    /**
     * Remembers which of the three image views opened the picker. onActivityResult uses it to
     * choose where to show the picked image and which upload to call.
     */
    ImageView targetImageView;

    /**
     * Reused by initViewData, which clears it with setLength(0) before rebuilding the summary.
     */
    private StringBuilder carInfoBuilder = new StringBuilder();
    private int plateNoRequestCode = 1006;


    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gadd_um_driver2;
    }

    @Override
    public Class<GAddUMDriver2VM> getViewModelClass() {
        return GAddUMDriver2VM.class;
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        setTitle("添加熟车");
        imagePicker =new ABImagePicker(activity,2,0);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        // Bundle.getLong yields 0 when the key is absent.
        driverId = bundle.getLong("add_driver_id");
        driverPhone=bundle.getString("add_driver_phone");
    }

    /**
     * Fills the form from a DriverDetailBean, skipping any empty string. The car summary joins its
     * parts with "、". For example, type "Flatbed", length "9.6" and payload "" produce
     * "Flatbed、9.6米、", keeping the trailing separator.
     */
    public void initViewData(DriverDetailBean dataBean){
        if(!dataBean.getAvatar().equals("")){
            NetCommon.imageLoader(this, dataBean.getAvatar(), ivHead, R.mipmap.default_icon, R.mipmap.default_icon);
        }

        if(!dataBean.getRealname().equals("")){
            etRealName.setText(dataBean.getRealname());
        }

        carInfoBuilder.setLength(0);
        if(!dataBean.getVehicle_type().equals("")){
            carInfoBuilder.append(dataBean.getVehicle_type()+"、");
        }

        if(!dataBean.getVehicle_long().equals("")){
            carInfoBuilder.append(dataBean.getVehicle_long()+"米、");
        }

        if(!dataBean.getVehicle_payload().equals("")){
            carInfoBuilder.append(dataBean.getVehicle_payload()+"吨");
        }

        carInfo.setRightText(carInfoBuilder);
        // All three values are copied even when empty, so a later submit sends the bean's values
        // unless a car-info result replaces them.
        carType = dataBean.getVehicle_type();
        carLength = dataBean.getVehicle_long();
        carWeight = dataBean.getVehicle_payload();

        if(!dataBean.getPlate_no().equals("")){
            tvPlateNo.setText(dataBean.getPlate_no());
        }

        if(!dataBean.getVehicle_lic_url().equals("")){
            NetCommon.imageLoader(this,dataBean.getVehicle_lic_url(),ivDrivingLicence,R.mipmap.add_pto,R.mipmap.add_pto);
        }

        if(!dataBean.getDriving_lic_url().equals("")){
            NetCommon.imageLoader(this,dataBean.getDriving_lic_url(),ivDriverLicence,R.mipmap.add_pto,R.mipmap.add_pto);

        }
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this call, so no view may be touched before
        // super.onCreate returns and binding runs.
        ButterKnife.bind(this);
    }

    /**
     * 权限请求结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The picker sees the permission result before the base class, so it can carry on the pick
        // it started.
        imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset let onDestroy run safely even if initView never created the
        // picker.
        if (imagePicker != null) imagePicker.clearCache();
        imagePicker = null;
    }
    private void showImagePopup(){
        // The picker popup is centred over the view with id ll_parent.
        imagePicker.shouPopupWindow(findViewById(R.id.ll_parent),Gravity.CENTER,0,0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A car-info result replaces the summary text, for example type "Van", length "4.2",
        // weight "1.5" gives "Van、4.2米、1.5吨". It also switches the text colour to C2 and stores
        // the three values for submit.
        if (requestCode == carInfoRequestCode && resultCode == RESULT_OK && data != null) {
            UserCarInfoBean selected = (UserCarInfoBean) data.getSerializableExtra("data");
            carInfo.setRightText(selected.getCarType()+"、"+selected.getCarLength()+"米、"+selected.getCarWeight()+"吨");
            carInfo.setRightTextColor(getResources().getColor(R.color.C2));
            carLength = selected.getCarLength();
            carType = selected.getCarType();
            carWeight = selected.getCarWeight();
        }

        if (requestCode == plateNoRequestCode && resultCode == RESULT_OK && data != null) {
            tvPlateNo.setText(data.getStringExtra("plate_number"));
        }

        // Every result passes through the picker, including car-info and plate results. Only a
        // non-empty compressed path leads to display and upload.
        String executedPath = imagePicker.getCompressPath(requestCode,resultCode,data);
        if (!TextUtils.isEmpty(executedPath)) {
            NetCommon.imageLoaderFile(this, new File(executedPath), targetImageView);
            // Picks the upload by the id of the view that opened the picker. Each branch stores
            // the path and calls the matching view-model upload.
            if(targetImageView.getId()==R.id.ivHead){
                headImagePath = executedPath;
                getViewModel().uploadHeadImage(headImagePath);
            }
            if(targetImageView.getId()==R.id.ivDrivingLicence){
                drivingLicencePath = executedPath;
                getViewModel().uploadDrivingLicenceImage(drivingLicencePath);
            }
            if(targetImageView.getId()==R.id.ivDriverLicence){
                driverLicencePath = executedPath;
                getViewModel().uploadDriverLicenceImage(driverLicencePath);
            }
        }
        // The popup is dismissed after every result, whichever request produced it.
        imagePicker.dismiss();

    }

    @OnClick({R.id.tvAdd,R.id.ivHead, R.id.carInfo,R.id.tvPlateNo,R.id.cbMyVehicle,R.id.cbLongTermTransfer,R.id.cbShotrTermTransfer,
            R.id.ivDrivingLicence,R.id.ivDriverLicence})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAdd:
                submit();
                break;
            case R.id.ivHead:
                targetImageView = ivHead;
                showImagePopup();
                break;
            case R.id.carInfo:
                readyGoForResult(CarInfoActivity.class, carInfoRequestCode);
                break;
            case R.id.tvPlateNo:
                readyGoForResult(PlateNumberActivity.class, plateNoRequestCode);
                break;
            // The three checkboxes behave like one radio group: all are cleared, then the tapped
            // one is checked and ownershipType is set. Tapping the long-term one, for example,
            // leaves only it checked with ownershipType 2.
            case R.id.cbMyVehicle:
                clearVehicleCheckBoxes();
                cbMyVehicle.setChecked(true);
                ownershipType=1;
                break;
            case R.id.cbLongTermTransfer:
                clearVehicleCheckBoxes();
                cbLongTermTransfer.setChecked(true);
                ownershipType=2;
                break;
            case R.id.cbShotrTermTransfer:
                clearVehicleCheckBoxes();
                cbShotrTermTransfer.setChecked(true);
                ownershipType=3;
                break;
            case R.id.ivDrivingLicence:
                targetImageView = ivDrivingLicence;
                showImagePopup();
                break;
            case R.id.ivDriverLicence:
                targetImageView = ivDriverLicence;
                showImagePopup();
                break;
        }
    }

    /**
     * The checks run in order (name, empty plate, ownership, plate format), and only the first
     * failure shows a toast. The plate is upper-cased both for the format check and for the value
     * sent, so "abc" is checked and sent as "ABC".
     */
    private void submit(){
        realName = etRealName.getText().toString();
        if(TextUtils.isEmpty(realName)){
            ToastUtils.showCustomMessage("姓名不能为空");
        }else if(TextUtils.isEmpty(tvPlateNo.getText().toString())){
            ToastUtils.showCustomMessage("车牌号不能为空");
        }else if(ownershipType == 0){
            ToastUtils.showCustomMessage("请选择车辆所属单位");
        }else if(!MatcherUtil.isPlateNumber(tvPlateNo.getText().toString().toUpperCase())){
            ToastUtils.showCustomMessage("车牌号格式不正确");
        }else {
            getViewModel().addOffenCar(driverPhone,realName,tvPlateNo.getText().toString().toUpperCase(),uploadDriverLicenceFileName,
                    uploadDrivingLicenceFileName,uploadHeadFileName,carLength,carType,carWeight,ownershipType,driverSourceType);
        }
    }
    /**
     * Only unchecks the boxes. Each caller sets the new checked box and ownershipType straight
     * afterwards.
     */
    private void clearVehicleCheckBoxes(){
        cbMyVehicle.setChecked(false);
        cbLongTermTransfer.setChecked(false);
        cbShotrTermTransfer.setChecked(false);
    }
}
