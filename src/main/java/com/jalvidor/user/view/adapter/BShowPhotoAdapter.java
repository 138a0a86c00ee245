/*
 * Fills a photo grid for an AdapterView from UploadItemBean.UriBean items. It loads each URL
 * through NetCommon.imageLoader with loading and failure placeholders. The row at index count - 1
 * is blanked, and count comes from the constructor or a later setCount call.
 */
package com.jalvidor.user.view.adapter;

import android.content.Context;
import android.view.View;

import com.velmelin.baselib.adapter.core.AdapterViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.bean.UploadItemBean;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.user.R;

public class BShowPhotoAdapter extends AdapterViewAdapter<UploadItemBean.UriBean> {

    private Context context;
    // 最多可以添加的图片数量
    private int count;

    public BShowPhotoAdapter(Context context, int max) {
        super(context, R.layout.item_photo);
        this.context = context;
        count = max;
    }

    /**
     * 设置数据源的最大数量
     */
    public void setCount(int count) {
        // 重设最大数量
        this.count = count;
    }

    @Override
    protected void fillData(ViewHolderHelper helper, final int position, UploadItemBean.UriBean item) {
        // Both image views are hidden here, so this slot shows neither a photo nor the add icon.
        // ivAddPhoto is hidden in both branches.
        if (position == count - 1) {
            helper.setVisibility(R.id.ivAddPhoto, View.GONE);
            helper.setVisibility(R.id.ivPhoto, View.GONE);
        } else {
            //显示图片
            NetCommon.imageLoader(context, item.getUrl(), helper.getIamgeView(R.id.ivPhoto),
                    R.mipmap.icon_loading, R.mipmap.icon_loadfail);
            helper.setVisibility(R.id.ivAddPhoto, View.GONE);
            helper.setVisibility(R.id.ivPhoto, View.VISIBLE);
        }
    }


}
