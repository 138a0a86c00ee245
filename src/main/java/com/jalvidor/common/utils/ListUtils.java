/*
 * Returns a new list without duplicates by equals, keeping each element's first occurrence in
 * order, e.g. [a, b, a, c] gives [a, b, c], and leaves the input unchanged.
 */
package com.jalvidor.common.utils;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {
    public static <T> List<T> singleElement(List<T> list){
        List<T> Data = new ArrayList<>();
        for (T taskGoodsBean : list) {
            if (!Data.contains(taskGoodsBean)){
                Data.add(taskGoodsBean);
            }
        }
        return Data;
    }
}
