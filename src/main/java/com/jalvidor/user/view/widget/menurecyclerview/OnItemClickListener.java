/*
 * Click callbacks for rows of a list. Each one passes the row position along with the item or
 * address views the handler should update. onItemClick also carries the isExpance flag, and the
 * address callbacks report whether the field has focus.
 */
package com.jalvidor.user.view.widget.menurecyclerview;

import android.widget.AutoCompleteTextView;

import com.jalvidor.common.view.widget.ItemView;

public interface OnItemClickListener {
    void onItemClick(int position, boolean isExpance);
    void onTimeClick(int position, ItemView itemView, boolean isShow);
    void onAreaClick(int position, ItemView itemView, AutoCompleteTextView addressView, boolean isFocus);
    void onDetailAddressClick(int position, ItemView itemView, AutoCompleteTextView addressView, boolean isFocus);
    void onCommonAddressClick(int position, ItemView itemView, AutoCompleteTextView addressView, boolean isFocus);
    void onReceiveClick(int position, ItemView itemView1, ItemView itemView2, ItemView itemView3, AutoCompleteTextView addressView);
    void on3PLClick(int position, ItemView itemView, ItemView itemView2, AutoCompleteTextView addressView);
}
