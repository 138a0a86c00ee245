/*
 * The second step of adding a receiver. It builds the data for a three-level province/city/area
 * picker from ObtainAddress on a worker thread, uploads a head image, and submits the finished
 * receiver. uploadHeadImage stores the server file name on the activity, while addReceiver takes
 * every value, the header included, as parameters. A successful addReceiver sets RESULT_OK and
 * closes the activity.
 */
package com.jalvidor.user.viewmodel;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.thread.ThreadPoolClient;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CityBean;
import com.jalvidor.common.bean.CommonFileUploadRes;
import com.jalvidor.common.db.dao.ObtainAddress;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GAddUMReceiver2Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GAddUMReceiver2VM extends AbstractViewModel<GAddUMReceiver2Activity> {
    /**
     * The three lists run in parallel: options2Items[i] holds the city names of province i, and
     * options3Items[i][c] holds the area names of city c in that province. A picker choice (i, c,
     * d) therefore maps back to options1Items.get(i).getCityList().get(c).getCityList().get(d).
     */
    public List<CityBean> options1Items = new ArrayList<>();
    public List<ArrayList<String>> options2Items = new ArrayList<>();
    public List<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    @Override
    public void onBindView(@NonNull GAddUMReceiver2Activity view) {
        super.onBindView(view);
        // The address tree is built on a worker thread, so the lists stay empty until the finished
        // tree is handed over on the main thread.
        loadAddressData();
    }

    /**
     * The tree is read and built on the pool thread, away from the main thread.
     */
    private void loadAddressData() {
        ThreadPoolClient.getInstance().excute(new Runnable() {
            @Override
            public void run() {
                buildAddressOptions();
            }
        });
    }
    /**
     * The lists are built in locals and then swapped in whole, so the fields hold either the
     * initial empty lists or a complete tree, never a half-filled one.
     */
    private void buildAddressOptions() {

        //  解析省市区数据
        final List<CityBean> options1Items = ObtainAddress.getProvinceAndCityAndArea();
        final List<ArrayList<String>> options2Items = new ArrayList<>();
        final List<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
        // When ObtainAddress returns no provinces, three empty lists are still posted.
        if(options1Items.size()>0){
            for(int i=0;i<options1Items.size();i++){//遍历省份
                ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

                for(int c=0; c<options1Items.get(i).getCityList().size();c++){//遍历该省份的所有城市
                    CityList.add(options1Items.get(i).getCityList().get(c).getAreaName());
                    ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                    // A city with a null or empty area list gets one "" entry, so each third-level
                    // list has at least one item. For example, a province with two cities, the
                    // second one with no areas, gives options3Items[i] = [[area names], [""]].
                    if (options1Items.get(i).getCityList().get(c).getCityList() == null
                            ||options1Items.get(i).getCityList().get(c).getCityList().size()==0) {
                        //该城市没有地区时添加空项
                        City_AreaList.add("");
                    }else {
                        for (int d=0; d < options1Items.get(i).getCityList().get(c).getCityList().size(); d++) {//该城市对应地区所有数据
                            City_AreaList.add(options1Items.get(i).getCityList().get(c).getCityList().get(d).getAreaName());
                        }
                    }
                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                }
                options2Items.add(CityList);
                options3Items.add(Province_AreaList);
            }
        }
        // The swap is posted to the main looper, so the fields change on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                GAddUMReceiver2VM.this.options1Items = options1Items;
                GAddUMReceiver2VM.this.options2Items = options2Items;
                GAddUMReceiver2VM.this.options3Items = options3Items;
            }
        });
    }
    /**
     * Sends the form fields as given, with no progress dialog. On failure it returns false and
     * leaves the activity open.
     */
    public void addReceiver(int has_receipt,long project_id,String phone,String address_province,String address_province_id,String address_city,String address_city_id,String address_area,String address_area_id,String address_detail,String header){
        Net.get().addReceiver(has_receipt,project_id,phone,address_province,address_province_id,address_city,address_city_id,address_area,address_area_id,address_detail,header)
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        ToastUtils.showCustomMessage("添加收货方成功");
                        getView().setResult(Activity.RESULT_OK);
                        getView().finish();
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }


        });
    }



    /**
     * The upload shows progress while it runs. A successful reply with a null result keeps the
     * previous uploadHeadFileName. A failure shows a toast asking for a re-upload and returns
     * true.
     */
    public void uploadHeadImage(String path){
        NetCommon.getFileApi().uploadFile(new File(path)).showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        CommonFileUploadRes uploadRes = (CommonFileUploadRes) event.getNetResult();

                        if(uploadRes!=null){
                            getView().uploadHeadFileName = uploadRes.getFilename();
                        }
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        ToastUtils.showCustomMessage("头像上传失败，请重新上传");
                        return true;
                    }
                });
    }
}
