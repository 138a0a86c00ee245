/*
 * Pages through the comments for one driver on GDriverEvaluateActivity, sending requests through
 * NetCommon. onCreate reads the driver id from saved state. Binding resets pageSign's action to 0
 * and loads comments. A refresh also sets the average star rating and the hot tags from the
 * response summary before replacing the list. A load-more only appends.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.jalvidor.common.bean.AllEvaluateBean;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.user.view.activity.GDriverEvaluateActivity;

public class GDriverEvaluateVM extends AbstractViewModel<GDriverEvaluateActivity> {

    PageSign pageSign = new PageSign();
    public void setAction(int action) {
        pageSign.setAction(action);
    }
    long driverId;

    @Override
    public void onCreate(@Nullable Bundle savedState, @Nullable Bundle intent) {
        super.onCreate(savedState, intent);
        // Same bundle key as the one read by GAgentTransactionVolumeVM.
        driverId = savedState.getLong("NAME_CAR_DRIVER_ID");
    }


    @Override
    public void onBindView(@NonNull GDriverEvaluateActivity view) {
        super.onBindView(view);
        // The action is reset on every bind, before the first request reads pageSign.page.
        pageSign.setAction(0);
        getEvaluateData();
    }

    public void getEvaluateData() {
        // The first argument 1 and the driver id are the same values that GDriverDetailVM passes
        // for its comment request.
        NetCommon.get().driverComment(1,driverId, pageSign.page).showProgress(getView()).execute(new ABRefreshAndLoadNetCallBack<AllEvaluateBean>(pageSign) {
            @Override
            public void refreshOkCallback(CommonList<AllEvaluateBean> bean) {
                // The summary fields are applied only on a refresh, so a load-more leaves the
                // stars and tags as they are.
                getView().setAllStarNum(bean.getSummary().getAverage_star());
                getView().loadCarTypeFlowTag( bean.getSummary().getHot_tags());
                getView().refreshData(bean.getList());
            }
            @Override
            public void loadMoreOkCallback(CommonList<AllEvaluateBean> bean) {
                getView().moreData(bean.getList());
            }
            @Override
            public boolean emptyCallback(ABNetEvent event) {
                // An empty result shows the empty view and stops the refresh indicator, and
                // returns true.
                getView().showEmptyView();
                getView().endRefresh();
                return true;
            }
            @Override
            public boolean requestFail(ABNetEvent event) {
                // Other failures return false and do nothing to the view here.
                return false;
            }
        });
    }
}
