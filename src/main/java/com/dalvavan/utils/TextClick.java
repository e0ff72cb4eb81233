/*
 * Clickable text span whose color is resolved once from a color resource and whose underline is
 * optional. Subclasses supply the click handling.
 */
package com.dalvavan.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * 可点击的文字片段：指定颜色，isUnderline 为 true 时带下划线。点击处理由调用处实现 onClick。
 */
public abstract class TextClick extends ClickableSpan {

    private final int color;
    private final boolean isUnderline;

    public TextClick(Context context, int colorRes, boolean isUnderline) {
        // The color is resolved at construction, so spans already made keep this value.
        this.color = ContextCompat.getColor(context, colorRes);
        this.isUnderline = isUnderline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Replaces the link color and underline that ClickableSpan would otherwise apply.
        ds.setColor(color);
        ds.setUnderlineText(isUnderline);
    }

    @Override
    public abstract void onClick(View widget);
}
