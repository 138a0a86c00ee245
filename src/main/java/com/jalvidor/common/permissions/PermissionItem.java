/*
 * Immutable pair of a permission string and its display name; HiPermission reads only
 * getPermission, in list order, and reports results by that order's index.
 */
package com.jalvidor.common.permissions;

import java.io.Serializable;

/**
 * One permission to ask for: the Manifest permission and the name shown for it.
 */
public class PermissionItem implements Serializable {
    private final String permission;
    private final String permissionName;

    public PermissionItem(String permission, String permissionName) {
        this.permission = permission;
        this.permissionName = permissionName;
    }

    public String getPermission() {
        return permission;
    }

    public String getPermissionName() {
        return permissionName;
    }
}
