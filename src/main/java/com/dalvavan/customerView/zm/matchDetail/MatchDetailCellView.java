/*
 * A card for one match rule of a subject shows the rule's index, text and status. setData picks
 * one of three states, kept in mMatchType, from the filter type and match result: 0 matched, 1 not
 * yet matching, 2 excluded. setSuggestion and checkSeparate both read that state. Tapping the card
 * opens the rule's files in SubjectFileGalleryActivity, and tapping the arrow row expands or
 * collapses the applicant text or the suggestion. setLast must be called before setData, since
 * setData reads isLast to pick the bottom margin.
 */
package com.dalvavan.customerView.zm.matchDetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.mvp.entity.MatchProjectEntity;
import com.dalvavan.mvp.ui.activity.mine.SubjectFileGalleryActivity;
import com.dalvavan.utils.DimenUtil;

import java.util.ArrayList;

public class MatchDetailCellView extends LinearLayout {
    private Context context;

    @BindView(R.id.iv_status) ImageView mIvStatus;
    @BindView(R.id.tv_status) TextView mTvStatus;
    @BindView(R.id.iv_main) ImageView mMain;
    @BindView(R.id.ll_suggest_container) LinearLayout mSuggestContainer;
    @BindView(R.id.ll_arrow_down) LinearLayout mArrowContainer;
    @BindView(R.id.iv_arrow_down) ImageView mArrowDown;
    @BindView(R.id.tv_suggest) TextView mSuggestion;
    @BindView(R.id.tv_text1) TextView mText1;
    @BindView(R.id.tv_text2) TextView mText2;
    @BindView(R.id.tv_index) TextView mIndex;
    @BindView(R.id.rl_container) RelativeLayout mRlContainer;

    /**
     * Read only in setData, where true chooses a 120dp bottom margin instead of 12dp.
     */
    private boolean isLast = false;
    /**
     * Expanded state toggled by checkSeparate; false means collapsed.
     */
    private boolean isSeparate = false;
    private int mMatchType = 0; //1 未匹配  2 排除
    private MatchProjectEntity.DataEntity.MatchFilterRule mEntity;
    private String subjectId;

    public MatchDetailCellView(Context context) {
        this(context, null);
    }

