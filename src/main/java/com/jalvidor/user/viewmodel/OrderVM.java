/*
 * Supplies the order screen with its two tab fragments when it is bound.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.user.view.fragment.BContractOrderFragment;
import com.jalvidor.user.view.fragment.BProvisionalOrderFragment;
import com.jalvidor.user.view.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderVM extends AbstractViewModel<OrderFragment> {

    @Override
    public void onBindView(@NonNull OrderFragment v) {
        super.onBindView(v);
        // Fragments are handed over only once a view is attached.
        if(getView()!=null){
            getView().loadFragment(getListFragment());
        }
    }

    /**
     * Each call creates new fragment instances, provisional orders first and contract orders
     * second, and loadFragment receives them in that order.
     */
    public List<Fragment> getListFragment() {
        BProvisionalOrderFragment tabContentFragment = new BProvisionalOrderFragment();
        BContractOrderFragment tabContractFragment = new BContractOrderFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(tabContentFragment);
        fragments.add(tabContractFragment);
        return fragments;
    }
}
