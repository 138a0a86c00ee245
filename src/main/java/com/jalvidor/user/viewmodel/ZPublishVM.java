/*
 * Fills the publish screen's state from map and address data. Each method writes into public
 * fields of the bound ZPublishActivity through getView(), so a view must already be bound.
 * setFromInfoValue turns address beans into string maps and then into the bean's JSON.
 * getInputtips filters map suggestions into an adapter. The other two methods load time-wheel data
 * once and compute a time difference.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.map.mapview.Strategy;
import com.velmelin.map.mapview.poi.ABSuggestionInfo;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.utils.DateUtils;
import com.jalvidor.common.utils.JSONUtil;
import com.jalvidor.user.R;
import com.jalvidor.user.utils.ShareMethodUtils;
import com.jalvidor.user.view.activity.ZPublishActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZPublishVM extends AbstractViewModel<ZPublishActivity> {

    //选择时间
    public static String TIME_y = "a";
    public static String TIME_h1 = "b";

    //要提示的关键字
    private List<String> tipKeys = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    /**
     * Cached wheel data, loaded on first request and loaded again whenever it is empty.
     */
    private Map<String, List<String>> fromTimeData;


    @Override
    public void onBindView(@NonNull ZPublishActivity view) {
        super.onBindView(view);
    }

    //将地址列表填入发货地址信息
    public void setFromInfoValue(List<ProjectDetailBean.FromInfoBean> from_infos) {
        // Clearing first makes the list mirror only the given addresses, so calling this twice
        // does not duplicate entries.
        getView().from_info_list.clear();

        for (int i = 0; i < from_infos.size(); i++) {
            Map<String, String> map = new HashMap<>();
            // Joining with "" stores each value's text form, so a null value added this way
            // becomes the string "null". Values put directly, such as province, may stay null.
            map.put("addr_id", "" + from_infos.get(i).getAddr_id());
            map.put("goods_id", from_infos.get(i).getGoods_id());
            map.put("addr_type", from_infos.get(i).getAddr_type() + "");
            map.put("province", from_infos.get(i).province);
            map.put("city", from_infos.get(i).city);
            map.put("district", from_infos.get(i).getDistrict());
            map.put("addr", from_infos.get(i).getAddr());
            map.put("company", from_infos.get(i).getCompany());
            map.put("uid", from_infos.get(i).getUserid());
            map.put("person", from_infos.get(i).getPerson());
            map.put("phone", from_infos.get(i).getPhone());
            map.put("time_beg", from_infos.get(i).getTime_beg() + "");
            map.put("time_end", from_infos.get(i).getTime_end() + "");
            map.put("lng", from_infos.get(i).getLng());
            map.put("lat", from_infos.get(i).getLat());
            //当前使用的地图类型
            map.put("coord_type", Strategy.getMapType() + "");
            map.put("is_del", from_infos.get(i).is_del + "");
            getView().from_info_list.add(map);
        }
        // Rebuilt from the whole list after the loop, so projectDetailBean.from_infos matches
        // from_info_list entry for entry.
        getView().projectDetailBean.from_infos = JSONUtil.getFromToInfoJsonArray(getView().from_info_list);
        Log.d("zheng", "from_info=" +  getView().projectDetailBean.from_infos);
    }


    //获取输入提示列表
    public void getInputtips(List<ABSuggestionInfo> list) {
        tipKeys.clear();
        getView().tipList.clear();
        for (ABSuggestionInfo o : list) {
            // Null suggestions and ones without a point are dropped, so each kept entry has a
            // location.
            if (o == null || o.getPt() == null || "0.0".equals(o.getPt().latitude)) {
                continue;
            }
            getView().tipList.add(o);
            tipKeys.add(o.getKey());
        }

        // A new adapter is built on every call over tipKeys, showing each key in addressTv of
        // item_add_address.
        adapter = new ArrayAdapter<String>(
                getView(), R.layout.item_add_address, R.id.addressTv, tipKeys);
        getView().getInputtips(adapter);
    }

    //获取时间选择数据
    public Map<String, List<String>> getFromTimeData() {
        if (fromTimeData == null || fromTimeData.size() <= 0) {
            fromTimeData = ShareMethodUtils.getWheelViewsData();
        }
        return fromTimeData;
    }

    public long betweenTime(Long nowTime, String pattern, String endtime, String beg) {
        Long difference = 0L;
        if (!TextUtils.isEmpty(beg)) {
            difference = DateUtils.dateDiff(endtime, beg, "yyyy-MM-dd HH:mm");
            new SimpleDateFormat(pattern);
            // Returns 0 when beg is empty; otherwise it returns DateUtils.dateDiff of the two
            // times, both read as yyyy-MM-dd HH:mm. The log treats the result as milliseconds:
            // 90061000 is shown as 1 day, 1 hour, 1 minute and 1 second.
            Log.d("zheng", "时间相差：" + difference / (1000 * 60 * 60 * 24) + "天"
                    + (difference % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60) + "小时"
                    + ((difference % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60) + "分钟"
                    + (((difference % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) % (1000 * 60)) / (1000) + "秒。");
            Log.d("zheng", new Long(difference / (1000 * 60 * 60 * 24)).intValue() + "相隔的天数");
        }
        return difference;
    }
}
