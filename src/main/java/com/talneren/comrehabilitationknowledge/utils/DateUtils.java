/*
 * Counts whole days between a "yyyy-MM-dd HH:mm:ss" time, read in the default time zone, and now.
 */
package com.talneren.comrehabilitationknowledge.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    /**
     * The gap is absolute, so past and future times both count, and it is truncated: 36 hours
     * gives 1. Text that fails to parse gives 0.
     */
    public static int getExprieDay(String time) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int betweenDays = 0;
        try {
            Date d1 = fmt.parse(time);
            Date d2 = new Date();
// 毫秒ms
            long diff = Math.abs(d2.getTime() - d1.getTime());

            betweenDays = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return betweenDays;
    }
}
