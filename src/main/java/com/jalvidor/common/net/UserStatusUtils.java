/*
 * Declares an empty public class with no members.
 */
package com.jalvidor.common.net;

public class UserStatusUtils {
}
