/*
 * Drives the insurance proposal fragment in one of two modes, chosen by the IS_SHOW flag from the
 * saved state. Show mode fetches an existing proposal by policy number and insure id and displays
 * it. Input mode builds an InsureProposalReq that the user completes: the type-list request sets a
 * default insure type and rate, and the order lookup copies route, value and insured-company
 * fields into it. The fragment reads and writes parts of that request through paired get and put
 * methods for insure type, holder, insured person and route. Submitting sends every field; a
 * status of 1 goes to the record screen, otherwise a sign request returns a pay URL and document
 * for the fragment.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CityBean;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.InsuranceSearchgoods;
import com.jalvidor.common.bean.InsureProposalBean;
import com.jalvidor.common.bean.InsureProposalReq;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.bean.TiananAllTypes;
import com.jalvidor.common.bean.TiananInsuranceDetailBean;
import com.jalvidor.common.bean.TiananSign;
import com.jalvidor.common.db.dao.ObtainAddress;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.fragment.GTianAnInsuranceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 天安保险投保
 */
public class GTianAnInsuranceVM extends AbstractViewModel<GTianAnInsuranceFragment>{

    /**
     * Sent as the client type by the goods search and type-list requests, and copied into the
     * proposal.
     */
    int clientType = 1;
    /**
     * Order id looked up in input mode, read from the saved state under INSU_DETAIL.
     */
    String insuDetail;
    public static final String IS_SHOW = "IS_SHOW";//用于判断是展示还是填写投保单
    public boolean isShow;
    public static final String INSURE_ID = "INSURE_ID";
    String insureId;
    public static final String POLICY_NO = "POLICY_NO";
    String policyNo;

    /**
     * Goods matched by insuranceSearchgoods; it stays null until that lookup succeeds.
     */
    public InsuranceSearchgoods myGoods;
    /**
     * Created only in the input branch of onBindView, so in show mode it stays null.
     */
    public InsureProposalReq insureProposalReq;


    /**
     * Province list. The entry at the same index in options2Items holds that province's city area
     * names.
     */
    public List<CityBean> options1Items = new ArrayList<>();
    public List<ArrayList<String>> options2Items = new ArrayList<>();

    public TiananInsuranceDetailBean tiananInsuranceDetailBean;
    public TiananAllTypes tiananAllTypes;

    @Override
    public void onCreate(@Nullable Bundle state, @Nullable Bundle arguments) {
        super.onCreate(state, arguments);
        // Values come only from the saved-state bundle, not from arguments. With a null state,
        // isShow stays false, so input mode runs with a null insuDetail.
        if(state != null){
            insuDetail = state.getString("INSU_DETAIL","");
            isShow = state.getBoolean(IS_SHOW);
            insureId = state.getString(INSURE_ID);
            policyNo = state.getString(POLICY_NO);
        }
    }

    @Override
    public void onBindView(@NonNull GTianAnInsuranceFragment view) {
        super.onBindView(view);
        if(isShow){
            getView().setStatusShow();
            tiananinsurancedetail(policyNo,insureId);
        }else{
            getView().setStatusInput();
            // These requests start before insureProposalReq is created below. Their success
            // callbacks write into it, so it must exist by the time they run.
            loadAddressOptions();
            tiananalltypes();
            insuranceSearchgoods(insuDetail);
            insureProposalReq = new InsureProposalReq();
            insureProposalReq.client_type = clientType;
            // The insurance company code is fixed to "1" for every proposal built here.
            insureProposalReq.insure_company = "1";
        }

    }

