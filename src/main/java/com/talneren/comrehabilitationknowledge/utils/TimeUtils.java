/*
 * Turns a second count into a Chinese hours-and-minutes label and drops leftover seconds, so 59
 * seconds gives 0分钟.
 */
package com.talneren.comrehabilitationknowledge.utils;

public class TimeUtils {

    /**
     * 秒数转成"X小时Y分钟"，不足一小时为"Y分钟"，例如 3900 -> "1小时5分钟"
     */
    public static String convertSecondsToHoursAndMinutes(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return hours + "小时" + minutes + "分钟";
        }
        return minutes + "分钟";
    }
}
