/*
 * Shows a paged list of followed schemes and offers a local name search. loadData asks for
 * pageSign's current page, and the shared paging callback routes the result to refreshData or
 * moreData. An empty result ends the refresh and shows the empty view, and a failure ends it and
 * shows the error view. searchScheme filters a list the caller passes in and does not touch the
 * network.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.user.bean.SchemeBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.CFollowSchemeActivity;

import java.util.ArrayList;
import java.util.List;

public class CFollowSchemeVM extends AbstractViewModel<CFollowSchemeActivity> {

    private List<SchemeBean> schemes = new ArrayList<>();
    /**
     * One list is reused by every search, so a result returned earlier is emptied and refilled by
     * the next searchScheme call.
     */
    private List<SchemeBean> searchResults;
    private PageSign pageSign = new PageSign();

    public CFollowSchemeVM() {
        searchResults = new ArrayList<>();
    }

    @Override
    public void onBindView(@NonNull CFollowSchemeActivity view) {
        super.onBindView(view);
        loadData();
    }

    /**
     * Must be called before loadData so the callback knows whether to replace the list or append
     * to it.
     */
    public void setAction(int action) {
        pageSign.setAction(action);
    }

    /**
     * 加载数据
     */

    public void loadData() {
        // The page number is read when the call is made, so the action and page must already be
        // set.
        Net.get().traceLists(pageSign.page).showProgress(getView())
                .execute(new ABRefreshAndLoadNetCallBack<SchemeBean>(pageSign) {
                    @Override
                    public void refreshOkCallback(CommonList<SchemeBean> datas) {
                        getView().refreshData(datas.getList());
                    }

                    @Override
                    public void loadMoreOkCallback(CommonList<SchemeBean> datas) {
                        getView().moreData(datas.getList());
                    }

                    @Override
                    public boolean requestFail(ABNetEvent event) {
                        // A failure ends the refresh and shows the error view, as the other lists do.
                        getView().endRefresh();
                        getView().showErrorView();
                        return false;
                    }

                    @Override
                    public boolean emptyCallback(ABNetEvent event) {
                        getView().endRefresh();
                        getView().showEmptyView();
                        return true;
                    }
                });
    }

    /**
     * 搜索
     */
    public List<SchemeBean> searchScheme(String key, List<SchemeBean> schemes) {
        // Example: key "ab" over names "abc", "xab" and "b" returns the first two in their
        // original order. String.contains is case-sensitive, and an empty key matches every entry.
        searchResults.clear();
        for (int i = 0; i < schemes.size(); i++) {
            if (schemes.get(i).getName().contains(key)) {
                searchResults.add(schemes.get(i));
            }
        }
        return searchResults;
    }


}
