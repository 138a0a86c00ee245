/*
 * Lists a driver's vehicles as rows inside an inflated container, one row per BMyCarsBean, each
 * row showing the plate and a type/length/payload line. refresh clears the old rows before adding
 * new ones, so repeated calls do not pile up rows. A null or empty list leaves the container
 * visible but empty.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvidor.common.R;
import com.jalvidor.common.bean.BMyCarsBean;

import java.util.List;

public class DriverCarsInfoView extends LinearLayout {
    public static final int EMPTY = 1;
    LinearLayout contentLayout;

    public DriverCarsInfoView(Context context) {
        this(context, null);
    }

    public DriverCarsInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DriverCarsInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(context, R.layout.driver_cars_info, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(view, layoutParams);
        initViews();
    }

    private void initViews() {
        // The lookup works because the inflated layout was already added in the constructor.
        contentLayout = findViewById(R.id.ll_content);
    }

    public void refresh(List<BMyCarsBean> list) {
        // The container is made visible even when the list turns out to be empty.
        contentLayout.setVisibility(VISIBLE);
        contentLayout.removeAllViews();
        if (list == null || list.size() == 0) {
            return;
        }
        for (BMyCarsBean carsBean : list) {
            addCarItem(carsBean);
        }
    }

    private void addCarItem(BMyCarsBean carsBean) {
        LinearLayout car = (LinearLayout) inflate(getContext(), R.layout.driver_car_info_item, null);
        // The row is added before its texts are set; the lookups search the row itself, so this
        // order does not change the result.
        contentLayout.addView(car);
        TextView platText = car.findViewById(R.id.tv_plate);
        TextView infoText = car.findViewById(R.id.tv_info);
        platText.setText(carsBean.getPlate_no());
        // Metre and tonne units are appended, so type Van, length 4.2 and payload 1.5 give
        // Van/4.2米/1.5吨; a null field shows as the text null.
        infoText.setText(carsBean.getVehicle_type() + "/" + carsBean.getVehicle_long() + "米" + "/" + carsBean.getVehicle_payload() + "吨");
    }
}
