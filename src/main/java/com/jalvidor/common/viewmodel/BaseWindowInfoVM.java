package com.jalvidor.common.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.common.view.activity.BaseWindowInfoActivity;

public class BaseWindowInfoVM<T extends BaseWindowInfoActivity> extends AbstractViewModel<T> {


    @Override
    public void onBindView(@NonNull T data) {
        // Only delegates to the base class.
        super.onBindView(data);
    }

    /**
     *
     * @param header 头部标题
     * @param startLeftText 第一段字体描述
     * @param startRightText 第一段金额
     * @param subText 第二段字体描述
     * @param type 是收入还是支出
     * @param footerText 最后一段字体描述
     */
    public void addline(String header,String startLeftText,String startRightText,String subText,int type,String footerText) {

        /**
         * 具体内容根据业务进行设置
         */


    }
}
