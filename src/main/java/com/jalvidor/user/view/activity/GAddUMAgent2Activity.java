/*
 * Collects a carrier's details and hands them to GAddUMAgent2VM: names, a role, a
 * province/city/district chosen from a three-level picker, an address, and up to three images.
 * onClick dispatches every tap. Image taps record the target ImageView in currentImageView before
 * opening the picker popup, and onActivityResult later reads that field to decide where the
 * compressed image is shown and which upload is started. initViewData can pre-fill the form from
 * an AgentDetailBean. submitAgent validates the inputs and calls addAgent.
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
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.common.view.widget.optionspickerview.OptionsPickerView;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.AgentDetailBean;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.GAddUMAgent2VM;

import java.io.File;

public class GAddUMAgent2Activity extends BaseActivity<GAddUMAgent2Activity, GAddUMAgent2VM> implements IView {
    /**
     * Replaced in getBundleExtras; Bundle.getString gives null if the "add_agent_phone" extra is
     * absent, so this default is not guaranteed to survive.
     */
    String agentPhone="";
    String realName;
    String agentName;
    String address="";
    String province;
    String city;
    String district;
    /**
     * 0 means no role is chosen, and submitAgent rejects it. The three checkboxes set it to 1, 2
     * or 3, and the value is passed to addAgent unchanged.
     */
    int roleType = 0;
    @Bind(R.id.tvAdd)
    TextView tvAdd;
    @Bind(R.id.itemPlace)
    ItemView itemPlace;
    @Bind(R.id.ivHead)
    ImageView ivHead;
    @Bind(R.id.ivBusinessLicence)
    ImageView ivBusinessLicence;
    @Bind(R.id.etRealName)
    EditText etRealName;
    @Bind(R.id.etAgentName)
    EditText etAgentName;
    @Bind(R.id.agentAddress)
    EditText agentAddress;
    @Bind(R.id.cbVehicleTeam)
    CheckBox cbVehicleTeam;
    @Bind(R.id.cbAgent)
    CheckBox cbAgent;
    @Bind(R.id.cbLogisticsCompany)
    CheckBox cbLogisticsCompany;
    @Bind(R.id.ivBusinessCard)
    ImageView ivBusinessCard;


    private OptionsPickerView optionsPicker;
    /**
     * Indices of the last picker selection, used to restore that selection when the already-built
     * picker is reopened.
     */
    private int cityIndex;
    private int provinceIndex;
    private int districtIndex;

    /**
     * Read at submit and passed to addAgent as they are. This class never assigns these three
     * fields, so they are null unless other code sets them.
     */
    public String uploadHeadFileName;
    public String uploadBusinessLicenceFileName;

    public String uploadBusinessCardFileName;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gadd_um_agent2;
    }

    @Override
    public Class<GAddUMAgent2VM> getViewModelClass() {
        return GAddUMAgent2VM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("添加承运商");
        itemPlace.setTitleText2("经营地址");
        itemPlace.setRightText("请选择省、市、区");
        // The picker is created here so that it exists before any image tap, permission result or
        // activity result uses it.
        imagePicker = new ABImagePicker(activity, 2, 0);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        agentPhone = extras.getString("add_agent_phone");
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Each text field and image is filled only when its value is non-empty, so empty values leave
     * the hint or placeholder in place. Province, city and district are copied into the fields
     * regardless, so a later submit sends them even if the picker is never opened.
     */
    public void initViewData(AgentDetailBean data) {
        if (!data.getAvatar().equals("")) {
            NetCommon.imageLoader(this, data.getAvatar(), ivHead, R.mipmap.default_icon, R.mipmap.default_icon);
        }
        if (!data.getRealname().equals("")) {
            etRealName.setText(data.getRealname());
        }
        if (!data.getCompany().equals("")) {
            etAgentName.setText(data.getCompany());
        }
        // Written without an empty check, so missing parts show as blank gaps between the spaces.
        itemPlace.setRightText(data.getProvince() + " " + data.getCity() + " " + data.getDistrict());
        province = data.getProvince();
        city = data.getCity();
        district = data.getDistrict();
        if (!data.getAddress().equals("")) {
            agentAddress.setText(data.getAddress());
        }
        // The licence image uses the add-photo mipmap as both its loading and its error image,
        // while the avatar above uses the default icon.
        if (!data.getBusiness_lic_img().equals("")) {
            NetCommon.imageLoader(this, data.getBusiness_lic_img(), ivBusinessLicence, R.mipmap.add_pto, R.mipmap.add_pto);
        }

    }

    @OnClick({R.id.tvAdd, R.id.ivHead, R.id.itemPlace, R.id.cbVehicleTeam, R.id.cbAgent, R.id.cbLogisticsCompany, R.id.ivBusinessLicence, R.id.ivBusinessCard})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivHead:
                // currentImageView must be set before the popup opens, because onActivityResult
                // relies on it to route the result.
                currentImageView = ivHead;
                showImagePopup();
                break;
            case R.id.itemPlace:
                showOptionsPicker();
                break;
            // The three role checkboxes act like radio buttons: all are cleared, then the tapped
            // one is checked. Tapping the box that is already selected toggles it off and then
            // straight back on, so a role stays selected.
            case R.id.cbVehicleTeam:
                resetRoleCheckboxes();
                cbVehicleTeam.setChecked(true);
                roleType = 1;
                break;
            case R.id.cbAgent:
                resetRoleCheckboxes();
                cbAgent.setChecked(true);
                roleType = 2;

                break;
            case R.id.cbLogisticsCompany:
                resetRoleCheckboxes();
                cbLogisticsCompany.setChecked(true);
                roleType = 3;
                break;
            case R.id.ivBusinessLicence:
                currentImageView = ivBusinessLicence;

                showImagePopup();

                break;
            case R.id.tvAdd:
                submitAgent();
                break;
            case R.id.ivBusinessCard:
                currentImageView = ivBusinessCard;

                showImagePopup();

                break;
        }
    }

    private void showOptionsPicker() {
        if (optionsPicker == null) {
            optionsPicker = new OptionsPickerView.Builder(GAddUMAgent2Activity.this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String tx = getViewModel().options1Items.get(options1).getPickerViewText()
                            + getViewModel().options2Items.get(options1).get(options2)
                            + getViewModel().options3Items.get(options1).get(options2).get(options3);

                    // The indices are saved so the next open can restore this position through
                    // setSelectOptions.
                    provinceIndex = options1;
                    cityIndex = options2;
                    districtIndex = options3;

                    // Example: indices (0, 2, 1) show the first province's text, then the city at
                    // [0][2], then the district at [0][2][1], separated by spaces.
                    itemPlace.setRightText(getViewModel().options1Items.get(options1).getPickerViewText() + " "
                            + getViewModel().options2Items.get(options1).get(options2) + " "
                            + getViewModel().options3Items.get(options1).get(options2).get(options3));
                    // Switches the text colour once a real selection exists, replacing the prompt
                    // that initView set.
                    itemPlace.setRightTextColor(getResources().getColor(R.color.C2));
                    province = getViewModel().options1Items.get(options1).getPickerViewText();
                    city = getViewModel().options2Items.get(options1).get(options2);
                    district = getViewModel().options3Items.get(options1).get(options2).get(options3);
                }
            })

                    .setTitleText("")
                    .setDividerColor(getResources().getColor(R.color.C7))
                    .setTextColorCenter(getResources().getColor(R.color.C2))
                    .setSubmitColor(getResources().getColor(R.color.C1))
                    .setCancelColor(getResources().getColor(R.color.C5))
                    .setContentTextSize(20)
                    .setSelectOptions(5)
                    .setOutSideCancelable(true)
                    .build();


            // The three option lists are handed to the picker only when it is first built, so the
            // view model must have filled them before the first tap; later changes to the lists
            // are not passed in again.
            optionsPicker.setPicker(getViewModel().options1Items, getViewModel().options2Items, getViewModel().options3Items);
            optionsPicker.show();
        } else {
            // On reopening, the saved indices restore the previous choice. They stay 0 until a
            // selection is made.
            optionsPicker.setSelectOptions(provinceIndex, cityIndex, districtIndex);//恢复上次选择项
            optionsPicker.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The picker receives the permission result first, so it can continue a camera or gallery
        // request it started.
        imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imagePicker != null) {
            // Clears the picker's cached files; the reference is then dropped so nothing can use
            // it after destroy.
            imagePicker.clearCache();
        }
        this.imagePicker = null;
    }

    // ------------------图片选择Start---------------

    ABImagePicker imagePicker;
    ImageView currentImageView;

    private void showImagePopup() {

        imagePicker.shouPopupWindow(findViewById(R.id.ll_parent), Gravity.CENTER, 0, 0);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result is passed to the picker, which returns a compressed image path or an empty
        // value. An empty value skips the preview and the upload but still dismisses the popup.
        String imagePath = imagePicker.getCompressPath(requestCode, resultCode, data);
        if (!TextUtils.isEmpty(imagePath)) {
            NetCommon.imageLoaderFile(this, new File(imagePath), currentImageView);
            // The checks use the view's id, so exactly one of the three uploads runs for the
            // ImageView that was last tapped.
            if (currentImageView.getId() == R.id.ivHead) {
                getViewModel().uploadHeadImage(imagePath);
            }
            if (currentImageView.getId() == R.id.ivBusinessLicence) {
                getViewModel().uploadBusinessLicenceImage(imagePath);
            }
            if (currentImageView.getId() == R.id.ivBusinessCard) {
                getViewModel().uploadBusinessCardImage(imagePath);
            }
        }
        imagePicker.dismiss();
    }


    // ------------------图片选择End---------------
    private void resetRoleCheckboxes() {
        // Clearing all three boxes first ensures that only the box the caller checks next remains
        // selected.
        cbVehicleTeam.setChecked(false);
        cbAgent.setChecked(false);
        cbLogisticsCompany.setChecked(false);
    }

    //校验输入并提交承运商
    private void submitAgent() {
        // The text fields are read into the shared fields on each submit, so earlier values are
        // overwritten.
        agentName = etAgentName.getText().toString();
        realName = etRealName.getText().toString();
        address = agentAddress.getText().toString();
        // Checks run in order and stop at the first failure, so only one toast appears: real name,
        // then carrier name, then role. The address and the place are not checked and may be empty
        // or null.
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showCustomMessage("姓名不能为空");
        } else if (TextUtils.isEmpty(agentName)) {
            ToastUtils.showCustomMessage("承运商名称不能为空");
        } else if (roleType == 0) {
            ToastUtils.showCustomMessage("请选择角色");
        } else {
            // The literal 1 and the three upload file names are passed through unchanged.
            getViewModel().addAgent(agentPhone, realName, agentName, roleType, 1, province, city, district, address, uploadBusinessLicenceFileName, uploadHeadFileName, uploadBusinessCardFileName);
        }
    }


}
