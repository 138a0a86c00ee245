/*
 * Bundles three lists that nest one level deeper each: first-level CityBean entries, then a list
 * of string lists, then a list of lists of string lists. All three start as empty ArrayLists, and
 * unlike most beans here the class is not Serializable.
 */
package com.jalvidor.common.bean;

import java.util.ArrayList;
import java.util.List;

public class AreaDatasBean {
    private List<CityBean> options1Items = new ArrayList<>();
    /**
     * Nothing here checks that the outer sizes of the three lists match, so callers that index
     * them together must keep them in step.
     */
    private List<ArrayList<String>> options2Items = new ArrayList<>();
    private List<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    public List<CityBean> getOptions1Items() {
        return options1Items;
    }

    public void setOptions1Items(List<CityBean> options1Items) {
        this.options1Items = options1Items;
    }

    public List<ArrayList<String>> getOptions2Items() {
        return options2Items;
    }

    public void setOptions2Items(List<ArrayList<String>> options2Items) {
        this.options2Items = options2Items;
    }

    public List<ArrayList<ArrayList<String>>> getOptions3Items() {
        return options3Items;
    }

    public void setOptions3Items(List<ArrayList<ArrayList<String>>> options3Items) {
        this.options3Items = options3Items;
    }
}
