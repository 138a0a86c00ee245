/*
 * Backs the screen that creates, publishes and edits a shipping request. It holds shared flags and
 * picker data, and turns the activity's ProjectDetailBean into server calls. Binding builds the
 * order-type drawer, starts background loading of time-wheel and area data, then asks the view to
 * initialize. Creating runs create, then publishtender on success. Editing runs addAddr (skipped
 * when pub_type is 2), then editDo, which ends on the insurance, coalition or split screen or in
 * editSuccess. Every call reads and writes the bean and address adapters owned by the view, and
 * requests carry the first loading stop and the last unloading stop as the route ends.
 */
package com.jalvidor.user.viewmodel;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.Log;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.thread.ThreadPoolClient;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.velmelin.map.mapview.Strategy;
import com.velmelin.map.mapview.poi.ABSuggestionInfo;
import com.ayundi.qrzxing.activity.ScanQRActivity;
import com.jalvidor.common.authority.AuthorityUtil;
import com.jalvidor.common.bean.AreaDatasBean;
import com.jalvidor.common.bean.CityBean;
import com.jalvidor.common.bean.CommonBean;
import com.jalvidor.common.bean.FromToInfoBean;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.permissions.HiPermission;
import com.jalvidor.common.permissions.PermissionCallback;
import com.jalvidor.common.permissions.PermissionItem;
import com.jalvidor.common.utils.ToastUtils;
import com.jalvidor.user.R;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.utils.GoInsureNextUtil;
import com.jalvidor.user.utils.JudgeUtil;
import com.jalvidor.user.utils.ShareMethodUtils;
import com.jalvidor.user.view.activity.CGoodsDetailActivity;
import com.jalvidor.user.view.activity.CQuotedPriceActivity;
import com.jalvidor.user.view.activity.CSendProjectActivity;
import com.jalvidor.user.view.activity.CSplitOrderActivity;
import com.jalvidor.user.view.activity.ChoiceCarriageActivity;
import com.jalvidor.user.view.activity.CoalitionOrderActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most state is public fields that the bound activity can read and set between calls. The success
 * flags record the outcome of the last create or publish request.
 */
public class CSendProjectVM extends AbstractViewModel<CSendProjectActivity> {

    /**
     * Both maps start empty. getFromTimeData and getToTimeData treat an empty map as not loaded
     * yet and fill it from ShareMethodUtils on first use.
     */
    private Map<String, List<String>> fromTimeData = new HashMap<>();
    private Map<String, List<String>> toTimeData = new HashMap<>();

    private List<CityBean> cityList;
    /**
     * loadAreaData replaces all three lists on a background thread. Until that task ends, readers
     * see the empty lists created here.
     */
    public List<CityBean> options1Items = new ArrayList<>();
    public List<ArrayList<String>> options2Items = new ArrayList<>();
    public List<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * A new adapter is built over tipKeys on every getInputtips call.
     */
    private ArrayAdapter<String> tipAdapter;

    /**
     * Cleared and refilled in step with the view's tipList.
     */
    private List<String> tipKeys = new ArrayList<>();
    /**
     * Holds the id returned by the last successful create. It stays unchanged when create fails.
     */
    public String goodsId;
    /**
     * Set true or false only when the matching request answers, so the flag keeps its old value
     * while a request is in flight.
     */
    public boolean creatSuccess;
    public boolean publishSuccess;
    /**
     * Read by editDo after a successful edit. Coalition wins when both flags are set, and the used
     * flag is reset to false so the next edit does not reopen that screen.
     */
    public boolean doCoalition;
    public boolean doSplit;
    /**
     * When true, getGoodsDetail clears the order id, goods id, factory_sn, pub_type and
     * notify_time of the loaded bean, so it keeps none of the source goods' identity.
     */
    public boolean isReload;
    public String scOperate;
    /**
     * Filled from the orderType string array by initPubTypes.
     */
    public String[] pubTypeArr;

    public static String TIME_y = "a";
    public static String TIME_h1 = "b";
    public static String TIME_h2 = "c";

