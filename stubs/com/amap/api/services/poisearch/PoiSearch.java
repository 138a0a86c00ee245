// Stand-in for AMap's com.amap.api.services.poisearch.PoiSearch (AMap's POI servers can't be had): every search gets AMap's no-result answer.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/**
 * Holds no places of its own: a search answers, on the main thread as the SDK's asynchronous
 * search does, what AMap answers when nothing matches -- success (1000) with an empty page.
 */
public class PoiSearch {
    private static final int SUCCESS = 1000;

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    /** A search area; none is used. */
    public static class SearchBound {
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private int pageNum;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public String getQueryString() {
            return keyword;
        }

        public String getCity() {
            return city;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final PoiResult result = PoiResult.createPagedResult(query, null, new ArrayList<>(), new ArrayList<>(), 20, 0, new ArrayList<>());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, SUCCESS);
            }
        });
    }
}
