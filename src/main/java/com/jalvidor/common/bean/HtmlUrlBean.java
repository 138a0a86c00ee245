/*
 * Holds one name, value and note for an agreement page address, with plain accessors and no
 * validation; Serializable, so instances can be stored or passed whole.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

/**
 * 协议网址
 */

public class HtmlUrlBean implements Serializable {
    private String value;
    private String name;
    private String note;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
