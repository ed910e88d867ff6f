/*
 * Date helpers built on Calendar and on a new SimpleDateFormat per call, all using the default
 * time zone and locale. daysBetween compares the midnights produced by startOfDay.
 */
package com.melsatra.commonlib.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具，日期字符串格式为 yyyy-MM-dd
 */
public class DateUtil {

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    // 今天的日期字符串
    public static String now() {
        return formatDate(System.currentTimeMillis(), DATE_PATTERN);
    }

    public static String formatDate(long millis, String pattern) {
        // A fresh formatter on each call avoids sharing SimpleDateFormat, which is not
        // thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    // 解析 yyyy-MM-dd，为空或无法解析时返回今天
    public static Date parseDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return new Date();
        }
        try {
            return new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    // 今天起 days 天后
    public static Date daysLater(int days) {
        Calendar calendar = Calendar.getInstance();
        // Negative days go backwards, and months and years roll over, e.g. adding 3 to the 30th of
        // a 31-day month gives the 2nd.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    // 两个日期相差的天数（按日历日计，end 在 start 之后为正）
    public static int daysBetween(Date start, Date end) {
        // The time of day is dropped first, so 23:00 to 01:00 the next day counts as 1; rounding
        // absorbs daylight-saving days, e.g. a 23-hour day gives 23 / 24 ≈ 0.96, which rounds to
        // 1.
        return (int) Math.round((startOfDay(end) - startOfDay(start)) / (double) DAY_MILLIS);
    }

    // 当前月份 1-12
    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
