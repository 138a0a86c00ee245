/*
 * Backs the add or edit screen for a common address. On bind it reads the int "type" extra and
 * calls getConfig only when it is 2, then starts building the province, city and area picker lists
 * on a pool thread. Those lists are built off the main thread and swapped into the public option
 * fields on the main looper. requestAdd and requestEdit send the current province, city, area, lng
 * and lat with the typed address, and this object is their listener. netRequestSuccess tells the
 * two replies apart by comparing each event with the stored request handles.
 */
package com.jalvidor.user.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.widget.ArrayAdapter;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.thread.ThreadPoolClient;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.NetRequest;
import com.velmelin.http.net.OnABNetEventListener;
import com.velmelin.map.mapview.Strategy;
import com.velmelin.map.mapview.poi.ABSuggestionInfo;
import com.jalvidor.common.bean.CityBean;
import com.jalvidor.common.db.dao.ObtainAddress;
import com.jalvidor.user.R;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.CAddOftenAddressActivity;

import java.util.ArrayList;
import java.util.List;

public class CAddOftenAddressVM extends AbstractViewModel<CAddOftenAddressActivity> implements OnABNetEventListener {
    /**
     * city, province and area start as empty strings, not null, and requestAdd and requestEdit
     * send whatever they hold at call time.
     */
    public String city = ""; //市
    public String province = "";//省份
    public String area = "";

    private NetRequest request;
    private NetRequest editRequest;
    private NetRequest addRequest;

    /**
     * lat and lng stay null until something sets them, and both requests pass them unchanged.
     */
    public String lat;
    public String lng;

    private List<CityBean> provinceCityList = new ArrayList<>();
    private List<String> tipNames = new ArrayList<>();
    private ArrayAdapter<String> tipAdapter;

    /**
     * After buildAreaOptions posts its result, options2Items.get(i) holds the city names of
     * province i. options3Items.get(i).get(c) holds the area names of city c in that province, so
     * all three lists share the province index.
     */
    public List<CityBean> options1Items = new ArrayList<>();
    public List<ArrayList<String>> options2Items = new ArrayList<>();
    public List<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    public void onBindView(@NonNull CAddOftenAddressActivity view) {
        super.onBindView(view);
        if (getView() != null) {

            Intent intent = getView().getIntent();
            int type = intent.getIntExtra("type", 0);
            // A missing extra reads as 0, so only an explicit type of 2 reaches getConfig; the
            // area options are loaded in every case.
            if (type == 2) {
                getConfig();
            }
            loadAreaOptions();

        }


    }

    public List<CityBean> getCityData() {
        // clear() empties the list object held so far before the field is pointed at the new list
        // from ObtainAddress.
        provinceCityList.clear();
        provinceCityList = ObtainAddress.getProvinceAndCity();
        return provinceCityList;
    }


    public void getConfig() {
    }

    public void requestAdd(String address) {
        // The handle is kept so netRequestSuccess can match the reply to this request with
        // whatEqual.
        addRequest = Net.get().addAddress(province, city, area, address, lng, lat, Strategy.MAP_TYPE)
                .execute(CAddOftenAddressVM.this);

    }

    public void requestEdit(String addressId, String address) {
        // The handle is kept separately from addRequest so an edit reply and an add reply are not
        // confused.
        editRequest = Net.get().editAddress(addressId, province, city, area, address, lng, lat, Strategy.MAP_TYPE)
                .execute(CAddOftenAddressVM.this);
    }


    public void getInputtips(List<ABSuggestionInfo> poiInfoList) {
        // Both lists are cleared first, so each call shows only the latest suggestions.
        tipNames.clear();
        getView().tipList.clear();

        for (ABSuggestionInfo info : poiInfoList) {
            if (info != null && info.getPt() != null && !"0.0".equals(info.getPt().latitude))
            {
                // tipList and tipNames always gain an entry together, so row n of the adapter
                // matches tipList.get(n) when a row is picked.
                getView().tipList.add(info);
                tipNames.add(info.getKey());
            }
        }
        // A new adapter is built over tipNames on every call and handed to the view to show.
        tipAdapter = new ArrayAdapter<>(
                getView(), R.layout.item_add_address, R.id.addressTv, tipNames);

        getView().getInputtips(tipAdapter);


    }

    @Override
    public void netRequestSuccess(ABNetEvent event) {
        // An add reply and an edit reply both set RESULT_OK and finish the top activity through
        // ActivityManager; any other reply finishes the bound view if one is still attached.
        if (event.whatEqual(addRequest)) {
            Intent intent = new Intent();
            getView().setResult(Activity.RESULT_OK);
            ActivityManager.getAppManager().finishActivity();
        } else  if(event.whatEqual(editRequest)){
                Intent intent = new Intent();
                getView().setResult(Activity.RESULT_OK);
                ActivityManager.getAppManager().finishActivity();
            }
        else {
            if (getView() != null) {
                getView().finish();
            }
        }


    }

    @Override
    public boolean netRequestFail(ABNetEvent event) {
        return false;
    }

    /**
     * 加载地址数据
     */
    private void loadAreaOptions() {

        // Runs on a pool thread; the option lists are handed over on the main thread once they
        // are complete.
        ThreadPoolClient.getInstance().excute(new Runnable() {
            @Override
            public void run() {
                buildAreaOptions();
            }
        });


    }

    /**
     * Example: a province with city A (areas x and y) and city B (no areas) adds ["A","B"] to
     * options2Items and [["x","y"],[""]] to options3Items.
     */
    private void buildAreaOptions() {
        final List<CityBean> options1Items = ObtainAddress.getProvinceAndCityAndArea();
        final List<ArrayList<String>> options2Items = new ArrayList<>();
        final List<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

        // If no provinces come back, the empty lists are still posted and replace the fields.
        if (options1Items.size() > 0) {
            for (int i = 0; i < options1Items.size(); i++) {//遍历省份
                ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

                for (int c = 0; c < options1Items.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                    CityList.add(options1Items.get(i).getCityList().get(c).getAreaName());//添加城市
                    ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                    //如果无地区数据，防止空指针问题。
                    if (options1Items.get(i).getCityList().get(c).getCityList()==null||options1Items.get(i).getCityList().get(c).getCityList().size()==0){
                        // An empty-string placeholder gives every city at least one area entry, so
                        // the third picker column is never an empty list.
                        City_AreaList.add("");
                    }else {
                        for (int d = 0; d < options1Items.get(i).getCityList().get(c).getCityList().size(); d++) {//该城市对应地区所有数据
                            String AreaName = options1Items.get(i).getCityList().get(c).getCityList().get(d).getAreaName();
                            City_AreaList.add(AreaName);//添加该城市所有地区数据
                        }
                    }
                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                }
                /**
                 * 添加城市数据
                 */
                options2Items.add(CityList);

                /**
                 * 添加地区数据
                 */
                options3Items.add(Province_AreaList);
            }
        }
        // All three fields are assigned in one main-thread runnable, so main-thread readers never
        // see a mix of old and new lists.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                CAddOftenAddressVM.this.options1Items = options1Items;
                CAddOftenAddressVM.this.options2Items = options2Items;
                CAddOftenAddressVM.this.options3Items = options3Items;
            }
        });
    }
}
