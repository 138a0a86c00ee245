/*
 * Popup that lists strings in a vertical RecyclerView through TruckInfoAdapter and hands the
 * tapped string and its position to a listener. onCreatePopupView inflates R.layout.popup_cartype
 * and sets recyclerView, and initRecyclerView needs that field set before the constructor calls
 * it. The constructor then builds the adapter with the unit it was given and attaches the item
 * listeners. setData replaces the list, and each tap reads the entry back from the adapter's
 * current data.
 */
package com.jalvidor.common.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.dialoglib.dialog.widget.popup.base.BasePopup;
import com.jalvidor.common.R;
import com.jalvidor.common.view.adapter.TruckInfoAdapter;

import java.util.List;

public class CustomTruckPop extends BasePopup<CustomTruckPop> {
    private RecyclerView recyclerView;
    private TruckInfoAdapter adapter;
    private OnCustomPopItemClickListener itemClickListener;
    private Context context;
    private String unit;

    public CustomTruckPop(Context context, String unit) {
        super(context);
        this.context = context;
        this.unit = unit;
        // Order matters: the adapter created here must exist before initListeners attaches to it.
        initRecyclerView();
        initListeners();
    }

    @Override
    public View onCreatePopupView() {
        View view = View.inflate(mContext, R.layout.popup_cartype, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        return view;
    }

    @Override
    public void setUiBeforShow() {

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TruckInfoAdapter(recyclerView);
        // The unit reaches the adapter only here, from the constructor argument.
        adapter.setUnit(unit);
        recyclerView.setAdapter(adapter);
    }

    private void initListeners() {
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View childView, int position) {

            }
        });

        adapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
                // The string is read from the adapter's current list at the tapped position;
                // setOnCustomPopItemClickListener must be called before the first tap, since the
                // listener is used directly.
                itemClickListener.onCustomPopItemClick(adapter.getDatas().get(position), position);
            }
        });
    }

    public void setData(List<String> list) {
        // Replaces the adapter's list; later taps index into this list.
        adapter.setDatas(list);
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setOnCustomPopItemClickListener(OnCustomPopItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the chosen string and its index in the list.
     */
    public interface OnCustomPopItemClickListener {
        void onCustomPopItemClick(String content, int position);
    }

}
