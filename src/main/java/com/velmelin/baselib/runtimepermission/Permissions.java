/*
 * Three package-private outcomes for a permission check: GRANTED, DENIED, NOT_FOUND.
 */
package com.velmelin.baselib.runtimepermission;

enum Permissions {
    GRANTED,
    DENIED,
    NOT_FOUND
}
