/*
 * Shows a refreshable list of drivers that can be filtered by origin city, truck type and truck
 * length. Each filter choice writes its value into fields on the view model and reloads the first
 * page. refreshData replaces the list, moreData appends to it, and both then stop the refresh
 * indicators. Tapping a row opens the driver's detail screen. The buttons inside a row either dial
 * the driver, place an order after a confirmation dialog, or show the driver's avatar full size.
 * goTo posts several bus events, closes a set of activities and opens CPerfectInfoActivity.
 */
package com.jalvidor.user.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmelin.baselib.ABTelephoneCall;
import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.Log;
import com.velmelin.baselib.NetWorkUtils;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.refreshlayout.ABRefreshHolderUtil;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.jalvidor.common.bean.CityBean;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.utils.CheckRule;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.view.activity.ShowBigPhotoActivity;
import com.jalvidor.common.view.fragment.BaseFragment;
import com.jalvidor.common.view.widget.CityView;
import com.jalvidor.common.view.widget.TruckInfoView;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.DriverBean;
import com.jalvidor.user.view.activity.CPerfectInfoActivity;
import com.jalvidor.user.view.activity.CQuotedPriceActivity;
import com.jalvidor.user.view.activity.CSendProjectActivity;
import com.jalvidor.user.view.activity.ChoiceCarriageActivity;
import com.jalvidor.user.view.activity.GDriverDetailActivity;
import com.jalvidor.user.view.adapter.ChiceDriverAdapter;
import com.jalvidor.user.viewmodel.ChiceDriverItemFragVM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChiceDriverItemFragment extends BaseFragment<ChiceDriverItemFragment, ChiceDriverItemFragVM>
        implements OnItemChildClickListener, OnRVItemClickListener, IView, ABRefreshLayout.RefreshLayoutDelegate {

    @Bind(R.id.rl_refresh)
    ABRefreshLayout mRefreshLayout;
    @Bind(R.id.rv_recyclerview)
    RecyclerView recyclerView;
    private ChiceDriverAdapter adapter;
    @Bind(R.id.wholeCountry)
    CityView wholeCountry;
    @Bind(R.id.truckType)
    TruckInfoView truckTypeView;
    @Bind(R.id.truckLen)
    TruckInfoView truckLenView;

    /**
     * Holds the number from the last row whose contact button was tapped.
     */
    String phone;
    @Bind(R.id.lineHor)
    View lineHor;
    private NormalDialog callDialog;
    /**
     * Built on the first order tap and reused after that; selectedPosition records the row the
     * dialog is currently confirming.
     */
    private NormalDialog orderDialog;
    /**
     * Read from the "ORDERTYPE" argument and passed to adapter.setGone.
     */
    boolean orderType;
    /**
     * Read from the fragment arguments and forwarded unchanged to GDriverDetailActivity.
     */
    int driverDetailMode;
    private int selectedPosition;
    /**
     * Taken from DataCache under "ProjectDetailBean". It may be null, and onRVItemClick checks for
     * that before writing to it.
     */
    private ProjectDetailBean projectDetail;

    @Override
    protected int tellMeLayout() {
        return R.layout.fragment_chicedriveritem;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the view that super returned, so the @Bind fields are only valid from
        // this point on.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * View 的初始化操作
     *
     * @param savedInstanceState
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The adapter is created inside initRecyclerView, so this call has to come before
        // initListeners, which registers listeners on that adapter.
        initRecyclerView();
        initListeners();
        // getArguments() must not be null. A missing key gives false or 0.
        orderType = getArguments().getBoolean("ORDERTYPE");
        driverDetailMode = getArguments().getInt("GDriverDetailActivity");
        adapter.setGone(orderType);
        projectDetail = (ProjectDetailBean) DataCache.getSerializableDirect("ProjectDetailBean");
        wholeCountry.setCityViewItemClickListener(new CityView.OnCityViewItemClickListener() {
            @Override
            public void onCityViewClick(CityBean province, CityBean city, double latitude, double longitude) {
                setFromInfo(province, city, latitude, longitude);
            }
        });
        truckTypeView.setTruckInfoViewItemClickListener(new TruckInfoView.OnTruckInfoViewItemClickListener() {
            @Override
            public void onTruckInfoViewClick(String truckType) {
                // Choosing 不限 clears the filter by sending an empty string, and the title shows
                // the all-types text. Any other choice is sent as it is, and the title gets the 型
                // suffix.
                if ("不限".equals(truckType)) {
                    truckTypeView.setTitle("全部车型");
                    getViewModel().truck_type = "";
                } else {
                    truckTypeView.setTitle(truckType + "型");
                    getViewModel().truck_type = truckType;
                }
                loadData();
            }
        });
        truckLenView.setTruckInfoViewItemClickListener(new TruckInfoView.OnTruckInfoViewItemClickListener() {
            @Override
            public void onTruckInfoViewClick(String truckLen) {
                // For example, choosing "4.2" sets truck_len to "4.2" and the title to "4.2米".
                // Choosing 不限 sets truck_len to the empty string.
                if ("不限".equals(truckLen)) {
                    truckLenView.setTitle("全部车长");
                    getViewModel().truck_len = "";
                } else {
                    truckLenView.setTitle(truckLen + "米");
                    getViewModel().truck_len = truckLen;
                }
                loadData();
            }
        });
    }

    /**
     * @param latitude  城市的纬度
     * @param longitude 城市的经度
     * @param province  省
     * @param city      城市
     */
    public void setFromInfo(CityBean province, CityBean city, double latitude, double longitude) {
        // province and city must be non-null, because their names are read here without any check.
        Log.d("trace", "\nprovince=" + province.getAreaName()
                + "\ncity=" + city.getAreaName()
                + "\nlatitude=" + latitude
                + "\nlongitude=" + longitude);
        // The city name goes into both from_city and city. The coordinates become strings by
        // concatenation, so 31.23 becomes "31.23".
        getViewModel().from_city = city.getAreaName();
        getViewModel().from_lat = latitude + "";
        getViewModel().from_lng = longitude + "";
        getViewModel().province = province.getAreaName();
        getViewModel().city = city.getAreaName();
        loadData();
    }


    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, final int position) {
        Bundle bundle = new Bundle();
        bundle.putLong("CAR_DRIVERID", adapter.getDatas().get(position).getDriver_id());
        bundle.putInt("GDriverDetailActivity", driverDetailMode);
        bundle.putInt("contract_type", getViewModel().contractType);
        // The chosen driver's id is also written into the cached project detail. Anything that
        // later reads "ProjectDetailBean" from DataCache will see that driver.
        if (projectDetail != null) {
            projectDetail.driver_id = adapter.getDatas().get(position).getDriver_id() + "";
            DataCache.saveDirect("ProjectDetailBean", projectDetail);
        }
        readyGo(GDriverDetailActivity.class, bundle);

    }

    @Override
    public void onItemChildClick(ViewGroup parent, View itemView, int position) {
        // These are separate ifs rather than else-ifs. Each checks different ids, so at most one
        // branch runs for a click.
        if (itemView.getId() == R.id.tvContact || itemView.getId() == R.id.tvContact1) {
            phone = adapter.getDatas().get(position).getPhone();
            // A new call dialog is built on every tap, unlike orderDialog, which is built once and
            // kept.
            callDialog = DialogUtils.showDoubleNoTitleDialog(getContext(), "确定拨打" + adapter.getDatas().get(position).getRealname() + "的电话?");
            callDriver(phone, callDialog);
        }
        if (itemView.getId() == R.id.tvChoose || itemView.getId() == R.id.tvChoose1) {
            showOrderConfirmDialog(position);
        }
        if (itemView.getId() == R.id.rlHead) {
            List<String> imagesUrl = new ArrayList<>();
            Bundle bundle = new Bundle();
            // The list holds just this driver's avatar URL, so the viewer opens at index 0.
            imagesUrl.add(adapter.getDatas().get(position).getAvatar());
            // The cast works because ArrayList implements Serializable.
            bundle.putSerializable("PHOTO_LIST", (Serializable) imagesUrl);
            bundle.putInt("position", 0);
            readyGo(ShowBigPhotoActivity.class, bundle);
        }
    }

    private void showOrderConfirmDialog(int position) {
        // The confirm callback reads selectedPosition when the button is clicked, not when the
        // dialog is built. This lets the single reused dialog order the driver from the most
        // recent tap.
        selectedPosition = position;
        if (orderDialog == null) {
            orderDialog = DialogUtils.showDoubleNoTitleDialog(context, "您是否确定下单", false);
            orderDialog.contentTextSize(15);
            orderDialog.setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    orderDialog.dismiss();
                }
            }, new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    orderDialog.dismiss();
                    // The driver id is passed as a string, together with the cached projectDetail
                    // and an empty second argument.
                    getViewModel().addcarrier(projectDetail, "", adapter.getDatas().get(selectedPosition).getDriver_id() + "");
                }
            });

            orderDialog.show();
        } else {
            orderDialog.show();
        }
    }

    private void callDriver(final String number, final NormalDialog dialog) {
        // A missing number and a number that fails CheckRule.checkTelephone each show their own
        // toast and return before the dialog appears.
        if (TextUtils.isEmpty(number)) {
            ToastUtils.showCustomMessage("电话不存在");
            return;
        }
        if (!CheckRule.checkTelephone(number)) {
            ToastUtils.showCustomMessage("手机号码格式不正确");
            return;
        }
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // The getView() check skips the dial if the fragment's view was destroyed
                        // while the dialog was open.
                        if (getView() != null && !TextUtils.isEmpty(number)) {
                            ABTelephoneCall.dial(getContext(), number);
                            dialog.dismiss();
                        }
                    }
                });
    }

    private void showCityPopu() {
        // The city data is pulled from the view model each time the popup opens. The popup is
        // anchored to the lineHor divider, like the truck popups.
        wholeCountry.setData(getViewModel().getCityData());
        wholeCountry.setAnchorView(lineHor);
        wholeCountry.setFragment(this);
        wholeCountry.showPopu();
    }

    /**
     * Fills the length popup with the given list, sets "米" as its unit, and opens it under
     * lineHor.
     */
    public void showCarLenPopuWindow(List<String> truckLen) {
        truckLenView.setData(truckLen);
        truckLenView.setAnchorView(lineHor);
        truckLenView.setUnit("米");
        truckLenView.showPopu();
    }

    /**
     * Same as showCarLenPopuWindow, but for truck types, with the "型" unit.
     */
    public void showCarTypePopuWindow(List<String> truckType) {
        truckTypeView.setData(truckType);
        truckTypeView.setAnchorView(lineHor);
        truckTypeView.setUnit("型");
        truckTypeView.showPopu();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first page is reloaded every time the fragment resumes, for example when returning
        // from the driver detail screen.
        loadData();
    }

    private void initListeners() {
        adapter.setOnItemChildClickListener(this);
        adapter.setOnRVItemClickListener(this);
        mRefreshLayout.setRefreshViewHolder(ABRefreshHolderUtil.getHolder(getContext()));
        mRefreshLayout.setDelegate(this);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChiceDriverAdapter(recyclerView);
        recyclerView.setAdapter(adapter);
    }


    @OnClick({R.id.wholeCountry, R.id.truckType, R.id.truckLen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wholeCountry://全国
                showCityPopu();
                break;
            case R.id.truckType://车型
                // If a list has already been loaded, the popup opens at once. If not, this click
                // only starts the fetch, provided the network is up, and does not open the popup
                // itself.
                if (getViewModel().truckTypeData.size() > 0) {
                    showCarTypePopuWindow(getViewModel().truckTypeData);
                } else {
                    if (NetWorkUtils.isNetworkAvailable()) {
                        getViewModel().getTruckType();
                    } else {
                        ToastUtils.showCustomMessage("网络异常，请检查网络！");
                    }
                }
                break;
            case R.id.truckLen://车长
                if (getViewModel().truckLenData.size() > 0) {
                    showCarLenPopuWindow(getViewModel().truckLenData);
                } else {
                    if (NetWorkUtils.isNetworkAvailable()) {
                        getViewModel().getTrucklen();
                    } else {
                        ToastUtils.showCustomMessage("网络异常，请检查网络！");
                    }
                }
                break;
        }
    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }


    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    @Nullable
    public Class<ChiceDriverItemFragVM> getViewModelClass() {
        return ChiceDriverItemFragVM.class;
    }


    @Override
    public void onRefreshLayoutBeginRefreshing(ABRefreshLayout refreshLayout) {
        // Pull-to-refresh sets action 0 and load-more sets action 1. Both then call loadFirstData,
        // so the action value is what tells the two apart.
        getViewModel().setAction(0);
        getViewModel().loadFirstData();
    }

    @Override
    public boolean onRefreshLayoutBeginLoadingMore(ABRefreshLayout refreshLayout) {
        getViewModel().setAction(1);
        getViewModel().loadFirstData();
        return false;
    }

    /**
     * Replaces the adapter's rows with the given list, then ends both indicators.
     */
    public void refreshData(List<DriverBean> projectBeanList) {
        showDataView();
        adapter.setDatas(projectBeanList);
        endRefresh();
    }

    /**
     * Adds the given rows after the existing ones instead of replacing them.
     */
    public void moreData(List<DriverBean> projectBeanList) {
        showDataView();
        adapter.addMoreDatas(projectBeanList);
        endRefresh();
    }

    /**
     * Both indicators are ended because the caller does not know whether a refresh or a load-more
     * started the request.
     */
    public void endRefresh() {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    protected void onRetryListener() {
        super.onRetryListener();
    }

    public void loadData() {
        // Matches pull-to-refresh, but can be called directly after a filter change or on resume.
        getViewModel().setAction(0);
        getViewModel().loadFirstData();
    }

    public void goTo() {
        // Four events are posted in order: 10002, 10001, 10004 and 10009. CompetitionFragment
        // shows page 0 on 10001 and page 1 on 10009. After posting, three named activities are
        // closed before CPerfectInfoActivity opens.
        ABEvent abEvent1 = new ABEvent();
        abEvent1.what = 10002;
        ABEventBusManager.instance.post(abEvent1);

        ABEvent abEvent3 = new ABEvent();
        abEvent3.what = 10001;
        ABEventBusManager.instance.post(abEvent3);

        ABEvent abEvent4 = new ABEvent();
        abEvent4.what = 10004;
        ABEventBusManager.instance.post(abEvent4);
        ABEvent abEvent5 = new ABEvent();
        abEvent5.what = 10009;
        ABEventBusManager.instance.post(abEvent5);
        ActivityManager.getAppManager().finishActivity(CSendProjectActivity.class);
        ActivityManager.getAppManager().finishActivity(ChoiceCarriageActivity.class);
        ActivityManager.getAppManager().finishActivity(CQuotedPriceActivity.class);
        ActivityManager.getAppManager().finishActivity();
        readyGo(CPerfectInfoActivity.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, to match the bind in onCreateView.
        ButterKnife.unbind(this);
    }
}
