/*
 * Reads display sizes in pixels. getScreenWidth uses the resources' display metrics, while the bar
 * height compares two Display measurements.
 */
package com.quavebex.cameralibrary.util;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕上有导航栏时返回导航栏高度，否则 0
     */
    public static int getNavigationBarHeightIfRoom(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }
        Display display = windowManager.getDefaultDisplay();
        Point realSize = new Point();
        Point size = new Point();
        display.getRealSize(realSize);
        display.getSize(size);
        // getRealSize covers the whole display and getSize the app area without system
        // decorations, so e.g. 2400 - 2274 gives 126 px. Only heights are compared, and max clamps
        // negatives to 0.
        return Math.max(realSize.y - size.y, 0);
    }
}
