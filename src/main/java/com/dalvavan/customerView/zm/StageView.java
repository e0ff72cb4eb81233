/*
 * A LinearLayout that inflates layout_zm_stage_view into itself and shows the string given to
 * setContent in its single bound text view.
 */
package com.dalvavan.customerView.zm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvavan.R;

/**
 * One project stage chip, e.g. "I期".
 */
public class StageView extends LinearLayout {
    /**
     * The ll_content view in the layout must be a TextView, or bind throws an
     * IllegalStateException naming this field.
     */
    @BindView(R.id.ll_content)
    TextView mContent;

    public StageView(Context context) {
        this(context, null);
    }

    public StageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation has to come first, so ButterKnife.bind can find ll_content among the children
        // added here.
        LayoutInflater.from(context).inflate(R.layout.layout_zm_stage_view, this);
        ButterKnife.bind(this);
    }

    public void setContent(String content) {
        mContent.setText(content);
    }
}
