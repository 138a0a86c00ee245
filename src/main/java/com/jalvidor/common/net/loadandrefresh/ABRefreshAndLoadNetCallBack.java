/*
 * Routes the result of a paged list request to refresh or load-more callbacks, using the shared
 * PageSign to tell which kind of request it was and to keep its page number right. On success the
 * CommonList gets the event timestamp and goes to refreshOkCallback or loadMoreOkCallback; an
 * empty list goes to emptyCallback or noMoreDataCallback instead. netRequestFail treats a
 * NO_MORE_DATA status like an empty list and passes any other status to requestFail. When a
 * load-more yields nothing or a request fails, page is decremented so the next request asks for
 * the same page.
 */
package com.jalvidor.common.net.loadandrefresh;

import com.velmelin.baselib.event.ABNET_STATUS;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.utils.ToastUtils;

public abstract class ABRefreshAndLoadNetCallBack<T> implements OnABNetEventListener {


    /**
     * Shared page state: refresh picks the branch in both handlers, and page is rolled back here.
     */
    PageSign pageSign;

    public ABRefreshAndLoadNetCallBack(PageSign pageSign) {
        this.pageSign = pageSign;
    }

    String noMoreDataText="已没有更多数据";

    @Override
    public void netRequestSuccess(ABNetEvent abNetEvent) {
        CommonList commonList = (CommonList) abNetEvent.getNetResult();
        // Copies the event timestamp onto the list before any callback sees it.
        commonList.setTimestamp(abNetEvent.timestamp);
        if (pageSign.refresh) {
            if (commonList.getList().size() > 0) {
                // 刷新的成功回调
                refreshOkCallback(commonList);
            } else {
                // 刷新的没有数据回调
                emptyCallback(abNetEvent);
            }
        } else {
            if (commonList.getList().size() > 0) {
                // 加载更多的成功回调
                loadMoreOkCallback(commonList);
            } else {
                // If setAction(ACTION_LOADMORE) advanced page from 3 to 4 and page 4 comes back
                // empty, page returns to 3, so the next load-more asks for 4 again.
                pageSign.page--;//没有更多数据页码要减回去
                // 加载更多的没有更多数据的回调
                noMoreDataCallback(noMoreDataText);
            }
        }
    }

    @Override
    public boolean netRequestFail(ABNetEvent abNetEvent) {

        // Stays true on both NO_MORE_DATA paths; otherwise it is whatever requestFail returns.
        boolean isFinish = true;
        if (abNetEvent.netStatus == ABNET_STATUS.NO_MORE_DATA) {
            if (pageSign.refresh) {
                // 刷新的无数据回调
                emptyCallback(abNetEvent);
            } else {
                // 加载更多的无数据回调
                pageSign.page--;
                noMoreDataCallback(noMoreDataText);
            }
        } else {
            // Any failure undoes the increment, whether refresh or load-more; a refresh at page 1
            // drops to 0, which is below the first page.
            pageSign.page--;//请求失败页码要减回去
            // A page below 1 is reset to 1.
            if (pageSign.page < 1) {
                pageSign.page = 1;
            }
            isFinish = requestFail(abNetEvent);
        }
        return isFinish;
    }

    /**
     * 已没有更多数据的回调
     */
    public void noMoreDataCallback(String str) {
        // The default shows a fixed toast; subclasses may override it to use str.
        ToastUtils.showCustomMessage("已没有更多数据");
    }


    /**
     * 刷新OK的回调
     */
    public abstract void refreshOkCallback(CommonList<T> commonList);

    /**
     * 加载更多OK的回调
     */
    public abstract void loadMoreOkCallback(CommonList<T> commonList);

    /**
     * 刷新无数据的回调
     */
    public abstract boolean emptyCallback(ABNetEvent netEvent);

    /**
     * 刷新或加载失败的回调
     */
    public abstract boolean requestFail(ABNetEvent netEvent);

}
