package com.tm.mdm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tm.mdm.utils.DimenUtil;

/**
 * Blank space at the end of a form, so the last field can scroll above the bottom buttons.
 */
public class PaddingView extends View {

    private int heightPx = 0;

    public PaddingView(Context context) {
        this(context, null);
    }

    public PaddingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    /**
     * Height in dp.
     */
    public void setPadding(int dp) {
        heightPx = (int) DimenUtil.dp2px(dp, getContext());
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), heightPx);
    }
}
