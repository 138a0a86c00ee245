package com.jalvidor.user.bean;

import java.io.Serializable;

/**
 * One familiar driver row; the row binds no data.
 */
public class KnowDriverBean implements Serializable {

}
