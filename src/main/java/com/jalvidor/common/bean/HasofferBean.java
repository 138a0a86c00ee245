/*
 * Wraps one public int flag, has_offer, with no accessors.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

//是否显示报价弹窗，0不显示，1显示
public class HasofferBean implements Serializable {
    public int has_offer;
}
