/*
 * Gathers the documents needed before a truck departs, shows what is already uploaded and confirms
 * the departure. On bind it reads the order, driver and goods ids from the intent. getdriverlastup
 * stores the driver info and then calls getbillpic. Both getbillpic and uploadInfo answer with an
 * UploadInfoBean, which is kept and drawn into every section. Photos go up in two steps: files to
 * the file service, then a JSON bill naming the server files through uploadInfo, whose reply
 * redraws the sections. starttransport checks that the required sections are filled and, on
 * success, posts a change event and closes with RESULT_OK.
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
import com.jalvidor.common.utils.JSONUtil;
import com.jalvidor.user.bean.DriverInfoBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.BUploadInfoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 上传发车信息（协议书、交货单、证件照片等）并确认发车
 */

public class BUploadInfoVM extends AbstractViewModel<BUploadInfoActivity> implements OnABNetEventListener {
    public static final String ORDERID = "order_id";
    public static final String GOODID = "good_id";
    public static final String DRIVERID = "driver_id";
    /**
     * These handles let the shared netRequestSuccess tell the replies apart through whatEqual; a
     * newer call replaces its handle.
     */
    private NetRequest<UploadInfoBean> uploadInfoRequest;
    private NetRequest<UploadInfoBean> billPicRequest; // 获取上次上传的图片信息
    private NetRequest<DriverInfoBean> driverInfoRequest;
    private NetRequest transportRequest;

    public String orderId;
    /**
     * Goods ids from the intent; only the first is sent with bills and with the departure, so the
     * list must not be empty when those run.
     */
    public List<String> goodId = new ArrayList<>();
    private String driverId;

    public static final int uploadReqCode = 1234;


    /**
     * Latest server state of the uploaded documents; starttransport and setItemUploadUrl read it
     * without a null check, so a bill reply must have arrived first.
     */
    public UploadInfoBean uploadInfoBean;
    public DriverInfoBean driverInfoBean;
    /**
     * JSON arrays built from the latest protocol and delivery-bill uploads.
     */
    private JSONArray transportArray;
    private JSONArray deliveryArray;
    private int uploadType;

    @Override
    public void onBindView(@NonNull BUploadInfoActivity activity) {
        super.onBindView(activity);

        if (getView() != null) {
            orderId = getView().getIntent().getStringExtra(ORDERID);
            driverId = getView().getIntent().getStringExtra(DRIVERID);
            // A missing or empty goods extra leaves goodId empty.
            if (getView().getIntent().getStringArrayListExtra(GOODID) != null && getView().getIntent().getStringArrayListExtra(GOODID).size() > 0) {
                goodId.addAll(getView().getIntent().getStringArrayListExtra(GOODID));
            }
        }
    }

    @Override
    public void netRequestSuccess(ABNetEvent event) {
        if (event.whatEqual(transportRequest)) {
            // When no view is bound the reply is dropped, change event included.
            if (getView() != null) {
                ToastUtils.showCustomMessage("确认发车成功");
                // 更改数据
                ABEvent changeevent=new ABEvent();
                changeevent.what= 10003;
                ABEventBusManager.instance.post(changeevent);

                getView().setResult(Activity.RESULT_OK);
                getView().finish();
            }
        } else if (event.whatEqual(uploadInfoRequest) || event.whatEqual(billPicRequest)) {
            // Every bill reply removes the cached picker result under this key.
            if("img_grid_picker_result_path"!=null){
                DataCache.remove("img_grid_picker_result_path");
            }
            // The initial fetch and every upload reply both carry the full bill state, so all
            // sections are redrawn from it each time.
            uploadInfoBean = (UploadInfoBean) event.getNetResult();
            if (uploadInfoBean != null && getView() != null) {
                getView().showTransport(uploadInfoBean.getTransport_protocol());
                getView().showdispatchBill(uploadInfoBean.getDelivery_bill());
                getView().showdriverLicense(uploadInfoBean.getDriver_license());
                getView().showvehicleLicense(uploadInfoBean.getVehicle_license());
                getView().showvehiclePic(uploadInfoBean.getVehicle_pic());
                getView().showidcardFornt(uploadInfoBean.getIdcard_fornt());
                getView().showidcardBack(uploadInfoBean.getIdcard_back());
                getView().showvotherLicense(uploadInfoBean.getAnother_license());
                getView().showOilPhoto(uploadInfoBean.getOilcard());


            }
        } else if (event.whatEqual(driverInfoRequest)) {
            // Stores the driver info and then fetches the bill, chaining the two requests.
            driverInfoBean = (DriverInfoBean) event.getNetResult();
            // 获取上次上传的信息
            getbillpic();
        }
    }

