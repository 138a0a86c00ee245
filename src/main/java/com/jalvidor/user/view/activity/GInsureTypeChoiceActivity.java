/*
 * List of insurance types from which the user picks one to send back to the calling screen.
 * refreshDatas fills the list. A tap on a row copies that row's name, value and rate into an
 * InsureType, returns it with RESULT_OK and closes the screen.
 */
package com.jalvidor.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.velmelin.baselib.adapter.core.OnItemChildClickListener;
import com.velmelin.baselib.adapter.core.OnRVItemClickListener;
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.bean.TiananTypes;
import com.jalvidor.user.R;
import com.jalvidor.user.view.activity.base.BaseActivity;
import com.jalvidor.user.view.adapter.GInsureTypeChoiceAdapter;
import com.jalvidor.user.viewmodel.GInsureTypeChoiceVM;

import java.util.List;

public class GInsureTypeChoiceActivity extends BaseActivity<GInsureTypeChoiceActivity, GInsureTypeChoiceVM> implements OnItemChildClickListener, OnRVItemClickListener, IView {

    @Bind(R.id.rv_recyclerview)
    RecyclerView recyclerView;
    private GInsureTypeChoiceAdapter typeChoiceAdapter;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_ginsuretypechoice2;
    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        typeChoiceAdapter = new GInsureTypeChoiceAdapter(recyclerView);
        typeChoiceAdapter.setOnItemChildClickListener(this);
        typeChoiceAdapter.setOnRVItemClickListener(this);
        recyclerView.setAdapter(typeChoiceAdapter);

    }

    /**
     * Replaces rather than appends, so each call shows exactly the given types.
     */
    public void refreshDatas(List<TiananTypes> list) {

        typeChoiceAdapter.setDatas(list);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }


    @Override
    public Class<GInsureTypeChoiceVM> getViewModelClass() {
        return GInsureTypeChoiceVM.class;
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {

    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // The cast assumes every adapter item is a TiananTypes.
        TiananTypes item = (TiananTypes) typeChoiceAdapter.getDatas().get(position);
        GInsureTypeChoiceVM.InsureType insureType = new GInsureTypeChoiceVM.InsureType();
        insureType.name = item.getName();
        insureType.value = item.getValue();
        // Whatever getRate returns is turned into its text form, e.g. a numeric 0.5 becomes "0.5".
        insureType.rate = item.getRate() + "";
        Intent intent=new Intent();
        // The caller reads the choice under the key INSURE_TYPE; this putExtra call needs
        // InsureType to be Serializable or Parcelable.
        intent.putExtra("INSURE_TYPE",insureType);
        setResult(RESULT_OK,intent);
        finish();
    }
}
