/*
 * View model for the order detail screen. It resolves an order id when the view binds and loads
 * that order's detail over the network. The answer is kept in `bean` and used to fill each section
 * of the view. Every request is started with `execute(this)`, so all replies arrive in
 * `netRequestSuccess`/`netRequestFail`, which tell them apart by the request handle stored in a
 * field. A receipt upload takes two steps: the files are uploaded first, then the returned file
 * names are attached to the order. A successful cancel or revoke reloads the detail. Most public
 * methods read `bean` and expect the detail to have loaded already.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.EditText;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.NetRequest;
import com.velmelin.http.net.OnABNetEventListener;
import com.jalvidor.common.bean.CommonFileUploadRes;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.CostDetailsBean;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.bean.TagItem;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.view.activity.BaseMyCarsActivity;
import com.jalvidor.common.view.activity.BaseOrderDetailActivity;
import com.jalvidor.common.viewmodel.BaseOrderDetailVM;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.BOrderDetailBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.view.activity.BEvaluateActivity;
import com.jalvidor.user.view.activity.BMyCarsActivity;
import com.jalvidor.user.view.activity.BSpellOrderUploadActivity;
import com.jalvidor.user.view.activity.BUploadInfoActivity;
import com.jalvidor.user.view.activity.CShowLocationMapActivity;
import com.jalvidor.user.view.activity.GAgentDetailActivity;
import com.jalvidor.user.view.activity.GDriverDetailActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every request that passes `this` as its listener comes back here, and the matching branch is
 * picked by comparing the event with the stored request fields.
 */
public class BOrderDetailVM extends BaseOrderDetailVM<BaseOrderDetailActivity> implements OnABNetEventListener {
    //订单ID
    public static String ORDERID = "order_id";
    /**
     * Null until the first detail response arrives, and replaced on each reload. Almost every
     * method below reads from it.
     */
    public BOrderDetailBean bean;
    /**
     * Kept so that `netRequestSuccess` can tell the detail reply apart from the other requests.
     * `initData` overwrites it, so only a reply to the newest detail request matches.
     */
    private NetRequest<BOrderDetailBean> orderDetailRequest;
    public String orderId;
    /**
     * Unpaid balance worked out in `showPriceInfo` from the latest detail. It stays 0 until a
     * detail has loaded.
     */
    private double remainingAmount = 0;
    /**
     * Handle for the second upload step, the one that attaches file names to the order. It is set
     * by `uploadReceipt(String, String, String)`.
     */
    private NetRequest receiptRequest;
    /**
     * Built once per `onBindView` and reused by `showAffrimDialog`. Any failed request also closes
     * it.
     */
    private NormalDialog uploadConfirmDialog;
    String text = null;
    /**
     * Handle for the cancel application. On success the cancel-reason dialog closes and the detail
     * reloads.
     */
    private NetRequest cancelRequest;
    /**
     * Created on first use in `showCancelOrderReasonDialog` and reused afterwards. It closes when
     * the cancel request succeeds or when any request fails.
     */
    private NormalDialog cancelReasonDialog;
    /**
     * Supplied by the caller of `revokecancel`, and dismissed only when the revoke request
     * succeeds.
     */
    NormalDialog revokeDialog;
    /**
     * Handle for the revoke request, matched in `netRequestSuccess`.
     */
    private NetRequest revokeRequest;

    @Override
    public void onBindView(@NonNull BaseOrderDetailActivity view) {
        super.onBindView(view);
        if (getView() != null) {
            if (TextUtils.isEmpty(getView().getOrderId())) {
                orderId = getView().getIntent().getStringExtra(ORDERID);
            } else {
                orderId = getView().getOrderId();
                getView().setOrderClassify(1);
            }
            initData();
        }
        uploadConfirmDialog = DialogUtils.showDoubleNoTitleDialog(getView(), "您需先上传资料才能发车", "取消", "去上传");
    }

    public void initData() {
        // Starts or restarts the detail load with a progress indicator. It runs again after a
        // cancel or revoke succeeds, so the screen shows the new state.
        orderDetailRequest = Net.get().getOrderDetail(orderId).showProgress(getView()).execute(this);
    }

