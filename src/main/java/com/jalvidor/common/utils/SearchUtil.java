package com.jalvidor.common.utils;

import com.jalvidor.common.bean.AddressBean;

import java.util.ArrayList;
import java.util.List;

public class SearchUtil {
    /**
     * Shared static list; keySearch builds and returns a new list on every call instead.
     */
    private static List<Object> list = new ArrayList<>();

    /**
     * Keeps only AddressBean items whose id contains the key; every other type is skipped.
     */
    public static List<Object> keySearch(String key, List<Object> objectList) {
        List<Object> list = new ArrayList<>();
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
