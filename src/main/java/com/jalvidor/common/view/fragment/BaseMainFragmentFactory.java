/*
 * Empty class with no members and no behaviour.
 */
package com.jalvidor.common.view.fragment;

public class BaseMainFragmentFactory {
}
