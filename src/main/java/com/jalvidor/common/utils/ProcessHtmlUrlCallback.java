/*
 * Handles the reply to a network request whose result is a CommonList of HtmlUrlBean: on success
 * it saves each bean to DataCache under the bean's name on the shared thread pool, and on failure
 * it only returns false.
 */
package com.jalvidor.common.utils;

import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.thread.ThreadPoolClient;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.HtmlUrlBean;

import java.util.List;

/**
 * 描述：取出请求返回的html校验规则，
 * 并将其逐条保存到本地缓存
 */

public class ProcessHtmlUrlCallback implements OnABNetEventListener{

    @Override
    public void netRequestSuccess(final ABNetEvent request) {
        // The cast and list read happen on the calling thread; only the cache writes move to the
        // pool.
        final List<HtmlUrlBean> beans = ((CommonList)request.getNetResult()).getList();
        ThreadPoolClient.getInstance().excute(new Runnable() {
            @Override
            public void run() {
                for (HtmlUrlBean bean : beans) {
                    DataCache.save(bean.getName(), bean);
                }
            }
        });
    }

    @Override
    public boolean netRequestFail(ABNetEvent request) {
        return false;
    }
}
