// Stand-in for AMap's com.amap.api.services.poisearch.PoiSearch (AMap's POI servers can't be had): asks the device's geocoder (android.location.Geocoder) for the places of the keyword in the city.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;

import java.util.ArrayList;

/**
 * Holds no places of its own: a search asks the platform's Geocoder, on a worker thread, for the
 * places of the keyword (looked up in the query's city) and answers on the main thread, as the
 * SDK's asynchronous search does: success (1000) with one page of what the geocoder found (an
 * empty page when the device has no geocoder), or the SDK's IO error (1902) with no result.
 */
public class PoiSearch {
    private static final int PAGE_SIZE = 20;

    private final Context context;
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext();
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

        /**
         * The type argument is dropped in this stub, so no category filter applies, unlike AMap,
         * where it narrows the search to that POI category.
         */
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
        GeocodeSearch.answerApart(() -> {
            ArrayList<PoiItem> items = new ArrayList<>();
            // The query's page number is never read, so every page asks for the same first 20
            // places, unlike AMap, which returns the requested page. Each item's POI id is an
            // empty string.
            for (Address a : GeocodeSearch.placesNamed(context, query.getQueryString(), query.getCity(), PAGE_SIZE)) {
                String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
                PoiItem item = new PoiItem("", new LatLonPoint(a.getLatitude(), a.getLongitude()),
                        a.getFeatureName() != null ? a.getFeatureName() : line, line);
                item.setProvinceName(a.getAdminArea());
                item.setCityName(a.getLocality());
                item.setAdName(a.getSubLocality());
                item.setPostcode(a.getPostalCode());
                item.setTel(a.getPhone());
                items.add(item);
            }
            return PoiResult.createPagedResult(query, null, new ArrayList<>(), new ArrayList<>(), PAGE_SIZE, items.isEmpty() ? 0 : 1, items);
        }, (answer, code) -> {
            if (listener != null) {
                listener.onPoiSearched(answer, code);
            }
        });
    }
}
