/*
 * Collects the details of a new receiver and submits them through the view model. The phone number
 * and project come in as extras. A head image is chosen through ABImagePicker and uploaded. A
 * receiver owner is picked from GChooseReceiverListActivity. The unloading address comes from a
 * three-level picker backed by the view model's option lists. onActivityResult handles both the
 * owner-list result and the image result. submitReceiver checks the name, the warehouse and the
 * province and city before calling addReceiver.
 */
package com.jalvidor.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.imagepickerlib.ABImagePicker;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.common.view.widget.optionspickerview.OptionsPickerView;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.GAddUMReceiver2VM;

import java.io.File;

public class GAddUMReceiver2Activity extends BaseActivity<GAddUMReceiver2Activity, GAddUMReceiver2VM> implements IView {


    /**
     * The list screen is expected to answer this request with result code 1.
     */
    public static final int GADD_REQUESTCODE = 1008;
    public int projectId;
    String projectName;
    String realName;
    String receiverName;
    String wareHouseName = "";
    String province;
    String city;
    String district;
    String agentAddressText;
    String receiverPhone = "";
    /**
     * Stays 0 until an owner is picked from the list, and 0 is then submitted as is.
     */
    long receiverOwnerId;
    //上传头像的名字
    public  String uploadHeadFileName;
    @Bind(R.id.ivHead)
    ImageView ivHead;
    @Bind(R.id.etRealName)
    EditText etRealName;
    @Bind(R.id.tvProjectName)
    TextView tvProjectName;
    @Bind(R.id.tvReceiverName)
    TextView tvReceiverName;
    @Bind(R.id.etWareHouse)
    EditText etWareHouse;
    @Bind(R.id.itemPlace)
    ItemView itemPlace;
    @Bind(R.id.agentAddress)
    EditText agentAddress;
    @Bind(R.id.tvAdd)
    TextView tvAdd;
    /**
     * Created in initView and cleared and released in onDestroy; it handles image results and
     * permission results.
     */
    ABImagePicker imagePicker;
    /**
     * Records which image view opened the picker, so onActivityResult knows where to show the
     * picked image and whether to upload it.
     */
    ImageView headImageView;
    private OptionsPickerView pickerView;

    /**
     * Last positions chosen in the address picker, restored when it is opened again.
     */
    private int option1Index;
    private int option2Index;
    private int option3Index;


    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gadd_um_receiver2;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {

        // Replaces the empty default, and becomes null if the extra is missing.
        receiverPhone = bundle.getString("add_receiver_phone");

        projectId = bundle.getInt("PROJECT_ID");
        projectName = bundle.getString("PROJECT_NAME");


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("添加收货方");
        itemPlace.setTitleText2("卸货地址");
        itemPlace.setRightText("请选择省、市、区");
        // Shows the project name taken from the extras in getBundleExtras.
        tvProjectName.setText(projectName);

        imagePicker = new ABImagePicker(activity, 2, 0);
    }


    @Override
    protected View getStatusTargetView() {
        return null;
    }


    @OnClick({R.id.tvReceiverName, R.id.ivHead, R.id.itemPlace, R.id.tvAdd})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tvAdd:
                submitReceiver();
                break;
            case R.id.ivHead:
                // Set before the popup opens because the picked image comes back later, in
                // onActivityResult.
                headImageView = ivHead;
                showImagePopup();
                break;
            case R.id.itemPlace:
//                显示三级联动城市选择器
                showAddressPicker();
                break;
            case R.id.tvReceiverName:
                // The answer is handled in onActivityResult under GADD_REQUESTCODE.
                readyGoForResult(GChooseReceiverListActivity.class, GADD_REQUESTCODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches result code 1 and not RESULT_OK, which is -1.
        if (requestCode == GADD_REQUESTCODE && resultCode == 1) {
            tvReceiverName.setText(data.getStringExtra("result"));
            // Long.parseLong throws if the owner-id extra is missing or not numeric.
            receiverOwnerId = Long.parseLong(data.getStringExtra("result_owner_id"));

        }

        // Runs for every result, and the path is empty when the result is not an image pick.
        String compressPath = imagePicker.getCompressPath(requestCode, resultCode, data);
        if (!TextUtils.isEmpty(compressPath)) {
            NetCommon.imageLoaderFile(this, new File(compressPath), headImageView);
            // Only an image picked for ivHead is uploaded; other images are only shown.
            if (headImageView.getId() == R.id.ivHead) {
                getViewModel().uploadHeadImage(compressPath);

            }
        }
        // Closes the picker popup after every result.
        imagePicker.dismiss();
    }

