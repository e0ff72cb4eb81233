// Stand-in for the vendored Android-PickerView: the confirmed date/time.
package com.bigkoo2.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
