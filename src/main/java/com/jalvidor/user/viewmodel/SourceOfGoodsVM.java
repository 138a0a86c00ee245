/*
 * Provides the goods source screen with a competition tab and a waiting-order tab. Binding only
 * runs the base class setup.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.user.view.fragment.CWaitOrderFragment;
import com.jalvidor.user.view.fragment.CompetitionFragment;
import com.jalvidor.user.view.fragment.SourceOfGoodsFragment;

import java.util.ArrayList;
import java.util.List;

public class SourceOfGoodsVM extends AbstractViewModel<SourceOfGoodsFragment>{

    private List<Fragment> fragments = new ArrayList<>();


    @Override
    public void onBindView(@NonNull SourceOfGoodsFragment v) {
        super.onBindView(v);
        if(getView()!=null){



        }
    }

    public List<Fragment> getListFragment() {
        // Each call clears and refills the same list with new fragments. Any list returned earlier
        // is that same list, so it changes too and ends up holding just the two newest fragments.
        fragments.clear();
        CompetitionFragment competitionFragment = new CompetitionFragment();
        CWaitOrderFragment waitOrderFragment = new CWaitOrderFragment();
        fragments.add(competitionFragment);
        fragments.add(waitOrderFragment);
        return fragments;
    }
}
