/*
 * Binds one receiving-party entry of a ProjectDetailBean to an item_toinfo row in an AdapterView
 * list, filling four ItemView rows: company, contact, time and address. Each fillData call writes
 * every one of these rows, and a row with no data gets empty text. The address is assembled in a
 * StringBuilder that the adapter keeps, and it is reset before each build.
 */
package com.jalvidor.user.view.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.velmelin.baselib.adapter.core.AdapterViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.bean.ProjectDetailBean;
import com.jalvidor.common.utils.DateUtils;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.user.R;

public class ToInfoAdapter extends AdapterViewAdapter<ProjectDetailBean.ToInfoBean> {
    /**
     * Reused by every fillData call rather than created per row, so its contents are only
     * meaningful inside one call and are cleared before use.
     */
    private StringBuilder addressBuilder = new StringBuilder();

    public ToInfoAdapter(Context context) {
        super(context, R.layout.item_toinfo);
    }


    @Override
    protected void fillData(ViewHolderHelper helper, int position, ProjectDetailBean.ToInfoBean model) {
        ((ItemView) helper.getView(R.id.take_company)).setTitleText2("收货方    ");
        ((ItemView) helper.getView(R.id.take_name)).setTitleText2("收货人    ");
        // An empty or null company sets the row to empty text rather than leaving it as it was.
        if (!TextUtils.isEmpty(model.getCompany())) {
            ((ItemView) helper.getView(R.id.take_company)).setRightText(model.getCompany());
        } else {
            ((ItemView) helper.getView(R.id.take_company)).setRightText("");
        }
        // The contact row falls back in this order: person plus phone, then company plus phone,
        // then phone alone, then empty text. Person "P" with phone "N" gives "P N".
        if (!TextUtils.isEmpty(model.getPerson())) {
            ((ItemView) helper.getView(R.id.take_name)).setRightText(model.getPerson() + " " + model.getPhone());
        } else if (!TextUtils.isEmpty(model.getCompany())) {
            ((ItemView) helper.getView(R.id.take_name)).setRightText(model.getCompany() + " " + model.getPhone());
        } else if (!TextUtils.isEmpty(model.getPhone())) {
            ((ItemView) helper.getView(R.id.take_name)).setRightText(model.getPhone());
        } else {
            ((ItemView) helper.getView(R.id.take_name)).setRightText("");
        }
        // The begin time is formatted when set, otherwise the end time; the row is filled when
        // either bound is positive.
        if (model.getTime_beg() > 0 || model.getTime_end() > 0) {
            ((ItemView) helper.getView(R.id.to_time)).setRightText(DateUtils.timedate((model.getTime_beg() > 0 ? model.getTime_beg() : model.getTime_end()) + "", "yyyy-MM-dd HH:mm"));
        } else {
            ((ItemView) helper.getView(R.id.to_time)).setRightText("");
        }
        // Clears the shared buffer so address text from the previously bound entry is not carried
        // into this one.
        addressBuilder.setLength(0);
        if (!TextUtils.isEmpty(model.province) && !TextUtils.isEmpty(model.city)) {
            addressBuilder.append(model.province + " " + model.city + " ");
            // When province and city are the same string, the pair collapses to a single copy.
            // Province "A" with city "A" gives "A " rather than "A A ".
            if (model.province.equals(model.city)) {
                addressBuilder.setLength(0);
                addressBuilder.append(model.province + " ");
            }
        } else if (!TextUtils.isEmpty(model.province)) {
            addressBuilder.append(model.province + " ");
        } else if (!TextUtils.isEmpty(model.city)) {
            addressBuilder.append(model.city + " ");
        }
        // Every part except the street address is followed by a space. Province "B", city "C",
        // district "D" and addr "E" give "B C D E", and with no addr the text ends in a space.
        if (!TextUtils.isEmpty(model.getDistrict())) {
            addressBuilder.append(model.getDistrict() + " ");
        }
        if (!TextUtils.isEmpty(model.getAddr())) {
            addressBuilder.append(model.getAddr());
        }
        if (!TextUtils.isEmpty(addressBuilder.toString())) {
            ((ItemView) helper.getView(R.id.to_addr)).setRightText(addressBuilder.toString());
        } else {
            ((ItemView) helper.getView(R.id.to_addr)).setRightText("");
        }

    }

    /**
     * No child views of this row register click listeners.
     */
    @Override
    protected void setItemChildListener(ViewHolderHelper helper) {
    }
}
