/*
 * Debounces clicks per view by storing the last accepted click time in the view's own tag. This
 * keeps every view's timing separate without any shared state.
 */
package com.talneren.comrehabilitationknowledge.utils;

import android.os.SystemClock;
import android.view.View;

import com.talneren.comrehabilitationknowledge.R;

/**
 * 防止重复点击
 */
public class AntiShakeUtils {

    private static final long INTERNAL_TIME = 500;

    /**
     * 同一个View在500毫秒内再次点击返回true，调用方应忽略这次点击
     */
    public static boolean isInvalidClick(View target) {
        long curTimeStamp = SystemClock.elapsedRealtime();
        // elapsedRealtime is used because it is not changed when the wall clock is set.
        Object tag = target.getTag(R.id.last_click_time);
        // The time updates only on an accepted click, so taps at 0, 300 and 600 ms are accepted,
        // rejected and accepted. A tag that is not a Long counts as no earlier click.
        if (tag instanceof Long && curTimeStamp - (Long) tag < INTERNAL_TIME) {
            return true;
        }
        target.setTag(R.id.last_click_time, curTimeStamp);
        return false;
    }
}
