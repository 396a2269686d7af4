/*
 * Formats a server timestamp relative to the device's current day. A time today shows as hour and
 * minute, and yesterday shows a fixed word. Earlier days of the current Monday-based week show a
 * weekday name, and anything else, including future days, shows a full date. Unparsable or null
 * input comes back unchanged. Day bounds come from moving one Calendar to midnight and stepping it
 * by whole days.
 */
package com.talneren.comrehabilitationknowledge.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 仿微信的聊天列表时间：今天显示时间，昨天显示"昨天"，本周显示星期几，更早显示日期
 */
public class WeiXinTimeFormat {

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * @param time 服务器时间 "yyyy-MM-dd HH:mm:ss"，解析不了时原样返回
     */
    public static String formatWeiXinTime(String time) {
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (ParseException | NullPointerException e) {
            return time;
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long todayStart = today.getTimeInMillis();
        Calendar weekStart = (Calendar) today.clone();
        // 周一作为一周的第一天
        int daysFromMonday = (today.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        weekStart.add(Calendar.DAY_OF_MONTH, -daysFromMonday);
        today.add(Calendar.DAY_OF_MONTH, -1);
        long yesterdayStart = today.getTimeInMillis();
        // Two days on from yesterday's midnight is tomorrow's midnight, the exclusive end of
        // today.
        today.add(Calendar.DAY_OF_MONTH, 2);
        long tomorrowStart = today.getTimeInMillis();

        long millis = date.getTime();
        if (millis >= todayStart && millis < tomorrowStart) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        if (millis >= yesterdayStart && millis < todayStart) {
            return "昨天";
        }
        // Yesterday already matched above, so this only catches earlier days of this week. On a
        // Monday, weekStart equals todayStart and the range is empty.
        if (millis >= weekStart.getTimeInMillis() && millis < todayStart) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one indexes WEEK_DAYS.
            return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        }
        return new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(date);
    }
}
