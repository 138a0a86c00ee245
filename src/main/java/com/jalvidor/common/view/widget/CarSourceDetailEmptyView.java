/*
 * Fills an inflated idle-vehicle info block from a `DriverDetailBean`. The constructors chain to
 * the three-argument one, which inflates the layout, adds it and binds the child views.
 * `refreshData` fills the block and shows it only when the idle flag equals `EMPTY`; for any other
 * flag the views are left as they were.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvidor.common.R;
import com.jalvidor.common.bean.DriverDetailBean;
import com.jalvidor.common.utils.DateUtils;

public class CarSourceDetailEmptyView extends LinearLayout {

    /**
     * The value of `getIdle_flag()` that means idle info is present and should be shown.
     */
    public static final int EMPTY = 1;

    LinearLayout idleInfoLayout;

    TextView idleStartView;
    TextView idleEndView;
    TextView idleWeightView;
    TextView idleTimeEndView;
    TextView idleRemarkView;

    public CarSourceDetailEmptyView(Context context) {
        this(context,null);
    }

    public CarSourceDetailEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CarSourceDetailEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent and then added with full width, so `bindViews` finds the ids
        // inside this new child.
        View contentView = inflate(context, R.layout.carsource_detail_empty_view,null);
        addView(contentView,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        bindViews();
    }

    private void bindViews(){
        idleInfoLayout = (LinearLayout) findViewById(R.id.LLIdleInfo);
        idleStartView = (TextView) findViewById(R.id.tvIdleStart);
        idleEndView = (TextView) findViewById(R.id.tvIdleEnd);
        idleWeightView = (TextView) findViewById(R.id.tvIdleWeight);
        idleTimeEndView = (TextView) findViewById(R.id.tvIdleTimeEnd);
        idleRemarkView = (TextView) findViewById(R.id.tvIdleRemark);
    }

    /**
     * 数据初始化显示
     * @param detailBean
     */
    public void refreshData(DriverDetailBean detailBean){
        if (detailBean.getIdle_flag() == EMPTY) {
            idleInfoLayout.setVisibility(VISIBLE);
            // Province, city and district are joined with no separator. An empty result is shown
            // as "全国", both for the start and the end.
            String start = detailBean.getIdle_from_province() + detailBean.getIdle_from_city() + detailBean.getIdle_from_district();
            String end = detailBean.getIdle_to_province() + detailBean.getIdle_to_city() + detailBean.getIdle_to_district();
            idleStartView.setText(TextUtils.isEmpty(start) ? "全国" : start);
            idleEndView.setText(TextUtils.isEmpty(end) ? "全国" : end);
            // The weight is shown with a "吨" suffix.
            idleWeightView.setText(detailBean.getIdle_weight() + "吨");
            idleTimeEndView.setText("有效期至："
                    + DateUtils.timedate(detailBean.getIdle_time_end() + "", "yyyy-MM-dd HH:mm"));
            idleRemarkView.setText("备注:" + detailBean.getIdle_remark());
        }
    }
}
