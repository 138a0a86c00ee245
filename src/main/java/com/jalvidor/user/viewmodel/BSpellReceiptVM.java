/*
 * Builds one entry per goods of a combined order, showing which receipt photos the server already
 * holds, and uploads new receipt photos. On bind it reads the order id and the goods list from the
 * intent, then fetches the server's receipts. The success callback, or a 400 failure, merges goods
 * and receipts into entries and hands them to the activity. An upload has two steps: local files
 * go to the file service first, then the returned file names are sent with the order and goods id.
 * A confirmed upload posts a change event and fetches the receipts again, so the list is rebuilt
 * from server data.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.NetRequest;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CommonFileUploadRes;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.user.bean.BOrderDetailBean;
import com.jalvidor.user.bean.BSpellOrderUploadBean;
import com.jalvidor.user.bean.SpellReceiptBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.BSpellReceiptActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 拼单待上传回单列表
 */
public class BSpellReceiptVM extends AbstractViewModel<BSpellReceiptActivity> implements OnABNetEventListener {
    public static final String GOODID = "goodId";
    public static final String ORDERID = "orderId";
    /**
     * Set from the intent on bind and read by the fetch; the second upload step takes this field,
     * not a caller value.
     */
    public String orderId;


    /**
     * These handles let the shared callbacks tell replies apart through whatEqual; each new call
     * replaces the previous handle.
     */
    private NetRequest receiptPicRequest;
    private NetRequest uploadRequest;
    /**
     * Goods from the intent; index 0 is the own order and the rest are combined goods, and this
     * order fixes the order of the entries.
     */
    private List<BOrderDetailBean.SubGoodsBean> subGoods = new ArrayList<>();
    // 网络请求获取服务器上的回单列表
    private List<SpellReceiptBean> receipts = new ArrayList<>();
    private List<BSpellOrderUploadBean> uploadBeans = new ArrayList<>();

    @Override
    public void onBindView(@NonNull BSpellReceiptActivity activity) {
        super.onBindView(activity);

        orderId = getView().getIntent().getStringExtra(ORDERID);
        // With no goods extra, or an empty list, no fetch is made and the screen receives no data.
        if(getView().getIntent().getSerializableExtra(GOODID)!=null) {
            subGoods.addAll((List<BOrderDetailBean.SubGoodsBean>) getView().getIntent().getSerializableExtra(GOODID));
            if(subGoods!=null&&subGoods.size()>0&&getView()!=null) {
                getReceiptpic();
            }
        }
    }

    /**
     * 本单和拼单获取拼单待上传回单列表
     */
    public void getReceiptpic() {
        // The reply comes back to this object's netRequestSuccess or netRequestFail, matched by
        // this handle.
        receiptPicRequest = Net.get().getReceiptpic(orderId).showProgress(getView()).execute(this);
    }

    /**
     * 上传回单
     */
    public void uploadReceipt(String orderId, String goodsId, String picName) {
        // Second upload step: picName is the comma-joined list of server file names returned by
        // the file upload.
        uploadRequest = Net.get().upreceiptpic(orderId, goodsId, picName).execute(this);
    }

    public void showDetailDialog(BSpellOrderUploadBean detailBean) {
        String showDialogString;
        // The full form needs both ends to differ from their city; e.g. from 江苏/南京 to 北京/北京 fails
        // the test, so both ends show only the province.
        if(!detailBean.getFrom_province().equals(detailBean.getFrom_city())&&!detailBean.getTo_province().equals(detailBean.getTo_city())){
            showDialogString =detailBean.getProjectName() + "\n" + detailBean.getFrom_province() + detailBean.getFrom_city() + "-"
                    + detailBean.getTo_province() + detailBean.getTo_city() + "\n"
                    + detailBean.getGoods_name() + " " + detailBean.getVolume() + "方 "
                    + detailBean.getWeight() + "吨 " + detailBean.getItems() + "件";
        }else{
            showDialogString =detailBean.getProjectName() + "\n" + detailBean.getFrom_province()+"-"
                    + detailBean.getTo_province() + "\n"
                    + detailBean.getGoods_name() + " " + detailBean.getVolume() + "方 "
                    + detailBean.getWeight() + "吨 " + detailBean.getItems() + "件";
        }
        DialogUtils.showSingleNoTitleDialog(getView(), showDialogString).show();
    }

    /**
     * 将数据构建成List<BSpellOrderUploadBean>，更新 UI
     */
    private void buildUploadList() {
        uploadBeans.clear();
        // 将货源和服务器上的回单合并成一个列表
        for (int i = 0; i < subGoods.size(); i++) {
            BSpellOrderUploadBean upBean=new BSpellOrderUploadBean();
            if (receipts != null && receipts.size() > 0) {
                // Every receipt is scanned; receipts without a goods id are skipped, and when
                // several match the same goods the last one wins.
                for (int j = 0; j < receipts.size(); j++) {
                    if(receipts.get(j)!=null&&receipts.get(j).getGoods_id()!=null){
                        if (subGoods.get(i).getGoods_id().equals(receipts.get(j).getGoods_id())) {
                            upBean=createUploadBean(i,android.R.attr.tag,receipts.get(j).getUri());
                            upBean.setReceipturl(receipts.get(j).getUri());
                        }
                    }
                }
                // A bean that still has no goods id means no receipt matched, so an entry without
                // pictures is built instead.
                if(upBean.getGoodId()==null){
                    upBean=createUploadBean(i,android.R.attr.tag,null);
                }
            } else {
                // With a null or empty receipt list, every goods gets an entry without pictures.
                upBean=createUploadBean(i,android.R.attr.tag,null);
            }
            uploadBeans.add(upBean);
        }
        // A late callback may arrive after the view is gone, so the refresh is skipped then.
        if(getView()!=null){
            getView().refreshData(uploadBeans);
        }
    }