    @Override
    public boolean netRequestFail(ABNetEvent event) {
        // Failures of every kind return false and leave the fields unchanged.
        return false;
    }

    /**
     * 确认发车
     */
    public void starttransport(String oilCardNo, String oilCardAdress) {
        // The checks run in order and only the first failure is shown; e.g. a 21-character address
        // stops here even when documents are also missing. Oil card and other-license photos are
        // not required.
        if (oilCardAdress.length() > 20) {
            ToastUtils.showCustomMessage("开卡点最多输入20字");
        } else if (uploadInfoBean.getTransport_protocol().size() == 0) {
            ToastUtils.showCustomMessage("协议书不能为空");
        } else if (uploadInfoBean.getDelivery_bill().size() == 0) {
            ToastUtils.showCustomMessage("交货单不能为空");
        } else if (uploadInfoBean.getDriver_license().size() == 0) {
            ToastUtils.showCustomMessage("驾驶证不能为空");
        } else if (uploadInfoBean.getVehicle_license().size() == 0) {
            ToastUtils.showCustomMessage("行驶证不能为空");
        } else if (uploadInfoBean.getVehicle_pic().size() == 0) {
            ToastUtils.showCustomMessage("车辆照片不能为空");
        } else if (uploadInfoBean.getIdcard_fornt().size() == 0) {
            ToastUtils.showCustomMessage("身份证正面不能为空");
        } else if (uploadInfoBean.getIdcard_back().size() == 0) {
            ToastUtils.showCustomMessage("身份证背面不能为空");
        } else {
            // Progress is shown only while a view is bound; the request carries the first goods id
            // and the card number.
            if(getView()!=null){
                transportRequest = Net.get().starttransport(orderId, goodId.get(0), oilCardNo).showProgress(getView()).execute(this);
            }else{
                transportRequest = Net.get().starttransport(orderId, goodId.get(0), oilCardNo).execute(this);
            }

        }
    }

    /**
     * 获取上次上传的图片信息
     */
    public void getbillpic() {
        // The reply lands in netRequestSuccess and redraws every section.
        billPicRequest = Net.get().getbillpic(orderId).execute(this);
    }

    /**
     * 获取司机上次上传的司机信息
     */
    public void getdriverlastup() {
        // Its reply triggers getbillpic, so this single call loads both the driver data and the
        // bill data.
        driverInfoRequest = Net.get().getdriverlastup(driverId).execute(this);
    }

