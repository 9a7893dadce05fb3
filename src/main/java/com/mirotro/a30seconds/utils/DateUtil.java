/*
 * Formats timestamps as text and accepts either seconds or milliseconds since the epoch. Values
 * from 1000000000 to 9999999999 are taken as seconds and multiplied by 1000, smaller values give
 * an empty string, and larger values are used as milliseconds. defaultFormat compares the time
 * with the current date and shows 今天 or 明天 followed by HH:mm; otherwise it uses the MM/dd HH:mm
 * form. The formatters are shared static SimpleDateFormat instances that use the device's default
 * zone and locale.
 */
package com.mirotro.a30seconds.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    public static SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static SimpleDateFormat secondFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat defaultMinuteFormat = new SimpleDateFormat("MM/dd HH:mm");

    public static String minuteFormat(long time) {
        if (time < 1000000000) {
            return "";
        }
        // For example, 1600000000 seconds becomes 1600000000000 ms, while a value already in
        // milliseconds is above the upper bound and stays unchanged.
        if (time >= 1000000000 && time <= 9999999999L) {
            time = time * 1000L;
        }
        Date date = new Date(time);
        return minuteFormat.format(date);
    }

    public static String defaultMinuteFormat(long time) {
        if (time < 1000000000) {
            return "";
        }
        if (time >= 1000000000 && time <= 9999999999L) {
            time = time * 1000L;
        }
        Date date = new Date(time);
        return defaultMinuteFormat.format(date);
    }

    public static String defaultFormat(long time) {
        if (time < 1000000000) {
            return "";
        }
        if (time >= 1000000000 && time <= 9999999999L) {
            time = time * 1000L;
        }
        // Today's date is read before the same calendar is moved to the given time.
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, hence the +1.
        int nowMonth = calendar.get(Calendar.MONTH) + 1;
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.setTimeInMillis(time);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // 今天 and 明天 are used only within the current year and month, so a time on the first day of
        // the next month falls back to the date form.
        if (year == nowYear && month == nowMonth) {
            String time0 = formatDouble(hour) + ":" + formatDouble(minute);
            if (day == nowDay) {
                return "今天" + time0;
            } else if ((nowDay + 1) == day) {
                return "明天" + time0;
            } else {
                // time is already in milliseconds here, above the seconds range, so
                // defaultMinuteFormat formats it without converting it again.
                return defaultMinuteFormat(time);
            }
        } else {
            return defaultMinuteFormat(time);
        }
    }

    /**
     * Pads 0 to 9 to two digits, so 7 gives "07"; other values are returned unchanged.
     */
    private static String formatDouble(int number) {
        if (number >= 0 && number < 10) {
            return "0" + number;
        }
        return String.valueOf(number);
    }
}
