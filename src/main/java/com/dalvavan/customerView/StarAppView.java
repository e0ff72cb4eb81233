/*
 * A vertical, horizontally centred cell built in code, with a square SimpleDraweeView icon above a
 * single-line name and 8 dp padding on each side. setData fills both views and can be called again
 * on the same instance to show another app.
 */
package com.dalvavan.customerView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvavan.utils.DimenUtil;

/**
 * One app entry (icon above name) in a star's header; the header sets the click.
 */
public class StarAppView extends LinearLayout {

    private SimpleDraweeView mIcon;
    private TextView mName;

    public StarAppView(Context context) {
        this(context, null);
    }

    public StarAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) DimenUtil.dp2px(8);
        setPadding(padding, padding, padding, padding);
        // The icon is a fixed 36 dp square whatever the image size; the name below wraps its
        // content.
        int size = (int) DimenUtil.dp2px(36);
        mIcon = new SimpleDraweeView(context);
        addView(mIcon, new LayoutParams(size, size));
        mName = new TextView(context);
        mName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mName.setTextColor(Color.parseColor("#333333"));
        mName.setSingleLine(true);
        LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Leaves a 4 dp gap between the icon and the name.
        nameParams.topMargin = (int) DimenUtil.dp2px(4);
        addView(mName, nameParams);
    }

    public void setData(String icon, String name) {
        // The icon string is treated as an image URI by the SimpleDraweeView, and the name is set
        // as plain text.
        mIcon.setImageURI(icon);
        mName.setText(name);
    }
}
