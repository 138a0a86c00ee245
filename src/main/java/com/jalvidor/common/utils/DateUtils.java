/*
 * Static date helpers built on SimpleDateFormat and Calendar: formatting millisecond timestamps
 * with a pattern, parsing strings back to Date or millis, measuring the gap between two moments
 * and rendering it as day, hour, minute and second text or as relative text counted back from now.
 * Most methods create their own formatter per call in the default locale and time zone; formatDate
 * and formatTime share static instances instead. Parsing methods print the ParseException and fall
 * back to null, 0, an empty string or the current time, each as noted at the method. dateDiffLong
 * writes the public static day, hour, min and sec fields, so their values reflect its most recent
 * call.
 */
package com.jalvidor.common.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils {

    private static final SimpleDateFormat dateTimeFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat timeFormat =
            new SimpleDateFormat("HH:mm:ss");
    public static final String DATE_FORMAT_DATETIME_String = "yyyy-MM-dd HH:mm";
    public static final String DATE_FORMAT_DATE_String="yyyy-MM-dd";
    public static final String DATE_FORMAT_DATETIME_String_detail = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT_DATETIME_D="yyyy年MM月dd日 HH时mm分";
    public static final String DATE_FORMAT_DATETIME_C="yyyy年MM月dd日 HH:mm";
    public static final String   DATE_FORMAT_DATE_C="MM月dd日";
    public static final String DATE_FORMAT_DATETIME_String2 = "yyyy-MM-dd  HH:mm";
    public static final String MM_DD_HH_mm="MM-dd HH:mm";
    public static final String HOURS = "HH";
    public static final String TIME = "HH:mm";
    public static final long SERVICE_TIME_UNIT = 1000L;

    /**
     * Millisecond lengths of one day, hour, minute and second used by dateDiffLong.
     */
    public static long nd = 24 * 60 * 60 * 1000;// 1天

    public static long nh = 60 * 60 * 1000;// 1小时

    public static long nm = 60 * 1000;// 1分钟

    public static long ns = 1000;// 1秒

    /**
     * Set by each dateDiffLong call to the split of the last duration it formatted.
     */
    public static long day;
    public static long hour;
    public static long min;
    public static long sec;

    /**
     * A new formatter on each call means any pattern may be passed, in the default locale and time
     * zone.
     */
    public static String formatDataTime(long milliseconds, String formatStr) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.format(new Date(milliseconds));
    }


    public static String formatDate(long milliseconds) {
        return dateFormat.format(new Date(milliseconds));
    }

    public static String formatTime(long milliseconds) {
        return timeFormat.format(new Date(milliseconds));
    }

    public static String formatLongTime(long begintime, String type) {
        SimpleDateFormat sdf = new SimpleDateFormat(type);
        String time = sdf.format(new Date(begintime));
        return time;
    }

    /**
     * 日期格式化
     *
     * @param timeStamp
     *            时间戳
     * @param type
     *            要转为什么样的格式
     * @return 返回对应格式的时间
     */
    public static String formatDateCustom(String timeStamp, String type) {
        SimpleDateFormat sdf = new SimpleDateFormat(type);
        // The string must be a decimal count of milliseconds; non-numeric text makes
        // Long.parseLong throw NumberFormatException.
        return sdf.format(new Date(Long.parseLong(timeStamp)));
    }

    public static String formatDateCustom(Date ts, String type) {
        SimpleDateFormat sdf = new SimpleDateFormat(type);
        return sdf.format(ts);
    }
    // string类型转换为date类型
