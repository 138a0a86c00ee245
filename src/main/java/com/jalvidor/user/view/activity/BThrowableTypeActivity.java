/*
 * Activity that lists selectable entries from its view model and hands the chosen one back to its
 * caller. The view model's list is the source of truth for selection state, and tapping a row
 * toggles it so that at most one row is selected. The save button is enabled only when the tapped
 * row ends up selected. Saving returns the adapter's item at the stored position as the activity
 * result and closes the screen.
 */
package com.jalvidor.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.view.widget.SpaceItemDecoration;
import com.jalvidor.user.R;
import com.jalvidor.user.bean.ThrowabletypeBean;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.adapter.ThrowabletypeAdapter;
import com.jalvidor.user.viewmodel.BThrowableTypeVM;

import java.util.List;

public class BThrowableTypeActivity extends BaseActivity<BThrowableTypeActivity, BThrowableTypeVM>
        implements OnItemChildClickListener, OnRVItemClickListener,IView {

    /**
     * Key under which the chosen bean is stored in the result intent.
     */
    public static String BEAN = "bean";

    @Bind(R.id.rv_recyclerview)
    RecyclerView recyclerView;
    private ThrowabletypeAdapter adapter;
    /**
     * Index of the last tapped row, or -1 before any tap; a tap that deselects a row still leaves
     * its index here.
     */
    private int selectedPosition=-1;
    @Bind(R.id.saveBtn)
    Button saveBtn;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_bthrowabletype;
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    public Class<BThrowableTypeVM> getViewModelClass() {
        return BThrowableTypeVM.class;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ThrowabletypeAdapter(recyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // One dp, converted to pixels, is used as the gap between rows.
        int space = this.getResources().getDimensionPixelSize(R.dimen.dimen_1dp);
        recyclerView.addItemDecoration(new SpaceItemDecoration(space));
        setTitle("异常类型");
    }



    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View view, int position) {

    }

    @Override
    public void onRVItemClick(ViewGroup parent, View view, int position) {
        // Example with rows 0–2 and row 1 selected: tapping 1 again clears every row, while
        // tapping 2 selects row 2 and clears row 1.
        selectedPosition=position;
        // Toggle the tapped item and clear all others (single selection)
        for(int i=0;i<getViewModel().data.size();i++)
        {
            if(position==i)
            {
                if(getViewModel().data.get(position).isClick())
                {
                    getViewModel().data.get(position).setClick(false);
                }
                else
                {
                    getViewModel().data.get(position).setClick( true);
                }
            }
            else
            {
                getViewModel().data.get(i).setClick( false);
            }
        }

        // Any row may have changed state, so the whole list is redrawn rather than only the tapped
        // row.
        adapter.notifyDataSetChanged();
        // Because the button follows the tapped row, when save is enabled selectedPosition always
        // points at a selected item.
        if(getViewModel().data.get(position).isClick())
        {
            saveBtn.setEnabled(true);
        }else
        {
            saveBtn.setEnabled(false);
        }

    }

    public void refreshData(List<ThrowabletypeBean> beanList) {
        // Replaces what the adapter shows; it does not reset selectedPosition or the button state.
        adapter.setDatas(beanList);
    }


    @OnClick(R.id.saveBtn)
    public void onClick() {
        Intent intent = new Intent();
        // The bean must be Serializable or Parcelable for this putExtra overload to compile.
        intent.putExtra(BEAN, adapter.getItem(selectedPosition));
        // The result is set before finish so the calling activity receives RESULT_OK with the
        // bean.
        setResult(RESULT_OK, intent);
        finish();
    }
}
