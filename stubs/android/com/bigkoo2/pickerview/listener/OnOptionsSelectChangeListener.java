// Stand-in for the vendored Android-PickerView: the option positions while the wheel turns.
package com.bigkoo2.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
