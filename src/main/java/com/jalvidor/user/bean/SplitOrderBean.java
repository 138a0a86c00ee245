/*
 * Six public fields with no accessors. The unit_* values are Strings, so they must be split on
 * commas before use; for example, "2,3" gives two parts.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

/**
 * One part of a split order, or the whole split: unit_* hold the comma-joined parts.
 */
public class SplitOrderBean implements Serializable {

    public int split_nums;
    public String unit_weight;
    public String unit_volume;
    public String unit_items;
    public float weight;
    public float volume;
}
