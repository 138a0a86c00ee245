/*
 * A `BasePopup` that shows provinces and cities in a `LeftRightRecyclerView`. The constructor
 * stores the preselected names and the list. `onCreatePopupView` builds the view and sizes it from
 * the screen height. `setUiBeforShow` pushes the selection and data into the list and passes
 * right-side clicks on to `OnCustomPopItemClickListener`. `setCityData` only replaces the stored
 * fields, so new data reaches the list the next time `setUiBeforShow` runs.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velmelin.baselib.Log;
import com.velmelin.dialoglib.dialog.widget.popup.base.BasePopup;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.CityBean;
import com.jalvidor.common.utils.DensityUtil;

import java.util.List;

public class CustomCityPop extends BasePopup<CustomCityPop> {

    private int screenWidth;
    private int screenHeight;

    private LeftRightRecyclerView leftRightList;
    private LinearLayout topLayout;

    private OnCustomPopItemClickListener itemClickListener;

    private String province, city;
    private List<CityBean> cityList;

    public CustomCityPop(Context context, String prov, String ci, List<CityBean> list) {
        super(context);
        province = prov;
        city = ci;
        cityList = list;
    }

    @Override
    public View onCreatePopupView() {

        View inflate = View.inflate(mContext, R.layout.popup_city, null);
        leftRightList = (LeftRightRecyclerView) inflate.findViewById(R.id.cityLR);
        topLayout = (LinearLayout) inflate.findViewById(R.id.ll_top);

        final DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        this.screenWidth = dm.widthPixels;
        this.screenHeight = dm.heightPixels;

        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The height is in pixels: a 1920 px tall screen gives a 1700 px tall popup.
        // `setPopuViewHeight` can replace it later with a dp value.
        lp1.height = (screenHeight-220);
        inflate.setLayoutParams(lp1);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        leftRightList.setSelectLeft(province);
        leftRightList.setSelectRight(city);
        leftRightList.setData(cityList);

        // The listener is set again on every show. With no item listener, a click is only logged.
        leftRightList.setOnRightItemClickListener(new LeftRightRecyclerView.OnRightItemClickListener() {
            @Override
            public void onRightItemClick(int position,CityBean provinceBean, CityBean cityBean) {
                Log.d("zheng",provinceBean.toString()+"\n"+cityBean.getAreaName());
                if (itemClickListener != null)
                    itemClickListener.onCustomPopItemClick(position, provinceBean, cityBean);
            }
        });
    }

    /**
     * 设置自定义POPU的高度
     * @param height
     */
    public void setPopuViewHeight(int height) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.height = DensityUtil.dip2px(mContext,height);
        getCreateView().setLayoutParams(lp);
    }


    /**
     * Same dp conversion, applied only to the top block found in `onCreatePopupView`.
     */
    public void setTopHeight(int height) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.height = DensityUtil.dip2px(mContext,height);
        topLayout.setLayoutParams(lp);
    }

    /**
     * Only stores the values. Nothing is redrawn until the next `setUiBeforShow`.
     */
    public void setCityData(String prov, String ci, List<CityBean> list) {
        province = prov;
        city = ci;
        cityList = list;
    }

    public void setOnCustomPopItemClickListener(OnCustomPopItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnCustomPopItemClickListener {

        void onCustomPopItemClick(int position,CityBean provinceBean, CityBean cityBean);
    }
}
