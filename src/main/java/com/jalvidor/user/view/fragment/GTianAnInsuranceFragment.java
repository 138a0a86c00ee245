/*
 * Drives a cargo insurance form that shows goods, route, holder and insured data and sends the
 * user to child screens, pickers and a date dialog to edit them. It validates the collected values
 * and hands submission or payment to GTianAnInsuranceVM. Edits live in two places: text and tags
 * on the ItemView rows, and fields of the view model's insureProposalReq. The submit branch of
 * onClick merges both before calling tiananinsurance. Results from child screens come back through
 * onActivityResult keyed by the REQUEST_ codes, while pickers write into rows directly. The view
 * model's isShow flag restricts onClick to the pay action, and setStatusShow and setStatusInput
 * set row states and labels.
 */
package com.jalvidor.user.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.bean.GInsurancePeopleRecordBean;
import com.jalvidor.common.bean.HtmlUrlBean;
import com.jalvidor.common.bean.InsuranceSearchgoods;
import com.jalvidor.common.bean.TiananInsuranceDetailBean;
import com.jalvidor.common.bean.TiananTypes;
import com.jalvidor.common.utils.DateUtils;
import com.jalvidor.common.utils.DisplayMoneyUtil;
import com.jalvidor.common.view.activity.HtmlActivity;
import com.jalvidor.common.view.activity.PayInsuranceActivity;
import com.jalvidor.common.view.fragment.BaseFragment;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.common.view.widget.optionspickerview.OptionsPickerView;
import com.jalvidor.common.view.widget.pickerview.TimePickerDialog;
import com.jalvidor.common.view.widget.pickerview.data.Type;
import com.jalvidor.common.view.widget.pickerview.listener.OnDateSetListener;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.GoodInfoBean;
import com.jalvidor.user.view.activity.CAddRouteActivity;
import com.jalvidor.user.view.activity.GCompletePeopleInfoActivity;
import com.jalvidor.user.view.activity.GInsurancePeopleRecordActivity;
import com.jalvidor.user.view.activity.GInsureTypeChoiceActivity;
import com.jalvidor.user.view.activity.GTianAnGoodsInfoActivity;
import com.jalvidor.user.viewmodel.CAddRouteVM;
import com.jalvidor.user.viewmodel.GCompletePeopleInfoVM;
import com.jalvidor.user.viewmodel.GInsureTypeChoiceVM;
import com.jalvidor.user.viewmodel.GTianAnInsuranceVM;

import java.util.List;

/**
 * Implements OnDateSetListener so the time picker built in showTimePicker can call back into
 * onDateSet with the chosen instant.
 */
