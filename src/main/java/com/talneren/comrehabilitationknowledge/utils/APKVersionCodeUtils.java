/*
 * Looks up this app's own package info to read the version code and version name. A failed lookup
 * yields 0 or an empty string rather than an exception.
 */
package com.talneren.comrehabilitationknowledge.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 读取当前应用的版本号和版本名
 */
public class APKVersionCodeUtils {

    public static int getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        // Uses the int versionCode field, which holds the low 32 bits of the long version code.
        return packageInfo == null ? 0 : packageInfo.versionCode;
    }

    public static String getVerName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo == null ? "" : packageInfo.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 fetch only the basic package info, which is enough for both version fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
