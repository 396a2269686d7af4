package com.talneren.comrehabilitationknowledge.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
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
    public void membershipDaysLeftCountsWholeDaysAndToleratesBadDates() {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long hour = 3600_000L;
        assertEquals(2, DateUtils.getExprieDay(fmt.format(new Date(System.currentTimeMillis() + 71 * hour))));
        assertEquals(0, DateUtils.getExprieDay(fmt.format(new Date(System.currentTimeMillis() + 23 * hour))));
        assertEquals(0, DateUtils.getExprieDay("not a date"));
    }
}
