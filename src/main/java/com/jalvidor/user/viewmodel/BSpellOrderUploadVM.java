/*
 * Backs a screen where a driver attaches documents to an order that may bundle several goods: one
 * transport protocol and one delivery bill per goods item, plus license, vehicle, ID and other
 * photos, and then confirms departure. onBindView reads the order id, driver id and goods list
 * from the intent. The driver-info response stores the driver's most recent documents and then
 * requests the order's uploaded pictures. That response, and every later uploadInfo response,
 * replaces uploadInfoBean and runs populateLists, which rebuilds the three tab lists and hands
 * them to the activity. Picture uploads send files first, then post the returned filenames as JSON
 * through uploadInfo. starttransport checks both the lists and uploadInfoBean before sending the
 * departure request.
 */
package com.jalvidor.user.viewmodel;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.NetRequest;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CommonFileUploadRes;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.UploadInfoBean;
import com.jalvidor.common.bean.UploadItemBean;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.utils.JSONUtil;
import com.jalvidor.user.bean.BOrderDetailBean;
import com.jalvidor.user.bean.BSpellOrderUploadBean;
import com.jalvidor.user.bean.DriverInfoBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.BSpellOrderUploadActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Acts as the listener for its own requests, so every response lands in netRequestSuccess and is
 * told apart by comparing it with the stored request handles.
 */
public class BSpellOrderUploadVM extends AbstractViewModel<BSpellOrderUploadActivity> implements OnABNetEventListener {

    /**
     * Keyed by the strings in tabTitles; the values are the same three list fields below, put in
     * again on each rebuild.
     */
    private Map<String, List<BSpellOrderUploadBean>> listsByTab = new HashMap<>();           //每一个tab中的数据
    private List<String> tabTitles = new ArrayList<>();                                      //tab的标题

    /**
     * These three lists are cleared and refilled on each rebuild, and starttransport checks the
     * transport and delivery lists for missing pictures.
     */
    private List<BSpellOrderUploadBean> transportProtocolList = new ArrayList<>();           //货物运输协议书的列表
    private List<BSpellOrderUploadBean> deliveryBillList = new ArrayList<>();                //交货单的列表
    private List<BSpellOrderUploadBean> licenseList = new ArrayList<>();                     //各种证的列表
    /**
     * Filled from the intent in onBindView. Index 0 is the order's own goods: its goods id is the
     * default for license pictures and is sent by starttransport. Other indices are positions
     * passed to uploadReceipt.
     */
    public List<BOrderDetailBean.SubGoodsBean> goodList = new ArrayList<>();                 //传递订单里包含订单列表

    public static final int uploadReqCode = 1235;

    public UploadInfoBean uploadInfoBean;
    public DriverInfoBean driverInfoBean;
    /**
     * Hold the most recently built JSON arrays for type 1 and type 2 uploads; each upload
     * overwrites them.
     */
    private JSONArray transportProtocolArray;
    private JSONArray deliveryBillArray;
    private int uploadType;

    /**
     * Each call reassigns its handle, so only the most recent request of each kind matches in
     * netRequestSuccess.
     */
    private NetRequest startTransportRequest;
    private NetRequest<UploadInfoBean> uploadInfoRequest;
    private NetRequest<UploadInfoBean> billPicRequest;
    private NetRequest<DriverInfoBean> driverInfoRequest;

    public String orderId;
    private String driverId;

    public static final String DRIVERID = "driver_id";           //司机的id
    public static final String ORDERID = "order_id";             //订单的id
    public static final String GOODID = "good";                  //包含的子订单的id
    /**
     * Indices into tabTitles, so they must follow the order that fillTabTitles adds the titles in.
     */
    public final int POS_TRANSPORT_PROTOCOL = 0;                 //货物运输协议书
    public final int POS_DELIVERY_BILL = 1;                      //交货单
    public final int POS_OTHER_LICENSE = 2;                      //其他资料

    public BSpellOrderUploadVM() {
    }

