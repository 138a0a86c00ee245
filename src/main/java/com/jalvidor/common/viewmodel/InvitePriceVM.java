/*
 * Typed view model for its activity, with no members beyond the base class.
 */
package com.jalvidor.common.viewmodel;

import com.velmelin.baselib.mvvm.AbstractViewModel;
import com.jalvidor.common.view.activity.InvitePriceActivity;

public class InvitePriceVM extends AbstractViewModel<InvitePriceActivity> {
}
