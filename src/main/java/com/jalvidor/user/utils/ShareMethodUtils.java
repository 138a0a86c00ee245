/*
 * Copies address choices into a ProjectDetailBean and into the rows of its pickup and delivery
 * adapters, then keeps the bean's JSON strings from_infos and to_infos in step with those rows. A
 * chosen map result goes through detailAddress into the bean, the current adapter row and two
 * on-screen widgets. A chosen receiver goes the same way through setRecevie for the delivery side.
 * Each of these paths ends in setFromInfoValue or setToInfoValue, which rebuild the JSON from a
 * whole list of rows. The static lists hold working data that each filling call clears before use,
 * so they only ever reflect the latest call.
 */
package com.jalvidor.user.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.AutoCompleteTextView;

import com.velmelin.map.mapview.Strategy;
import com.velmelin.map.mapview.poi.ABPoiInfo;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.utils.BaseShareMethodUtils;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.ReceiverInfoBean;
import com.jalvidor.user.view.adapter.FromAddrAdapter;
import com.jalvidor.user.view.adapter.ToAddrAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member here is static; sb is not declared in this class and so comes from
 * BaseShareMethodUtils.
 */
public class ShareMethodUtils extends BaseShareMethodUtils {

    /**
     * Writes one chosen address into the pickup side when isFromOrTo is true, else into the
     * delivery side, at row currentItemCount of the matching adapter, which must already exist
     * there. It returns the same projectDetailBean it was given, after changing it in place, so
     * callers may ignore the return value or reassign it.
     */
    public static ProjectDetailBean detailAddress(Context context, boolean isFromOrTo, ProjectDetailBean projectDetailBean, FromAddrAdapter fromAddrAdapter, ToAddrAdapter toAddrAdapter, int currentItemCount, ABPoiInfo info, final AutoCompleteTextView edt_input, ItemView item_detail_address) {
        // sb is emptied first so that no text from an earlier call ends up in this area label.
        sb.setLength(0);
        if (info.location == null) { // typed without a search result: the row keeps its area
            // Only province, city and district come from the row; info.name keeps the caller's
            // value and is saved as the address below.
            ProjectDetailBean.AddrInfoBean row = isFromOrTo ? fromAddrAdapter.getItem(currentItemCount) : toAddrAdapter.getItem(currentItemCount);
            info.province = row.province;
            info.city = row.city;
            info.adName = row.getDistrict();
        }
        // province city
        if (!TextUtils.isEmpty(info.province) && !TextUtils.isEmpty(info.city)) {
            // Example: province P, city C and district D build "P C D"; if only one of province or
            // city is set, that one leads alone, and with neither the label is just the district.
            sb.append(info.province + " " + info.city + " ");
            // When province and city match, the label is rebuilt with the name once, so province
            // X, city X, district D gives "X D" and not "X X D".
            if (info.province.equals(info.city)) {
                sb.setLength(0);
                sb.append(info.province + " ");
            }
        } else if (!TextUtils.isEmpty(info.province)) {
            sb.append(info.province + " ");
        } else if (!TextUtils.isEmpty(info.city)) {
            sb.append(info.city + " ");
        }
        // district
        if (!TextUtils.isEmpty(info.adName)) {
            sb.append(info.adName);
        }
        // 将选中的地址写入数据
        String lat = info.location == null ? "" : info.location.latitude + "";
        String lng = info.location == null ? "" : info.location.longitude + "";
        // Each side writes the same six values twice, once to the bean's flat fields and once to
        // the adapter row, so the summary fields and the visible list agree.
        if (isFromOrTo) {
            projectDetailBean.from_province = info.province;//省
            projectDetailBean.from_city = info.city;//市
            projectDetailBean.from_district = info.adName;//区
            projectDetailBean.from_addr = info.name;//详细地址
            // The coordinates are stored as strings built by concatenating the double.
            projectDetailBean.from_lat = lat;
            projectDetailBean.from_lng = lng;
            fromAddrAdapter.getItem(currentItemCount).setProvince(info.province);
            fromAddrAdapter.getItem(currentItemCount).setCity(info.city);
            fromAddrAdapter.getItem(currentItemCount).setDistrict(info.adName);
            fromAddrAdapter.getItem(currentItemCount).setAddr(info.name);
            fromAddrAdapter.getItem(currentItemCount).setLat(lat);
            fromAddrAdapter.getItem(currentItemCount).setLng(lng);
            ((ProjectDetailBean.FromInfoBean) fromAddrAdapter.getItem(currentItemCount)).fromArea = sb.toString().replace(" ", "");
            // The row's area label, set just above, has every space removed, so "P C D" is kept as
            // "PCD"; the cast there needs the row to be a FromInfoBean. The JSON is then rebuilt
            // from every adapter row, not only the one changed.
            projectDetailBean.from_infos = setFromInfoValue(projectDetailBean, fromAddrAdapter.getDatas());

        } else {
            projectDetailBean.to_province = info.province;//省
            projectDetailBean.to_city = info.city;//市
            projectDetailBean.to_district = info.adName;//区
            projectDetailBean.to_addr = info.name;//详细地址
            projectDetailBean.to_lat = lat;
            projectDetailBean.to_lng = lng;
            toAddrAdapter.getItem(currentItemCount).setProvince(info.province);
            toAddrAdapter.getItem(currentItemCount).setCity(info.city);
            toAddrAdapter.getItem(currentItemCount).setDistrict(info.adName);
            toAddrAdapter.getItem(currentItemCount).setAddr(info.name);
            toAddrAdapter.getItem(currentItemCount).setLat(lat);
            toAddrAdapter.getItem(currentItemCount).setLng(lng);
            ((ProjectDetailBean.ToInfoBean) toAddrAdapter.getItem(currentItemCount)).toArea = sb.toString().replace(" ", "");
            // As on the pickup side, the label is saved without spaces and the whole delivery list
            // is serialized again into to_infos.
            projectDetailBean.to_infos = setToInfoValue(projectDetailBean, toAddrAdapter.getDatas());
        }
        //显示中文详细地址
        edt_input.setText(info.name);
        // With an empty label the detail item keeps whatever text and color it had before this
        // call.
        if (!TextUtils.isEmpty(sb.toString())) {
            item_detail_address.setRightText(sb.toString());
            item_detail_address.setRightTextColor(context.getApplicationContext().getResources().getColor(R.color.C4));
        }
        return projectDetailBean;
    }

