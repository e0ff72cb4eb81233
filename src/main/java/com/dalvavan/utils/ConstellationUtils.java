/*
 * Maps a millisecond birth timestamp to a zodiac sign by comparing its day of month with that
 * month's cutoff day.
 */
package com.dalvavan.utils;

import java.util.Calendar;

public class ConstellationUtils {

    private static final int[] DAY_ARR = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] CONSTELLATION_ARR = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    /**
     * 由生日（毫秒时间戳）得到星座
     */
    public static String getConstellation(long birth) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(birth);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Before the cutoff the index is month-1, otherwise month; 25 December gives index 12,
        // hence the repeated first sign.
        return day < DAY_ARR[month - 1] ? CONSTELLATION_ARR[month - 1] : CONSTELLATION_ARR[month];
    }
}