    public MatchDetailCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_match_cell, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public void setData(MatchProjectEntity.DataEntity.MatchFilterRule rule, int index, String subjectId) {
        mEntity = rule;
        this.subjectId = subjectId;
        // Each call first resets the suggestion block, the arrow row, the suggestion and the
        // applicant text to a known state, so nothing from an earlier setData carries over.
        mSuggestContainer.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mSuggestContainer, GONE);
        mArrowContainer.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mArrowContainer, GONE);
        mSuggestion.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mSuggestion, VISIBLE);
        mText2.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mText2, VISIBLE);
        mIndex.setText(index + "");
        mText1.setText(!TextUtils.isEmpty(rule.getRemark()) ? rule.getRemark() : rule.getSpecificRuleDesc());
        mText2.setText(rule.getApplicantInfo());
        // Filter type 1 with match result 1 is a match: green status, state 0, and the applicant
        // text and suggestion hidden. Filter type 1 with any other result is state 1. Any other
        // filter type is state 2, whatever its result.
        if (rule.getFilterType() == 1 && rule.getMatchResult() == 1) {
            mIvStatus.setImageResource(R.drawable.ico_match);
            mTvStatus.setText("匹配");
            mTvStatus.setTextColor(Color.parseColor("#52C41A"));
            mMatchType = 0;
            mArrowContainer.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mArrowContainer, GONE);
            mText2.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mText2, GONE);
            mSuggestion.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mSuggestion, GONE);
        } else if (rule.getFilterType() == 1 && rule.getMatchResult() != 1) {
            mIvStatus.setImageResource(R.drawable.ico_wait);
            // A null or non-empty file list shows 暂不符合. Only an empty list shows 资料缺失 and hides
            // the applicant text.
            if (rule.getFileList() == null || rule.getFileList().size() > 0) {
                mTvStatus.setText("暂不符合");
            } else {
                mTvStatus.setText("资料缺失");
                mText2.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mText2, GONE);
            }
            mTvStatus.setTextColor(Color.parseColor("#FAAD14"));
            // mMatchType is set before setSuggestion because that method decides visibility from
            // it.
            mMatchType = 1;
            setSuggestion(rule);
        } else {
            mIvStatus.setImageResource(R.drawable.ico_exclude);
            mTvStatus.setText("排除");
            mTvStatus.setTextColor(Color.parseColor("#FF4D4F"));
            mMatchType = 2;
            setSuggestion(rule);
        }
        mMain.setVisibility(GONE);
        // The margin is written into the existing LayoutParams of mRlContainer, cast to
        // LinearLayout.LayoutParams, which is what the nested LayoutParams name resolves to in
        // this class.
        LayoutParams params = (LayoutParams) mRlContainer.getLayoutParams();
        if (isLast) {
            params.bottomMargin = (int) DimenUtil.dp2px(120);
        } else {
            params.bottomMargin = (int) DimenUtil.dp2px(12);
        }
    }

    @OnClick({R.id.ll_container, R.id.ll_arrow_down})
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.ll_container:
                filePreview();
                break;
            case R.id.ll_arrow_down:
                checkSeparate();
                break;
            default:
                break;
        }
    }

    private void filePreview() {
        ArrayList<String> fileIds = new ArrayList<>();
        // Collects every file id except SUBJECT_MDM entries. When nothing is left, for example
        // with a null or empty list or only SUBJECT_MDM ids, the tap does nothing.
        if (mEntity.getFileList() != null && mEntity.getFileList().size() > 0) {
            for (MatchProjectEntity.DataEntity.MatchFilterRule.File file : mEntity.getFileList()) {
                if (!"SUBJECT_MDM".equals(file.getFileId())) {
                    fileIds.add(file.getFileId());
                }
            }
        }
        if (fileIds.size() > 0) {
            Intent intent = new Intent(context, SubjectFileGalleryActivity.class);
            intent.putExtra("subjectId", subjectId);
            intent.putExtra("ruleFileIds", fileIds);
            context.startActivity(intent);
        }
    }

    //设置建议
    private void setSuggestion(MatchProjectEntity.DataEntity.MatchFilterRule rule) {
        // A suggestion is shown only in states 1 and 2 with a non-empty suggest. setData calls
        // this method only from those two branches.
        if ((mMatchType == 1 || mMatchType == 2) && !TextUtils.isEmpty(rule.getSuggest())) {
            mSuggestContainer.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mSuggestContainer, VISIBLE);
            mSuggestion.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mSuggestion, VISIBLE);
            mSuggestion.setText(rule.getSuggest());
        } else {
            mSuggestContainer.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mSuggestContainer, GONE);
            mSuggestion.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mSuggestion, GONE);
        }
    }

    //处理展开折叠
    private void checkSeparate() {
        // In state 0, expanding shows the applicant text. In states 1 and 2, expanding lifts the
        // suggestion's line limit and collapsing returns it to two lines. The flag flips after the
        // views change, so the first tap expands.
        if (mMatchType == 0) {
            if (!isSeparate) {
                mText2.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mText2, VISIBLE);
                mArrowDown.setImageResource(R.drawable.arrow_on_gray);
            } else {
                mText2.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mText2, GONE);
                mArrowDown.setImageResource(R.drawable.arrow_down_gray);
            }
        } else {
            if (!isSeparate) {
                mSuggestion.setMaxLines(Integer.MAX_VALUE);
                mArrowDown.setImageResource(R.drawable.arrow_on_gray);
            } else {
                mSuggestion.setMaxLines(2);
                mArrowDown.setImageResource(R.drawable.arrow_down_gray);
            }
        }
        isSeparate = !isSeparate;
    }
}
