/*
 * Serializable so the paths string can be put in the cache as one object; splitting result on
 * commas gives the single paths.
 */
package com.velmelin.imagepickerlib.pictureselector.entity;

import java.io.Serializable;

/**
 * What the multi-picker leaves in DataCache under {@link #CACHE_KEY}: the paths of the pictures
 * chosen, joined by commas.
 */
public class ImgSelectResult implements Serializable {
    public static final String CACHE_KEY = "img_grid_picker_result_path";

    public String result;

    public ImgSelectResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ImgSelectResult{result=" + result + "}";
    }
}
