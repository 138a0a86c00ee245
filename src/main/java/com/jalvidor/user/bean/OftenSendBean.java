package com.jalvidor.user.bean;

import java.io.Serializable;

/**
 * One often-sent goods row; the row binds no data.
 */
public class OftenSendBean implements Serializable {

}
