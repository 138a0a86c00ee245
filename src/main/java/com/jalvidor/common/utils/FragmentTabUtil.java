/*
 * Switches a list of fragments inside one container in step with the children of a RadioGroup,
 * where the child at position i selects fragments.get(i). A checked-change event goes through
 * onCheckedChanged, which adds the chosen fragment to the container the first time and then calls
 * showTab to show it, hide every other one and record its position in currentTab. Each constructor
 * stores the activity, list, group and container id and then runs that path at once for a starting
 * child, so the list needs a fragment for every child that can be selected.
 */
package com.jalvidor.common.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

public class FragmentTabUtil implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private FragmentActivity activity;
    private List<Fragment> fragments;
    private RadioGroup radioGroup;

    /**
     * Zero-based position of the shown fragment. It starts at 0, so getCurrentFragment returns the
     * first fragment before any tab has been shown.
     */
    private int currentTab;//0 to N
    private int containerId;//fragment container is Layout

    private boolean autoSelect = false;
    private int styleId;
    private int layoutId;

    /**
     * Default first tab
     */
    public FragmentTabUtil(FragmentActivity activity, List<Fragment> fragments, RadioGroup radioGroup, int containerId) {
        this.fragments = fragments;
        this.radioGroup = radioGroup;
        this.activity = activity;
        this.containerId = containerId;

        // Registering before the initial selection lets later user checks reach onCheckedChanged.
        radioGroup.setOnCheckedChangeListener(this);

        // Calls the handler directly with the first child's id, so the first fragment is added and
        // shown without the radio button being checked.
        onCheckedChanged(radioGroup, radioGroup.getChildAt(0).getId());
    }


    /**
     * Choose the initial tab;
     *
     * @param index       point index
     */
    public FragmentTabUtil(FragmentActivity activity, List<Fragment> fragments, RadioGroup radioGroup, int containerId, int index) {
        this.fragments = fragments;
        this.radioGroup = radioGroup;
        this.activity = activity;
        this.containerId = containerId;

        // index is a child position of the group, e.g. 2 takes the third child's id and so shows
        // fragments.get(2).
        onCheckedChanged(radioGroup, radioGroup.getChildAt(index).getId());
    }


    public FragmentTabUtil(FragmentActivity activity, List<Fragment> fragments, RadioGroup radioGroup, int containerId, boolean autoSelect, int styleId, int layoutId) {
        this.fragments = fragments;
        this.radioGroup = radioGroup;
        this.activity = activity;
        this.containerId = containerId;
        this.autoSelect = autoSelect;
        this.styleId = styleId;
        this.layoutId = layoutId;

        this.radioGroup.setOnCheckedChangeListener(this);

        onCheckedChanged(radioGroup, radioGroup.getChildAt(0).getId());

    }

    /**
     * 展示当前位置
     *
     * @param currentPos
     */
    public void showCurrentPos(int currentPos) {
        // Positions outside the group's children are ignored. Checking a RadioButton inside the
        // group fires the group's checked-change listener, so this also switches the fragment when
        // the listener is registered.
        if (currentPos >= 0 && currentPos < radioGroup.getChildCount()) {
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                View view = radioGroup.getChildAt(i);
                // Each child is looked up by its own id and cast, so every child of the group must
                // be a RadioButton.
                RadioButton rb = (RadioButton) radioGroup.findViewById(view.getId());
                if (currentPos == i) {
                    rb.setChecked(true);
                } else {
                    rb.setChecked(false);
                }

            }
        }
    }


    @Override
    public void onClick(View view) {

    }

    public int getCurrentTab() {
        return currentTab;
    }

    public Fragment getCurrentFragment() {
        return fragments.get(currentTab);
    }


    public void showTab(int idx) {
        // Commits a separate transaction per fragment that shows fragment idx and hides all the
        // others, e.g. idx 1 of three fragments shows 1 and hides 0 and 2.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();

            if (idx == i) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commit();
        }
        currentTab = idx;//Update the current tab position
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            // Maps the checked view id back to its child position, which is also the fragment
            // index.
            if (radioGroup.getChildAt(i).getId() == checkedId) {

                int index = i;

                //取到点击的fragment对象
                Fragment checkFM = fragments.get(index);

                //添加-隐藏-即上一个-显示-即当前
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                // currentTab still holds the previous position here because showTab has not run
                // yet, so this pauses the fragment being left.
                getCurrentFragment().onPause();
                // A fragment already in the manager is only resumed; one not yet added is queued
                // in ft for adding to the container, so each fragment is added once.
                if (checkFM.isAdded()) {
                    checkFM.onResume();

                } else {
                    ft.add(containerId, checkFM);
                }
                showTab(i);
                // ft carries only the add and is committed after the show/hide transactions that
                // showTab has already committed.
                ft.commit();

            }
        }
    }
}
