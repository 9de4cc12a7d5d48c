package com.velvivel.easy.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times are stored as "yyyy-MM-dd HH:mm:ss" text, which sorts and compares in date order.
 */
public class DateUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * The current time as text.
     */
    public static String getDate1() {
        return new SimpleDateFormat(PATTERN, Locale.US).format(new Date());
    }

    /**
     * The time that is days after date (before it for a negative count), as text.
     */
    public static String datePlus(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(PATTERN, Locale.US).format(calendar.getTime());
    }
}
