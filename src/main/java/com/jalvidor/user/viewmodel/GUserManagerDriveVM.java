/*
 * Builds the two driver list pages for the driver management screen. Each page is a
 * ChiceDriverItemFragment, and their arguments differ only in contract_type. The class also holds
 * truck and location filter values as public fields, next to a PageSign whose action setAction
 * sets.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.user.view.activity.GUserManagerDriverActivity;
import com.jalvidor.user.view.fragment.ChiceDriverItemFragment;

import java.util.ArrayList;
import java.util.List;

public class GUserManagerDriveVM extends AbstractViewModel<GUserManagerDriverActivity> {

    public boolean aBoolean;
    /**
     * Like aBoolean, it is read only when getListDriverFragment builds the arguments, so set it
     * first.
     */
    public int jumpType;
    public List<String> truckTypeData = new ArrayList<>();
    public List<String> truckLenData = new ArrayList<>();

    public String truck_type;
    public String truck_len;
    public String from_lat,from_lng,from_city;

    /**
     * Not passed to the fragments; it only receives the action given to setAction.
     */
    private PageSign pageSign = new PageSign();


    public void setAction(int action){
        pageSign.setAction(action);
    }

    @Override
    public void onBindView(@NonNull GUserManagerDriverActivity view) {
        super.onBindView(view);
    }

    public List<Fragment> getListDriverFragment(){
        List<Fragment> fragments = new ArrayList<>();

        ChiceDriverItemFragment allDriver = new ChiceDriverItemFragment();
        Bundle args = new Bundle();
        args.putBoolean("ORDERTYPE", aBoolean);
        args.putInt("GDriverDetailActivity", jumpType);
        args.putInt("contract_type", 1);
        allDriver.setArguments(args);

        fragments.add(allDriver);

        ChiceDriverItemFragment freeDrive = new ChiceDriverItemFragment();
        Bundle args2 = new Bundle();
        args2.putBoolean("ORDERTYPE", aBoolean);
        args2.putInt("GDriverDetailActivity", jumpType);
        // The second page gets contract_type 2 versus 1 for the first, and callers rely on this
        // list order.
        args2.putInt("contract_type", 2);
        freeDrive.setArguments(args2);
        fragments.add(freeDrive);


        return fragments;

    }
}
