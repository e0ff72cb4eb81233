/*
 * Connects ItemTouchHelper to the RecycleCallBack interface for drag-to-reorder. While mEnable is
 * false it reports no movement flags and no long-press drag, so nothing can be picked up. Once
 * enabled, a long press starts a drag in any of the four directions. The drag start goes to the
 * holder (when it is a DragHolderCallBack) and then to onSelect. Each active frame goes to
 * onMoving and each swap to onMove. The end goes to the holder's onClear and then the callback's
 * onClear.
 */
package com.dalvavan.customerView.drag;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 长按拖拽排序：拖拽只在 setEnable(true) 之后生效，不支持滑动删除。
 * Moves go to the RecycleCallBack; the dragged holder is told when the drag starts and ends.
 */
public class DragItemCallBack extends ItemTouchHelper.Callback {

    private final RecycleCallBack mCallBack;
    /**
     * Starts false, so dragging stays off until setEnable(true) is called.
     */
    private boolean mEnable = false;

    public DragItemCallBack(RecycleCallBack callBack) {
        mCallBack = callBack;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (!mEnable) {
            // Zero flags for both drag and swipe make ItemTouchHelper refuse any interaction with
            // this item.
            return makeMovementFlags(0, 0);
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Swipe flags stay 0 even when enabled, matching isItemViewSwipeEnabled.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return mEnable;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        mCallBack.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move was accepted. The callback gets both
        // adapter positions, for example 2 and 3 when the item is dragged over its next neighbour.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // At drag end ItemTouchHelper reports ACTION_STATE_IDLE with a null holder, so this branch
        // runs only when a drag starts; the end is handled in clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
            if (viewHolder instanceof DragHolderCallBack) {
                ((DragHolderCallBack) viewHolder).onSelect();
            }
            mCallBack.onSelect(viewHolder.getAdapterPosition());
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // isCurrentlyActive is false during the settle animation after release, so onMoving fires
        // only while the finger is still dragging.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && isCurrentlyActive) {
            mCallBack.onMoving();
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // super runs first so the item's drawing offsets are reset before the holder and the
        // callback are told the drag is over.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof DragHolderCallBack) {
            ((DragHolderCallBack) viewHolder).onClear();
        }
        mCallBack.onClear();
    }
}
