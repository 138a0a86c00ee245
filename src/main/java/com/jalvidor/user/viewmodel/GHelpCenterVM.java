/*
 * Binds the shared help center view model to the base help center activity and adds no behaviour
 * of its own.
 */
package com.jalvidor.user.viewmodel;

import com.jalvidor.common.view.activity.BaseHelpCenterActivity;
import com.jalvidor.common.viewmodel.BaseHelpCenterVM;

public class GHelpCenterVM extends BaseHelpCenterVM<BaseHelpCenterActivity> {
}
