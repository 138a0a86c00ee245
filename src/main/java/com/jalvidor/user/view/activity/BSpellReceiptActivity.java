/*
 * Receipt-upload screen with one row per good. A tap on a row's empty photo records the row and
 * opens the gallery picker. The next onResume reads the picked image from DataCache and uploads it
 * as that good's receipt, while any other resume reloads the receipt list. A tap on an existing
 * photo opens the photo viewer, and the detail icon opens a dialog for that row.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.refreshlayout.ABRefreshLayout;
import com.velmelin.imagepickerlib.ABImagePicker;
import com.velmelin.imagepickerlib.pictureselector.entity.ImgSelectResult;
import com.velmelin.imagepickerlib.pictureselector.model.FunctionConfig;
import com.velmelin.imagepickerlib.pictureselector.model.PictureConfig;
import com.jalvidor.common.bean.UploadItemBean;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.BSpellOrderUploadBean;
import com.jalvidor.user.bean.SpellReceiptBean;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.adapter.SpellReceiptAdapter;
import com.jalvidor.user.viewmodel.BSpellReceiptVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼车单的上传回单界面
 */
public class BSpellReceiptActivity extends BaseActivity<BSpellReceiptActivity, BSpellReceiptVM>
        implements OnItemChildClickListener, OnRVItemClickListener, IView {
    @Bind(R.id.rl_refresh)
    ABRefreshLayout mRefreshLayout;
    @Bind(R.id.rv_recyclerview)
    RecyclerView recyclerView;
    private SpellReceiptAdapter receiptAdapter;
    /**
     * The row whose empty photo was tapped. onResume gives the receipt to the good at this index
     * in the adapter.
     */
    private int clickedPosition;
    /**
     * Set only when the picker opens, so that the next resume uploads instead of reloading.
     */
    private boolean awaitingPictureResult = false;
    private String projectId;
    public static final String PROJECT_ID = "projectId";
    ABImagePicker imagePicker;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_bspellreceipt;
    }

    @Override
    public Class<BSpellReceiptVM> getViewModelClass() {
        return BSpellReceiptVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("上传回单");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        receiptAdapter = new SpellReceiptAdapter(recyclerView);
        receiptAdapter.setProject_id(projectId);
        receiptAdapter.setOnItemChildClickListener(this);
        receiptAdapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(receiptAdapter);
        // No cropping and at most 5 images. The config is static and the upload screen sets it as
        // well, so each screen applies its own here.
        FunctionConfig config = new FunctionConfig();
        config.setEnableCrop(false);
        config.setMaxSelectNum(5);
        PictureConfig.init(config);
    }
    //弹窗选择照片或者拍照上传
    private void initStatusBar() {
        imagePicker.shouPopupWindow(findViewById(R.id.ll_parent), Gravity.CENTER, 0, 0);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle bundle) {
        projectId = bundle.getString(PROJECT_ID);
    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        if (childView.getId() == R.id.ivDefaultPto) { // 打开拍照
            clickedPosition = position;
            awaitingPictureResult = true;

            PictureConfig.getPictureConfig().openPhoto(context, null);
        } else if (childView.getId() == R.id.rlAlreadyPto) { //显示大图
            final Bundle bundle = new Bundle();
            bundle.putString("orderId", getViewModel().orderId);
            bundle.putString("goodId", receiptAdapter.getItem(position).getGoodId());
            // type 2 here, where the upload screen's list items pass 1.
            bundle.putInt("type", 2);

            readyGo(BShowPhotoActivity.class, bundle);
        } else if (childView.getId() == R.id.ivDetail) {
            if (receiptAdapter.getItem(position) != null) {
                getViewModel().showDetailDialog(receiptAdapter.getItem(position));
            }
        }
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View childView, int position) {

    }

    public void refreshData(List<BSpellOrderUploadBean> list) {
        // Switches to the data view before filling the adapter.
        showDataView();
        receiptAdapter.setDatas(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (awaitingPictureResult) {
            // Cleared before the asynchronous read, so a later resume reloads normally.
            awaitingPictureResult = false;

            DataCache.getSerializable("img_grid_picker_result_path", new DataCache.Callback<ImgSelectResult>() {
                @Override
                public void getResult(ImgSelectResult result) {
                    Log.d("test=" + ((result != null) ? result.toString() : ""));
                    // A cancelled or empty pick uploads nothing.
                    if (result != null && !TextUtils.isEmpty(result.result)) {
                        // 上传回单
                        getViewModel().uploadReceipt(result.result, receiptAdapter.getItem(clickedPosition).getGoodId());
                    }
                }
            });
        } else {
            // Every other resume, the first included, fetches the receipt pictures again.
            getViewModel().getReceiptpic();
        }
    }

    /**
     * Converts receipt URIs to upload URIs in order: pid becomes id and pic becomes url.
     */
    public List<UploadItemBean.UriBean> getList(List<SpellReceiptBean.UriBean> title) {
        List<UploadItemBean.UriBean> list = new ArrayList<>();
        for (int i = 0; i < title.size(); i++) {
            UploadItemBean.UriBean uriBean = new UploadItemBean.UriBean();
            uriBean.setId(title.get(i).getPid());
            uriBean.setUrl(title.get(i).getPic());
            list.add(uriBean);
        }
        return list;
    }
}
