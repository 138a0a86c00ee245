/*
 * Keeps one fragment per tab position in a static map and switches the waybill frame between them.
 * showFragment records the position, hides every cached fragment in one transaction, then either
 * shows the cached fragment or creates one for position 0 or 1. A new fragment is added under a
 * tag equal to its position, and the transaction is committed allowing state loss. The map and
 * currentPosition are static, so entries outlive any one FragmentManager until clearFragmentMap
 * empties the map.
 */
package com.jalvidor.user.view.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.velmelin.baselib.mvvm.base.BaseLibFragment;
import com.jalvidor.common.view.fragment.BaseFragment;
import com.jalvidor.user.R;

import java.util.HashMap;
import java.util.Map;

public class FragmentGoodsFactory {

    public static final int PAGE_ONE = 0;
    public static final int PAGE_TWO = 1;

    /**
     * Keyed by position; the same position, as text, is the tag used when adding, which lets
     * hideFragments recover a fragment by tag when its map value is null.
     */
    public static HashMap<Integer, Fragment> fmHashMap = new HashMap<>();
    public static int currentPosition;

    public static void showFragment(int position, FragmentManager fm) {
        currentPosition = position;
        FragmentTransaction ft = fm.beginTransaction();
        BaseFragment fragment = null;
        hideFragments(ft, fm);

        if (fmHashMap.containsKey(position)) {
            // A key mapped to null is neither shown nor recreated, so that position stays blank.
            if(fmHashMap.get(position)!=null){
                ft.show(fmHashMap.get(position));
            }

        } else {
            switch (position) {
                case PAGE_ONE:
                    fragment = new CompetitionFragment();
                    break;
                case PAGE_TWO:
                    fragment = new CWaitOrderFragment();
                    break;
                // Any other position creates nothing, and the commit still leaves every cached
                // fragment hidden.
                default:
                    break;
            }

            if (fragment != null) {
                fmHashMap.put(position, fragment);
                // For example, position 1 is added with the tag "1".
                ft.add(R.id.waybillFrame, fragment, position + "");
            }
        }
        ft.commitAllowingStateLoss();
    }

    public static Fragment getFragment(int position) {
        return fmHashMap.get(position);
    }

    public static void fragmentOperate(int position) {
        switch (position) {
            case 0:

                break;
            case 1:

                break;
            case 2:

                break;
        }
    }


    public static void hideFragments(FragmentTransaction ft, FragmentManager fm) {
        for (Map.Entry<Integer, Fragment> entry : fmHashMap.entrySet()) {
            Integer key = entry.getKey();
            // Every cached value must be a BaseLibFragment, or this cast throws.
            BaseLibFragment baseFragment = (BaseLibFragment) entry.getValue();
            if(baseFragment==null){
                baseFragment = (BaseLibFragment) fm.findFragmentByTag(key + "");
            }
            ft.hide(baseFragment);
        }
    }


    public static void clearFragmentMap() {
        if (fmHashMap != null) {
            fmHashMap.clear();
        }
    }

    /**
     * Returns the same map entry as getFragment.
     */
    public static Fragment getPositionFragment(int position) {
        return fmHashMap.get(position);
    }
}