    /**
     * Seeds the pickup list with one blank FromInfoBean when the adapter has no rows and points
     * from_info at the adapter's list; with one or more rows it changes nothing and just returns
     * the adapter it was given.
     */
    public static FromAddrAdapter initFromView(ProjectDetailBean projectDetailBean, FromAddrAdapter fromAddrAdapter) {
        if (fromAddrAdapter.getDatas().size() <= 0) {
            ProjectDetailBean.FromInfoBean addressInfo = new ProjectDetailBean.FromInfoBean();
            fromAddrAdapter.getDatas().add(addressInfo);
            fromAddrAdapter.notifyDataSetChanged();
            projectDetailBean.from_info = fromAddrAdapter.getDatas();
        }
        return fromAddrAdapter;
    }

    /**
     * Delivery twin of initFromView: adds one blank ToInfoBean only to an empty adapter and then
     * sets to_info.
     */
    public static ToAddrAdapter initToView(ProjectDetailBean projectDetailBean, ToAddrAdapter toAddrAdapter) {
        if (toAddrAdapter.getDatas().size() <= 0) {
            ProjectDetailBean.ToInfoBean addressToInfo = new ProjectDetailBean.ToInfoBean();
            toAddrAdapter.getDatas().add(addressToInfo);
            toAddrAdapter.notifyDataSetChanged();
            projectDetailBean.to_info = toAddrAdapter.getDatas();
        }
        return toAddrAdapter;
    }

    /**
     * Working list for setFromInfoView; being static, it is the same list on every call and is
     * cleared before each refill.
     */
    public static List<ProjectDetailBean.FromInfoBean> fromBeanDatas = new ArrayList<>();

