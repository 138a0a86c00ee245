/*
 * Switches between page fragments inside one FragmentManager by hiding and showing them rather
 * than replacing them. Fragments are cached in a static position-to-fragment map, and the last
 * requested position is kept in a static field, so both are shared by every factory instance.
 * showFragment opens one transaction, hides every cached fragment, then shows the cached fragment
 * for the position or hands the transaction to the createFragment hook, and finally commits it.
 * Subclasses are expected to build and add new pages in createFragment.
 */
package com.jalvidor.common.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.velmelin.baselib.mvvm.base.BaseLibFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：通用BaseFragment构造工厂
 */
public class BaseFragmentFactory {


    /**
     * Positions 0 to 3, used as keys of fmHashMap and as fragment tags.
     */
    public static final int PAGE_ONE = 0;
    public static final int PAGE_TWO = 1;
    public static final int PAGE_THREE = 2;
    public static final int PAGE_FOURTH = 3;

    public static HashMap<Integer, Fragment> fmHashMap = new HashMap<>();
    public static int currentPosition;
    public BaseFragment baseFragment;

    /**
     * 展示指定的Fragment并且隐藏其他的Fragment
     *
     * @param position fragment的position
     * @param fm       外部传入的fragmentManager
     */
    public void showFragment(int position, FragmentManager fm, Bundle bundle) {
        // Recorded before anything else, so currentPosition changes even if no fragment ends up
        // being shown.
        BaseFragmentFactory.currentPosition = position;
        // 事务管理
        FragmentTransaction ft = fm.beginTransaction();
        baseFragment = null;

        // 隐藏所有fragment
        hideFragments(ft, fm);
        if (fmHashMap.containsKey(position)) {
            // A key that maps to null shows nothing and does not call createFragment either.
            if (fmHashMap.get(position) != null) {
                baseFragment = (BaseFragment) fmHashMap.get(position);
                ft.show(baseFragment);
            }
        } else {
            createFragment(position, ft, bundle);
        }


        //提交事务
        ft.commitAllowingStateLoss();

    }

    /**
     * Hook for building the page at a position and adding it to the open transaction. The
     * transaction is committed by showFragment after this returns.
     */
    protected void createFragment(int position, FragmentTransaction ft, Bundle bundle) {

    }


    /**
     * 隐藏所有fragment
     *
     * @param ft 用于隐藏的事务
     * @param fm 集合中没有实例时按tag查找fragment
     */
    public static void hideFragments(FragmentTransaction ft, FragmentManager fm) {
        // 遍历集合，取出集合中存的fragment全部隐藏
        for (Map.Entry<Integer, Fragment> entry : fmHashMap.entrySet()) {
            Integer position = entry.getKey();
            BaseLibFragment fragment = (BaseLibFragment) entry.getValue();
            if (fragment == null) {
                // Null entries fall back to a tag lookup by the position's text, so position 2
                // searches for tag "2".
                fragment = (BaseLibFragment) fm.findFragmentByTag(position + "");
            }
            ft.hide(fragment);
        }
    }

    /**
     * clear fragment hashMap
     */
    public static void clearFragmentMap() {
        // Because the map is static, cached fragments outlive factory instances until this clears
        // them.
        if (fmHashMap != null) {
            fmHashMap.clear();
        }

    }

    /**
     * 返回页面Fragment
     *
     * @param pos 页面位置
     * @return 该位置的Fragment，没有时返回null
     */
    public static Fragment getPositionFragment(int pos) {
        Fragment fragment = null;
        // Compares pos with the map size, not with its keys, so it assumes keys run from 0 without
        // gaps. With 2 entries, pos 1 is looked up and pos 2 returns null.
        if (fmHashMap.size() - 1 >= pos) {
            fragment = fmHashMap.get(pos);
            if (fragment == null) {
                return null;
            }
        }
        return fragment;
    }
}
