// Stands in for XXPermissions' (com.github.getActivity:XXPermissions) OnPermissionCallback.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** The permissions granted; allGranted is true when every requested one was. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** The permissions denied; doNotAskAgain is true when one of them can no longer be asked for. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
