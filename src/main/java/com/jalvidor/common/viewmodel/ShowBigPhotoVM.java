/*
 * Drives a full-screen photo pager. It builds the pager adapter once, saves a remote image to
 * external storage after a storage permission check, and uploads, replaces or deletes order
 * photos. A replacement first uploads the compressed file to the file API, then uses the returned
 * file name either to change an existing bill picture or to post image info as JSON, with the
 * category chosen by picType. Receipt changes go through changereceiptpic, which records the
 * operation in requestType so the shared resultListener knows whether to treat the reply as a
 * replacement or a deletion. Every successful change reloads the activity's photo list and passes
 * the adapter to the pager again.
 */
package com.jalvidor.common.viewmodel;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.annotation.NonNull;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.thread.ThreadPoolClient;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.NetRequest;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CommonFileUploadRes;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.UploadInfoBean;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.permissions.HiPermission;
import com.jalvidor.common.permissions.PermissionCallback;
import com.jalvidor.common.permissions.PermissionItem;
import com.jalvidor.common.utils.BitmapUtils;
import com.jalvidor.common.utils.JSONUtil;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.common.view.activity.ShowBigPhotoActivity;
import com.jalvidor.common.view.adapter.PhotoPagerAdapter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class ShowBigPhotoVM extends AbstractViewModel<ShowBigPhotoActivity> {
    /**
     * Path of the compressed local photo that every replacement success handler passes to the
     * activity's getPhotoList; it is public and assigned from outside this class, so set it before
     * starting a replacement.
     */
    public String   compressPath;
    /**
     * Latest request objects returned by execute, one per kind of call.
     */
    private NetRequest                  changeBillRequest;
    private NetRequest<UploadInfoBean> uploadInfoRequest;
    /**
     * Operation codes; changebillpic and changereceiptpic treat 1 as replace and any other value
     * as delete, so PHOTO_DEL (2) takes the delete branch.
     */
    public final int PHOTO_REUPLOAD = 1;
    public final int PHOTO_DEL = 2;
    /**
     * Operation of the most recent changereceiptpic call, read later by resultListener; a second
     * call made before the first reply arrives overwrites it.
     */
    private int  requestType;

    private PhotoPagerAdapter photoAdapter;
    /**
     * Folder for saved images; it ends in a slash so getBitmap can append the file name directly.
     */
    private String savePath;

    @Override
    public void onBindView(@NonNull ShowBigPhotoActivity view) {
        super.onBindView(view);
        if(getView() != null) {
            // Example: for a package named a.b this gives <external storage root>/a.b/Image/; it
            // is computed only when a view is bound, and the pager loads right afterwards.
            savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getView().getPackageName() + "/Image/";
            loadPhotoPage();
        }
    }

    /**
     * Creates the adapter on the first call and reuses it afterwards; each call hands it to the
     * activity again, which is how the pager refreshes after a change.
     */
    public void loadPhotoPage(){
        if(photoAdapter == null){
            photoAdapter = new PhotoPagerAdapter(getView(),getView().getMyActivity());
        }
        getView().loadPhotoPage(photoAdapter);
    }

    /**
     * Asks for write and read access to external storage together, since saving writes a file
     * under savePath.
     */
    private List<PermissionItem> buildPermissions() {
        List<PermissionItem> permissions = new ArrayList<>();
        //存储权限组
        permissions.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE," 写SD卡权限"));
        permissions.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE," 读SD卡权限"));
        return permissions;
    }

    /**
     * Saving starts only from onFinish; onClose, onDeny and onGuarantee just log, so they never
     * start a download.
     */
    public void requestPermission(String imageUrl) {
        HiPermission hiPermission =  HiPermission.create(getView());
        hiPermission.setPermissions(buildPermissions());
        hiPermission.checkMutiPermission(
                new PermissionCallback() {
                    @Override
                    public void onClose() {
                        Log.d("photo_perm","onClose");
                    }

                    @Override
                    public void onFinish() {
                        Log.d("photo_perm","onFinish");
                        getBitmap(imageUrl);
                    }

                    @Override
                    public void onDeny(String permission, int position) {
                        Log.d("photo_perm","onDeny");
                    }

                    @Override
                    public void onGuarantee(String permission, int position) {
                        Log.d("photo_perm","onGuarantee");
                    }
                });
    }


    /**
     * Only URLs containing "http" are fetched; anything else is treated as a local image and just
     * gets a toast with its path. The download and decoding run on a pool thread, while saving and
     * the result toasts run on the UI thread.
     */
    public void getBitmap(final String imageUrl) {

        if(!imageUrl.contains("http")) {
            ToastUtils.showCustomMessage("本地图片,无需保存\n"+imageUrl);
            return;
        }

        ThreadPoolClient.getInstance().excute(new Runnable() {
            @Override
            public void run() {
                URL url = null;
                try {
                    // 通过URL对象打开目标网络资源。
                    url = new URL(imageUrl);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                //如果连接上并且存在该图片
                try {
                    final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream is = connection.getInputStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(is);
                    Calendar now = new GregorianCalendar();
                    SimpleDateFormat simpleDate = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                    // The file name is a 14-digit year-month-day-hour-minute-second stamp in local
                    // time, so two saves within the same second get the same name.
                    final String fileName = simpleDate.format(now.getTime());
                    // The bitmap is written to storage inside this UI-thread Runnable, and the
                    // toast reports the full path made of savePath plus the file name.
                    getView().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showCustomMessage("图片保存中，请稍后...");
                            boolean flag = BitmapUtils.saveBitmapToSDCard(getView(), bitmap, savePath, fileName);
                            if (flag) {
                                ToastUtils.showCustomMessage(getView(), "保存成功\n路径:" + savePath + fileName);
                            } else {
                                ToastUtils.showCustomMessage(getView(), "图片保存失败");
                            }
                        }
                    });
                    // The stream can be closed right after the save is posted, because
                    // decodeStream has already read it into the bitmap.
                    is.close();
                } catch (final IOException e) {
                    getView().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showCustomMessage(getView(), "图片获取失败");
                        }
                    });
                    e.printStackTrace();
                } catch (Exception e) {
                    getView().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showCustomMessage(getView(), "图片获取失败");
                        }
                    });
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Uploads the file at mCompressPath and continues with the first file name returned. A
     * non-zero billId takes precedence and replaces the bill picture with operation 1. Otherwise
     * picType chooses the JSON key for uploadInfo, and picType 9 also puts tag and orderType into
     * the array. Example: billId 0 with picType 7 posts the name under IDCARD_FORNT. A picType
     * outside 3 to 9 does nothing further.
     */
    public void uploadSingPhoto(final int picType, final int billId, final String orderId, final String imgType, String mCompressPath, final String tag, final String orderType) {

        // 上传图片
        NetCommon.getFileApi()
                .uploadFileSimple(new File(mCompressPath))
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        Log.i("test=","event.getNetResult():"+event.getNetResult());
                        // The result is cast unchecked, so this request must produce a list of
                        // upload responses.
                        CommonList<CommonFileUploadRes> resp = (CommonList<CommonFileUploadRes>) event.getNetResult();
                        List<CommonFileUploadRes> list = resp.getList();
                        // A null or empty list skips every follow-up call, so no replacement
                        // happens and no toast appears.
                        if(list!=null && list.size()>0){
                            if(billId!=0) {
                                changebillpic(1, billId, orderId, list.get(0).getFilename(), tag, orderType);
                            }else if(picType==3){
                                uploadInfo(orderId, JSONUtil.getWailJsonObject(JSONUtil.DRIVER_LICENSE,JSONUtil.getWaillJsonArray(list.get(0).getFilename(),imgType)).toString());
                            }else if(picType==4){
                                uploadInfo(orderId, JSONUtil.getWailJsonObject(JSONUtil.VEHICLE_LICENSE,JSONUtil.getWaillJsonArray(list.get(0).getFilename(),imgType)).toString());
                            }else if(picType==6){
                                uploadInfo(orderId, JSONUtil.getWailJsonObject(JSONUtil.VEHICLE_PIC,JSONUtil.getWaillJsonArray(list.get(0).getFilename(),imgType)).toString());
                            }else if(picType==7){
                                uploadInfo(orderId, JSONUtil.getWailJsonObject(JSONUtil.IDCARD_FORNT,JSONUtil.getWaillJsonArray(list.get(0).getFilename(),imgType)).toString());
                            }else if(picType==8){
                                uploadInfo(orderId, JSONUtil.getWailJsonObject(JSONUtil.IDCARD_BACK,JSONUtil.getWaillJsonArray(list.get(0).getFilename(),imgType)).toString());
                            }else if(picType==5){
                                uploadInfo(orderId, JSONUtil.getWailJsonObject(JSONUtil.ANOTHER_LICENSE,JSONUtil.getWaillJsonArray(list.get(0).getFilename(),imgType)).toString());
                            }else if(picType==9){
                                uploadInfo(orderId, JSONUtil.getWailJsonObject(JSONUtil.OIL_PHOTO,JSONUtil.getWaillJsonArray(list.get(0).getFilename(),imgType,tag,orderType)).toString());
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
     * With operation 1 it reloads the list using compressPath and reports a replacement. Any other
     * value posts the activity's refresh code on the event bus, reloads the list without a path
     * and reports a deletion.
     */
    public void changebillpic(final int operation, int billId, String orderId, String picName, String tag, final String orderType) {

        this.changeBillRequest = NetCommon.get().changebillpic(orderId, billId, picName,tag,orderType)
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        if(operation==1) {
                            if("img_grid_picker_result_path" != null){
                                // Removes the picker result cached under this key once the new
                                // photo has been stored on the server.
                                DataCache.remove("img_grid_picker_result_path");
                            }
                            getView().getPhotoList(compressPath);
                            loadPhotoPage();
                            ToastUtils.showCustomMessage("替换成功");
                        }else{
                            ABEvent evt = new ABEvent();
                            // Posts the activity's event_code_refresh on the app-wide event bus so
                            // any subscriber can reload after the deletion.
                            evt.what = getView().event_code_refresh;
                            ABEventBusManager.instance.post(evt);

                            //重新请求下查看图片的接口，
                            getView().getPhotoList();
                            loadPhotoPage();
                            ToastUtils.showCustomMessage("删除成功");
                        }
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }
                });
    }

    /**
     * Shared by both receipt requests; it repeats changebillpic's success handling but branches on
     * the requestType field instead of a captured argument, so changereceiptpic must set that
     * field before each request.
     */
    OnABNetEventListener resultListener = new OnABNetEventListener() {
        @Override
        public void netRequestSuccess(ABNetEvent event) {
            if(requestType==1) {
                if("img_grid_picker_result_path" != null){
                    DataCache.remove("img_grid_picker_result_path");
                }
                getView().getPhotoList(compressPath);
                loadPhotoPage();
                ToastUtils.showCustomMessage("替换成功");
            }else{
                ABEvent evt = new ABEvent();
                evt.what = getView().event_code_refresh;
                ABEventBusManager.instance.post(evt);

                //重新请求下查看图片的接口，
                getView().getPhotoList();
                loadPhotoPage();
                ToastUtils.showCustomMessage("删除成功");
            }
        }

        @Override
        public boolean netRequestFail(ABNetEvent event) {
            return false;
        }
    };

    /**
     * Sends the JSON image info built in uploadSingPhoto; success is always handled as a
     * replacement, reloading with compressPath and rebinding the adapter.
     */
    public void uploadInfo(String orderId, String imgInfos) {
        uploadInfoRequest = NetCommon.get()
                .upbillpic(orderId,imgInfos)
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        if("img_grid_picker_result_path" != null){
                            DataCache.remove("img_grid_picker_result_path");
                        }
                        getView().getPhotoList(compressPath);
                        loadPhotoPage();
                        ToastUtils.showCustomMessage("替换成功");
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }
                });
    }

    /**
     * Records the operation before sending so resultListener can read it; an activity
     * orderclassify of 3 sends the driver variant of the request, and any other value sends the
     * regular one with the same arguments.
     */
    public void changereceiptpic(int operation, String orderId, String picName, String note) {
        this.requestType = operation;
        if(getView().orderclassify==3){
            NetCommon.get().changereceiptpic_driver(orderId,picName,note).showProgress(getView()).execute(resultListener);
        }else {
            NetCommon.get().changereceiptpic(orderId,picName,note).showProgress(getView()).execute(resultListener);
        }
    }
}