    @Override
    public void onBindView(@NonNull BSpellOrderUploadActivity bSpellOrderUploadActivity) {
        super.onBindView(bSpellOrderUploadActivity);

        if (getView() != null) {
            // The ids are null if the extras are absent; all requests send them as they are.
            orderId = getView().getIntent().getStringExtra(ORDERID);
            driverId = getView().getIntent().getStringExtra(DRIVERID);
            // Without the goods extra, goodList stays empty and the two per-goods tabs are built
            // with no rows.
            if (getView().getIntent().getSerializableExtra(GOODID) != null)
                goodList.addAll((List) getView().getIntent().getSerializableExtra(GOODID));
        }
    }

    /**
     * 获取证件照信息
     */
    public void getbillpic() {
        // Its UploadInfoBean response shares the rebuild branch with uploadInfoRequest in
        // netRequestSuccess.
        billPicRequest = Net.get().getbillpic(orderId).showProgress(getView()).execute(this);
    }

    /**
     * 获取最近一次的证件信息
     */
    public void getdriverlastup() {
        // Shows no progress dialog. The success handler stores the driver info and then calls
        // getbillpic, so the two requests run one after the other.
        driverInfoRequest = Net.get().getdriverlastup(driverId).execute(this);
    }

    /**
     * 制造数据
     */
    private void populateLists() {
        // The fill methods append to the list fields, so without this clear every refresh after an
        // upload would duplicate rows.
        clearList();
        //填充tab信息
        fillTabTitles();
        //拼接货物运输协议书的数据
        fillGoodsList(POS_TRANSPORT_PROTOCOL, uploadInfoBean.getTransport_protocol(), transportProtocolList, 1);
        //拼接交货单的数据
        fillGoodsList(POS_DELIVERY_BILL, uploadInfoBean.getDelivery_bill(), deliveryBillList, 2);
        //拼接其他执照的数据
        fillLicenseList(POS_OTHER_LICENSE);
        // Only pushes to the activity while a view is bound; the lists are still rebuilt without
        // one.
        if (getView() != null) {
            ((BSpellOrderUploadActivity) getView()).showOilPhoto(uploadInfoBean.getOilcard());
            ((BSpellOrderUploadActivity) getView()).refreshData(listsByTab, tabTitles);       //刷新进行展示
        }
    }

    /**
     * 设置title
     */
    private void fillTabTitles() {
        // Cleared first so that repeated rebuilds keep exactly three titles, matching the POS_
        // constants.
        tabTitles.clear();
        tabTitles.add("货物运输协议书*");
        tabTitles.add("交货单*");
        tabTitles.add("其他资料");
    }

    /**
     * 填充货物的数据，包括货物运输协议书、交货单、其他证件
     *
     * @param _tabTitleIndex 最外层的tab名称，是"货物运输协议书"、"交货单"还是"其他证件"
     * @param _uploadInfoList 该tab下每个货物的上传信息
     * @param listBySpell 该货物的证件信息
     * @param tag 每一个具体的证件所对应的类型
     */
    private void fillGoodsList(int _tabTitleIndex, List<UploadItemBean> _uploadInfoList, List<BSpellOrderUploadBean> listBySpell, int tag) {
        // One row per goods item, in goodList order, so row i describes goodList[i] whether or not
        // anything was uploaded for it.
        for (int i = 0; i < goodList.size(); i++) {
            //每一件货物的数据
            BSpellOrderUploadBean jsonData = new BSpellOrderUploadBean();
            if (_uploadInfoList != null && _uploadInfoList.size() > 0) {
                for (int j = 0;j < _uploadInfoList.size();j++) {
                    // Matches by goods id and does not break, so if several upload entries share a
                    // goods id the last one wins. Example: goods ids A and B, uploads only for B:
                    // row 0 finds no match and row 1 gets B's uris.
                    if (_uploadInfoList.get(j) != null && _uploadInfoList.get(j).getGoods_id() != null && goodList.get(i).getGoods_id().equals(_uploadInfoList.get(j).getGoods_id())) {
                        jsonData = buildGoodsBean(i, tag, _uploadInfoList.get(j).getUri());
                    }
                }
                // The placeholder bean made above never had its goods id set, so an unset id here
                // means no upload entry matched this goods item.
                if (jsonData.getGoodId() == null) { //之前没创建数据的情况
                    jsonData = buildGoodsBean(i, tag, null);
                }
            } else {
                jsonData = buildGoodsBean(i, tag, null);
            }
            listBySpell.add(jsonData);
        }
        // Stores the caller's list field itself under the tab title.
        listsByTab.put(tabTitles.get(_tabTitleIndex), listBySpell);
    }

