/*
 * Read-only view of a driver's documents: a header image from a URL extra, then one inflated row
 * per car showing its plate number and two images. Every image view stores its URL as its tag and
 * shares one click handler, which opens ShowBigPhotoActivity with that single URL. initView relies
 * on getBundleExtras having already filled topImageUrl and carList.
 */
package com.jalvidor.common.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.BMyCarsBean;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.viewmodel.GSeeDriverDatumVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GSeeDriverDatumActivity extends BaseActivity<GSeeDriverDatumActivity, GSeeDriverDatumVM> implements View.OnClickListener, IView {

    public static final String GSEEDRIVERDATUMACTIVITY_TOP = "GSEEDRIVERDATUMACTIVITY_TOP";
    public static final String GSEEDRIVERDATUMACTIVITY_CAR = "GSEEDRIVERDATUMACTIVITY_CAR";
    String topImageUrl;
    ArrayList<BMyCarsBean> carList;
    LinearLayout contentLayout;
    ImageView drivingLicenceView;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gseedriverdatum;
    }

    @Override
    public Class<GSeeDriverDatumVM> getViewModelClass() {
        return GSeeDriverDatumVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("查看资料");
        // This lookup runs before any car rows are added, so it finds the header image even though
        // each row reuses the same id.
        drivingLicenceView = (ImageView) findViewById(R.id.ivDrivingLicence);

        drivingLicenceView.setOnClickListener(this);
        // With an empty URL no image is loaded and no tag is set. A tap then passes null to
        // showBigPhoto and nothing opens.
        if (!TextUtils.isEmpty(topImageUrl)) {
            NetCommon.imageLoader(this, topImageUrl, drivingLicenceView, 0, 0);
            drivingLicenceView.setTag(topImageUrl);
        }

        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        addCars(carList);
    }

    private void addCars(ArrayList<BMyCarsBean> carList) {
        for (BMyCarsBean bMyCarsBean : carList) {
            addCarView(bMyCarsBean);
        }
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {
        // Cars arrive as a serializable ArrayList and the header URL as a string.
        carList = (ArrayList<BMyCarsBean>) extras.getSerializable(GSEEDRIVERDATUMACTIVITY_CAR);
        topImageUrl = extras.getString(GSEEDRIVERDATUMACTIVITY_TOP);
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

    private void addCarView(BMyCarsBean bMyCarsBean) {

        // The row is added to the container first, and its children are then looked up within that
        // row, so each row's views stay distinct despite the shared ids.
        LinearLayout item = (LinearLayout) View.inflate(this,R.layout.item_see_driver_datum, null);
        contentLayout.addView(item);
        TextView plateView;
        ImageView ivDrivingLicence;
        ImageView vehicle_lic_urlIv;
        plateView = (TextView) item.findViewById(R.id.tv_plate);
        ivDrivingLicence = (ImageView) item.findViewById(R.id.ivDrivingLicence);
        vehicle_lic_urlIv = (ImageView) item.findViewById(R.id.ivVehicleLicense);

        plateView.setText(bMyCarsBean.getPlate_no());

        // vehicle_lic_url goes into the view with id ivDrivingLicence and image_url into
        // ivVehicleLicense, and each view's tag matches the image loaded into it.
        NetCommon.imageLoader(this, bMyCarsBean.getVehicle_lic_url(), ivDrivingLicence, 0, 0);
        NetCommon.imageLoader(this, bMyCarsBean.getImage_url(), vehicle_lic_urlIv, 0, 0);

        ivDrivingLicence.setOnClickListener(this);
        ivDrivingLicence.setTag(bMyCarsBean.getVehicle_lic_url());
        vehicle_lic_urlIv.setOnClickListener(this);
        vehicle_lic_urlIv.setTag(bMyCarsBean.getImage_url());

    }

    /**
     * Wraps one URL in a new one-element list, the list form used in the viewer bundle.
     */
    public List<String> getList(String url) {

        List<String> images = new ArrayList<String>();
        images.add(url);
        return images;

    }

    public void showBigPhoto(String url) {
        if (url != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("reupload", false);
            bundle.putSerializable("PHOTO_LIST", (Serializable) getList(url));
            // The title list holds one empty string, paired with the single photo at position 0;
            // reupload is false.
            bundle.putSerializable("PHOTO_TITLE_LIST", (Serializable) getList(""));
            bundle.putInt("position", 0);
            readyGo(ShowBigPhotoActivity.class, bundle);
        }

    }

    @Override
    public void onClick(View v) {
        showBigPhoto((String) v.getTag());
    }
}