    @Override
    public void onBindView(@NonNull CSendProjectActivity view) {
        super.onBindView(view);

        initPubTypes();

        loadTimeData();
        getView().initData();
    }

    /**
     * Loads details for the bean's goods_id and replaces the view's bean with the result. It
     * applies the individual and reload adjustments, then lets the view redraw through loadData.
     * On failure the bean is untouched and loadData is not called.
     */
    public void getGoodsDetail() {
        Net.get().origininfo(getView().projectDetailBean.goods_id).showProgress(getView()).execute(
                new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        getView().projectDetailBean = (ProjectDetailBean) event.getNetResult();
                        // For an individual sender, the copied bean keeps the route and goods.
                        // Project, dispatcher, trace, sub type, board flag, the first loading
                        // times and the last unloading end time are cleared. This needs at least
                        // one loading and one unloading stop, or get(0) and get(size - 1) throw.
                        if (getView().individual == 1) {
                            getView().projectDetailBean.individual = getView().individual;
                            getView().projectDetailBean.factory_sn = "";
                            getView().projectDetailBean.notify_time = 0L;
                            getView().projectDetailBean.dispatcher_id = "";
                            getView().projectDetailBean.trace_id = "";
                            getView().projectDetailBean.sub_type = 0;
                            getView().projectDetailBean.board_flag = 0;
                            getView().projectDetailBean.project_id = "";
                            getView().projectDetailBean.project_name = "";
                            getView().projectDetailBean.from_info.get(0).setTime_beg(0);
                            getView().projectDetailBean.from_info.get(0).setTime_end(0);
                            getView().projectDetailBean.to_info.get(getView().projectDetailBean.to_info.size() - 1).setTime_end(0);
                            getView().projectDetailBean.to_info.get(getView().projectDetailBean.to_info.size() - 1).getUserid();
                            getView().projectDetailBean.to_info.get(getView().projectDetailBean.to_info.size() - 1).getCompany();
                            getView().projectDetailBean.to_info.get(getView().projectDetailBean.to_info.size() - 1).getPerson();
                            getView().projectDetailBean.to_info.get(getView().projectDetailBean.to_info.size() - 1).getPhone();
                        }
                        // Runs after the individual block, so both sets of clears can apply to the
                        // same bean.
                        if (isReload) {
                            getView().projectDetailBean.order_id = "";
                            getView().projectDetailBean.goods_id = "";
                            getView().projectDetailBean.factory_sn = "";
                            getView().projectDetailBean.pub_type = 0;
                            getView().projectDetailBean.notify_time = 0;
                        }

                        // Called last so the view draws the values already cleared above.
                        getView().loadData();
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }
                }
        );
    }

    /**
     * Sends a new request and chains publishtender with the returned id. from_info and to_info
     * must both be non-empty; commonJude returning true leaves them that way. The flat fields
     * carry only the first loading stop and the last unloading stop, and from_infos/to_infos carry
     * the full lists. The loading contact person and phone go as empty strings. Numbers become
     * strings by concatenation, for example a weight of 2.5 is sent as "2.5".
     */
    public void create(final ProjectDetailBean bean) {
        // Runs before the request so an individual sender always sends sub_type 1, whatever the
        // form held.
        if (bean.individual == 1) {
            bean.sub_type = 1;
        }
        Net.get().create(bean.project_id,
                bean.project_name,
                bean.factory_sn,
                bean.goods_name,
                bean.order_type,
                bean.from_info.get(0).province,
                bean.from_info.get(0).city,
                bean.from_info.get(0).getDistrict(),
                bean.from_info.get(0).getAddr(),
                bean.from_info.get(0).getUserid(),
                bean.from_info.get(0).getCompany(),
                "",
                "",
                bean.from_info.get(0).getLng(),
                bean.from_info.get(0).getLat(),
                bean.from_info.get(0).getTime_beg(),
                bean.from_info.get(0).getTime_end(),
                bean.to_info.get(bean.to_info.size() - 1).province,
                bean.to_info.get(bean.to_info.size() - 1).city,
                bean.to_info.get(bean.to_info.size() - 1).getDistrict(),
                bean.to_info.get(bean.to_info.size() - 1).getAddr(),
                bean.to_info.get(bean.to_info.size() - 1).getUserid(),
                bean.to_info.get(bean.to_info.size() - 1).getCompany(),
                bean.to_info.get(bean.to_info.size() - 1).getPerson(),
                bean.to_info.get(bean.to_info.size() - 1).getPhone(),
                bean.to_info.get(bean.to_info.size() - 1).getLng(),
                bean.to_info.get(bean.to_info.size() - 1).getLat(),
                bean.to_info.get(bean.to_info.size() - 1).getTime_beg(),
                bean.to_info.get(bean.to_info.size() - 1).getTime_end(),
                bean.distance,
                "" + bean.weight,
                "" + bean.volume,
                bean.items,
                bean.goods_value,
                Strategy.getMapType(),
                bean.image_url,
                bean.getLabels(),
                bean.remark,
                bean.isoften,
                bean.notify_time,
                bean.dispatcher_id,
                bean.trace_id,
                bean.vehicle_long,
                bean.vehicle_type,
                bean.sub_type,
                bean.board_flag,
                "" + bean.expect_price,
                bean.from_infos,
                bean.to_infos
        ).showProgress(getView()).execute(new OnABNetEventListener() {
            @Override
            public void netRequestSuccess(ABNetEvent event) {
                // The id is stored before publishing so goodsId stays readable even if the publish
                // step fails.
                CommonBean commonBean = (CommonBean) event.getNetResult();
                goodsId = commonBean.goods_id;
                creatSuccess = true;
                publishtender(commonBean.goods_id);
            }

            @Override
            public boolean netRequestFail(ABNetEvent event) {
                // On failure nothing is published, and publishSuccess keeps its previous value.
                ToastUtils.showCustomMessage("发布询价失败！");
                creatSuccess = false;
                return false;
            }
        });
    }

    /**
     * With a null or empty id no request is made and both flags stay as they were. On success the
     * confirm dialog receives the same id.
     */
    public void publishtender(final String goodsId) {
        if (!TextUtils.isEmpty(goodsId)) {
            Net.get().publishtender(goodsId, 0).showProgress(getView()).execute(new OnABNetEventListener() {
                        @Override
                        public void netRequestSuccess(ABNetEvent event) {
                            publishSuccess = true;
                            getView().showSrueDialog("发布成功", "继续发布", "查看", goodsId);
                        }

                        @Override
                        public boolean netRequestFail(ABNetEvent event) {
                            ToastUtils.showCustomMessage("竞价失败！");
                            publishSuccess = false;
                            return false;
                        }
                    }
            );
        }
    }

    /**
     * The checks run in order and stop at the first failure. The third branch only warns: any
     * message from the loading-time check is shown as a toast, yet the result is still true.
     * judgeFromToAddr rewrites the bean and adapters, so those side effects happen only after
     * judgeParameter passes.
     */
    public boolean commonJude() {
        boolean isTrue;
        if (!JudgeUtil.judgeParameter(getView().projectDetailBean, getView())) {
            isTrue = false;
        } else if (!judgeFromToAddr()) {
            isTrue = false;
        } else {
            // Reads the first row after judgeFromToAddr has replaced the adapter data with the
            // filtered loading list.
            String stringMsg = JudgeUtil.judgeFromTime(getView().fromAddrAdapter.getDatas().get(0).getTime_beg());
            if (!TextUtils.isEmpty(stringMsg))
                ToastUtils.showCustomMessage(stringMsg);
            isTrue = true;
        }
        return isTrue;
    }

    /**
     * Collects the completed rows of each address list and writes them back to both the bean and
     * the adapter, then rebuilds the serialized from_infos/to_infos. The unloading list is built
     * only when the loading list is non-empty. When the unloading check fails, the loading side
     * has already been written.
     */
    public boolean judgeFromToAddr() {
        boolean isTrue = true;
        List<ProjectDetailBean.FromInfoBean> fromInfo = JudgeUtil.getFromInfoBean(new ArrayList<ProjectDetailBean.FromInfoBean>(), getView().fromAddrAdapter, true);
        if (fromInfo.size() <= 0) {
            ToastUtils.showCustomMessage("请完善装货信息");
            isTrue = false;
        } else {
            getView().projectDetailBean.from_info = fromInfo;
            getView().fromAddrAdapter.setDatas(fromInfo);
            getView().projectDetailBean.from_infos = ShareMethodUtils.setFromInfoValue(getView().projectDetailBean, fromInfo);

            List<ProjectDetailBean.ToInfoBean> toInfo = JudgeUtil.getToInfoBean(new ArrayList<ProjectDetailBean.ToInfoBean>(), getView().toAddrAdapter);
            if (toInfo.size() <= 0) {
                ToastUtils.showCustomMessage("请完善卸货信息");
                isTrue = false;
            } else {
                getView().projectDetailBean.to_info = toInfo;
                getView().toAddrAdapter.setDatas(toInfo);
                getView().projectDetailBean.to_infos = ShareMethodUtils.setToInfoValue(getView().projectDetailBean, toInfo);
            }
        }
        return isTrue;
    }

    /**
     * With pub_type 2 the address upload is skipped and editDo runs at once. Otherwise editDo
     * waits for addAddr to succeed, and a failed upload ends the flow without an edit.
     */
    public void editGoods(final ProjectDetailBean bean, final int viewId) {
        if (bean.pub_type == 2) {
            editDo(bean, viewId);
        } else {
            Net.get().addAddr(bean.goods_id, bean.from_infos, bean.to_infos).showProgress(getView()).
                    execute(new OnABNetEventListener() {
                        @Override
                        public void netRequestSuccess(ABNetEvent event) {
                            editDo(bean, viewId);
                        }

                        @Override
                        public boolean netRequestFail(ABNetEvent event) {
                            return false;
                        }
                    });

        }
    }

    /**
     * With pub_type 2 no edit request is sent: the insurance button leads to goInsure and anything
     * else to editSuccess. Otherwise the edit is sent first. Its arguments are positional and must
     * match Net.edit. Compared with create it adds goods_id first and the loading person and
     * phone, drops expect_price and the full lists, and puts sub_type and board_flag before the
     * vehicle fields.
     */
    public void editDo(final ProjectDetailBean bean, final int viewId) {
        if (bean.pub_type == 2) {
            if (viewId == R.id.tv_insurance) {
                goInsure(bean);
            } else {
                editSuccess(bean);
            }
        } else {
            Net.get().edit(bean.goods_id,
                    bean.project_id,
                    bean.project_name,
                    bean.factory_sn,
                    bean.goods_name,
                    bean.order_type,
                    bean.from_info.get(0).province,
                    bean.from_info.get(0).city,
                    bean.from_info.get(0).getDistrict(),
                    bean.from_info.get(0).getAddr(),
                    bean.from_info.get(0).getUserid(),
                    bean.from_info.get(0).getCompany(),
                    bean.from_info.get(0).getPerson(),
                    bean.from_info.get(0).getPhone(),
                    bean.from_info.get(0).getLng(),
                    bean.from_info.get(0).getLat(),
                    bean.from_info.get(0).getTime_beg(),
                    bean.from_info.get(0).getTime_end(),
                    bean.to_info.get(bean.to_info.size() - 1).province,
                    bean.to_info.get(bean.to_info.size() - 1).city,
                    bean.to_info.get(bean.to_info.size() - 1).getDistrict(),
                    bean.to_info.get(bean.to_info.size() - 1).getAddr(),
                    bean.to_info.get(bean.to_info.size() - 1).getUserid(),
                    bean.to_info.get(bean.to_info.size() - 1).getCompany(),
                    bean.to_info.get(bean.to_info.size() - 1).getPerson(),
                    bean.to_info.get(bean.to_info.size() - 1).getPhone(),
                    bean.to_info.get(bean.to_info.size() - 1).getLng(),
                    bean.to_info.get(bean.to_info.size() - 1).getLat(),
                    bean.to_info.get(bean.to_info.size() - 1).getTime_beg(),
                    bean.to_info.get(bean.to_info.size() - 1).getTime_end(),
                    bean.distance,
                    "" + bean.weight,
                    "" + bean.volume,
                    bean.items,
                    bean.goods_value,
                    Strategy.getMapType(),
                    bean.image_url,
                    bean.getLabels(),
                    bean.remark,
                    bean.isoften,
                    bean.notify_time,
                    bean.dispatcher_id,
                    bean.trace_id,
                    bean.sub_type,
                    bean.board_flag,
                    bean.vehicle_long,
                    bean.vehicle_type
            ).showProgress(getView()).execute(new OnABNetEventListener() {
                @Override
                public void netRequestSuccess(ABNetEvent event) {
                    // The insurance button takes priority over the coalition and split flags. Only
                    // when neither flag is set does the flow reach editSuccess.
                    if (viewId == R.id.tv_insurance) {
                        goInsure(bean);
                    } else if (doCoalition || doSplit) {
                        if (doCoalition) {
                            doCoalition = false;
                            // Only the coalition path calls checkDrawer before opening its screen.
                            getView().checkDrawer();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("ProjectDetailBean", bean);
                            getView().readyGoForResult(CoalitionOrderActivity.class, getView().pindanRequestCode, bundle);
                        } else {
                            doSplit = false;
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("ProjectDetailBean", bean);
                            getView().readyGoForResult(CSplitOrderActivity.class, getView().chaidanRequestCode, bundle);
                        }
                        // Posted after either the coalition or the split screen is requested.
                        ABEvent event1 = new ABEvent();
                        event1.what = 10002;
                        ABEventBusManager.instance.post(event1);
                    } else {
                        editSuccess(bean);
                    }
                }

                @Override
                public boolean netRequestFail(ABNetEvent event) {
                    return false;
                }
            });
        }
    }

    /**
     * Passes the bean's insurance fields to GoInsureNextUtil, then posts event 10002, the same
     * code used after other edits.
     */
    private void goInsure(ProjectDetailBean bean) {
        GoInsureNextUtil.goNext(getView(), bean.insured, bean.insure_id, bean.insure_status, bean.factory_sn);
        ABEvent event = new ABEvent();
        event.what = 10002;
        ABEventBusManager.instance.post(event);
    }

    /**
     * In re-edit mode the screen closes. Otherwise an ORDER authority check with flag 8 on the
     * bean's project decides between two outcomes. When it passes, the bean is cached under
     * "ProjectDetailBean" and the carriage choice screen opens with GOODSID. When it fails, the
     * screen closes. The bundle is built first but used only on the carriage path.
     */
    public void editSuccess(final ProjectDetailBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("GOODSID", bean.goods_id);
        if (getView().isReEditProject) {
            ActivityManager.getAppManager().finishActivity();
        } else {
            if (AuthorityUtil.check(getView().getResources().getInteger(R.integer.ORDER), 8L, bean.project_id)) {
                DataCache.saveDirect("ProjectDetailBean", bean);
                getView().readyGo(ChoiceCarriageActivity.class, bundle);
            } else {
                ActivityManager.getAppManager().finishActivity();
            }
        }
        // Event 10001 is posted only while a goods-detail activity is in the stack. The check runs
        // before that activity is finished below, so moving the finish call above it would change
        // what the check sees.
        if (ActivityManager.getAppManager().isHaveActivity(CGoodsDetailActivity.class)) {
            ABEvent event = new ABEvent();
            event.what = 10001;
            ABEventBusManager.instance.post(event);
        }
        // Events 10002 and 10005 are posted on every path, including re-edit and a failed
        // authority check.
        ABEvent event = new ABEvent();
        event.what = 10002;
        ABEventBusManager.instance.post(event);
        ABEvent event1 = new ABEvent();
        event1.what = 10005;
        ABEventBusManager.instance.post(event1);
        ActivityManager.getAppManager().finishActivity(CQuotedPriceActivity.class);
        ActivityManager.getAppManager().finishActivity(CGoodsDetailActivity.class);
    }

    /**
     * Uploads both full address lists after one row changes. On success only the side named by
     * isFrom is replaced with the list the server returns; its area text is reset and its
     * serialized form rebuilt. position is the changed row's index.
     */
    public void addAddr(ProjectDetailBean bean, final boolean isFrom, int position) {
        Net.get().addAddr(bean.goods_id, bean.from_infos, bean.to_infos).showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        if (isFrom) {
                            getView().fromArea = "";
                            FromToInfoBean fromToInfoBean = (FromToInfoBean) event.getNetResult();
                            getView().fromAddrAdapter.setDatas(fromToInfoBean.getFrom_info());
                            getView().projectDetailBean.from_info = getView().fromAddrAdapter.getDatas();
                            getView().projectDetailBean.from_infos = ShareMethodUtils.setFromInfoValue(getView().projectDetailBean, getView().fromAddrAdapter.getDatas());
                            // Distance is recomputed only when the changed row is a route end,
                            // since create and edit send only those stops. For example, with three
                            // unloading rows, position 2 triggers setDistance and position 1 does
                            // not.
                            if (position == 0) {
                                getView().setDistance();
                            }
                        } else {
                            getView().toArea = "";
                            FromToInfoBean fromToInfoBean = (FromToInfoBean) event.getNetResult();
                            getView().toAddrAdapter.setDatas(fromToInfoBean.getTo_info());
                            getView().projectDetailBean.to_info = getView().toAddrAdapter.getDatas();
                            getView().projectDetailBean.to_infos = ShareMethodUtils.setToInfoValue(getView().projectDetailBean, getView().toAddrAdapter.getDatas());
                            // Compared with the size of the list just returned by the server, not
                            // the list before the upload.
                            if (position == getView().toAddrAdapter.getDatas().size() - 1) {
                                getView().setDistance();
                            }
                        }
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        // On failure the row's is_del goes back to 0, so a row marked for deletion
                        // shows again as kept.
                        if (isFrom) {
                            getView().fromAddrAdapter.getItem(position).is_del = 0;
                        } else {
                            getView().toAddrAdapter.getItem(position).is_del = 0;
                        }
                        return false;
                    }
                });
    }

    /**
     * Loads the time wheel data and the area data on a background thread.
     */
    private void loadTimeData() {
        // The fields are assigned on a pool thread. Code on the main thread may still see the
        // empty initial maps and lists until this task ends.
        ThreadPoolClient.getInstance().excute(new Runnable() {
            @Override
            public void run() {
                // The getters load only when their map is empty, so this fills each field once.
                // Later calls return the stored map.
                fromTimeData = getFromTimeData();
                toTimeData = getToTimeData();
                loadAreaData();
            }
        });

    }

    /**
     * Replaces the three lists with new references rather than appending, so an adapter built on
     * the old lists does not see the new data.
     */
    private void loadAreaData() {
        AreaDatasBean areaDatasBean = ShareMethodUtils.getAreaData();
        options1Items = areaDatasBean.getOptions1Items();
        options2Items = areaDatasBean.getOptions2Items();
        options3Items = areaDatasBean.getOptions3Items();
    }

    /**
     * Needs a bound view, because both the resources and the drawer come from it.
     */
    private void initPubTypes() {
        pubTypeArr = getView().getResources().getStringArray(R.array.orderType);
        getView().loadDrawData(pubTypeArr);
    }

    /**
     * Empty counts as unloaded. If ShareMethodUtils returns an empty map, each call asks it again.
     */
    public Map<String, List<String>> getFromTimeData() {
        if (fromTimeData.size() <= 0) {
            fromTimeData = ShareMethodUtils.getWheelViewsData();
        }
        return fromTimeData;
    }

    public Map<String, List<String>> getToTimeData() {
        if (toTimeData.size() <= 0) {
            toTimeData = ShareMethodUtils.getWheelViewsData();
        }
        return toTimeData;
    }

    /**
     * list must be non-empty, because the logging lines read list.get(0) before the loop. Each
     * call rebuilds tipList, tipKeys and a fresh adapter, then hands the adapter to the view.
     */
    public void getInputtips(List<ABSuggestionInfo> list) {
        Log.d("tester", "getCity" + list.get(0).getCity());
        Log.d("tester", "getDistrict" + list.get(0).getDistrict());
        Log.d("tester", "getKey" + list.get(0).getKey());
        Log.d("tester", "getUid" + list.get(0).getUid());
        tipKeys.clear();
        getView().tipList.clear();
        for (ABSuggestionInfo info : list) {
            // Null entries and entries without a point are dropped. tipList and tipKeys grow
            // together, so adapter row i matches tipList.get(i).
            if (info != null && info.getPt() != null && !"0.0".equals(info.getPt().latitude)) {
                getView().tipList.add(info);
                tipKeys.add(info.getKey());
            }
        }
        tipAdapter = new ArrayAdapter<>(getView(), R.layout.item_add_address, R.id.addressTv, tipKeys);
        getView().getInputtips(tipAdapter);
    }

    /**
     * Asks for camera access and external storage writes, each paired with the label the
     * permission prompt shows.
     */
    private List<PermissionItem> getPermissions() {

        List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
        permissionItems.add(new PermissionItem("android.permission.CAMERA", " CAMERA权限"));
        permissionItems.add(new PermissionItem("android.permission.WRITE_EXTERNAL_STORAGE", " 写SD卡权限"));

        return permissionItems;
    }

    /**
     * Only onFinish moves on, opening the QR scanner for a result under the view's scanCode. The
     * close, deny and grant callbacks only log.
     */
    public void requestPermission() {
        HiPermission hiPermission = HiPermission.create(getView());
        hiPermission.setPermissions(getPermissions());

        hiPermission.checkMutiPermission(new PermissionCallback() {
            @Override
            public void onClose() {
                Log.d("tester", "onClose");
            }

            @Override
            public void onFinish() {
                Log.d("tester", "onFinish");
                getView().readyGoForResult(ScanQRActivity.class, getView().scanCode);
            }

            @Override
            public void onDeny(String permission, int position) {
                Log.d("tester", "onDeny");
            }

            @Override
            public void onGuarantee(String permission, int position) {
                Log.d("tester", "onGuarantee");
            }
        });
    }

    /**
     * Saves in two steps. It uploads the address lists, rebuilds both lists from the response,
     * then sends the edit from inside the upload's success handler. If the upload fails, the edit
     * is never sent.
     */
    public void editSave(final ProjectDetailBean bean) {
        Net.get().addAddr(bean.goods_id, bean.from_infos, bean.to_infos).showProgress(getView()).
                execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        FromToInfoBean fromToInfoBean = (FromToInfoBean) event.getNetResult();
                        // Both the loading list and the unloading list are taken from the server
                        // response.
                        bean.from_info = ShareMethodUtils.getSortFromAndDistance(fromToInfoBean.getFrom_info());
                        // Called after each list is sorted, so the view recomputes distance once
                        // per side.
                        getView().setDistance();
                        bean.to_info = ShareMethodUtils.getSortToAndDistance(fromToInfoBean.getTo_info());
                        getView().setDistance();
                        getView().fromAddrAdapter.setDatas(getView().projectDetailBean.from_info);
                        getView().toAddrAdapter.setDatas(getView().projectDetailBean.to_info);
                        getView().projectDetailBean.from_infos = ShareMethodUtils.setFromInfoValue(getView().projectDetailBean, getView().projectDetailBean.from_info);
                        getView().projectDetailBean.to_infos = ShareMethodUtils.setToInfoValue(getView().projectDetailBean, getView().projectDetailBean.to_info);
                        // The area texts join province, city and district with no separator, for
                        // example "A" + "B" + "C" gives "ABC". The loading text uses the first
                        // stop and the unloading text the last stop.
                        getView().fromArea = getView().projectDetailBean.from_info.get(0).province + getView().projectDetailBean.from_info.get(0).city + getView().projectDetailBean.from_info.get(0).getDistrict();
                        getView().toArea = getView().projectDetailBean.to_info.get(getView().projectDetailBean.to_info.size() - 1).province + getView().projectDetailBean.to_info.get(getView().projectDetailBean.to_info.size() - 1).city + getView().projectDetailBean.to_info.get(getView().projectDetailBean.to_info.size() - 1).getDistrict();
                        // Same positional layout as the edit in editDo, built from the lists just
                        // returned by the server.
                        Net.get().edit(bean.goods_id,
                                bean.project_id,
                                bean.project_name,
                                bean.factory_sn,
                                bean.goods_name,
                                bean.order_type,
                                bean.from_info.get(0).province,
                                bean.from_info.get(0).city,
                                bean.from_info.get(0).getDistrict(),
                                bean.from_info.get(0).getAddr(),
                                bean.from_info.get(0).getUserid(),
                                bean.from_info.get(0).getCompany(),
                                bean.from_info.get(0).getPerson(),
                                bean.from_info.get(0).getPhone(),
                                bean.from_info.get(0).getLng(),
                                bean.from_info.get(0).getLat(),
                                bean.from_info.get(0).getTime_beg(),
                                bean.from_info.get(0).getTime_end(),
                                bean.to_info.get(bean.to_info.size() - 1).province,
                                bean.to_info.get(bean.to_info.size() - 1).city,
                                bean.to_info.get(bean.to_info.size() - 1).getDistrict(),
                                bean.to_info.get(bean.to_info.size() - 1).getAddr(),
                                bean.to_info.get(bean.to_info.size() - 1).getUserid(),
                                bean.to_info.get(bean.to_info.size() - 1).getCompany(),
                                bean.to_info.get(bean.to_info.size() - 1).getPerson(),
                                bean.to_info.get(bean.to_info.size() - 1).getPhone(),
                                bean.to_info.get(bean.to_info.size() - 1).getLng(),
                                bean.to_info.get(bean.to_info.size() - 1).getLat(),
                                bean.to_info.get(bean.to_info.size() - 1).getTime_beg(),
                                bean.to_info.get(bean.to_info.size() - 1).getTime_end(),
                                bean.distance,
                                "" + bean.weight,
                                "" + bean.volume,
                                bean.items,
                                bean.goods_value,
                                Strategy.getMapType(),
                                bean.image_url,
                                bean.getLabels(),
                                bean.remark,
                                bean.isoften,
                                bean.notify_time,
                                bean.dispatcher_id,
                                bean.trace_id,
                                bean.sub_type,
                                bean.board_flag,
                                bean.vehicle_long,
                                bean.vehicle_type
                        ).showProgress(getView()).execute(new OnABNetEventListener() {
                            @Override
                            public void netRequestSuccess(ABNetEvent event) {
                                // On success the user sees a toast and event 10002 is posted. No
                                // screen is opened or closed.
                                ToastUtils.showCustomMessage("修改成功！");
                                ABEvent event1 = new ABEvent();
                                event1.what = 10002;
                                ABEventBusManager.instance.post(event1);
                            }

                            @Override
                            public boolean netRequestFail(ABNetEvent event) {
                                ToastUtils.showCustomMessage("修改失败，请重试！");
                                return true;
                            }
                        });
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        // Shown when the address upload fails. The edit request is not sent in
                        // that case.
                        ToastUtils.showCustomMessage("装卸货信息修改失败，请重试！");
                        return false;
                    }
                });
    }

}
