package com.jalvidor.common.interfaces;

import android.view.View;

/**
 * On item view right listener
 * 带条目右侧textview监听
 */
public interface OnItemViewRightListener {
    /**
     * Called with the row position and the label and value text of the item's right-side text
     * view.
     */
    void onItemRightTvClick(View view, int position, String label, String value);


    /**
     * 导航
     *
     * @param view
     * @param position
     * @param title
     * @param address
     * @param lat
     * @param lon
     * @param poiAddressInfo
     * @param city
     * @param poiName
     */
    void onItemNavigateClick(View view, int position, String title, String address, String lat, String lon, String poiAddressInfo, String city, String poiName);
}
