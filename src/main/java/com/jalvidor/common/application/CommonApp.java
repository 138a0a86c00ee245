/*
 * Abstract application base on AppController that makes subclasses supply HTTP setup, logout from
 * an activity, and a guide helper.
 */
package com.jalvidor.common.application;

import android.app.Activity;

import com.velmelin.baselib.AppController;
import com.jalvidor.common.utils.BaseGuideUtils;

public abstract class CommonApp extends AppController {

    public abstract void initOKHttp();

    public abstract void logout(Activity activity);

    public abstract BaseGuideUtils getGuideUtils();
}