    /**
     * Builds a new FromInfoBean for each input row by copying the listed fields one by one, then
     * stores the sorted result as from_info and serializes it into from_infos. Fields it does not
     * copy, such as is_del and fromArea, keep whatever a newly made bean starts with. An empty
     * input leaves from_info empty and serializes an empty list.
     */
    public static ProjectDetailBean setFromInfoView(ProjectDetailBean projectDetailBean, List<ProjectDetailBean.FromInfoBean> fromBeans) {
        fromBeanDatas.clear();
        for (int i = 0; i < fromBeans.size(); i++) {
            ProjectDetailBean.FromInfoBean fromInfoBean = new ProjectDetailBean.FromInfoBean();
            fromInfoBean.setAddr_id(fromBeans.get(i).getAddr_id());
            fromInfoBean.setGoods_id(fromBeans.get(i).getGoods_id());
            fromInfoBean.setAddr_type(fromBeans.get(i).getAddr_type());
            fromInfoBean.setProvince(fromBeans.get(i).province);
            fromInfoBean.setCity(fromBeans.get(i).city);
            fromInfoBean.setDistrict(fromBeans.get(i).getDistrict());
            fromInfoBean.setAddr(fromBeans.get(i).getAddr());
            fromInfoBean.setCompany(fromBeans.get(i).getCompany());
            fromInfoBean.setUserid(fromBeans.get(i).getUserid());
            fromInfoBean.setPerson(fromBeans.get(i).getPerson());
            fromInfoBean.setPhone(fromBeans.get(i).getPhone());
            fromInfoBean.setTime_beg(fromBeans.get(i).getTime_beg());
            fromInfoBean.setTime_end(fromBeans.get(i).getTime_end());
            fromInfoBean.setLng(fromBeans.get(i).getLng());
            fromInfoBean.setLat(fromBeans.get(i).getLat());
            fromInfoBean.setCoord_type(fromBeans.get(i).getCoord_type());
            fromInfoBean.setCreate_time(fromBeans.get(i).getCreate_time());
            fromInfoBean.setUpdate_time(fromBeans.get(i).getUpdate_time());
            fromInfoBean.fromTime_D = fromBeans.get(i).fromTime_D;
            fromInfoBean.fromTime_H = fromBeans.get(i).fromTime_H;
            fromInfoBean.fromTime_H2 = fromBeans.get(i).fromTime_H2;
            fromBeanDatas.add(fromInfoBean);
        }
        // Ordering is left to JudgeUtil; from_info becomes whatever list it returns, and the JSON
        // below follows that order.
        List<ProjectDetailBean.FromInfoBean> sortFromInfoBeans = JudgeUtil.getSortFromInfoBean(fromBeanDatas);
        projectDetailBean.from_info = sortFromInfoBeans;
        projectDetailBean.from_infos = setFromInfoValue(projectDetailBean, projectDetailBean.from_info);
        return projectDetailBean;
    }

    /**
     * Working list of row maps for setFromInfoValue, cleared at the start of each call.
     */
    public static List<Map<String, String>> from_info_list = new ArrayList<>();

    /**
     * Turns each row into a map of string values under the request field names, with getUserid
     * stored as uid, then serializes the maps with JSONUtil into from_infos and returns that same
     * string.
     */
    public static String setFromInfoValue(ProjectDetailBean projectDetailBean, List<ProjectDetailBean.FromInfoBean> fromBeans) {
        from_info_list.clear();
        for (int i = 0; i < fromBeans.size(); i++) {
            Map<String, String> map = new HashMap<>();
            // Concatenating with "" gives the value's string form; an object that is null would
            // become the text null here, while plain map entries would hold null.
            map.put("addr_id", fromBeans.get(i).getAddr_id() + "");
            map.put("goods_id", fromBeans.get(i).getGoods_id());
            map.put("addr_type", fromBeans.get(i).getAddr_type() + "");
            map.put("province", fromBeans.get(i).province);
            map.put("city", fromBeans.get(i).city);
            map.put("district", fromBeans.get(i).getDistrict());
            map.put("addr", fromBeans.get(i).getAddr());
            map.put("company", fromBeans.get(i).getCompany());
            map.put("uid", fromBeans.get(i).getUserid());
            map.put("person", fromBeans.get(i).getPerson());
            map.put("phone", fromBeans.get(i).getPhone());
            map.put("time_beg", fromBeans.get(i).getTime_beg() + "");
            map.put("time_end", fromBeans.get(i).getTime_end() + "");
            map.put("lng", fromBeans.get(i).getLng());
            map.put("lat", fromBeans.get(i).getLat());
            // coord_type is taken from the current map strategy, not from the bean, as on the
            // to side.
            map.put("coord_type", Strategy.getMapType() + "");
            // is_del is sent for every row, so rows flagged as deleted are still listed rather
            // than dropped.
            map.put("is_del", fromBeans.get(i).is_del + "");
            from_info_list.add(map);
        }
        projectDetailBean.from_infos = com.jalvidor.common.utils.JSONUtil.getFromToInfoJsonArray(from_info_list);
        return projectDetailBean.from_infos;
    }

    /**
     * Working list for setToInfoView, shared and cleared on each call like fromBeanDatas.
     */
    public static List<ProjectDetailBean.ToInfoBean> toBeanDatas = new ArrayList<>();

