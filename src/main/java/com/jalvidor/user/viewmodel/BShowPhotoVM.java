/*
 * Shows and uploads photos for an order, picking receipt pictures or bill pictures (transport
 * protocol or delivery bill) from the bound activity's type and tag. Binding starts a fetch. Each
 * request is stored in a field so that the shared netRequestSuccess callback can tell which reply
 * arrived and push a list of UriBean items to the activity. Uploading first sends local files,
 * then passes the returned file names to a bill or receipt request. A finished receipt upload
 * re-fetches the receipts.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.NetRequest;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CommonFileUploadRes;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.UploadInfoBean;
import com.jalvidor.common.bean.UploadItemBean;
import com.jalvidor.common.utils.JSONUtil;
import com.jalvidor.user.bean.SpellReceiptBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.BShowPhotoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class BShowPhotoVM extends AbstractViewModel<BShowPhotoActivity>
        implements OnABNetEventListener{
    /**
     * Each request handle is kept only so netRequestSuccess can match an incoming event to its
     * request with whatEqual.
     */
    private NetRequest receiptPicRequest;
    private NetRequest<UploadInfoBean> uploadBillRequest;
    private NetRequest uploadReceiptRequest;
    private NetRequest<UploadInfoBean> billPicRequest;
    /**
     * The bill result from the latest bill fetch or bill upload reply; it is replaced on each one.
     */
    public UploadInfoBean uploadInfoBean;
    /**
     * Replaced by the list in each receipt-fetch reply, which may be null.
     */
    private List<SpellReceiptBean> receiptList = new ArrayList<>();

    /**
     * The JSON arrays last built for a transport-protocol or delivery-bill upload.
     */
    private JSONArray transportProtocolArray, deliveryBillArray;

    @Override
    public void onBindView(@NonNull BShowPhotoActivity view) {
        super.onBindView(view);
        // Type 2 loads receipt pictures; any other type loads bill pictures.
        int type = getView().type;
        if (type == 2) {
            getReceiptpic();
        } else {
            getbillpic();
        }
    }


    /**
     * Picks the transport_protocol list for type 1 or delivery_bill for type 2, and returns the
     * uri list of one entry. With an empty goodId the first entry is used. Otherwise it returns
     * the entry whose goods_id matches, for example goodId "7" against entries "3" and "7" gives
     * the second entry's uris. It returns null if nothing matches, if the list is null or empty,
     * or if the type is anything else.
     */
    public List<UploadItemBean.UriBean> getList(UploadInfoBean bean, int type,String goodId){
        if(type==1){
            if(bean.getTransport_protocol()!=null && bean.getTransport_protocol().size()>0){
                if(!TextUtils.isEmpty(goodId)){
                    for(int i=0;i<bean.getTransport_protocol().size();i++){
                        if(goodId.equals(bean.getTransport_protocol().get(i).getGoods_id())){
                            return bean.getTransport_protocol().get(i).getUri();
                        }
                    }
                    return null;
                }else{
                    return bean.getTransport_protocol().get(0).getUri();
                }
            }
        }else if(type==2){
            if(bean.getDelivery_bill()!=null && bean.getDelivery_bill().size()>0){
                if(!TextUtils.isEmpty(goodId)){
                    for(int i=0;i<bean.getDelivery_bill().size();i++){
                        if(goodId.equals(bean.getDelivery_bill().get(i).getGoods_id())){
                            return bean.getDelivery_bill().get(i).getUri();
                        }
                    }
                    return null;
                }else{
                    return bean.getDelivery_bill().get(0).getUri();
                }
            }
        }
        return null;
    }

    /**
     * 将字符串的list转化为UriBean的list
     */
    public List<UploadItemBean.UriBean> getList(List<String> urls){
        if(urls==null){
            return null;
        }
        // An empty input list gives an empty result, not null.
        List<UploadItemBean.UriBean> list = new ArrayList<>();
        for(int i=0;i<urls.size();i++){
            UploadItemBean.UriBean bean = new UploadItemBean.UriBean();
            bean.setUrl(urls.get(i));
            list.add(bean);
        }
        return list;
    }

    /**
     * files is a comma-separated list of local paths. Empty pieces are skipped, so "a.jpg,,b.jpg"
     * uploads two files. type 1 sends a bill upload keyed by the view's tag, and any other type
     * sends a receipt upload with id as the goods id.
     */
    public void uploadReceipt(String files, int type,String id,String orderId) {
        String[] arr = files.split(",");
        List<File> fs = new ArrayList<>();
        for (int i = 0; i < arr.length; i++) {
            if(!TextUtils.isEmpty(arr[i])){
                File file = new File(arr[i]);
                fs.add(file);
                Log.i("test=", "file:" + file.getName());
            }
        }
        Log.i("test=", "path:" + files);
        Net.uploadFiles(getView(), fs, new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                Log.i("test=", "event.getNetResult():" + event.getNetResult());
                CommonList<CommonFileUploadRes> commonList = (CommonList<CommonFileUploadRes>) event.getNetResult();
                List<CommonFileUploadRes> list = commonList.getList();
                if (list != null && list.size() > 0) {
                    // Joins the uploaded file names with commas and adds none after the last, so
                    // names x, y and z give "x,y,z".
                    StringBuilder fileDes = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.size() == 1) {
                            fileDes.append(list.get(i).getFilename());
                        } else {
                            if (i != list.size() - 1) {
                                fileDes.append(list.get(i).getFilename() + ",");
                            } else {
                                fileDes.append(list.get(i).getFilename());
                            }
                        }
                    }
                    if(type ==1){
                        // tag 1: transport protocol, tag 2: delivery bill
                        if(getView().tag==1){
                            // The array built from the name list and id is stored, then wrapped
                            // under the transport-protocol key and posted as the params string.
                            transportProtocolArray= JSONUtil.getWaillJsonArray(fileDes.toString(), id);
                            uploadInfo(orderId, JSONUtil.getWailJsonObject(JSONUtil.TRANSPORT_PROTOCOL,transportProtocolArray).toString());
                        }else if(getView().tag == 2){
                            deliveryBillArray= JSONUtil.getWaillJsonArray(fileDes.toString(), id);
                            uploadInfo(orderId, JSONUtil.getWailJsonObject(JSONUtil.DELIVERY_BILL,deliveryBillArray).toString());
                        }
                    }else{
                        uploadReceipt(orderId, id, fileDes.toString());
                    }
                    Log.i("ww", fileDes.toString());
                }
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                Log.i("test=", "event:" + event.getNetResult());
                return false;
            }
        });
    }


    public void uploadInfo(String orderId,String params){
        // The reply lands in the same branch as a bill fetch and refreshes the view with the new
        // bill data.
        uploadBillRequest = Net.get().upbillpic(orderId,params).execute(this);
    }
    public void uploadReceipt(String orderId, String goodsId,String des){
        // When this succeeds, netRequestSuccess re-fetches the receipts so the grid shows the
        // upload.
        uploadReceiptRequest =Net.get().upreceiptpic(orderId,goodsId,des).execute(this);
    }

    public void getReceiptpic(){
        if(getView()!=null) {
            receiptPicRequest = Net.get().getReceiptpic(getView().orderId).showProgress(getView()).execute(this);
        }
    }
    public void getbillpic(){
        if(getView()!=null) {
            billPicRequest = Net.get().getbillpic(getView().orderId).showProgress(getView()).execute(this);
        }
    }

    @Override
    public void netRequestSuccess(ABNetEvent event) {
        // Bill uploads and bill fetches both return an UploadInfoBean, so they share this
        // handling.
        if(event.whatEqual(uploadBillRequest) || event.whatEqual(billPicRequest)){
            uploadInfoBean = (UploadInfoBean) event.getNetResult();
            if(uploadInfoBean!=null && getView()!=null){
                // The tag is passed to getList as its type, so tag 1 shows transport-protocol
                // pictures and tag 2 shows delivery-bill pictures. Other tags leave the view
                // unchanged.
                if(getView().tag == 1){
                    if(getView()!=null) {
                        getView().refreshData(getList(uploadInfoBean, getView().tag,getView().goodId));
                    }
                }else if(getView().tag == 2){
                    if(getView()!=null) {
                        getView().refreshData(getList(uploadInfoBean, getView().tag,getView().goodId));
                    }
                }
            }

        }else if(event.whatEqual(uploadReceiptRequest)){
            // Reloads the receipts; that reply then reaches the receiptPicRequest branch below.
            getReceiptpic();
        }else if(event.whatEqual(receiptPicRequest)){
            if(receiptList!=null) {
                receiptList.clear();
            }
            receiptList=((CommonList)event.getNetResult()).getList();
            // With no receipts the view still gets a refresh, so it shows the add-photo cell.
            if(getView()!=null) {
                getView().refreshData(receiptList!=null && receiptList.size()>0 ? getList() : null);
            }
        }
        // After any successful reply, the cached picker result under this key is removed.
        if("img_grid_picker_result_path"!=null){
            DataCache.remove("img_grid_picker_result_path");
        }
    }


    public List<UploadItemBean.UriBean> getList() {
        List<UploadItemBean.UriBean> uriBeanList = new ArrayList<>();
        for (int i = 0; i < receiptList.size(); i++) {
            if (receiptList.get(i).getGoods_id().equals(getView().goodId)) {
                for (int j = 0; j < receiptList.get(i).getUri().size(); j++) {
                    UploadItemBean.UriBean uriBean = new UploadItemBean.UriBean();
                    uriBean.setId(receiptList.get(i).getUri().get(j).getPid());
                    uriBean.setUrl(receiptList.get(i).getUri().get(j).getPic());
                    uriBeanList.add(uriBean);
                }
            }
        }
        return uriBeanList;
    }

    @Override
    public boolean netRequestFail(ABNetEvent event) {
        return false;
    }
}
