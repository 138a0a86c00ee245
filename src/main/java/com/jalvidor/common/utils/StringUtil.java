/*
 * Static string helpers for the UI: coloured, sized or bold spans, trimming numeric strings,
 * cutting address and label text, and stripping leading zeros from amounts typed into EditTexts.
 * The two character overloads do the zero stripping, and setEditTextNoListener writes text into an
 * EditText with one TextWatcher detached, so a watcher can rewrite its own field without
 * re-entering itself. None of the methods keeps state between calls.
 */
package com.jalvidor.common.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.EditText;

import com.jalvidor.common.R;

import java.math.BigDecimal;

public class StringUtil {

    /**
     * 改变字符串局部值的颜色
     */
    public static SpannableString getSpanString(Context mContext, int priceColor, int startIndex, int endIndex, String content, int flag) {
        SpannableString spanString = new SpannableString(content);
        // priceColor is a colour resource id resolved through the application context; startIndex
        // and endIndex must lie within content.
        spanString.setSpan(new ForegroundColorSpan(mContext.getApplicationContext().getResources().getColor(priceColor)), startIndex, endIndex, flag);
        return spanString;
    }


    public static SpannableString getCustomSpanString(Context mContext,String content ,int priceColor, int textSize, int storeNum, int endIndex, int bold) {
        SpannableString spannableString = new SpannableString(content);
        // textSize is in dp and converted to pixels; storeNum to endIndex is the styled range for
        // all spans.
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(mContext.getApplicationContext(),textSize)), storeNum, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // bold is a Typeface style constant passed to StyleSpan, and 0 skips the style span.
        if(bold!=0){
            spannableString.setSpan(new StyleSpan(bold), storeNum, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannableString.setSpan(new ForegroundColorSpan(mContext.getApplicationContext().getResources().getColor(priceColor)), storeNum, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }





    //去掉小数末尾多余的0，不含小数点时返回空串
    public static String getDelZero(String s) {
        // A string with no dot, or with the dot at index 0 such as ".5", returns the empty string;
        // e.g. "12.500" becomes "12.5" and "12.000" becomes "12".
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");  // 去掉多余的0
            s = s.replaceAll("[.]$", "");  // 如最后一位是.则去掉
        } else {
            s = "";
        }
        return s;
    }


    public static String keepStringNum(String num, int length) {
        if (num == null) {
            num = "0";
        } else if ("0".equals(num)) {
            num = "0";
        } else if (TextUtils.isEmpty(num)) {
            num = "0";
        } else {
            // Strings without a dot, such as "15", are returned unchanged.
            if (num.contains(".")) {
                // The slice runs from the dot up to but not including the last character, so its
                // length equals the number of decimal digits; e.g. "1.234" gives ".23", length 3.
                String keep = num.substring(num.indexOf("."), num.length() - 1);
                if (keep.length() > 0) {
                    // Longer slices round half up through BigDecimal, and the result is written
                    // in plain notation, keeping trailing zeros.
                    if (keep.length() > length) {
                        // e.g. "1.235" with length 2 becomes "1.24"; num must be a valid decimal
                        // or the BigDecimal constructor throws NumberFormatException.
                        BigDecimal bd = new BigDecimal(num);
                        bd = bd.setScale(length, BigDecimal.ROUND_HALF_UP);
                        num = bd.toPlainString();
                    } else {
                        // Pads with zeros up to length decimals, e.g. "1.5" with length 2 becomes
                        // "1.50"; a string ending in the dot, such as "1.", gives an empty slice
                        // and is returned unchanged.
                        int num2 = length - keep.length();
                        StringBuilder sb2;
                        if (num2 != 0) {
                            sb2 = new StringBuilder();
                            sb2.append(num);
                            for (int i = 0; i < num2; i++) {
                                sb2.append("0");
                            }
                            num = sb2.toString();
                        }
                    }
                }
            }
        }
        return num;
    }

    public static String getSubLastString(String str) {

        if (TextUtils.isEmpty(str)) {
            str = "";
        } else if (str.contains("省")) {
            // Cuts from the first 省, or when there is none from the first 市, to the end; e.g.
            // "广东省广州市" becomes "广东". Null or empty input returns "".
            String replaceText = str.substring(str.indexOf("省"), str.length());
            str = str.replace(replaceText, "");
        } else if (str.contains("市")) {

            String replaceText = str.substring(str.indexOf("市"), str.length());
            str = str.replace(replaceText, "");
        }
        return str;
    }

    public static void setEditTextNoListener(TextWatcher listener, EditText editText, String str, String hint) {

        // Does nothing when listener or editText is null; the hint is only applied when str is
        // empty and hint is not.
        if (listener != null && editText != null) {
            editText.removeTextChangedListener(listener);
            if (TextUtils.isEmpty(str)) {
                editText.setText("");
                if (!TextUtils.isEmpty(hint)) {
                    editText.setHint(hint);
                }
            } else {
                editText.setText(str);
            }
            editText.setSelection(editText.getText().length());
            // The listener is re-attached only after the text and cursor are set, so it does not
            // see this change.
            editText.addTextChangedListener(listener);
        }
    }


    /**
     * Returns the builder holding the zero-stripped text, or an empty builder when string needs no
     * change; string must not be null.
     */
    public static StringBuilder character(StringBuilder builder, String string) {

        if (builder == null) {
            builder = new StringBuilder();
        }

        builder.setLength(0);

        // Single-character input other than "." gives an empty result, and "." alone gives "0".
        if (string.length() > 1) {
            for (int i = 0; i < string.length(); i++) {
                // "0.0", "0.", ".0", "0.00" and any value starting with "0." are left as they are,
                // which shows as an empty result.
                if ("0.0".equals(string) || "0.".equals(string) || ".0".equals(string) || "0.00".equals(string)) {
                    break;
                }
                if (string.length() >= 3 && "0.".equals(string.substring(0, 2))) {
                    break;
                }
                // Each leading '0' makes the builder hold the rest of the string; the first
                // non-zero character ends the loop.
                if ("0".equals(string.substring(i, i + 1))) {
                    builder.setLength(0);
                    builder.append(string.substring(i + 1, string.length()));
                    // When the rest starts with a dot, one zero is put back, e.g. "00.5" becomes
                    // "0.5".
                    if (builder.length() > 0 && ".".equals(builder.substring(0, 1))) {
                        builder.setLength(0);
                        builder.append("0" + string.substring(++i, string.length()));
                        break;
                    }
                    // A string of only zeros ends as "0", e.g. "000" becomes "0".
                    if (builder.length() == 0) {
                        builder.setLength(0);
                        builder.append("0");
                        break;
                    }
                } else {
                    break;
                }
            }
        } else if (".".equals(string)) {
            builder.append("0");
        }
        return builder;
    }


    /**
     * Unlike the builder overload, returns "" for any input needing no stripping and for every
     * one-character input, "." included.
     */
    public static String character(String string) {

        StringBuffer buffer = new StringBuffer();

        if (string.length() > 1) {
            for (int i = 0; i < string.length(); i++) {
                if ("0.0".equals(string) || "0.".equals(string) || ".0".equals(string) || "0.00".equals(string)) {
                    string = "";
                    break;
                }
                if (string.length() >= 3 && "0.".equals(string.substring(0, 2))) {
                    string = "";
                    break;
                }
                if ("0".equals(string.substring(i, i + 1))) {
                    buffer.setLength(0);
                    buffer.append(string.substring(i + 1, string.length()));
                    if (buffer.length() > 0 && ".".equals(buffer.substring(0, 1))) {
                        buffer.setLength(0);
                        buffer.append("0" + string.substring(++i, string.length()));
                        string = buffer.toString();
                        break;
                    }
                    if (buffer.length() == 0) {
                        buffer.setLength(0);
                        buffer.append("0");
                        string = buffer.toString();
                        break;
                    }

                } else {
                    // At the first non-zero character the buffer holds the rest after the zeros,
                    // e.g. "007" returns "7", while "12" returns "".
                    string = buffer.toString();
                    break;
                }
            }
        } else {
            string = "";
        }

        return string;
    }

    /**
     * 字符串超过2个字符时截取前2个字符并加上省略号
     *
     * @param value 指定的字符串
     * @return 截取后的字符串
     */
    public static String getLengthStr(String value) {
        if (value.length() > 2) {
            // e.g. "abcd" becomes "ab...", and strings of two or fewer characters are returned as
            // they are.
            value = value.substring(0, 2) + "...";
        }
        return value;
    }


    public static CharSequence setColor(Context context, String source, int colorFullName) {

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(source);

        if (!TextUtils.isEmpty(source)) {
            String lastName = source.substring(source.length() - 1, source.length());
            // A trailing '*' colours everything except the last two characters with colorFullName
            // and the star with R.color.C03; e.g. "Name *" colours "Name" and leaves the space
            // uncoloured.
            if (lastName.equals("*")) {
                stringBuilder.setSpan(new ForegroundColorSpan(colorFullName), 0, source.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new ForegroundColorSpan(context.getApplicationContext().getResources().getColor(R.color.C03)), source.length() - 1, source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // colorFullName is used directly as a colour value, not as a resource id.
                stringBuilder.setSpan(new ForegroundColorSpan(colorFullName), 0, source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }

        return stringBuilder;
    }

}
