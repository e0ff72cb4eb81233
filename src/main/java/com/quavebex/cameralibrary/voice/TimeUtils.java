/*
 * Turns millisecond counts into clock text for the recording timer.
 */
package com.quavebex.cameralibrary.voice;

import java.util.Locale;

public class TimeUtils {

    /**
     * 录音计时：已录时长/最长时长（毫秒），显示为 mm:ss/mm:ss，满一小时为 hh:mm:ss
     */
    public static String formatTime(long currentTime, long duration) {
        return format(currentTime) + "/" + format(duration);
    }

    private static String format(long millis) {
        // Negative input counts as 0 and fractions of a second are dropped. For example, 3725999
        // ms gives 3725 s, so 1 h 2 min 5 s prints "01:02:05". Under an hour only mm:ss is
        // printed, e.g. 65000 ms prints "01:05".
        long seconds = Math.max(millis, 0) / 1000;
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }
}
