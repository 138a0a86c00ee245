/*
 * Collects a vehicle's length, type and weight from the user and hands them back to the calling
 * screen as an activity result. loadCarLonglowTag and loadCarTypelowTag fill two tag lists. Their
 * selection listeners store the chosen names in carLength and carType and copy them into the
 * right-hand text of the matching ItemView, while the weight comes from an EditText. Every change
 * goes through updateConfirmEnabled, which keeps confirm enabled only while all three displayed
 * values are non-empty. onClick then packs the values into a UserCarInfoBean under the "data"
 * extra.
 */
package com.jalvidor.user.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.Log;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.IView;
import com.example.sinmon.flowtaglayout.FlowTagLayout;
import com.jalvidor.common.bean.FlowTagBean;
import com.jalvidor.common.view.adapter.FlowTagItemAdapter;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.UserCarInfoBean;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.viewmodel.CarInfoActivityVM;

import java.util.List;

public class CarInfoActivity extends BaseActivity<CarInfoActivity,CarInfoActivityVM> implements IView{
    @Bind(R.id.itemCarType)
    ItemView itemCarType;
    @Bind(R.id.flowCarType)
    FlowTagLayout flowCarType;
    @Bind(R.id.itemCarLong)
    ItemView itemCarLong;
    @Bind(R.id.flowCarLong)
    FlowTagLayout flowCarLong;
    @Bind(R.id.itemCarWeight)
    ItemView itemCarWeight;
    @Bind(R.id.btnConfirm)
    Button btnConfirm;
    @Bind(R.id.etCarWeight)
    EditText etCarWeight;
    /**
     * Holds the most recently built adapter; each load method replaces it, while each tag layout
     * keeps the adapter it was given.
     */
    private FlowTagItemAdapter carAdapter;
   /**
    * Raw tag names as selected, without the display suffix. Both stay null until a tag is chosen
    * because getBundleExtras reads nothing here, so the restore blocks in the load methods are
    * skipped on a first load.
    */
   private String carType;
   private String carLength;
    @Override
    protected int tellMeLayout() {
        return R.layout.activity_car_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void getBundleExtras(@NonNull Bundle homeMenu) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("车辆信息");
        // Rechecks the button after every edit, so clearing the weight disables confirm straight
        // away. Length and type are read back from the ItemView text, not from the fields.
        etCarWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
               updateConfirmEnabled(itemCarLong.getRightText(),itemCarType.getRightText(),etCarWeight.getText().toString());
            }
        });
    }

    @Override
    public Class<CarInfoActivityVM> getViewModelClass() {
        return CarInfoActivityVM.class;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    /*
   * 车长
   * */
    public void loadCarLonglowTag(final List<FlowTagBean> tags) {
        Log.d("zheng", "carTypeList" + tags.size());

        // Restores an earlier choice: each tag whose name equals carLength is marked checked
        // before the adapter is attached, and the name is shown with the 米 suffix. With carLength
        // "4.2" and tags "3.8","4.2", only index 1 is marked; duplicate names would each be
        // marked.
        if (!TextUtils.isEmpty(carLength)) {
            for (int i = 0; i < tags.size(); i++) {
                if (carLength.equals(tags.get(i).getName())) {
                    flowCarLong.getmCheckedTagArray().put(i, true);
                    itemCarLong.setRightText(carLength+"米");
                    updateConfirmEnabled(itemCarLong.getRightText(),itemCarType.getRightText(),etCarWeight.getText().toString());
                }
            }
        }

        carAdapter = new FlowTagItemAdapter(context, R.layout.item_goodstype_label);
        carAdapter.setDatas(tags);
        flowCarLong.setAdapter(carAdapter);
        flowCarLong.setTagCheckedMode(1);
        carAdapter.notifyDataSetChanged();
        flowCarLong.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {

            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Joins the chosen names with commas and cuts the trailing comma. Position [1]
                // over tags "3.8","4.2" gives "4.2,", so carLength becomes "4.2" and is shown as
                // "4.2米"; two selections would give "3.8,4.2".
                if (selectedList.size() > 0) {
                    StringBuilder tvSrt = new StringBuilder();
                    for (Integer position : selectedList) {
                        FlowTagBean item = tags.get(position);
                        tvSrt.append(item.getName() + ",");
                    }
                    carLength =tvSrt.toString().substring(0, tvSrt.toString().length() - 1);
                    Log.d("ws", tvSrt.toString().substring(0, tvSrt.toString().length() - 1));
                    itemCarLong.setRightText(carLength+"米");
                } else {
                    Log.d("ws", "配置为空");
                    itemCarLong.setRightText("");
                }
                updateConfirmEnabled(itemCarLong.getRightText(),itemCarType.getRightText(),etCarWeight.getText().toString());
            }
        });
    }

    /*
   * 车型
   * */
    public void loadCarTypelowTag(final List<FlowTagBean> tags) {
        Log.d("zheng", "carTypeList" + tags.size());
        // Same restore as for length, but the type name is shown without a suffix.
        if (!TextUtils.isEmpty(carType)) {
            for (int i = 0; i < tags.size(); i++) {
                if (carType.equals(tags.get(i).getName())) {
                    flowCarType.getmCheckedTagArray().put(i, true);
                    itemCarType.setRightText(carType);
                    updateConfirmEnabled(itemCarLong.getRightText(),itemCarType.getRightText(),etCarWeight.getText().toString());
                }
            }
        }
        carAdapter = new FlowTagItemAdapter(context, R.layout.item_goodstype_label);
        carAdapter.setDatas(tags);
        flowCarType.setAdapter(carAdapter);
        flowCarType.setTagCheckedMode(1);
        carAdapter.notifyDataSetChanged();
        flowCarType.setOnTagSelectListener(new FlowTagLayout.OnTagSelectListener() {

            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                if (selectedList.size() > 0) {
                    StringBuilder tvSrt = new StringBuilder();
                    for (Integer position : selectedList) {
                        FlowTagBean item = tags.get(position);
                        tvSrt.append(item.getName() + ",");
                    }
                    carType =tvSrt.toString().substring(0, tvSrt.toString().length() - 1);
                    Log.d("ws", tvSrt.toString().substring(0, tvSrt.toString().length() - 1));
                    itemCarType.setRightText(carType);
                } else {
                    Log.d("ws", "配置为空");
                    itemCarType.setRightText("");
                }
                updateConfirmEnabled(itemCarLong.getRightText(),itemCarType.getRightText(),etCarWeight.getText().toString());
            }
        });
    }

    /**
     * hasEmpty is true exactly when length, type and weight are all non-empty, and the button's
     * enabled state follows it.
     */
    private void updateConfirmEnabled(String carLong,String carType,String carWeight){
        boolean hasEmpty = !TextUtils.isEmpty(carLong) &&
                !TextUtils.isEmpty(carType)&&
                !TextUtils.isEmpty(carWeight);
        if (hasEmpty){
            btnConfirm.setEnabled(true);
        }else {
            btnConfirm.setEnabled(false);
        }
    }

    @OnClick(R.id.btnConfirm)
    public void onClick() {
        // Checks the fields in a fixed order and toasts only the first empty one, so each tap
        // shows at most one message.
        if (TextUtils.isEmpty(itemCarLong.getRightText())){
            ToastUtils.showCustomMessage("车长不能为空");
        }else if (TextUtils.isEmpty(itemCarType.getRightText())){
            ToastUtils.showCustomMessage("车型不能为空");
        }else if (TextUtils.isEmpty(etCarWeight.getText().toString())){
            ToastUtils.showCustomMessage("车重不能为空");
        }else {
            Intent intent=new Intent();
            UserCarInfoBean userCarInfoBean=new UserCarInfoBean();
            // The bean takes the raw carType and carLength fields rather than the displayed text,
            // so the length goes out without the 米 suffix.
            userCarInfoBean.setCarType(carType);
            userCarInfoBean.setCarLength(carLength);
            userCarInfoBean.setCarWeight(etCarWeight.getText().toString());
            intent.putExtra("data",userCarInfoBean);
            // setResult is called before finishing so that the caller receives RESULT_OK together
            // with the bean.
            setResult(Activity.RESULT_OK,intent);
            ActivityManager.getAppManager().finishActivity();
        }
    }
}
