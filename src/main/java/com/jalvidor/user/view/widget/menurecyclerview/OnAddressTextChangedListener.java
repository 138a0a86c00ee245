/*
 * Callback that reports edits in an address field at a given list position.
 */
package com.jalvidor.user.view.widget.menurecyclerview;

import android.widget.AutoCompleteTextView;

public interface OnAddressTextChangedListener {
    void addressTextChanged(String s, int position, AutoCompleteTextView addressView, boolean isFocus);
}
