/*
 * Lets the user pick an address. Typing into the search box runs a POI search in the city passed
 * in, an empty box shows saved history instead, and choosing an entry returns it to the caller.
 * initView sets up the map operation, the list adapter and two callbacks: a text watcher that
 * starts searches, and a result listener that fills the list through loadAreaData. Picking a row
 * or confirming typed text goes through finishWithPoi, which returns the ABPoiInfo under "bean",
 * puts it at the front of the view model's history, saves that history and closes the screen.
 */
package com.jalvidor.user.view.activity;

import android.app.Activity;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.velmelin.map.mapview.poi.ABPoiInfo;
import com.velmelin.map.mapview.poi.ABPoiResult;
import com.jalvidor.common.interfaces.OnMyGetPoiSearchResultListener;
import com.jalvidor.common.operation.MapOperation;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.utils.ListUtils;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.adapter.AreaAdapter;
import com.jalvidor.user.viewmodel.ZAreaChoiceVM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZAreaChoiceActivity extends BaseActivity<ZAreaChoiceActivity,ZAreaChoiceVM> implements View.OnClickListener,
        OnItemChildClickListener,OnRVItemClickListener, IView {
    @Bind(R.id.rv_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.tv_net_error)
    TextView tv_net_error;
    @Bind(R.id.tv_no_result)
    TextView tv_no_result;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.iv_cancel)
    ImageView iv_cancel;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.rl_history)
    RelativeLayout rl_history;
    @Bind(R.id.iv_delete)
    ImageView iv_delete;
    @Bind(R.id.tv_sure)
    TextView tv_sure;

    /**
     * Runs the POI searches; created in initView, and its results arrive through the listener set
     * there; released in onDestroy.
     */
    private MapOperation mapOperation;

    private String detailAddr;
    /**
     * City from the AREACITY extra, passed with every query to mapOperation.poiResult.
     */
    private String areaCity;

    private AreaAdapter adapter;

    /**
     * Kept in a field so both button callbacks can dismiss the same dialog instance.
     */
    private NormalDialog dialog;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_zareachoice;
    }

    @Override
    public Class<ZAreaChoiceVM> getViewModelClass() {
        return ZAreaChoiceVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mapOperation=new MapOperation(context);
        mapOperation.init(1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new AreaAdapter(recyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // Each edit either restores the history list (empty box) or hides the list and starts a
        // new search; the list comes back only when loadAreaData later receives a non-empty list.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s.toString())){
                    rl_history.setVisibility(View.VISIBLE);
                    loadAreaData(getViewModel().historyData,"无搜索记录");
                }else{
                    rl_history.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    // The search does not return data here; results come back through the listener
                    // registered below.
                    mapOperation.poiResult(areaCity,et_search.getText().toString());
                }
            }
        });

        mapOperation.setOnMyGetPoiSearchResultListener(new OnMyGetPoiSearchResultListener(){
            @Override
            public void onGetPoiResult(ABPoiResult result) {
                // A result can arrive after the box has been emptied; checking the text again
                // keeps such a late result from replacing the history list.
                if(TextUtils.isEmpty(et_search.getText().toString())){
                    rl_history.setVisibility(View.VISIBLE);
                    loadAreaData(getViewModel().historyData,"无搜索记录");
                }else{
                    loadAreaData(result.getAllPoi(),"无搜索结果");
                }
            }
        });
    }

    /**
     * list must not be null, since size() is read directly. With entries, the list and delete icon
     * show and the adapter gets the data; with none, both hide and none is shown as the message.
     * For example, an empty history hides the list and shows the no-history text. The delete icon
     * follows whichever list is shown, search results included.
     */
    public void loadAreaData(List<ABPoiInfo> list, String none) {
        if(list.size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            tv_no_result.setVisibility(View.GONE);
            iv_delete.setVisibility(View.VISIBLE);
            adapter.setDatas(list);
        }else{
            iv_delete.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            tv_no_result.setVisibility(View.VISIBLE);
            tv_no_result.setText(none);
        }
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // Either value is null when the caller left that extra out.
        detailAddr=extras.getString("DETAILADDR");
        areaCity=extras.getString("AREACITY");
    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }


    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
    }

    /**
     * position indexes the adapter's current data, so the returned entry is the one drawn in that
     * row, history or search result.
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        Intent intent=new Intent();
        intent.putExtra("bean",(Serializable) adapter.getDatas().get(position));
        finishWithPoi(intent,adapter.getDatas().get(position));
    }

    private void finishWithPoi(Intent intent,ABPoiInfo abPoiInfo) {
        // The result is set before the screen finishes, so the caller receives it.
        setResult(Activity.RESULT_OK, intent);
        // Inserting at index 0 keeps the newest pick first in the history.
        getViewModel().historyData.add(0,abPoiInfo);
        // The list is replaced by whatever ListUtils.singleElement returns, cast to ArrayList; a
        // returned list of another type would fail here with ClassCastException.
        getViewModel().historyData= (ArrayList<ABPoiInfo>) ListUtils.singleElement(getViewModel().historyData);
        // Saved under the same key that the clear-history dialog removes, so history outlasts this
        // screen.
        DataCache.save("HISTORYADDRESS",getViewModel().historyData);
        ActivityManager.getAppManager().finishActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map operation is released after the base class finishes its own teardown.
        mapOperation.onDestroy();
    }

    @OnClick({R.id.iv_back,R.id.tv_sure,R.id.iv_delete,R.id.iv_cancel})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure://使用当前输入框中的地址
                // Text is trimmed first, so a box holding only spaces counts as empty and shows
                // the prompt.
                if(!TextUtils.isEmpty(et_search.getText().toString().trim())){
                    if(recyclerView.getVisibility()==View.VISIBLE&&adapter.getDatas().size()>0){
                        // When results are showing, the first result is renamed in place to the
                        // typed text and returned with its other fields. Example: typing "X" over
                        // a visible list returns item 0 named "X". With the list hidden (search
                        // pending or nothing found), a new ABPoiInfo carrying only the name is
                        // returned instead.
                        adapter.getDatas().get(0).name=et_search.getText().toString().trim();
                        Intent intent=new Intent();
                        intent.putExtra("bean",(Serializable) adapter.getDatas().get(0));
                        finishWithPoi(intent,adapter.getDatas().get(0));
                    }else{
                        ABPoiInfo abPoiInfo=new ABPoiInfo();
                        abPoiInfo.name=et_search.getText().toString().trim();
                        Intent intent=new Intent();
                        intent.putExtra("bean",abPoiInfo);
                        finishWithPoi(intent,abPoiInfo);
                    }
                }else{
                    ToastUtils.showCustomMessage("请输入地址");
                }
                break;
            case R.id.iv_back://返回
                ActivityManager.getAppManager().finishActivity();
                break;
            case R.id.iv_cancel://清除输入框
                // Clearing the text also fires the watcher, which makes rl_history visible; the
                // call below then shows the history list.
                et_search.setText("");
                loadAreaData(getViewModel().historyData, "无搜索记录");
                break;
            case R.id.iv_delete://清除历史记录
                // The confirmation dialog opens only when there is history to delete; otherwise a
                // toast reports that there is none.
                if(getViewModel().historyData.size()>0){
                    showClearHistoryDialog();
                }else{
                    ToastUtils.showCustomMessage("无搜索记录");
                }
                break;
            default:
                break;
        }
    }

    /**
     * The first button only dismisses. The second dismisses, deletes the saved history entry,
     * empties the in-memory list and redraws, which shows the no-history text and hides the delete
     * icon. Touching outside cannot close the dialog.
     */
    private void showClearHistoryDialog() {
        dialog= DialogUtils.showDoubleNoTitleDialog(context, "是否删除全部历史记录？");
        dialog.canceledOnTouchOutside(false);
        dialog.contentTextSize(15);
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                DataCache.remove("HISTORYADDRESS");
                getViewModel().historyData.clear();
                loadAreaData(getViewModel().historyData,"无搜索记录");
            }
        });
        dialog.show();
    }
}
