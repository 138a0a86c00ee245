/*
 * Shows loading-point details in an AdapterView as read-only rows. Each row has a 3PL contact
 * item, a loading time item and a full address item built from province, city, district and street
 * address. fillData rewrites every item on each call and uses an empty string where there is
 * nothing to show, so reused views carry nothing over from earlier items.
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

public class FromInfoAdapter extends AdapterViewAdapter<ProjectDetailBean.FromInfoBean> {

    /**
     * Shared across rows and reset at the start of each address build.
     */
    private StringBuilder addrBuilder = new StringBuilder();

    public FromInfoAdapter(Context context) {
        super(context, R.layout.item_frominfo);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, ProjectDetailBean.FromInfoBean model) {
        ((ItemView) helper.getView(R.id.shipment_name)).setTitleText2("3PL驻厂 ");
        // Person takes priority over company. The phone follows either one after a space, and with
        // neither present the item is blanked.
        if (!TextUtils.isEmpty(model.getPerson())) {
            ((ItemView) helper.getView(R.id.shipment_name)).setRightText(model.getPerson() + " " + model.getPhone());
        } else {
            if (!TextUtils.isEmpty(model.getCompany())) {
                ((ItemView) helper.getView(R.id.shipment_name)).setRightText(model.getCompany() + " " + model.getPhone());
            } else
                ((ItemView) helper.getView(R.id.shipment_name)).setRightText("");
        }

        // Either end being set is enough; the start time is shown, else the end time.
        if (model.getTime_beg() > 0 || model.getTime_end() > 0) {
            ((ItemView) helper.getView(R.id.from_time)).setRightText(DateUtils.timedate((model.getTime_beg() > 0 ? model.getTime_beg() : model.getTime_end()) + "", "yyyy-MM-dd HH:mm"));
        } else
            ((ItemView) helper.getView(R.id.from_time)).setRightText("");

        addrBuilder.setLength(0);
        // If either province or city is empty, whichever one is present is added alone. With both
        // present they are joined, but a city equal to its province is written only once. So
        // province "X", city "X", district "D" and addr "A" give "X D A", while province "P", city
        // "C", no district and addr "A" give "P C A".
        if (TextUtils.isEmpty(model.province) || TextUtils.isEmpty(model.city)) {
            if (!TextUtils.isEmpty(model.province)) {
                addrBuilder.append(model.province + " ");
            }
            if (!TextUtils.isEmpty(model.city)) {
                addrBuilder.append(model.city + " ");
            }
        } else {
            addrBuilder.append(model.province + " " + model.city + " ");
            if (model.province.equals(model.city)) {
                addrBuilder.setLength(0);
                addrBuilder.append(model.province + " ");
            }
        }
        if (!TextUtils.isEmpty(model.getDistrict())) {
            addrBuilder.append(model.getDistrict() + " ");
        }
        if (!TextUtils.isEmpty(model.getAddr())) {
            addrBuilder.append(model.getAddr());
        }
        if (!TextUtils.isEmpty(addrBuilder.toString())) {
            ((ItemView) helper.getView(R.id.to_addr)).setRightText(addrBuilder.toString());
        } else {
            ((ItemView) helper.getView(R.id.to_addr)).setRightText("");
        }
    }

    @Override
    protected void setItemChildListener(ViewHolderHelper itemViewHolderHelper) {

    }

}
