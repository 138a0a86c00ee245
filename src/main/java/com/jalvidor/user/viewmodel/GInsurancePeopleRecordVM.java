/*
 * Lists insured-person or policy-holder records for one screen and picks the endpoint from the
 * IPR_TPYE argument. Before the first page loads, two certificate type lists ("1" and "2") are
 * fetched into tiananTypes. firstRefresh is called after each of those responses and after view
 * binding, but only the last of the three events starts loading, whatever order they arrive in.
 * Paging state lives in pageSign and is handled by ABRefreshAndLoadNetCallBack.
 * refresGInsurancePeopleRecordBeanIDNames uses the loaded types to fill in each record's id type
 * name.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.GInsurancePeopleRecordBean;
import com.jalvidor.common.bean.TiananTypes;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GInsurancePeopleRecordActivity;

import java.util.ArrayList;
import java.util.List;

public class GInsurancePeopleRecordVM extends AbstractViewModel<GInsurancePeopleRecordActivity> {
    /**
     * Key for an int argument; a missing key gives 0, which is MY_INSUREDER.
     */
    public static final String IPR_TPYE="IPR_TPYE";
    public static final int MY_INSUREDER=0;//被保人记录
    public static final int TIANAN_MYHOLDER=1;//投保人记录
    public static final String RECORDRESULT="RECORDRESULT";
    /**
     * Any value other than TIANAN_MYHOLDER loads the insured-person records.
     */
    int type=0;
    PageSign pageSign;
    /**
     * Filled by both certificate type requests in the order their responses arrive. It is cleared
     * when loading starts.
     */
    List<TiananTypes> tiananTypes;
    /**
     * These three flags together gate the first load in firstRefresh.
     */
    boolean certType1Loaded=false;
    boolean certType2Loaded=false;
    boolean viewBound = false;
    public GInsurancePeopleRecordVM() {
        super();
        tiananTypes = new ArrayList<>();
        pageSign = new PageSign();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle, @Nullable Bundle savedInstanceState) {
        super.onCreate(bundle, savedInstanceState);
        // Without a bundle, no certificate types are requested, both flags stay false, and
        // firstRefresh never loads.
        if(bundle !=null){
            type= bundle.getInt(GInsurancePeopleRecordVM.IPR_TPYE);
            loadTiananTypes();
        }
    }

    @Override
    public void onBindView(@NonNull GInsurancePeopleRecordActivity insurancePeopleRecordActivity) {
        super.onBindView(insurancePeopleRecordActivity);
        if(type==MY_INSUREDER){//被保人
            getView().setTitle("被保人记录");
        }else{
            getView().setTitle("投保人记录");
        }
        // Set before calling firstRefresh, so that if binding comes last it still starts the load.
        viewBound = true;
        firstRefresh();
    }

    public void firstRefresh(){
        // Example: type 2 answers, then the view binds, then type 1 answers. Only the third call
        // finds all three flags true and loads.
        if(certType1Loaded && certType2Loaded && viewBound){
            setAction(0);
            loadData();
        }
    }

    public void setAction(int action) {
        pageSign.setAction(action);
    }

    /**
     * Names are only found once both type lists have loaded. An empty or unmatched id type gets
     * "".
     */
    public void refresGInsurancePeopleRecordBeanIDNames(List<GInsurancePeopleRecordBean> gInsurancePeopleRecordBeans) {
        for(GInsurancePeopleRecordBean bean : gInsurancePeopleRecordBeans){
            bean.setIdtypeName(idTypeNameOf(bean.getIdtype()));
        }
    }

    /**
     * Linear scan where the first match wins. If a value appears in both lists, the response that
     * arrived first decides the name.
     */
    private String idTypeNameOf(String idType){
        if(!TextUtils.isEmpty(idType)){
            for(TiananTypes type : tiananTypes){
                if(idType.equals(type.getValue())){
                    return type.getName();
                }
            }
        }
        return "";
    }

    private void loadTiananTypes() {
        // Clearing before both requests keeps a repeated load from duplicating entries.
        tiananTypes.clear();
        loadCertType("1");
        loadCertType("2");
    }

    private void loadCertType(final String certType) {
        Net.get().certtype("1",certType)
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent netEvent) {
                CommonList<TiananTypes> nameValues = (CommonList<TiananTypes>)netEvent.getNetResult();
                List<TiananTypes> tiananTypesPage = nameValues.getList();
                tiananTypes.addAll(tiananTypesPage);
                // Any certType other than "1" marks the second list as loaded.
                if("1".equals(certType)){
                    certType1Loaded = true;
                }else{
                    certType2Loaded = true;
                }
                firstRefresh();
            }

            @Override
            public boolean netRequestFail(ABNetEvent netEvent) {
                // A failure leaves its flag false, so the first page is never requested.
                return false;
            }
        });
    }

    public void myinsureder(){
        // pageSign.page is read when the request is built, so setAction has to run before this
        // call.
        Net.get().myinsureder(1,pageSign.page)
                .execute(new ABRefreshAndLoadNetCallBack<GInsurancePeopleRecordBean>(pageSign) {
                    @Override
                    public void refreshOkCallback(CommonList<GInsurancePeopleRecordBean> list) {
                        getView().refreshData(list.getList());
                    }

                    @Override
                    public void loadMoreOkCallback(CommonList<GInsurancePeopleRecordBean> list) {
                        getView().moreData(list.getList());
                    }

                    @Override
                    public boolean emptyCallback(ABNetEvent netEvent) {
                        // The refresh indicator is stopped before the empty view is shown.
                        // Returning true marks the empty result as handled.
                        getView().endRefresh();
                        getView().showEmptyView();
                        return true;
                    }

                    @Override
                    public boolean requestFail(ABNetEvent netEvent) {
                        return false;
                    }
                });
    }

    private void loadTiananMyHolder() {
        Net.get().tiananmyholder(1,pageSign.page)
                .execute(new ABRefreshAndLoadNetCallBack<GInsurancePeopleRecordBean>(pageSign) {
            @Override
            public void refreshOkCallback(CommonList<GInsurancePeopleRecordBean> list) {
                getView().refreshData(list.getList());
            }

            @Override
            public void loadMoreOkCallback(CommonList<GInsurancePeopleRecordBean> list) {
                getView().moreData(list.getList());
            }

            @Override
            public boolean emptyCallback(ABNetEvent netEvent) {
                // The refresh indicator is stopped before the empty view is shown. Returning true
                // marks the empty result as handled.
                getView().endRefresh();
                getView().showEmptyView();
                return true;
            }

            @Override
            public boolean requestFail(ABNetEvent netEvent) {
                return false;
            }
        });
    }

    public void loadData() {
        // Only TIANAN_MYHOLDER selects the policy-holder endpoint; every other type falls through
        // to the insured-person list.
        if(type==TIANAN_MYHOLDER) {
            loadTiananMyHolder();
        }else{
            myinsureder();
        }
    }


}
