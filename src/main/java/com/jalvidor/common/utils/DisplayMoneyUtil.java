/*
 * Formats money amounts as text with DecimalFormat. Each method starts from "0" and returns that
 * if formatting throws, after printing the stack trace; the FORMAT constants are patterns meant to
 * be passed as the format argument.
 */
package com.jalvidor.common.utils;

import java.text.DecimalFormat;

/**
 * @说明: 获取价钱的工具类
 */
public class DisplayMoneyUtil {
  public static final String FORMAT_ONE = "#,###.0";
  public static final String FORMAT_TWO = "#,###.00";
  public static final String FORMAT_TWO_NUM = "#,###.00";

  public static String obtain(double money) {
    String BigDecimalStr = "0";
    try {
      // The pattern "0.##" keeps at most two decimals and drops trailing zeros, so 3.0 becomes "3",
      // 1.256 becomes "1.26" and 0.5 becomes "0.5". There is no grouping separator.
      DecimalFormat df = new DecimalFormat("0.##");
      BigDecimalStr = df.format(new Double(money));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return BigDecimalStr;
  }

  public static String commaNum(double money, String format) {
    String BigDecimalStr = "0";
    try {
      if ("0".equals(money) || "0.0".equals(money) || "0.00".equals(money)) {
        BigDecimalStr = "0";
      } else if(money>-1&&money<1){
        DecimalFormat df = new DecimalFormat("0.##");
        BigDecimalStr = df.format(new Double(Double.parseDouble(money + "")));
      }else {
        DecimalFormat df = new DecimalFormat(format);
        BigDecimalStr = df.format(new Double(Double.parseDouble(money + "")));
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
    return BigDecimalStr;
  }

  public static String comma(String money, String format) {
    String BigDecimalStr = "0";
    try {
      // Only these exact strings skip parsing; other text goes through Double.parseDouble, so
      // "abc" or null throws and the method returns "0".
      if ("0".equals(money) || "0.0".equals(money) || "0.00".equals(money)) {
        BigDecimalStr = "0";
      } else {
        DecimalFormat df = new DecimalFormat(format);
        BigDecimalStr = df.format(new Double(Double.parseDouble(money)));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return BigDecimalStr;
  }
}
