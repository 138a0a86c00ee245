/*
 * Holds the page number and refresh flag for a paged list; setAction resets to page 1 with refresh
 * true for a refresh, or clears refresh and advances the page by one for a load-more.
 */
package com.jalvidor.common.net.loadandrefresh;

public class PageSign {
    public static final int ACTION_INIT = 0;
    /**
     * Same value as ACTION_INIT, so both take the reset branch of setAction.
     */
    public static final int ACTION_REFRESH = 0;
    public static final int ACTION_LOADMORE = 1;
    public static final int PAGE_START = 1;
    public int page = PAGE_START;
    public boolean refresh = true;
    private int action = ACTION_INIT;

    public PageSign(int page, boolean refresh) {
        this.page = page;
        this.refresh = refresh;
    }

    public PageSign() {
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
        if (action == ACTION_INIT|| action == ACTION_REFRESH) {
            refresh = true;
            page = PAGE_START;
        } else if (getAction() == ACTION_LOADMORE) {
            refresh = false;
            page++;
        }
    }
}
