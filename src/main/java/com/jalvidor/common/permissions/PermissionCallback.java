package com.jalvidor.common.permissions;

/**
 * Outcome of {@link HiPermission#checkMutiPermission(PermissionCallback)}.
 */
public interface PermissionCallback {
    /** The user refused at least one permission (or closed the request). */
    void onClose();

    /** Every permission asked for is held. */
    void onFinish();

    /** The user refused this permission; position is its index in the list given. */
    void onDeny(String permission, int position);

    /** The user granted this permission; position is its index in the list given. */
    void onGuarantee(String permission, int position);
}
