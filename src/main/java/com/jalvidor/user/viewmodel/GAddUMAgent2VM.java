/*
 * Backs the second agent-adding screen. When the screen is bound, it builds the address picker
 * lists on a pool thread from the local area data. If an agent id came in the arguments, it also
 * fetches that agent and hands him to the screen to fill the form. Each picture upload stores the
 * returned file name in a field of the activity, and addAgent later sends those names with the
 * typed fields. Every request runs with the screen's progress display, and its callbacks reach the
 * bound activity through getView().
 */
package com.jalvidor.user.viewmodel;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.thread.ThreadPoolClient;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CityBean;
import com.jalvidor.common.bean.CommonFileUploadRes;
import com.jalvidor.common.db.dao.ObtainAddress;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.user.bean.AgentDetailBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.GAddUMAgent2Activity;

import java.io.File;
import java.util.function.Consumer;
import java.util.ArrayList;
import java.util.List;

/**
 * Second step of adding an agent (carrier): the province/city/district picker data, the three
 * image uploads and the submit. An agent found by phone (add_agent_id) is loaded into the form
 * first.
 */
public class GAddUMAgent2VM extends AbstractViewModel<GAddUMAgent2Activity> {
    /**
     * Kept in parallel by index: options2Items.get(i) holds the cities of province i and
     * options3Items.get(i).get(c) the districts of city c.
     */
    public List<CityBean> options1Items = new ArrayList<>();
    public List<ArrayList<String>> options2Items = new ArrayList<>();
    public List<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Read once in onCreate from the "add_agent_id" argument. It stays 0 when the key is missing
     * or the arguments are null, and 0 means a new agent, so the detail load is skipped.
     */
    private long agentId;

    @Override
    public void onCreate(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        super.onCreate(arguments, savedInstanceState);
        if (arguments != null) {
            agentId = arguments.getLong("add_agent_id");
        }
    }

    @Override
    public void onBindView(@NonNull GAddUMAgent2Activity view) {
        super.onBindView(view);
        // Walking the whole province tree is kept off the calling thread. The picker lists stay as
        // they were until it finishes, and nothing here tells the screen when that happens.
        ThreadPoolClient.getInstance().excute(new Runnable() {
            @Override
            public void run() {
                buildAddressOptions();
            }
        });
        // The detail request starts at once, independent of the address build, so the two may
        // finish in either order.
        if (agentId != 0) {
            loadAgentDetail();
        }
    }

    /**
     * Turns the nested province, city and district beans into parallel name lists: for province i
     * and its city c, cities.get(i).get(c) is the city name and districts.get(i).get(c) holds its
     * district names. A province with cities [A, B], where B has no districts, gives cities [[A,
     * B]] and districts [[[a1, a2], [""]]].
     */
    private void buildAddressOptions() {
        List<CityBean> provinces = ObtainAddress.getProvinceAndCityAndArea();
        List<ArrayList<String>> cities = new ArrayList<>();
        List<ArrayList<ArrayList<String>>> districts = new ArrayList<>();
        for (CityBean province : provinces) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();
            // A province's getCityList() is iterated with no null check, so every province must
            // carry a city list, even an empty one. An empty list adds an empty city list and an
            // empty district list, which keeps the indexes aligned.
            for (CityBean city : province.getCityList()) {
                cityList.add(city.getAreaName());
                ArrayList<String> cityAreaList = new ArrayList<>();
                if (city.getCityList() == null || city.getCityList().size() == 0) {
                    // A city without districts gets one empty entry so the third wheel has an item.
                    cityAreaList.add("");
                } else {
                    for (CityBean area : city.getCityList()) {
                        cityAreaList.add(area.getAreaName());
                    }
                }
                provinceAreaList.add(cityAreaList);
            }
            cities.add(cityList);
            districts.add(provinceAreaList);
        }
        // The fields are replaced only after the whole tree is walked; until then they hold the
        // lists they started with.
        options2Items = cities;
        options3Items = districts;
        options1Items = provinces;
    }

    private void loadAgentDetail() {
        // The id goes out as its decimal string.
        Net.get().agentDetail(agentId + "").showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                AgentDetailBean bean = (AgentDetailBean) event.getNetResult();
                // The screen may have been unbound by the time the answer arrives, so both the
                // bean and the view are checked.
                if (bean != null && getView() != null) {
                    getView().initViewData(bean);
                }
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                // Returns false: this listener does nothing of its own on failure.
                return false;
            }
        });
    }

    /**
     * On success the caller (step 1, waiting for this result) gets RESULT_OK and this screen closes.
     */
    public void addAgent(String phone, String realname, String company, int roleType, int sourceType,
                         String province, String city, String district, String address,
                         String businessLicImg, String avatar, String businessCard) {
        // The response body is not read; success is shown only by the toast, the result code and
        // closing the screen.
        Net.get().addAgent(phone, realname, company, roleType, sourceType, province, city, district, address,
                businessLicImg, avatar, businessCard).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                ToastUtils.showCustomMessage("添加承运商成功");
                getView().setResult(Activity.RESULT_OK);
                getView().finish();
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });
    }

    public void uploadHeadImage(String path) {
        // The three upload methods differ only in their failure text and in which activity field
        // takes the returned name. A new upload of the same kind overwrites the earlier name.
        upload(path, "头像上传失败，请重新上传", name -> getView().uploadHeadFileName = name);
    }

    public void uploadBusinessLicenceImage(String path) {
        upload(path, "营业执照上传失败，请重新上传", name -> getView().uploadBusinessLicenceFileName = name);
    }

    public void uploadBusinessCardImage(String path) {
        upload(path, "名片上传失败，请重新上传", name -> getView().uploadBusinessCardFileName = name);
    }

    /** Uploads one picture; its stored name goes to keep, a failure shows the message. */
    private void upload(String path, final String failure, final Consumer<String> keep) {
        // The path is wrapped in a File as given. An upload whose result is null stores nothing
        // and shows no message.
        NetCommon.getFileApi().uploadFile(new File(path)).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                CommonFileUploadRes res = (CommonFileUploadRes) event.getNetResult();
                if (res != null) {
                    keep.accept(res.getFilename());
                }
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                ToastUtils.showCustomMessage(failure);
                // Returns true after showing its own message, unlike the other listeners here,
                // which return false.
                return true;
            }
        });
    }
}
