/*
 * A popup with two filter labels. It highlights the label that matches the current filter text and
 * reports a tapped label's text back through ChangeFilterListener. Clicking the surrounding
 * container dismisses it without a callback. Callers build it with the current filter string and
 * can then call setPosition to size the container to the screen area below a given y offset.
 */
package com.dalvavan.customerView.zm;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.utils.DimenUtil;

public class ZmFastMatchFilterPopWindow extends PopupWindow {
    @BindView(R.id.tv_match_rate)
    TextView mMatchRate;
    @BindView(R.id.tv_update_time)
    TextView mUpdateTime;
    @BindView(R.id.ll_container)
    LinearLayout mContainer;

    private Activity mContext;

    /**
     * focusStr is compared with the match-rate label's text, so it must not be null. Any value
     * other than that label's text highlights the update-time label instead.
     */
    public ZmFastMatchFilterPopWindow(Activity context, String focusStr, ChangeFilterListener listener) {
        super(context);
        mContext = context;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable and not outside-touchable, so touches outside the window do not close it;
        // dismissal comes from the click handlers below or from the caller.
        setOutsideTouchable(false);
        setFocusable(false);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        View view = LayoutInflater.from(context).inflate(R.layout.layout_zm_match_filter, null,
                false);
        setAnimationStyle(R.style.AnimPop);
        setContentView(view);
        // The popup is not a View, so the inflated content view is passed as the root for the
        // ButterKnife lookups.
        ButterKnife.bind(this, view);

        // Exactly one label gets the highlight color and the other is reset to black. For example,
        // if focusStr equals mUpdateTime's text, the else branch highlights update time.
        if(focusStr.equals(mMatchRate.getText().toString())){
            mMatchRate.setTextColor(Color.parseColor("#0A47ED"));
            mUpdateTime.setTextColor(Color.parseColor("#000000"));
        }else{
            mUpdateTime.setTextColor(Color.parseColor("#0A47ED"));
            mMatchRate.setTextColor(Color.parseColor("#000000"));
        }

        // The container covers the area around the labels, so a tap there closes the popup without
        // changing the filter.
        mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

        mMatchRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With a null listener the tap does nothing at all, and the popup stays open.
                if(listener != null){
                    dismiss();
                    listener.onChangeFilter(mMatchRate.getText().toString());
                }
            }
        });

        mUpdateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(listener != null){
                    dismiss();
                    listener.onChangeFilter(mUpdateTime.getText().toString());
                }
            }
        });
    }

    /**
     * The cast assumes mContainer sits inside a LinearLayout. For example, with y = 300 on a
     * 1920-pixel-high screen, the container becomes full screen width by 1620 pixels high.
     */
    public void setPosition(int y){
        ViewGroup.LayoutParams params = mContainer.getLayoutParams();
        ((LinearLayout.LayoutParams)params).width = DimenUtil.getScreenWidth();
        ((LinearLayout.LayoutParams)params).height = DimenUtil.getScreenHeight() - y;
        mContainer.setLayoutParams(params);
    }


    public interface ChangeFilterListener{
        void onChangeFilter(String str);
    }
}
