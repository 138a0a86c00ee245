/*
 * Shows an order's photos in a grid whose last cell is a blank entry used to add a photo. Tapping
 * a real photo sets needsReload and opens ShowBigPhotoActivity with the photo list; tapping the
 * blank cell checks a permission, sets pickingPhoto and opens the picture picker. onResume acts on
 * both flags when the user returns: it reads the pick result from DataCache and passes it to the
 * view model for upload, or reloads the photos by type. refreshData rebuilds the grid, and bus
 * events 10017 and 10018 reload or close the screen.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.ToastUtils;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.imagepickerlib.pictureselector.entity.ImgSelectResult;
import com.velmelin.imagepickerlib.pictureselector.model.FunctionConfig;
import com.velmelin.imagepickerlib.pictureselector.model.PictureConfig;
import com.jalvidor.common.authority.AuthorityUtil;
import com.jalvidor.common.bean.UploadItemBean;
import com.jalvidor.common.view.activity.ShowBigPhotoActivity;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.adapter.BShowPhotoAdapter;
import com.jalvidor.user.viewmodel.BShowPhotoVM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BShowPhotoActivity extends BaseActivity<BShowPhotoActivity, BShowPhotoVM> implements IView {

    @Bind(R.id.photoGv)
    GridView photoGv;
    private BShowPhotoAdapter photoAdapter;
    /**
     * fillPhotos refills this same list object in place, after which its last entry is an empty
     * UriBean placeholder rather than a real photo.
     */
    private List<UploadItemBean.UriBean> photos = new ArrayList<>();

    private boolean pickingPhoto = false;//是否正在捏拍照
    private boolean needsReload = false;
    public int type = 0;//1:运输单照，2：回单照片
    public String orderId;
    public String goodId;
    /**
     * Read from the extras only for TYPE_BILLPIC, where onResume uploads a pick only if it is 1 or
     * 2; for other types it stays 0 and is not checked.
     */
    public int tag;
    public static final int TYPE_RECEIPTPIC = 2;
    public static final int TYPE_BILLPIC = 1;
    public static final String TYPE = "type";
    public static final String ORDERID = "orderId";
    public static final String TAG = "tag";
    public static final String GOODID = "goodId";

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_bshowphoto;
    }

    @Override
    public Class<BShowPhotoVM> getViewModelClass() {
        return BShowPhotoVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // photos is still empty here, so the adapter starts with a count of 0 until refreshData
        // sets the real count and data.
        photoAdapter = new BShowPhotoAdapter(this, photos.size());
        photoGv.setAdapter(photoAdapter);
        photoAdapter.setDatas(photos);
        // Global picker setup used by the later openPhoto calls: no cropping and at most 5 images
        // per pick.
        FunctionConfig config = new FunctionConfig();
        config.setEnableCrop(false);//不要裁剪
        config.setMaxSelectNum(5);//可选择图片的数量
        PictureConfig.init(config);
        photoGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the last cell is the add placeholder; with 3 photos the list has 4 entries,
                // positions 0 to 2 open the viewer and position 3 opens the picker.
                if (position != photos.size() - 1) {
                    needsReload = true;
                    Bundle bundle = new Bundle();
                    // TYPE is put only for the two known types, so any other type sends the bundle
                    // without it.
                    if (type == TYPE_BILLPIC) {
                        bundle.putInt(TYPE, TYPE_BILLPIC);
                    } else if (type == TYPE_RECEIPTPIC) {
                        bundle.putInt(TYPE, TYPE_RECEIPTPIC);
                    }
                    bundle.putBoolean("delphoto", true);
                    // Both lists leave out the placeholder: photo_bean carries the beans and
                    // PHOTO_LIST their URLs in the same order, which position indexes into.
                    bundle.putSerializable("photo_bean", (Serializable) getList());
                    bundle.putSerializable("PHOTO_LIST", (Serializable) getList(photos));
                    bundle.putInt("position", position);
                    bundle.putString("order_id", orderId);
                    bundle.putString("good_id", goodId);
                    // The same code that onABEventMain answers by reloading the photos.
                    bundle.putInt("code", 10017);
                    readyGo(ShowBigPhotoActivity.class, bundle);
                } else {
                    if (type == TYPE_BILLPIC) {
                        // Bill photos and every other type are checked against the ORDER resource
                        // with different flag values; without permission only a toast appears.
                        if (AuthorityUtil.check(mContext.getResources().getInteger(R.integer.ORDER), 1048576L)) {
                            // Set before opening the picker so that onResume, on return, dismisses
                            // the loading view shown next and reads the pick result.
                            pickingPhoto = true;
                            PictureConfig.getPictureConfig().openPhoto(context, null);
                            showLoadingView("");
                        } else {
                            ToastUtils.showCustomMessage("您没有权限操作");
                        }
                    } else {
                        if (AuthorityUtil.check(mContext.getResources().getInteger(R.integer.ORDER), 4194304L)) {
                            pickingPhoto = true;
                            PictureConfig.getPictureConfig().openPhoto(context, null);
                            showLoadingView("");
                        } else {
                            ToastUtils.showCustomMessage("您没有权限操作");
                        }
                    }

                }
            }
        });
        // The title depends on type, so getBundleExtras must have set it by now; any type other
        // than TYPE_BILLPIC gets the second title.
        if (type == TYPE_BILLPIC)
            setTitle("查看资料");
        else setTitle("查看回单");
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // A missing TYPE key yields 0, which matches neither constant and so takes the non-bill
        // branches everywhere.
        type = extras.getInt(TYPE);
        orderId = extras.getString(ORDERID);
        if (type == TYPE_BILLPIC) {
            tag = extras.getInt(TAG);
        }
        goodId = extras.getString(GOODID);
    }


    @Override
    protected View getStatusTargetView() {
        return null;
    }

    //刷新数据
    public void refreshData(List<UploadItemBean.UriBean> pics) {
        fillPhotos(pics);
        // The count includes the placeholder, so after a refresh the grid has at least one cell.
        photoAdapter.setCount(photos.size());
        photoAdapter.setDatas(photos);
    }

    /**
     * A null or empty list gives only the placeholder. For 3 pics the result has 4 entries, the
     * last one blank.
     */
    private void fillPhotos(List<UploadItemBean.UriBean> pics) {
        photos.clear();
        if (pics == null || pics.isEmpty()) {
            photos.add(new UploadItemBean.UriBean());
        } else if (pics != null && pics.size() > 0) {
            for (int i = 0; i < pics.size() + 1; i++) {
                if (i == pics.size()) {
                    UploadItemBean.UriBean uriBean = new UploadItemBean.UriBean();
                    photos.add(uriBean);
                } else {
                    photos.add(pics.get(i));
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before the cache read, so a later resume without a new pick neither reads nor
        // uploads again.
        if (pickingPhoto) {
            dissmissLoadingView();
            pickingPhoto = false;
            DataCache.getSerializable("img_grid_picker_result_path", new DataCache.Callback<ImgSelectResult>() {
                @Override
                public void getResult(ImgSelectResult imgSelectResult) {
                    Log.d("test=" + (imgSelectResult == null ? "" : imgSelectResult.toString()));
                    if (imgSelectResult != null) {
                        // Every branch makes the same upload call; for bill photos it runs only
                        // when tag is 1 or 2, and an empty or null result path is never uploaded.
                        if (type == TYPE_BILLPIC) {
                            if (tag == 1) {

                                if (!TextUtils.isEmpty(imgSelectResult.result)) {
                                    getViewModel().uploadReceipt(imgSelectResult.result, type, goodId, orderId);
                                }

                            } else if (tag == 2) {
                                if (!TextUtils.isEmpty(imgSelectResult.result)) {
                                    getViewModel().uploadReceipt(imgSelectResult.result, type, goodId, orderId);
                                }

                            }
                        } else {

                            if (!TextUtils.isEmpty(imgSelectResult.result)) {
                                getViewModel().uploadReceipt(imgSelectResult.result, type, goodId, orderId);
                            }

                        }
                    }

                }


            });
        }
        if (needsReload) {
            needsReload = false;
            if (type == TYPE_BILLPIC) {
                getViewModel().getbillpic();
            } else {
                getViewModel().getReceiptpic();
            }

        }
    }


    /**
     * Stops one short of the end to drop the placeholder: 4 entries give 3 URLs, and an empty list
     * gives none because the bound is -1.
     */
    public List<String> getList(List<UploadItemBean.UriBean> datas) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < datas.size() - 1; i++) {
            list.add(datas.get(i).getUrl());
        }
        return list;
    }

    /**
     * Builds a new list without the last entry; the beans in it are the same objects as in photos.
     */
    public List<UploadItemBean.UriBean> getList() {
        List<UploadItemBean.UriBean> photoBeen = new ArrayList<>();
        for (int i = 0; i < photos.size() - 1; i++) {
            photoBeen.add(photos.get(i));
        }
        return photoBeen;
    }

    /**
     * EventBus delivers this on a background thread; 10017 reloads the photos for the current type
     * and 10018 closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onABEventMain(ABEvent event) {
        if (event.whatEquals(10017)) {
            if (type == TYPE_BILLPIC) {
                getViewModel().getbillpic();
            } else {
                getViewModel().getReceiptpic();
            }
        } else if (event.whatEquals(10018)) {
            this.finish();
        }
    }

}
