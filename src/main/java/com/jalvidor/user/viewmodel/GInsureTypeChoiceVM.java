/*
 * Fetches the list of insurance types for a choice screen and flags the entry matching the type
 * passed in. onCreate reads an InsureType from the saved-state bundle under INSURE_TYPE.
 * onBindView then starts insuretypedetail, whose success callback gives the list to the view and
 * afterwards marks the entry whose value equals the stored type's value.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.TiananTypes;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GInsureTypeChoiceActivity;

import java.io.Serializable;
import java.util.List;

public class GInsureTypeChoiceVM extends AbstractViewModel<GInsureTypeChoiceActivity>{
    /**
     * Bundle key under which onCreate looks for the InsureType to pre-select.
     */
    public static final String INSURE_TYPE = "INSURE_TYPE";

    InsureType insureType;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable Bundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        insureType = (InsureType) savedInstanceState.getSerializable(INSURE_TYPE);
    }

    /**
     * Sets choiced on every entry whose value equals insureType.value, so duplicates are all
     * marked. If no type or no value was supplied, the loop exits on its first pass and nothing is
     * marked. An empty list also marks nothing.
     */
    private void markChosenType(List<TiananTypes> lists) {
        for (TiananTypes types : lists) {
            if (insureType == null || insureType.value == null) {
                break;
            }
            if (insureType.value.equals(types.getValue())) {
                types.setChoiced(true);
            }
        }
    }

    @Override
    public void onBindView(@NonNull GInsureTypeChoiceActivity view) {
        super.onBindView(view);
        insuretypedetail();
    }

    public void insuretypedetail(){
        Net.get().insuretypedetail(1)
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        CommonList<TiananTypes> result = (CommonList<TiananTypes>) event.getNetResult();
                        getView().refreshDatas(result.getList());
                        markChosenType(result.getList());
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }
                });
    }

    public static class InsureType implements Serializable{
        public String name;
        public String value;
        public String rate;
    }
}
