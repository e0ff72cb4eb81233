/*
 * Builds a horizontal row holding one TextView that shows a project name in 13sp dark grey,
 * wrapped to at most two lines, with a small gap above it; setProjectName only replaces the text.
 */
package com.dalvavan.customerView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvavan.utils.DimenUtil;

/**
 * One project line in a subject row of the supplier / partner lists.
 */
public class SubjectSupplierProjectContainer extends LinearLayout {

    private TextView mProjectName;

    public SubjectSupplierProjectContainer(Context context) {
        this(context, null);
    }

    public SubjectSupplierProjectContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 4dp of top padding only, which spaces stacked project lines apart.
        setPadding(0, (int) DimenUtil.dp2px(4), 0, 0);
        mProjectName = new TextView(context);
        mProjectName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mProjectName.setTextColor(Color.parseColor("#333333"));
        mProjectName.setMaxLines(2);
        // MATCH_PARENT width makes the text wrap at the row's width instead of widening the row.
        addView(mProjectName, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setProjectName(String projectName) {
        mProjectName.setText(projectName);
    }
}
