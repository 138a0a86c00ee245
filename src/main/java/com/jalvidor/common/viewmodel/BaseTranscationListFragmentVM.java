/*
 * Base for one transaction list page shown in a fragment. On binding it reads the list type and
 * the fuel flag from the fragment's arguments, then calls the loadData hook that subclasses fill
 * in; paging state is kept in pageSign.
 */
package com.jalvidor.common.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.common.bean.GTransactionDetailsEntity;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.common.view.fragment.BaseTranscationListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有交易明细
 *
 */
public abstract class BaseTranscationListFragmentVM<T extends BaseTranscationListFragment> extends AbstractViewModel<T> {
    public int page;
    public int type;

    public boolean isRefresh = true;
    protected List<GTransactionDetailsEntity> dataList = new ArrayList<>();
    protected List<GTransactionDetailsEntity.ListBean> resultList = new ArrayList<>();
    protected String month = "";
    protected double sum = 0.00;
    protected PageSign pageSign = new PageSign();
    public boolean isOil;//是否加油交易记录

    @Override
    public void onBindView(@NonNull T data) {
        super.onBindView(data);
        // The type is 0 for all, 1 for income or 2 for expense, read under the same key string as
        // BaseTransactionListVM.TRANSDETAILSSTATUS; absent keys give 0 and false.
        this.type = getView().getArguments().getInt("TRANSDETAILSSTATUS");
        this.isOil = getView().getArguments().getBoolean("isOil");
        loadData();

    }

    public void setAction(int action) {
        pageSign.setAction(action);

    }

    public void loadData() {
    }
}
