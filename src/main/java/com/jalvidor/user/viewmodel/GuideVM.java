/*
 * Guide view model that uses the shared guide logic unchanged.
 */
package com.jalvidor.user.viewmodel;

import com.jalvidor.common.view.activity.BaseGuideActivity;
import com.jalvidor.common.viewmodel.BaseGuideVM;

public class GuideVM extends BaseGuideVM<BaseGuideActivity> {
}
