/*
 * Declares a Serializable bean type that has no fields or methods.
 */
package com.jalvidor.user.bean;

import java.io.Serializable;

public class BSpellEditBean implements Serializable {
}
