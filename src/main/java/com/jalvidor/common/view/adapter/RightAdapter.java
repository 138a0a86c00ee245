/*
 * Lists CityBean areas in item_right rows and marks the row whose area name equals selectValue
 * with a selected icon. setData stores the parent selectedCity together with the list. A row tap
 * reports the position, that selectedCity and the tapped bean to the OnRightItemClickListener,
 * then stores the tapped name as selectValue and redraws the list so the marker moves. Matching is
 * by area name string, so two entries with the same name are both marked.
 */
package com.jalvidor.common.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.CityBean;

import java.util.List;

public class RightAdapter extends RecyclerViewAdapter<CityBean> {
    /**
     * 已经选择的地址要标注出来
     */
    private CityBean selectedCity;
    private OnRightItemClickListener itemClickListener;
    public String selectValue;

    public RightAdapter(RecyclerView recyclerView) {
        super(recyclerView,R.layout.item_right);
    }

    @Override
    protected void fillData(ViewHolderHelper holderHelper, final int position, final CityBean cityBean) {
        //itemView 点击
        if (itemClickListener!=null){
            holderHelper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onRightItemClick(position, selectedCity, cityBean);
                    setSelectValue(cityBean.getAreaName());
                }
            });
        }

        holderHelper.setText(R.id.contentTv, cityBean.getAreaName());
        // While selectValue is null, the selected icon keeps whatever visibility the layout or an
        // earlier binding gave it.
        if (selectValue!=null) {
            if (cityBean.getAreaName().equals(selectValue)) {
                selectValue = cityBean.getAreaName();
                holderHelper.getView(R.id.iv_selected).setVisibility(View.VISIBLE);
            } else {
                holderHelper.getView(R.id.iv_selected).setVisibility(View.GONE);
            }
        }
    }

    public void setData(CityBean selectedCity,List<CityBean> rightList){
        setDatas(rightList);
        this.selectedCity = selectedCity;
    }

    /**
     * notifyDataSetChanged rebinds every row, so each row compares its name with the new value and
     * shows or hides its icon.
     */
    public void setSelectValue(String selectValue) {
        this.selectValue = selectValue;
        notifyDataSetChanged();
    }

    public void setOnRightItemClickListener(OnRightItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public interface OnRightItemClickListener{
        /**
         * 选中 右侧的某一个条目
         * @param position
         * @param selectedCity
         * @param cityBean
         */
        void onRightItemClick(int position,CityBean selectedCity,CityBean cityBean);
    }
}
