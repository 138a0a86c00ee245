/*
 * Binds AddressBean entries to item_often_address rows. The first line joins province, city and
 * district with no separator, e.g. "P","C","D" give "PCD", and the second line shows the detail
 * address. The delete and edit views are registered as item child click targets.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.bean.AddressBean;
import com.jalvidor.user.R;

public class OftenAddressAdapter extends RecyclerViewAdapter<AddressBean> {
    public OftenAddressAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_often_address);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, AddressBean model) {
        helper.setText(R.id.addressTv1,model.getProvince()+model.getCity()+model.getDistrict());
        helper.setText(R.id.addressTv2,model.getAddr());
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
        helper.setItemChildClickListener(R.id.rbDel);
        helper.setItemChildClickListener(R.id.rbEdit);
    }
}
