/*
 * About page that shows the installed version and a logo whose image URL comes from DataCache,
 * under the key returned by the view model's getTypeString. Tapping the version row opens
 * UpdateActivity when the view model holds version info with a non-empty download URL. setVersion
 * replaces the text on that row.
 */
package com.jalvidor.common.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.velmelin.baselib.MiscTool;
import com.velmelin.baselib.cache.cachemanager.DataCache;
import com.velmelin.baselib.mvvm.IView;
import com.jalvidor.common.R;
import com.jalvidor.common.bean.HtmlUrlBean;
import com.jalvidor.common.net.NetCommon;
import com.jalvidor.common.view.widget.ItemView;
import com.jalvidor.common.viewmodel.GAboutVM;
import com.jalvidor.user.view.activity.base.BaseActivity;

/**
 * 类描述：关于页面
 */

public class GAboutActivity extends BaseActivity<GAboutActivity, GAboutVM> implements View.OnClickListener, IView {

    ItemView versionItem;
    ImageView logoView;

    @Override
    protected int tellMeLayout() {
        return R.layout.activity_gabout;
    }

    @Override
    public Class<GAboutVM> getViewModelClass() {
        return GAboutVM.class;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("关于示例应用");
        versionItem = (ItemView) findViewById(R.id.cci_current_version);
        versionItem.setOnClickListener(this);
        // Starts with the version name reported by MiscTool.
        versionItem.setRightText(MiscTool.getVersionName(this));
        logoView = (ImageView) findViewById(R.id.iv_logo);
        // With no cached bean, the logo keeps its layout image; otherwise icon_loading is passed
        // as both placeholder arguments of the loader.
        HtmlUrlBean bean = (HtmlUrlBean)DataCache.getSerializableDirect(getViewModel().getTypeString());
        if(bean != null) {
            NetCommon.imageLoader(this, bean.getValue(), logoView, R.mipmap.icon_loading, R.mipmap.icon_loading);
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
    public void onClick(View view) {
        if (view.getId() == R.id.cci_current_version) {//检测版本更新
            // Without version info or a download URL, the tap does nothing.
            if (getViewModel().versionInfo != null && !TextUtils.isEmpty(getViewModel().versionInfo.getUrl())) {
                // The version code is passed as a string by concatenating it with an empty string.
                UpdateActivity.startAty(GAboutActivity.this, getViewModel().versionInfo.getUrl(), getViewModel().versionInfo.getVersion(),
                        getViewModel().versionInfo.getForceup(), "" + getViewModel().versionInfo.getVersion_code());
            }

        }
    }

    public void setVersion(String version) {
        versionItem.setRightText(version);
    }
}
