package com.velmelin.baselib.widget.thirdparty;

/**
 * Declared as a field by the common ToastUtils and never used there; it has no members.
 */
public class DrawerToast {
}
