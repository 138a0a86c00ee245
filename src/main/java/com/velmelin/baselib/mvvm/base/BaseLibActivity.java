package com.velmelin.baselib.mvvm.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.velmelin.baselib.ActivityManager;
import com.velmelin.baselib.R;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.runtimepermission.PermissionsManager;
import com.velmelin.baselib.widget.viewloading.VaryConfig;
import com.velmelin.baselib.widget.viewloading.VaryViewHelper;

import butterknife.ButterKnife;

/**
 * The base of every screen. On create it makes the view model named by getViewModelClass() and hands
 * it the intent extras, sets the layout from tellMeLayout() and binds the annotated views, passes the
 * extras to getBundleExtras(), calls initView(), lays the empty/error state layer over
 * getStatusTargetView(), then binds itself to the view model. The view model follows the activity's
 * start, stop and destroy. Every activity is kept in ActivityManager while it lives.
 *
 * @param <T>  the screen type the view model drives (this activity)
 * @param <RM> the view model
 */
public abstract class BaseLibActivity<T extends IView, RM extends AbstractViewModel<T>> extends AppCompatActivity
        implements IView {
    protected Context context;
    protected Context mContext;
    protected Activity activity;
    private RM viewModel;
    private VaryViewHelper varyViewHelper;
    private ProgressDialog loadingDialog;

    /**
     * The layout resource of the screen.
     */
    protected abstract int tellMeLayout();

    /**
     * The view model class, or null for a screen without one.
     */
    public abstract Class<RM> getViewModelClass();

    /**
     * Called with the intent extras (only when there are some), after the layout is set and before initView.
     */
    protected abstract void getBundleExtras(@NonNull Bundle extras);

    /**
     * Finds and sets up the views; the layout is set and the annotated views are bound.
     */
    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * The view that the empty and error states replace, or null for none.
     */
    protected abstract View getStatusTargetView();

    /**
     * How the empty and error states look; null for the defaults.
     */
    protected VaryConfig tellMeVaryConfig() {
        return null;
    }

    /**
     * Called by the state layer's buttons unless the VaryConfig names its own error listener.
     */
    protected void onRetryListener() {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mContext = this;
        activity = this;
        ActivityManager.getAppManager().addActivity(this);

        Bundle extras = getIntent().getExtras();
        Class<RM> viewModelClass = getViewModelClass();
        if (viewModelClass != null) {
            try {
                viewModel = viewModelClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("cannot make view model " + viewModelClass.getName(), e);
            }
            viewModel.onCreate(extras, savedInstanceState);
        }
        int layout = tellMeLayout();
        if (layout != 0) {
            setContentView(layout);
            ButterKnife.bind(this);
        }
        if (extras != null) {
            getBundleExtras(extras);
        }
        initView(savedInstanceState);
        View statusTargetView = getStatusTargetView();
        if (statusTargetView != null) {
            varyViewHelper = new VaryViewHelper(statusTargetView, tellMeVaryConfig(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRetryListener();
                }
            });
        }
        if (viewModel != null) {
            viewModel.onBindView((T) this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (viewModel != null) {
            viewModel.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.onStop();
        }
    }

    /** Hands the user's answers to the actions waiting in PermissionsManager. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        dissmissLoadingView();
        if (viewModel != null) {
            viewModel.onDestroy();
            viewModel.clearView();
        }
        ActivityManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    public RM getViewModel() {
        return viewModel;
    }

    /**
     * The view of the layout with that id.
     */
    protected View getView(int id) {
        return findViewById(id);
    }

    public void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void readyGoForResult(Class<?> clazz, int requestCode) {
        readyGoForResult(clazz, requestCode, null);
    }

    public void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showDataView() {
        if (varyViewHelper != null) {
            varyViewHelper.showDataView();
        }
    }

    public void showEmptyView() {
        if (varyViewHelper != null) {
            varyViewHelper.showEmptyView();
        }
    }

    public void showErrorView() {
        if (varyViewHelper != null) {
            varyViewHelper.showErrorView();
        }
    }

    /**
     * Shows the loading dialog (the default text when msg is empty).
     */
    @Override
    public void showLoadingView(final String msg) {
        if (isFinishing()) {
            return;
        }
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            // callers on a worker thread (DataCache's callbacks) get the dialog on the main thread
            runOnUiThread(() -> showLoadingView(msg));
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(TextUtils.isEmpty(msg) ? getString(R.string.vary_loading) : msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dissmissLoadingView() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
