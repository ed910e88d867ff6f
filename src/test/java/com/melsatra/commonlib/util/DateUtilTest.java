/*
 * Tests DateUtil formatting with patterns the caller passes, and parsing of yyyy-MM-dd text that
 * falls back to today. It also tests signed day counts between dates and the current month.
 * millisOf builds instants in the default time zone. Today is compared as formatted text, so the
 * checks do not depend on the exact time.
 */
package com.melsatra.commonlib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;

public class DateUtilTest {

    private static long millisOf(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the milliseconds and other fields that set() leaves alone, so the same
        // arguments always give the same instant.
        calendar.clear();
        // Calendar months count from 0, so month 3 here becomes March.
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTimeInMillis();
    }

    @Test
    public void formatsWithTheCallersPatterns() {
        long millis = millisOf(2024, 3, 5, 14, 7, 9);
        assertEquals("2024-03-05", DateUtil.formatDate(millis, "yyyy-MM-dd"));
        assertEquals("2024-03-05  14:07:09", DateUtil.formatDate(millis, "yyyy-MM-dd  HH:mm:ss"));
        assertEquals("03.05", DateUtil.formatDate(millis, "MM.dd"));
        assertEquals("2024", DateUtil.formatDate(millis, "yyyy"));
    }

    @Test
    public void parsesDatesAndFallsBackToToday() {
        assertEquals("2024-02-29", DateUtil.formatDate(DateUtil.parseDate("2024-02-29").getTime(), "yyyy-MM-dd"));
        assertEquals(DateUtil.now(), DateUtil.formatDate(DateUtil.parseDate(null).getTime(), "yyyy-MM-dd"));
        assertEquals(DateUtil.now(), DateUtil.formatDate(DateUtil.parseDate("").getTime(), "yyyy-MM-dd"));
        assertEquals(DateUtil.now(), DateUtil.formatDate(DateUtil.parseDate("not a date").getTime(), "yyyy-MM-dd"));
        assertTrue(DateUtil.now().matches("\\d{4}-\\d{2}-\\d{2}"));
    }

    @Test
    public void countsCalendarDays() {
        // The count is signed, so swapping the arguments negates it. 2024 is a leap year, so Feb
        // 28 to Mar 1 spans two days.
        assertEquals(2, DateUtil.daysBetween(DateUtil.parseDate("2024-02-28"), DateUtil.parseDate("2024-03-01")));
        assertEquals(-2, DateUtil.daysBetween(DateUtil.parseDate("2024-03-01"), DateUtil.parseDate("2024-02-28")));
        assertEquals(365, DateUtil.daysBetween(DateUtil.parseDate("2023-01-01"), DateUtil.parseDate("2024-01-01")));
        assertEquals(0, DateUtil.daysBetween(DateUtil.parseDate(null), DateUtil.daysLater(0)));
        assertEquals(30, DateUtil.daysBetween(DateUtil.parseDate(null), DateUtil.daysLater(30)));
    }

    @Test
    public void currentMonthIsOneBased() {
        assertEquals(Calendar.getInstance().get(Calendar.MONTH) + 1, DateUtil.getCurrentMonth());
    }
}
