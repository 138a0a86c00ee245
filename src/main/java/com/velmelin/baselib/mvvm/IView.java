package com.velmelin.baselib.mvvm;

/**
 * A screen that a view model drives.
 */
public interface IView extends INetView {
}
