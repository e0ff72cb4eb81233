package com.dalvavan.customerView;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * TextView for rich text (spans kept) that ends with "..." when the text runs past maxLines. Its
 * touch result only says whether a link was hit, so rows around it still get their clicks.
 */
public class EllipsizeTextView extends TextView {

    public boolean mLinkHitFlag = false;

    public EllipsizeTextView(Context context) {
        super(context);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            Layout layout = getLayout();
            int maxLines = getMaxLines();
            CharSequence label = getText();
            if (layout != null && maxLines > 0 && maxLines != Integer.MAX_VALUE && layout.getLineCount() >= maxLines) {
                // 超出 maxLines 的部分以省略号结尾
                int visibleEndIndex = layout.getLineVisibleEnd(maxLines - 1);
                if (label.length() > visibleEndIndex && visibleEndIndex > 2) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    ssb.append(label.subSequence(0, visibleEndIndex - 2));
                    ssb.append("...");
                    setText(ssb);
                }
            }
        } catch (Exception e) {
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mLinkHitFlag = false;
        super.onTouchEvent(event);
        return mLinkHitFlag;
    }
}
