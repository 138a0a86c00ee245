/*
 * Lets an options wheel get the text it shows for each item from the item itself.
 */
package com.jalvidor.common.view.widget.optionspickerview.model;

/**
 * An option of an {@link com.jalvidor.common.view.widget.optionspickerview.OptionsPickerView}
 * that names itself on the wheel.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
