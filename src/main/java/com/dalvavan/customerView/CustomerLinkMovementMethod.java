package com.dalvavan.customerView;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * LinkMovementMethod that only takes touches landing on a ClickableSpan. Touches elsewhere are left
 * to the text view's parent, so a row with links in its text still gets its own click. A hit is
 * reported to EllipsizeTextView / EllipsizeMaxTextView through mLinkHitFlag.
 */
public class CustomerLinkMovementMethod extends LinkMovementMethod {

    private static CustomerLinkMovementMethod sInstance;

    public static CustomerLinkMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new CustomerLinkMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout == null) {
                return false;
            }
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            // A touch right of the line's last character is not on a link.
            if (links.length != 0 && x <= layout.getLineRight(line)) {
                if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(widget);
                } else {
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                }
                if (widget instanceof EllipsizeTextView) {
                    ((EllipsizeTextView) widget).mLinkHitFlag = true;
                } else if (widget instanceof EllipsizeMaxTextView) {
                    ((EllipsizeMaxTextView) widget).mLinkHitFlag = true;
                }
                return true;
            }
            Selection.removeSelection(buffer);
        }
        return false;
    }
}
