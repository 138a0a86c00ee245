/*
 * Runs a city picker whose rows come from the view model through loadCityData, loadHotCity and
 * setLocation, with the hot cities shown in a header grid above the full list. Typing in the
 * search box filters the full list through the view model, and the side letter bar jumps the list
 * to a letter's section. Picking a row from any of the three lists goes through selectCity, which
 * stores the row in cityBean and starts a geocode of its area name. The map callbacks then write
 * coordinates into that same cityBean and return it as the activity result before finishing.
 * initStatusBar must bind the views before the rest of initView uses them.
 */
package com.jalvidor.common.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.map.mapview.geocode.ABGeoCodeResult;
import com.velmelin.map.mapview.poi.ABPoiCitySearchOption;
import com.velmelin.map.mapview.poi.ABPoiInfo;
import com.velmelin.map.mapview.poi.ABPoiResult;
import com.velmelin.map.mapview.poi.ABPoiSearch;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.CityBean;
import com.jalvidor.common.interfaces.OnMyGetGeoCodeListener;
import com.jalvidor.common.interfaces.OnMyGetPoiSearchResultListener;
import com.jalvidor.common.operation.MapOperation;
import com.jalvidor.common.utils.DensityUtil;
import com.jalvidor.common.view.adapter.CityChoiceAdapter;
import com.jalvidor.common.view.adapter.HotCityGridAdapter;
import com.jalvidor.common.view.adapter.ResultListAdapter;
import com.jalvidor.common.view.widget.NoScrollGridView;
import com.jalvidor.common.view.widget.RecycleViewDivider;
import com.jalvidor.common.view.widget.SideLetterBar;
import com.jalvidor.common.view.widget.SpaceItemDecoration;
import com.jalvidor.common.viewmodel.BaseCityChoiceVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.util.List;

/**
 * 选择城市
 */