public class GTianAnInsuranceFragment extends BaseFragment<GTianAnInsuranceFragment, GTianAnInsuranceVM> implements IView, OnDateSetListener {
    /**
     * Request codes for readyGoForResult. Each child screen gets its own value from 1000 to 1006,
     * so onActivityResult can tell which result it is reading.
     */
    public static final int REQUEST_GOODSINFO = 1000;
    public static final int REQUEST_FROMADDRESS = 1001;
    public static final int REQUEST_INSURED_PEOPLEINFO = 1002;
    public static final int REQUEST_INSURANCETYPE = 1003;
    public static final int REQUEST_HOLDER_PEOPLEINFO = 1004;
    public static final int REQUEST_INSURANPEOPLE_RECORD = 1005;
    public static final int REQUEST_HOLDERPEOPLE_RECORD = 1006;
    /**
     * The bound views below are assigned by the generated binder and cleared by its unbind, so
     * they are only usable between those two calls.
     */
    @Bind(R.id.item_holder_name)
    ItemView itemHolderName;
    @Bind(R.id.item_holder_id)
    ItemView itemHolderId;
    @Bind(R.id.item_holder_phone)
    ItemView itemHolderPhone;
    @Bind(R.id.item_order_sn)
    ItemView itemOrderSn;
    @Bind(R.id.item_goods_name)
    ItemView itemGoodsName;
    @Bind(R.id.item_goods_codename)
    ItemView itemGoodsCodename;
    @Bind(R.id.item_pack_type)
    ItemView itemPackType;
    @Bind(R.id.item_from_time)
    ItemView itemFromTime;
    @Bind(R.id.item_from_address)
    ItemView itemFromAddress;
    @Bind(R.id.item_center_address)
    ItemView itemCenterAddress;
    @Bind(R.id.item_insured_name)
    ItemView itemInsuredName;
    @Bind(R.id.item_insured_id)
    ItemView itemInsuredId;
    @Bind(R.id.item_insured_phone)
    ItemView itemInsuredPhone;
    @Bind(R.id.item_goods_value)
    ItemView itemGoodsValue;
    @Bind(R.id.item_insure_type)
    ItemView itemInsureType;
    @Bind(R.id.btn_submit)
    Button btn_submit;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.registProtocolCheck)
    CheckBox registProtocolCheck;
    /**
     * Built on the first showTimePicker call and reused afterwards.
     */
    TimePickerDialog timePickerDialog;
    /**
     * Holds whichever options picker was built last. showOptionsPicker and showCityPicker each
     * replace it with a new instance.
     */
    private OptionsPickerView optionsPicker;
    /**
     * Base-class hook naming the layout that this fragment inflates and binds.
     */
    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_gtiananinsurance;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Goods value is the only typed amount on the form, so each edit recomputes the premium
        // label from the current rate and the new text.
        itemGoodsValue.setEdit1AddTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshPremium(getViewModel().insureProposalReq.rate, s.toString());
            }
        });
    }

    /**
     * Puts the premium into the submit button label. With rate "0.5" and amount "20000" it
     * computes 20000 × 0.5 / 1000 = 10 and shows it through DisplayMoneyUtil. An empty rate or
     * amount shows the plain confirm label instead.
     */
    private void refreshPremium(String rate, String amount) {
        try {
            if (TextUtils.isEmpty(rate)) {
                btn_submit.setText("确认投保");
            } else if (TextUtils.isEmpty(amount)) {
                btn_submit.setText("确认投保");
            } else {
                float fRate = Float.parseFloat(rate);
                float fAmout = Float.parseFloat(amount);
                float premium = (fAmout * fRate) / 1000;
                btn_submit.setText("保险费用" + DisplayMoneyUtil.obtain(premium) + "元，确认投保");
            }
        } catch (Exception e) {
            e.printStackTrace();
            btn_submit.setText("确认投保");

        }
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * Returned to BaseFragment as the view model type behind getViewModel.
     */
    @Nullable
    @Override
    public Class<GTianAnInsuranceVM> getViewModelClass() {
        return GTianAnInsuranceVM.class;
    }

    /**
     * 初始化天安保险货物信息
     */
    public void refreshInsuranceSearchgoods(InsuranceSearchgoods searchgoods) {
        // Prefills the form from a goods search result. Only goods_name is copied into
        // insureProposalReq here; the other values live in row text until submit reads them back.
        itemOrderSn.setTianAnText(searchgoods.getOrder_sn());
        // The row shows the name, a comma and the item count with a unit suffix. That is why
        // submit prefers the separately stored goods_name over reading this text back.
        itemGoodsName.setTianAnText(searchgoods.getGoods_name() + "," + searchgoods.getItems() + "件");
        getViewModel().insureProposalReq.goods_name = searchgoods.getGoods_name();
        itemFromTime.setTianAnText(DateUtils.timedate(searchgoods.getFrom_time_beg() + "", "yyyy-MM-dd"));
        itemFromAddress.setTianAnText(searchgoods.getFrom_province() + searchgoods.getFrom_city() + "-" + searchgoods.getTo_province() + searchgoods.getTo_city());
        // A value that parses to zero leaves the row empty so the user must type one: " 0.00 "
        // becomes empty, while "800" shows as is. A non-numeric value makes parseFloat throw out
        // of this method.
        itemGoodsValue.setTianAnText(Float.parseFloat(searchgoods.getGoods_value().trim()) == 0 ? "" : searchgoods.getGoods_value());
        itemInsuredName.setTianAnText(searchgoods.getFactory_company());
        //工厂手机号码，或者是工厂电话号码
        itemHolderPhone.setTianAnText(TextUtils.isEmpty(searchgoods.getFactory_phone()) ? searchgoods.getFactory_tel() + "" : searchgoods.getFactory_phone() + "");
        // The insured id row is only filled when a tax number exists; otherwise it keeps whatever
        // text it had.
        if (!TextUtils.isEmpty(searchgoods.getFactory_tax_no())) {
            itemInsuredId.setTianAnText("(组织机构代码)" + searchgoods.getFactory_tax_no());
        }
    }

    /**
     * Reads the TiananTypes object that a picker or a default stored as the row's tag. An
     * untouched row yields null, which the submit checks then report as missing.
     */
    private String getTypeValue(ItemView item) {
        TiananTypes types = (TiananTypes) item.getTag();
        return types == null ? null : types.getValue();
    }

    private TiananTypes getTypeTag(ItemView item) {
        return (TiananTypes) item.getTag();
    }

    /**
     * Each branch requires RESULT_OK, so a cancelled child screen leaves the form unchanged. Every
     * branch both updates row text and passes the value to the view model, so submit sees it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_GOODSINFO == requestCode && resultCode == Activity.RESULT_OK) {
            //天安保险货物结果
            GoodInfoBean bean = (GoodInfoBean) data.getSerializableExtra("bean");
            // goods_num and num_unit are only set from this screen's result; the search prefill
            // does not touch them.
            itemGoodsName.setTianAnText(bean.getName() + "," + bean.getTiananResult() + bean.getUnit());
            getViewModel().insureProposalReq.goods_name = bean.getName();
            getViewModel().insureProposalReq.goods_num = bean.getTiananResult();
            getViewModel().insureProposalReq.num_unit = bean.getUnit();
        }
        if (REQUEST_FROMADDRESS == requestCode && resultCode == Activity.RESULT_OK) {
            //天安保险地址结果
            CAddRouteVM.TiananRoute route = (CAddRouteVM.TiananRoute) data.getSerializableExtra("ROUTE_NAMES");
            getViewModel().putTianAnRoute(route);
            itemFromAddress.setTianAnText(route.fromPro + route.fromCity + "-" + route.toPro + route.toCity);
        }
        if (REQUEST_INSURED_PEOPLEINFO == requestCode && resultCode == Activity.RESULT_OK) {
            GCompletePeopleInfoVM.TiananPeopleInfo bean = (GCompletePeopleInfoVM.TiananPeopleInfo) data.getSerializableExtra("TIANANPEOPLEINFO");
            // Id rows show the id type name in parentheses before the number, so type name X and
            // id 123 give "(X)123". Record results and refreshShow use the same pattern.
            itemInsuredId.setTianAnText("(" + bean.idTypeName + ")" + bean.id);
            itemInsuredName.setTianAnText(bean.name);
            getViewModel().putInsuredPeopleInfo(bean);
        }
        if (REQUEST_HOLDER_PEOPLEINFO == requestCode && resultCode == Activity.RESULT_OK) {
            GCompletePeopleInfoVM.TiananPeopleInfo bean = (GCompletePeopleInfoVM.TiananPeopleInfo) data.getSerializableExtra("TIANANPEOPLEINFO");
            itemHolderId.setTianAnText("(" + bean.idTypeName + ")" + bean.id);
            itemHolderName.setTianAnText(bean.name);
            getViewModel().putHolderPeopleInfo(bean);
        }
        if (REQUEST_INSURANCETYPE == requestCode && resultCode == Activity.RESULT_OK) {
            GInsureTypeChoiceVM.InsureType bean = (GInsureTypeChoiceVM.InsureType) data.getSerializableExtra("INSURE_TYPE");
            itemInsureType.setTianAnText(bean.name);
            // putInsureType runs before refreshPremium so the premium is recomputed from the rate
            // that call leaves in insureProposalReq, using the amount already typed.
            getViewModel().putInsureType(bean);
            //重新刷新费率
            refreshPremium(getViewModel().insureProposalReq.rate, itemGoodsValue.getTianAnText());
        }
        if (REQUEST_INSURANPEOPLE_RECORD == requestCode && resultCode == Activity.RESULT_OK) {
            GInsurancePeopleRecordBean bean = (GInsurancePeopleRecordBean) data.getSerializableExtra("RECORDRESULT");
            itemInsuredId.setTianAnText("(" + bean.getIdtypeName() + ")" + bean.getCertid());
            itemInsuredName.setTianAnText(bean.getName());
            itemInsuredPhone.setTianAnText(bean.getPhone());
            // Record results also carry a phone, so the phone row is filled too. The bean is
            // wrapped in a TiananPeopleInfo so the view model receives the same type as from the
            // manual entry screen.
            getViewModel().putInsuredPeopleInfo(new GCompletePeopleInfoVM.TiananPeopleInfo(bean));
        }

        if (REQUEST_HOLDERPEOPLE_RECORD == requestCode && resultCode == Activity.RESULT_OK) {
            GInsurancePeopleRecordBean bean = (GInsurancePeopleRecordBean) data.getSerializableExtra("RECORDRESULT");
            itemHolderId.setTianAnText("(" + bean.getIdtypeName() + ")" + bean.getCertid());
            itemHolderName.setTianAnText(bean.getName());
            itemHolderPhone.setTianAnText(bean.getPhone());
            getViewModel().putHolderPeopleInfo(new GCompletePeopleInfoVM.TiananPeopleInfo(bean));
        }

    }

    /**
     * These ids match the click handlers registered by the binder, and the handling below switches
     * on view id.
     */
    @OnClick({R.id.item_holder_name, R.id.item_holder_id, R.id.item_goods_name, R.id.item_goods_codename, R.id.item_pack_type, R.id.item_from_time, R.id.item_from_address, R.id.item_center_address, R.id.item_insured_name, R.id.item_insured_id, R.id.item_insure_type, R.id.btn_submit, R.id.tv_zhongan, R.id.tv_taipingyang, R.id.tv_regist_protocol, R.id.ll_protocol, R.id.ll_insured_name, R.id.ll_holder_name})
    public void onClick(View view) {
        // In display mode every id except btn_submit falls through the switch and does nothing.
        if (getViewModel().isShow) {
            //如果是展示页面，则所有点击都失效，除了确定支付
            switch (view.getId()) {
                case R.id.btn_submit:
                    // Payment uses the saved detail bean's insure id and trade number, turned into
                    // strings by concatenation.
                    getViewModel().tianangetsign("" + getViewModel().tiananInsuranceDetailBean.getInsure_id(), "" + getViewModel().tiananInsuranceDetailBean.getTrade_no());
                    break;
            }
        } else {
            switch (view.getId()) {
                case R.id.item_holder_name:
                case R.id.item_holder_id:
                    // Both holder rows open the same entry screen, prefilled with the current
                    // holder data and returning under REQUEST_HOLDER_PEOPLEINFO.
                    Bundle bundle3 = new Bundle();
                    bundle3.putSerializable("TIANANPEOPLEINFO", getViewModel().getHolderTiananPeopleInfo());
                    readyGoForResult(GCompletePeopleInfoActivity.class, REQUEST_HOLDER_PEOPLEINFO, bundle3);
                    break;
                case R.id.ll_holder_name:
                    Bundle holderRecord = new Bundle();
                    // IPR_TPYE is 1 for the holder record list and 0 for the insured one. The two
                    // use separate request codes so their results land in the right rows.
                    holderRecord.putInt("IPR_TPYE", 1);
                    readyGoForResult(GInsurancePeopleRecordActivity.class, REQUEST_HOLDERPEOPLE_RECORD, holderRecord);
                    break;
                case R.id.item_goods_name:
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ProjectDetailBean", getViewModel().getProjectDetailBean());
                    readyGoForResult(GTianAnGoodsInfoActivity.class, REQUEST_GOODSINFO, bundle);
                    break;
                case R.id.item_goods_codename:
                    // Both pickers store the chosen TiananTypes as the row tag, and submit later
                    // reads goods_code and pack_type from those tags.
                    showOptionsPicker(getViewModel().tiananAllTypes.getGoodscode(), itemGoodsCodename);
                    break;
                case R.id.item_pack_type:
                    showOptionsPicker(getViewModel().tiananAllTypes.getPacktype(), itemPackType);
                    break;
                case R.id.item_from_time:
                    showTimePicker();
                    break;
                case R.id.item_from_address:
                    Bundle routeBundle = new Bundle();
                    routeBundle.putSerializable("ROUTE_NAMES", getViewModel().getTiananRoute());
                    readyGoForResult(CAddRouteActivity.class, REQUEST_FROMADDRESS, routeBundle);
                    break;
                case R.id.item_center_address:
                    //选择城市
                    showCityPicker();
                    break;
                case R.id.ll_insured_name:
                    Bundle bundleRecord = new Bundle();
                    bundleRecord.putInt("IPR_TPYE", 0);
                    readyGoForResult(GInsurancePeopleRecordActivity.class, REQUEST_INSURANPEOPLE_RECORD, bundleRecord);
                    break;
                case R.id.item_insured_name:
                case R.id.item_insured_id:
                    //被投保人信息
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("TIANANPEOPLEINFO", getViewModel().getInsuredTiananPeopleInfo());
                    readyGoForResult(GCompletePeopleInfoActivity.class, REQUEST_INSURED_PEOPLEINFO, bundle1);

                    break;
                case R.id.item_insure_type:
                    //保险类型
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("INSURE_TYPE", getViewModel().getInsureType());
                    readyGoForResult(GInsureTypeChoiceActivity.class, REQUEST_INSURANCETYPE, bundle2);
                    break;
                case R.id.btn_submit:
                    //提交
                    getViewModel().insureProposalReq.pack_type = getTypeValue(itemPackType);
                    getViewModel().insureProposalReq.goods_code = getTypeValue(itemGoodsCodename);
                    TiananTypes typesCode = getTypeTag(itemGoodsCodename);
                    getViewModel().insureProposalReq.insured_phone = itemInsuredPhone.getTianAnText();
                    getViewModel().insureProposalReq.holder_name = itemHolderName.getTianAnText();
                    getViewModel().insureProposalReq.holder_phone = itemHolderPhone.getTianAnText();
                    getViewModel().insureProposalReq.order_sn = itemOrderSn.getTianAnText();
                    // A goods_name already set by the search prefill or the goods screen wins. The
                    // row text is only a fallback because it also holds the count and unit.
                    if (TextUtils.isEmpty(getViewModel().insureProposalReq.goods_name)) {
                        getViewModel().insureProposalReq.goods_name = itemGoodsName.getTianAnText();
                    }
                    getViewModel().insureProposalReq.goods_codename = itemGoodsCodename.getTianAnText();
                    getViewModel().insureProposalReq.amount = itemGoodsValue.getTianAnText();
                    getViewModel().insureProposalReq.goods_value = itemGoodsValue.getTianAnText();
                    //电话号码
                    if (TextUtils.isEmpty(getViewModel().insureProposalReq.holder_phone)) {
                        ToastUtils.showCustomMessage("请输入投保人电话");
                        return;
                    }
                    //如果货物价值类型为空，则不能提交
                    if (TextUtils.isEmpty(getViewModel().insureProposalReq.goods_code)) {
                        ToastUtils.showCustomMessage("请选择货物类型");
                        return;
                    }
                    //如果货物打包类型为空，则不能再提交了
                    if (TextUtils.isEmpty(getViewModel().insureProposalReq.pack_type)) {
                        ToastUtils.showCustomMessage("请选择包装类型");
                        return;
                    }
                    // insured_name and insured_id are not filled in this method, so this check
                    // depends on earlier view model updates such as putInsuredPeopleInfo.
                    if (TextUtils.isEmpty(getViewModel().insureProposalReq.insured_name) || TextUtils.isEmpty(getViewModel().insureProposalReq.insured_id)) {
                        ToastUtils.showCustomMessage("请完善被保人信息");
                        return;
                    }
                    //电话号码
                    if (TextUtils.isEmpty(getViewModel().insureProposalReq.insured_phone)) {
                        ToastUtils.showCustomMessage("请输入被保人电话");
                        return;
                    }
                    //如果货物打包类型为空，则不能再提交了
                    if (TextUtils.isEmpty(getViewModel().insureProposalReq.pack_type)) {
                        ToastUtils.showCustomMessage("请输入货保价值");
                        return;
                    }
                    if (TextUtils.isEmpty(getViewModel().insureProposalReq.amount)) {
                        ToastUtils.showCustomMessage("请输入货保价值");
                        return;
                    }
                    // Range checks apply only when a goods code was picked, and they use strict
                    // comparisons against the tag's limits. With min 1000 and max 500000, an
                    // amount of 500000 passes, while 500001 or 999 is rejected.
                    if (typesCode != null && typesCode.getMax_amount() < Float.parseFloat(getViewModel().insureProposalReq.amount)) {
                        ToastUtils.showCustomMessage("货保价值必须小于" + typesCode.getMax_amount() + "元");
                        return;
                    }
                    if (typesCode != null && typesCode.getMin_amount() > Float.parseFloat(getViewModel().insureProposalReq.amount)) {
                        ToastUtils.showCustomMessage("货保价值必须大于" + typesCode.getMin_amount() + "元");
                        return;
                    }
                    if (TextUtils.isEmpty(getViewModel().insureProposalReq.insure_type)) {
                        ToastUtils.showCustomMessage("请选择保险类型");
                        return;
                    }
                    //协议单选框
                    if (!registProtocolCheck.isChecked()) {
                        ToastUtils.showCustomMessage("请同意天安保险投保条款");
                        return;
                    }
                    getViewModel().tiananinsurance();
                    break;
                case R.id.ll_protocol:
                    // Tapping the surrounding row toggles the check box, so the touch area is
                    // wider than the box itself.
                    registProtocolCheck.setChecked(!registProtocolCheck.isChecked());
                    break;
                case R.id.tv_regist_protocol:
                    //天安保险格式协议
                    HtmlUrlBean data1 = (HtmlUrlBean) DataCache.getSerializableDirect("insure_protocol");
                    Bundle bundle4 = new Bundle();
                    // The protocol page address comes from a value cached under insure_protocol
                    // and is passed to HtmlActivity as HTML_URL.
                    bundle4.putString("HTML_URL", data1.getValue());
                    readyGo(HtmlActivity.class, bundle4);
                    break;
                case R.id.tv_zhongan:
                case R.id.tv_taipingyang:
                    // tv_zhongan and tv_taipingyang only show a please-stay-tuned toast.
                    ToastUtils.showCustomMessage("敬请期待");
                    break;
            }
        }
    }

    /**
     * Closes the host activity and does not start another screen itself.
     */
    public void gotoRecord() {
        getActivity().finish();
    }

    /**
     * Builds a fresh single-column picker for the given list. A null or empty list shows an error
     * toast and opens nothing.
     */
    private void showOptionsPicker(List<TiananTypes> options1Items, ItemView itemView) {
        if (options1Items == null || options1Items.size() == 0) {
            ToastUtils.showCustomMessage("数据不正确");
            return;
        }
        optionsPicker = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The listener captures this call's list and row, so index options1 maps straight
                // back to the TiananTypes shown. The name goes to the row text and the object to
                // the tag.
                itemView.setTianAnText(options1Items.get(options1).getName());
                itemView.setTag(options1Items.get(options1));
            }
        })
                .setTitleText("")
                .setDividerColor(getResources().getColor(R.color.C7))
                .setTextColorCenter(getResources().getColor(R.color.C2))
                .setCancelColor(getResources().getColor(R.color.C1))
                .setSubmitColor(getResources().getColor(R.color.C1))
                .setCancelColor(getResources().getColor(R.color.C5))
                .setLineSpacingMultiplier(2.0f)
                .setCyclic(false, false, false)
                .setSubmitText("确定")
                .setSubCalSize(15)
                .setContentTextSize(15)
                .setSelectOptions(0)
                .setOutSideCancelable(true)
                .build();
        // The list is set after build and before show, and the picker starts at index 0 from
        // setSelectOptions.
        optionsPicker.setPicker(options1Items);
        optionsPicker.show();
    }

    /**
     * 跳转支付界面
     */
    public void gotoPay(String url, String data) {
        // The payment screen receives the URL and post data, then the host activity is finished so
        // back navigation does not return to the form.
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putString("POSTDATA", data);
        readyGo(PayInsuranceActivity.class, bundle);
        getActivity().finish();

    }

    /**
     * Read-only display layout: the submit label changes to the pay text, the top block hides, the
     * agreement box is pre-checked and every row gets status 2.
     */
    public void setStatusShow() {
        btn_submit.setText("去支付");
        llTop.setVisibility(View.GONE);
        registProtocolCheck.setChecked(true);
        itemHolderName.setTianAnViewStatus(2);
        itemHolderId.setTianAnViewStatus(2);
        itemHolderPhone.setTianAnViewStatus(2);
        itemOrderSn.setTianAnViewStatus(2);
        itemGoodsName.setTianAnViewStatus(2);
        itemGoodsCodename.setTianAnViewStatus(2);
        itemPackType.setTianAnViewStatus(2);
        itemFromTime.setTianAnViewStatus(2);
        itemFromAddress.setTianAnViewStatus(2);
        itemCenterAddress.setTianAnViewStatus(2);
        itemInsuredName.setTianAnViewStatus(2);
        itemInsuredId.setTianAnViewStatus(2);
        itemInsuredPhone.setTianAnViewStatus(2);
        itemGoodsValue.setTianAnViewStatus(2);
        itemInsureType.setTianAnViewStatus(2);
        itemHolderPhone.setTianAnText("123123123");
    }

    /**
     * Editable layout: the two phone rows and the goods value row get status 3, the order number
     * stays at status 2 as in display mode, and the other rows get status 1.
     */
    public void setStatusInput() {
        llTop.setVisibility(View.VISIBLE);
        itemHolderName.setTianAnViewStatus(1);
        itemHolderId.setTianAnViewStatus(1);
        itemHolderPhone.setTianAnViewStatus(3);
        itemOrderSn.setTianAnViewStatus(2);
        itemGoodsName.setTianAnViewStatus(1);
        itemGoodsCodename.setTianAnViewStatus(1);
        itemPackType.setTianAnViewStatus(1);
        itemFromTime.setTianAnViewStatus(1);
        itemFromAddress.setTianAnViewStatus(1);
        itemCenterAddress.setTianAnViewStatus(1);
        itemInsuredName.setTianAnViewStatus(1);
        itemInsuredId.setTianAnViewStatus(1);
        itemInsuredPhone.setTianAnViewStatus(3);
        itemGoodsValue.setTianAnViewStatus(3);
        itemInsureType.setTianAnViewStatus(1);
    }

    /**
     * 时间选择器
     */
    private void showTimePicker() {
        // The dialog is created once and reused, so its bounds and starting value come from the
        // clock at the first open and stay fixed for later opens.
        if (timePickerDialog == null) {
            // The maximum is the first open's time plus 63,072,000,000 ms, which is 730 days of
            // 86,400,000 ms each. The minimum and the starting value are that same instant.
            timePickerDialog = new TimePickerDialog.Builder()
                    .setCallBack(this)
                    .setCancelStringId("取消")
                    .setSureStringId("确定")
                    .setYearText("年")
                    .setMonthText("月")
                    .setDayText("日")
                    .setCyclic(true)
                    .setMinMillseconds(System.currentTimeMillis())
                    // 两年（毫秒）
                    .setMaxMillseconds(63072000000L + System.currentTimeMillis())
                    .setCurrentMillseconds(System.currentTimeMillis())
                    .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                    .setType(Type.YEAR_MONTH_DAY)
                    .setWheelItemTextNormalColor(getResources().getColor(R.color.C5))
                    .setWheelItemTextSelectorColor(getResources().getColor(R.color.C2))
                    .setWheelItemTextSize(15)
                    .build();

            // Both branches show the dialog under the same tag; they differ only in whether it had
            // to be built first.
            timePickerDialog.show(getActivity().getSupportFragmentManager(), "year_month_day");
        } else {
            timePickerDialog.show(getActivity().getSupportFragmentManager(), "year_month_day");
        }


    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The picker gives milliseconds, but the form stores and formats seconds, so
        // 1,600,000,000,000 ms becomes 1,600,000,000.
        itemFromTime.setTianAnText(DateUtils.timedate(millseconds / 1000 + "", "yyyy-MM-dd"));
        getViewModel().insureProposalReq.from_time = millseconds / 1000;
    }

    /**
     * Province and city lists come from the view model. Until options1Items has entries, a retry
     * toast is shown and no picker opens.
     */
    private void showCityPicker() {
        if (getViewModel().options1Items.size() <= 0) {
            com.jalvidor.common.utils.ToastUtils.showCustomMessage("城市数据未加载完成，请点击重试！");
            return;
        }
        optionsPicker = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是省、市两个级别的选中位置
                String pro = getViewModel().options1Items.size() > 0 ? getViewModel().options1Items.get(options1).getPickerViewText() : null;
                // options2Items is indexed by province position, so the city comes from the chosen
                // province's list at option2. If that province has no city list, the city is null.
                String city = getViewModel().options2Items.size() > 0 &&
                        getViewModel().options2Items.get(options1).size() > 0 ?
                        getViewModel().options2Items.get(options1).get(option2) : null;
                // The choice is written only to the row text; this method does not copy it into
                // insureProposalReq.
                itemCenterAddress.setTianAnText(pro + city);
            }
        })
                .setTitleText("")
                .setDividerColor(getResources().getColor(R.color.C7))
                .setTextColorCenter(getResources().getColor(R.color.C2))
                .setCancelColor(getResources().getColor(R.color.C1))
                .setSubmitColor(getResources().getColor(R.color.C1))
                .setCancelColor(getResources().getColor(R.color.C5))
                .setLineSpacingMultiplier(2.0f)
                .setCyclic(true, false, false)
                .setSubmitText("确定")
                .setSubCalSize(15)
                .setContentTextSize(15)
                .setSelectOptions(0)
                .setOutSideCancelable(true)
                .build();


        // Passing both lists gives a linked two-column picker where the second column follows the
        // first.
        optionsPicker.setPicker(getViewModel().options1Items, getViewModel().options2Items);
        optionsPicker.show();
    }

    /**
     * Fills rows from a saved policy for display mode. Unlike the input path it sets no tags or
     * view model fields, so only the text shown changes.
     */
    public void refreshShow(TiananInsuranceDetailBean bean) {
        itemHolderName.setTianAnText(bean.getHolder_name());
        itemHolderId.setTianAnText(bean.getHolder_id());
        itemOrderSn.setTianAnText(bean.getOrder_sn());
        itemGoodsName.setTianAnText(bean.getGoods_name());
        itemPackType.setTianAnText(bean.getPack_typename());
        itemFromTime.setTianAnText(DateUtils.timedate(bean.getFrom_time() + "", "yyyy-MM-dd"));
        //使用Bean中的转运地址
        itemFromAddress.setTianAnText(bean.getFrom_province() + bean.getFrom_city() + "-" + bean.getTo_province() + bean.getTo_city());
        itemInsuredName.setTianAnText(bean.getInsured_name());
        itemInsuredId.setTianAnText("(" + bean.getInsured_certtypename() + ")" + bean.getInsured_id());
        itemInsuredPhone.setTianAnText(bean.getInsured_phone());
        itemGoodsValue.setTianAnText(bean.getAmount());
        itemInsureType.setTianAnText(bean.getInsure_typename());
        itemGoodsCodename.setTianAnText(bean.getGoods_codename());
        itemHolderPhone.setTianAnText(bean.getHolder_phone());


    }

    /**
     * Uses the first entry as the default and sets both the right text and the tag, so submit has
     * a pack_type without opening the picker. There is no size check, so the list must be
     * non-empty.
     */
    public void showDefaultPacktype(List<TiananTypes> tiananTypes) {
        itemPackType.setRightText(tiananTypes.get(0).getName());
        itemPackType.setTag(tiananTypes.get(0));
    }

    public void showDefaultInsuretype(List<TiananTypes> tiananTypes) {
        if (tiananTypes == null || tiananTypes.size() == 0) {
            return;
        }
        // Only the row text is set to the first entry; no tag or insure_type is written here.
        TiananTypes defaultInsureType = tiananTypes.get(0);
        itemInsureType.setTianAnText(defaultInsureType.getName());
    }
}
