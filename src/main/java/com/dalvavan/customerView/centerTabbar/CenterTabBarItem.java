/*
 * Builds a tab item in code: a vertical LinearLayout holding a single-line title TextView with a
 * small coloured bar below it. setIsSelect is the only place that turns the selection flag into
 * title colour, typeface and bar visibility. The two colour setters therefore store their value
 * and call it again with the current isSelected() state, so the change shows at once.
 */
package com.dalvavan.customerView.centerTabbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalvavan.R;
import com.dalvavan.utils.DimenUtil;

/**
 * One tab of CenterTabBar: the title, bold in the title colour with a short bar under it when
 * selected, otherwise in the hint colour.
 */
public class CenterTabBarItem extends LinearLayout {

    private TextView mTitle;
    private View mIndicator;
    private int titleColor;
    /**
     * Unselected colour used until setHintTextColor replaces it.
     */
    private int hintColor = Color.parseColor("#999999");

    public CenterTabBarItem(Context context) {
        this(context, null);
    }

    public CenterTabBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int h = (int) DimenUtil.dp2px(12);
        // 12dp left and right, 8dp on top, nothing at the bottom, so the bar sits on the item's
        // lower edge.
        setPadding(h, (int) DimenUtil.dp2px(8), h, 0);
        titleColor = ContextCompat.getColor(context, R.color.black);
        mTitle = new TextView(context);
        mTitle.setSingleLine(true);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mIndicator = new View(context);
        mIndicator.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        // The bar is 16dp wide and 3dp tall in colorPrimaryDark, with a 4dp gap above it.
        LayoutParams indicatorParams = new LayoutParams((int) DimenUtil.dp2px(16), (int) DimenUtil.dp2px(3));
        indicatorParams.topMargin = (int) DimenUtil.dp2px(4);
        addView(mIndicator, indicatorParams);
        // Applies the unselected look, so a new item starts in the hint colour with no bar.
        setIsSelect(false);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setTextSize(int sp) {
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    /**
     * Colour of unselected titles, e.g. "#999999".
     */
    public void setHintTextColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; hintColor
        // is then left unchanged.
        hintColor = Color.parseColor(color);
        setIsSelect(isSelected());
    }

    /**
     * Colour of the selected title.
     */
    public void setTitleColor(int color) {
        titleColor = color;
        setIsSelect(isSelected());
    }

    public void setIsSelect(boolean select) {
        setSelected(select);
        mTitle.setTextColor(select ? titleColor : hintColor);
        mTitle.setTypeface(select ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // INVISIBLE rather than GONE keeps the bar's space, so the item's height does not change
        // when selection flips.
        mIndicator.setVisibility(select ? VISIBLE : INVISIBLE);
    }
}
