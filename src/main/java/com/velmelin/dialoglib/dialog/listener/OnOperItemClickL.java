/*
 * Gets the ListView's click arguments unchanged, so position indexes the items given to
 * ActionSheetDialog.
 */
package com.velmelin.dialoglib.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

/** Told when an item of an action sheet is clicked. */
public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
