package com.dalvavan.customerView.drag;

/**
 * Implemented by a view holder that shows its own state while it is dragged.
 */
public interface DragHolderCallBack {
    void onSelect();

    void onClear();
}
