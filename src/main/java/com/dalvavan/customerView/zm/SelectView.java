/*
 * A compound LinearLayout that inflates a one-label layout into itself and binds that label with
 * ButterKnife. Callers set its text through setContent and can switch it to the detail look with
 * setDetailStyle.
 */
package com.dalvavan.customerView.zm;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvavan.R;

public class SelectView extends LinearLayout {
    @BindView(R.id.ll_content)
    TextView mContent;
    private Context context;
    public SelectView(Context context) {
        this(context, null);
    }

    /**
     * Inflation has to come before ButterKnife.bind, because the binding looks up ll_content among
     * the children that the inflate call has just attached to this layout.
     */
    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_select, this);
        this.context = context;
        ButterKnife.bind(this);

    }

    /**
     * Replaces the layout's text color with black and its background with the white select shape;
     * no method here restores the previous look.
     */
    public void setDetailStyle(){
        mContent.setTextColor(Color.parseColor("#000000"));
        mContent.setBackgroundResource(R.drawable.shape_zm_select_white_bac);
    }

    public void setContent(String value) {
        mContent.setText(value);
    }
}