    /**
     * 生成每一个货物的数据，包括货物运输协议书、交货单
     */
    private BSpellOrderUploadBean buildGoodsBean(int index, int tag, List<UploadItemBean.UriBean> uris) {
        BSpellOrderUploadBean jsonData = new BSpellOrderUploadBean();
        // Example: index 0 gives "本单 " plus the name, and index 2 gives "拼单 2" followed directly
        // by the name.
        if (index == 0) {
            jsonData.setTitle("本单" + " " + goodList.get(index).getGoods_name());
        } else {
            jsonData.setTitle("拼单" + " " + index + goodList.get(index).getGoods_name());
        }
        jsonData.setGoodId(goodList.get(index).getGoods_id());
        jsonData.setFrom_province(goodList.get(index).getFrom_province());
        jsonData.setFrom_city(goodList.get(index).getFrom_city());
        jsonData.setTo_city(goodList.get(index).getTo_city());
        jsonData.setTo_province(goodList.get(index).getTo_province());
        jsonData.setWeight(goodList.get(index).getWeight());
        jsonData.setVolume(goodList.get(index).getVolume());
        jsonData.setItems(goodList.get(index).getItems());
        jsonData.setGoods_name(goodList.get(index).getGoods_name());
        jsonData.setProjectName(goodList.get(index).getProject_name());
        // Num and check are reset to 0 and false on every rebuild, and the tag tells the view
        // which upload type the row belongs to.
        jsonData.setTag(tag);
        jsonData.setNum(0);
        jsonData.setCheck(false);
        // A null uri list marks a row with no picture; starttransport treats null or empty as
        // missing.
        jsonData.setUrl(uris);

        return jsonData;
    }