public abstract class BaseCityChoiceActivity<T extends BaseCityChoiceVM<BaseCityChoiceActivity>>
        extends BaseActivity<BaseCityChoiceActivity, T> implements View.OnClickListener, IView {
    /**
     * Extra key under which returnCityResult puts the chosen CityBean in the result Intent.
     */
    public static final String GCITYCHOICEACTIVITY = "GCityChoiceActivity";
    /**
     * Bundle key whose value loadCityData matches against area names to mark the current row.
     */
    public static final String CURRENTCITY = "currentCity";
    protected ImageView tvBack;
    protected EditText etSearch;
    protected ImageView ivSearchClear;
    protected TextView tvLocatedCity;
    protected LinearLayout layoutLocate;

    protected ListView lvCity;
    protected TextView tvLetterOverlay;
    protected SideLetterBar sideLetterBar;
    protected LinearLayout emptyView;
    protected RecyclerView listviewSearchResult;

    protected CityChoiceAdapter cityChoiceAdapter;
    protected MapOperation mapOperation;
    protected HotCityGridAdapter hotCityGridAdapter;
    /**
     * Read from the launching bundle; when it is null or empty, loadCityData marks no row.
     */
    private String currentCityName;
    protected LinearLayout ll_search;
    protected ABPoiCitySearchOption abPoiCitySearchOption;
    protected ABPoiSearch abPoiSearch;
    protected FrameLayout flAllCity;
    /**
     * Row last passed to selectCity; both map callbacks read it, so it must be set before geoCode
     * can answer.
     */
    protected CityBean cityBean;
    protected NoScrollGridView gridview_hot_city;
    /**
     * Header of lvCity holding the hot-city grid; loadHotCity shows it and showEmptyHotCity hides
     * it.
     */
    protected View hotCityView;
    protected ResultListAdapter mResultAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gcitychoice;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        currentCityName = bundle.getString(CURRENTCITY);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The base class runs first, then initStatusBar binds lvCity, sideLetterBar and
        // listviewSearchResult, which every later line here relies on.
        super.initView(savedInstanceState);
        initStatusBar();
        mapOperation = new MapOperation(context);
        mapOperation.init(4);

        hotCityView = View.inflate(context, R.layout.cp_view_hot_city, null);
        gridview_hot_city = (NoScrollGridView) hotCityView.findViewById(R.id.gridview_hot_city);

        hotCityGridAdapter = new HotCityGridAdapter(context);
        gridview_hot_city.setAdapter(hotCityGridAdapter);
        // The bar shows the touched letter in this overlay view.
        sideLetterBar.setOverlay(tvLetterOverlay);
        cityChoiceAdapter = new CityChoiceAdapter(context);

        // Holds only search matches; the full list stays in cityChoiceAdapter, which the search
        // filters.
        mResultAdapter = new ResultListAdapter(listviewSearchResult);

        listviewSearchResult.setLayoutManager(new LinearLayoutManager(context));
        listviewSearchResult.addItemDecoration(new RecycleViewDivider(activity, 0,
                DensityUtil.px2dip(context, 1.0F),
                R.color.C7, 1));
        listviewSearchResult.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.dimen_1dp)));
        // The header goes in before setAdapter, since older ListView versions reject headers added
        // after an adapter is set.
        lvCity.addHeaderView(hotCityView);
        lvCity.setAdapter(cityChoiceAdapter);
        listviewSearchResult.setAdapter(mResultAdapter);
        initToolbar();
    }

    /**
     * Despite the name, this only binds views from the layout and sets no listeners.
     */
    private void initStatusBar() {
        tvBack = (ImageView) findViewById(R.id.tv_back);
        etSearch = (EditText) findViewById(R.id.et_search);
        ivSearchClear = (ImageView) findViewById(R.id.iv_search_clear);
        tvLocatedCity = (TextView) findViewById(R.id.tv_located_city);
        layoutLocate = (LinearLayout) findViewById(R.id.layout_locate);
        lvCity = (ListView) findViewById(R.id.lv_city);
        tvLetterOverlay = (TextView) findViewById(R.id.tv_letter_overlay);
        sideLetterBar = (SideLetterBar) findViewById(R.id.side_letter_bar);
        listviewSearchResult = (RecyclerView) findViewById(R.id.listview_search_result);
        emptyView = (LinearLayout) findViewById(R.id.empty_view);
        flAllCity = (FrameLayout) findViewById(R.id.fl_allCity);
        ll_search = (LinearLayout) findViewById(R.id.ll_search);
    }

    private void initToolbar() {
        ivSearchClear.setOnClickListener(this);
        tvLocatedCity.setOnClickListener(this);
        // POI answers take the first POI's coordinates; "" + double turns a latitude of 39.9 into
        // the string "39.9".
        mapOperation.setOnMyGetPoiSearchResultListener(new OnMyGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(ABPoiResult result) {
                dissmissLoadingView();
                cityBean.setLatitude("" + ((ABPoiInfo) result.getAllPoi().get(0)).location.latitude);
                cityBean.setLongitude("" + ((ABPoiInfo) result.getAllPoi().get(0)).location.longitude);
                returnCityResult(cityBean);
            }
        });
        // If the result or its location is null, cityBean is still returned, with whatever
        // coordinates it already held.
        mapOperation.setOnMyGetGeoCodeListener(new OnMyGetGeoCodeListener() {
            @Override
            public void onGetGeoCodeResult(ABGeoCodeResult result) {
                dissmissLoadingView();
                if (result != null && result.getLocation() != null) {
                    cityBean.setLatitude("" + result.getLocation().latitude);
                    cityBean.setLongitude("" + result.getLocation().longitude);
                }
                returnCityResult(cityBean);
            }
        });
        gridview_hot_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The grid has no header, so its position indexes the adapter data directly.
                selectCity(hotCityGridAdapter.getDatas().get(position));
            }
        });
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position为 ListView的头部区域  需要减1才是 Adapter中的数据按
                if (position < lvCity.getHeaderViewsCount()) {
                    return;
                }
                // Subtracting 1 relies on hotCityView being the only header; tapping position 3
                // selects data index 2.
                selectCity(cityChoiceAdapter.getDatas().get(position - 1));
            }
        });
        mResultAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View view, int position) {
                // Positions come straight from the search result adapter, so they index the
                // filtered list, not the full one.
                selectCity(mResultAdapter.getDatas().get(position));
            }
        });
        // Back leaves without calling setResult, so the caller gets no city.
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManager.getAppManager().finishActivity();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the clear icon, the empty hint and the results, leaving the
                // full list visible.
                String str = s.toString();
                if (TextUtils.isEmpty(str)) {
                    ivSearchClear.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    listviewSearchResult.setVisibility(View.GONE);
                } else {
                    ivSearchClear.setVisibility(View.VISIBLE);
                    listviewSearchResult.setVisibility(View.VISIBLE);
                    // The filter runs over the full list each time the text changes, so deleting
                    // characters widens the results again.
                    List<CityBean> temp = getViewModel().searchCity(str, cityChoiceAdapter.getDatas());
                    if (temp == null || temp.size() == 0) {
                        // 没有符合条件的城市
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        mResultAdapter.setDatas(temp);
                    }
                }
            }
        });
        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {

                // Skips the jump until city data has loaded; a negative section position, meaning
                // no city under that letter, scrolls to row 0, the hot-city header.
                if (cityChoiceAdapter.getDatas().size() > 0) {
                    int position = cityChoiceAdapter.getPositionForSection(letter.charAt(0));
                    if (position < 0)
                        lvCity.setSelection(0);
                    else
                        lvCity.setSelection(position);
                }

            }
        });
    }

    /**
     * The loading view stays up until a map callback calls returnCityResult; the area name is
     * passed as both arguments of geoCode.
     */
    private void selectCity(CityBean item) {
        showLoadingView("");
        cityBean = item;
        mapOperation.geoCode(item.getAreaName(), item.getAreaName());
    }

    /**
     * Sets RESULT_OK with the city under GCITYCHOICEACTIVITY, then finishes through
     * ActivityManager rather than finish().
     */
    private void returnCityResult(CityBean item) {
        Intent intent = new Intent();
        intent.putExtra(GCITYCHOICEACTIVITY, item);
        setResult(RESULT_OK, intent);
        ActivityManager.getAppManager().finishActivity();
    }

    @Override
    protected View getStatusTargetView() {
        // Returns null, so this screen names no status target view.
        return null;
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Posts to the UI thread, so callers on background threads can update the located city text.
     */
    public void setLocation(final String location) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvLocatedCity.setText(location);
            }
        });
    }

    /**
     * Replaces the full list, then marks the first row whose area name equals currentCityName; the
     * loop stops at that match, and no row is marked if none matches.
     */
    public void loadCityData(List<CityBean> data) {
        cityChoiceAdapter.setDatas(data);
        for (int i = 0; i < cityChoiceAdapter.getDatas().size(); i++) {
            if (!TextUtils.isEmpty(currentCityName) && currentCityName.equals(cityChoiceAdapter.getDatas().get(i).getAreaName())) {
                cityChoiceAdapter.setCurrentPosition(i);
                break;
            }
        }

    }

    public void loadHotCity(List<CityBean> data) {
        hotCityView.setVisibility(View.VISIBLE);
        hotCityGridAdapter.setDatas(data);
    }

    public void setSideBar(List<String> sideBars) {
        if (sideBars.size() > 0) {

        }
    }

    /**
     * Hides the whole header, grid included, when there are no hot cities.
     */
    public void showEmptyHotCity() {
        hotCityView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mapOperation is assigned only in initView, so the check covers a destroy that comes
        // before it.
        if (mapOperation != null) {
            mapOperation.onDestroy();
        }
    }
}
