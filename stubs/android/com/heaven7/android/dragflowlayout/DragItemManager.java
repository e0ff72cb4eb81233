// Stand-in for DragFlowLayout: adds, removes and lists the items of a DragFlowLayout, in their shown order.
package com.heaven7.android.dragflowlayout;

import java.util.ArrayList;
import java.util.List;

public class DragItemManager {

    private final DragFlowLayout mLayout;

    DragItemManager(DragFlowLayout layout) {
        mLayout = layout;
    }

    public void addItems(List<?> items) {
        if (items == null) {
            return;
        }
        for (Object item : items) {
            addItem(item);
        }
    }

    public void addItem(Object item) {
        mLayout.addItemView(item);
    }

    public void removeItem(Object item) {
        for (int i = 0; i < mLayout.getChildCount(); i++) {
            Object data = mLayout.getDragAdapter().getData(mLayout.getChildAt(i));
            if (data == item || (data != null && data.equals(item))) {
                mLayout.removeViewAt(i);
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getItems() {
        List<T> items = new ArrayList<>();
        for (int i = 0; i < mLayout.getChildCount(); i++) {
            items.add((T) mLayout.getDragAdapter().getData(mLayout.getChildAt(i)));
        }
        return items;
    }
}
