/*
 * Base view-model for the list of added routes: it keeps paging and refresh state and calls
 * loadData once the view binds. loadData and deleteLine are empty here and do nothing unless a
 * subclass overrides them.
 */
package com.jalvidor.common.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.common.bean.LinesBean;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.common.view.activity.BaseAllReadyAddRouteActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：已添加线路
 */
public abstract class BaseAllReadyAddRouteVM<T extends BaseAllReadyAddRouteActivity> extends AbstractViewModel<T> {
    public int page;
    protected boolean isRefresh = true;
    protected PageSign pageSign = new PageSign();
    /**
     * Only forwards the action to pageSign; this class does not read it.
     */
    public void setAction(int action) {
        pageSign.setAction(action);
    }

    //设置刷新
    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    //当前的数据
    protected List<LinesBean> dataList = new ArrayList<>();

    @Override
    public void onBindView(@NonNull T view) {
        super.onBindView(view);
        // loadData runs after super.onBindView has completed, once per bind.
        loadData();
    }
    public void loadData() {

    }
    /**
     * 删除线路
     *
     * @param id 线路id
     */
    public void deleteLine(String id, int position) {
    }
}
