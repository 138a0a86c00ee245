/*
 * Shows the user's frequent addresses, with the list behaviour supplied by
 * BaseOftenAddressActivity. A row's delete button asks the view model to delete that address. Its
 * edit button, like the toolbar's right button, opens CAddOftenAddressActivity for a result, with
 * type 1 and state 2 for editing or state 1 for adding. When that screen returns RESULT_OK, the
 * list reloads through loadDatas(0).
 */
package com.jalvidor.user.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.jalvidor.common.view.activity.BaseOftenAddressActivity;
import com.jalvidor.user.R;
import com.jalvidor.user.viewmodel.COftenAddressVM;

public class COftenAddressActivity extends BaseOftenAddressActivity<COftenAddressVM> {
    /**
     * Shared request code for both the add and the edit flow, so onActivityResult handles both in
     * one branch.
     */
    private static final int REQUEST_ADD_ADDRESS = 10000;

    @Override
    public Class<COftenAddressVM> getViewModelClass() {
        return COftenAddressVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return recyclerView;
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        // Deletes immediately by the row's id, with no confirmation step.
        if (childView.getId() == R.id.rbDel) {
            getViewModel().delOneAddress(mAdapter.getItem(position).getId());
        } else if (childView.getId() == R.id.rbEdit) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1); //常用
            bundle.putInt("state", 2); //编辑
            // The edit screen receives the row's whole bean under "bean", so it can start from the
            // current values.
            bundle.putSerializable("bean", mAdapter.getItem(position));
            readyGoForResult(CAddOftenAddressActivity.class, REQUEST_ADD_ADDRESS, bundle);
        }
    }

    @Override
    public void rightClick() {
        super.rightClick();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1); //常用
        bundle.putInt("state", 1); //添加
        readyGoForResult(CAddOftenAddressActivity.class, REQUEST_ADD_ADDRESS, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_ADDRESS && resultCode == RESULT_OK) {
            getViewModel().loadDatas(0);
        }
    }
}
