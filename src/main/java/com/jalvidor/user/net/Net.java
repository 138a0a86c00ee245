/*
 * Static entry points to the shared HTTP API proxies from NetCommon, plus a helper that sends one
 * to six files in a single upload call chosen by the list size.
 */
package com.jalvidor.user.net;

import com.velmelin.baselib.mvvm.IView;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.net.NetFileApiCommon;

import java.io.File;
import java.util.List;

import ricky.oknet.cache.CacheMode;

public class Net {

    /**
     * Sets the shared client's cache mode to DEFAULT on every call, before returning the NetApi
     * proxy.
     */
    public static NetApi get() {
        NetCommon.NetInstance.getOkHttpUtils().setCacheMode(CacheMode.DEFAULT);
        return NetCommon.NetInstance.getApi(NetApi.class);
    }

    /**
     * Same pattern for the file-upload client and its NetFileApiCommon proxy.
     */
    public static NetFileApiCommon getFileApi() {
        NetCommon.NetFileInstance.getOkHttpUtils().setCacheMode(CacheMode.DEFAULT);
        return NetCommon.NetFileInstance.getApi(NetFileApiCommon.class);
    }

    /**
     * A null list or listener returns without sending anything; so do an empty list and a list of
     * more than six files, since no case matches them and the listener is never called.
     */
    public static void uploadFiles(IView viewView, List<File> files, OnABNetEventListener listener) {
        if (files == null || listener == null) {
            return;
        }
        // Each size picks the uploadFile overload with that many arguments, e.g. three files call
        // the three-argument form; these calls go through NetCommon.getFileApi(), not this class's
        // getFileApi().
        switch (files.size()) {
            case 1:
                NetCommon.getFileApi().uploadFileSimple(files.get(0)).showProgress(viewView).execute(listener);
                break;
            case 2:
                NetCommon.getFileApi().uploadFile(files.get(0), files.get(1)).showProgress(viewView).execute(listener);
                break;
            case 3:
                NetCommon.getFileApi().uploadFile(files.get(0), files.get(1), files.get(2)).showProgress(viewView).execute(listener);
                break;
            case 4:
                NetCommon.getFileApi().uploadFile(files.get(0), files.get(1), files.get(2), files.get(3)).showProgress(viewView).execute(listener);
                break;
            case 5:
                NetCommon.getFileApi().uploadFile(files.get(0), files.get(1), files.get(2), files.get(3), files.get(4)).showProgress(viewView).execute(listener);
                break;
            case 6:
                NetCommon.getFileApi().uploadFile(files.get(0), files.get(1), files.get(2), files.get(3), files.get(4), files.get(5)).showProgress(viewView).execute(listener);
                break;
        }
    }

}
