/*
 * Draws the load-more row at the bottom of a RecyclerView list: a small spinner, hidden until
 * loading, and a hint text. The IFooterCallBack state methods switch the spinner and the text
 * between ready, loading and complete, while show and hide toggle the whole row. hide sets shown
 * to false, which stops onStateRefreshing from bringing the spinner back until show is called.
 */
package com.dalvavan.customerView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.callback.IFooterCallBack;
import com.dalvavan.R;
import com.dalvavan.utils.DimenUtil;

/**
 * 加载更多的底部，作为 adapter 的 customLoadMoreView；XRefreshView 按加载状态回调。
 */
public class XRefreshViewFooter extends LinearLayout implements IFooterCallBack {

    /**
     * The class list shows its own "no more" wording.
     */
    private static final String MODE_CLASS_LIST = "class_list";

    private ProgressBar mProgress;
    private TextView mHint;
    /**
     * Compared with MODE_CLASS_LIST only on completion; an empty or any other mode gives the
     * default completion text.
     */
    private String mode = "";
    /**
     * False between hide and show; only onStateRefreshing reads it.
     */
    private boolean shown = true;

    public XRefreshViewFooter(Context context) {
        this(context, null);
    }

    public XRefreshViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The footer is an item of the RecyclerView, so it carries RecyclerView params.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        int padding = (int) DimenUtil.dp2px(12);
        setPadding(0, padding, 0, padding);

        int size = (int) DimenUtil.dp2px(16);
        mProgress = new ProgressBar(context);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = (int) DimenUtil.dp2px(8);
        addView(mProgress, progressParams);
        // Hidden at first; only onStateRefreshing makes it visible.
        mProgress.setVisibility(GONE);

        mHint = new TextView(context);
        mHint.setTextSize(13);
        mHint.setTextColor(Color.parseColor("#999999"));
        mHint.setText(R.string.xrefresh_footer_ready);
        addView(mHint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setBacWhite() {
        setBackgroundColor(Color.WHITE);
    }

    /**
     * Shows the footer again after hide(). With showText false only the space is kept.
     */
    public void show(boolean showText) {
        shown = true;
        setVisibility(VISIBLE);
        // INVISIBLE keeps the text's space, so the row height does not change.
        mHint.setVisibility(showText ? VISIBLE : INVISIBLE);
    }

    /**
     * Hides the footer content while a request runs; the row itself stays in the list.
     */
    public void hide() {
        shown = false;
        // The spinner is also hidden here because show does not touch it; only a later
        // onStateRefreshing shows it again.
        mProgress.setVisibility(GONE);
        setVisibility(INVISIBLE);
    }

    @Override
    public void onStateReady() {
        mProgress.setVisibility(GONE);
        mHint.setText(R.string.xrefresh_footer_ready);
    }

    @Override
    public void onStateRefreshing() {
        if (shown) {
            mProgress.setVisibility(VISIBLE);
        }
        mHint.setText(R.string.xrefresh_footer_loading);
    }

    @Override
    public void onStateComplete() {
        mProgress.setVisibility(GONE);
        // Example: after setMode("class_list") completion shows xrefresh_footer_class_complete;
        // with the default empty mode it shows xrefresh_footer_complete.
        mHint.setText(MODE_CLASS_LIST.equals(mode) ? R.string.xrefresh_footer_class_complete : R.string.xrefresh_footer_complete);
    }
}
