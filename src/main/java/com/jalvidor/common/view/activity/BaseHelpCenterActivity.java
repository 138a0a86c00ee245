/*
 * Shows one tall drawable split into three horizontal bands, one in each of three stacked
 * ImageViews. After initView binds the views, a caller passes a resource id to setImageResource.
 * That method opens the raw resource with BitmapRegionDecoder and decodes each third as its own
 * bitmap instead of decoding the whole image at once.
 */
package com.jalvidor.common.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.R;
import com.jalvidor.common.viewmodel.BaseHelpCenterVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

import java.io.IOException;

public class BaseHelpCenterActivity<T extends BaseHelpCenterVM<BaseHelpCenterActivity>>
        extends BaseActivity<BaseHelpCenterActivity, T>
        implements IView {

    ImageView topImageView;
    ImageView middleImageView;
    ImageView bottomImageView;

    private BitmapRegionDecoder mDecoder;
    private int imageResId;
    /**
     * Reused for all three decodes; each set call overwrites the previous bounds.
     */
    private final Rect mRect = new Rect();

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_basehelpcenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle(getResources().getString(R.string.center_help));

        topImageView = (ImageView) findViewById(R.id.iv1);
        middleImageView = (ImageView) findViewById(R.id.iv2);
        bottomImageView = (ImageView) findViewById(R.id.iv3);
    }

    /**
     * Must be called after initView, because the decoded bands go straight into the three bound
     * ImageViews.
     */
    public void setImageResource(int imageResId) {
        this.imageResId = imageResId;
        initStatusBar();
    }

    // 将图片按高度三等分，分别显示在三个ImageView中
    private void initStatusBar() {
        try {
            mDecoder = BitmapRegionDecoder.newInstance(getResources().openRawResource(imageResId), true);
            int width = mDecoder.getWidth();
            int height = mDecoder.getHeight();
            Log.e("ee", "imgWidth:" + width + "    imgHeight:" + height);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Integer division decides the band edges. For example, a 1000-pixel-high image gives
            // bands 0–333, 333–666 and 666–1000, so the bottom band takes any remainder.
            mRect.set(0, 0, width, mDecoder.getHeight() / 3);
            Bitmap topImg = mDecoder.decodeRegion(mRect, options);
            topImageView.setImageBitmap(topImg);

            mRect.set(0, mDecoder.getHeight() / 3, width, mDecoder.getHeight() / 3 * 2);
            Bitmap middleImg = mDecoder.decodeRegion(mRect, options);
            middleImageView.setImageBitmap(middleImg);

            mRect.set(0, mDecoder.getHeight() / 3 * 2, width, height);
            Bitmap bottomImg = mDecoder.decodeRegion(mRect, options);
            bottomImageView.setImageBitmap(bottomImg);

        } catch (IOException e) {
            // If the resource cannot be read, the stack trace is printed and the image views keep
            // whatever they showed before.
            e.printStackTrace();
        }
    }


    @Override
    protected void getBundleExtras(@NonNull Bundle extras) {

    }

    @Override
    protected View getStatusTargetView() {
        return null;
    }

    @Override
    public Class<T> getViewModelClass() {
        return null;
    }

}
