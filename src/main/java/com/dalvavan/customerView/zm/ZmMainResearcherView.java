/*
 * Shows a main researcher's photo, name, position, institution, a short level label and a
 * description that collapses to four lines behind an expand toggle. The view starts GONE. setData
 * with a non-null researcher fills the fields, makes the view visible and registers mListener. On
 * the next global layout, mListener removes itself, measures the description's width, counts its
 * lines and decides whether to collapse it and show the toggle. onClick then switches between four
 * lines and unlimited. A null researcher leaves the view unchanged.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvavan.R;
import com.dalvavan.mvp.entity.ProjectCombEntity;
import com.dalvavan.utils.AppUtils;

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
    @BindView(R.id.tv_desc)
    TextView mDesc;
    @BindView(R.id.ll_extend)
    LinearLayout mExtend;
    @BindView(R.id.iv_extend)
    ImageView mIvExtend;

    private Context context;
    private int textWidth = 0;
    /**
     * True while the description is fully expanded. mListener resets it to false when it collapses
     * the text.
     */
    private boolean isExtend = false;

    public ZmMainResearcherView(Context context) {
        this(context, null);
    }

    public ZmMainResearcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_main_researcher, this);
        this.context = context;
        ButterKnife.bind(this);
        setVisibility(GONE);
    }

    @OnClick(R.id.ll_extend)
    public void onClick(View view) {
        switch (view.getId()) {
            //信息拓展
            case R.id.ll_extend:
                if (isExtend) {
                    // Collapsing returns to four lines, the same threshold mListener uses.
                    mDesc.setMaxLines(4);
                    mIvExtend.setImageResource(R.drawable.arrow_down_gray);
                } else {
                    mDesc.setMaxLines(Integer.MAX_VALUE);
                    mIvExtend.setImageResource(R.drawable.arrow_on_gray);
                }
                isExtend = !isExtend;
                break;
        }
    }


    /**
     * Held in a field so the callback can remove this same instance from the observer, which makes
     * each registration fire once.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            mDesc.getViewTreeObserver().removeOnGlobalLayoutListener(mListener);
            textWidth = mDesc.getWidth();
            // The count is taken after layout, so mDesc already holds the text set in setData and
            // its real width.
            int lines = AppUtils.getTextViewLines(mDesc, textWidth);
            // For example, six lines collapse to four with a down arrow and the toggle visible,
            // while four or fewer lines hide the toggle.
            if (lines > 4) {
                mDesc.setMaxLines(4);
                isExtend = false;
                mIvExtend.setImageResource(R.drawable.arrow_down_gray);
                mExtend.setVisibility(VISIBLE);
            } else {
                mExtend.setVisibility(GONE);
            }
        }
    };

    public void setData(ProjectCombEntity.DataEntity.MainResearcher mainResearcher) {
        if (mainResearcher != null) {
            Log.i("BBBB", "getViewTreeObserver setData");
            // Registered before the text is set, so the line check runs on the layout pass that
            // follows these updates.
            mDesc.getViewTreeObserver().addOnGlobalLayoutListener(mListener);

            setVisibility(VISIBLE);
            mCover.setImageURI(mainResearcher.getPhotoFileUrl());
            mName.setText(mainResearcher.getResearcherName());
            mPosition.setText(mainResearcher.getResearcherPositionName());
            mSiteName.setText(mainResearcher.getInstitutionName());
            mDesc.setText(mainResearcher.getResearcherDesc());
            // A level name needs at least four characters to show. Anything shorter or empty hides
            // the label.
            if (!TextUtils.isEmpty(mainResearcher.getInstitutionLevelName()) && mainResearcher.getInstitutionLevelName().length() >= 4) {
                mSiteLevel.setVisibility(VISIBLE);
                // Shows characters 0 and 2, so "ABCD" displays as "AC". The empty string makes
                // this String concatenation rather than char arithmetic, which would yield a
                // number.
                mSiteLevel.setText(mainResearcher.getInstitutionLevelName().charAt(0) + "" + mainResearcher.getInstitutionLevelName().charAt(2));
            } else {
                mSiteLevel.setVisibility(GONE);

            }

        }
    }
}
