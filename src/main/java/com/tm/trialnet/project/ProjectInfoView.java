/*
 * Card showing a project's basic details: remaining quota, research-stage chips, disease and
 * material tags, and a description folded to three lines with an expand toggle. The constructor
 * records the description's width on first layout and keeps the view invisible. setData fills
 * every part, reveals the view and uses that width to count the description's lines. onClick,
 * wired through ProjectInfoView_ViewBinding, switches between three lines and the full text.
 */
package com.tm.trialnet.project;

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
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.R;
import com.tm.trialnet.entity.ProjectCombEntity;
import com.tm.trialnet.utils.HtmlUtils;
import com.tm.trialnet.utils.TextLinesUtils;

/**
 * desc  : 项目信息
 */
public class ProjectInfoView extends LinearLayout {


    private Context context;

    //阶段
    @BindView(R.id.ll_stage_container)
    FlexboxLayout mStageContainer;
    //病症
    @BindView(R.id.tv_disease_tag)
    TextView mDiseaseTag;

    //资料
    @BindView(R.id.enroll_files)
    TextView mEnrollName;

    //描述
    @BindView(R.id.project_positive)
    TextView mProjectPositive;
    //展开/收起
    @BindView(R.id.ll_extend)
    LinearLayout mExtend;
    @BindView(R.id.iv_extend)
    ImageView mIvExtend;

    //剩余名额
    @BindView(R.id.tv_number)
    TextView mNumber;


    private ProjectCombEntity.DataEntity projectInfo;


    /**
     * Set once by the global layout listener; it stays 0 if setData runs before the first layout
     * pass.
     */
    private int textWidth = 0;//textview的宽度
    /**
     * Flipped only by onClick; setData does not reset it or the arrow icon, so both keep the state
     * from the last toggle.
     */
    private boolean isExtend = false;//是否展开


    public ProjectInfoView(Context context) {
        // This constructor inflates the layout and binds views through the two-argument one.
        this(context, null);
    }

    public ProjectInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_project_info, this);
        this.context = context;
        ButterKnife.bind(this);

        mProjectPositive.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback so only the initial width is recorded.
                mProjectPositive.getViewTreeObserver().removeOnGlobalLayoutListener(this);//免得重复调用
                textWidth = mProjectPositive.getWidth();

            }
        });
        // INVISIBLE rather than GONE keeps the view in layout, so the description gets a real
        // width before setData makes the view visible.
        this.setVisibility(INVISIBLE);
        VdsAgent.onSetViewVisibility(this, INVISIBLE);
    }

    @OnClick({R.id.ll_extend})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.ll_extend) {
            if (isExtend) {
                //收起到3行
                mProjectPositive.setMaxLines(3);
                mIvExtend.setImageResource(R.drawable.arrow_down_gray);
            } else {
                //展开全部
                mProjectPositive.setMaxLines(Integer.MAX_VALUE);
                mIvExtend.setImageResource(R.drawable.arrow_on_gray);
            }
            // Flipped after the change, so it always describes the state just applied.
            isExtend = !isExtend;
        }
    }


    public void setData(ProjectCombEntity.DataEntity info) {
        this.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
        projectInfo = info;

        //剩余名额
        mNumber.setText(info.getProjectBaseInfo().getRemainingQuota() + "");

        //研究阶段
        final String testTageName = info.getProjectBaseInfo().getTestTageName();
        // Chips are rebuilt only when stage names are present; an empty value leaves the previous
        // chips in place.
        if (!TextUtils.isEmpty(testTageName)) {
            mStageContainer.removeAllViews();
            // One StageDetailView is added per comma-separated name; e.g. "I,II" gives two chips.
            final String[] testTageNames = testTageName.split(",");
            if (testTageNames != null && testTageNames.length > 0) {
                for (int i = 0; i < testTageNames.length; i++) {
                    String name = testTageNames[i];
                    StageDetailView view = new StageDetailView(context);
                    view.setContent(name);
                    mStageContainer.addView(view);
                }
            }
        }

        String diseaseText = "";
        // disease tages
        if (info.getDiseaseTagNameList() != null && info.getDiseaseTagNameList().size() > 0) {
            for (int i = 0; i < info.getDiseaseTagNameList().size(); i++) {
                diseaseText += info.getDiseaseTagNameList().get(i);
                if (i < info.getDiseaseTagNameList().size() - 1) {
                    diseaseText += "，";
                }
            }
        }
        mDiseaseTag.setText(diseaseText);

        //材料
        String materialText = "";
        // Same join as the disease tags.
        if (info.getMaterialTagNameList() != null && info.getMaterialTagNameList().size() > 0) {
            for (int i = 0; i < info.getMaterialTagNameList().size(); i++) {
                materialText += info.getMaterialTagNameList().get(i);
                if (i < info.getMaterialTagNameList().size() - 1) {
                    materialText += "，";
                }
            }
        }
        mEnrollName.setText(materialText);


        //desc
        mProjectPositive.setText(HtmlUtils.getTextFromHtml(info.getProjectBaseInfo().getProjectDesc()));

        // The line count is measured at the width captured on first layout. More than three lines
        // folds the text and shows the toggle; otherwise the toggle is hidden.
        int lines = TextLinesUtils.getTextViewLines(mProjectPositive, textWidth);
        if (lines > 3) {
            mProjectPositive.setMaxLines(3);
            mExtend.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mExtend, VISIBLE);
        } else {
            //收起
            mExtend.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mExtend, GONE);
        }

        Log.i("CalcLines", "lines:" + lines + " textWidth:" + textWidth);

    }

}