    /**
     * 上传票据
     *
     * @param path 逗号分隔的本地图片路径
     * @param type 1 为协议书，2 为交货单
     */
    public void uploadReceipt(String path, final int type) {
        // The callback reads the captured type parameter.
        uploadType = type;
        // Empty pieces between commas are skipped; e.g. "a.jpg,,b.jpg" yields two files.
        String[] picPaths = path.split(",");
        final List<File> files = new ArrayList<>();
        for (int i = 0; i < picPaths.length; i++) {
            if (!TextUtils.isEmpty(picPaths[i])) {
                File file = new File(picPaths[i]);
                files.add(file);
                Log.i("test=", "file:" + file.getName());
            }
        }
        Log.i("test=", "path:" + path);
        OnABNetEventListener onNetListener = new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                Log.i("test=", "event.getNetResult():" + event.getNetResult());
                List<CommonFileUploadRes> list = (List<CommonFileUploadRes>) ((CommonList) event.getNetResult()).getList();
                if (list != null && list.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    // Joins the server file names with commas and no trailing comma; e.g. results
                    // a and b give "a,b".
                    for (int i = 0; i < list.size(); i++) {
                        if (list.size() == 1) {
                            builder.append(list.get(i).getFilename());
                        } else if (i != list.size() - 1) {
                            builder.append(list.get(i).getFilename() + ",");
                        } else {
                            builder.append(list.get(i).getFilename());
                        }

                    }
                    // Only types 1 and 2 send a bill, and each keeps its array in a field; any
                    // other type uploads the files and stops there.
                    if (type == 1) {
                        // 协议书
                        transportArray = JSONUtil.getWaillJsonArray(builder.toString(), goodId.get(0));
                        uploadInfo(JSONUtil.getWailJsonObject(JSONUtil.TRANSPORT_PROTOCOL, transportArray).toString());

                    } else if (type == 2) {
                        // 交货单
                        deliveryArray = JSONUtil.getWaillJsonArray(builder.toString(), goodId.get(0));
                        uploadInfo(JSONUtil.getWailJsonObject(JSONUtil.DELIVERY_BILL, deliveryArray).toString());
                    }
                    Log.i("ww", builder.toString());
                }
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                Log.i("test=", "event:" + event.getNetResult());
                // A failed file upload is only logged, and no bill is sent.
                return false;
            }
        };
        Net.uploadFiles(getView(), files, onNetListener);
    }

    /**
     * 上传 凭证
     *
     * @param path 上传文件的完整路径
     * @param type 上传的文件类型，如驾驶证，行驶证等
     */
    public void uploadSingPhoto(String path, final int type, final String cardnum, final String cardaddress) {
        // Uploads exactly one file with progress on the view; only the first returned file name is
        // used.
        File file = new File(path);
        OnABNetEventListener onNetListener = new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                Log.i("test=", "event.getNetResult():" + event.getNetResult());
                List<CommonFileUploadRes> list = (List<CommonFileUploadRes>) ((CommonList) event.getNetResult()).getList();
                if (list != null && list.size() > 0) {
                    // Maps the type to a bill key: 3 driving licence, 4 vehicle licence, 5 other
                    // licence, 6 vehicle photo, 7 and 8 ID front and back, 9 oil card together
                    // with its number and address. Any other type sends nothing.
                    if (type == 3) {
                        // 驾驶证
                        uploadInfo(JSONUtil.getWailJsonObject(JSONUtil.DRIVER_LICENSE, JSONUtil.getWaillJsonArray(list.get(0).getFilename(), goodId.get(0))).toString());
                    } else if (type == 4) {
                        // 行驶证
                        uploadInfo(JSONUtil.getWailJsonObject(JSONUtil.VEHICLE_LICENSE, JSONUtil.getWaillJsonArray(list.get(0).getFilename(), goodId.get(0))).toString());
                    } else if (type == 6) {
                        // 车辆照片
                        uploadInfo(JSONUtil.getWailJsonObject(JSONUtil.VEHICLE_PIC, JSONUtil.getWaillJsonArray(list.get(0).getFilename(), goodId.get(0))).toString());
                    } else if (type == 7) {
                        // 身份证正面
                        uploadInfo(JSONUtil.getWailJsonObject(JSONUtil.IDCARD_FORNT, JSONUtil.getWaillJsonArray(list.get(0).getFilename(), goodId.get(0))).toString());
                    } else if (type == 8) {
                        // 身份证反面
                        uploadInfo(JSONUtil.getWailJsonObject(JSONUtil.IDCARD_BACK, JSONUtil.getWaillJsonArray(list.get(0).getFilename(), goodId.get(0))).toString());
                    } else if (type == 5) {
                        //其他证件
                        uploadInfo(JSONUtil.getWailJsonObject(JSONUtil.ANOTHER_LICENSE, JSONUtil.getWaillJsonArray(list.get(0).getFilename(), goodId.get(0))).toString());
                    } else if (type == 9) {
                        // 加油卡照片
                        uploadInfo(JSONUtil.getWailJsonObject(JSONUtil.OIL_PHOTO, JSONUtil.getWaillJsonArray(list.get(0).getFilename(), goodId.get(0), cardnum, cardaddress)).toString());
                    }
                }
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                // The user is not told of a failure, and the bill stays as it was.
                return false;
            }
        };
        NetCommon.getFileApi().uploadFileSimple(file).showProgress(getView()).execute(onNetListener);
    }

    /**
     * 上传 提货信息
     */
    public void uploadInfo(String bill) {
        // 调用上传接口
        uploadInfoRequest = Net.get().upbillpic(orderId, bill).execute(this);
    }


    /**
     * Adds the item to the held bean only, without a request, so the checks in starttransport see
     * it; types 3, 4, 6, 7 and 8 are handled and all other types are ignored.
     */
    public void setItemUploadUrl(UploadItemBean.UriBean uriBean, int type) {
        if (type == 3) {
            uploadInfoBean.getDriver_license().add(createUploadItem(uriBean));
        } else if (type == 4) {
            uploadInfoBean.getVehicle_license().add(createUploadItem(uriBean));
        } else if (type == 6) {
            uploadInfoBean.getVehicle_pic().add(createUploadItem(uriBean));
        } else if (type == 7) {
            uploadInfoBean.getIdcard_fornt().add(createUploadItem(uriBean));
        } else if (type == 8) {
            uploadInfoBean.getIdcard_back().add(createUploadItem(uriBean));
        }

    }

    /**
     * Wraps one uri in a new single-element list, the shape each bill section holds.
     */
    private UploadItemBean createUploadItem(UploadItemBean.UriBean uriBean) {
        UploadItemBean item = new UploadItemBean();
        List<UploadItemBean.UriBean> list = new ArrayList<>();
        list.add(uriBean);
        item.setUri(list);
        return item;
    }
}
