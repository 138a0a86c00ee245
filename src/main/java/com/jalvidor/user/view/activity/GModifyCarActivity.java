/*
 * Vehicle information form. The user picks a plate number from PlateNumberActivity, types a
 * weight, and chooses a length and a type from two tag lists passed in through loadCarLonglowTag
 * and loadCarTypelowTag. Each change reruns initStatusBar, which enables confirm only when all
 * four displayed values are filled. On confirm, the order id and vehicle id from the launch extras
 * go to the view model's modifyPlateNum1 together with the chosen values.
 */
package com.jalvidor.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.mvvm.IView;
import com.example.sinmon.flowtaglayout.FlowTagLayout;
import com.jalvidor.common.bean.FlowTagBean;
import com.jalvidor.common.view.activity.PlateNumberActivity;
import com.jalvidor.common.view.adapter.FlowTagItemAdapter;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.GModifyCarVM;

import java.util.List;

/**
 *   车辆信息
 */
public class GModifyCarActivity extends BaseActivity<GModifyCarActivity,GModifyCarVM> implements IView {
    /**
     * Extra keys read in getBundleExtras; VEHICLE_ID is read as a long, so a missing key yields 0.
     */
    public static final String VEHICLE_ID = "vehicle_id";
    public static final String ORDERID = "order_id";
    /**
     * Request code matched in onActivityResult to recognize the plate picker's result.
     */
    private int plateRequestCode = 1006;
    @Bind(R.id.tvPlateNum)
    TextView tvPlateNum;
    @Bind(R.id.etCarWeight)
    EditText etCarWeight;
    @Bind(R.id.itemCarType)
    ItemView itemCarType;
    @Bind(R.id.flowCarType)
    FlowTagLayout flowCarType;
    @Bind(R.id.itemCarLong)
    ItemView itemCarLong;
    @Bind(R.id.flowCarLong)
    FlowTagLayout flowCarLong;
    @Bind(R.id.btnConfirm)
    Button btnConfirm;
    /**
     * Shared by both tag loaders, so it refers to whichever adapter was created last; each
     * FlowTagLayout keeps its own adapter.
     */
    private FlowTagItemAdapter tagAdapter;
    /**
     * plateNumber comes from the picker result, and carType and carLength from tag selection; all
     * three stay null until set, and the loaders' isEmpty checks accept null.
     */
    String plateNumber;
    String carType;
    String carLength;
    long vehicleId;
    String orderId;
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gmodify_car;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("车辆信息");
        // Only afterTextChanged acts: each edit to the weight reruns initStatusBar so the confirm
        // button follows the field.
        etCarWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                initStatusBar();
            }
        });
    }
    /**
     * tagList must not be null. If carLength already holds a value, the tag whose name equals it
     * is checked before the adapter is attached, and the row shows it with a 米 suffix; a
     * comma-joined multi-selection matches no tag.
     */
    public void loadCarLonglowTag(final List<FlowTagBean> tagList) {//车长
        Log.d("zheng", "carTypeList" + tagList.size());
        if (!TextUtils.isEmpty(carLength)) {
            for (int i = 0; i < tagList.size(); i++) {
                if (carLength.equals(tagList.get(i).getName())) {
                    flowCarLong.getmCheckedTagArray().put(i, true);
                    itemCarLong.setRightText(carLength + "米");
                    initStatusBar();
                }
            }
        }
        tagAdapter = new FlowTagItemAdapter(context, R.layout.item_goodstype_label);
        tagAdapter.setDatas(tagList);
        flowCarLong.setAdapter(tagAdapter);
        flowCarLong.setTagCheckedMode(1);
        tagAdapter.notifyDataSetChanged();
        flowCarLong.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(tagList.get(i).getName() + ",");
                    }
                    // Selected names are joined with commas and the trailing comma is cut, so a
                    // single tag 4.2 gives 4.2,, which becomes 4.2. With nothing selected the row
                    // is cleared but carLength keeps its old value.
                    carLength = sb.toString().substring(0, sb.toString().length() - 1);
                    Log.d("ws", sb.toString().substring(0, sb.toString().length() - 1));
                    itemCarLong.setRightText(carLength + "米");
                } else {
                    Log.d("ws", "配置为空");
                    itemCarLong.setRightText("");
                }
                // Called in both branches, so clearing the selection empties the row and disables
                // confirm.
                initStatusBar();
            }
        });
    }

    /**
     * Follows the same flow as loadCarLonglowTag but for the vehicle type, and the row text has no
     * unit suffix.
     */
    public void loadCarTypelowTag(final List<FlowTagBean> tagList) {
        Log.d("zheng", "carTypeList" + tagList.size());
        if (!TextUtils.isEmpty(carType)) {
            for (int i = 0; i < tagList.size(); i++) {
                if (carType.equals(tagList.get(i).getName())) {
                    flowCarType.getmCheckedTagArray().put(i, true);
                    itemCarType.setRightText(carType);
                    initStatusBar();
                }
            }
        }
        tagAdapter = new FlowTagItemAdapter(context, R.layout.item_goodstype_label);
        tagAdapter.setDatas(tagList);
        flowCarType.setAdapter(tagAdapter);
        flowCarType.setTagCheckedMode(1);
        tagAdapter.notifyDataSetChanged();
        flowCarType.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(tagList.get(i).getName() + ",");
                    }
                    // Joined the same way as the length, e.g. selected names A and B give A,B.
                    carType = sb.toString().substring(0, sb.toString().length() - 1);
                    Log.d("ws", sb.toString().substring(0, sb.toString().length() - 1));
                    itemCarType.setRightText(carType);
                } else {
                    Log.d("ws", "配置为空");
                    itemCarType.setRightText("");
                }
                initStatusBar();
            }
        });
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // orderId is null and vehicleId is 0 when their keys are missing from the extras.
        orderId=extras.getString(ORDERID);
        vehicleId=extras.getLong(VEHICLE_ID);
    }

    @Override
    public Class<GModifyCarVM> getViewModelClass() {
        return GModifyCarVM.class;
    }

    @OnClick({R.id.tvPlateNum, R.id.btnConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPlateNum:
                // The chosen plate comes back through onActivityResult with this request code.
                readyGoForResult(PlateNumberActivity.class, plateRequestCode);
                break;
            case R.id.btnConfirm:
                // Weight and length are parsed as floats here; a multi-selected length such as
                // "4.2,6.8" or a non-numeric weight is not a number and the tap is ignored. The three
                // trailing zeros are passed as 0f.
                try {
                    getViewModel().modifyPlateNum1(orderId,plateNumber,vehicleId,Float.parseFloat(etCarWeight.getText().toString()),Float.parseFloat(carLength),carType,0f,0f,0f);
                } catch (NumberFormatException e) {
                    Log.d("ws", "invalid number input");
                }
                break;
        }
    }
    @Override
    protected View getStatusTargetView() {
        return null;
    }
    /**
     * Enables confirm only when the plate text, the weight and both tag rows are non-empty. It
     * reads the displayed text, not the fields, so a cleared tag row disables the button even
     * though carType or carLength keeps its old value.
     */
    private void initStatusBar() {
        if (TextUtils.isEmpty(tvPlateNum.getText().toString())||
                TextUtils.isEmpty(etCarWeight.getText().toString())||
                TextUtils.isEmpty(itemCarLong.getRightText())||
                TextUtils.isEmpty(itemCarType.getRightText())) {
            btnConfirm.setEnabled(false);
        } else {
            btnConfirm.setEnabled(true);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled results and null data; an accepted plate is both
        // shown and stored for submission.
        if (requestCode == plateRequestCode && resultCode == RESULT_OK && data != null) {
            tvPlateNum.setText(data.getStringExtra("plate_number"));
            plateNumber=data.getStringExtra("plate_number");
            initStatusBar();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views through the generated ViewBinder after the base onCreate has
        // run.
        ButterKnife.bind(this);
    }
}
