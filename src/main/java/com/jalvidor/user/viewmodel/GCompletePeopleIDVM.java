/*
 * Fills in the ID-type field of a person's form. onCreate restores a TiananPeopleInfo from the
 * bundle under GCompletePeopleInfoVM.TIANANPEOPLEINFO. Binding the view requests the certificate
 * types for that person's insured_type, then hands the person to the view's refresh. When the type
 * list arrives, item_holdertype gets the type whose value equals idType, or the first type if none
 * matched.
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
import com.jalvidor.user.view.activity.GCompletePeopleIDActivity;

import java.util.List;

public class GCompletePeopleIDVM extends AbstractViewModel<GCompletePeopleIDActivity> {
    /**
     * Stays null when onCreate receives no saved state.
     */
    public GCompletePeopleInfoVM.TiananPeopleInfo tiananPeopleInfo;
    /**
     * Replaced by each certtype response and null until the first one.
     */
    public List<TiananTypes> tiananTypes;

    @Override
    public void onCreate(@Nullable Bundle savedState, @Nullable Bundle intent) {
        super.onCreate(savedState, intent);
        if (savedState != null) {
            tiananPeopleInfo = (GCompletePeopleInfoVM.TiananPeopleInfo) savedState.getSerializable(GCompletePeopleInfoVM.TIANANPEOPLEINFO);
        }
    }

    @Override
    public void onBindView(@NonNull GCompletePeopleIDActivity view) {
        super.onBindView(view);
        certtype(tiananPeopleInfo.insured_type);
        getView().refresh(tiananPeopleInfo);
    }

    public void certtype(String insuredType) {
        // The first argument is always the fixed string "1", and the second is the insured type
        // passed in.
        Net.get().certtype("1", insuredType).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                CommonList<TiananTypes> list = (CommonList<TiananTypes>) event.getNetResult();
                tiananTypes = list.getList();
                // Every match overwrites the tag and text, so if several types match, the last one
                // wins. A null idType matches none.
                for (TiananTypes tiananType : tiananTypes) {
                    if (tiananPeopleInfo.idType != null && tiananPeopleInfo.idType.equals(tiananType.getValue())) {
                        getView().item_holdertype.setTag(tiananType);
                        getView().item_holdertype.setRightText(tiananType.getName());
                    }
                }

                // The fallback runs only while no tag is set. For example, an idType missing from
                // the list leads to the first entry being chosen, and an empty list leaves the
                // field unset.
                if (getView().item_holdertype.getTag() == null) {
                    if (tiananTypes != null && tiananTypes.size() > 0) {
                        getView().item_holdertype.setTag(tiananTypes.get(0));
                        getView().item_holdertype.setRightText(tiananTypes.get(0).getName());
                    }
                }
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });
    }
}
