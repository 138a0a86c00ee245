/*
 * Serves a caller-supplied list of views to a ViewPager, each view being both the page and its key
 * object, so instantiateItem and isViewFromObject agree by identity. Titles come from a parallel
 * list by the same index.
 */
package com.jalvidor.common.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages a fixed list of views, titled by index from the titles list.
 */
public class BasePagerAdapter extends PagerAdapter {
    private final List<? extends View> views;
    private final List<String> titles;

    public BasePagerAdapter(List<? extends View> views, List<String> titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null view list gives an empty pager rather than failing.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity match works because instantiateItem returns the view itself as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view still attached elsewhere would throw on addView.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; the list keeps it, so instantiateItem can add it again later.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or shorter titles list gives an empty title, e.g. 3 views with 2 titles leave the
        // third page untitled.
        if (titles == null || position >= titles.size()) {
            return "";
        }
        return titles.get(position);
    }
}
