/*
 * TextView that cuts its text to what fits in the first two lines, ending in "...", and reports
 * touches as handled only through mLinkHitFlag.
 */
package com.dalvavan.customerView;

import android.content.Context;
import android.graphics.Canvas;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class EllipsizeMaxTextView extends TextView {

    public EllipsizeMaxTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizeMaxTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence label = getText();
        try {
            // getLayout() is null before the first layout pass; the resulting exception is
            // swallowed and the text is drawn unchanged.
            int lineCount = getLayout().getLineCount();

            // 最多显示两行，超出部分以省略号结尾
            int visibleEndIndex = getLayout().getLineVisibleEnd(lineCount == 1 ? 0 : 1);
            // Example: if line two ends at index 40 and the text has 55 characters, the first 38
            // characters plus "..." replace it.
            if (label.length() > visibleEndIndex) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(label.subSequence(0, visibleEndIndex - 2));
                ssb.append("...");
                this.setText(ssb);
            }
        } catch (Exception e) {
        }

        super.onDraw(canvas);
    }

    public boolean mLinkHitFlag = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 重置之
        mLinkHitFlag = false;
        super.onTouchEvent(event);
        // Returns false unless mLinkHitFlag becomes true while super.onTouchEvent handles the
        // event.
        return mLinkHitFlag;
    }

}
