/*
 * Sets up the tab titles for a transaction list screen, then calls the loadViewPagerFragment hook
 * so subclasses can build the pages.
 */
package com.jalvidor.common.viewmodel;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.common.view.activity.BaseTransactionListActivity;

import java.util.ArrayList;
import java.util.List;

public class BaseTransactionListVM<T extends BaseTransactionListActivity> extends AbstractViewModel<T> {

    public static final String TRANSDETAILSSTATUS = "TRANSDETAILSSTATUS";
    //交易信息  0-全部 1-收入  2-支出
    public static final int INCOME_STATUS = 1;
    public static final int OUTPUT_STATUS = 2;
    public static final int ALL_STATUS = 0;
    //标题
    protected List<String> list_title = new ArrayList<>();
    //内容
    protected List<Fragment> fragmentList = new ArrayList<>();
    public boolean isOil;//是否加油交易记录

    @Override
    public void onBindView(@NonNull T data) {
        super.onBindView(data);
        // Title order follows the status constants: index 0 is all, 1 is income and 2 is expense.
        list_title.add("全部");
        list_title.add("收入");
        list_title.add("支出");
        loadViewPagerFragment();
    }


    /**
     * Empty hook, run after the titles are added.
     */
    protected void loadViewPagerFragment() {
    }


}
