/*
 * Declares an empty class with no fields or methods.
 */
package com.jalvidor.common.view.widget;

public class NumberView
{
}
