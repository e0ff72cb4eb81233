/*
 * Tabbed section card that shows one of three kinds of project data: outline texts, procedure
 * texts, or drug groups built as rows of views. Each setter fills the top tab bar with the item
 * names, shows the first item, and installs a tab listener that swaps in the item at the chosen
 * position. The outline and procedure setters show the single text view and hide the drug
 * container, and the drug setter does the reverse. Only outline text gets the five-line collapse:
 * a one-shot layout listener measures it and reveals the expand row when needed, and isExtend
 * tracks the toggle. The card stays hidden until a setter gets a non-empty list.
 */
package com.tm.trialnet.project;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.R;
import com.tm.trialnet.entity.ProjectCombEntity;
import com.tm.trialnet.scrollableTabBar.ScrollableTabContainer;
import com.tm.trialnet.topTabBar.TopTabBarContainer;
import com.tm.trialnet.utils.DimenUtil;
import com.tm.trialnet.utils.TextLinesUtils;

import java.util.ArrayList;

/**
 * 项目概要
 * <p>
 * 布局
 */
public class ZmOutLineView extends LinearLayout {
    @BindView(R.id.topBar)
    TopTabBarContainer mTopBar;

    @BindView(R.id.tv_content)
    TextView mContent;

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.tv_sub_title)
    TextView mSubTitle;

    @BindView(R.id.ll_content)
    LinearLayout mContentContainer;


    private Context context;
    @BindView(R.id.ll_extend)
    LinearLayout mExtend;

    @BindView(R.id.iv_extend)
    ImageView mIvExtend;
    /**
     * True while the outline text is expanded; the click handler flips it and a tab change resets
     * it to false.
     */
    private boolean isExtend = false;
    /**
     * Pixel width of mContent, captured in the layout listener after measurement.
     */
    private int textWidth;

    public ZmOutLineView(Context context) {
        // Inflates and binds through the attribute constructor.
        this(context, null);
    }

    public ZmOutLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_outline, this);
        this.context = context;
        ButterKnife.bind(this);
        // Hidden until one of the setters receives a non-empty list.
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
                    // Collapse to five lines, the same limit the layout check applies.
                    mContent.setMaxLines(5);
                    mIvExtend.setImageResource(R.drawable.arrow_down_gray);
                } else {
                    mContent.setMaxLines(Integer.MAX_VALUE);
                    mIvExtend.setImageResource(R.drawable.arrow_on_gray);
                }
                // Flipped after the branch, which chose its action from the state being left.
                isExtend = !isExtend;
                break;
        }
    }

    /**
     * Registers a one-shot global layout listener on mContent, so the five-line check runs after
     * the next layout, when the current text and width are known. Both callers call it before
     * changing the text, so the pass triggered by setText is the one measured.
     */
    private void setOutLineShowMore() {
        mContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself first keeps the check from running on later layouts, including
                // the one its own setMaxLines triggers.
                mContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                textWidth = mContent.getWidth();
                Log.i("GGGG", "mContent:" + mContent.getText());
                // E.g. eight lines at the measured width clamps the text to five and shows the
                // expand row; five or fewer hides the row. isExtend and the arrow are not touched
                // here, so callers reset them beforehand.
                if (TextLinesUtils.getTextViewLines(mContent, textWidth) > 5) {
                    mContent.setMaxLines(5);
                    mExtend.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mExtend, View.VISIBLE);
                } else {
                    mExtend.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mExtend, View.GONE);
                }
            }
        });
    }


    /**
     * 概要 中的数据源
     *
     * @param data
     */
    public void setOutLineData(ArrayList<ProjectCombEntity.DataEntity.SubjectOutline> data) {
        // A null or empty list leaves the card as it was, hidden if nothing was set before.
        if (data != null && data.size() > 0) {
            setOutLineShowMore();
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            // Outline mode uses the single text view, so the drug container is hidden.
            mContentContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mContentContainer, View.GONE);
            mContent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mContent, View.VISIBLE);
            // Tab titles follow list order, so tab position i maps to data.get(i) in the listener
            // below.
            ArrayList<String> strings = new ArrayList<>();
            for (ProjectCombEntity.DataEntity.SubjectOutline subjectOutline : data) {
                strings.add(subjectOutline.getOutlineName());
            }
            mContent.setText(data.get(0).getOutlineDesc());
            mTopBar.setUnChangeTextSize();
            mTopBar.setDataSource(strings);
            // Switching tabs swaps the text, resets the expand state and evaluates the line
            // check again.
            mTopBar.setOnTabChangeListener(new ScrollableTabContainer.OnTabChangeListener() {
                @Override
                public void onTabChange(int position) {
                    isExtend = false;
                    mIvExtend.setImageResource(R.drawable.arrow_down_gray);
                    // The limit is lifted so the new text starts uncollapsed; the layout check
                    // then clamps it again only if it needs more than five lines.
                    mContent.setMaxLines(Integer.MAX_VALUE);
                    // Registered before setText so the layout triggered by the new text is the one
                    // measured.
                    setOutLineShowMore();
                    mContent.setText(data.get(position).getOutlineDesc());
                }
            });
            mTopBar.setWhiteCornerBackGround();
        }
    }

    /**
     * 概要 步骤的数据源
     *
     * @param data
     */
    public void setProcedureData(ArrayList<ProjectCombEntity.DataEntity.SubjectProcedure> data) {
        // Procedure mode shows plain text without the collapse, so the expand row is hidden.
        if (data != null && data.size() > 0) {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            mExtend.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mExtend, View.GONE);
            mContentContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mContentContainer, View.GONE);
            mContent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mContent, View.VISIBLE);
            ArrayList<String> strings = new ArrayList<>();
            for (ProjectCombEntity.DataEntity.SubjectProcedure subjectProcedure : data) {
                strings.add(subjectProcedure.getProcedureName());
            }
            mContent.setText(data.get(0).getProcedureDesc());
            mTopBar.setUnChangeTextSize();
            mTopBar.setDataSource(strings);
            mTopBar.setOnTabChangeListener(new ScrollableTabContainer.OnTabChangeListener() {
                @Override
                public void onTabChange(int position) {
                    // Only the text is swapped; no line check or expand state is involved in this
                    // mode.
                    mContent.setText(data.get(position).getProcedureDesc());
                }
            });
            mTopBar.setWhiteCornerBackGround();
        }
    }

    /**
     * 在用药 里面添加数据
     * @param data
     * @param position
     */
    private void addDragView(ArrayList<ProjectCombEntity.DataEntity.DrugGroup> data, int position) {
        // Appends two text views per drug of the group at position to mContentContainer: the name
        // in black and the usage in grey, both 16sp. The container is not cleared here, so callers
        // remove old rows first; a null or empty drug list adds nothing.
        ArrayList<ProjectCombEntity.DataEntity.DrugGroup.Drug> drugList = data.get(position).getDrugList();
        if (drugList != null && drugList.size() > 0) {
            for (int j = 0; j < drugList.size(); j++) {
                ProjectCombEntity.DataEntity.DrugGroup.Drug subjectDrug = drugList.get(j);
                String drugName = subjectDrug.getDrugName();
                String drugUsage = subjectDrug.getDrugUsage();
                TextView drugNameView = new TextView(context);
                drugNameView.setText(drugName);
                drugNameView.setTextColor(Color.BLACK);
                drugNameView.setTextSize(16);
                // setLineHeight exists only from API 28, so older devices keep the default line
                // spacing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    drugNameView.setLineHeight((int) DimenUtil.dp2px(22, context));
                }
                TextView drugUsageView = new TextView(context);
                drugUsageView.setText(drugUsage);
                drugUsageView.setTextColor(Color.parseColor("#818990"));
                drugUsageView.setTextSize(16);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    drugUsageView.setLineHeight((int) DimenUtil.dp2px(24, context));
                }
                // Added before the layout params are read, because addView assigns the container's
                // default params, which the cast below relies on.
                mContentContainer.addView(drugNameView);
                mContentContainer.addView(drugUsageView);
                LayoutParams layoutParams = (LayoutParams) drugUsageView.getLayoutParams();
                // The 4dp top margin ties each usage line to its name, and the 16dp bottom margin
                // separates it from the next drug.
                layoutParams.bottomMargin = (int) DimenUtil.dp2px(16, context);
                layoutParams.topMargin = (int) DimenUtil.dp2px(4, context);
                drugUsageView.setLayoutParams((layoutParams));
            }
        }
    }

    /**
     * 在用药 数据源
     *
     * @param data
     */
    public void setDrugData(ArrayList<ProjectCombEntity.DataEntity.DrugGroup> data) {
        // Drug mode swaps the single text view for the container of built rows and hides the
        // expand row.
        if (data != null && data.size() > 0) {
            mExtend.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mExtend, View.GONE);
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            mContentContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mContentContainer, View.VISIBLE);
            // Cleared so rows from an earlier call do not stack with the new ones.
            mContentContainer.removeAllViews();
            mContent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mContent, View.GONE);
            ArrayList<String> strings = new ArrayList<>();
            for (ProjectCombEntity.DataEntity.DrugGroup drugGroup : data) {
                strings.add(drugGroup.getDrugGroupName());
            }
            // The first group is shown before any tab is chosen.
            addDragView(data, 0);
            mTopBar.setUnChangeTextSize();
            mTopBar.setDataSource(strings);
            mTopBar.setWhiteCornerBackGround();
            mTopBar.setOnTabChangeListener(new ScrollableTabContainer.OnTabChangeListener() {
                @Override
                public void onTabChange(int position) {
                    // Each tab change clears the rows and rebuilds them for the chosen group.
                    mContentContainer.removeAllViews();
                    addDragView(data, position);
                }
            });
        }
    }

    /**
     * 标题设置
     *
     * @param title
     * @param subTitle
     */
    public void setTitle(String title, String subTitle) {
        mTitle.setText(title);
        mSubTitle.setText(subTitle);
    }

}
