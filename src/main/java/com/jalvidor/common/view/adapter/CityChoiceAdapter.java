/*
 * Binds CityBean items into an alphabetical city list and implements SectionIndexer, using the
 * first character of each item's sort letters as the section value. During binding, fillData asks
 * getSectionForPosition for the row's character, then asks getPositionForSection for the first row
 * with that character. Only that first row shows the catalog header, so the list must be sorted by
 * sort letters for each letter to get one header. One row, chosen through setCurrentPosition, gets
 * a different name colour, and updateListView swaps in a whole new list and redraws.
 */
package com.jalvidor.common.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.SectionIndexer;

import com.velmelin.baselib.adapter.core.AdapterViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.CityBean;

import java.util.List;

/**
 * 城市选择适配器
 */
public class CityChoiceAdapter extends AdapterViewAdapter<CityBean> implements SectionIndexer {
    /**
     * -1 matches no row, so no city is highlighted until setCurrentPosition is called.
     */
    private int currentPosition = -1;
    public CityChoiceAdapter(Context context) {
        super(context, R.layout.sort_item);
    }
    /**
     * Replaces the list reference held by the base adapter, then redraws every row.
     */
    public void updateListView(List<CityBean> list) {
        this.mDatas = list;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the list, so the new highlight appears only when rows are next bound.
     */
    public void setCurrentPosition(int currentPosition){
        this.currentPosition = currentPosition;
    }
    @Override
    protected void fillData(ViewHolderHelper helper, int position, CityBean city) {
        //根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);
        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            // For example, with sort letters "B", "B", "C", rows 0 and 2 show a header and row 1
            // hides it, because getPositionForSection for 'B' returns 0.
            helper.getView(R.id.catalog).setVisibility(View.VISIBLE);
            helper.setText(R.id.catalog, city.getSortLetters());
        } else {
            helper.getView(R.id.catalog).setVisibility(View.GONE);
        }
        // An empty or null name leaves whatever text the recycled view already held.
        if(!TextUtils.isEmpty(city.getAreaName())){
            helper.setText(R.id.tv_cityName, city.getAreaName());
        }
        if(currentPosition == position){
            helper.setTextColor(R.id.tv_cityName, R.color.C1);
        }else {
            helper.setTextColor(R.id.tv_cityName, R.color.C2);
        }
    }
    @Override
    public Object[] getSections() {
        // Returns no section list; the adapter answers only the position and section lookups
        // below.
        return null;
    }
    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan that compares the upper-cased first sort character with sectionIndex as a
        // char code, and returns the first match or -1.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = getDatas().get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }
    @Override
    public int getSectionForPosition(int position) {
        // Returns the char code of the first sort character, for example 65 for "A".
        return getDatas().get(position).getSortLetters().charAt(0);
    }
    /**
     * Takes the first character after trimming and upper-cases it; anything outside A to Z becomes
     * "#".
     */
    private String toSortLetter(String string) {
        string = string.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (!string.matches("[A-Z]")) {
            return "#";
        }
        return string;
    }
}
