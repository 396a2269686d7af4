/*
 * Converts pixels to dp by dividing by the display density. For example, 300 px at density 3.0
 * gives 100 dp.
 */
package com.talneren.comrehabilitationknowledge.utils;

import android.content.Context;

public class DensityUtils {

    /**
     * px转dp
     */
    public static float px2dp(Context context, float pxValue) {
        return pxValue / context.getResources().getDisplayMetrics().density;
    }
}
