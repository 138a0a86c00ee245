/*
 * Drives the order-merging screen: it loads the project detail, lists the goods that can be merged
 * with it, and then edits and merges the chosen goods. On bind, loadData runs twice in a row. The
 * first pass fetches the detail with origininfo and stores it on the view as projectDetailBean,
 * and the second pass, now that the bean is set, requests the mergeable list for the page held in
 * pageSign. Any sub-goods beyond the first are shown as preselected rows at the head of that list.
 * editGoods chains address saving, the full edit, an authority check and finally merge, which
 * posts an app event and closes this screen and CSendProjectActivity.
 */
package com.jalvidor.user.viewmodel;

import android.support.annotation.NonNull;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.http.ABNetEvent;
import com.velmelin.http.net.OnABNetEventListener;
import com.velmelin.map.mapview.Strategy;
import com.jalvidor.common.authority.AuthorityUtil;
import com.jalvidor.common.bean.CommonList;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.net.loadandrefresh.ABRefreshAndLoadNetCallBack;
import com.jalvidor.common.net.loadandrefresh.PageSign;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.SourceBean;
import com.jalvidor.user.net.Net;
import com.jalvidor.user.utils.JudgeUtil;
import com.jalvidor.user.view.activity.CSendProjectActivity;
import com.jalvidor.user.view.activity.CoalitionOrderActivity;

import java.util.ArrayList;
import java.util.List;

public class CoalitionOrderVM extends AbstractViewModel<CoalitionOrderActivity> {

    /**
     * goods_id is the id requested on bind. new_goods_id and rm_goods_id are only read, in
     * merge(), so whatever the view assigns to them is what the merge request sends.
     */
    public String goods_id;
    public String new_goods_id;
    public String rm_goods_id;
    /**
     * Shared with ABRefreshAndLoadNetCallBack. Its page is sent with each mergeable request, and
     * setAction changes its action before a refresh or load-more.
     */
    private PageSign pageSign = new PageSign();
    /**
     * The list handed to refreshData. Each successful refresh replaces it with the server's list,
     * and fillSourceBeans then inserts the sub-goods rows into that list.
     */
    private List<SourceBean> beanList = new ArrayList<>();
    /**
     * Holds an empty list until the detail arrives, then refers to projectDetailBean.sub_goods.
     */
    public List<ProjectDetailBean.SubGoods> sub_goods = new ArrayList<>();

    @Override
    public void onBindView(@NonNull CoalitionOrderActivity view) {
        super.onBindView(view);
        // On the first bind the view has no projectDetailBean yet, so this call takes the
        // origininfo branch.
        loadData(goods_id);
    }

    /**
     * Sets the action on the shared pageSign, which the refresh/load callback and the page number
     * sent with the next loadData depend on.
     */
    public void setAction(int action) {
        pageSign.setAction(action);
    }



    /**
     * Clears the view's sourceBeanList, then copies every sub-goods entry from index 1 onward into
     * a SourceBean marked selected. Each bean is added to that list and also inserted at the front
     * of beanList.
     */
    private void fillSourceBeans(List<ProjectDetailBean.SubGoods> project_details) {
        getView().sourceBeanList.clear();

        // Starts at 1, so the first sub-goods entry is never shown; callers only invoke this when
        // there are at least two entries.
        for (int i = 1; i < project_details.size(); i++) {
            SourceBean bean = new SourceBean();
            bean.setGoods_id(project_details.get(i).getGoods_id());
            bean.setProject_id(project_details.get(i).getProject_id());
            bean.setProject_name(project_details.get(i).getProject_name());
            bean.setGoods_name(project_details.get(i).getGoods_name());
            bean.setFrom_province(project_details.get(i).getFrom_province());
            bean.setFrom_city(project_details.get(i).getFrom_city());
            bean.setTo_province(project_details.get(i).getTo_province());
            bean.setTo_city(project_details.get(i).getTo_city());
            bean.setFrom_time_beg(project_details.get(i).getFrom_time_beg());
            bean.setFrom_time_end(project_details.get(i).getFrom_time_end());

            // Weight and volume are copied only when positive, so a zero or negative value leaves
            // the SourceBean's own default in place.
            if (project_details.get(i).getWeight() > 0)
                bean.setWeight(project_details.get(i).getWeight());

            if (project_details.get(i).getVolume() > 0)
                bean.setVolume(project_details.get(i).getVolume());

            bean.setItems(project_details.get(i).getItems());
            // Concatenating with an empty string turns the numeric vehicle length into text, e.g.
            // 9.6 becomes "9.6".
            bean.setVehicle_long(project_details.get(i).getVehicle_long() + "");
            bean.setVehicle_type(project_details.get(i).getVehicle_type());
            bean.setSelected(true);
            getView().sourceBeanList.add(bean);

            // Because every bean goes to index 0, the rows come out reversed: sub_goods [A, B, C]
            // gives sourceBeanList [B, C] but a beanList that starts with C, B.
            beanList.add(0, bean);
        }

    }

