/*
 * Holds one navigation item's title, two int icon ids and a selection flag, all public.
 */
package com.jalvidor.common.bean;

public class NavigationBean {
    public String title;
    public int iconSelectIds;
    public int iconUnSelectIds;
    public boolean isSelected;
}
