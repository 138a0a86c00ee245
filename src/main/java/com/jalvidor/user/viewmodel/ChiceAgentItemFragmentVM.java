/*
 * Backs one tab of a paged agent list. onCreate reads the contract type from the arguments,
 * onBindView resets the paging action, and loadFirstData or loadData fetch agents matching the
 * search text. The results go to the fragment as refreshed, appended or empty data. addcarrier
 * assigns the chosen agent to a project. Once the server accepts, it updates the project bean,
 * caches it under "ProjectDetailBean" and hands control back to the fragment through goTo.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.user.bean.ChiceAgentBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.fragment.ChiceAgentItemFragment;

public class ChiceAgentItemFragmentVM extends AbstractViewModel<ChiceAgentItemFragment>{
    /**
     * Paging state handed to each list callback created in loadData; its page field supplies the
     * page number when loadFirstData runs without a keyword.
     */
    PageSign pageSign=new PageSign();
    public int contractType;

    public void setAction(int action) {
        pageSign.setAction(action);
    }

    @Override
    public void onCreate(@Nullable Bundle args, @Nullable Bundle savedInstanceState) {
        super.onCreate(args, savedInstanceState);
        // The arguments must carry "contract_type"; the value is sent with every agentsList
        // request from loadFirstData.
        contractType=args.getInt("contract_type");
    }

    @Override
    public void onBindView(@NonNull ChiceAgentItemFragment chiceAgentItemFragment) {
        super.onBindView(chiceAgentItemFragment);
        setAction(0);
    }
    public void loadFirstData()
    {
        // With an empty search box the current page is requested again; with a keyword the action
        // is reset to 0 and page 1 is requested, so a new search starts from the first page of
        // results.
        if(getView().editSearchView.getEditText().equals(""))
        {
            loadData(pageSign.page,getView().editSearchView.getEditText(),contractType);
        }
        else
        {
            setAction(0);
            loadData(1,getView().editSearchView.getEditText(),contractType);
        }
    }

    public void loadData(int page, String keyword, int contractType) {
        Net.get().agentsList(page,keyword,contractType).execute(new ABRefreshAndLoadNetCallBack<ChiceAgentBean>(pageSign) {
            @Override
            public void refreshOkCallback(CommonList<ChiceAgentBean> data) {
                getView().refreshData(data.getList());
            }

            @Override
            public void loadMoreOkCallback(CommonList<ChiceAgentBean> data) {
                getView().moreData(data.getList());
            }

            @Override
            public boolean emptyCallback(ABNetEvent event) {
                // The refresh is ended before the empty view is shown, so the list does not stay
                // in its refreshing state when nothing comes back.
                getView().endRefresh();
                getView().showEmptyView();
                return true;
            }

            @Override
            public boolean requestFail(ABNetEvent event) {
                return false;
            }

        });
    }
   public void addcarrier(final ProjectDetailBean mDetailBean,final String carrier_id,final String agent_phone)
   {
        Net.get().addcarrier(mDetailBean.goods_id,carrier_id,agent_phone).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                // The bean is changed only after the server accepts, and the cached copy under the
                // same key is overwritten, so later reads of "ProjectDetailBean" see the agent
                // assigned with disp_type 2.
                mDetailBean.agent_id=carrier_id;
                mDetailBean.disp_type=2;
                DataCache.saveDirect("ProjectDetailBean",mDetailBean);
                getView().goTo();
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });
   }
}
