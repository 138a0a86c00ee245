/*
 * A two-pane area picker: the left list shows the CityBean areas and the right list shows the
 * cityList of whichever area is active. Choices are remembered by area name in selectedLeft and
 * selectedRight rather than by position. Calling setSelectLeft and setSelectRight before setData
 * makes the widget highlight and scroll to those names once the data arrives. Right clicks update
 * the remembered name and are forwarded to the outside listener.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvidor.common.R;
import com.jalvidor.common.bean.CityBean;
import com.jalvidor.common.view.adapter.LeftAdapter;
import com.jalvidor.common.view.adapter.RightAdapter;

import java.util.List;

public class LeftRightRecyclerView extends LinearLayout {
    private RecyclerView leftRecyclerView;
    private RecyclerView rightRecyclerView;

    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;

    private List<CityBean> cities;
    private String selectedLeft;
    private String selectedRight;

    private Context context;
    private OnRightItemClickListener rightItemClickListener;

    public LeftRightRecyclerView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public LeftRightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public LeftRightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflated without a parent, so the root's own layout params are dropped and MATCH_PARENT
        // is supplied when it is added.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_left_right, null, false);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftRecyclerView = (RecyclerView) rootView.findViewById(R.id.leftRv);
        rightRecyclerView = (RecyclerView) rootView.findViewById(R.id.rightRv);
        addView(rootView, layoutParams);

        LinearLayoutManager leftLayoutManager = new LinearLayoutManager(context.getApplicationContext());
        leftLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        leftRecyclerView.setLayoutManager(leftLayoutManager);

        LinearLayoutManager rightLayoutManager = new LinearLayoutManager(context.getApplicationContext());
        rightLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rightRecyclerView.setLayoutManager(rightLayoutManager);

        leftAdapter = new LeftAdapter(leftRecyclerView);
        rightAdapter = new RightAdapter(rightRecyclerView);
        leftRecyclerView.setAdapter(leftAdapter);
        rightRecyclerView.setAdapter(rightAdapter);

        setListeners();
    }

    private void setListeners() {
        leftAdapter.setOnLeftItemClickListener(new LeftAdapter.OnLeftItemClickListener() {
            @Override
            public void onLeftItemClick(int position, CityBean cityBean) {
                // selectedRight survives left clicks, so switching areas re-highlights a city of
                // the same name if the new area has one.
                rightAdapter.setData(cityBean, cityBean.getCityList());
                restoreRightSelection(cityBean.getCityList());
                selectedLeft = cityBean.getAreaName();
            }
        });

        rightAdapter.setOnRightItemClickListener(new RightAdapter.OnRightItemClickListener() {
            @Override
            public void onRightItemClick(int position, CityBean parent, CityBean cityBean) {
                // Remembered so a later setData or left click can highlight this city again,
                // whether or not an outside listener is set.
                selectedRight = cityBean.getAreaName();
                if (rightItemClickListener != null) {
                    rightItemClickListener.onRightItemClick(position, parent, cityBean);
                }
            }
        });
    }

    public void setSelectLeft(String selectedLeft) {
        this.selectedLeft = selectedLeft;
    }

    public void setSelectRight(String selectedRight) {
        this.selectedRight = selectedRight;
    }

    public void setData(List<CityBean> data) {
        // Null or empty data is ignored and the previous lists stay on screen.
        if (data == null || data.size() <= 0) {
            return;
        }

        cities = data;
        leftAdapter.setDatas(cities);
        // Area 0 fills the right pane first so it is never empty; restoreSelection may then
        // replace it.
        rightAdapter.setData(cities.get(0), cities.get(0).getCityList());

        restoreSelection();
    }

    private void restoreSelection() {
        // If selectedLeft matches no area, the loop ends without a hit: area 0's cities stay on
        // the right and no left item gets setSelectValue.
        if (selectedLeft != null) {
            for (int i = 0; i < cities.size(); i++) {
                if (cities.get(i).getAreaName().equals(selectedLeft)) {
                    leftAdapter.setSelectValue(i);
                    leftRecyclerView.smoothScrollToPosition(i);

                    rightAdapter.setData(cities.get(i), cities.get(i).getCityList());

                    restoreRightSelection(cities.get(i).getCityList());

                    break;
                }
            }
        } else {
            // With no remembered area the first one is selected, but the right-side highlight is
            // not restored on this path.
            leftAdapter.setSelectValue(0);
            leftRecyclerView.smoothScrollToPosition(0);
            rightAdapter.setData(cities.get(0), cities.get(0).getCityList());
        }
    }

    private void restoreRightSelection(List<CityBean> data) {
        for(int j = 0; j < data.size(); j++) {
            // When no city name matches selectedRight, setSelectValue is not called and nothing is
            // scrolled.
            if (selectedRight != null && selectedRight.equals(data.get(j).getAreaName())) {
                rightAdapter.setSelectValue(selectedRight);
                rightRecyclerView.smoothScrollToPosition(j);
                break;
            }
        }
    }

    public void setOnRightItemClickListener(OnRightItemClickListener listener) {
        this.rightItemClickListener = listener;
    }

    public interface OnRightItemClickListener {
        void onRightItemClick(int position, CityBean parent, CityBean cityBean);
    }
}
