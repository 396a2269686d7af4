// Stands in for XXPermissions' (com.github.getActivity:XXPermissions) permission-name constants.
package com.hjq.permissions;

public final class Permission {

    /** Runtime permission from Android 13; below it, notifications being enabled counts as granted. */
    public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    private Permission() {
    }
}
