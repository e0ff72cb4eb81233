/*
 * Lays out its children side by side in one row and scrolls the whole view horizontally to move
 * them. onMeasure sizes the first child to the row and sums the others into mMenuWidth, the
 * furthest the row may scroll; onLayout then places the children left to right.
 * onInterceptTouchEvent takes over a mostly horizontal move past the touch slop, onTouchEvent
 * follows the finger within 0..mMenuWidth, and smoothOpen and smoothClose animate the rest through
 * mScroller, which computeScroll advances frame by frame.
 */
package com.dalvavan.customerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Row that slides left to reveal the menu buttons behind it. The first child is the content and
 * fills the row; the other children are the menu, laid out to its right. A release past half the
 * menu width opens it, otherwise it closes; a tap on the open content closes it.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Distance in pixels a finger may move before the gesture counts as a drag.
     */
    private final int mTouchSlop;
    private final Scroller mScroller;
    /**
     * Sum of the measured widths of the visible children after the first, recomputed on every
     * measure; it is the scroll offset of a fully open row.
     */
    private int mMenuWidth = 0;
    /**
     * mDownX and mDownY are where the gesture started; mLastX is the previous x, used for the
     * per-move scroll step.
     */
    private float mDownX, mDownY, mLastX;
    private boolean mDragging = false;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        mMenuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            // The first child gets exactly the padded row width; a menu child gets its own
            // requested width, capped at the row width.
            int childWidthSpec = i == 0
                    ? MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, lp.width);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
            child.measure(childWidthSpec, childHeightSpec);
            height = Math.max(height, child.getMeasuredHeight());
            if (i > 0) {
                // Example: two visible menu buttons of 80px and 120px give an mMenuWidth of 200.
                mMenuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        // Menu buttons take the row's height.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Remeasured only when its height differs from the tallest child's, then stretched to
            // exactly that height.
            if (child.getVisibility() != GONE && child.getMeasuredHeight() != height) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            // Each visible child starts where the previous one ended, so the menu children sit
            // past the right edge and appear only when the row scrolls.
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // Takes the gesture only if there is a menu and the move is mostly horizontal;
                // vertical moves stay with the parent list.
                if (mMenuWidth > 0 && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    // Keeps the enclosing list from taking the rest of the gesture for its own
                    // scrolling.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes it instead of clicking through.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    smoothClose();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                // Returning true on ACTION_DOWN keeps the later moves coming here when no child
                // took the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    // A finger moving left raises the offset. Example: scrollX 50, previous x 300
                    // and current x 280 give 70, which is then clamped to 0..mMenuWidth.
                    int scroll = (int) (getScrollX() + mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(mMenuWidth, scroll)), 0);
                }
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example: with mMenuWidth 200, a release at scrollX 120 opens and one at 90
                // closes. A release that ends on the menu area also keeps an open row open, while
                // an undragged ACTION_UP on the content closes it.
                if (getScrollX() > mMenuWidth / 2 && (mDragging || ev.getAction() != MotionEvent.ACTION_UP
                        || ev.getX() >= getWidth() - getScrollX())) {
                    smoothOpen();
                } else {
                    smoothClose();
                }
                mDragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public void smoothOpen() {
        // Animates from the current offset to mMenuWidth over 200 ms; the scrolling itself happens
        // in computeScroll.
        mScroller.startScroll(getScrollX(), 0, mMenuWidth - getScrollX(), 0, 200);
        invalidate();
    }

    public void smoothClose() {
        mScroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Returns true while the animation runs; each frame applies the new x and asks for another
        // frame.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled row starts closed.
        mScroller.forceFinished(true);
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children declared in XML get MarginLayoutParams; onMeasure reads only their width and
        // height.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
