package com.talneren.comrehabilitationknowledge.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest {

    @Test
    public void citationMarksMapToTheirNumbersAndKeepTextPositions() {
        assertEquals(Arrays.asList(0, 1, 0, 10, 0), ChatNoUtils.getNo("a⓵b⓾c"));
        assertEquals(Collections.emptyList(), ChatNoUtils.getNo(""));
        assertEquals(Collections.emptyList(), ChatNoUtils.getNo(null));
    }

    @Test
    public void historyTimesShowTodayYesterdayOrTheDate() {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 9);
        day.set(Calendar.MINUTE, 5);
        assertEquals("09:05", WeiXinTimeFormat.formatWeiXinTime(fmt.format(day.getTime())));
        day.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals("昨天", WeiXinTimeFormat.formatWeiXinTime(fmt.format(day.getTime())));
        day.add(Calendar.DAY_OF_MONTH, -9);
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(day.getTime()),
                WeiXinTimeFormat.formatWeiXinTime(fmt.format(day.getTime())));
        assertEquals("bad", WeiXinTimeFormat.formatWeiXinTime("bad"));
    }

    @Test
    public void membershipDaysLeftCountsWholeDaysAndToleratesBadDates() {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long hour = 3600_000L;
        assertEquals(2, DateUtils.getExprieDay(fmt.format(new Date(System.currentTimeMillis() + 71 * hour))));
        assertEquals(0, DateUtils.getExprieDay(fmt.format(new Date(System.currentTimeMillis() + 23 * hour))));
        assertEquals(0, DateUtils.getExprieDay("not a date"));
    }
}
