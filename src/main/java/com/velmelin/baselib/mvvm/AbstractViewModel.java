/*
 * Keeps the view model's only reference to its screen. onBindView sets it and clearView drops it,
 * so getView() answers null outside that window and callers must check it. The other hooks are
 * empty for subclasses to fill. BaseLibActivity calls onDestroy before clearView, while
 * BaseLibFragment calls clearView when its view goes and onDestroy later, and may bind a new view
 * in between.
 */
package com.velmelin.baselib.mvvm;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * The view model behind one screen. BaseLibActivity / BaseLibFragment create it from
 * getViewModelClass(), hand it the screen's arguments, bind the screen to it and drive its life cycle.
 *
 * @param <T> the screen it drives
 */
public abstract class AbstractViewModel<T extends IView> {

    @Nullable
    private T mView;

    /**
     * Called once, right after the view model is made.
     *
     * @param arguments          the intent extras of the activity, or the arguments of the fragment
     * @param savedInstanceState the state the screen saved, if it is being recreated
     */
    public void onCreate(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
    }

    /**
     * Called when the screen's views are ready; from here on getView() answers the screen.
     */
    public void onBindView(@NonNull T view) {
        mView = view;
    }

    /**
     * The bound screen, or null before onBindView and after the screen's views are gone.
     */
    @Nullable
    public T getView() {
        return mView;
    }

    /**
     * Drops the screen, called when its views are destroyed.
     */
    public void clearView() {
        mView = null;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