    /**
     * 根据货源数据构建回单条目
     * @param position 货源在列表中的位置，0 为本单
     * @param tag 条目标记
     * @param list 回单图片
     * @return 回单条目
     */
    private BSpellOrderUploadBean createUploadBean(int position, int tag,List<SpellReceiptBean.UriBean> list) {
        // Copies the route, amounts and names from subGoods at position, so position must be a
        // valid index into that list.
        BSpellOrderUploadBean upBean=new BSpellOrderUploadBean();
        if (position== 0) {
            upBean.setTitle("本单 " + subGoods.get(position).getGoods_name());
        } else {
            // Combined goods are numbered by position with no space before the name; e.g. position
            // 2 with goods 钢材 gives "拼单 2钢材".
            upBean.setTitle("拼单 " +position + subGoods.get(position).getGoods_name());
        }
        upBean.setGoodId(subGoods.get(position).getGoods_id());
        upBean.setFrom_province(subGoods.get(position).getFrom_province());
        upBean.setFrom_city(subGoods.get(position).getFrom_city());
        upBean.setTo_city(subGoods.get(position).getTo_city());
        upBean.setTo_province(subGoods.get(position).getTo_province());
        upBean.setWeight(subGoods.get(position).getWeight());
        upBean.setVolume(subGoods.get(position).getVolume());
        upBean.setItems(subGoods.get(position).getItems());
        upBean.setGoods_name(subGoods.get(position).getGoods_name());
        upBean.setProjectName(subGoods.get(position).getProject_name());
        upBean.setTag(tag);
        upBean.setNum(0);
        upBean.setCheck(false);
        // 回单条目的图片
        upBean.setReceipturl(list);

        return upBean;
    }

    /**
     * 上传数据到服务器
     *
     * @param path 逗号分隔的本地图片路径
     * @param goodsId 货源 id
     */
    public void uploadReceipt(String path, final String goodsId) {
        // Empty pieces are skipped, so "a.jpg,,b.jpg" yields two files.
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
                // A null or empty result list ends the flow without the second step.
                List<CommonFileUploadRes> list = (List<CommonFileUploadRes>) ((CommonList) event.getNetResult()).getList();
                if (list != null && list.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    // Joins the names with commas and no trailing comma; e.g. results a, b and c
                    // give "a,b,c", and a single result gives just its name.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.size() == 1) {
                            builder.append(list.get(i).getFilename());
                        } else if (i != list.size() - 1) {
                            builder.append(list.get(i).getFilename() + ",");
                        } else {
                            builder.append(list.get(i).getFilename());
                        }

                    }
                    // Uses the orderId field together with the goodsId captured from the outer
                    // call.
                    uploadReceipt(orderId, goodsId, builder.toString());
                    Log.i("ww", builder.toString());
                }
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                Log.i("test=", "event:" + event.getNetResult());
                // A failed file upload is only logged: nothing is sent and the list is not
                // refreshed.
                return false;
            }
        };
        Net.uploadFiles(getView(), files, onNetListener);
    }

    @Override
    public void netRequestSuccess(ABNetEvent event) {
        // Events that match neither stored handle are ignored.
        if (event.whatEqual(receiptPicRequest)) {
            // 获取服务端回单图片数据
            if (receipts != null) {
                // Empties the old list before the field is replaced by the server list; that list
                // may be null, which buildUploadList treats like an empty one.
                receipts.clear();
            }
            receipts = ((CommonList<SpellReceiptBean>) event.getNetResult()).getList();
            buildUploadList();
        } else if (event.whatEqual(uploadRequest)) {
            // 上传回单
            if("img_grid_picker_result_path"!=null){
                // Once an upload is confirmed, the cached picker result under this key is removed.
                DataCache.remove("img_grid_picker_result_path");
            }
            // 通知列表界面数据发生改变
            ABEvent changeevent=new ABEvent();
            changeevent.what= 10003;
            ABEventBusManager.instance.post(changeevent);
            // 再次刷新数据
            getReceiptpic();
        }
    }

    @Override
    public boolean netRequestFail(ABNetEvent event) {
        if (event.whatEqual(receiptPicRequest)) {
            // A 400 reply to the fetch still builds the list from the receipts held, which are
            // empty on the first fetch; only this case returns true, and all other failures return
            // false.
            if (event.arg1 == 400) {
                buildUploadList();
                return true;
            }
        }
        return false;
    }
}