    private void submitReceiver() {
//        新建一个收货方

        realName = etRealName.getText().toString();
        agentAddressText = agentAddress.getText().toString();
        receiverName = tvReceiverName.getText().toString();
        wareHouseName = etWareHouse.getText().toString();
//        验证各个参数是否存在
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showCustomMessage("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(wareHouseName)) {
            ToastUtils.showCustomMessage("仓库名称不能为空");
            return;
        }
        // The district is not checked, so a place with a province and a city is enough to pass.
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) {
            ToastUtils.showCustomMessage("请选择省、市、区");
            return;
        }
        // uploadHeadFileName and receiverOwnerId are passed as they currently stand.
        getViewModel().addReceiver(projectId, receiverOwnerId, realName, receiverPhone, uploadHeadFileName, receiverName, wareHouseName, province, city, district, agentAddressText);


    }

    //    照片选取弹框
    private void showImagePopup() {
        // Opens the popup centred on the ll_parent view.
        imagePicker.shouPopupWindow(findViewById(R.id.ll_parent), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The picker gets the permission result before the base class does.
        imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imagePicker != null) {
            // Clears the picker's cache before the reference is dropped.
            imagePicker.clearCache();
        }
        imagePicker = null;
    }


    private void showAddressPicker() {
        // Stops here while the view model's province list is empty, because the picker needs data
        // to show.
        if (getViewModel().options1Items.size() <= 0) {
            ToastUtils.showCustomMessage("城市数据未加载完成，请点击重试！");
            return;
        }
        // The picker is built once and reused; the lists are handed over only when it is first
        // built.
        if (pickerView == null) {
            pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = getViewModel().options1Items.get(options1).getPickerViewText()
                            + getViewModel().options2Items.get(options1).get(option2)
                            + getViewModel().options3Items.get(options1).get(option2).get(options3);
                    // Saving the positions lets the else branch below reopen the picker on this
                    // same choice.
                    option1Index = options1;
                    option2Index = option2;
                    option3Index = options3;
                    // Joins the three levels with spaces, so province P, city C and district D
                    // display as "P C D".
                    itemPlace.setRightText(getViewModel().options1Items.get(options1).getPickerViewText() + " " + getViewModel().options2Items.get(options1).get(option2) + " " + getViewModel().options3Items.get(options1).get(option2).get(options3));
                    itemPlace.setRightTextColor(getResources().getColor(R.color.C2));
                    // submitReceiver needs province and city; options2Items is indexed by province
                    // then city, and options3Items by province, city, then district.
                    province = getViewModel().options1Items.get(options1).getPickerViewText();
                    city = getViewModel().options2Items.get(options1).get(option2);
                    district = getViewModel().options3Items.get(options1).get(option2).get(options3);

                }
            })

                    .setTitleText("")
                    .setDividerColor(getResources().getColor(R.color.C7))
                    .setTextColorCenter(getResources().getColor(R.color.C2)) //设置选中项文字颜色
                    .setSubmitColor(getResources().getColor(R.color.C1))
                    .setCancelColor(getResources().getColor(R.color.C5))
                    .setContentTextSize(20)
                    .setSelectOptions(5)
                    .setOutSideCancelable(true)
                    .build();


            pickerView.setPicker(getViewModel().options1Items, getViewModel().options2Items, getViewModel().options3Items);//三级选择器
            pickerView.show();
        } else {
            //设置选中位置
            pickerView.setSelectOptions(option1Index, option2Index, option3Index);
            // Reopens the existing picker at the saved positions.
            pickerView.show();
        }


    }


    @Override
    public Class<GAddUMReceiver2VM> getViewModelClass() {
        return GAddUMReceiver2VM.class;
    }
}
