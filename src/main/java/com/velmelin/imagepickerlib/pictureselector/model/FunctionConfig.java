/*
 * A mutable set of options that the multi-picker reads through PictureConfig: how many pictures
 * may be chosen, whether they are compressed, and how.
 */
package com.velmelin.imagepickerlib.pictureselector.model;

/** Options of the multi-picker, handed to {@link PictureConfig#init(FunctionConfig)}. */
public class FunctionConfig {
    /** compressFlag: keep the pictures' size, only re-encode them. */
    public static final int COMPRESS_QUALITY = 1;
    /** compressFlag: also scale them down to at most 1280 px on the longer side. */
    public static final int COMPRESS_SCALE = 2;

    private boolean enableCrop;
    /**
     * The limit is nine pictures when setMaxSelectNum is never called.
     */
    private int maxSelectNum = 9;
    private boolean compress;
    /**
     * COMPRESS_QUALITY is the default when setCompressFlag is not called, and compress itself
     * starts as false.
     */
    private int compressFlag = COMPRESS_QUALITY;

    /** Cropping is not offered by this picker; the flag is kept as given. */
    public void setEnableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    public void setCompress(boolean compress) {
        this.compress = compress;
    }

    public boolean isCompress() {
        return compress;
    }

    public void setCompressFlag(int compressFlag) {
        this.compressFlag = compressFlag;
    }

    public int getCompressFlag() {
        return compressFlag;
    }
}
