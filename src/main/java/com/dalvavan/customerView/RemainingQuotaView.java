/*
 * Shows a "remaining places" count followed by the given number, with a separator view shown or
 * hidden on request. Its layout is inflated into this LinearLayout and its child views are bound
 * by ButterKnife.
 */
package com.dalvavan.customerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;

public class RemainingQuotaView extends LinearLayout {
    @BindView(R.id.v_sp)
    View mSp;
    @BindView(R.id.tv_number)
    TextView mNumber;
    private Context context;

    public RemainingQuotaView(Context context) {
        this(context, null);
    }

    public RemainingQuotaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_remaining_quota, this);
        this.context = context;
        // Binding has to follow the inflate call, because the bound views only exist once the
        // layout has been added.
        ButterKnife.bind(this);
    }

    /**
     * Sets the count text and shows the separator when isShowSp is true, or removes it from layout
     * with GONE otherwise.
     */
    public void setData(boolean isShowSp, int number) {
        mNumber.setText("剩余名额 " + number);
        int visibility = isShowSp ? View.VISIBLE : View.GONE;
        mSp.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(mSp, visibility);
    }
}
