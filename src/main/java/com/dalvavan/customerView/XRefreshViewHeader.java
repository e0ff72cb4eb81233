/*
 * Draws the pull-to-refresh header as a centered row holding a spinner and a hint text. The
 * IHeaderCallBack state methods set both for each stage: normal and ready show only text,
 * refreshing adds the spinner, and finish hides it and shows a success or failure text. Each state
 * sets both views, so what is shown depends only on the latest call.
 */
package com.dalvavan.customerView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andview.refreshview.callback.IHeaderCallBack;
import com.dalvavan.R;
import com.dalvavan.utils.DimenUtil;

/**
 * 下拉刷新的头部：一个小菊花加一行状态文字，XRefreshView 按下拉状态回调。
 */
public class XRefreshViewHeader extends LinearLayout implements IHeaderCallBack {

    private ProgressBar mProgress;
    private TextView mHint;

    public XRefreshViewHeader(Context context) {
        this(context, null);
    }

    public XRefreshViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) DimenUtil.dp2px(12);
        setPadding(0, padding, 0, padding);

        int size = (int) DimenUtil.dp2px(18);
        mProgress = new ProgressBar(context);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = (int) DimenUtil.dp2px(8);
        addView(mProgress, progressParams);
        // Hidden until onStateRefreshing; every other state method hides it again.
        mProgress.setVisibility(GONE);

        mHint = new TextView(context);
        mHint.setTextSize(13);
        mHint.setTextColor(Color.parseColor("#999999"));
        mHint.setText(R.string.xrefresh_header_normal);
        addView(mHint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Color.parseColor throws for a string it cannot parse, e.g. one without the leading "#".
     */
    public void setBacGroundColor(String color) {
        // Example: "#FFFFFF" puts white behind the whole header, padding included.
        setBackgroundColor(Color.parseColor(color));
    }

    @Override
    public void onStateNormal() {
        mProgress.setVisibility(GONE);
        mHint.setText(R.string.xrefresh_header_normal);
    }

    @Override
    public void onStateReady() {
        mProgress.setVisibility(GONE);
        mHint.setText(R.string.xrefresh_header_ready);
    }

    @Override
    public void onStateRefreshing() {
        mProgress.setVisibility(VISIBLE);
        mHint.setText(R.string.xrefresh_header_refreshing);
    }

    @Override
    public void onStateFinish(boolean success) {
        mProgress.setVisibility(GONE);
        // With success false the failure text is shown; the spinner is hidden either way.
        mHint.setText(success ? R.string.xrefresh_header_success : R.string.xrefresh_header_fail);
    }
}
