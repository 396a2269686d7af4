// Stands in for XXPermissions (com.github.getActivity:XXPermissions): checks permissions and requests the missing ones.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * XXPermissions.with(activity).permission(...).request(callback): permissions already held are
 * reported at once; the others are requested through the activity's ActivityResultRegistry, so the
 * app needs no onRequestPermissionsResult. onGranted gets the granted ones (allGranted when none is
 * missing), onDenied the denied ones.
 */
public final class XXPermissions {

    private static final AtomicInteger sNextKey = new AtomicInteger();

    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        mPermissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : mPermissions) {
            (isGranted(permission) ? granted : missing).add(permission);
        }
        // Below Android 13 disabled notifications can't be asked for at run time, and an activity
        // is needed to ask for anything.
        List<String> askable = new ArrayList<>();
        List<String> unaskable = new ArrayList<>();
        for (String permission : missing) {
            boolean runtime = !Permission.POST_NOTIFICATIONS.equals(permission) || Build.VERSION.SDK_INT >= 33;
            (runtime && mContext instanceof ComponentActivity ? askable : unaskable).add(permission);
        }
        if (askable.isEmpty()) {
            deliver(callback, granted, unaskable, true);
            return;
        }
        ComponentActivity activity = (ComponentActivity) mContext;
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register("XXPermissions#" + sNextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher.get().unregister();
                    List<String> denied = new ArrayList<>(unaskable);
                    boolean doNotAskAgain = !unaskable.isEmpty();
                    for (String permission : askable) {
                        if (Boolean.TRUE.equals(result.get(permission))) {
                            granted.add(permission);
                        } else {
                            denied.add(permission);
                            doNotAskAgain |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                        }
                    }
                    deliver(callback, granted, denied, doNotAskAgain);
                }));
        launcher.get().launch(askable.toArray(new String[0]));
    }

    private boolean isGranted(String permission) {
        if (Permission.POST_NOTIFICATIONS.equals(permission) && Build.VERSION.SDK_INT < 33) {
            return NotificationManagerCompat.from(mContext).areNotificationsEnabled();
        }
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static void deliver(OnPermissionCallback callback, List<String> granted, List<String> denied, boolean doNotAskAgain) {
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, doNotAskAgain);
        }
    }
}
