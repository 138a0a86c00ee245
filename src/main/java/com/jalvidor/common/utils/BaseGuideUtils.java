/*
 * Shows a guide screen once for each selected screen and records the names already shown in the
 * GUIDE_UTILS preference. Subclasses give the image resource id for each name through getMipmap,
 * and startUtils passes that id to GuideActivity.
 */
package com.jalvidor.common.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velmelin.baselib.SPUtils;
import com.jalvidor.common.view.activity.GuideActivity;

public abstract class BaseGuideUtils {

    /**
     * Names are matched by substring after lowercasing, so any fragment of this text passes the
     * check, not only a whole entry.
     */
    public String KEY_GUIDE = "csendprojectactivity,csplitorderactivity,choicecarriageactivity,cwaitorderfragment," +
            "borderdetailactivity,gdriverdetailactivity,minefragment,gusermanagerdriveractivity";

    public void startUtils(Context context, String classSimpleName) {
        if (context == null || TextUtils.isEmpty(classSimpleName)) {
            return;
        }
        classSimpleName = classSimpleName.toLowerCase();
        String className = (String) SPUtils.get("GUIDE_UTILS", "");
        if (KEY_GUIDE.contains(classSimpleName)
                && (TextUtils.isEmpty(className) || !className.contains(classSimpleName))) {
            // Names are appended with no separator; the contains check on this stored text keeps a
            // name from launching the guide twice.
            SPUtils.put("GUIDE_UTILS", className + classSimpleName);
            Intent intent = new Intent(context.getApplicationContext(), GuideActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("GUIDE_UTILS", getMipmap(classSimpleName));
            context.startActivity(intent);
        }
    }

    protected abstract int getMipmap(String classSimpleName);
}
