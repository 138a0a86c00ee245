/*
 * Restricts an Android text field to a money amount: digits with at most one point, no leading
 * point, no redundant leading zero, at most pointer_length decimals and a value no larger than
 * max_value. filter runs on every edit and reads the whole source, ignoring start and end.
 * Returning "" drops the typed text, returning dest.subSequence(dstart, dend) puts back the text
 * being replaced, and other results are inserted. Deletions are checked separately, only to stop
 * the point being removed when the remaining digits would exceed max_value.
 */
package com.jalvidor.common.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {
    Pattern numberPattern;
    private String formattedText;
    private int decimalCount;
    /**
     * Upper bound compared with the value an insertion would produce, and with the digits left
     * when the point is deleted.
     */
    private float max_value = 99999.99f;
    /**
     * Digits allowed after the point; with 0, any digit typed after an existing point gives
     * decimalCount 1 and is refused.
     */
    private int pointer_length = 2;
    private static final String decimalPoint=".";
    private  String lastText;
    private static final String zeroText="0";

    public CashierInputFilter() {
        // Matches any run of digits and points, including several points and the empty string, so
        // a pasted "1.2.3" passes here and is only refused when it fails to parse.
        numberPattern = Pattern.compile("([0-9]|\\.)*");
    }

    public CashierInputFilter(float max_value) {
        this.max_value = max_value;
        numberPattern = Pattern.compile("([0-9]|\\.)*");
    }

    /**
     * An int argument picks this overload, so new CashierInputFilter(3) sets the decimal places,
     * not the maximum; a float such as 3f picks the maximum constructor instead.
     */
    public CashierInputFilter(int pointer_length) {
        this.pointer_length = pointer_length;
        numberPattern = Pattern.compile("([0-9]|\\.)*");
    }

    public void setMAX_VALUE(float max_value) {
        this.max_value = max_value;
    }

    public void setPointerLength(int pointer_length) {
        this.pointer_length = pointer_length;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
       String   source2  = source.toString();
       String 	dest2  = dest.toString();
        // An empty source means the characters from dstart to dend are being deleted.
        if (TextUtils.isEmpty(source2)) {
            if(dest2.indexOf(".")==dstart) {  //删除小数点时，如果剩余数字大于最大值则不允许删除
                if(!TextUtils.isEmpty(dest2.replace(".", ""))){
                    // Example with max_value 99999.99: deleting the point from 1234.56 would leave
                    // 123456, so the point is put back.
                    if(Float.parseFloat(dest2.replace(".",""))>max_value)
                        return dest.subSequence(dstart, dend);
                }
                return "";
            }else {
                return "";
            }
        }
        Matcher matcher = numberPattern.matcher(source);
        if (dest2.contains(".")) {  //包含“.”
           if(!matcher.matches()){
               return "";
           }else if(decimalPoint.equals(source.toString())){  //已经存在小数点的情况下，只能输入数字
               return "";
           }else if(dest2.substring(0, dest2.indexOf(".")).length() > 0 && source2.equals(zeroText) && dstart == 0) {   //修0问题
               return "";
            }else{
                // Rebuilds the text as it would look with the source inserted at the cursor, and
                // counts what follows its point. With pointer_length 2, typing 4 after 12.3 gives
                // 12.34 and passes, while one more digit gives 3 decimals and is refused.
                formattedText=dest2.substring(0, dstart) + source2 + dest2.substring(dstart, dest2.length());
                decimalCount = formattedText.substring(formattedText.indexOf(".") + 1,formattedText.length()).length();
              if(pointer_length != 0) {
                  if (decimalCount > pointer_length){   //保留指定位数的小数
                      return dest.subSequence(dstart, dend);
                  }
              }else{
                  if (decimalCount > pointer_length){   //保留指定位数的小数
                      return dest.subSequence(dstart, dend);
                  }
              }
            }
        } else { //不包含“.”
           if(!matcher.matches()){
               return "";
           }else if (decimalPoint.equals(source.toString()) && TextUtils.isEmpty(dest2)){ //刚开始输入不能输入“.”
               return "";
           }else if (!TextUtils.isEmpty(dest2) && dest2.length() == 1&& zeroText.equals(dest2) && !decimalPoint.equals(source.toString())&& zeroText.equals(source.toString())) {   //已经是0时不能再输入0
               return "";
           }else if (!TextUtils.isEmpty(dest2) && dest2.length() > 1&& !zeroText.equals(dest2.substring(0,1))&& !decimalPoint.equals(source.toString()) && zeroText.equals(source.toString()) && dstart==0) {   //不能在数字前面插入0
               return "";
           }
        }

        try {
        // This first parse appends the source to the end of dest rather than at the cursor; only
        // its possible exception matters. With max_value 99999.99, typing 9 after 99999 gives
        // 999999 and is refused, and for a plain insertion, where dstart equals dend, an accepted
        // edit returns just the source.
        Double.parseDouble(dest+""+source2);
        // The value is checked against max_value after the insertion. A merged text that does not
        // parse, such as a second point pasted in through a multi-character source, is refused.
        if (Double.parseDouble(dest2.substring(0, dstart) + source2 + dest2.substring(dstart, dest2.length())) > max_value)
            return dest.subSequence(dstart, dend);
        else
            return dest.subSequence(dstart, dend) + source2;
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
    }
}
