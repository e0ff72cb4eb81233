/*
 * Wraps one single-line, centered 11sp grey TextView in a rounded light-grey background, with 6dp
 * of trailing space so chips placed in a row stay apart; setText only swaps the text.
 */
package com.dalvavan.customerView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvavan.utils.DimenUtil;

/**
 * Small grey chip of text in an info strip (gender, city, topic, project name...).
 */
public class UserInfoBlock extends LinearLayout {

    private TextView mText;

    public UserInfoBlock(Context context) {
        this(context, null);
    }

    public UserInfoBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Wrap-content params by default, so a parent's addView without params keeps the chip at
        // its text's size.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Right padding on the outer layout, outside the grey background, forms the gap to the
        // next chip.
        setPadding(0, 0, (int) DimenUtil.dp2px(6), 0);
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        mText.setSingleLine(true);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        mText.setTextColor(Color.parseColor("#666666"));
        int h = (int) DimenUtil.dp2px(6);
        int v = (int) DimenUtil.dp2px(2);
        // 6dp left and right and 2dp top and bottom, all inside the grey background.
        mText.setPadding(h, v, h, v);
        GradientDrawable bac = new GradientDrawable();
        bac.setColor(Color.parseColor("#F2F3F5"));
        bac.setCornerRadius(DimenUtil.dp2px(3));
        mText.setBackground(bac);
        addView(mText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text) {
        mText.setText(text);
    }
}