    /**
     * 拼接其他证件
     *
     * @param _tabTitleIndex 最外层的tab名称，是"货物运输协议书"、"交货单"还是"其他证件"
     */
    private void fillLicenseList(int _tabTitleIndex) { //优先用已上传的证件，否则用司机最近一次的证件
        // For each required document the source is chosen in this order: the order's own uploaded
        // list if it is non-empty; otherwise the driver's most recent document if its url is
        // non-empty; otherwise the order's (empty or null) list, which gives a row with no
        // picture.
        if (uploadInfoBean.getDriver_license() != null && uploadInfoBean.getDriver_license().size() != 0) {
            licenseList.add(buildLicenseBean("驾驶证*", 3, uploadInfoBean.getDriver_license()));
        } else {
            if (driverInfoBean.getDriver_license() != null && !TextUtils.isEmpty(driverInfoBean.getDriver_license().getUrl())) {
                licenseList.add(buildLicenseBean("驾驶证*", 3, toUploadItems((driverInfoBean).getDriver_license())));
                // Copies the driver's previous document into uploadInfoBean as well, because
                // starttransport checks these lists by size and would otherwise reject a row that
                // shows a picture.
                uploadInfoBean.getDriver_license().add(toUploadItems((driverInfoBean).getDriver_license()).get(0));
            } else {
                licenseList.add(buildLicenseBean("驾驶证*", 3, uploadInfoBean.getDriver_license()));
            }
        }

        if (uploadInfoBean.getVehicle_license() != null && uploadInfoBean.getVehicle_license().size() != 0) {
            licenseList.add(buildLicenseBean("行驶证*", 4, uploadInfoBean.getVehicle_license()));
        } else {
            if (driverInfoBean.getVehicle_license() != null && !TextUtils.isEmpty(driverInfoBean.getVehicle_license().getUrl())) {
                licenseList.add(buildLicenseBean("行驶证*", 4, toUploadItems((driverInfoBean).getVehicle_license())));
                uploadInfoBean.getVehicle_license().add(toUploadItems((driverInfoBean).getVehicle_license()).get(0));
            } else {
                licenseList.add(buildLicenseBean("行驶证*", 4, uploadInfoBean.getVehicle_license()));
            }
        }
        if (uploadInfoBean.getVehicle_pic() != null && uploadInfoBean.getVehicle_pic().size() != 0) {
            licenseList.add(buildLicenseBean("车辆照片*", 6, uploadInfoBean.getVehicle_pic()));
        } else {
            if (driverInfoBean.getVehicle_pic() != null && !TextUtils.isEmpty(driverInfoBean.getVehicle_pic().getUrl())) {
                licenseList.add(buildLicenseBean("车辆照片*", 6, toUploadItems((driverInfoBean).getVehicle_pic())));
                uploadInfoBean.getVehicle_pic().add(toUploadItems((driverInfoBean).getVehicle_pic()).get(0));
            } else {
                licenseList.add(buildLicenseBean("车辆照片*", 6, uploadInfoBean.getVehicle_pic()));
            }
        }

        if (uploadInfoBean.getIdcard_fornt() != null && uploadInfoBean.getIdcard_fornt().size() != 0) {
            licenseList.add(buildLicenseBean("身份证正面*", 7, uploadInfoBean.getIdcard_fornt()));
        } else {
            if (driverInfoBean.getIdcard_fornt() != null && !TextUtils.isEmpty(driverInfoBean.getIdcard_fornt().getUrl())) {
                licenseList.add(buildLicenseBean("身份证正面*", 7, toUploadItems((driverInfoBean).getIdcard_fornt())));
                uploadInfoBean.getIdcard_fornt().add(toUploadItems((driverInfoBean).getIdcard_fornt()).get(0));
            } else {
                licenseList.add(buildLicenseBean("身份证正面*", 7, uploadInfoBean.getIdcard_fornt()));
            }
        }

        if (uploadInfoBean.getIdcard_back() != null && uploadInfoBean.getIdcard_back().size() != 0) {
            licenseList.add(buildLicenseBean("身份证反面*", 8, uploadInfoBean.getIdcard_back()));
        } else {
            if (driverInfoBean.getIdcard_back() != null && !TextUtils.isEmpty(driverInfoBean.getIdcard_back().getUrl())) {
                licenseList.add(buildLicenseBean("身份证反面*", 8, toUploadItems((driverInfoBean).getIdcard_back())));
                uploadInfoBean.getIdcard_back().add(toUploadItems((driverInfoBean).getIdcard_back()).get(0));
            } else {
                licenseList.add(buildLicenseBean("身份证反面*", 8, uploadInfoBean.getIdcard_back()));
            }
        }

        // Tag 5 has no fallback to the driver's documents, and starttransport does not check it.
        licenseList.add(buildLicenseBean("其他资料", 5, uploadInfoBean.getAnother_license()));

        listsByTab.put(tabTitles.get(_tabTitleIndex), licenseList);
    }

    /**
     * 生成其他证件
     *
     * @param title 证件的名称
     * @param tag 该证件的类型
     * @param uploadItemBeans 会存多图
     */
    private BSpellOrderUploadBean buildLicenseBean(String title, int tag, List<UploadItemBean> uploadItemBeans) {
        // Fields not set here, such as the route and weight, stay at the bean's defaults, since
        // license rows are not tied to one goods item.
        BSpellOrderUploadBean jsonData = new BSpellOrderUploadBean();
        jsonData.setTitle(title);
        jsonData.setTag(tag);
        //证件照
        if (uploadItemBeans != null && uploadItemBeans.size() > 0 && uploadItemBeans.get(0) != null && uploadItemBeans.get(0).getUri() != null) {
            // Only the first item's uri list is shown, even if the server returned several items.
            jsonData.setUrl(uploadItemBeans.get(0).getUri());    //只取第一项的uri
            if (TextUtils.isEmpty(uploadItemBeans.get(0).getGoods_id())) {
                // Items wrapped by toUploadItems carry no goods id, so license rows fall back to
                // the first goods item.
                jsonData.setGoodId(goodList.get(0).getGoods_id());
            } else {
                jsonData.setGoodId(uploadItemBeans.get(0).getGoods_id());
            }
        }

        return jsonData;
    }

