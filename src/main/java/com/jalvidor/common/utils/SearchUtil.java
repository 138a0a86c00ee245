package com.jalvidor.common.utils;

import com.jalvidor.common.bean.AddressBean;

import java.util.ArrayList;
import java.util.List;

public class SearchUtil {
    /**
     * One shared static list is cleared and refilled on every call, so each returned list is
     * overwritten by the next search.
     */
    private static List<Object> list = new ArrayList<>();

    /**
     * Keeps only AddressBean items whose id contains the key; every other type is skipped.
     */
    public static List<Object> keySearch(String key, List<Object> objectList) {
        list.clear();
        for (int i = 0; i < objectList.size(); i++) {
            if (objectList.get(i) instanceof AddressBean) {
                if (((AddressBean) objectList.get(i)).getId().contains(key)) {
                    list.add(objectList.get(i));
                }
            }
        }
        return list;
    }
}
