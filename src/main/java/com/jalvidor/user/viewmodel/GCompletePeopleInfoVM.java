/*
 * Holds the person record for the people-info screen. onCreate restores a TiananPeopleInfo from
 * the bundle key TIANANPEOPLEINFO, and binding the view passes it to refresh. GCompletePeopleIDVM
 * reads the nested TiananPeopleInfo from a bundle under the same key.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.common.bean.GInsurancePeopleRecordBean;
import com.jalvidor.user.view.activity.GCompletePeopleInfoActivity;

import java.io.Serializable;

public class GCompletePeopleInfoVM extends AbstractViewModel<GCompletePeopleInfoActivity> {
    /**
     * Bundle key under which a TiananPeopleInfo is stored; GCompletePeopleIDVM reads it too.
     */
    public static final String TIANANPEOPLEINFO = "TIANANPEOPLEINFO";
    public TiananPeopleInfo tiananPeopleInfo;

    /**
     * Values used for insured_type; "1" is the default given to a new TiananPeopleInfo.
     */
    public static final String TIAN_HOLD_TYPE_PEOPLE = "1";
    public static final String TIAN_HOLD_TYPE_COMPANY = "2";

    @Override
    public void onCreate(@Nullable Bundle savedState, @Nullable Bundle intent) {
        super.onCreate(savedState, intent);
        if (savedState != null) {
            tiananPeopleInfo = (TiananPeopleInfo) savedState.getSerializable(TIANANPEOPLEINFO);
        }
    }

    @Override
    public void onBindView(@NonNull GCompletePeopleInfoActivity view) {
        super.onBindView(view);
        getView().refresh(tiananPeopleInfo);
    }

    /**
     * Serializable so that it can be stored in a Bundle with getSerializable and putSerializable.
     */
    public static class TiananPeopleInfo implements Serializable {
        public String name;
        public String idType;
        public String idTypeName;
        public String id;
        public String insured_type = TIAN_HOLD_TYPE_PEOPLE;

        public TiananPeopleInfo() {
        }

        /**
         * Copies name, ID type, ID type name, certificate id and type from a record. The record's
         * type replaces the default insured_type.
         */
        public TiananPeopleInfo(GInsurancePeopleRecordBean item) {
            name = item.getName();
            idType = item.getIdtype();
            idTypeName = item.getIdtypeName();
            id = item.getCertid();
            insured_type = item.getType();
        }
    }
}
