/*
 * Holds a banner's image and link strings as public fields with no accessors.
 */
package com.jalvidor.common.bean;

import java.io.Serializable;

public class BannerBean implements Serializable{

    public String img;
    public String url;

}
