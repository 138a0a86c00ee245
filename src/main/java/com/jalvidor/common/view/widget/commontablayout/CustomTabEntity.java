/*
 * Supplies what CommonTabLayout shows for a tab. The icon values are drawable resource ids passed
 * to setImageResource.
 */
package com.jalvidor.common.view.widget.commontablayout;

/**
 * One tab of a {@link CommonTabLayout}: its title and its icons when selected and not.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