    /**
     * Leaves tabTitles alone; fillTabTitles resets it during each rebuild.
     */
    public void clearList() {
        listsByTab.clear();
        transportProtocolList.clear();
        deliveryBillList.clear();
        licenseList.clear();
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns: equipment length, each
     * protocol row, each bill row, then the five required license lists. Only orderId, the first
     * goods id and phone go into the request.
     */
    public void starttransport(String phone, String equipment) {
        // Counts UTF-16 chars, so 20 characters pass and 21 are rejected.
        if (equipment.length() > 20) {
            ToastUtils.showCustomMessage("开卡点最多输入20字");
        } else {
            // A null row or a row with a null or empty uri list blocks departure.
            if (transportProtocolList != null) {
                for (int i = 0; i < transportProtocolList.size(); i++) {
                    if (transportProtocolList.get(i) == null) {
                        ToastUtils.showCustomMessage("协议书不能为空");
                        return;
                    } else {
                        if (transportProtocolList.get(i).getUrl() == null || transportProtocolList.get(i).getUrl().size() == 0) {
                            ToastUtils.showCustomMessage("协议书不能为空");
                            return;
                        }
                    }
                }
            }
            if (deliveryBillList != null) {
                for (int i = 0; i < deliveryBillList.size(); i++) {
                    if (deliveryBillList.get(i) == null) {
                        ToastUtils.showCustomMessage("交货单不能为空");
                        return;
                    } else {
                        if (deliveryBillList.get(i).getUrl() == null || deliveryBillList.get(i).getUrl().size() == 0) {
                            ToastUtils.showCustomMessage("交货单不能为空");
                            return;
                        }
                    }
                }
            }
            // Reads uploadInfoBean rather than licenseList, which is why fillLicenseList copies
            // fallback documents into these lists.
            if (uploadInfoBean.getDriver_license().size() == 0) {
                ToastUtils.showCustomMessage("驾驶证不能为空");
                return;
            }
            if (uploadInfoBean.getVehicle_license().size() == 0) {
                ToastUtils.showCustomMessage("行驶证不能为空");
                return;
            }
            if (uploadInfoBean.getVehicle_pic().size() == 0) {
                ToastUtils.showCustomMessage("车辆照片不能为空");
                return;
            }
            if (uploadInfoBean.getIdcard_fornt().size() == 0) {
                ToastUtils.showCustomMessage("身份证正面不能为空");
                return;
            }
            if (uploadInfoBean.getIdcard_back().size() == 0) {
                ToastUtils.showCustomMessage("身份证背面不能为空");
                return;
            }
            // The progress dialog needs a view, so without one the same request is sent without
            // it.
            if (getView() != null) {
                startTransportRequest = Net.get().starttransport(orderId, goodList.get(0).getGoods_id(), phone).showProgress(getView()).execute(this);
            } else {
                startTransportRequest = Net.get().starttransport(orderId, goodList.get(0).getGoods_id(), phone).execute(this);
            }
        }
    }

    /**
     * 上传协议书、交货单
     *
     * @param resultImagePath 交互数据获取的图片保存地址，本地
     * @param type 上传文件类型 （1，货物运输协议书，2、交货单，3：驾照，4：行驶证，5:其他证件, 6,车辆照片, 7身份证正面, 8身份证反面）
     */
    public void uploadReceipt(String resultImagePath, final int type, final int position) {
        // The type codes are listed in the comment above; this method then reads only 1 and 2.
        uploadType = type;
        // Expects a comma-separated list of local paths. Empty segments are skipped, so
        // "a.jpg,,b.jpg" gives two files.
        String[] strings = resultImagePath.split(",");
        List<File> files = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            if (!TextUtils.isEmpty(strings[i])) {
                File file = new File(strings[i]);
                files.add(file);
                Log.i("test=", "file:" + file.getName());
            }
        }
        Log.i("test=", "path:" + resultImagePath);
        // Uses its own anonymous listener, so the file-upload response does not reach the class's
        // netRequestSuccess.
        Net.uploadFiles(getView(), files, new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                Log.i("test=", "event.getNetResult():" + event.getNetResult());
                List<CommonFileUploadRes> uploadResults = ((CommonList) event.getNetResult()).getList();
                if (uploadResults != null && uploadResults.size() > 0) {
                    // Joins the returned filenames with commas and no trailing comma. Example:
                    // results x, y, z give "x,y,z".
                    StringBuilder stringBuilder = new StringBuilder();
                    //上传的图片id数组
                    for (int i = 0; i < uploadResults.size(); i++) {
                        if (uploadResults.size() == 1 || i == uploadResults.size() - 1) {
                            stringBuilder.append(uploadResults.get(i).getFilename());
                        } else {
                            stringBuilder.append(uploadResults.get(i).getFilename() + ",");
                        }
                    }
                    // Only types 1 and 2 produce an uploadInfo call here; uploadSingPhoto maps
                    // codes 3 to 9.
                    if (type == 1) {
                        // Position picks the goods item, so the pictures are tied to that row's
                        // goods id in the posted JSON.
                        transportProtocolArray = JSONUtil.getWaillJsonArray(stringBuilder.toString(), goodList.get(position).getGoods_id());
                        // The response to uploadInfo comes back through uploadInfoRequest and
                        // rebuilds every tab from the server's new state.
                        uploadInfo(JSONUtil.getWailJsonObject(JSONUtil.TRANSPORT_PROTOCOL, transportProtocolArray).toString());
                    } else if (type == 2) {
                        deliveryBillArray = JSONUtil.getWaillJsonArray(stringBuilder.toString(), goodList.get(position).getGoods_id());
                        uploadInfo(JSONUtil.getWailJsonObject(JSONUtil.DELIVERY_BILL, deliveryBillArray).toString());
                    }
                    Log.i("ww", stringBuilder.toString());
                }
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                Log.i("test=", "event:" + event.getNetResult());
                return false;
            }

        });
    }

    /**
     * 汽油卡+证件照上传
     */
    public void uploadSingPhoto(String path, final int type, final String oilcardNo, final String oilCardPhone) {
        // Uploads one file and uses only the first returned filename, always tied to the first
        // goods item. The oil card number and phone are used only for type 9; an unlisted type
        // uploads the file but posts nothing.
        File file = new File(path);
        NetCommon.getFileApi().uploadFileSimple(file).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                Log.i("test=", "event.getNetResult():" + event.getNetResult());
                List<CommonFileUploadRes> uploadResults = ((CommonList) event.getNetResult()).getList();
                if (uploadResults != null && uploadResults.size() > 0) {
                    if (type == 3) {
                        uploadInfo(JSONUtil.getWailJsonObject(JSONUtil.DRIVER_LICENSE, JSONUtil.getWaillJsonArray(uploadResults.get(0).getFilename(), goodList.get(0).getGoods_id())).toString());
                    } else if (type == 4) {
                        uploadInfo(JSONUtil.getWailJsonObject(JSONUtil.VEHICLE_LICENSE, JSONUtil.getWaillJsonArray(uploadResults.get(0).getFilename(), goodList.get(0).getGoods_id())).toString());
                    } else if (type == 6) {
                        uploadInfo(JSONUtil.getWailJsonObject(JSONUtil.VEHICLE_PIC, JSONUtil.getWaillJsonArray(uploadResults.get(0).getFilename(), goodList.get(0).getGoods_id())).toString());
                    } else if (type == 7) {
                        uploadInfo(JSONUtil.getWailJsonObject(JSONUtil.IDCARD_FORNT, JSONUtil.getWaillJsonArray(uploadResults.get(0).getFilename(), goodList.get(0).getGoods_id())).toString());
                    } else if (type == 8) {
                        uploadInfo(JSONUtil.getWailJsonObject(JSONUtil.IDCARD_BACK, JSONUtil.getWaillJsonArray(uploadResults.get(0).getFilename(), goodList.get(0).getGoods_id())).toString());
                    } else if (type == 5) {
                        uploadInfo(JSONUtil.getWailJsonObject(JSONUtil.ANOTHER_LICENSE, JSONUtil.getWaillJsonArray(uploadResults.get(0).getFilename(), goodList.get(0).getGoods_id())).toString());
                    } else if (type == 9) {
                        uploadInfo(JSONUtil.getWailJsonObject(JSONUtil.OIL_PHOTO, JSONUtil.getWaillJsonArray(uploadResults.get(0).getFilename(), goodList.get(0).getGoods_id(), oilcardNo, oilCardPhone)).toString());
                    }
                }
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                return false;
            }
        });
    }

    /**
     * Builds a three-line message: project, route, then goods with volume, weight and piece count.
     * A null bean shows nothing.
     */
    public void showDetailDialog(BSpellOrderUploadBean goodsBean) {
        if (goodsBean != null) {
            String message;
            //起止地的省市都不相同时带上城市
            if (!goodsBean.getFrom_province().equals(goodsBean.getFrom_city()) && !goodsBean.getTo_province().equals(goodsBean.getTo_city())) {
                message = goodsBean.getProjectName() + "\n"
                        + goodsBean.getFrom_province() + goodsBean.getFrom_city() + "-" + goodsBean.getTo_province() + goodsBean.getTo_city() + "\n"
                        + goodsBean.getGoods_name() + " " + goodsBean.getVolume() + "方 " + goodsBean.getWeight() + "吨 " + goodsBean.getItems() + "件";
            } else {
                message = goodsBean.getProjectName() + "\n"
                        + goodsBean.getFrom_province() + "-" + goodsBean.getTo_province() + "\n"
                        + goodsBean.getGoods_name() + " " + goodsBean.getVolume() + "方 " + goodsBean.getWeight() + "吨 " + goodsBean.getItems() + "件";
            }
            DialogUtils.showSingleNoTitleDialog(getView(), message).show();
        }
    }

    /**
     * 上传信息
     *
     * @param url
     */
    public void uploadInfo(String url) {
        // Sends the JSON built by the upload callbacks together with the order id.
        uploadInfoRequest = Net.get().upbillpic(orderId, url).execute(this);
    }

    @Override
    public void netRequestSuccess(ABNetEvent event) {
        // Departure confirmed: toasts, posts an ABEvent with code 10003 on the event bus, returns
        // RESULT_OK and closes the screen. All of this is skipped if no view is bound.
        if (event.whatEqual(startTransportRequest)) {
            if (getView() != null) {
                ToastUtils.showCustomMessage("确认发车成功");
                ABEvent abEvent = new ABEvent();
                abEvent.what = 10003;
                ABEventBusManager.instance.post(abEvent);
                getView().setResult(Activity.RESULT_OK);
                getView().finish();
            }
        } else if (event.whatEqual(uploadInfoRequest) || event.whatEqual(billPicRequest)) {
            if ("img_grid_picker_result_path" != null)
                DataCache.remove("img_grid_picker_result_path");
            uploadInfoBean = (UploadInfoBean) event.getNetResult();
            // A null result skips the rebuild, so the view keeps its previous lists.
            if (uploadInfoBean != null) {
                populateLists();
            }
        } else if (event.whatEqual(driverInfoRequest)) {
            // Stored before getbillpic runs so that fillLicenseList can fall back on the driver's
            // previous documents when the order has none.
            driverInfoBean = (DriverInfoBean) event.getNetResult();
            getbillpic();
        }
    }

    @Override
    public boolean netRequestFail(ABNetEvent event) {
        return false;
    }

    /**
     * Wraps one UriBean as a one-item list of one UploadItemBean with no goods id, the same shape
     * as uploadInfoBean's license lists, so buildLicenseBean and the get(0) copies in
     * fillLicenseList can use it.
     */
    private List<UploadItemBean> toUploadItems(UploadItemBean.UriBean uriBeans) {
        List<UploadItemBean> items = new ArrayList<>();
        UploadItemBean uploadNewItemBean = new UploadItemBean();
        List<UploadItemBean.UriBean> uriBeans1 = new ArrayList<>();
        uriBeans1.add(uriBeans);
        uploadNewItemBean.setUri(uriBeans1);
        items.add(uploadNewItemBean);
        return items;
    }
}
