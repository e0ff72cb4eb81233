/*
 * Counts the lines a TextView's text would take at a given width, using the view's own paint and
 * spacing.
 */
package com.tm.trialnet.utils;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public class TextLinesUtils {

    /**
     * 文字在给定宽度（px）下按 TextView 的字体排版后的行数，不受 maxLines 限制
     */
    public static int getTextViewLines(TextView textView, int textViewWidth) {
        // E.g. 300 px with a compound padding of 20 per side leaves 260; Math.max keeps any
        // narrower width at 0.
        int width = textViewWidth - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();
        CharSequence text = textView.getText();
        StaticLayout staticLayout = new StaticLayout(text, textView.getPaint(), Math.max(width, 0), Layout.Alignment.ALIGN_NORMAL,
                textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), textView.getIncludeFontPadding());
        return staticLayout.getLineCount();
    }
}
