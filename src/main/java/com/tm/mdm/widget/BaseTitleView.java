/*
 * Builds a title row in code, with a title TextView and a hint TextView stacked vertically. Both
 * are filled only through setData, which can be called again to replace them.
 */
package com.tm.mdm.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tm.mdm.utils.DimenUtil;

/**
 * Title row of a form field: the name (a red "*" in front when required) and an optional grey
 * hint line under it.
 */
public class BaseTitleView extends LinearLayout {

    private TextView mTitle;
    private TextView mHint;

    public BaseTitleView(Context context) {
        this(context, null);
    }

    public BaseTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int h = (int) DimenUtil.dp2px(16, context);
        int v = (int) DimenUtil.dp2px(8, context);
        // Pads 16 dp at the sides and 8 dp on top, with no bottom padding; the int casts drop any
        // fraction of a pixel.
        setPadding(h, v, h, 0);
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTitle.setTextColor(Color.parseColor("#333333"));
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mHint = new TextView(context);
        mHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mHint.setTextColor(Color.parseColor("#999999"));
        LayoutParams hintParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        hintParams.topMargin = (int) DimenUtil.dp2px(2, context);
        addView(mHint, hintParams);
        // Starts GONE so an empty hint takes no space until setData supplies text.
        mHint.setVisibility(GONE);
    }

    public void setData(boolean required, String title, String hint) {
        // A new builder per call, so a previous asterisk never carries over when required turns
        // false.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (required) {
            ssb.append("*");
            // The span covers index 0 to 1, only the asterisk, and EXCLUSIVE_EXCLUSIVE keeps the
            // appended title out of the red color.
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#F56C6C")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A null title becomes empty, so a required field with no title shows just "*".
        ssb.append(title == null ? "" : title);
        mTitle.setText(ssb);
        if (TextUtils.isEmpty(hint)) {
            mHint.setVisibility(GONE);
        } else {
            mHint.setVisibility(VISIBLE);
            mHint.setText(hint);
        }
    }
}
