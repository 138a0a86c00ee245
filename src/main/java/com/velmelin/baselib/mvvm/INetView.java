/*
 * BaseLibActivity and BaseLibFragment implement the loading pair with one reused ProgressDialog;
 * tokenVerifyFailed is left to each screen.
 */
package com.velmelin.baselib.mvvm;

/**
 * What a network call needs of the screen that started it: a loading view to show and dismiss,
 * and a way out when the server refuses the login token.
 */
public interface INetView {
    void showLoadingView(String msg);

    void dissmissLoadingView();

    void tokenVerifyFailed();
}
