/*
 * Formats a Date by a caller-given pattern, building a fresh SimpleDateFormat per call so no
 * instance is shared across threads.
 */
package com.tm.mdm.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 按格式输出时间
     */
    public static String getTimeByFormat(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }
}