    public void loadData(String req_goods_id) {
        // The branch depends on view state, not on the argument. Without a detail, the detail is
        // fetched first; with one, the mergeable list is requested.
        if (getView().projectDetailBean == null) {
            Net.get()
                    .origininfo(req_goods_id)
                    .showProgress(getView())
                    .execute(new OnABNetEventListener() {
                        @Override
                        public void netRequestSuccess(ABNetEvent event) {
                            getView().projectDetailBean = (ProjectDetailBean) event.getNetResult();
                            sub_goods = getView().projectDetailBean.sub_goods;

                            // Calls itself again, now with a non-null detail, so this second call
                            // requests the mergeable list using the detail's own goods id rather
                            // than req_goods_id.
                            loadData(getView().projectDetailBean.getGoods_id());
                        }

                        @Override
                        public boolean netRequestFail(ABNetEvent event) {
                            return false;
                        }
                    });
        } else {
            // The request carries the goods id, the trimmed search text from etContent and the
            // current page from pageSign.
            Net.get()
                    .mergeable(req_goods_id, getView().etContent.getText().toString().trim(), pageSign.page)
                    .showProgress(getView())
                    .execute(new ABRefreshAndLoadNetCallBack<SourceBean>(pageSign) {
                        @Override
                        public void refreshOkCallback(CommonList<SourceBean> sourceBeanCommonList) {

                            // A refresh replaces the whole list, so rows from earlier pages are
                            // dropped before the sub-goods rows are prepended.
                            beanList = sourceBeanCommonList.getList();

                            if (sub_goods.size() > 1) {
                                fillSourceBeans(sub_goods);

                            }

                            getView().refreshData(beanList);
                        }

                        @Override
                        public void loadMoreOkCallback(CommonList<SourceBean> sourceBeanCommonList) {
                            // Load-more pages go straight to the view and never get the sub-goods
                            // rows, which appear only at the top after a refresh.
                            getView().moreData(sourceBeanCommonList.getList());
                        }


                        @Override
                        public boolean emptyCallback(ABNetEvent event) {
                            // An empty server result still shows the sub-goods rows when there are
                            // any. For example, three sub-goods give two rows; with none, the
                            // refresh is ended and the empty view is shown.
                            beanList.clear();

                            if (sub_goods.size() > 1) {
                                fillSourceBeans(sub_goods);
                            }

                            if (beanList.size() > 0) {
                                getView().refreshData(beanList);
                            } else {
                                getView().endRefresh();
                                getView().showEmptyView();

                            }

                            return true;
                        }

                        @Override
                        public boolean requestFail(ABNetEvent event) {
                            return false;
                        }
                    });
        }

    }


    /**
     * Stops silently when JudgeUtil rejects the bean. Otherwise it saves the from/to address info
     * first and only on success goes on to submitEdit, so the edit is never sent if the address
     * call fails.
     */
    public void editGoods(final ProjectDetailBean bean) {

        if (!JudgeUtil.judgeParameter(bean, getView()))
            return;

        Net.get().addAddr(bean.goods_id, bean.from_infos, bean.to_infos).
                showProgress(getView()).
                execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {

                        submitEdit(bean);

                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }
                });
    }


    /**
     * Sends every field of the bean in one edit request. Weight and volume go as strings via
     * String.valueOf, and the map type comes from Strategy rather than from the bean.
     */
    private void submitEdit(final ProjectDetailBean bean) {
        Net.get()
                .edit(bean.goods_id,
                        bean.project_id,
                        bean.project_name,
                        bean.factory_sn,
                        bean.goods_name,
                        bean.order_type,
                        bean.from_province,
                        bean.from_city,
                        bean.from_district,
                        bean.from_addr,
                        bean.from_uid,
                        bean.from_company,
                        bean.from_person,
                        bean.from_phone,
                        bean.from_lng,
                        bean.from_lat,
                        bean.from_time_beg,
                        bean.from_time_end,
                        bean.to_province,
                        bean.to_city,
                        bean.to_district,
                        bean.to_addr,
                        bean.to_uid,
                        bean.to_company,
                        bean.to_person,
                        bean.to_phone,
                        bean.to_lng,
                        bean.to_lat,
                        bean.to_time_beg,
                        bean.to_time_end,
                        bean.distance,
                        String.valueOf(bean.weight),
                        String.valueOf(bean.volume),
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
                        bean.vehicle_type)
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {

                        // The permission is checked against the view's
                        // projectDetailBean.project_id, not the edited bean's, using the ORDER
                        // integer resource and the value 4. Only a passing check leads to merge;
                        // otherwise a no_auth toast is shown.
                        if (AuthorityUtil.check(getView().getResources().getInteger(R.integer.ORDER),
                                4L, getView().projectDetailBean.project_id)) {
                            merge();
                        } else {
                            ToastUtils.showCustomMessage(getView().getResources().getString(R.string.no_auth));
                        }

                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }
                });
    }

    /**
     * Merges using the order id of the view's loaded detail together with the new_goods_id and
     * rm_goods_id fields as they stand at call time.
     */
    public void merge() {
        Net.get()
                .merge(getView().projectDetailBean.order_id, new_goods_id, rm_goods_id)
                .showProgress(getView())
                .execute(new OnABNetEventListener() {
                    @Override
                    public void netRequestSuccess(ABNetEvent event) {
                        ToastUtils.showCustomMessage("拼单成功！");


                        ABEvent refresh = new ABEvent();
                        // Posts an ABEvent with code 10002 on the shared event bus for any
                        // subscriber that handles that code.
                        refresh.what = 10002;
                        ABEventBusManager.instance.post(refresh);

                        // Closes the activity the manager finishes by default, then closes
                        // CSendProjectActivity as well, so the user does not return to either
                        // screen.
                        ActivityManager.getAppManager().finishActivity();
                        ActivityManager.getAppManager().finishActivity(CSendProjectActivity.class);
                    }

                    @Override
                    public boolean netRequestFail(ABNetEvent event) {
                        return false;
                    }
                });
    }
}
