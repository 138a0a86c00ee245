package com.jalvidor.user.bean;

import java.io.Serializable;

/**
 * One goods search row; the row binds no data.
 */
public class SearchGoodsBean implements Serializable {

}