    /**
     * Type 5 opens the vehicle screen, but only while the order status is 30. Type 3 asks to call
     * the driver and type 1 asks to call the dispatcher. Any other type, or a call made before the
     * detail loads, does nothing.
     */
    public void showCallPhone(int type) {
        if (bean != null) {
            if (type == 5) {
                if (bean.getStatus() == 30) {
                    Bundle bundle = new Bundle();
                    // The old-vehicle flag is set to true only when `vehicle_changed` is exactly
                    // 1. For example, 0 or 2 both pass it on as false.
                    if (bean.getVehicle_changed() == 1) {
                        bean.getOld_vehicle().setOldVehicle(true);
                    } else {
                        bean.getOld_vehicle().setOldVehicle(false);
                    }
                    bundle.putSerializable(BaseMyCarsActivity.CARBEAN, bean.getOld_vehicle());
                    bundle.putString(BaseMyCarsActivity.ORDER_ID, bean.getOrder_id());
                    getView().readyGo(BMyCarsActivity.class, bundle);
                }
            } else if (type == 3) {//拨打司机
                getView().showCallPhone("确定拨打" + bean.getDriver_realname() + "电话?", bean.getDriver_phone());
            } else if (type == 1) {//拨打调度
                getView().showCallPhone("确定拨打" + bean.getDisp_name() + "电话?", bean.getDisp_phone());
            }
        }
    }

    /**
     * Type 1 opens the dispatcher's agent page and type 2 opens the driver's page. An empty id
     * skips navigation, and a non-empty id must be a decimal long because `Long.parseLong` reads
     * it.
     */
    public void lookPersonalDetail(int type) {
        if (type == 1) {
            if (!TextUtils.isEmpty(bean.getDisp_id())) {
                Bundle bundle = new Bundle();
                bundle.putLong("AGENT_DRIVERID", Long.parseLong(bean.getDisp_id()));
                bundle.putInt("GAgentDetailActivity", 1);
                if (getView() != null) {
                    getView().readyGo(GAgentDetailActivity.class, bundle);
                }
            }
        } else if (type == 2) {
            if (!TextUtils.isEmpty(bean.getDriver_id())) {
                Bundle bundle = new Bundle();
                bundle.putLong("CAR_DRIVERID", Long.parseLong(bean.getDriver_id()));
                bundle.putInt("GDriverDetailActivity", 1);
                if (getView() != null) {
                    getView().readyGo(GDriverDetailActivity.class, bundle);
                }
            }
        }
    }

