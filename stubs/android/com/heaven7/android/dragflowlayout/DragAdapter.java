// Stand-in for DragFlowLayout: binds one item to its view.
package com.heaven7.android.dragflowlayout;

import android.view.View;

public abstract class DragAdapter<T> {

    /** Layout inflated for each item. */
    public abstract int getItemLayoutId();

    public abstract void onBindData(View itemView, int dragState, T data);

    /** The item a view shows. */
    public abstract T getData(View itemView);
}
