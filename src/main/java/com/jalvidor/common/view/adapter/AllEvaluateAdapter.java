/*
 * Binds comment beans to item_allevaluate rows of a RecyclerView; since row views are reused,
 * every field is set on each bind and missing values become empty text, so no earlier row's text
 * stays behind.
 */
package com.jalvidor.common.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.velmelin.baselib.adapter.core.RecyclerViewAdapter;
import com.velmelin.baselib.adapter.core.ViewHolderHelper;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.AllEvaluateBean;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.utils.DateUtils;
import com.jalvidor.common.view.widget.MyRatingBar;

/**
 * One comment a row: who wrote it, the stars, the time, the text and its tags.
 */
public class AllEvaluateAdapter extends RecyclerViewAdapter<AllEvaluateBean> {

    public AllEvaluateAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_allevaluate);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, AllEvaluateBean bean) {
        ImageView avatar = helper.getView(R.id.iv_avatar);
        NetCommon.imageCircleLoader(mContext, bean.getAvatar(), avatar, R.mipmap.default_icon, R.mipmap.default_icon);
        helper.setText(R.id.tv_name, TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        MyRatingBar ratingBar = helper.getView(R.id.rb_star);
        ratingBar.setmClickable(false);
        ratingBar.setStar(bean.getStar());
        // Concatenating with an empty string turns the create time, whatever its type, into the
        // string DateUtils.timedate takes.
        helper.setText(R.id.tv_time, DateUtils.timedate(bean.getCreate_time() + "", DateUtils.DATE_FORMAT_DATETIME_String));
        helper.setText(R.id.tv_content, TextUtils.isEmpty(bean.getContent()) ? "" : bean.getContent());
        // Tags are joined by two spaces; a null tag list shows nothing.
        helper.setText(R.id.tv_tags, bean.getTags() == null ? "" : TextUtils.join("  ", bean.getTags()));
    }
}
