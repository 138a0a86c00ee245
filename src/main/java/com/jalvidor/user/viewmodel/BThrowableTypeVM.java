/*
 * Loads the exception types from the server and shows them, marking as selected the type the
 * caller passed in. The selection is read from the intent on bind before the request is made. The
 * request's callback then chooses among the data, empty and error views.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.user.bean.ThrowabletypeBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.BThrowableTypeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 异常类型
 */

public class BThrowableTypeVM extends AbstractViewModel<BThrowableTypeActivity> {
    public List<ThrowabletypeBean> data = new ArrayList<>();
    public static String POS = "pos";
    private int selectedType;

    @Override
    public void onBindView(@NonNull BThrowableTypeActivity activity) {
        super.onBindView(activity);
        if (getView() != null) {
            // A missing pos extra gives -1, so no entry is marked unless some type equals -1.
            selectedType = getView().getIntent().getIntExtra(POS, -1);
        }
        initData();

    }

    public void initData() {
        Net.get().getExceptTypes().execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                // Replaces the public data field with the server list; that list may be null and
                // is then handled like an empty one.
                data = ((CommonList<ThrowabletypeBean>) event.getNetResult()).getList();
                if (data != null && data.size() > 0) {
                    if (getView() != null) {
                        getView().showDataView();
                        for (int i = 0; i < data.size(); i++) {
                            // Every entry whose type equals the selection is marked, not only the
                            // first.
                            if (selectedType == data.get(i).getExcept_type()) {
                                data.get(i).setClick(true);
                            }
                        }
                        getView().refreshData(data);
                    }

                } else {
                    if (getView() != null) {
                        getView().showEmptyView();
                    }
                }

            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                if (getView() != null) {
                    getView().showErrorView();
                }
                return false;
            }
        });
    }
}
