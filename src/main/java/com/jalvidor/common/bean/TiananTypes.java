/*
 * Describes one selectable option with a name, a value, intro and remark text, a minimum and
 * maximum amount, a rate and a choiced flag, and exposes its name to the picker widget through
 * IPickerViewData.
 */
package com.jalvidor.common.bean;

import com.jalvidor.common.view.widget.optionspickerview.model.IPickerViewData;

public class TiananTypes implements IPickerViewData {
    private String name;
    private String value;
    private String intro;
    private String remark;
    private float max_amount;
    private float min_amount;
    /**
     * choiced is mutable selection state, false until setChoiced(true); marking one option does
     * not clear the others.
     */
    private boolean choiced;
    private float rate;

    public float getMax_amount() {
        return max_amount;
    }

    public void setMax_amount(float max_amount) {
        this.max_amount = max_amount;
    }

    public float getMin_amount() {
        return min_amount;
    }

    public void setMin_amount(float min_amount) {
        this.min_amount = min_amount;
    }

    public boolean isChoiced() {
        return choiced;
    }

    public void setChoiced(boolean choiced) {
        this.choiced = choiced;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The picker shows name, not value, so two options with the same name look alike even when
     * their values differ, and a null name gives null text.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
