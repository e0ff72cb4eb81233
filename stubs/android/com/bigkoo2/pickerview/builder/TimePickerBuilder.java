// Stand-in for the vendored Android-PickerView: builds a TimePickerView (the look-only settings are kept by the system wheel).
package com.bigkoo2.pickerview.builder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo2.pickerview.listener.OnTimeSelectListener;
import com.bigkoo2.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Collects the field mask, start date, cancel listener and title colour for one TimePickerView;
 * isDialog, visible count, line spacing and alpha gradient ignore their argument here, whereas
 * Android-PickerView applies them.
 */
public class TimePickerBuilder {

    private final Context mContext;
    private final OnTimeSelectListener mSelectListener;
    private boolean[] mType = {true, true, true, false, false, false};
    private View.OnClickListener mCancelListener;
    private int mTitleBgColor = Color.WHITE;
    private Calendar mDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mSelectListener = listener;
    }

    /** Which of year, month, day, hour, minute, second get a wheel. */
    public TimePickerBuilder setType(boolean[] type) {
        mType = type;
        return this;
    }

    /** The picker always shows as a dialog. */
    public TimePickerBuilder isDialog(boolean isDialog) {
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        mCancelListener = listener;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public TimePickerBuilder isAlphaGradient(boolean gradient) {
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        mTitleBgColor = color;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        mDate = date;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mContext, mSelectListener, mType, mDate, mTitleBgColor, mCancelListener);
    }
}
