/*
 * Orders CityBean values by sort letter: equal letters tie, "@" goes first, "#" goes last, and
 * every other pair falls to String.compareTo.
 */
package com.jalvidor.common.utils;

import com.jalvidor.common.bean.CityBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<CityBean> {

    @Override
    public int compare(CityBean CityBean, CityBean t1) {
        if (CityBean.getSortLetters().equals(t1.getSortLetters())) {
            return 0;
        } else if (CityBean.getSortLetters().equals("@") ||t1.getSortLetters().equals("#")) {
            return -1;
        } else if (CityBean.getSortLetters().equals("#") || t1.getSortLetters().equals("@")) {
            return 1;
        } else {
            return CityBean.getSortLetters().compareTo(t1.getSortLetters());
        }
    }

}
