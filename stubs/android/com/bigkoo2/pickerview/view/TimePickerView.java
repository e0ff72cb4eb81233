// Stand-in for the vendored Android-PickerView: wheels for the chosen date/time fields (year 1900-2100 down to seconds).
package com.bigkoo2.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo2.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Keeps its own clone of the start date. Each turned wheel writes its field through set, and
 * refresh then rebuilds every wheel's range and labels, so the day wheel follows the month length.
 * An all-false mask falls back to year, month and day.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] SUFFIX = {"年", "月", "日", "时", "分", "秒"};
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    private final OnTimeSelectListener mSelectListener;
    private final NumberPicker[] mWheels = new NumberPicker[FIELDS.length];
    private final Calendar mDate;

    public TimePickerView(Context context, OnTimeSelectListener selectListener, boolean[] type, Calendar date,
                          int titleBgColor, View.OnClickListener cancelListener) {
        super(context, titleBgColor, cancelListener);
        mSelectListener = selectListener;
        mDate = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        if (!type[0] && !type[1] && !type[2] && !type[3] && !type[4] && !type[5]) {
            type = new boolean[]{true, true, true, false, false, false};
        }
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < type.length && type[i]) {
                final int field = i;
                mWheels[i] = addWheel(0);
                mWheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        set(field, newVal);
                        refresh();
                    }
                });
            }
        }
        refresh();
    }

    private void set(int index, int wheelValue) {
        if (FIELDS[index] == Calendar.DAY_OF_MONTH) {
            mDate.set(Calendar.DAY_OF_MONTH, wheelValue);
            return;
        }
        int day = mDate.get(Calendar.DAY_OF_MONTH);
        // Keep the day valid when the month gets shorter (31 March -> February).
        mDate.set(Calendar.DAY_OF_MONTH, 1);
        mDate.set(FIELDS[index], FIELDS[index] == Calendar.MONTH ? wheelValue - 1 : wheelValue);
        mDate.set(Calendar.DAY_OF_MONTH, Math.min(day, mDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private void refresh() {
        int[] min = {MIN_YEAR, 1, 1, 0, 0, 0};
        int[] max = {MAX_YEAR, 12, mDate.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = mWheels[i];
            if (wheel == null) {
                continue;
            }
            String[] labels = new String[max[i] - min[i] + 1];
            for (int v = min[i]; v <= max[i]; v++) {
                labels[v - min[i]] = v + SUFFIX[i];
            }
            int value = mDate.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(min[i]);
            wheel.setMaxValue(max[i]);
            wheel.setDisplayedValues(labels);
            wheel.setValue(Math.max(min[i], Math.min(max[i], value)));
        }
    }

    @Override
    protected void onConfirm(View v) {
        Calendar result = (Calendar) mDate.clone();
        // Fields without a wheel are zeroed below the lowest shown one.
        for (int i = 3; i < FIELDS.length; i++) {
            if (mWheels[i] == null) {
                result.set(FIELDS[i], 0);
            }
        }
        result.set(Calendar.MILLISECOND, 0);
        if (mSelectListener != null) {
            mSelectListener.onTimeSelect(result.getTime(), v);
        }
    }
}
