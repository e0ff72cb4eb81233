/*
 * Card showing a project's main researcher: photo, name, position, institution, a shortened
 * institution level and a description that can collapse to four lines. It stays hidden until
 * setData gets a non-null entity. setData first registers a one-shot global layout listener on the
 * description. After the new text is laid out, that listener clamps the text to four lines and
 * shows the expand row only if it runs longer. Clicks on that row then switch between four lines
 * and unlimited lines, and isExtend records which state is shown.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.R;
import com.tm.trialnet.entity.ProjectCombEntity;
import com.tm.trialnet.utils.TextLinesUtils;

/**
 * 项目主要研究者
 * <p>
 * 布局
 */
public class ZmMainResearcherView extends LinearLayout {
    @BindView(R.id.iv_cover)
    SimpleDraweeView mCover;

    @BindView(R.id.tv_name)
    TextView mName;

    @BindView(R.id.tv_position)
    TextView mPosition;

    @BindView(R.id.tv_site_name)
    TextView mSiteName;

    @BindView(R.id.tv_site_level)
    TextView mSiteLevel;

    @BindView(R.id.ll_extend)
    LinearLayout mExtend;


    @BindView(R.id.tv_desc)
    TextView mDesc;

    private Context context;

    /**
     * Pixel width of the description, read in the layout listener once the text view has been
     * measured; zero until then.
     */
    private int textWidth = 0;

    @BindView(R.id.iv_extend)
    ImageView mIvExtend;
    /**
     * True while the description shows all its lines; each click on the expand row flips it, and
     * the layout check resets it to false when it clamps the text.
     */
    private boolean isExtend = false;

    /**
     * Delegates to the attribute constructor, which inflates the layout and binds every field.
     */
    public ZmMainResearcherView(Context context) {
        this(context, null);
    }

    public ZmMainResearcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_main_researcher, this);
        this.context = context;
        ButterKnife.bind(this);
        // Hidden until setData receives data, so an empty card takes no space.
        setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(this, View.GONE);
    }

    @OnClick({R.id.ll_extend})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ll_extend:
                //变更展开/收起状态
                if (isExtend) {
                    // Currently expanded, so collapse back to the same four-line limit the layout
                    // listener applies, and show the down arrow.
                    mDesc.setMaxLines(4);
                    mIvExtend.setImageResource(R.drawable.arrow_down_gray);
                } else {
                    mDesc.setMaxLines(Integer.MAX_VALUE);
                    mIvExtend.setImageResource(R.drawable.arrow_on_gray);
                }
                // Flipped after the branch, because the branch picks its action from the state
                // being left.
                isExtend = !isExtend;
                break;
        }
    }

    private ViewTreeObserver.OnGlobalLayoutListener mListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Removed first so the check runs once per registration; otherwise later layout
            // passes, including the one caused by setMaxLines below, would run it again.
            mDesc.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            textWidth = mDesc.getWidth();
            // For example, seven lines at this width clamps the text to four lines and shows the
            // expand row; four lines or fewer hides the row, so short text never offers a toggle.
            if (TextLinesUtils.getTextViewLines(mDesc, textWidth) > 4) {
                mDesc.setMaxLines(4);
                isExtend = false;
                mIvExtend.setImageResource(R.drawable.arrow_down_gray);
                mExtend.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mExtend, View.VISIBLE);
            } else {
                mExtend.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mExtend, View.GONE);
            }
        }
    };

    public void setData(ProjectCombEntity.DataEntity.MainResearcher data) {
        if (data != null) {
            Log.i("BBBB","getViewTreeObserver setData");
            // Registered before the text is set, so the layout pass that the new text triggers is
            // the one that gets measured.
            mDesc.getViewTreeObserver().addOnGlobalLayoutListener(mListener);
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            mCover.setImageURI(data.getPhotoFileUrl());
            mName.setText(data.getResearcherName());
            mPosition.setText(data.getResearcherPositionName());
            mSiteName.setText(data.getInstitutionName());
            mDesc.setText(data.getResearcherDesc());
            // The level is shortened to its first and third characters and needs at least four
            // characters; e.g. "ABCD" becomes "AC". Empty or shorter levels hide the label
            // instead.
            if (!TextUtils.isEmpty(data.getInstitutionLevelName()) && data.getInstitutionLevelName().length() >= 4) {
                mSiteLevel.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mSiteLevel, View.VISIBLE);
                mSiteLevel.setText(String.valueOf(data.getInstitutionLevelName().charAt(0)) + String.valueOf(data.getInstitutionLevelName().charAt(2)));
            } else {
                mSiteLevel.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mSiteLevel, View.GONE);
            }
        }
    }
}
