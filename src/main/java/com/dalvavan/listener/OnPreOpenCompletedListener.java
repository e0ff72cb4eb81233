package com.dalvavan.listener;

/**
 * Reports whether the file preview could be opened.
 */
public interface OnPreOpenCompletedListener {
    void onPreOpenCompleted(boolean isOpenSuccess);
}
