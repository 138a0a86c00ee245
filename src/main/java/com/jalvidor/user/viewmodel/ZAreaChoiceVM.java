/*
 * Supplies the area-choice screen with the search history kept in the data cache, and reloads it
 * each time the view binds.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.map.mapview.poi.ABPoiInfo;
import com.jalvidor.user.view.activity.ZAreaChoiceActivity;

import java.util.ArrayList;

public class ZAreaChoiceVM extends AbstractViewModel<ZAreaChoiceActivity> {

    public ArrayList<ABPoiInfo> historyData = new ArrayList<>();

    @Override
    public void onBindView(@NonNull ZAreaChoiceActivity view) {
        super.onBindView(view);
        loadHistoryData();
    }

    private void loadHistoryData() {
        historyData.clear();
        // When nothing is cached, the cleared list stays in place, so the view gets an empty list
        // and the no-records text. Otherwise the cached list object replaces the field.
        if (DataCache.getSerializableDirect("HISTORYADDRESS") != null)
            historyData = (ArrayList<ABPoiInfo>) DataCache.getSerializableDirect("HISTORYADDRESS");
        getView().loadAreaData(historyData, "无搜索记录");
    }

}
