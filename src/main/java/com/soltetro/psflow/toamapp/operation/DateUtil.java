package com.soltetro.psflow.toamapp.operation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time helpers for the message list and the home pages' working-hours checks.
 */
public class DateUtil {

    /**
     * Splits a server date-time such as "2021-05-01 10:30:00" into its date and its time part.
     * Returns null when the text is null or does not have exactly these two parts.
     */
    public static String[] getDateTimeFromString(String dateTime) {
        if (dateTime == null) return null;
        String[] parts = dateTime.trim().split("[ T]+");
        return parts.length == 2 ? parts : null;
    }

    /**
     * Whether the device's current time of day lies between start and end ("HH:mm"), both
     * included.
     */
    public static boolean isNowInInterval(String start, String end) {
        String now = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
        return now.compareTo(start) >= 0 && now.compareTo(end) <= 0;
    }
}
