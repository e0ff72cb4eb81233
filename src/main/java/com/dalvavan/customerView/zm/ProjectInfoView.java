/*
 * Shows a project's stage chips, disease tags, enrollment material tags and an HTML-derived
 * description that collapses to three lines behind an expand toggle. The constructor inflates the
 * layout, binds the fields, registers a one-shot layout listener that records the description's
 * width, and starts the view invisible. setData fills every field and uses that width to count the
 * description's lines. If setData runs before the first layout, the listener calls it again with
 * the stored data once the width is known. onClick switches the description between three lines
 * and unlimited and keeps isExtend and the arrow icon in step.
 */
package com.dalvavan.customerView.zm;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.dalvavan.R;
import com.dalvavan.mvp.entity.ProjectCombEntity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.HtmlUtils;

public class ProjectInfoView extends LinearLayout {

    @BindView(R.id.ll_stage_container)
    FlexboxLayout mStageContainer;
    @BindView(R.id.tv_disease_tag)
    TextView mDiseaseTag;
    @BindView(R.id.enroll_files)
    TextView mEnrollName;
    @BindView(R.id.project_positive)
    TextView mProjectPositive;
    @BindView(R.id.ll_extend)
    LinearLayout mExtend;
    @BindView(R.id.iv_extend)
    ImageView mIvExtend;


    /**
     * Width of mProjectPositive from its first layout pass. It is 0 until then, and setData runs
     * again once it is captured if data was already set.
     */
    private int textWidth = 0;
    /**
     * True while the description shows all of its lines. setData resets it to false whenever it
     * collapses the text.
     */
    private boolean isExtend = false;
    /**
     * Last data given to setData, kept so the layout listener can redraw with the measured width.
     */
    private ProjectCombEntity.DataEntity projectInfo;
    private Context context;

    public ProjectInfoView(Context context) {
        this(context, null);
    }

    public ProjectInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_project_info, this);
        this.context = context;
        ButterKnife.bind(this);

        mProjectPositive.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself, so textWidth is captured only on the first
                        // layout and later size changes do not update it.
                        mProjectPositive.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        textWidth = mProjectPositive.getWidth();
                        if (projectInfo != null) {
                            setData(projectInfo);
                        }
                    }
                });

        // INVISIBLE rather than GONE keeps the view in the layout pass, so mProjectPositive gets a
        // real width for the listener to read.
        setVisibility(INVISIBLE);
    }

    @OnClick(R.id.ll_extend)
    public void onClick(View view) {
        switch (view.getId()) {
            //信息拓展
            case R.id.ll_extend:
                // Collapsed state goes back to three lines, matching the threshold setData uses.
                if (isExtend) {
                    mProjectPositive.setMaxLines(3);
                    mIvExtend.setImageResource(R.drawable.arrow_down_gray);
                } else {
                    mProjectPositive.setMaxLines(Integer.MAX_VALUE);
                    mIvExtend.setImageResource(R.drawable.arrow_on_gray);
                }
                isExtend = !isExtend;
                break;
        }
    }

    public void setData(ProjectCombEntity.DataEntity data) {
        // data and its project base info are dereferenced without checks, so both must be
        // non-null.
        setVisibility(VISIBLE);
        projectInfo = data;
        // Clearing first keeps a second setData call, such as the one from the layout listener,
        // from duplicating chips.
        mStageContainer.removeAllViews();
        if (!TextUtils.isEmpty(data.getProjectBaseInfo().getTestTageName())) {
            // Stage names are separated by ASCII commas, so "A,B" yields two StageDetailView
            // chips. Old chips are cleared before this branch.
            String[] split = data.getProjectBaseInfo().getTestTageName().split(",");
            if (split != null && split.length > 0) {
                for (String value : split) {
                    StageDetailView detail = new StageDetailView(context);
                    detail.setContent(value);
                    mStageContainer.addView(detail);
                }
            }
        }
        //疾病标签
        String tag = "";
        // Joins the tags with a full-width comma, so ["A","B","C"] becomes "A，B，C". A null or
        // empty list leaves the text empty. projectInfo is the same object as data here.
        if (data.getDiseaseTagNameList() != null && projectInfo.getDiseaseTagNameList().size() > 0) {
            for (int i = 0; i < projectInfo.getDiseaseTagNameList().size(); i++) {
                tag += projectInfo.getDiseaseTagNameList().get(i);
                if (i < projectInfo.getDiseaseTagNameList().size() - 1) {
                    tag += "，";
                }
            }
        }
        mDiseaseTag.setText(tag);
        //入组条件
        String materialTag = "";
        // Same joining as the disease tags, so ["X","Y"] becomes "X，Y", and null or empty gives
        // "".
        if (data.getMaterialTagNameList() != null && data.getMaterialTagNameList().size() > 0) {
            for (int i = 0; i < data.getMaterialTagNameList().size(); i++) {
                materialTag += data.getMaterialTagNameList().get(i);
                if (i < data.getMaterialTagNameList().size() - 1) {
                    materialTag += "，";
                }
            }
        }
        mEnrollName.setText(materialTag);
        //项目简介
        mProjectPositive.setText(HtmlUtils.getTextFromHtml(data.getProjectBaseInfo().getProjectDesc()));
        // textWidth is 0 until the first layout pass. The layout listener then calls setData again
        // with the measured width.
        int textViewLines = AppUtils.getTextViewLines(mProjectPositive, textWidth);
        // For example, five counted lines show three with a down arrow and the toggle visible,
        // while three lines hide the toggle. isExtend is reset so the next click expands.
        if (textViewLines > 3) {
            mProjectPositive.setMaxLines(3);
            isExtend = false;
            mIvExtend.setImageResource(R.drawable.arrow_down_gray);
            mExtend.setVisibility(VISIBLE);
        } else {
            mExtend.setVisibility(GONE);
        }
        Log.i("CalcLines", "lines:" + textViewLines + " textWidth:" + textWidth);
    }

}
