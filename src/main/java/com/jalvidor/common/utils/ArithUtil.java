/*
 * Wraps float, double and string arithmetic in BigDecimal so that decimal values add without
 * binary error, then converts the result back to the primitive type. Division and rounding take a
 * scale, 2 by default, and round half-up, while the Down variants round exact halves downward. The
 * string forms of add, sub and round treat null or empty text as 0 and catch parse failures, but
 * the string forms of mul, div and divDown let exceptions through. The other helpers format or
 * compare numbers at a fixed number of decimal places.
 */
package com.jalvidor.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 提供（相对）精确的运算。
 */
public class ArithUtil {
    // 默认除法运算精度
    private static final int DEFAULT_SCALE = 2;

    // 这个类不能实例化
    private ArithUtil() {
    }

    /**
     * One-decimal pattern; for example, getDF(DF_ONE).format(3) gives "3.0".
     */
    public static final String DF_ONE = "#0.0";

    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static float add(float v1, float v2) {
        // Same approach as the double overload, with the result narrowed back through floatValue.
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        return b1.add(b2).floatValue();
    }

    public static double add(double v1, double v2) {
        // Double.toString keeps the short decimal form, so add(0.1, 0.2) returns 0.3, where plain
        // double addition gives 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    public static double add(String v1, String v2) {
        double num;
        try {
            // Null or empty operands count as 0, so add("", "2.5") is 2.5; text is trimmed before
            // parsing.
            if (v1 == null || TextUtils.isEmpty(v1)) {
                v1 = "0";
            }
            if (v2 == null || TextUtils.isEmpty(v2)) {
                v2 = "0";
            }
            BigDecimal b1 = new BigDecimal(v1.trim());
            BigDecimal b2 = new BigDecimal(v2.trim());
            num = b1.add(b2).doubleValue();
        } catch (Exception e) {
            // Any unparsable operand makes the whole result 0, so add("1", "x") returns 0, not 1.
            num = 0;
            e.printStackTrace();
        }

        return num;
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */

    public static float sub(float v1, float v2) {
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        return b1.subtract(b2).floatValue();
    }

    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    public static double sub(String v1, String v2) {
        double num;
        try {
            // Uses the same defaulting as add: sub(null, "3") is -3, and a parse failure gives 0.
            if (v1 == null || TextUtils.isEmpty(v1)) {
                v1 = "0";
            }
            if (v2 == null || TextUtils.isEmpty(v2)) {
                v2 = "0";
            }
            BigDecimal b1 = new BigDecimal(v1.trim());
            BigDecimal b2 = new BigDecimal(v2.trim());
            num = b1.subtract(b2).doubleValue();
        } catch (Exception e) {
            num = 0;
            e.printStackTrace();
        }
        return num;
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    public static double mul(String v1, String v2) {
        double num;

        // Null, empty or non-numeric text is not handled here and throws from the BigDecimal
        // constructor instead of counting as 0.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        num = b1.multiply(b2).doubleValue();

        return num;
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指定精度，以后的数字四舍五入。
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */

    public static float div(float v1, float v2) {
        // Two decimal places, rounded half-up: div(2f, 3f) gives 0.67.
        return div(v1, v2, DEFAULT_SCALE);
    }

    public static double div(double v1, double v2) {
        return div(v1, v2, DEFAULT_SCALE);
    }

    public static double div(String v1, String v2) {
        double num;
        num = div(v1, v2, DEFAULT_SCALE);
        return num;
    }

    /**
     * 提供（相对）精确的除法运算。
     * 当发生除不尽的情况时，由scale参数指定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */

    public static float div(float v1, float v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        // A zero divisor throws ArithmeticException from BigDecimal.divide.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double div(String v1, String v2, int scale) {
        double num;
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // As in mul(String), bad operands throw rather than being treated as 0.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        num = b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        return num;
    }

    /**
     * 除法运算，精度以后的数字按五舍六入处理。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double divDown(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Differs from div only on exact halves: divDown(1, 8, 2) gives 0.12 where div(1, 8, 2)
        // gives 0.13, while 0.126 still rounds up to 0.13.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_DOWN).doubleValue();
    }

    public static double divDown(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_DOWN).doubleValue();
    }

    /**
     * 提供精确的小数位四舍五入处理。
     *
     * @param v     需要四舍五入的数字
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 四舍五入后的结果
     */

    public static String round(String v, int scale) {
        String num;
        try {
            // Null or empty input is treated as 0, so the result is 0 with scale decimals.
            if (v == null || TextUtils.isEmpty(v)) {
                v = "0";
            }
            if (scale < 0) {
                // This throw sits inside the try, so a negative scale is caught and returns "0.00"
                // instead of propagating.
                throw new IllegalArgumentException(
                        "The scale must be a positive integer or zero");
            }
            // Built from the double itself rather than its string, so the exact binary value is
            // rounded; the output has exactly scale decimals.
            BigDecimal b = new BigDecimal(Double.parseDouble(v));
            BigDecimal one = new BigDecimal("1");
            // Dividing by one at the given scale applies the rounding. "2.675" parses to a double
            // just below 2.675, so the result is "2.67".
            num = b.divide(one, scale, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            // The fallback always has two decimals, whatever scale was asked for.
            num = "0.00";
            e.printStackTrace();
        }

        return num;
    }

    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Unlike round(String), this goes through Double.toString, so round(2.675, 2) returns
        // 2.68.
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal("1");
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static float round(float v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Goes through Float.toString, so the short decimal form is rounded without
        // float-to-double noise.
        BigDecimal b = new BigDecimal(Float.toString(v));
        BigDecimal one = new BigDecimal("1");
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 取舍（五舍六入）
     *
     * @param v     需要取舍的数字
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 取舍后的结果
     */
    public static double roundDown(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal("1");
        // Exact halves go down: roundDown(2.345, 2) is 2.34, while round(2.345, 2) is 2.35.
        return b.divide(one, scale, BigDecimal.ROUND_HALF_DOWN).doubleValue();
    }


    /**
     * 去掉小数点零
     */
    public static String subZeroAndDot(String s) {
        // Only strings with a dot after the first character are changed: "12.500" becomes "12.5"
        // and "12.000" becomes "12", while "100" and ".50" stay as they are. A null argument
        // throws NullPointerException.
        if (s.indexOf(".") > 0) {
            // The quantifier is reluctant, but the $ anchor still makes it take every trailing
            // zero.
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }


    public static boolean isEqual(Float a, Float b) {
        // Each Float is unboxed and rounded from its exact binary value to two places, so 1.004f
        // and 1.001f both become 1.00 and compare equal. A null argument throws when unboxed.
        double num1 = new BigDecimal(a).setScale(2, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
        double num2 = new BigDecimal(b).setScale(2, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
        return num1 == num2;
    }

    public static DecimalFormat getDF(String format) {
        return new DecimalFormat(format);
    }

    public static float keepFloatCount(float var, int count) {
        // new BigDecimal(float) uses the exact binary value of the float, not its printed form;
        // for example, 0.125f is exact and gives 0.13 at count 2. The result is then narrowed to
        // float again.
        BigDecimal bigDecimal = new BigDecimal(var)
                .setScale(count, BigDecimal.ROUND_HALF_UP);
        float number = (float) bigDecimal.doubleValue();
        return number;
    }

    public static float keepFloatCount(double var, int count) {
        BigDecimal bigDecimal = new BigDecimal(var)
                .setScale(count, BigDecimal.ROUND_HALF_UP);
        float number = (float) bigDecimal.doubleValue();
        return number;
    }

    public static float keepFloatCount(String var, int count) {
        float number = 0;
        // Null or empty text returns 0, and non-numeric text throws NumberFormatException. The
        // rounding starts from the string itself, so "2.675" with count 2 gives 2.68 before
        // narrowing.
        if (!TextUtils.isEmpty(var)) {
            Float.parseFloat(var);
            BigDecimal bigDecimal = new BigDecimal(var)
                    .setScale(count, BigDecimal.ROUND_HALF_UP);
            number = (float) bigDecimal.doubleValue();
        }

        return number;
    }

    /**
     * @param count 保留位数
     */
    public static String keepIntCount(int var, int count) {
        // Pads with zeros to a minimum width of count, so keepIntCount(7, 3) is "007". Wider
        // values are not cut: keepIntCount(1234, 3) is "1234".
        String format = "%0" + count + "d";//%03d
        String result = String.format(format, var);
        return result;
    }

    //保留两位小数
    public static String keepFloatCountTwo(double num) {
        // DecimalFormat rounds half-even by default and uses the default locale's decimal
        // separator, so 0.125 gives "0.12" and 2.5 gives "2.50".
        DecimalFormat decimalFormat = new DecimalFormat("#####0.00");
        String pointTwo = decimalFormat.format(num);

        return pointTwo;
    }

    //保留一位小数
    public static String keepFloatCountOne(double num) {
        // Uses the same half-even rounding at one place, so 0.25 gives "0.2".
        DecimalFormat decimalFormat = new DecimalFormat("#####0.0");
        String pointOne = decimalFormat.format(num);

        return pointOne;
    }
}
