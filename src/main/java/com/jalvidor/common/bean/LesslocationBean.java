/*
 * Holds two public int counters, nums and days, with no accessors or validation.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

//0天内是否可设置，0可1不可
public class LesslocationBean implements Serializable {
    public int nums;
    public int days;
}
