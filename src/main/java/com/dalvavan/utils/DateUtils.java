/*
 * Formats and parses dates with SimpleDateFormat in the China locale, and builds relative labels
 * for days and message times plus clock-style durations. Day boundaries come from
 * getTodayStartTime, which uses Calendar in the default time zone and is shared by getDayStatus
 * and getQaTime. String inputs go through parseTime, which accepts a millisecond count or
 * "yyyy-MM-dd HH:mm:ss" text and yields 0 when neither parses. All video time helpers share
 * formatSeconds.
 */
package com.dalvavan.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    /**
     * 按格式输出时间
     */
    public static String getTimeByFormat(Date date, String format) {
        // A new formatter is built per call, so no formatter instance is shared between callers.
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * 按格式输出时间（同 getTimeByFormat）
     */
    public static String getTimeFormat(Date date, String format) {
        return getTimeByFormat(date, format);
    }

    /**
     * 按格式解析时间，解析不了返回 null
     */
    public static Date getDateByFormat(String strDate, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.CHINA);
        Date date = null;
        try {
            // A ParseException is printed and swallowed, leaving null for the caller to check.
            date = simpleDateFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 当天 00:00:00.000 的时间戳
     */
    public static long getTodayStartTime(long time) {
        // Uses the device's default time zone, so the day is the local calendar day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 当天 23:59:59.999 的时间戳
     */
    public static long getTodayEndTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /**
     * 相对今天的日子：今天、昨天、明天，其余为星期几
     */
    public static String getDayStatus(Context context, long time) {
        long todayStart = getTodayStartTime(System.currentTimeMillis());
        long dayStart = getTodayStartTime(time);
        // Rounding absorbs the hour a daylight-saving change adds or removes between the two
        // midnights; positive values are past days, negative ones future days.
        long days = Math.round((todayStart - dayStart) / (24d * HOUR));
        if (days == 0) {
            return "今天";
        } else if (days == 1) {
            return "昨天";
        } else if (days == -1) {
            return "明天";
        }
        // Any other distance, even several weeks, falls through to a bare weekday name;
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, hence the minus one.
        String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getDayStatus(Context context, String time) {
        return getDayStatus(context, parseTime(time));
    }

    /**
     * 时间为毫秒时间戳，或 "yyyy-MM-dd HH:mm:ss" 文本
     */
    public static String getQaTime(String time, Context context) {
        return getQaTime(parseTime(time), context);
    }

    private static long parseTime(String time) {
        try {
            // A null string throws NullPointerException here; text that is not a number falls back
            // to the date pattern.
            return Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            Date date = getDateByFormat(time.trim(), "yyyy-MM-dd HH:mm:ss");
            // Unparsable text becomes 0, the epoch, which callers then format like any other
            // timestamp.
            return date == null ? 0 : date.getTime();
        }
    }

    /**
     * 问答、消息的时间：刚刚、x分钟前、x小时前、昨天 HH:mm、今年 MM-dd HH:mm、更早 yyyy-MM-dd
     */
    public static String getQaTime(long time, Context context) {
        long now = System.currentTimeMillis();
        long diff = now - time;
        // Future times give a negative diff and so also read as just now.
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            // Truncating division: 150 000 ms gives 2 minutes.
            return diff / MINUTE + "分钟前";
        }
        long todayStart = getTodayStartTime(now);
        // Over an hour old but still today: whole hours, truncated.
        if (time >= todayStart) {
            return diff / HOUR + "小时前";
        }
        // Yesterday is the 24 hours before today's local midnight.
        if (time >= todayStart - 24 * HOUR) {
            return "昨天 " + getTimeByFormat(new Date(time), "HH:mm");
        }
        Calendar nowCalendar = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        if (calendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
            return getTimeByFormat(new Date(time), "MM-dd HH:mm");
        }
        return getTimeByFormat(new Date(time), "yyyy-MM-dd");
    }

    /**
     * 视频时长（秒）显示为 mm:ss，满一小时为 HH:mm:ss
     */
    public static String getVideoTime(long seconds) {
        return formatSeconds(seconds);
    }

    public static String getVideoTime(String seconds) {
        // Non-numeric text throws NumberFormatException, unlike parseTime, which falls back to 0.
        return formatSeconds(Long.parseLong(seconds.trim()));
    }

    /**
     * 视频时间点（秒）显示为 mm:ss，满一小时为 HH:mm:ss；不是数字时抛出 NumberFormatException
     */
    public static String getVideoTimeMark(String seconds) {
        return formatSeconds(Long.parseLong(seconds.trim()));
    }

    public static String getVideoTimeMark(long seconds) {
        return formatSeconds(seconds);
    }

    private static String formatSeconds(long seconds) {
        // Example: 3725 s gives hour 1, minute 2, second 5, printed 01:02:05; 125 s gives 02:05.
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }
}
