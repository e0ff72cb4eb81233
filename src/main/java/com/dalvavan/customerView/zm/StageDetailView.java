/*
 * A chip view that inflates layout_zm_stage_detail, binds its one text view, and shows the string
 * passed to setContent. ProjectInfoView creates one per comma-separated stage name.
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

public class StageDetailView extends LinearLayout {
    @BindView(R.id.ll_content)
    TextView mContent;


    private Context context;

    public StageDetailView(Context context) {
        this(context, null);
    }

    public StageDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_stage_detail, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    public void setContent(String data) {
        mContent.setText(data);
    }
}
