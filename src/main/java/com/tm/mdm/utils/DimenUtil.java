package com.tm.mdm.utils;

import android.content.Context;
import android.util.TypedValue;

public class DimenUtil {

    public static float dp2px(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
