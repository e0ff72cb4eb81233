/*
 * Formats course prices to two decimals and decides whether a time-limited price label is shown.
 * getLimitPrice compares the current and original prices through priceFormat, so both are rounded
 * the same way, then checks the current time against a window. parseTime reads each end of that
 * window as epoch milliseconds or as a date-time string, and a missing or unparseable end leaves
 * that side open.
 */
package com.dalvavan.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dalvavan.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 课程价格显示
 */
public class PriceUtils {

    /**
     * 价格保留两位小数，如 "99" 显示为 "99.00"；不是数字时原样返回，空为 "0.00"
     */
    public static String priceFormat(String price) {
        if (TextUtils.isEmpty(price) || "null".equals(price)) {
            return "0.00";
        }
        try {
            // Rounds half up, so "19.995" gives "20.00" and "99" gives "99.00". toPlainString
            // keeps large values out of exponent notation.
            return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /**
     * 限时价：当前价与原价不同、且现在在优惠起止时间内时返回 "限时 ¥现价"，否则返回 ""（不显示限时价）。
     * 起止时间为毫秒时间戳或 "yyyy-MM-dd HH:mm:ss"；缺少的一端不限制。chargeTypeId 为收费类型，价格已由现价体现。
     */
    public static String getLimitPrice(String currentPrice, String originalPrice, String chargeTypeId,
                                       String preferentialStartDate, String preferentialEndDate, Context context) {
        // && binds tighter than ||, so the label is skipped when there is no current price or when
        // both window ends are missing.
        if (TextUtils.isEmpty(currentPrice) || TextUtils.isEmpty(preferentialStartDate) && TextUtils.isEmpty(preferentialEndDate)) {
            return "";
        }
        // Comparing the formatted strings treats "99" and "99.00" as the same price, so no label
        // is shown for them.
        if (priceFormat(currentPrice).equals(priceFormat(originalPrice))) {
            return "";
        }
        long now = System.currentTimeMillis();
        // Long.MIN_VALUE and Long.MAX_VALUE stand for an open end, so only the ends that are given
        // limit the window. Both ends are inclusive.
        long start = parseTime(preferentialStartDate, Long.MIN_VALUE);
        long end = parseTime(preferentialEndDate, Long.MAX_VALUE);
        if (now < start || now > end) {
            return "";
        }
        return context.getString(R.string.limit_time) + " \u00A5" + priceFormat(currentPrice);
    }

    private static long parseTime(String time, long defaultValue) {
        if (TextUtils.isEmpty(time)) {
            return defaultValue;
        }
        try {
            // A purely numeric value is taken as epoch milliseconds. Anything else falls through
            // to the date-time pattern, which is read in the device's default time zone.
            return Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time.trim()).getTime();
            } catch (ParseException e1) {
                return defaultValue;
            }
        }
    }
}
