/*
 * Fills a selection list for a fee-entry screen from one of four sources, chosen by the activity's
 * type field. onBindView copies any sub-goods list passed in the launching intent into goodList,
 * then calls setAction(0), which records the page action and runs loadData. Types 1 to 3 each
 * fetch a list from the server with a paged callback built around pageSign. Type 4 builds its rows
 * locally from goodList, and any other type loads nothing. The network callbacks handle data,
 * empty and error states the same way and end the refresh indicator on each path.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.NetRequest;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.user.bean.BOrderDetailBean;
import com.jalvidor.user.bean.SelectorFreeBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.BSelectorFreeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择费用 列表
 */

public class BSelectorFreeVM extends AbstractViewModel<BSelectorFreeActivity> {

    /**
     * Intent extra key for the serialized list of sub-goods entries that type 4 turns into rows.
     */
    public static String SUBGOODSBEAN = "SubGoodsBean";
    PageSign pageSign = new PageSign();
    public List<BOrderDetailBean.SubGoodsBean> goodList = new ArrayList<>();

    /**
     * Each handle is replaced whenever its method runs again.
     */
    private NetRequest<CommonList<SelectorFreeBean>> costNameRequest;
    private NetRequest<CommonList<SelectorFreeBean>> costTypeRequest;
    private NetRequest<CommonList<SelectorFreeBean>> payeeTypeRequest;

    @Override
    public void onBindView(@NonNull BSelectorFreeActivity mView) {
        super.onBindView(mView);
        if (getView().getIntent().getSerializableExtra(SUBGOODSBEAN)!=null){
            // The extra is cast to a list of SubGoodsBean without a type check, so the sender must
            // put exactly that type; entries are appended to whatever goodList already holds.
            goodList.addAll((List<BOrderDetailBean.SubGoodsBean>)getView().getIntent().getSerializableExtra(SUBGOODSBEAN));
        }
        // setAction stores the action in pageSign before loadData runs, so the callback created
        // during loadData sees it.
        setAction(0);
    }

    public void setAction(int action) {
        pageSign.setAction(action);
        loadData();
    }

    public void loadData() {
        // Reads the current type on each call, so a later setAction reloads whichever source the
        // activity is set to at that moment.
        switch (this.getView().type) {
            case 1:
                costnamelist();
                break;
            case 2:
                costtype();
                break;
            case 3:
                payeetype();
                break;
            case 4:
                getGoods(goodList);
                break;
            default:
                break;
        }
    }

    /**
     * 费用明细
     */
    public void costnamelist(){
        // Requests cost names with an argument of 0, and the progress dialog is shown on every
        // call, including later page loads.
        costNameRequest = Net.get().costnamelist(0)
                .showProgress(getView())
                .execute(new ABRefreshAndLoadNetCallBack<SelectorFreeBean>(pageSign){
                    @Override
                    public void refreshOkCallback(CommonList<SelectorFreeBean> listBean) {
                        getView().showDataView();
                        getView().refreshData(listBean.getList());
                        getView().endRefresh();
                    }

                    @Override
                    public void loadMoreOkCallback(CommonList<SelectorFreeBean> listBean) {
                        getView().showDataView();
                        getView().moreData(listBean.getList());
                        getView().endRefresh();
                    }

                    @Override
                    public boolean emptyCallback(ABNetEvent netEvent) {
                        getView().endRefresh();
                        getView().showEmptyView();
                        // Both the empty path and requestFail return false here; how that result
                        // is used is decided inside ABRefreshAndLoadNetCallBack.
                        return false;
                    }

                    @Override
                    public boolean requestFail(ABNetEvent netEvent) {
                        getView().endRefresh();
                        getView().showErrorView();
                        return false;
                    }
                });
    }

    /**
     * 费用清单类型
     */
    public void costtype(){
        // Same callback shape as costnamelist; this request takes no arguments, so the page number
        // in pageSign is not sent.
        costTypeRequest = Net.get().costtype()
                .showProgress(getView())
                .execute(new ABRefreshAndLoadNetCallBack<SelectorFreeBean>(pageSign){
                    @Override
                    public void refreshOkCallback(CommonList<SelectorFreeBean> listBean) {
                        getView().showDataView();
                        getView().refreshData(listBean.getList());
                        getView().endRefresh();
                    }

                    @Override
                    public void loadMoreOkCallback(CommonList<SelectorFreeBean> listBean) {
                        getView().showDataView();
                        getView().moreData(listBean.getList());
                        getView().endRefresh();
                    }

                    @Override
                    public boolean emptyCallback(ABNetEvent netEvent) {
                        getView().endRefresh();
                        getView().showEmptyView();
                        return false;
                    }

                    @Override
                    public boolean requestFail(ABNetEvent netEvent) {
                        getView().endRefresh();
                        getView().showErrorView();
                        return false;
                    }
                });
    }

    /**
     * 收款人类型
     */
    public void payeetype(){

        // Same pattern again for payee types, also requested without arguments.
        payeeTypeRequest = Net.get().payeetype()
                .showProgress(getView())
                .execute(new ABRefreshAndLoadNetCallBack<SelectorFreeBean>(pageSign) {
                    @Override
                    public void refreshOkCallback(CommonList<SelectorFreeBean> listBean) {
                        getView().showDataView();
                        getView().refreshData(listBean.getList());
                        getView().endRefresh();
                    }

                    @Override
                    public void loadMoreOkCallback(CommonList<SelectorFreeBean> listBean) {
                        getView().showDataView();
                        getView().moreData(listBean.getList());
                        getView().endRefresh();
                    }

                    @Override
                    public boolean emptyCallback(ABNetEvent netEvent) {
                        getView().endRefresh();
                        getView().showEmptyView();
                        return false;
                    }

                    @Override
                    public boolean requestFail(ABNetEvent netEvent) {
                        getView().endRefresh();
                        getView().showErrorView();
                        return false;
                    }
                });
    }

    /**
     *添加费用明细中的选择 拼单 界面
     */
    public void getGoods(List<BOrderDetailBean.SubGoodsBean> goods) {
        // A null or empty list ends the refresh and shows the empty view instead of building rows.
        if (goods != null && goods.size() > 0) {
            getView().showDataView();

            List<SelectorFreeBean> selectorFreeBeans = new ArrayList<>();
            for (int i = 0; i < goods.size(); i++) {
                SelectorFreeBean selectorFreeBean = new SelectorFreeBean();
                // Labels are numbered from 1 in list order and followed by the entry's sub number,
                // so a second entry with sub number "B2" becomes 拼单2 B2.
                selectorFreeBean.setName("拼单" + (i + 1) + " " + goods.get(i).getSub_sn());
                selectorFreeBean.setGoods_id(goods.get(i).getGoods_id());
                selectorFreeBeans.add(selectorFreeBean);
            }
            // The rows go straight to refreshData, with no network callback or pageSign involved,
            // so the whole list appears as one page.
            getView().refreshData(selectorFreeBeans);
        } else {
            getView().endRefresh();
            getView().showEmptyView();
        }

    }
}
