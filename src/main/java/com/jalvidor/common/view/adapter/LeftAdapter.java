/*
 * Side list of cities with a single selection. Each row's click handler reports the position and
 * city to the registered listener, then marks that position selected. setSelectValue clears every
 * stored flag, sets the new one and redraws the whole list. A selected row gets a different
 * background and hides its vertical divider line.
 */
package com.jalvidor.common.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.CityBean;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe  自定义侧边栏适配器
 */
public class LeftAdapter extends RecyclerViewAdapter<CityBean> {

    /**
     * Maps position to selected flag; a position that was never clicked has no entry and is
     * treated as unselected.
     */
    private Map<Integer,Boolean> selectedMap = new HashMap<>();

    public LeftAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_left);
    }
    @Override
    protected void fillData(ViewHolderHelper helper, int position, CityBean city) {
        helper.setText(R.id.tv_oncaradd,city.getAreaName());
        // A new listener is attached on every bind so that it holds this row's current position
        // and city.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setOnLeftItemClickListener must be called before any row is clicked, since the
                // listener is called here with no null check.
                onItemClickListener.onLeftItemClick(position,city);
                setSelectValue(position);
            }
        });
        // The null check is needed because unclicked positions have no entry, and unboxing null
        // would throw.
        if(selectedMap.get(position) != null && selectedMap.get(position)){
            helper.setBackgroundColor(R.id.tv_oncaradd,mContext.getResources().getColor(R.color.C8));
            helper.setTextColor(R.id.tv_oncaradd,R.color.C2);
            helper.getView(R.id.lineVertical).setVisibility(View.GONE);
        }else {
            helper.setBackgroundColor(R.id.tv_oncaradd,mContext.getResources().getColor(R.color.bg_white));
            helper.setTextColor(R.id.tv_oncaradd,R.color.C2);
            helper.getView(R.id.lineVertical).setVisibility(View.VISIBLE);
        }
    }

    /**
     * For example, selecting 3 after 1 leaves the map as {1: false, 3: true}, then every row
     * rebinds.
     */
    public void setSelectValue(int position){
        clearSelection();
        selectedMap.put(position,true);
        notifyDataSetChanged();

    }

    /**
     * Sets entries to false rather than removing them, so keys build up but at most one is true.
     */
    private void clearSelection(){
        for (int position:selectedMap.keySet()){
            selectedMap.put(position,false);
        }
    }

    private OnLeftItemClickListener onItemClickListener;

    public void setOnLeftItemClickListener(OnLeftItemClickListener listener){
        this.onItemClickListener = listener;
    }
    public interface OnLeftItemClickListener{
        void onLeftItemClick(int position,CityBean cityBean);
    }
}
