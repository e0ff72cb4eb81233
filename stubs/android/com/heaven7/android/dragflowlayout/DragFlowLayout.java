// Stand-in for DragFlowLayout: a wrapping flow of item views (on FlexboxLayout) whose order is changed by long-pressing an item and dragging it over another.
package com.heaven7.android.dragflowlayout;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

public class DragFlowLayout extends FlexboxLayout {

    public static final int DRAG_STATE_IDLE = 1;
    public static final int DRAG_STATE_DRAGGING = 2;
    /** A drag has ended; the order may have changed. */
    public static final int DRAG_STATE_RELEASED = 3;

    private static final float DRAG_SCALE = 1.1f;

    private final DragItemManager mItemManager = new DragItemManager(this);
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private DragAdapter mAdapter;
    private OnDragStateChangeListener mStateListener;
    private boolean mHasStatusBar;
    private View mPressed;
    private View mDragging;
    private float mDownX;
    private float mDownY;

    private final Runnable mStartDrag = new Runnable() {
        @Override
        public void run() {
            if (mPressed == null) {
                return;
            }
            mDragging = mPressed;
            mDragging.setScaleX(DRAG_SCALE);
            mDragging.setScaleY(DRAG_SCALE);
            mDragging.setAlpha(0.8f);
            performHapticFeedback(android.view.HapticFeedbackConstants.LONG_PRESS);
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            notifyState(DRAG_STATE_DRAGGING);
        }
    };

    public DragFlowLayout(Context context) {
        this(context, null);
    }

    public DragFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Whether the window has a status bar above this view; the drag here never leaves the layout, so it changes nothing. */
    public void setHasStatusBar(boolean hasStatusBar) {
        mHasStatusBar = hasStatusBar;
    }

    public void setOnDragStateChangeListener(OnDragStateChangeListener listener) {
        mStateListener = listener;
    }

    public void setDragAdapter(DragAdapter<?> adapter) {
        mAdapter = adapter;
    }

    DragAdapter getDragAdapter() {
        return mAdapter;
    }

    public DragItemManager getDragItemManager() {
        return mItemManager;
    }

    @SuppressWarnings("unchecked")
    void addItemView(Object item) {
        View view = LayoutInflater.from(getContext()).inflate(mAdapter.getItemLayoutId(), this, false);
        mAdapter.onBindData(view, DRAG_STATE_IDLE, item);
        addView(view);
    }

    private void notifyState(int state) {
        if (mStateListener != null) {
            mStateListener.onDragStateChange(this, state);
        }
    }

    private View childAt(float x, float y) {
        Rect rect = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.getHitRect(rect);
            if (child.getVisibility() == VISIBLE && rect.contains((int) x, (int) y)) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        trackPress(ev);
        return mDragging != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragging == null) {
            trackPress(ev);
            // Keeps the events of a press on an item, so a long press can still become a drag.
            return mPressed != null;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                View target = childAt(ev.getX(), ev.getY());
                if (target != null && target != mDragging) {
                    int index = indexOfChild(target);
                    // The pressed view itself is moved to the hovered view's place on each move,
                    // so the order changes live while the finger is down; the library drags a
                    // floating copy of the item in a window over the screen instead.
                    removeView(mDragging);
                    addView(mDragging, index);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
            default:
                break;
        }
        return true;
    }

    /** Before a drag: waits for a long press on an item, cancelled by moving or lifting the finger. */
    private void trackPress(MotionEvent ev) {
        if (mDragging != null) {
            return;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mHandler.removeCallbacks(mStartDrag);
                mPressed = childAt(ev.getX(), ev.getY());
                if (mPressed != null) {
                    mHandler.postDelayed(mStartDrag, ViewConfiguration.getLongPressTimeout());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(ev.getX() - mDownX, ev.getY() - mDownY) > mTouchSlop) {
                    cancelPress();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cancelPress();
                break;
            default:
                break;
        }
    }

    private void cancelPress() {
        mHandler.removeCallbacks(mStartDrag);
        mPressed = null;
    }

    private void endDrag() {
        cancelPress();
        if (mDragging != null) {
            mDragging.setScaleX(1f);
            mDragging.setScaleY(1f);
            mDragging.setAlpha(1f);
            mDragging = null;
            notifyState(DRAG_STATE_RELEASED);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mStartDrag);
    }

    public interface OnDragStateChangeListener {
        void onDragStateChange(DragFlowLayout dragFlowLayout, int dragState);
    }
}
