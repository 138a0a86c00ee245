/*
 * Vehicle picker that adds a plate search box over the shared cars list. Each edit stores the text
 * as plate_no on the view model and schedules a reload. The right button opens GModifyCarActivity
 * with the current order and vehicle_id 0.
 */
package com.jalvidor.user.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.jalvidor.common.view.activity.BaseMyCarsActivity;
import com.jalvidor.user.viewmodel.BMyCarsVM;

public class BMyCarsActivity extends BaseMyCarsActivity<BMyCarsVM> {
    @Override
    public Class<BMyCarsVM> getViewModelClass() {
        return BMyCarsVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("其他车辆");
        setRightRes("手动输入", 0, 0);
        topSearchLayout.setVisibility(View.VISIBLE);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                getViewModel().plate_no = editable.toString();
                // debounce: reload only after typing pauses for 500 ms
                handler.removeCallbacks(searchRunnable);
                handler.postDelayed(searchRunnable,500);
            }
        });
    }

    /**
     * Created with the activity, so it posts to the looper of the thread that builds the activity,
     * and searchRunnable runs on that thread.
     */
    Handler handler = new Handler() {
    };
    Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            getViewModel().loadData(0);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending search, so no reload starts after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void rightClick() {
        super.rightClick();
        Bundle bundle =new Bundle();
        bundle.putString("order_id",orderId);
        // Passes vehicle_id 0 with the order id instead of the id of an existing vehicle.
        bundle.putLong("vehicle_id",0);
        readyGo(GModifyCarActivity.class,bundle);
    }
}
