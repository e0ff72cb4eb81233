// Stand-in for the vendored Android-PickerView: a one-wheel picker over a list of options (each shown by its toString()).
package com.bigkoo2.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo2.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo2.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Has one wheel, so listeners always get 0 as options2 and options3, unlike Android-PickerView's
 * three linked wheels; with no items one blank entry shows and confirm reports nothing.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker mWheel;
    private final OnOptionsSelectListener mSelectListener;
    private List<T> mItems;

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener,
                             final OnOptionsSelectChangeListener changeListener, int titleBgColor, float contentTextSize) {
        super(context, titleBgColor, null);
        mSelectListener = selectListener;
        mWheel = addWheel(contentTextSize);
        mWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (changeListener != null) {
                    changeListener.onOptionsSelectChanged(newVal, 0, 0);
                }
            }
        });
        setPicker(null);
    }

    public void setPicker(List<T> items) {
        mItems = items;
        int count = items != null ? items.size() : 0;
        String[] labels = new String[Math.max(1, count)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        mWheel.setDisplayedValues(null);
        mWheel.setMinValue(0);
        mWheel.setMaxValue(labels.length - 1);
        mWheel.setDisplayedValues(labels);
        mWheel.setValue(0);
    }

    public void setSelectOptions(int option1) {
        if (option1 >= mWheel.getMinValue() && option1 <= mWheel.getMaxValue()) {
            mWheel.setValue(option1);
        }
    }

    @Override
    protected void onConfirm(View v) {
        if (mSelectListener != null && mItems != null && !mItems.isEmpty()) {
            mSelectListener.onOptionsSelect(mWheel.getValue(), 0, 0, v);
        }
    }
}