    /**
     * Delivery twin of setFromInfoView: copies each row into a new ToInfoBean, sorts them with
     * JudgeUtil, stores the result as to_info and serializes it into to_infos.
     */
    public static ProjectDetailBean setToInfoView(ProjectDetailBean projectDetailBean, List<ProjectDetailBean.ToInfoBean> toBeans) {
        toBeanDatas.clear();
        for (int i = 0; i < toBeans.size(); i++) {
            ProjectDetailBean.ToInfoBean toInfoBean = new ProjectDetailBean.ToInfoBean();
            toInfoBean.setAddr_id(toBeans.get(i).getAddr_id());
            toInfoBean.setGoods_id(toBeans.get(i).getGoods_id());
            toInfoBean.setAddr_type(toBeans.get(i).getAddr_type());
            toInfoBean.setProvince(toBeans.get(i).province);
            toInfoBean.setCity(toBeans.get(i).city);
            toInfoBean.setDistrict(toBeans.get(i).getDistrict());
            toInfoBean.setAddr(toBeans.get(i).getAddr());
            toInfoBean.setCompany(toBeans.get(i).getCompany());
            toInfoBean.setUserid(toBeans.get(i).getUserid());
            toInfoBean.setPerson(toBeans.get(i).getPerson());
            toInfoBean.setPhone(toBeans.get(i).getPhone());
            toInfoBean.setTime_beg(toBeans.get(i).getTime_beg());
            toInfoBean.setTime_end(toBeans.get(i).getTime_end());
            toInfoBean.setLng(toBeans.get(i).getLng());
            toInfoBean.setLat(toBeans.get(i).getLat());
            toInfoBean.setCoord_type(toBeans.get(i).getCoord_type());
            toInfoBean.setCreate_time(toBeans.get(i).getCreate_time());
            toInfoBean.setUpdate_time(toBeans.get(i).getUpdate_time());
            toInfoBean.toTime_D = toBeans.get(i).toTime_D;
            toInfoBean.toTime_H = toBeans.get(i).toTime_H;
            toInfoBean.toTime_H2 = toBeans.get(i).toTime_H2;
            toBeanDatas.add(toInfoBean);
        }
        // to_info becomes the list JudgeUtil returns, and the serialized order follows it.
        List<ProjectDetailBean.ToInfoBean> sortToInfoBeans = JudgeUtil.getSortToInfoBean(toBeanDatas);
        projectDetailBean.to_info = sortToInfoBeans;
        projectDetailBean.to_infos = setToInfoValue(projectDetailBean, projectDetailBean.to_info);
        return projectDetailBean;
    }

    /**
     * Working list of row maps for setToInfoValue, cleared at the start of each call.
     */
    public static List<Map<String, String>> to_info_list = new ArrayList<>();

    /**
     * Delivery twin of setFromInfoValue, using the same field names and the same JSONUtil call,
     * with the result written to to_infos and returned.
     */
    public static String setToInfoValue(ProjectDetailBean projectDetailBean, List<ProjectDetailBean.ToInfoBean> toBeans) {
        to_info_list.clear();
        for (int i = 0; i < toBeans.size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("addr_id", toBeans.get(i).getAddr_id() + "");
            map.put("goods_id", toBeans.get(i).getGoods_id());
            map.put("addr_type", toBeans.get(i).getAddr_type() + "");
            map.put("province", toBeans.get(i).province);
            map.put("city", toBeans.get(i).city);
            map.put("district", toBeans.get(i).getDistrict());
            map.put("addr", toBeans.get(i).getAddr());
            map.put("company", toBeans.get(i).getCompany());
            map.put("uid", toBeans.get(i).getUserid());
            map.put("person", toBeans.get(i).getPerson());
            map.put("phone", toBeans.get(i).getPhone());
            map.put("time_beg", toBeans.get(i).getTime_beg() + "");
            map.put("time_end", toBeans.get(i).getTime_end() + "");
            map.put("lng", toBeans.get(i).getLng());
            map.put("lat", toBeans.get(i).getLat());
            // As on the from side, coord_type comes from the current map strategy.
            map.put("coord_type", Strategy.getMapType() + "");
            map.put("is_del", toBeans.get(i).is_del + "");
            to_info_list.add(map);
        }
        projectDetailBean.to_infos = com.jalvidor.common.utils.JSONUtil.getFromToInfoJsonArray(to_info_list);
        return projectDetailBean.to_infos;
    }

    /**
     * Passes the list straight to JudgeUtil.getSortFromInfoBean and returns its result unchanged.
     */
    public static List<ProjectDetailBean.FromInfoBean> getSortFromAndDistance(List<ProjectDetailBean.FromInfoBean> fromInfoBeans) {
        return JudgeUtil.getSortFromInfoBean(fromInfoBeans);
    }

