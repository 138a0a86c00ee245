/*
 * Static validators for form input: phone and name are whole-string regex matches that are false
 * for null or empty, while the ID check chains format, province prefix, birth date and check-digit
 * tests and returns at the first failure.
 */
package com.jalvidor.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 输入校验：手机号、身份证号、姓名
 */
public class CheckRule {

    /** Mainland mobile numbers: 11 digits starting 13x-19x. */
    private static final String TELEPHONE = "^1[3-9]\\d{9}$";
    /** Chinese names (parts may be joined by "·") or latin names (words joined by spaces). */
    private static final String NAME = "^([\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*|[A-Za-z]+( [A-Za-z]+)*)$";
    /** Province-level prefixes of resident ID numbers. */
    private static final List<String> ID_PROVINCES = Arrays.asList("11", "12", "13", "14", "15", "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54",
            "61", "62", "63", "64", "65", "71", "81", "82", "91");
    /**
     * Weight of each of the first 17 digits in the check sum.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum mod 11; 'x' is lower case because the id is lowered first.
     */
    private static final char[] ID_CHECK_CODES = {'1', '0', 'x', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean checkTelephone(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches(TELEPHONE);
    }

    public static boolean checkName(String name) {
        return !TextUtils.isEmpty(name) && name.matches(NAME);
    }

    /**
     * Checks a 15 or 18 character resident ID number: province prefix, a real birth date not in the
     * future, and for 18 characters the check digit ("x" in either case).
     *
     * @throws ParseException when the birth date part can't be read as a date
     */
    public static boolean checkIdentificationID(String id) throws ParseException {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        // Lowering lets an upper-case X check digit match both the pattern and ID_CHECK_CODES.
        id = id.toLowerCase(Locale.US);
        String birth;
        if (id.matches("^\\d{15}$")) {
            // A 15-digit number holds a two-digit year at 6-11, so it is read as 19YY.
            birth = "19" + id.substring(6, 12);
        } else if (id.matches("^\\d{17}[0-9x]$")) {
            birth = id.substring(6, 14);
        } else {
            return false;
        }
        if (!ID_PROVINCES.contains(id.substring(0, 2))) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Non-lenient parsing throws ParseException for a date such as month 13 or day 31 of a
        // 30-day month instead of rolling it over.
        format.setLenient(false);
        Date date = format.parse(birth);
        if (date.after(new Date()) || Integer.parseInt(birth.substring(0, 4)) < 1900) {
            return false;
        }
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
            }
            // Example: a weighted sum of 189 gives 189 % 11 = 2, so the last char must be 'x'.
            return ID_CHECK_CODES[sum % 11] == id.charAt(17);
        }
        return true;
    }
}
