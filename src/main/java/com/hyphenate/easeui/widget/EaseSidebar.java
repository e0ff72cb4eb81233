/*
 * A vertical index strip. updateSection sets the labels, and onDraw splits the view height into
 * equal slots, one per label. onTouchEvent maps the touch y to a slot and reports that label to
 * the listener on press and drag, then reports release or cancel without a label.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引条：竖排显示各分组的首字母，按下和滑动时回调手指所在的字母
 */
public class EaseSidebar extends View {

    public interface OnTouchEventListener {
        void onActionDown(MotionEvent event, String pointer);

        void onActionMove(MotionEvent event, String pointer);

        void onActionUp(MotionEvent event);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] sections = new String[0];
    private OnTouchEventListener listener;

    public EaseSidebar(Context context) {
        this(context, null);
    }

    public EaseSidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        // The size is 12 scaled pixels, so the labels follow the user's font size setting.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchEventListener(OnTouchEventListener listener) {
        this.listener = listener;
    }

    public void updateSection(String[] sections) {
        // Null is stored as an empty array, so drawing and hit-testing need no null checks.
        this.sections = sections == null ? new String[0] : sections;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sections.length == 0) {
            return;
        }
        float height = (float) getHeight() / sections.length;
        for (int i = 0; i < sections.length; i++) {
            // Each label is centred in its slot: the baseline is the slot middle minus half of
            // (ascent + descent). For example, a height of 260 with 26 labels gives 10-pixel
            // slots, and the first label is centred at y 5.
            canvas.drawText(sections[i], getWidth() / 2f, height * i + height / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    private String sectionAt(float y) {
        if (sections.length == 0 || getHeight() == 0) {
            return null;
        }
        // Touches above or below the strip are clamped to the first or last label. For example, y
        // 300 in a 260-pixel strip of 26 labels gives slot 30, which is clamped to 25.
        int index = (int) (y / ((float) getHeight() / sections.length));
        index = Math.max(0, Math.min(sections.length - 1, index));
        return sections[index];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        String pointer = sectionAt(event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null && pointer != null) {
                    listener.onActionDown(event, pointer);
                }
                // Returning true on down keeps the move and up events coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (listener != null && pointer != null) {
                    listener.onActionMove(event, pointer);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release and cancel are reported even when no label could be found, so the
                // listener can always end its feedback.
                if (listener != null) {
                    listener.onActionUp(event);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
