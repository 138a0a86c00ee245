/*
 * Pages through a list of image URLs. It creates one zoomable PhotoView for each page when that
 * page is needed and loads the image through NetCommon.imageLoader with a loading placeholder.
 * Pages are added to and removed from the pager container directly, and the view itself serves as
 * the page key, which isViewFromObject checks by identity. Call setScaleType and setData before
 * the pager asks for pages, because each new page reads scaleType and imageUrls when it is
 * created.
 */
package com.jalvidor.common.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvidor.common.R;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.view.widget.imagecheck.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {

    // adapter的context
    private Context context;

    private Activity activity;
    // 图片的缩放类型
    private ImageView.ScaleType scaleType;

    /**
     * imageUrls 包含一系列的URL
     */
    private List<String> imageUrls = new ArrayList<String>();

    public PhotoPagerAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * 设置图片的缩放类型
     *
     * @param scaleType
     */
    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * The given list is stored by reference and replaces the empty default list.
     */
    public void setData(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    /**
     * 返回URL的总个数
     */
    @Override
    public int getCount() {
        return imageUrls.size();
    }

    /**
     * 实例化view
     */
    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // scaleType is still null if setScaleType was never called, and it is passed to PhotoView
        // as it is.
        PhotoView photoView = new PhotoView(context, scaleType);
        photoView.setFocusableInTouchMode(true);
        photoView.requestFocus();
        photoView.enable();
        NetCommon.imageLoader(context, imageUrls.get(position), photoView, R.mipmap.icon_loading, R.mipmap.icon_loading);
        container.addView(photoView);
        return photoView;
    }

    /**
     * 销毁view
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // instantiateItem returns the view itself as the page object, so the object can be cast
        // back and removed directly.
        container.removeView((View) object);
    }

    /**
     * 一行模版固定 返回view == obj
     */
    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

}
