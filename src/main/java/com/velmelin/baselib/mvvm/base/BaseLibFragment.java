/*
 * Splits the screen contract across the fragment's longer life. The view model lives from onCreate
 * to onDestroy, while its bound view, the state layer and viewPrepared live from onViewCreated to
 * onDestroyView, so a recreated view is bound again each time. The paging hint and hide/show both
 * pass through dispatchUserVisible, which turns them into first-visible, visible and invisible
 * callbacks. firstVisible is never reset, so onFirstUserVisible fires at most once per fragment
 * instance.
 */
package com.velmelin.baselib.mvvm.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.widget.viewloading.VaryConfig;
import com.velmelin.baselib.widget.viewloading.VaryViewHelper;

import butterknife.ButterKnife;

/**
 * The base of every fragment screen, with the contract of BaseLibActivity: the view model named by
 * getViewModelClass() is made on create with the fragment's arguments; the view is inflated from
 * tellMeLayout() and its annotated views bound; once the view is created initView() runs, the state
 * layer is laid over getStatusTargetView() and the fragment is bound to the view model. It also tells
 * when the user first sees it (onFirstUserVisible), sees it again (onUserVisible) and stops seeing it
 * (onUserInvisible), whether it is paged (setUserVisibleHint) or shown and hidden (onHiddenChanged).
 *
 * @param <T> the screen type the view model drives (this fragment)
 * @param <R> the view model
 */
public abstract class BaseLibFragment<T extends IView, R extends AbstractViewModel<T>> extends Fragment
        implements IView {
    /**
     * Set in onAttach, so all three are null before the fragment is attached.
     */
    protected Context context;
    protected Context mContext;
    protected Activity activity;
    private R viewModel;
    private VaryViewHelper varyViewHelper;
    private ProgressDialog loadingDialog;
    /**
     * True only between onViewCreated and onDestroyView; visibility changes outside that window
     * are not dispatched.
     */
    private boolean viewPrepared;
    /**
     * Cleared by the first visible dispatch; an invisible dispatch before that is dropped.
     */
    private boolean firstVisible = true;

    protected abstract int tellMeLayout();

    /**
     * The view model class, or null for a fragment without one.
     */
    public abstract Class<R> getViewModelClass();

    /**
     * Sets up the views; getView() answers the inflated layout and the annotated views are bound.
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * The view that the empty and error states replace, or null for none.
     */
    protected abstract View getStatusTargetView();

    /**
     * Called at most once per instance, the first time the view exists while the fragment is
     * visible.
     */
    protected abstract void onFirstUserVisible();

    /**
     * Called every later time the fragment becomes visible, including after its view is recreated
     * while visible.
     */
    protected abstract void onUserVisible();

    /**
     * Called only after a first-visible call; hiding or paging away before that calls nothing.
     */
    protected abstract void onUserInvisible();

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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
        this.activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<R> viewModelClass = getViewModelClass();
        if (viewModelClass != null) {
            try {
                viewModel = viewModelClass.newInstance();
            } catch (java.lang.InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("cannot make view model " + viewModelClass.getName(), e);
            }
            // getArguments() is null for a fragment made without arguments, and the view model
            // gets it as is.
            viewModel.onCreate(getArguments(), savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layout = tellMeLayout();
        // With no layout, the platform's default onCreateView decides the view and nothing is
        // bound.
        if (layout == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // attachToRoot is false because the fragment manager adds the view to its container
        // itself.
        View view = inflater.inflate(layout, container, false);
        // ButterKnife looks up the annotated views in the inflated view, which is not yet attached
        // to the activity.
        ButterKnife.bind(this, view);
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs here, not in onCreateView, so getView() already answers the inflated
        // layout.
        initView(savedInstanceState);
        View statusTargetView = getStatusTargetView();
        varyViewHelper = statusTargetView == null ? null
                : new VaryViewHelper(statusTargetView, tellMeVaryConfig(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRetryListener();
                    }
                });
        if (viewModel != null) {
            // Same unchecked cast as in BaseLibActivity: it holds only when the subclass is itself
            // the T it declares.
            viewModel.onBindView((T) this);
        }
        // From here on, paging and hide/show changes are dispatched; before this they only update
        // the fragment's own flags.
        viewPrepared = true;
        // A fragment already visible when its view appears gets its visible callback now, because
        // no hint change may follow.
        if (getUserVisibleHint() && !isHidden()) {
            dispatchUserVisible(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint set before the view exists dispatches nothing; onViewCreated reads the hint later
        // instead.
        if (viewPrepared) {
            dispatchUserVisible(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (viewPrepared) {
            // hidden is inverted: onHiddenChanged(true) dispatches invisible.
            dispatchUserVisible(!hidden);
        }
    }

    /**
     * A visible call while firstVisible is true calls onFirstUserVisible and clears the flag; any
     * later visible call calls onUserVisible; an invisible call calls onUserInvisible only after
     * that. Equal calls in a row are not filtered, so two visible calls give onFirstUserVisible
     * and then onUserVisible.
     */
    private void dispatchUserVisible(boolean visible) {
        if (visible) {
            if (firstVisible) {
                firstVisible = false;
                onFirstUserVisible();
            } else {
                onUserVisible();
            }
        } else if (!firstVisible) {
            onUserInvisible();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (viewModel != null) {
            viewModel.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared first so a visibility change during teardown is not dispatched.
        viewPrepared = false;
        // The dialog belongs to the host activity, so it is dismissed together with the view.
        dissmissLoadingView();
        if (viewModel != null) {
            // Only the view is dropped; the view model lives on to onDestroy and is bound again if
            // the view is recreated.
            viewModel.clearView();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (viewModel != null) {
            viewModel.onDestroy();
        }
        super.onDestroy();
    }

    public R getViewModel() {
        return viewModel;
    }

    public void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        // Needs the host activity, so these helpers work only while the fragment is attached.
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void readyGoForResult(Class<?> clazz, int requestCode) {
        readyGoForResult(clazz, requestCode, null);
    }

    public void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Started through the fragment, so the result comes back to this fragment's
        // onActivityResult.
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
     * Shows the loading dialog over the host activity (the default text when msg is empty).
     */
    @Override
    public void showLoadingView(String msg) {
        Activity host = getActivity();
        // Returns without a dialog when the fragment is detached or its host is finishing.
        if (host == null || host.isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(host);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(TextUtils.isEmpty(msg)
                ? host.getString(com.velmelin.baselib.R.string.vary_loading) : msg);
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