    /**
     * Passes the list straight to JudgeUtil.getSortToInfoBean and returns its result unchanged.
     */
    public static List<ProjectDetailBean.ToInfoBean> getSortToAndDistance(List<ProjectDetailBean.ToInfoBean> toInfoBeans) {
        return JudgeUtil.getSortToInfoBean(toInfoBeans);
    }

    /**
     * Copies a chosen receiver into delivery row currentPosition, updates the receiver and contact
     * items, and re-serializes to_infos.
     */
    public static ProjectDetailBean setRecevie(Context context, ProjectDetailBean projectDetailBean, ReceiverInfoBean bean, int currentPosition, ToAddrAdapter toAddrAdapter, ItemView mItemInputAddressReceive, ItemView mItemInputAddressPhone) {
        // Both the to_info entry and the adapter row are written, because after setToInfoView
        // to_info holds newly built beans and the two lists need not share objects.
        // currentPosition must be a valid index in both lists.
        projectDetailBean.to_info.get(currentPosition).setCompany(bean.getCompany());
        projectDetailBean.to_info.get(currentPosition).setPerson(bean.getName());
        projectDetailBean.to_info.get(currentPosition).setPhone(bean.getPhone());
        // pl3_id is stored in the userid field as its string form.
        projectDetailBean.to_info.get(currentPosition).setUserid(bean.getPl3_id() + "");
        projectDetailBean.to_info.get(currentPosition).province = bean.getProvince();
        projectDetailBean.to_info.get(currentPosition).city = bean.getCity();
        projectDetailBean.to_info.get(currentPosition).setDistrict(bean.getDistrict());
        projectDetailBean.to_info.get(currentPosition).setAddr(bean.getAddress());
        toAddrAdapter.getItem(currentPosition).setCompany(bean.getCompany());
        toAddrAdapter.getItem(currentPosition).setPerson(bean.getName());
        toAddrAdapter.getItem(currentPosition).setPhone(bean.getPhone());
        toAddrAdapter.getItem(currentPosition).setUserid(bean.getPl3_id() + "");
        ((ProjectDetailBean.ToInfoBean) toAddrAdapter.getItem(currentPosition)).province = bean.getProvince();
        ((ProjectDetailBean.ToInfoBean) toAddrAdapter.getItem(currentPosition)).city = bean.getCity();
        toAddrAdapter.getItem(currentPosition).setDistrict(bean.getDistrict());
        toAddrAdapter.getItem(currentPosition).setAddr(bean.getAddress());
        //公司
        if (!TextUtils.isEmpty(bean.getCompany())) {
            mItemInputAddressReceive.setRightText(bean.getCompany());
            mItemInputAddressReceive.setRightTextColor(context.getApplicationContext().getResources().getColor(R.color.C4));
        } else if (!TextUtils.isEmpty(bean.getName())) {
            mItemInputAddressReceive.setRightText(bean.getName());
            mItemInputAddressReceive.setRightTextColor(context.getApplicationContext().getResources().getColor(R.color.C4));
        } else {
            mItemInputAddressReceive.setRightText("请选择收货方");
            mItemInputAddressReceive.setRightTextColor(context.getApplicationContext().getResources().getColor(R.color.C6));
        }
        //收货人
        if (mItemInputAddressPhone != null) {
            if (!TextUtils.isEmpty(bean.getName()) && !TextUtils.isEmpty(bean.getPhone())) {
                mItemInputAddressPhone.setRightText(bean.getName() + " " + bean.getPhone());
                mItemInputAddressPhone.setRightTextColor(context.getApplicationContext().getResources().getColor(R.color.C4));
            } else if (!TextUtils.isEmpty(bean.getName())) {
                mItemInputAddressPhone.setRightText(bean.getName());
                mItemInputAddressPhone.setRightTextColor(context.getApplicationContext().getResources().getColor(R.color.C4));
            } else if (!TextUtils.isEmpty(bean.getPhone())) {
                mItemInputAddressPhone.setRightText(bean.getPhone());
                mItemInputAddressPhone.setRightTextColor(context.getApplicationContext().getResources().getColor(R.color.C4));
            } else {
                mItemInputAddressPhone.setRightText("收货人");
                mItemInputAddressPhone.setRightTextColor(context.getApplicationContext().getResources().getColor(R.color.C6));
            }
        }
        // Serialization reads the adapter rows, not to_info, so it picks up the row update made
        // above.
        projectDetailBean.to_infos = setToInfoValue(projectDetailBean, toAddrAdapter.getDatas());
        return projectDetailBean;
    }
}
