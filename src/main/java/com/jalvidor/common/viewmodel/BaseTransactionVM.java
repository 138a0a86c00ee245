/*
 * Holds paging, customer and refresh state for a transaction detail screen; loadData is left empty
 * for subclasses to fill in.
 */
package com.jalvidor.common.viewmodel;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.mvvm.base.BaseLibActivity;
import com.jalvidor.common.bean.AllTransactionBean;

import java.util.List;

/**
 *交易明细
 *
 */

public class BaseTransactionVM<T extends BaseLibActivity> extends AbstractViewModel<T> {

    /**
     * Starts at 0 and changes only through setPage or direct assignment.
     */
    public int page;
    // 客户id
    public long customerId;
    // 客户类型
    public int customerType;

    public boolean isRefresh = true;

    public List<AllTransactionBean.ListBean> dataList;
    public void setPage(int page) {
        this.page = page;
    }

    public void setRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;

    }

    public void loadData() {

    }
}
