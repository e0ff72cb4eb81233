/*
 * Builds one label chip in code: a single-line, centred 11 sp TextView with a rounded background,
 * wrapped in a LinearLayout. The type number indexes two parallel colour tables, one for the text
 * colour and one for the background colour, so the chip's look depends only on that number.
 */
package com.dalvavan.customerView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvavan.utils.DimenUtil;

/**
 * Label chip of a research centre row. type picks the colours: 0 hospital level, 1 phase I ward,
 * 2 drug/device record, 3 ongoing projects, 4 platform services.
 */
public class InstitutionLabel extends LinearLayout {

    /**
     * TEXT_COLORS and BAC_COLORS are read with the same index, so they must stay the same length
     * and in the same order.
     */
    private static final String[] TEXT_COLORS = {"#E6A23C", "#1C6CF6", "#13A89E", "#7B61FF", "#F56C6C"};
    private static final String[] BAC_COLORS = {"#FDF6EC", "#E8F0FF", "#E7F6F5", "#F0EDFF", "#FEF0F0"};

    public InstitutionLabel(Context context, String text, int type) {
        super(context);
        // An out-of-range type, such as 7 or -1, falls back to index 0 instead of throwing
        // ArrayIndexOutOfBoundsException on the array reads below.
        if (type < 0 || type >= TEXT_COLORS.length) {
            type = 0;
        }
        // The outer layout has right padding but no left padding, so chips placed side by side get
        // a gap after each one.
        setPadding(0, (int) DimenUtil.dp2px(3), (int) DimenUtil.dp2px(6), (int) DimenUtil.dp2px(3));
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setSingleLine(true);
        label.setText(text);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        label.setTextColor(Color.parseColor(TEXT_COLORS[type]));
        int h = (int) DimenUtil.dp2px(5);
        int v = (int) DimenUtil.dp2px(1);
        label.setPadding(h, v, h, v);
        // The rounded background is built in code from the same type index as the text colour, so
        // no drawable resource is involved.
        GradientDrawable bac = new GradientDrawable();
        bac.setColor(Color.parseColor(BAC_COLORS[type]));
        bac.setCornerRadius(DimenUtil.dp2px(2));
        label.setBackground(bac);
        addView(label, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
