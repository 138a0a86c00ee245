/*
 * Loads the details of the booking whose good id comes from the activity's intent. It shows the
 * booking's sub-goods, or an empty or error view, and builds a ProjectDetailBean for one chosen
 * sub-good. The builder joins that sub-good's route and id with the order-level fields from the
 * loaded detail, so it is meaningful only after a load has succeeded.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.NetRequest;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.BSpellEditActivity;

/**
 * 修改预订单数据加载vm
 */
public class BSpellEditVM extends AbstractViewModel<BSpellEditActivity> implements OnABNetEventListener {
    PageSign pageSign = new PageSign();
    private ProjectDetailBean projectDetail;
    private NetRequest<ProjectDetailBean> projectRequest;
    /**
     * The intent extra key that the opening activity must set to the good id.
     */
    public static final String GOODID = "good_id";
    private String goodId;

    @Override
    public void onBindView(@NonNull BSpellEditActivity view) {
        super.onBindView(view);
        if (getView() != null) {
            // goodId must be read before loadData, because the request is built from it.
            goodId = getView().getIntent().getStringExtra(GOODID);
            loadData();
        }
    }

    public void setAction(int action) {
        pageSign.setAction(action);
    }


    public void loadData() {
        // The reply is matched against this stored request in netRequestSuccess, and loadData can
        // be called again to reload.
        projectRequest = Net.get().origininfo(goodId).showProgress(getView()).execute(this);
    }

    @Override
    public void netRequestSuccess(ABNetEvent event) {
        if (event.whatEqual(projectRequest)) {
            projectDetail = (ProjectDetailBean) event.getNetResult();
            // A null result and a result with no sub-goods both end in the empty view.
            if (projectDetail != null) {
                if (projectDetail.sub_goods != null && projectDetail.sub_goods.size() > 0) {
                    if (getView() != null) {
                        getView().showDataView();
                        getView().refreshData(projectDetail.sub_goods);
                    }

                } else {
                    if (getView() != null) {
                        getView().showEmptyView();
                    }
                }
            } else {
                if (getView() != null) {
                    getView().showEmptyView();
                }
            }
        }
    }

    @Override
    public boolean netRequestFail(ABNetEvent event) {
        // Any failed request switches the view to its error state.
        if (getView() != null) {
            getView().showErrorView();
        }
        return false;
    }


    /**
     * Takes goods_id and the from/to province and city from the sub-good, and order id, order
     * type, sub type and status from the loaded detail. projectDetail must already be set by a
     * successful load.
     */
    public ProjectDetailBean getProjectBean(ProjectDetailBean.SubGoods goods) {
        ProjectDetailBean bean = new ProjectDetailBean();
        bean.setGoods_id(goods.getGoods_id());
        bean.setOrder_id(projectDetail.getOrder_id());
        bean.setFrom_province(goods.getFrom_province());
        bean.setFrom_city(goods.getFrom_city());
        bean.setTo_province(goods.getTo_province());
        bean.setTo_city(goods.getTo_city());
        bean.setOrder_type(projectDetail.getOrder_type());
        bean.setSub_type(projectDetail.getSub_type());
        bean.setStatus(projectDetail.getStatus());
        return bean;
    }

}
