/*
 * Base for the app's MVVM fragments. It shows the app-wide guide each time the fragment starts,
 * logs out through CommonApp when token verification fails, and passes back presses to
 * BackHandlerHelper. A boolean event can opt the fragment into ABEventBusManager; isRegistered
 * records that so onDestroy unregisters only fragments that were registered.
 */
package com.jalvidor.common.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velmelin.baselib.event.ABEventBusManager;
import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.velmelin.baselib.mvvm.IView;
import com.velmelin.baselib.mvvm.base.BaseLibFragment;
import com.jalvidor.common.application.CommonApp;
import com.jalvidor.common.utils.fragmentback.BackHandlerHelper;
import com.jalvidor.common.utils.fragmentback.FragmentBackHandler;

import java.util.Timer;

import org.greenrobot.eventbus.Subscribe;

/**
 * 功能：BaseFragment
 */
public abstract class BaseFragment<T extends IView, R extends AbstractViewModel<T>> extends BaseLibFragment<T, R> implements FragmentBackHandler {
    private static final int REQUEST_CODE = 1006;
    private boolean isRegistered = false;

    /**
     * Handles a boolean event. Only a true value registers this fragment with ABEventBusManager;
     * false just clears the flag and does not unregister.
     */
    @Subscribe
    public void setIsRegistYDEvent(boolean isRegistered) {
        this.isRegistered = isRegistered;
        if (this.isRegistered) {
            ABEventBusManager.instance.registEvent(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Passes the host activity and this fragment's simple class name to the guide utility, so each
     * subclass is identified by its own name.
     */
    protected void gotoGuide() {
        ((CommonApp) CommonApp.getInstance()).getGuideUtils().startUtils(getActivity(), getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so the guide utility is asked again each time
        // the fragment returns to the foreground.
        gotoGuide();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void tokenVerifyFailed() {
        ((CommonApp) CommonApp.getInstance()).logout(getActivity());
    }

    public boolean isRefurbish;

    @Override
    public boolean onBackPressed() {
        // Returns whatever BackHandlerHelper reports for this fragment. Callers use it to tell
        // whether the back press was consumed here.
        return BackHandlerHelper.handleBackPress(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegistered) {
            ABEventBusManager.instance.unRegistEvent(this);
        }

    }

    private Timer timer;

}
