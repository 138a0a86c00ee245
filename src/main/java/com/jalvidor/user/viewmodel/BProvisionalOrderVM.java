/*
 * Builds the four tabs of the provisional-order screen: a fixed title list and, in the same order,
 * one BOrderStateFragment per tab. Every fragment gets order type 1, so it loads the tcorders
 * list. It also gets a title code that it sends with each list request.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.user.view.fragment.BOrderStateFragment;
import com.jalvidor.user.view.fragment.BProvisionalOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class BProvisionalOrderVM extends AbstractViewModel<BProvisionalOrderFragment> {

    private List<String> tabTitles = new ArrayList<>();

    @Override
    public void onBindView(@NonNull BProvisionalOrderFragment mView) {
        super.onBindView(mView);
        // Titles are rebuilt on every bind; the order must
        // match createFragments().
        tabTitles.clear();
        tabTitles.add("进行中");
        tabTitles.add("已完成");
        tabTitles.add("异常");
        tabTitles.add("已取消");
        if (getView() != null) {
            getView().loadFragment(createFragments(), tabTitles);
        }
    }

    private List<Fragment> createFragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(createOrderFragment(1));
        list.add(createOrderFragment(2));
        list.add(createOrderFragment(6));
        list.add(createOrderFragment(3));
        return list;
    }

    /**
     * The title argument is a status code, not a tab label: position 0 gets 1, position 1 gets 2,
     * position 2 gets 6 and position 3 gets 3.
     */
    private BOrderStateFragment createOrderFragment(int title){
        BOrderStateFragment orderStateFragment = new BOrderStateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ORDERTYPE", 1);//临时订单
        bundle.putInt("TITLE", title);
        orderStateFragment.setArguments(bundle);
        return orderStateFragment;
    }


}
