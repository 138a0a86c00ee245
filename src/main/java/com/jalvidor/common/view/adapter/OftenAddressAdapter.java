/*
 * Lists saved addresses in item_often_address rows, with province, city and district joined into
 * one line and the street address on a second line. The delete and edit buttons in each row are
 * registered as child click targets, so taps on them go to the base adapter's item child click
 * handling.
 */
package com.jalvidor.common.view.adapter;

import android.support.v7.widget.RecyclerView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.AddressBean;

public class OftenAddressAdapter extends RecyclerViewAdapter<AddressBean> {

    public OftenAddressAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_often_address);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, AddressBean bean) {
        //地址
        helper.setText(R.id.addressTv1, bean.getProvince()+bean.getCity()+bean.getDistrict());
        //详细地址
        helper.setText(R.id.addressTv2, bean.getAddr());
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
        helper.setItemChildClickListener(R.id.rbDel);
        helper.setItemChildClickListener(R.id.rbEdit);
    }

}
