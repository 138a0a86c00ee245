/*
 * Builds the main screen's fragment for tab positions 0, 1 and 2, and passes the bundle to it as
 * arguments when one is given. It then records the fragment in fmHashMap under its position and
 * adds it to fl_main_content, tagged with the position as a string.
 */
package com.jalvidor.user.view.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.jalvidor.common.view.fragment.BaseFragmentFactory;
import com.jalvidor.user.R;

public class FragmentFactory extends BaseFragmentFactory {
    @Override
    protected void createFragment(int position, FragmentTransaction ft, Bundle bundle) {
        // The base method runs first. For positions other than 0 to 2 the switch does not set
        // baseFragment, so the null check below works on whatever the base class left in it.
        super.createFragment(position, ft, bundle);
        switch (position) {
            case 0://主页
                baseFragment = new HomeFragment();
                if (bundle != null) {
                    baseFragment.setArguments(bundle);
                }
                break;
            case 1:
                baseFragment = new BProvisionalOrderFragment();
                if (bundle != null) {
                    baseFragment.setArguments(bundle);
                }
                break;
            case 2://我的
                baseFragment = new MineFragment();
                if (bundle != null) {
                    baseFragment.setArguments(bundle);
                }
                break;
        }

        if (baseFragment != null) {
            fmHashMap.put(position, baseFragment);
            // The tag is the position as text, for example "1", so the fragment can be looked up
            // later by that tag.
            ft.add(R.id.fl_main_content, baseFragment, position + "");
        }
    }
}
