package com.dalvavan.customerView.drag;

import android.view.View;

/**
 * Click and drag callbacks of a draggable grid: a tap, the start of a drag, each move, and the
 * end of a drag.
 */
public interface RecycleCallBack {
    void itemOnClick(int position, View holder);

    void onSelect(int position);

    void onMove(int fromPosition, int toPosition);

    void onMoving();

    void onClear();
}
