/*
 * Lets the user set vehicle requirements and returns them to the caller as a UserCarInfoBean under
 * the "bean" extra. The values are a length, a type, a one-or-other car choice held in userCarType
 * and a yes-or-no board choice held in boardFlag. getBundleExtras seeds all four from a
 * ProjectDetailBean, initView sets the radio buttons, and the two load methods fill the tag lists
 * and restore earlier choices. Radio clicks update the int fields, and tag selections update
 * carType, carLength and the ItemView text. updateConfirmEnabled keeps confirm enabled only while
 * the length and type texts are both non-empty.
 */
package com.jalvidor.user.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.Log;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.IView;
import com.example.sinmon.flowtaglayout.FlowTagLayout;
import com.jalvidor.common.bean.FlowTagBean;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.view.adapter.FlowTagItemAdapter;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.UserCarInfoBean;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.CarRequireVM;

import java.util.List;

public class CarRequireActivity extends BaseActivity<CarRequireActivity, CarRequireVM> implements IView {
    @Bind(R.id.itemCarType)
    ItemView itemCarType;
    @Bind(R.id.flowCarType)
    FlowTagLayout flowCarType;
    @Bind(R.id.itemCarLong)
    ItemView itemCarLong;
    @Bind(R.id.flowCarLong)
    FlowTagLayout flowCarLong;
    @Bind(R.id.rbCarOne)
    RadioButton rbCarOne;
    @Bind(R.id.rbCarOther)
    RadioButton rbCarOther;
    @Bind(R.id.rbNo)
    RadioButton rbNo;
    @Bind(R.id.rbYes)
    RadioButton rbYes;
    @Bind(R.id.btnConfirm)
    Button btnConfirm;
    /**
     * Set from the "ProjectDetailBean" extra; when it is null, every default below is kept.
     */
    private ProjectDetailBean projectDetail;
    /**
     * 1 for rbCarOne and 2 for rbCarOther; defaults to 1.
     */
    private int userCarType = 1;
    /**
     * 0 for rbNo and 1 for rbYes. initView checks neither board radio unless the bean supplies 0
     * or 1.
     */
    private int boardFlag;
    private FlowTagItemAdapter tagAdapter;
    private String carType;
    /**
     * Raw length as it is sent back: a tag name, or "0" for the no-limit tag.
     */
    private String carLength;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_carrequire;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(getResources().getString(R.string.car_requirements));
        // Normalises userCarType: 2 keeps the second radio. Both 1 and any other value, such as a
        // sub_type of 3, fall back to the first radio and 1.
        if (userCarType == 2) {
            rbCarOne.setChecked(false);
            rbCarOther.setChecked(true);
            userCarType = 2;
        } else if (userCarType == 1) {
            rbCarOne.setChecked(true);
            rbCarOther.setChecked(false);
            userCarType = 1;
        } else {
            rbCarOne.setChecked(true);
            rbCarOther.setChecked(false);
            userCarType = 1;
        }
        // Reapplies sub_type and board_flag only when they are 1/2 and 0/1. A board_flag of 5
        // leaves both board radios unchecked while boardFlag keeps the 5 copied in
        // getBundleExtras.
        if (projectDetail != null) {
            if (projectDetail.sub_type == 2) {
                rbCarOther.setChecked(true);
                rbCarOne.setChecked(false);
                userCarType = 2;
            } else if (projectDetail.sub_type == 1) {
                rbCarOne.setChecked(true);
                rbCarOther.setChecked(false);
                userCarType = 1;
            }
            if (projectDetail.board_flag == 0) {
                rbNo.setChecked(true);
                rbYes.setChecked(false);
                boardFlag = 0;
            } else if (projectDetail.board_flag == 1) {
                rbNo.setChecked(false);
                rbYes.setChecked(true);
                boardFlag = 1;
            }
        }
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle homeMenu) {
        // Copies the bean's values into the fields read by initView, the load methods and the
        // result; carType and carLength drive the preselection in the load methods.
        projectDetail = (ProjectDetailBean) homeMenu.getSerializable("ProjectDetailBean");
        if (projectDetail != null) {
            userCarType = projectDetail.sub_type;
            boardFlag = projectDetail.board_flag;
            carType = projectDetail.vehicle_type;
            carLength = projectDetail.vehicle_long;
        }
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public Class<CarRequireVM> getViewModelClass() {
        return CarRequireVM.class;
    }

    /*
    * 车长
    * */
    public void loadCarLonglowTag(final List<FlowTagBean> tags) {
        Log.d("zheng", "carTypeList" + tags.size());

        if (!TextUtils.isEmpty(carLength)) {
            // A stored length of "0" or "0.0" marks the first tag checked and shows the no-limit
            // label, which matches the listener storing "0" when that label is picked. Any other
            // length is matched by tag name and shown with the 米 suffix.
            if ("0".equals(carLength) || "0.0".equals(carLength)){
                flowCarLong.getmCheckedTagArray().put(0, true);
                itemCarLong.setRightText("不限");
                updateConfirmEnabled(itemCarLong.getRightText(), itemCarType.getRightText());
            }else{
                for (int i = 0; i < tags.size(); i++) {
                    if (carLength.equals(tags.get(i).getName())) {
                        flowCarLong.getmCheckedTagArray().put(i, true);
                        itemCarLong.setRightText(carLength+"米");
                        updateConfirmEnabled(itemCarLong.getRightText(), itemCarType.getRightText());
                    }
                }
            }
        }
        tagAdapter = new FlowTagItemAdapter(context, R.layout.item_goodstype_label);
        tagAdapter.setDatas(tags);
        flowCarLong.setAdapter(tagAdapter);
        flowCarLong.setTagCheckedMode(1);
        tagAdapter.notifyDataSetChanged();
        flowCarLong.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {

            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Joins the chosen names with commas and drops the last comma. A lone no-limit tag
                // is stored as "0" so it round-trips through the bean, while the no-limit label
                // picked together with "4.2" stays the joined string.
                if (selectedList.size() > 0) {
                    StringBuilder tvSrt = new StringBuilder();
                    for (Integer position : selectedList) {
                        FlowTagBean item = tags.get(position);
                        tvSrt.append(item.getName() + ",");
                    }
                    Log.d("ws", tvSrt.toString().substring(0, tvSrt.toString().length() - 1));
                    if ("不限".equals(tvSrt.toString().substring(0, tvSrt.toString().length() - 1))){
                        carLength="0";
                        itemCarLong.setRightText("不限");
                    }else {
                        carLength =tvSrt.toString().substring(0, tvSrt.toString().length() - 1);
                        itemCarLong.setRightText(carLength+"米");
                    }

                } else {
                    Log.d("ws", "配置为空");
                    itemCarLong.setRightText("");
                }
                updateConfirmEnabled(itemCarLong.getRightText(), itemCarType.getRightText());
            }
        });
    }

    /*
   * 车型
   * */
    public void loadCarTypelowTag(final List<FlowTagBean> tags) {
        Log.d("zheng", "carTypeList" + tags.size());
        // Restores the type by name; the no-limit type is stored under its label, so the name
        // match finds it too.
        if (!TextUtils.isEmpty(carType)) {
            for (int i = 0; i < tags.size(); i++) {
                if (carType.equals(tags.get(i).getName())) {
                    flowCarType.getmCheckedTagArray().put(i, true);
                    itemCarType.setRightText(carType);
                    updateConfirmEnabled(itemCarLong.getRightText(), itemCarType.getRightText());
                }
            }
        }
        tagAdapter = new FlowTagItemAdapter(context, R.layout.item_goodstype_label);
        tagAdapter.setDatas(tags);
        flowCarType.setAdapter(tagAdapter);
        flowCarType.setTagCheckedMode(1);
        tagAdapter.notifyDataSetChanged();
        flowCarType.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {

            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList.size() > 0) {
                    StringBuilder tvSrt = new StringBuilder();
                    for (Integer position : selectedList) {
                        FlowTagBean item = tags.get(position);
                        tvSrt.append(item.getName() + ",");
                    }
                    Log.d("ws", tvSrt.toString().substring(0, tvSrt.toString().length() - 1));
                    if ("不限".equals(tvSrt.toString().substring(0, tvSrt.toString().length() - 1))){
                        carType="不限";
                        itemCarType.setRightText("不限");
                    }else {
                        carType =tvSrt.toString().substring(0, tvSrt.toString().length() - 1);
                        itemCarType.setRightText(carType);
                    }

                } else {
                    Log.d("ws", "配置为空");
                    itemCarType.setRightText("");
                }
                updateConfirmEnabled(itemCarLong.getRightText(), itemCarType.getRightText());
            }
        });
    }



    @OnClick({R.id.rbCarOne, R.id.rbCarOther, R.id.btnConfirm, R.id.rbNo, R.id.rbYes})
    public void onClick(View view) {
        // Because the radio has already toggled, isChecked reports the new state, and tapping an
        // already checked radio leaves the value unchanged.
        switch (view.getId()) {
            case R.id.rbCarOne:
                if (rbCarOne.isChecked()) {
                    userCarType = 1;
                }
                break;
            case R.id.rbCarOther:
                if (rbCarOther.isChecked()) {
                    userCarType = 2;
                }
                break;
            case R.id.btnConfirm:
                // Validates length, then type, and toasts only the first empty one.
                if (TextUtils.isEmpty(itemCarLong.getRightText())){
                    ToastUtils.showCustomMessage("车长不能为空");
                }else if (TextUtils.isEmpty(itemCarType.getRightText())){
                    ToastUtils.showCustomMessage("车型不能为空");
                }else {
                    Intent intent = new Intent();
                    UserCarInfoBean userCarInfoBean = new UserCarInfoBean();
                    // The bean carries userCarType and boardFlag as ints plus the raw carType and
                    // carLength, so a no-limit length goes out as "0" rather than as its label.
                    userCarInfoBean.setUserCarType(userCarType);
                    userCarInfoBean.setBoarkflag(boardFlag);
                    userCarInfoBean.setCarType(carType);
                    userCarInfoBean.setCarLength(carLength);
                    intent.putExtra("bean", userCarInfoBean);
                    // setResult is called before finishing so that the caller receives RESULT_OK
                    // together with the bean.
                    setResult(Activity.RESULT_OK, intent);
                    ActivityManager.getAppManager().finishActivity();
                }
                break;
            case R.id.rbNo:
                if (rbNo.isChecked()) {
                    boardFlag = 0;
                }
                break;
            case R.id.rbYes:
                if (rbYes.isChecked()) {
                    boardFlag = 1;
                }
                break;
            default:
                break;
        }

    }

    /**
     * hasEmpty is true exactly when both strings are non-empty, and the confirm button's enabled
     * state follows it.
     */
    private void updateConfirmEnabled(String carLong, String carType) {
        boolean hasEmpty = !TextUtils.isEmpty(carLong) &&
                !TextUtils.isEmpty(carType);
        if (hasEmpty) {
            btnConfirm.setEnabled(true);
        } else {
            btnConfirm.setEnabled(false);
        }
    }
}
