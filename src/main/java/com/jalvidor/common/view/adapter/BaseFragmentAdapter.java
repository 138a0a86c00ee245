/*
 * Serves pages from a list of fragments built up front, with titles taken by index. For a
 * JazzyViewPager, it also registers each page with the pager as the page is instantiated.
 */
package com.jalvidor.common.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.jalvidor.common.view.widget.jazzyviewpager.JazzyViewPager;

import java.util.List;

/**
 * Pages a fixed list of fragments; the page titles are taken from the titles list by index, so
 * fragments and titles must be the same length.
 *
 * @param <T> the type of the titles (shown with toString)
 */
public class BaseFragmentAdapter<T> extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<T> titles;
    /**
     * Null unless the four-argument constructor is used.
     */
    private JazzyViewPager jazzyViewPager;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<T> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * For a JazzyViewPager: each page is registered with the pager so its transition effect can find
     * the page by position.
     */
    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<T> titles, JazzyViewPager jazzyViewPager) {
        this(fm, fragments, titles);
        this.jazzyViewPager = jazzyViewPager;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks only for a fragment the manager doesn't hold yet, so each list
        // entry is handed over once and is kept by the manager after that.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or shorter titles list, or a null entry, gives an empty title; e.g. three
        // fragments with two titles leave page 2 untitled.
        if (titles == null || position >= titles.size() || titles.get(position) == null) {
            return "";
        }
        return titles.get(position).toString();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object object = super.instantiateItem(container, position);
        if (jazzyViewPager != null) {
            // Runs on every instantiation, including when super re-attaches a fragment the manager
            // already has, so a page that comes back is registered again.
            jazzyViewPager.setObjectForPosition(object, position);
        }
        return object;
    }
}