    /**
     * 投保单详情
     */
    public void tiananinsurancedetail(String policyno, String insureid){
        Net.get().tiananinsurancedetail(1,policyno,insureid).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                // The result is kept in this field as well as shown.
                tiananInsuranceDetailBean = (TiananInsuranceDetailBean)event.getNetResult();
                getView().refreshShow(tiananInsuranceDetailBean);
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });
    }

    /**
     * 根据订单号获得需投保订单详情
     */
    public void insuranceSearchgoods(final String orderid){
        Net.get().insuranceSearchgoods(clientType,orderid,1).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {

                // The server may return several goods, and only the one whose order id matches is
                // used.
                List<InsuranceSearchgoods> list = ((CommonList<InsuranceSearchgoods>)event.getNetResult()).getList();
                InsuranceSearchgoods insuranceSearchgoods = null;
                // Finds the entry whose order_id equals orderid; if several match, the last one
                // wins.
                for(InsuranceSearchgoods searchgoods:list){
                    if(searchgoods.getOrder_id().equals(orderid)){
                        insuranceSearchgoods = searchgoods;
                    }
                }
                // With no match, a toast is shown and neither myGoods nor the proposal is filled.
                if(insuranceSearchgoods == null){
                    ToastUtils.showCustomMessage("获取货源信息失败");
                    return;
                }

                getView().refreshInsuranceSearchgoods(insuranceSearchgoods);
                // getProjectDetailBean reads from it.
                myGoods = insuranceSearchgoods;

                insureProposalReq.from_time = insuranceSearchgoods.getFrom_time_beg();
                insureProposalReq.order_id = insuranceSearchgoods.getOrder_id();
                insureProposalReq.from_province = insuranceSearchgoods.getFrom_province();
                insureProposalReq.from_city = insuranceSearchgoods.getFrom_city();
                insureProposalReq.to_province = insuranceSearchgoods.getTo_province();
                insureProposalReq.to_city = insuranceSearchgoods.getTo_city();
                // The goods value fills both goods_value and amount, so goods worth 5000 give an
                // insured amount of 5000.
                insureProposalReq.goods_value = insuranceSearchgoods.getGoods_value();
                insureProposalReq.amount = insuranceSearchgoods.getGoods_value();
                // The item count becomes a string, so 12 gives "12", and the unit is fixed to 件.
                insureProposalReq.goods_num = (insuranceSearchgoods.getItems()+"");
                insureProposalReq.num_unit = "件";
                // The factory company is prefilled as the insured party, with type "2",
                // certificate type "1" and its tax number as the id. putInsuredPeopleInfo can
                // overwrite all four.
                insureProposalReq.insured_name = insuranceSearchgoods.getFactory_company();
                insureProposalReq.insured_type = "2";
                insureProposalReq.insured_certtype = "1";
                insureProposalReq.insured_id = insuranceSearchgoods.getFactory_tax_no();

            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });
    }

    public void tiananinsurance()
    {
        // Each proposal field is passed as its own parameter, in the order the Net method takes
        // them. Fields nobody filled go with their current values, which may be null.
        Net.get().tiananinsurance(insureProposalReq.client_type, insureProposalReq.order_id, insureProposalReq.op_type,
                insureProposalReq.insure_id, insureProposalReq.order_sn, insureProposalReq.goods_name, insureProposalReq.goods_value,
                insureProposalReq.goods_code, insureProposalReq.goods_codename, insureProposalReq.pack_type, insureProposalReq.goods_num,
                insureProposalReq.num_unit, insureProposalReq.insure_company, insureProposalReq.holder_type, insureProposalReq.holder_name,
                insureProposalReq.holder_certtype, insureProposalReq.holder_id, insureProposalReq.holder_phone, insureProposalReq.insured_type,
                insureProposalReq.insured_name, insureProposalReq.insured_certtype, insureProposalReq.insured_id, insureProposalReq.insured_phone,
                insureProposalReq.from_time, insureProposalReq.from_province, insureProposalReq.from_city, insureProposalReq.from_district,
                insureProposalReq.to_province, insureProposalReq.to_city, insureProposalReq.to_district, insureProposalReq.insure_type,
                insureProposalReq.rate, insureProposalReq.amount, insureProposalReq.remark)
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        InsureProposalBean insureProposalBean=(InsureProposalBean)event.getNetResult();
                        // Status 1 shows a success toast and opens the record screen. Any other
                        // status starts the sign request with the returned insure id and trade
                        // number.
                        if(insureProposalBean.getStatus()==1)
                        {
                            ToastUtils.showCustomMessage("投保成功");
                            getView().gotoRecord();
                        }
                        else
                            tianangetsign(insureProposalBean.getInsure_id()+"",insureProposalBean.getTrade_no());
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }
                });
    }

    /**
     * 取得买保险的sign值和回调时使用页面html
     * @param insureid 订保单号
     * @param tradeno  支付流水号
     */
    public void tianangetsign(String insureid,String tradeno)
    {
        // The insure id arrives as a string, because tiananinsurance turns the numeric id into one
        // by appending "".
        Net.get().tianangetsign(1, insureid, tradeno).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                TiananSign tiananSign=(TiananSign)event.getNetResult();
                // Only the pay URL and the requestDoc of the pay params are passed to the view.
                getView().gotoPay(tiananSign.getPayurl(),tiananSign.getPayparams().requestDoc);
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });
    }

    /**
     * 请求保险类型和包装类型的列表
     */
    public void tiananalltypes(){
        Net.get().tiananalltypes(clientType).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                tiananAllTypes = (TiananAllTypes)event.getNetResult();
                getView().showDefaultPacktype(tiananAllTypes.getPacktype());
                getView().showDefaultInsuretype(tiananAllTypes.getInsuretype());

                // The first insure type in the list becomes the default, so the list must hold at
                // least one entry. Its rate is turned into a string, so a numeric 0.5 gives "0.5".
                insureProposalReq.insure_type = tiananAllTypes.getInsuretype().get(0).getValue();
                insureProposalReq.rate = tiananAllTypes.getInsuretype().get(0).getRate()+"";

            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });
    }

    /**
     * Replaces options1Items, then appends one list per province to options2Items, where entry i
     * holds the area names of every city in province i. For example, a province with three cities
     * adds a list of three names.
     */
    private void loadAddressOptions(){
        //选项1
        options1Items =  ObtainAddress.getProvinceAndCityAndArea();

        //选项2
        if(options1Items.size()>0)
            for (int i=0;i<options1Items.size();i++){//遍历省份
                ArrayList<String> options2Items_01=new ArrayList<>();
                for (int j=0;j<options1Items.get(i).getCityList().size();j++){//遍历该省份的所有地市
                    String areaName= options1Items.get(i).getCityList().get(j).getAreaName();
                    options2Items_01.add(areaName);
                }
                options2Items.add(options2Items_01);
            }
    }

    /**
     * With no insure type set yet, the first loaded type supplies both name and value. Otherwise
     * only the value is filled and the name stays unset. The rate is never filled here.
     */
    public GInsureTypeChoiceVM.InsureType getInsureType()
    {
        GInsureTypeChoiceVM.InsureType insureType=new GInsureTypeChoiceVM.InsureType();
        if(TextUtils.isEmpty(insureProposalReq.insure_type))
        {
            insureType.name=tiananAllTypes.getInsuretype().get(0).getName();
            insureType.value=tiananAllTypes.getInsuretype().get(0).getValue();
        } else
            insureType.value=insureProposalReq.insure_type;
        return insureType;
    }

    /**
     * Value and rate are taken together, so the stored rate follows the chosen type.
     */
    public void putInsureType(GInsureTypeChoiceVM.InsureType insureType)
    {
        insureProposalReq.insure_type=insureType.value;
        insureProposalReq.rate=insureType.rate;
    }

    /**
     * The people-info object's insured_type field carries the holder type here.
     */
    public void putHolderPeopleInfo(GCompletePeopleInfoVM.TiananPeopleInfo tiananPeopleInfo)
    {
        insureProposalReq.holder_name=tiananPeopleInfo.name;
        insureProposalReq.holder_type=tiananPeopleInfo.insured_type;
        insureProposalReq.holder_id=tiananPeopleInfo.id;
        insureProposalReq.holder_certtype=tiananPeopleInfo.idType;
    }

    /**
     * The type is copied only when the proposal has one, so an unset holder type leaves the
     * default of a new TiananPeopleInfo in place.
     */
    public GCompletePeopleInfoVM.TiananPeopleInfo getHolderTiananPeopleInfo()
    {
        GCompletePeopleInfoVM.TiananPeopleInfo tiananPeopleInfo=new GCompletePeopleInfoVM.TiananPeopleInfo();
        tiananPeopleInfo.name=insureProposalReq.holder_name;
        if(!TextUtils.isEmpty(insureProposalReq.holder_type))
            tiananPeopleInfo.insured_type=insureProposalReq.holder_type;
        tiananPeopleInfo.id=insureProposalReq.holder_id;
        tiananPeopleInfo.idType=insureProposalReq.holder_certtype;
        return tiananPeopleInfo;
    }

    /**
     * Writes the same four fields as the holder mapping, but into the insured fields that
     * insuranceSearchgoods prefilled from the factory company.
     */
    public void putInsuredPeopleInfo(GCompletePeopleInfoVM.TiananPeopleInfo tiananPeopleInfo)
    {
        insureProposalReq.insured_name=tiananPeopleInfo.name;
        insureProposalReq.insured_type=tiananPeopleInfo.insured_type;
        insureProposalReq.insured_id=tiananPeopleInfo.id;
        insureProposalReq.insured_certtype=tiananPeopleInfo.idType;
    }

    public GCompletePeopleInfoVM.TiananPeopleInfo getInsuredTiananPeopleInfo()
    {
        GCompletePeopleInfoVM.TiananPeopleInfo tiananPeopleInfo=new GCompletePeopleInfoVM.TiananPeopleInfo();
        tiananPeopleInfo.name=insureProposalReq.insured_name;
        if(!TextUtils.isEmpty(insureProposalReq.insured_type))
            tiananPeopleInfo.insured_type=insureProposalReq.insured_type;
        tiananPeopleInfo.id=insureProposalReq.insured_id;
        tiananPeopleInfo.idType=insureProposalReq.insured_certtype;
        return tiananPeopleInfo;
    }

    /**
     * Parses weight and volume from strings; an empty value is left out and a non-numeric value
     * throws NumberFormatException.
     */
    public ProjectDetailBean getProjectDetailBean()
    {
        ProjectDetailBean projectDetailBean=new ProjectDetailBean();
        // Reads myGoods, which is set only after the order lookup has succeeded.
        if (!TextUtils.isEmpty(myGoods.getWeight()))
            projectDetailBean.setWeight(Float.parseFloat(myGoods.getWeight()));
        if (!TextUtils.isEmpty(myGoods.getVolume()))
            projectDetailBean.setVolume(Float.parseFloat(myGoods.getVolume()));
        projectDetailBean.setItems(myGoods.getItems());
        projectDetailBean.setGoods_name(myGoods.getGoods_name());
        return projectDetailBean;
    }

    /**
     * Only province and city are taken from the route, and the proposal's district fields are left
     * as they are.
     */
    public void putTianAnRoute(CAddRouteVM.TiananRoute route){
        insureProposalReq.from_city = route.fromCity;
        insureProposalReq.from_province = route.fromPro;
        insureProposalReq.to_city = route.toCity;
        insureProposalReq.to_province = route.toPro;
    }

    /**
     * Mirrors putTianAnRoute, building a new route from the proposal's current province and city
     * fields.
     */
    public CAddRouteVM.TiananRoute getTiananRoute(){
        CAddRouteVM.TiananRoute route = new CAddRouteVM.TiananRoute();
        route.fromCity = insureProposalReq.from_city;
        route.fromPro = insureProposalReq.from_province;
        route.toCity = insureProposalReq.to_city;
        route.toPro = insureProposalReq.to_province;
        return route;
    }
}
