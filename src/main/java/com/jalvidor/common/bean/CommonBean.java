/*
 * Wraps a single goods id, kept as a public string field.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

public class CommonBean implements Serializable {
    /**
     * goods_id : 1
     */

    public String goods_id;
}
