// Stand-in for the vendored Android-PickerView: builds an OptionsPickerView (the look-only settings are kept by the system wheel).
package com.bigkoo2.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo2.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo2.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo2.pickerview.view.OptionsPickerView;

/**
 * Collects the listeners, title colour and text size for one OptionsPickerView; line spacing,
 * isDialog, restore item, visible count and centre label ignore their argument here, whereas
 * Android-PickerView applies them.
 */
public class OptionsPickerBuilder {

    private final Context mContext;
    private final OnOptionsSelectListener mSelectListener;
    private OnOptionsSelectChangeListener mChangeListener;
    private int mTitleBgColor = Color.WHITE;
    private float mContentTextSize;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mSelectListener = listener;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    /** In sp. */
    public OptionsPickerBuilder setContentTextSize(int size) {
        mContentTextSize = size;
        return this;
    }

    /** The picker always shows as a dialog. */
    public OptionsPickerBuilder isDialog(boolean isDialog) {
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        mTitleBgColor = color;
        return this;
    }

    public OptionsPickerBuilder isRestoreItem(boolean restore) {
        return this;
    }

    public OptionsPickerBuilder setItemVisibleCount(int count) {
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        mChangeListener = listener;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mContext, mSelectListener, mChangeListener, mTitleBgColor, mContentTextSize);
    }
}