    public void showAffrimDialog() {
        if (getView() != null) {
            // The dialog is shown before the listeners are set, and both listeners are set again
            // on every call. The second button goes to the upload screen and then closes the
            // dialog.
            uploadConfirmDialog.show();
            uploadConfirmDialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            uploadConfirmDialog.dismiss();
                        }
                    },
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            skipUploadActivity();
                            uploadConfirmDialog.dismiss();
                        }
                    }
            );
        }
    }

    @Override
    public void netRequestSuccess(ABNetEvent event) {
        // Only one branch runs per reply, chosen by which stored request the event belongs to. A
        // reply to an older, replaced request matches none of them.
        if (event.whatEqual(orderDetailRequest)) {
            bean = ((BOrderDetailBean) event.getNetResult());
            if (getView() != null && bean != null) {
                // The state flags are pushed first, and then each section is filled from the same
                // bean, in order: addresses, goods, prices, driver, destination, origin and
                // receipts.
                initState(bean.getIndividual(), bean.getStatus(), bean.getLast_status(),
                        bean.getOrder_type(), bean.getUser_type(), bean.getTender_flag(),
                        bean.getTender_status(), bean.getProject_id(), bean.getInsured());
                showAddresses();
                setGoodInfo();
                showPriceInfo();
                setDriverInfo();
                setToInfo();
                setFromInfo();
                setReceipt();
                getView().setSendName(bean.getDisp_name(), bean.getDisp_phone(), bean.getDisp_type());
                // The bill picture section is filled only when the order has a bill picture
                // object.
                if (bean.getBillpic() != null) {
                    getView().showUploadInfo(bean.getBillpic().getUrl(), bean.getBillpic().getTotal());
                }
                getView().setRemarks(bean.getLabels(), bean.getRemark());
                getView().setReceiptPrice("" + bean.getReceipt_fee());
                // Loading and unloading tags need a first sub-good that has both an origin list
                // and a destination list. The tag counts are those two list sizes.
                if (bean.getSub_goods() != null && bean.getSub_goods().size() > 0 && bean.getSub_goods().get(0).getFrom_info() != null && bean.getSub_goods().get(0).getTo_info() != null) {
                    getView().showLoadingAndUnloadingTag(bean.getPub_type(), bean.getSub_goods().get(0).getFrom_info().size(), bean.getSub_goods().get(0).getTo_info().size());
                }
                getView().setCancelReason(bean.getDesc());
            }
        } else if (event.whatEqual(receiptRequest)) {
            //回单图片
            List<String> list = ((CommonList) event.getNetResult()).getList();
            // Stored back into `bean` so that later reads, such as `setReceipt`, see the new
            // receipt list without a reload.
            bean.setReceipt_urls(list);
            if (getView() != null) {
                //回显上传的图片
                ((BaseOrderDetailActivity) getView()).setDefaultReceipt(list);
                //发送上传回单的状态
                ABEvent abEvent = new ABEvent();
                // Posts event code 10003 on the shared event bus, so any subscriber to that code
                // learns that a receipt was uploaded.
                abEvent.what = 10003;
                ABEventBusManager.instance.post(abEvent);
            }
        } else if (event.whatEqual(cancelRequest)) {
            // Shows a toast, closes the reason dialog and the custom popup, then reloads the
            // detail so the new status appears.
            ToastUtils.showCustomMessage("申请取消订单成功");
            if (cancelReasonDialog != null) {
                cancelReasonDialog.dismiss();
            }
            getView().closeSimpleCustomPop();
            initData();
        } else if (event.whatEqual(revokeRequest)) {
            // Same sequence as a cancel success, except that it closes the dialog passed to
            // `revokecancel`.
            ToastUtils.showCustomMessage("取消成功");
            if (revokeDialog != null) {
                revokeDialog.dismiss();
            }
            getView().closeSimpleCustomPop();
            initData();
        }
    }

    @Override
    public boolean netRequestFail(ABNetEvent event) {
        // Any failed request, whichever it was, closes the upload-confirm and cancel-reason
        // dialogs. The revoke dialog is left open, and the method returns false in every case.
        if (uploadConfirmDialog != null) {
            uploadConfirmDialog.dismiss();
        }
        if (cancelReasonDialog != null) {
            cancelReasonDialog.dismiss();
        }
        return false;
    }

    private List<TagItem> parseLabels() {
        List<TagItem> listTags = new ArrayList<>();
        // Each comma-separated part becomes one tag: "a,b" gives two tags. Java's split drops
        // trailing empty parts, so "a,b," also gives two, while an empty label string gives one
        // tag with an empty name.
        String[] split = bean.getLabels().split(",");
        for (int i = 0; i < split.length; i++) {
            TagItem tagItem = new TagItem();
            tagItem.setName(split[i]);
            listTags.add(tagItem);
        }
        return listTags;
    }

    private void showAddresses() {
        // When the province equals the city, the city is shown once. Otherwise the two are joined
        // with no separator: province "P" and city "C" show as "PC". The destination follows the
        // same rule.
        if (bean.getFrom_province().equals(bean.getFrom_city()))
            getView().setStartAddr(bean.getFrom_city());
        else
            getView().setStartAddr(bean.getFrom_province() + bean.getFrom_city());
        if (bean.getTo_province().equals(bean.getTo_city()))
            getView().setEndAddr(bean.getTo_city());
        else
            getView().setEndAddr(bean.getTo_province() + bean.getTo_city());
    }

    public void setDriverInfo() {
        // The truck text is built as type, a space, length, then the length unit and trailing
        // spaces. For example, type "X" and length 9.6 give "X 9.6" followed by the unit.
        getView().setDriverInfo(bean.getDriver_realname(), bean.getDriver_phone(),
                bean.getDriver_truck_type() + " " + bean.getDriver_truck_len() + "米   ",
                bean.getPlate_no());
    }

    public void setToInfo() {
        // Only the first sub-good's destination list is shown. With no sub-goods, the view is left
        // unchanged.
        if (bean.getSub_goods() != null && bean.getSub_goods().size() > 0)
            ((BaseOrderDetailActivity) getView()).setToData(bean.getSub_goods().get(0).getTo_info());
    }

    public void setFromInfo() {
        // Mirrors `setToInfo` for the origin list of the first sub-good.
        if (bean.getSub_goods() != null && bean.getSub_goods().size() > 0)
            ((BaseOrderDetailActivity) getView()).setFromData(bean.getSub_goods().get(0).getFrom_info());
    }

    public void setGoodInfo() {
        getView().setOrderId(bean.getOrder_sn());
        // Weight and volume must be numeric strings, because both are parsed as floats. Each
        // amount is included only when above 0, and each is followed by its unit and a space. For
        // example, weight "5", volume "0" and items 3 give the goods name, then 5 with the weight
        // unit, then 3 with the piece unit; volume is dropped.
        String weight = Float.parseFloat(bean.getWeight()) > 0 ? bean.getWeight() + "吨 " : "";
        String volume = Float.parseFloat(bean.getVolume()) > 0 ? bean.getVolume() + "方 " : "";
        String items = bean.getItems() > 0 ? bean.getItems() + "件 " : "";
        getView().setGoodsInfo(bean.getGoods_name() + " " + weight + volume + items);
        getView().setCarReq(bean.getSub_type(), bean.getVehicle_type(), bean.getVehicle_long(), bean.getBoard_flag());
        getView().setDistance("" + bean.getDistance());
        getView().setProjectName(bean.getProject_name());
    }

    private void showPriceInfo() {
        // With `oilcard_flag` 0, both prepaid cash and the prepaid oil card are subtracted.
        // Otherwise only cash is. Example: pay 1000, cash 300 and oil card 200 give 500 with flag
        // 0, and 700 otherwise.
        if (bean.getOilcard_flag() == 0) {
            remainingAmount = bean.getPay_amount() - bean.getPrepay_cash() - bean.getPrepay_oilcard();
        } else {
            remainingAmount = bean.getPay_amount() - bean.getPrepay_cash();
        }
        // The pay amount fills two of the view's price slots, and two further slots get empty
        // strings.
        getView().setPriceInfo(bean.getTender_flag(), "" + bean.getFirst_amount(),
                "" + bean.getPay_amount(), "" + bean.getPay_amount(),
                "" + bean.getQoute_cash(), "" + bean.getQoute_oilcard(), "", "", buildCostDetails());
    }

    public void setReceipt() {
        ((BaseOrderDetailActivity) getView()).setDefaultReceipt(bean.getReceipt_urls());
    }

    private CostDetailsBean buildCostDetails() {
        // Numeric fields are converted to strings with `+ ""`. Order classify is always 1, and
        // order type comes from the view rather than the bean.
        CostDetailsBean costDetailBean = new CostDetailsBean();
        costDetailBean.setOrderClassify(1);
        costDetailBean.setOrderType(getView().getOrderType());
        costDetailBean.setDispType(bean.getDisp_type());
        costDetailBean.setOrderStatus(bean.getStatus());
        costDetailBean.setPay_amount(bean.getPay_amount() + "");
        costDetailBean.setPrepay_cash(bean.getPrepay_cash() + "");
        costDetailBean.setPrepay_oilcard(bean.getPrepay_oilcard() + "");
        costDetailBean.setPrepay_type(bean.getPrepay_type());
        costDetailBean.setFinal_cash(bean.getFinal_cash() + "");
        costDetailBean.setFinal_oilcard(bean.getFinal_oilcard() + "");
        costDetailBean.setFinal_type(bean.getFinal_type());
        costDetailBean.setOilcard_no(bean.getOilcard_no());
        costDetailBean.setOilcard_info(bean.getOilcard_info());
        costDetailBean.setPayee_type(bean.getPayee_type());
        // Payee type 2 takes the dispatcher's name and phone, and payee type 4 takes the driver's.
        // Any other type leaves payee name and phone unset.
        if (bean.getPayee_type() == 2) {
            costDetailBean.setPayee_name(bean.getDisp_name());
            costDetailBean.setPayee_tel(bean.getDisp_phone());
        } else if (bean.getPayee_type() == 4) {
            costDetailBean.setPayee_name(bean.getDriver_realname());
            costDetailBean.setPayee_tel(bean.getDriver_phone());
        }
        return costDetailBean;
    }

    public int getPub_type() {
        // Returns 0 before the detail has loaded, so callers fall into the non-2 branch.
        return bean == null ? 0 : bean.getPub_type();
    }

    public void skipUploadActivity() {
        Bundle bundle = new Bundle();
        // Pub type 2 sends the whole sub-goods list, which must be Serializable, and uses request
        // code 1235. Any other pub type sends the goods id list and uses 1234. Different codes let
        // the returning result be told apart.
        if (getPub_type() == 2) {
            bundle.putString("order_id", bean.getOrder_id());
            bundle.putString("driver_id", bean.getDriver_id());
            bundle.putSerializable("good", (Serializable) bean.getSub_goods());
            bundle.putInt("state", getView().getOrderState());
            bundle.putString("projectId", bean.getProject_id());
            getView().readyGoForResult(BSpellOrderUploadActivity.class, 1235, bundle);
        } else {
            bundle.putString("order_id", bean.getOrder_id());
            bundle.putString("driver_id", bean.getDriver_id());
            // The goods list must actually be an `ArrayList`, because it is cast to one here.
            bundle.putStringArrayList("good_id", (ArrayList<String>) bean.getGoods());
            bundle.putInt("state", getView().getOrderState());
            bundle.putString("projectId", bean.getProject_id());
            getView().readyGoForResult(BUploadInfoActivity.class, 1234, bundle);
        }
    }

    public void uploadReceipt(String path) {
        // Paths arrive as one comma-separated string, and empty entries are skipped. For example,
        // "a.jpg,,b.jpg" uploads two files.
        String[] split = path.split(",");
        List<File> files = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            if (!TextUtils.isEmpty(split[i])) {
                File file = new File(split[i]);
                files.add(file);
                Log.i("test=", "file:" + file.getName());
            }
        }
        Log.i("test=", "path:" + path);
        Net.uploadFiles(getView(), files, new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                Log.i("test=", "event.getNetResult():" + event.getNetResult());
                // Once the upload succeeds, the cached picker result under this key is removed.
                DataCache.remove("img_grid_picker_result_path");
                List<CommonFileUploadRes> list = ((CommonList) event.getNetResult()).getList();
                if (list != null && list.size() > 0) {
                    StringBuilder building = new StringBuilder();
                    for (int i = 0; i < list.size(); i++) {
                        // The names are joined with commas and no trailing comma. For example,
                        // names x and y give "x,y". The size-1 test is already covered by the
                        // last-index test.
                        if (list.size() == 1 || i == list.size() - 1) {
                            building.append(list.get(i).getFilename());
                        } else {
                            building.append(list.get(i).getFilename() + ",");
                        }
                    }
                    Log.i("ww", building.toString());
                    // Starts the second step for the first goods id only. An empty result list
                    // sends nothing.
                    uploadReceipt(bean.getOrder_id(), bean.getGoods().get(0), building.toString());
                }
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                Log.i("test=", "event:" + event.getNetResult());
                // Upload failure is logged only. No dialog is closed and no state changes.
                return false;
            }
        });
    }

    public void uploadReceipt(String order_id, String goods_id, String names) {
        // Stores the handle so that the receipt branch of `netRequestSuccess` recognises the
        // reply. Unlike the detail load, no progress indicator is shown.
        receiptRequest = Net.get().upreceiptpic(order_id, goods_id, names).execute(this);
    }

    public ProjectDetailBean getProjectBean() {
        // Copies the loaded order into a project detail object with exactly one origin and one
        // destination entry. It uses the first goods id.
        ProjectDetailBean detailBean = new ProjectDetailBean();
        detailBean.setGoods_id(bean.getGoods().get(0));
        detailBean.setOrder_id(bean.getOrder_id());
        detailBean.factory_sn = bean.getOrder_sn();
        detailBean.setPub_type(bean.getPub_type());
        detailBean.setFrom_province(bean.getFrom_province());
        detailBean.setFrom_city(bean.getFrom_city());
        detailBean.setFrom_addr(bean.getFrom_addr());
        detailBean.setFrom_district(bean.getFrom_district());
        detailBean.setTo_province(bean.getTo_province());
        detailBean.setTo_city(bean.getTo_city());
        detailBean.setTo_district(bean.getTo_district());
        detailBean.setTo_addr(bean.getTo_addr());
        detailBean.setOrder_type(bean.getOrder_type());
        detailBean.setSub_type(bean.getSub_type());
        detailBean.setStatus(bean.getStatus());
        detailBean.setProject_id(bean.getProject_id());
        detailBean.setProject_name(bean.getProject_name());
        detailBean.distance = bean.getDistance() + "";
        detailBean.remark = bean.getRemark();
        detailBean.setLabels(bean.getLabels());
        detailBean.goods_name = bean.getGoods_name();
        // Volume and weight are parsed only when non-empty. Otherwise they keep whatever value
        // `ProjectDetailBean` starts them at.
        if (!TextUtils.isEmpty(bean.getVolume()))
            detailBean.volume = Float.parseFloat(bean.getVolume());
        if (!TextUtils.isEmpty(bean.getWeight()))
            detailBean.weight = Float.parseFloat(bean.getWeight());
        detailBean.items = bean.getItems();
        detailBean.vehicle_type = bean.getVehicle_type();
        detailBean.vehicle_long = bean.getVehicle_long();
        detailBean.board_flag = bean.getBoard_flag();
        detailBean.sub_type = bean.getSub_type();
        //from
        ProjectDetailBean.FromInfoBean bb = new ProjectDetailBean.FromInfoBean();
        bb.setProvince(bean.getFrom_province());
        bb.setCity(bean.getFrom_city());
        bb.setDistrict(bean.getFrom_district());
        bb.setAddr(bean.getFrom_addr());
        bb.setLat(bean.getFrom_lat());
        bb.setLng(bean.getFrom_lng());
        detailBean.from_info.add(bb);
        //to
        ProjectDetailBean.ToInfoBean tt = new ProjectDetailBean.ToInfoBean();
        tt.setProvince(bean.getTo_province());
        tt.setCity(bean.getTo_city());
        tt.setDistrict(bean.getTo_district());
        tt.setAddr(bean.getTo_addr());
        tt.setLat(bean.getTo_lat());
        tt.setLng(bean.getTo_lng());
        detailBean.to_info.add(tt);
        return detailBean;
    }

    //去评价
    public void goBEvaluate() {
        // Nothing happens before the detail loads. The bundle carries both dispatcher and driver
        // identity, and `type` tells the evaluate screen which one applies, taken from
        // `disp_type`.
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", bean.getDisp_type());
            bundle.putString("driver_id", bean.getDriver_id());
            bundle.putString("agent_id", bean.getDisp_id());
            bundle.putString("order_id", bean.getOrder_id());
            bundle.putString("agent_name", bean.getDisp_name());
            bundle.putString("driver_name", bean.getDriver_realname());
            bundle.putString("agent_avatar", bean.getDisp_avatar());
            bundle.putString("driver_avatar", bean.getDriver_avatar());
            if (getView() != null) {
                getView().readyGo(BEvaluateActivity.class, bundle);
            }
        }
    }


    //查看司机位置
    public void lookDriverLocation() {
        // All keys are upper-case except "phone". `ISPOSTRACE` is always true from this screen.
        Bundle bundle = new Bundle();
        bundle.putString("phone", bean.getDriver_phone());
        bundle.putString("ORDER_ID", bean.getOrder_id());
        bundle.putString("DRIVER_ID", bean.getDriver_id());
        bundle.putString("PLATE_NO", bean.getPlate_no());
        bundle.putString("DRIVER_AVATAR", bean.getDriver_avatar());
        bundle.putString("DRIVER_REALNAME", bean.getDriver_realname());
        bundle.putBoolean("ISPOSTRACE", true);
        if (getView() != null) {
            getView().readyGo(CShowLocationMapActivity.class, bundle);
        }
    }

    public ProjectDetailBean getGoodDetailBean() {
        // Differs from `getProjectBean`: the remark comes from `desc`, and the origin and
        // destination time windows are included. Volume and weight are always parsed, so both must
        // be numeric strings.
        ProjectDetailBean projectDetailBean = new ProjectDetailBean();
        projectDetailBean.setVehicle_type(bean.getVehicle_type());
        projectDetailBean.setRemark(bean.getDesc());
        projectDetailBean.setDistance(bean.getDistance() + "");
        projectDetailBean.setSub_type(bean.getSub_type());
        projectDetailBean.setVolume(Float.parseFloat(bean.getVolume()));
        projectDetailBean.setWeight(Float.parseFloat(bean.getWeight()));
        projectDetailBean.setGoods_name(bean.getGoods_name());
        // Needs at least one goods id, because the first is read without a size check.
        projectDetailBean.setGoods_id(bean.getGoods().get(0));
        projectDetailBean.setOrder_id(bean.getOrder_id());
        ProjectDetailBean.FromInfoBean from = new ProjectDetailBean.FromInfoBean();
        from.setProvince(bean.getFrom_province());
        from.setCity(bean.getFrom_city());
        from.setAddr(bean.getFrom_addr());
        from.setLng(bean.getFrom_lng());
        from.setLat(bean.getFrom_lat());
        from.setDistrict(bean.getFrom_district());
        from.setTime_beg(bean.getFrom_time_beg());
        from.setTime_end(bean.getFrom_time_end());
        projectDetailBean.from_info.add(from);
        ProjectDetailBean.ToInfoBean toInfoBean = new ProjectDetailBean.ToInfoBean();
        toInfoBean.setProvince(bean.getTo_province());
        toInfoBean.setCity(bean.getTo_city());
        toInfoBean.setAddr(bean.getTo_addr());
        toInfoBean.setLng(bean.getTo_lng());
        toInfoBean.setLat(bean.getTo_lat());
        toInfoBean.setDistrict(bean.getTo_district());
        toInfoBean.setTime_beg(bean.getTo_time_beg());
        toInfoBean.setTime_end(bean.getTo_time_end());
        projectDetailBean.to_info.add(toInfoBean);
        return projectDetailBean;
    }

    public void showCancelOrderReasonDialog() {
        // The dialog is built once, and the edit field is looked up each time it is shown.
        // Submitting does not close it; that happens in the cancel success branch or in
        // `netRequestFail`.
        if (cancelReasonDialog == null)
            cancelReasonDialog = DialogUtils.showCustomNoTitleDoubleDialog(getView(), R.layout.dialog_cancelorder, "取消", "提交");
        EditText cancelEdit = (EditText) cancelReasonDialog.getChildView().findViewById(R.id.cancelEdit);
        cancelReasonDialog.show();
        cancelReasonDialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        cancelReasonDialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // The reason is read when the button is clicked and sent as typed, even if
                        // it is empty.
                        cancelOrder(cancelEdit.getText().toString());
                    }
                }
        );
    }

    //取消订单
    public void cancelOrder(String reason) {
        // Shows progress while applying. Success closes the reason dialog and reloads the detail.
        cancelRequest = Net.get().applycancel(bean.getOrder_id(), reason).showProgress(getView()).execute(this);
    }

    //撤销取消申请
    public void revokecancel(NormalDialog normalDialog, long id) {
        // Keeps the caller's dialog so the revoke success branch can dismiss it. The id is sent as
        // given, not taken from `bean`.
        this.revokeDialog = normalDialog;
        revokeRequest = Net.get().revokecancel(id).execute(this);
    }
}