// strTime要转换的string类型的时间，formatType要转换的格式yyyy-MM-dd HH:mm:ss//yyyy年MM月dd日 HH时mm分ss秒，
// strTime的时间格式必须要与formatType的时间格式相同
    public static Date string2Date(String strTime, String formatType)
            {
        Date date = null;
        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.applyPattern(formatType);
        // Null or strings shorter than 6 characters return null without parsing, as does a parse
        // failure.
        if(strTime!=null && strTime.length()>=6) {
            try {
                date = formatter.parse(strTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    public static String getTime() {
        Calendar c = Calendar.getInstance();

        c.setTimeInMillis(System.currentTimeMillis());        //设置Calendar对象
        String s_hour = String.valueOf(c.get(Calendar.HOUR_OF_DAY));    //获取小时
        String s_min = String.valueOf(c.get(Calendar.MINUTE)); //获取分钟
        String s_sec = String.valueOf(c.get(Calendar.SECOND));

        // Fields are not zero-padded, so 9 hours, 5 minutes and 7 seconds render as 9:5:7.
        String curTime = s_hour+":"+s_min+":"+s_sec;
        return curTime;
    }

    public static String getStringDate(String formatType) {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        String dateString = formatter.format(currentTime);
        return dateString;
    }
    public static long subtractDate(Date beginDate, Date endDate) {
        // Positive when endDate is later, negative when it is earlier.
        return endDate.getTime() - beginDate.getTime();

    }
    /**
     * 设置n天后的时间
     *
     * @param date
     *            当前时间
     * @param n
     *            要设置的天数
     * @return 设置后的时间
     */
    public static Date getDateAfter(Date date, int n) {
        Calendar cl = Calendar.getInstance();
        cl.setTime(date);
        int i2 = cl.get(Calendar.DATE);
        // Calendar is lenient by default, so the day rolls over month ends: day 30 plus 5 in a
        // 31-day month becomes day 4 of the next month, and a negative n moves back.
        cl.set(Calendar.DATE, i2 + n);
        return cl.getTime();
    }

    public static int getWeekOfMonth() {
        Calendar calendar = Calendar.getInstance();
        // Subtracting 1 makes Calendar's first week of the month come out as 0.
        return calendar.get(Calendar.WEEK_OF_MONTH) - 1;
    }

    public static int getDayOfWeek(){
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Maps Calendar's Sunday = 1 ... Saturday = 7 to Monday = 1 ... Sunday = 7: Monday (2)
        // becomes 1 and Sunday (1) becomes 7.
        if(day!=1){
            day = day - 1;
        }else{
            day = 7;
        }
        return day;
    }

    public static Long stringToLong(String strTime, String formatType)
            {
        Date date = stringToDate(strTime, formatType); // String类型转成date类型
        // An empty or unparseable string gives 0 rather than null.
        if (date == null) {
            return 0l;
        } else {
            long currentTime = dateToLong(date); // date类型转成long类型
            return currentTime;
        }
    }

    public static int toSec(String strTime, String formatType)
            {
        Date date = stringToDate(strTime, formatType); // String类型转成date类型
        long currentTime = dateToLong(date); // date类型转成long类型
        Log.d("dateutil",(int)(currentTime/1000)+"秒");
        // Epoch seconds, 0 when parsing fails; the int cast holds values only up to 2147483647
        // seconds.
        return (int)(currentTime/1000);
    }

    // string类型转换为date类型
// strTime要转换的string类型的时间，formatType要转换的格式yyyy-MM-dd HH:mm:ss//yyyy年MM月dd日 HH时mm分ss秒，
// strTime的时间格式必须要与formatType的时间格式相同
    public static Date stringToDate(String strTime, String formatType)
            {
        Date date = null;
        // Empty or null input and parse failures both return null; a successful parse also logs
        // the date part of its locale text.
        if(!TextUtils.isEmpty(strTime)) {
            SimpleDateFormat formatter = new SimpleDateFormat(formatType);
            try {
                date = (Date) formatter.parse(strTime);
                Log.d("dateutil",date.toLocaleString().split(" ")[0]);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    public static Long dateToLong(Date date) {
        if(date==null){
            return 0L;
        }else {
            return date.getTime();
        }
    }
    public static String addTime(long milliseconds,int minute,String formatStr){
        // The minute offset is added in milliseconds, so 30 adds 1,800,000; a negative count moves
        // back.
        Date date = new Date(milliseconds+(minute)*60*1000);
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        return sdf.format(date);
    }
    public static String addDay(){

        return "";
    }
    public static String addMonth(String strTime,int n, String formatType){
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Calendar c=Calendar.getInstance();
        try {
            // If parsing fails the calendar keeps the current time, so the months are added to
            // now. Adding months clamps the day, so the 31st plus one month lands on the last day
            // of a shorter month.
            c.setTime(formatter.parse(strTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.add(Calendar.MONTH,n);
        return formatter.format(c.getTime());
    }
    public static Calendar getCusCalendar(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static Calendar getDayLater(int day,String formatType){
        Calendar calendar = Calendar.getInstance();
        // Counts from the current moment; formatType is used only for the log line.
        calendar.add(Calendar.DAY_OF_MONTH, day);
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = calendar.getTime();
        Log.d("dateutil","增加"+day+"天后的时间："+formatter.format(date));
        Log.d("dateutil","几号："+calendar.get(Calendar.DAY_OF_MONTH));
        Log.d("dateutil","周几："+calendar.get(Calendar.DAY_OF_WEEK));
        return calendar;
    }

    public static String formatStringDate(String strTime, String formatType){
        // Parses and reformats with the same pattern; an unparseable string becomes 0 millis, so
        // the epoch is formatted.
        Long timestamps = dateToLong(stringToDate(strTime, formatType));
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = new Date(timestamps);
        String dateStr = formatter.format(date);
        return dateStr;

    }
    /**
     * 将int类型的毫秒数转换为 分:秒
     *
     * @param position
     * @return
     */
    public static String getTimeFromInt(int position) {
        String timeFormat = null;
        if (position <= 0) {
            timeFormat = "0:00";
        } else {
            // Example: 65000 ms gives minute 1 and second 5, padded to "1:05"; zero or negative
            // input gives "0:00".
            int minute = position / 1000 / 60;
            int second = position / 1000 % 60;
            String time = String.valueOf(second);
            if (second >= 10) {
                time = String.valueOf(second);
            } else {
                time = "0" + String.valueOf(second);

            }
            timeFormat = String.valueOf(minute) + ":" + time;

        }
        return timeFormat;
    }

    /**
     * 根据Calendar中星期的数字获取对应的中文
     */
    public static String getWeek(int day){
        String sDay="";
        // Uses Calendar.DAY_OF_WEEK numbering, where 1 is Sunday; any value outside 1 to 7 returns
        // "".
        switch (day){
            case 1:
                sDay = "日";
                break;
            case 2:
                sDay = "一";
                break;
            case 3:
                sDay = "二";
                break;
            case 4:
                sDay = "三";
                break;
            case 5:
                sDay = "四";
                break;
            case 6:
                sDay = "五";
                break;
            case 7:
                sDay = "六";
                break;
        }
        return sDay;
    }

    public static long betweenTime(Long timestamps, String formatType,String beginTime,String endTime){
        long diff = 0;
        // Returns 0 without parsing when endTime is empty; otherwise the value comes from dateDiff
        // and the day split is only logged.
        if(!TextUtils.isEmpty(endTime)) {
            diff = DateUtils.dateDiff(beginTime, endTime, formatType);
            SimpleDateFormat formatter = new SimpleDateFormat(formatType);
            long day = (long) (diff / (24 * 60 * 60 * 1000));
            Log.d("dateutil","时间相差："+day+"天"+((diff%(24 * 60 * 60 * 1000))/(60 * 60 * 1000))+"小时"+(((diff%(24 * 60 * 60 * 1000))%(60 * 60 * 1000))/(60 * 1000))+"分钟"+((((diff%(24 * 60 * 60 * 1000))%(60 * 60 * 1000))%(60 * 1000))/(1000))+"秒。");
            Integer dayInt = Long.valueOf(day).intValue();
            Log.d("dateutil",dayInt+"相隔的天数");
        }
        return diff;
    }


    /**
     * 获取两个日期之间相差的毫秒数
     *
     * @return 解析失败时返回0
     */
    public static long dateDiff(String starTime, String endTime, String format) {
        // 计算差多少天
        long diff = 0;
        // End minus start in milliseconds; an empty argument or a parse failure leaves it at 0.
        if(!TextUtils.isEmpty(starTime)&&!TextUtils.isEmpty(endTime)) {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date d1 = null;
            Date d2 = null;
            try {
                d1 = sdf.parse(endTime);
                d2 = sdf.parse(starTime);
                // 这样得到的差值是毫秒级别
                diff = d1.getTime() - d2.getTime();
                long days = diff / (1000 * 60 * 60 * 24);
                long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60))/ (1000 * 60);
                long s = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return diff;
    }

    public static String dateDiffLong(long diff) {
        // 计算差多少天
        String resultTimes = "";
        // Example: 90,061,000 ms splits into 1 day, 1 hour, 1 minute and 1 second, giving
        // "1天1小时1分1秒".
        day = diff / (nd);
        hour = (diff % nd) / (nh);
        min = (diff % nd % nh)
                / (nm);
        sec = (diff % nd % nh % nm)
                / (ns);


        // Only leading zero units are dropped: 3,600,000 ms gives "1小时0分0秒". Under one second, or
        // any negative duration, gives "0".
        if (day > 0) {
            resultTimes = day + "天" + hour + "小时" + min + "分" + sec + "秒";
        } else {
            if (hour > 0) {
                resultTimes = hour + "小时" + min + "分" + sec + "秒";
            } else {
                if (min > 0) {
                    resultTimes = min + "分" + sec + "秒";
                } else {
                    if (sec > 0) {
                        resultTimes = sec + "秒";
                    } else {
                        resultTimes = "0";
                    }
                }
            }
        }


        return resultTimes;
    }

    public static String dateDiffStr(String starTime, String endTime, String format) {
        // 计算差多少天
        String resultTimes = "";
        // Same text as dateDiffLong for the gap between two parsed strings, but computed in local
        // variables, so the shared static fields are not touched; empty input or a parse failure
        // returns "".
        if(!TextUtils.isEmpty(starTime)&&!TextUtils.isEmpty(endTime)) {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date d1 = null;
            Date d2 = null;
            try {
                d1 = sdf.parse(endTime);
                d2 = sdf.parse(starTime);
                // 这样得到的差值是毫秒级别
                long diff = d1.getTime() - d2.getTime();
                long days = diff / (dayMillis);
                long hours = (diff % dayMillis) / (hourMillis);
                long minutes = (diff % dayMillis % hourMillis)
                        / (minuteMillis);
                long s = (diff % dayMillis % hourMillis % minuteMillis)
                        / (1000L);


                if (days > 0) {
                    resultTimes = days + "天" + hours + "小时" + minutes + "分" + s + "秒";
                } else {
                    if (hours > 0) {
                        resultTimes = hours + "小时" + minutes + "分" + s + "秒";
                    } else {
                        if (minutes > 0) {
                            resultTimes = minutes + "分" + s + "秒";
                        } else {
                            if (s > 0) {
                                resultTimes = s + "秒";
                            } else {
                                resultTimes = "0";
                            }
                        }
                    }
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return resultTimes;
    }

    public static String getHours(long time) {
        time /= 1000;
        long hours = time / 60 / 60;
        long minute = (time-hours*60*60) / 60;
        long second = time-hours*60*60 - minute*60;
        // Hours are not wrapped at 24, so 90,061,000 ms gives "25:01:01".
        return (hours<10?"0"+hours:(hours)+"") + ":" + (minute<10?"0"+minute:(minute)+"") + ":" + (second<10?"0"+second:(second)+"");
    }

    public static boolean isWeekend(Calendar calendar){
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar's Friday (6), Saturday (7) and Sunday (1) all count as weekend here.
        if(day == 6 || day == 7 || day == 1){
            return true;
        }else{
            return false;
        }
    }

    /**
     * 得到二个日期间的间隔月份
     *
     * @param begin
     * @param end
     * @return
     */
    public static int getMonth(Date begin, Date end) {
        // After the swap, begin holds the later date and end the earlier one; equal dates swap
        // with no effect.
        if (!begin.after(end)) {
            Date tmp = begin;
            begin = end;
            end = tmp;
        }
        // beginC holds the earlier date and endC the later one. nextMonth is the later date plus
        // one day, so its DATE is 1 exactly when the later date is the last day of its month.
        Calendar beginC = Calendar.getInstance();
        beginC.setTime(end);
        Calendar endC = Calendar.getInstance();
        endC.setTime(begin);
        Calendar nextMonth = Calendar.getInstance();
        nextMonth.setTime(begin);
        nextMonth.add(Calendar.DATE,1);
        int hasMonth;
        int y = endC.get(Calendar.YEAR) - beginC.get(Calendar.YEAR);
        int m = endC.get(Calendar.MONTH) - beginC.get(Calendar.MONTH);
        // A span counts as a full month only if it starts on a 1st or ends on a month end;
        // otherwise one month is subtracted. This branch is clamped at 0.
        if(beginC.get(Calendar.DATE) == 1&&nextMonth.get(Calendar.DATE) == 1){
            hasMonth = y * 12 + m + 1;
        }else if(beginC.get(Calendar.DATE) != 1&&nextMonth.get(Calendar.DATE) == 1){
            hasMonth = y * 12 + m;
        }else if(beginC.get(Calendar.DATE) == 1&&nextMonth.get(Calendar.DATE) != 1){
            hasMonth = y * 12 + m;
        }else{
            hasMonth = y * 12 + m - 1 < 0 ? 0 : y * 12 + m - 1;
        }
        return hasMonth;
    }
    /**
     * 获取两个日期相隔年，月，天格式
     * */
    public static int[] getDateLength(String beginDate,String endDate){
        int[] length = new int[3];
        int y=0,m=0,d=0;
        if(TextUtils.isEmpty(beginDate)){
            // A missing begin date defaults to today in yyyyMMdd form.
            beginDate = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());
        }
        // The parser uses yyyyMMdd, the same format as the default begin date.
        DateFormat df = new SimpleDateFormat("yyyyMMdd");
        Calendar begin = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        try {
            // If either parse fails, that calendar keeps the current time and the calculation
            // still runs.
            begin.setTime(df.parse(beginDate));
            end.setTime(df.parse(endDate));
        } catch (ParseException e) {
            System.err.println("日期格式不正确，应该是yyyyMMdd");
            e.printStackTrace();
        }
        // A negative day difference borrows a month and a negative month difference borrows a
        // year; an end before the begin gives 0 years, 0 months, 0 days.
        y = end.get(Calendar.YEAR) - begin.get(Calendar.YEAR);
        int month = end.get(Calendar.MONTH) - begin.get(Calendar.MONTH);
        d = end.get(Calendar.DAY_OF_MONTH) - begin.get(Calendar.DAY_OF_MONTH);
        if(d < 0){
            // The borrowed days are the length of the begin month: starting on day 20 of a 31-day
            // month and ending on day 5 two months later gives d = 5 - 20 + 31 = 16 and month = 1.
            d += begin.getActualMaximum(Calendar.DAY_OF_MONTH);
            month--;
        }
        if(month < 0){
            month += 12;
            y--;
        }
        if(y < 0){
            y = 0;
            month = 0;
            d = 0;
        }
        m = month;
        length[0] = y;
        length[1] = m;
        length[2] = d;

        return length;
    }

    /**
     * 将int[] 转换为 [a,b,c]格式
     */
    public static String formatData(int[] data){
        StringBuffer s = new StringBuffer();
        s.append("[");
        // Needs at least one element, because data[data.length-1] is read unconditionally; {1,2,3}
        // gives "[1,2,3]".
        for(int i = 0; i < data.length-1; i ++){
            s.append(data[i] + ",");
        }
        s.append(data[data.length-1] + "]");
        return s.toString();
    }
    /**
     * 获取两个日期相隔时间
     * @param endDate
     * @param dateformat
     * @return 0 小时，1 天，2 月，3 年
     */
    public static List<Long> apartDate(String endDate,String dateformat){
        List<Long> parts = new ArrayList<>();
        long days,months,years;
        SimpleDateFormat formatter = new SimpleDateFormat(dateformat, Locale.CHINA);
        Date nowDate = new Date();
        // Formatting now and parsing it back truncates the current time to the pattern's
        // precision, so both dates are compared at the same resolution.
        String nowDateStr = formatter.format(nowDate);
        Date getDate = null;
        try {
            nowDate = formatter.parse(nowDateStr);
            getDate = formatter.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Positive when endDate is in the past. Each part is truncated from whole days: 50 hours
        // apart gives days 2, hours 48, months days/30 and years months/12.
        long between = (nowDate.getTime() - getDate.getTime())/ (1000);
        days = between/(60 * 60 * 24);
        months = days/30;
        years = months/12;
        parts.add(days*24);
        parts.add(days);
        parts.add(months);
        parts.add(years);

        return parts;
    }


    public static String LongToStringDate(String dateformat,Long date){
        SimpleDateFormat formatter = new SimpleDateFormat(dateformat);
        String noticedate = formatter.format(new Date(date));
        return noticedate;
    }

    public static String format(Date date){
        long delta = new Date().getTime() - date.getTime();
        // Each band truncates with the helpers below, and a count of 0 or less shows as 1, so a
        // date slightly in the future reads as 1 second ago.
        if (delta < 1 * minuteMillis) {
            long seconds = toSeconds(delta);
            return (seconds <= 0 ? 1 : seconds) + secondSuffix;
        }
        if (delta < 45 * minuteMillis) {
            long minutes = toMinutes(delta);
            return (minutes <= 0 ? 1 : minutes) + minuteSuffix;
        }
        if (delta < 24 * hourMillis) {
            long hours = toHours(delta);
            return (hours <= 0 ? 1 : hours) + hourSuffix;
        }
        if (delta < 48 * hourMillis) {
            return "昨天";
        }
        if (delta < 30 * dayMillis) {
            long days = toDays(delta);
            return (days <= 0 ? 1 : days) + daySuffix;
        }
        // 48 weeks is 336 days; at 340 days months is 11 but years is 0, which is then shown as 1
        // year.
        if (delta < 12 * 4 * weekMillis) {
            long months = toMonths(delta);
            return (months <= 0 ? 1 : months) + monthSuffix;
        }
        else {
            long years = toYears(delta);
            return (years <= 0 ? 1 : years) + yearSuffix;
        }
    }
    private static final long minuteMillis = 60 * 1000L;
    private static final long hourMillis   = 60 * minuteMillis;
    private static final long dayMillis    = 24 * hourMillis;
    private static final long weekMillis   = 7 * dayMillis;
    /**
     * Each unit divides the previous truncated one: a month is a fixed 30 days and a year 12 such
     * months, 360 days.
     */
    private static long toSeconds(long date){
        return date / 1000L;
    }
    private static long toMinutes(long date){
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date)  {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date)   {
        return toHours(date) / 24L;
    }

    private static long toMonths(long date) {
        return toDays(date) / 30L;
    }

    private static long toYears(long date)  {
        return toMonths(date) / 12L;
    }
    private static final String monthSuffix = "月前";
    private static final String secondSuffix = "秒前";
    private static final String minuteSuffix = "分钟前";
    private static final String hourSuffix = "小时前";
    private static final String daySuffix = "天前";
    private static final String yearSuffix = "年前";

    /**
     * 将指定格式的日期转换成时间戳字符串
     *
     * @param dateStr
     *            需要转换为时间戳的日期，格式须与formart一致
     * @return 时间戳字符串，解析失败时返回null
     */

    public static String getTime(String dateStr,String formart){
        String timeStamp = null;
        // Returns the epoch milliseconds as decimal text, or null when parsing fails.
        SimpleDateFormat sdf = new SimpleDateFormat(formart,Locale.CHINA);
        try {
            Date date = sdf.parse(dateStr);
            timeStamp = date.getTime()+"";
        } catch (ParseException e) {
            return null;
        }
        return timeStamp;
    }
    /**
     * 根据时长，格式化出分:秒
     *
     * @param duration
     * @return
     */

    public static String getFormatTimeminute(long duration) {
        long oneD=24*3600*1000;
        long oneH=3600*1000;
        long oneM=60*1000;
        long oneS=1000;
        long day=duration/oneD;
        long hour=(duration-day*oneD)/oneH;
        long min=(duration-day*oneD-hour*oneH)/oneM;
        // Days and hours are computed but only minutes and seconds reach the result: 1 hour, 2
        // minutes and 5 seconds gives min 2 and sec 5.
        long sec=(duration-day*oneD-hour*oneH-min*oneM)/oneS;
        return ArithUtil.keepIntCount((int)min,2)+":"+ ArithUtil.keepIntCount((int)sec,2);
    }

    public static String timedate(String time,String formart){
        String times;
        try {
            SimpleDateFormat sdr = new SimpleDateFormat(formart);
            long lcc = Long.valueOf(time);
            // The string is read as whole seconds since the epoch, so "60" becomes 60,000 ms; text
            // that is not an int returns "".
            int i = Integer.parseInt(time);
            times = sdr.format(new Date(i * 1000L));

        }catch (Exception e){
            times="";
            e.printStackTrace();
        }
        return times;
    }

    /**
     * 判断是否大于30秒
     * @param dateTime
     * @return
     */
    public static boolean is30second(long dateTime) {
        // Whole seconds elapsed since dateTime; 30.9 seconds truncates to 30 and returns false.
        long second =  (System.currentTimeMillis()-dateTime)/1000;
        if (second > 30) {
            return true;
        }
        return false;
    }
}
