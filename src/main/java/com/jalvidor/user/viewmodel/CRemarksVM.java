/*
 * Loads goods tag names from the server once the view is bound, and wraps each name in a
 * FlowTagBean for the view.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.FlowTagBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.CRemarksActivity;

import java.util.ArrayList;
import java.util.List;

public class CRemarksVM extends AbstractViewModel<CRemarksActivity>{
    private List<FlowTagBean> tags = new ArrayList<>();


    @Override
    public void onBindView(@NonNull CRemarksActivity view) {
        super.onBindView(view);
        if (getView() != null) {
            loadTags();
        }
    }

    /**
     * Returns the shared tags list at once. The list is filled only later, when the request
     * succeeds, and is then passed to loadlowTag.
     */
    private List<FlowTagBean> loadTags() {
        Net.get().goodtags().showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                List<String> list = ((CommonList<String>)event.getNetResult()).getList();
                // Cleared before filling, so a repeat load does not append the earlier tags a
                // second time.
                tags.clear();
                for (int i = 0; i < list.size(); i++) {//添加标签数据
                    FlowTagBean bean = new FlowTagBean();
                    bean.setName(list.get(i));
                    tags.add(bean);
                }
                getView().loadlowTag(tags);
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });

        return tags;
    }
}
