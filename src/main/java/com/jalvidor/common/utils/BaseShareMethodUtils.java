/*
 * Builds display data for forms: the province, city and area lists of a three-level picker, a
 * 90-day date list with hour choices, and one-line summaries of vehicle needs, goods, remarks and
 * addresses. The summaries are written into an ItemView, and some of the values are copied into a
 * ProjectDetailBean. The summary methods share the static StringBuilder sb. Each clears it first,
 * joins parts with the interval or separator passed in, and cuts the final character to drop the
 * trailing separator.
 */
package com.jalvidor.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jalvidor.common.R;
import com.jalvidor.common.bean.AreaDatasBean;
import com.jalvidor.common.bean.CityBean;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.commonConstants;
import com.jalvidor.common.db.dao.ObtainAddress;
import com.jalvidor.common.view.widget.ItemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseShareMethodUtils {

    /**
     * Shared by setCarDemand, setGoodsInfos and setFromToAddr; each call overwrites what the
     * previous one built, so the calls must not overlap.
     */
    public static StringBuilder sb = new StringBuilder();
    /**
     * Map keys for the lists returned by getWheelViewsData.
     */
    public static String TIME_y = "a";
    public static String TIME_h1 = "b";
    public static String TIME_h2 = "c";

    public static AreaDatasBean getAreaData() {
        // The loop below builds parallel lists: Options2Items[i] holds the city names of province
        // i, and Options3Items[i][j] holds the area names of city j, so picker indices line up.
        List<CityBean> beans = ObtainAddress.getProvinceAndCityAndArea();
        AreaDatasBean areaDatasBean = new AreaDatasBean();
        areaDatasBean.setOptions1Items(beans);
        // With no provinces the method returns null, not an empty bean.
        if (areaDatasBean.getOptions1Items().size() <= 0) {
            areaDatasBean = null;
        } else {
            for (int i = 0; i < areaDatasBean.getOptions1Items().size(); i++) {
                ArrayList<String> cityName = new ArrayList<>();
                ArrayList<ArrayList<String>> areaName = new ArrayList<>();
                for (int j = 0; j < areaDatasBean.getOptions1Items().get(i).getCityList().size(); j++) {
                    cityName.add(areaDatasBean.getOptions1Items().get(i).getCityList().get(j).getAreaName());
                    ArrayList<String> area = new ArrayList<>();
                    if (areaDatasBean.getOptions1Items().get(i).getCityList().get(j).getCityList() == null
                            || areaDatasBean.getOptions1Items().get(i).getCityList().get(j).getCityList().size() == 0) {
                        // A city with no areas still gets a one-entry list holding an empty
                        // string, which keeps the third level aligned with the cities.
                        area.add("");
                        areaName.add(area);
                    } else {
                        for (int k = 0; k < areaDatasBean.getOptions1Items().get(i).getCityList().get(j).getCityList().size(); k++) {
                            area.add(areaDatasBean.getOptions1Items().get(i).getCityList().get(j).getCityList().get(k).getAreaName());
                        }
                        areaName.add(area);
                    }
                }
                areaDatasBean.getOptions2Items().add(cityName);
                areaDatasBean.getOptions3Items().add(areaName);
            }
        }
        return areaDatasBean;
    }

    /**
     * 获取时间选择器数据,
     */
    public static Map<String, List<String>> getWheelViewsData() {
        Map<String, List<String>> wheelView = new HashMap<>();
        String[] hours1 = new String[commonConstants.times.length];
        // Copies commonConstants.times so that the returned list is backed by a new array rather
        // than the constant one.
        for (int i = 0; i < commonConstants.times.length; i++) {
            hours1[i] = commonConstants.times[i];
        }
        String[] hours2 = new String[commonConstants.times.length];
        for (int i = 0; i < commonConstants.times.length; i++) {
            hours2[i] = commonConstants.times[i];
        }
        List<String> mHours1 = Arrays.asList(hours1);
        List<String> mHours2 = Arrays.asList(hours2);

        // The date list is stored under TIME_y and the hours under TIME_h1.
        wheelView.put(TIME_y, getDateList());
        wheelView.put(TIME_h1, mHours1);
        return wheelView;
    }

    private static List<String> getDateList() {
        List<String> mList = new ArrayList<>();
        // Ninety days starting today, 24 hours apart: entry 0 is today and entry 1 is tomorrow,
        // formatted yyyy-MM-dd.
        for (int i = 0; i < 90; i++) {
            mList.add(DateUtils.formatLongTime(System.currentTimeMillis() + (i * (24 * 60 * 60 * 1000L)), "yyyy-MM-dd"));
        }
        return mList;
    }

    public static String getFromToTime(String time) {
        return DateUtils.timedate(time, "yyyy-MM-dd HH:mm");
    }

    public static String getForegoneTime(long time) {
        Date date = new Date(time);
        return DateUtils.format(date);
    }

    /**
     * With subType 1, board_flag 1, individual 0, vehicle_long "4.2", vehicle_type "厢式" and
     * interval "/", the text is "整车/带板/4.2米/厢式". The type and board parts are added only when
     * isErrAddress is true, and the board part only when projectInfo.individual is 0.
     */
    public static ProjectDetailBean setCarDemand(Context context, ProjectDetailBean projectInfo, ItemView itemview, boolean isErrAddress, int subType, int board_flag, String vehicle_long, String vehicle_type,int rescId,String interval) {
        sb.setLength(0);
        if (isErrAddress) {
            if (subType == 2) {//拼车
                sb.append("拼车"+interval);
                projectInfo.sub_type = (2);
            } else if (subType == 1) {//独享
                sb.append("整车"+interval);
                projectInfo.sub_type = (1);
            }

            if (projectInfo.individual == 0){
                if (board_flag == 0) {//不带板
                    sb.append("不带板"+interval);
                    projectInfo.board_flag = 0;
                } else if (board_flag == 1) {//带板
                    sb.append("带板"+interval);
                    projectInfo.board_flag = 1;
                }
            }
        }
        projectInfo.vehicle_long = (vehicle_long);
        projectInfo.vehicle_type = (vehicle_type);
        // An empty length shows the carlength string and stores "0"; "0" or "0.0" show the same
        // string but keep the value passed in.
        if (!TextUtils.isEmpty(vehicle_long)) {
            if ("0".equals(vehicle_long) || "0.0".equals(vehicle_long)) {
                sb.append(context.getApplicationContext().getResources().getString(R.string.carlength)+interval);
            } else {
                sb.append(vehicle_long + "米"+interval);
            }
        } else {
            sb.append(context.getApplicationContext().getResources().getString(R.string.carlength)+interval);
            projectInfo.vehicle_long = "0";
        }
        // An empty type shows the car_type string and stores 不限, and an incoming 不限 shows the same
        // string.
        if (!TextUtils.isEmpty(vehicle_type)) {
            if ("不限".equals(vehicle_type)) {
                sb.append(context.getApplicationContext().getResources().getString(R.string.car_type)+interval);
            } else {
                sb.append(vehicle_type + ""+interval);
            }
        } else {
            sb.append(context.getApplicationContext().getResources().getString(R.string.car_type)+interval);
            projectInfo.vehicle_type = ("不限");
        }

        if (!TextUtils.isEmpty(sb.toString())) {
            // Cuts one character, which removes the trailing interval only when the interval is a
            // single character.
            itemview.setRightText2(sb.toString().substring(0, sb.length() - 1));
            itemview.setRightTextColor2(context.getApplicationContext().getResources().getColor(rescId));
        }

        return projectInfo;
    }

    public static ProjectDetailBean setGoodsInfos(Context context, ItemView itemview, ProjectDetailBean projectInfo, String goodsNameS, String volumes, String weights, int items,int rescId,String interval) {
        sb.setLength(0);

        if (!TextUtils.isEmpty(goodsNameS)) {
            sb.append(StringUtil.getLengthStr(goodsNameS)+interval);
            projectInfo.goods_name = (goodsNameS);
        }

        // Volume and weight are parsed even when they are not shown, so non-numeric text throws
        // NumberFormatException. Values at or below 0.0001 are stored but left out of the text.
        if (!TextUtils.isEmpty(volumes)) {
            projectInfo.volume = (Float.parseFloat(volumes));
            if (projectInfo.volume > 0.0001) {
                sb.append(projectInfo.volume + "方"+interval);
            }
        }

        if (!TextUtils.isEmpty(weights)) {
            projectInfo.weight = (Float.parseFloat(weights));
            if (projectInfo.weight > 0.0001) {
                sb.append(projectInfo.weight + "吨"+interval);
            }
        }

        projectInfo.items = (items);


        if (!TextUtils.isEmpty(sb.toString())) {
            // A positive item count is appended after the last interval with 件, so nothing is cut;
            // otherwise the trailing character is removed. For example, volume "2", weight "0",
            // items 3, interval "，" and no name give "2.0方，3件". If no part was added, the view is
            // left unchanged even when items > 0.
            if (items > 0) {
                itemview.setRightText2(sb.toString() + items + "件");
            } else {
                itemview.setRightText2(sb.toString().substring(0, sb.toString().length() - 1));
            }
            itemview.setRightTextColor2(context.getApplicationContext().getResources().getColor(rescId));
        }
        return projectInfo;
    }

    public static void setRemark(Context context, ItemView itemview, String remark, String remark_receipt) {
        // When both remarks are present they go on separate lines; when neither is, the view is
        // not touched.
        if (!TextUtils.isEmpty(remark) && !TextUtils.isEmpty(remark_receipt)) {
            itemview.setRightText(remark + "\n" + remark_receipt);
            itemview.setRightTextColor(context.getApplicationContext().getResources().getColor(R.color.C4));
        } else if (!TextUtils.isEmpty(remark)) {
            itemview.setRightText(remark);
            itemview.setRightTextColor(context.getApplicationContext().getResources().getColor(R.color.C4));
        } else if (!TextUtils.isEmpty(remark_receipt)) {
            itemview.setRightText(remark_receipt);
            itemview.setRightTextColor(context.getApplicationContext().getResources().getColor(R.color.C4));
        }
    }


    /**
     * 填充地址
     */
    public static String setFromToAddr(Context context, ItemView itemview, String from, String to, String settle, String extraAddrs, String splitStrs) {
        sb.setLength(0);
        // Equal from and to collapse to one entry. For example, from "A", to "B", settle "B", no
        // extra and separator "," give "A,B,", with settle skipped because it equals to.
        if (!TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)) {
            sb.append(from + splitStrs + to + splitStrs);
            if (from.equals(to)) {
                sb.setLength(0);
                sb.append(from + splitStrs);
            }
        } else {
            if (!TextUtils.isEmpty(from)) {
                sb.append(from + splitStrs);
            } else if (!TextUtils.isEmpty(to)) {
                sb.append(to + splitStrs);
            }
        }

        if (!TextUtils.isEmpty(settle) && !settle.equals(to)) {
            sb.append(settle + splitStrs);
        }
        if (!TextUtils.isEmpty(extraAddrs)) {
            sb.append(extraAddrs + splitStrs);
        }

        if (!TextUtils.isEmpty(sb.toString().trim())) {
            if (null != itemview) {
                // The view gets the text without its last character, so "A,B," shows as "A,B".
                // With an empty separator no text is set, only the color.
                if (!TextUtils.isEmpty(splitStrs)) {
                    itemview.setRightText(sb.toString().trim().substring(0, sb.toString().length() - 1));
                }
                itemview.setRightTextColor(context.getApplicationContext().getResources().getColor(R.color.C4));
            }
            // The returned string is only trimmed of whitespace and still ends with the separator.
            return sb.toString().trim();
        } else {
            return "";
        }
    }

    public static boolean getIndividual(int individual) {
        boolean individualState = false;
        // True only for 1; every other value, including 0 and 2, gives false.
        if (individual == 1) {
            individualState = true;
        } else {
            individualState = false;
        }

        return individualState;
    }
}
