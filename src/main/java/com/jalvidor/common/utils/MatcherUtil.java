/*
 * Input helpers for forms: ready-made amount filters for EditText fields and regex checks for
 * punctuation and plate numbers, with the ID check passed on to CheckRule.
 */
package com.jalvidor.common.utils;

import android.text.InputFilter;
import android.text.TextUtils;

import java.text.ParseException;
import java.util.regex.Pattern;

/**
 * 输入匹配：金额输入限制、标点、身份证号、车牌号
 */
public class MatcherUtil {

    /** Amount input: at most 99999.99, two decimals (CashierInputFilter's defaults). */
    public static final InputFilter[] FILTERS = {new CashierInputFilter()};

    /** Any punctuation, symbol or white space, Chinese or latin. */
    private static final Pattern PUNCTUATION = Pattern.compile("[\\p{P}\\p{S}\\s\\u3000]");

    /** Province abbreviation, letter of the issuing office, then 5 (6 for new-energy plates) letters or digits. */
    private static final String PLATE_NUMBER = "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领]"
            + "[A-Z][A-Z0-9]{4,5}[A-Z0-9挂学警港澳]$";

    /**
     * Amount input of at most max with at most decimals places after the point.
     */
    public static InputFilter[] filters(float max, int decimals) {
        // A new filter on each call, so fields with different limits don't share one.
        CashierInputFilter filter = new CashierInputFilter();
        filter.setMAX_VALUE(max);
        filter.setPointerLength(decimals);
        return new InputFilter[]{filter};
    }

    /** True when the text holds any punctuation mark or space. */
    public static boolean isPunctuation(String text) {
        return !TextUtils.isEmpty(text) && PUNCTUATION.matcher(text).find();
    }

    public static boolean checkIdentificationID(String id) {
        try {
            return CheckRule.checkIdentificationID(id);
        } catch (ParseException e) {
            // An impossible birth date ends up here as false rather than as an exception.
            return false;
        }
    }

    /** Expects the plate in upper case, e.g. 粤B12345. */
    public static boolean isPlateNumber(String plate) {
        // Example: 粤B12345 is 粤, then B, then 1234 for the four-to-five block, and 5 as the last
        // char; lower-case letters fail.
        return !TextUtils.isEmpty(plate) && plate.matches(PLATE_NUMBER);
    }
}
