/*
 * Limits what can be typed into a numeric field. filter rebuilds the text the edit would produce
 * and rejects it when it falls outside min to max. It then trims typed characters that would go
 * beyond decimal_length digits after the point. Returning null keeps the input as typed, while an
 * empty string discards it.
 */
package com.tm.mdm.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 *
 *  输入框的限制，用于限制输入数值范围及小数位数
 */

public class DecimalDigitsInputFilter implements InputFilter {

    private int decimal_length = 0;

    Long min;
    Long max;

    public DecimalDigitsInputFilter(int decimal_length, Long min, Long max) {
        this.decimal_length = decimal_length;
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // An empty source means a deletion, which is always accepted.
        if ("".equals(source.toString())) {
            return null;
        }

        // Text that does not parse, such as a lone minus sign, skips the range check and goes on
        // to the decimal check.
        try {
            // The candidate is dest with source placed at the edited range, e.g. "12" + "3" gives 123.0.
            Double aDouble = Double.parseDouble(dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end) + dest.subSequence(dend, dest.length()));

            // For example, with min 0 and max 100, typing 5 after 10 gives 105, which is
            // discarded.
            if (!isInRange(min, max, aDouble) && (aDouble >= 0 ? aDouble > max : aDouble < min)) {
                return "";
            }
        } catch (NumberFormatException nfe) {

        }

        String dStr = dest.toString();
        String[] splitArray = dStr.split("\\.");
        // Only edits placed after an existing point are checked. For example, with decimal_length
        // 2 and dest 1.23, diff is 1, so a typed 4 is trimmed to nothing.
        if (splitArray.length > 1 && dstart > dStr.indexOf('.')) {
            String dotValue = splitArray[1];
            int diff = dotValue.length() + 1 - decimal_length;
            if (diff > 0) {
                return source.subSequence(start, end - diff);
            }
        }
        return null;

    }

    private boolean isInRange(Long min, Long max, Double input) {
        return min.longValue() <= input && input <= max.longValue();
    }
}
