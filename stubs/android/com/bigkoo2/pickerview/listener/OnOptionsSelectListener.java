// Stand-in for the vendored Android-PickerView: the confirmed option positions.
package com.bigkoo2.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
