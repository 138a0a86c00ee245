/*
 * Lists insured-person records in a RecyclerView. Each row shows the person's name, phone,
 * certificate type name and certificate number exactly as the model returns them, and no child
 * click listeners are registered.
 */
package com.jalvidor.user.view.adapter;

import android.support.v7.widget.RecyclerView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.bean.GInsurancePeopleRecordBean;
import com.jalvidor.user.R;

public class GInsurancePeopleRecordAdapter extends RecyclerViewAdapter<GInsurancePeopleRecordBean> {


    public GInsurancePeopleRecordAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_insurance_people_record);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, GInsurancePeopleRecordBean model) {
        // Values are set as returned, with no fallback text for empty values.
        helper.setText(R.id.tv_name, model.getName());
        helper.setText(R.id.tv_tel, model.getPhone());
        helper.setText(R.id.tv_cert_name, model.getIdtypeName());
        helper.setText(R.id.tv_cert_number, model.getCertid());
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper itemViewHolderHelper) {

    }
}
