/*
 * Supplies the base guide helper with its guide key list and maps guide names to the image
 * resources shown for them.
 */
package com.jalvidor.user.utils;

import com.jalvidor.common.utils.BaseGuideUtils;
import com.jalvidor.user.R;

public class GuideUtils extends BaseGuideUtils {

    public GuideUtils() {
        // Two comma-separated names, each of which getMipmap maps to its own image.
        this.KEY_GUIDE = "homefragment,gwalletactivity";
    }


    @Override
    protected int getMipmap(String assetsName) {
        if ("csendprojectactivity".equals(assetsName)) {
            return R.mipmap.csendprojectactivity;
        } else if ("csplitorderactivity".equals(assetsName)) {
            return R.mipmap.csplitorderactivity;
        } else if ("choicecarriageactivity".equals(assetsName)) {
            return R.mipmap.choicecarriageactivity;
        } else if ("borderdetailactivity".equals(assetsName)) {
            return R.mipmap.borderdetailactivity;
        } else if ("cbiddingfragment".equals(assetsName)) {
            return R.mipmap.cbiddingfragment;
        } else if ("gdriverdetailactivity".equals(assetsName)) {
            return R.mipmap.gdriverdetailactivity;
        } else if ("minefragment".equals(assetsName)) {
            return R.mipmap.minefragment;
        }else if("gusermanagerdriveractivity".equals(assetsName)){
            return R.mipmap.gusermanagerdriveractivity;
        }else if("homefragment".equals(assetsName)){
            return R.mipmap.homefragment;
        }else if("gwalletactivity".equals(assetsName)){
            return R.mipmap.gwalletactivity;
        }
        return R.mipmap.csendprojectactivity;
    }
}
