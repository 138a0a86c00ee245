package com.jalvidor.common.viewmodel;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.mvvm.base.BaseLibActivity;

/**
 * 合同单查询
 *
 */

public class BaseSearchOrderVM<T extends BaseLibActivity> extends AbstractViewModel<T> {


    /**
     * 搜索  page 当前页码  keyword 关键词
     *
     * @param page
     */
    public void loadData(int page, String keyword) {

    }


    /**
     * 赏车消单(临时单 keyword  startTime = "";endTime = "";)
     */
    public void getTempordersList(String startTime, String endTime) {

    }

    /**
     * 赏车消单(合同单)
     */
    public void getContractList(String order_id, String frame_id) {
    }
}
