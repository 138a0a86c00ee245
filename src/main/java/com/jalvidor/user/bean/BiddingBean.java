/*
 * Serializable type with no fields, so its instances carry no data of their own.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

public class BiddingBean implements Serializable {
}
