/*
 * Small chip view that shows one research-stage name. ProjectInfoView creates one per
 * comma-separated stage and sets its text through setContent.
 */
package com.tm.trialnet.project;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.trialnet.R;

/**
 * desc  : 试验阶段
 */
public class StageDetailView extends LinearLayout {

    private Context context;
    //内容
    @BindView(R.id.ll_content)
    TextView mContent;


    public StageDetailView(Context context) {
        this(context, null);
    }

    public StageDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_zm_stage_detail, this);
        this.context = context;
        // Fills mContent through StageDetailView_ViewBinding.
        ButterKnife.bind(this);
    }

    public void setContent(String content) {
        mContent.setText(content);
    }


}
