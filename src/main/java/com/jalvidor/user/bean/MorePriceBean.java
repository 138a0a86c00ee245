/*
 * A public float read and written directly, with no accessors; it reads 0 until set.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

/**
 * Reply to a publish: a positive more_price is the amount above the lowest bid.
 */
public class MorePriceBean implements Serializable {

    public float more_price;
}
