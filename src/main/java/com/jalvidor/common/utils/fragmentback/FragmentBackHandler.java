/*
 * Contract for a fragment to receive the host activity's back press and return a boolean.
 */
package com.jalvidor.common.utils.fragmentback;

/**
 * Fragment向activity回退事件监听
 *
 */
public interface FragmentBackHandler {
    boolean onBackPressed();
}
