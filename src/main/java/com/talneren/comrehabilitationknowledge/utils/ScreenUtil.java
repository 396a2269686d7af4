/*
 * Reads the current display's height in pixels from the activity's resources. The value follows
 * the current orientation.
 */
package com.talneren.comrehabilitationknowledge.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenUtil {

    /**
     * 屏幕高度(px)
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }
}
