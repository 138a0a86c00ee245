/*
 * Loads pages of the user's waybills for a status filter into a list fragment. It uses the shared
 * refresh-and-load callback built around pageSign. The filter comes from the fragment's
 * GOODSSTATUS argument at bind time. A refreshed page, an empty result and a failure each post
 * event 10020, with arg1 = 1 only when empty. Load-more and no-more results post nothing. The
 * running request is kept so onStop can cancel it.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;
import android.view.View;

import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.NetRequest;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.user.bean.WayBillBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.fragment.ZGoodsListFragment;

import java.util.ArrayList;
import java.util.List;

public class ZGoodsListVM extends AbstractViewModel<ZGoodsListFragment> {
    public PageSign pageSign = new PageSign();
    private List<WayBillBean> wayBills = new ArrayList<>();
    /**
     * Default filter, overwritten on bind by the fragment argument. If that argument is absent,
     * getString yields null and null becomes the filter.
     */
    public String status = "10,20";
    private int pageSize = 10;
    private NormalDialog normalDialog;
    private NetRequest request;

    /**
     * Forwards the action code to pageSign, the same object handed to the callback in loadData.
     */
    public void setAction(int p) {
        pageSign.setAction(p);
    }

    @Override
    public void onBindView(@NonNull ZGoodsListFragment view) {
        super.onBindView(view);
        status = getView().getArguments().getString("GOODSSTATUS");
        loadData();
    }

    /**
     * isPull is not read. This variant only shows the loading view before the normal load.
     */
    public void loadData(boolean isPull) {
        getView().showLoadingView("");
        loadData();
    }

    public void loadData() {
        // The page number comes from pageSign, the third argument is always an empty string, and
        // the page size is fixed at 10.
        request = Net.get().mylists(status, pageSign.page, "", pageSize).execute(new ABRefreshAndLoadNetCallBack<WayBillBean>(pageSign) {
            @Override
            public void refreshOkCallback(CommonList<WayBillBean> list) {
                getView().showDataView();
                getView().refreshData(list);
                ABEvent abEvent = new ABEvent();
                abEvent.what = 10020;
                ABEventBusManager.instance.post(abEvent);
            }

            @Override
            public void loadMoreOkCallback(CommonList<WayBillBean> list) {
                getView().showDataView();
                getView().moreData(list.getList());
                getView().setLoadMore(View.GONE);
            }

            @Override
            public void noMoreDataCallback(String pageInfoPageCount) {
                // The text the callback supplies is shown in the load-more footer, which is then
                // made visible.
                getView().setLoadMoreText(pageInfoPageCount);
                getView().setLoadMore(View.VISIBLE);
            }

            @Override
            public boolean emptyCallback(ABNetEvent e) {
                getView().showEmptyView();
                getView().endRefresh();
                getView().setLoadMore(View.GONE);
                ABEvent abEvent = new ABEvent();
                abEvent.what = 10020;
                abEvent.arg1 = 1;
                ABEventBusManager.instance.post(abEvent);
                return true;
            }

            @Override
            public boolean requestFail(ABNetEvent t) {
                getView().showErrorView();
                getView().endRefresh();
                getView().setLoadMore(View.GONE);
                ABEvent abEvent = new ABEvent();
                abEvent.what = 10020;
                ABEventBusManager.instance.post(abEvent);
                return false;
            }
        }).setIView(getView());

    }

    @Override
    public void onStop() {
        super.onStop();
        // request is still null if onStop runs before any load. The try block swallows that case
        // as well as any cancel error.
        try {
            request.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
