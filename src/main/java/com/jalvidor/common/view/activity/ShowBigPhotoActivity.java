/*
 * Full-screen photo viewer that pages through image URLs and can delete or replace the photo on
 * screen. getBundleExtras stores the URL list, titles, start index and mode flags, and initView
 * uses them to choose which of the counter, reupload bar and delete button to show. The adapter
 * comes in from outside through loadPhotoPage, whose page listener keeps currentPos up to date.
 * Delete, save and reupload all act on currentPos, passing the id from photoBeans to the view
 * model. getPhotoList() then drops that entry from both lists so their indices stay matched.
 */
package com.jalvidor.common.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velmelin.baselib.Log;
import com.velmelin.baselib.event.ABEvent;
import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.dialoglib.dialog.listener.OnBtnClickL;
import com.velmelin.dialoglib.dialog.listener.OnOperItemClickL;
import com.velmelin.dialoglib.dialog.widget.ActionSheetDialog;
import com.velmelin.dialoglib.dialog.widget.NormalDialog;
import com.velmelin.imagepickerlib.ABImagePicker;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.UploadItemBean;
import com.jalvidor.common.utils.DialogUtils;
import com.jalvidor.common.view.adapter.PhotoPagerAdapter;
import com.jalvidor.common.view.widget.SolveBugViewPager;
import com.jalvidor.common.viewmodel.ShowBigPhotoVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ShowBigPhotoActivity extends BaseActivity<ShowBigPhotoActivity,ShowBigPhotoVM> implements IView {
    public static final String PHOTO_LIST = "PHOTO_LIST";
    public static final String PHOTO_TITLE_LIST = "PHOTO_TITLE_LIST";
    public static final String PHOTO_BEAN = "photo_bean";
    public static final String PHOTO_TYPE = "type";
    public static final String POSITION = "position";
    public static final String ZOOM = "ZOOM";
    public static final String DELPHOTO = "delphoto";
    public static final String REUPLOAD = "reupload";
    public static final String COED = "code";
    public static final String ORDER_ID = "order_id";
    /**
     * Unlike the other keys this one is not final, so it can be reassigned at runtime.
     */
    public static String ORDERCLASSIFY = "orderclassify";
    public static final String PHOTO_TAG = "photo_tag";
    public static final String GOODS_ID = "good_id";

    /**
     * URLs shown by the pager; photoBeans below is read at the same index, so entries must stay in
     * step with it.
     */
    private List<String> photoList = new ArrayList<>();
    private List<String> photoTitles = new ArrayList<>();
    /**
     * Index of the page on screen, set from the POSITION extra and then by the page listener;
     * delete, reupload and titles all read it.
     */
    public int currentPos;
    private Toolbar toolbar;
    private SolveBugViewPager viewPager;
    private TextView pageCounter;
    private boolean zoomEnabled, reupload,delPhoto;
    private LinearLayout reuploadLayout;
    private TextView deleteView;
    private ActionSheetDialog choiceDialog;
    /**
     * Order matters: the choice dialog treats index 0 as the save action and index 1 as reupload.
     */
    private String[] choiceItems = {"保存", "重新上传"};
    private String orderId,goodsId;
    private int photoTag;
    /**
     * Server-side records for the photos, looked up by currentPos to get the id sent on delete and
     * reupload.
     */
    private List<UploadItemBean.UriBean> photoBeans = new ArrayList<>();
    public int event_code_refresh;
    ABImagePicker imagePicker;

    public int  orderclassify;
    /**
     * photoType is compared with these values; the literal 2 checks elsewhere match
     * TYPE_RECEIPTPIC.
     */
    public final int   TYPE_BILLPIC=1;
    public final int   TYPE_RECEIPTPIC=2;
    private int photoType;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_photo_viewpager;
    }

    @Override
    public Class<ShowBigPhotoVM> getViewModelClass() {
        return ShowBigPhotoVM.class;
    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        viewPager = (SolveBugViewPager) findViewById(R.id.view_pager);
        toolbar = (Toolbar) findViewById(R.id.baseToolbar);
        pageCounter = (TextView) findViewById(R.id.tv_currentPage);
        reuploadLayout = (LinearLayout) findViewById(R.id.ll_reupload);
        deleteView = (TextView) findViewById(R.id.tv_del);
        pageCounter.setBackgroundColor(getResources().getColor(android.R.color.black));
        pageCounter.getBackground().setAlpha(200);
        // With a null or empty list this block is skipped and every view keeps its layout default.
        if (photoList != null && photoList.size() > 0) {
            if (reupload) {
                reuploadLayout.setVisibility(View.VISIBLE);
                pageCounter.setVisibility(View.GONE);
            } else {
                reuploadLayout.setVisibility(View.GONE);
                // The counter only appears with more than one photo; with currentPos 2 and five
                // photos it reads "3/5".
                if (photoList.size() == 1){
                    pageCounter.setVisibility(View.GONE);
                }else {
                    pageCounter.setVisibility(View.VISIBLE);
                    pageCounter.setText(currentPos + 1 + "/" + photoList.size());
                }
            }
            if (delPhoto){
                // A receipt photo set cannot shrink below one item, so the delete button is hidden
                // once a single photo is left.
                if (photoType == 2){
                    if (photoList.size() == 1){
                        deleteView.setVisibility(View.GONE);

                    }else {
                        deleteView.setVisibility(View.VISIBLE);
                    }
                }else {
                    deleteView.setVisibility(View.VISIBLE);
                }
                // Delete mode always hides the counter, overriding what the reupload branch chose.
                pageCounter.setVisibility(View.GONE);
            }else {
                deleteView.setVisibility(View.GONE);
            }
        }
        initStatusBar();
        reuploadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChoiceDialog();
            }
        });
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDelDialog();
            }
        });
        // The picker is created here, so initToolbar and onActivityResult depend on initView
        // having already run.
        imagePicker=new ABImagePicker(activity, 2, 0);
    }

    private void initStatusBar() {
        toolbar.setBackgroundColor(getResources().getColor(android.R.color.black));
        // Alpha runs from 0 to 255; 150 gives a partly see-through bar over the photo.
        toolbar.getBackground().setAlpha(150);

        if (photoTitles != null && photoTitles.size() > 0) {
            setTitleBtnVisibility(View.VISIBLE, View.GONE);
            // Assumes photoTitles has an entry at currentPos, meaning titles line up
            // index-for-index with photos.
            setTitleRes(photoTitles.get(currentPos), 0, 0);
            setTitleColors(R.color.bg_white);
        } else {
            setTitleBtnVisibility(View.GONE, View.GONE);
        }
        setBottomLineVisible(View.GONE);
    }

    public void loadPhotoPage(PhotoPagerAdapter photoPagerAdapter) {
        photoPagerAdapter.setData(photoList);
        if (zoomEnabled)
            photoPagerAdapter.setScaleType(ImageView.ScaleType.MATRIX);
        else
            photoPagerAdapter.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The adapter must be attached before setCurrentItem, or there is no page at that index to
        // jump to.
        viewPager.setAdapter(photoPagerAdapter);
        photoPagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(currentPos);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeping currentPos current here is what makes delete and reupload act on the
                // visible photo.
                currentPos = position;
                if (photoList != null && photoList.size() > 0) {
                    pageCounter.setText(position + 1 + "/" + photoList.size());
                }
                if (photoTitles != null && photoTitles.size() > 0) {
                    setTitleRes(photoTitles.get(position), 0, 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // Extras are read by key; a missing list gives null, which initView and the page listener
        // check for.
        photoList = (List<String>) extras.getSerializable(PHOTO_LIST);
        photoTitles = (List<String>) extras.getSerializable(PHOTO_TITLE_LIST);
        currentPos = extras.getInt(POSITION, -100);
        zoomEnabled = extras.getBoolean(ZOOM);
        reupload = extras.getBoolean(REUPLOAD);
        orderId = extras.getString(ORDER_ID);
        photoTag = extras.getInt(PHOTO_TAG);
        goodsId = extras.getString(GOODS_ID);
        delPhoto = extras.getBoolean(DELPHOTO);
        photoBeans = (List<UploadItemBean.UriBean>)extras.getSerializable(PHOTO_BEAN);
        event_code_refresh=extras.getInt(COED);
        photoType=extras.getInt(PHOTO_TYPE);
        orderclassify=extras.getInt(ORDERCLASSIFY);
    }

    public Activity getMyActivity() {
        return activity;
    }

    protected void showChoiceDialog() {
        // The dialog is built and given its listener once, then reused on later taps.
        if (choiceDialog == null) {
            choiceDialog = DialogUtils.showChoiceDialog(context, choiceItems, "");
            choiceDialog.setOnOperItemClickL(new OnOperItemClickL() {
                @Override
                public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                    choiceDialog.dismiss();
                    // Save sends the view model the first URL in the list, not the one at
                    // currentPos, and is skipped when that URL is empty.
                    if (position == 0 && !TextUtils.isEmpty(photoList.get(0)))
                        getViewModel().requestPermission(photoList.get(0));
                    if (position == 1)
                        initToolbar();
                }
            });
            choiceDialog.isTitleShow(false).show();
        } else {
            choiceDialog.isTitleShow(false).show();
        }
    }
    protected void showDelDialog() {
        final  NormalDialog delDialog = DialogUtils.showDoubleNoTitleDialog(context, "您确定删除该照片?");
        delDialog.show();
        // Only the second button gets a listener; the dialog stays open when photoBeans is empty
        // because dismiss is inside the check.
        delDialog.setOnBtnClickL(null, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                if ( photoBeans != null && photoBeans.size() > 0){
                    delDialog.dismiss();
                    Log.i("ww", "current:pos"+currentPos+"   id====" +photoBeans.get(currentPos).getId());
                    if (photoType == TYPE_BILLPIC){
                        // Bill photos and receipt photos go to different view-model calls, both
                        // given the action code 2 and the current bean's id.
                        getViewModel().changebillpic(2,photoBeans.get(currentPos).getId(),orderId,"","","");
                    }else {
                        getViewModel().changereceiptpic(2,orderId,goodsId,photoBeans.get(currentPos).getId()+"");
                    }

                }

            }
        });
    }

    private void initToolbar() {
        imagePicker.shouPopupWindow(findViewById(R.id.rl_parent), 17, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker turns the result into a compressed file path; an empty path means nothing was
        // picked and no upload happens.
        String  path= imagePicker.getCompressPath(requestCode,resultCode,data);
        if (!TextUtils.isEmpty(path)) {
            getViewModel().compressPath = path;
            // Uploads the new file in place of the photo at currentPos, sending that bean's id and
            // its oil card fields.
            getViewModel().uploadSingPhoto(photoTag, photoBeans.get(currentPos).getId(), orderId, goodsId, path,photoBeans.get(currentPos).getOilcard_no(),photoBeans.get(currentPos).getOilcard_info());
        }
        // The picker popup is dismissed whatever the outcome.
        imagePicker.dismiss();
    }

    public List<String> getPhotoList(String url) {
        // Clears and refills the same list instance rather than returning a new one.
        photoList.clear();
        photoList.add(url);
        return photoList;
    }

    public List<String> getPhotoList() {
        Log.i("ww", "remove_pos:" +currentPos);
        // Removing the same index from both lists keeps URLs and beans matched for later deletes.
        photoList.remove(currentPos);
        photoBeans.remove(currentPos);
        // With one photo left the only valid index is 0; e.g. deleting index 1 of three leaves two
        // photos, so currentPos is not changed.
        if (photoList.size() == 1) {
            currentPos = 0;
        }
        // Receipt photos keep at least one item by hiding delete; other types close the screen
        // once the last photo is gone.
        if (photoType == 2){
            if (photoList.size() == 1){
                deleteView.setVisibility(View.GONE);

            }else {
                deleteView.setVisibility(View.VISIBLE);
            }
        }else {
            if (photoList.size() == 0) {
                // Posts an event with code 10018 on the shared bus before finishing.
                ABEvent event = new ABEvent();
                event.what = 10018;
                ABEventBusManager.instance.post(event);
                finish();
            }
        }

        return photoList;
    }
}
