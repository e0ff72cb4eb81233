/*
 * A hidden-until-filled panel with a tab bar that shows one of three kinds of content: outline
 * text, procedure text, or drug lists. Each setter takes a list, uses one tab title per entry,
 * shows the first entry, and changes the content when the tab changes. Outline text is clipped to
 * five lines, and an arrow row toggles the full text. Procedure text always shows in full. Drug
 * groups are drawn as name and usage text pairs in mContentContainer, while mContent is hidden.
 * The isExtend flag holds the expanded state and is shared by the click handler and the
 * after-layout line check.
 */
package com.dalvavan.customerView.zm;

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
import com.dalvavan.R;
import com.dalvavan.customerView.scrollableTabBar.ScrollableTabContainer;
import com.dalvavan.customerView.topTabBar.TopTabBarContainer;
import com.dalvavan.mvp.entity.ProjectCombEntity.DataEntity.DrugGroup;
import com.dalvavan.mvp.entity.ProjectCombEntity.DataEntity.DrugGroup.Drug;
import com.dalvavan.mvp.entity.ProjectCombEntity.DataEntity.SubjectOutline;
import com.dalvavan.mvp.entity.ProjectCombEntity.DataEntity.SubjectProcedure;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DimenUtil;

import java.util.ArrayList;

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
    @BindView(R.id.ll_extend)
    LinearLayout mExtend;
    @BindView(R.id.iv_extend)
    ImageView mIvExtend;

    /**
     * True while outline text shows all of its lines. It is reset to false whenever the layout
     * check clips the text.
     */
    private boolean isExtend = false;
    /**
     * The measured width of mContent, taken after layout. It stays 0 until the first layout check
     * runs.
     */
    private int textWidth = 0;

    /**
     * Used to build the drug TextViews in addDragView. Only the attribute-set constructor assigns
     * it.
     */
    private Context context;

    public ZmOutLineView(Context context) {
        super(context);
    }

    /**
     * Inflates the layout into this view and binds the fields. The panel then starts GONE until a
     * setter receives a non-empty list, and each visibility change is also reported to VdsAgent.
     */
    public ZmOutLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_outline, this);
        this.context = context;
        ButterKnife.bind(this);
        setVisibility(GONE);
        VdsAgent.onSetViewVisibility(this, GONE);
    }

    /**
     * Toggles between five lines with a down arrow and unlimited lines with an up arrow, then
     * flips isExtend. For example, after a seven-line outline is clipped, isExtend is false, so a
     * tap shows all seven lines and sets the flag to true.
     */
    @OnClick({R.id.ll_extend})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (view.getId() == R.id.ll_extend) {
            if (isExtend) {
                mContent.setMaxLines(5);
                mIvExtend.setImageResource(R.drawable.arrow_down_gray);
            } else {
                mContent.setMaxLines(Integer.MAX_VALUE);
                mIvExtend.setImageResource(R.drawable.arrow_on_gray);
            }
            isExtend = !isExtend;
        }
    }

    /**
     * The number of lines can only be counted once layout has given mContent a width, so this
     * check waits for the next global layout pass.
     */
    private void setOutLineShowMore() {
        mContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the check runs for a single layout pass
                // only.
                mContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                textWidth = mContent.getWidth();
                Log.i("GGGG", "mContent:" + mContent.getText());
                // The line count for the current text at this width decides the mode. With seven
                // lines, the text is clipped to five, the down arrow is shown and the expand row
                // appears. With five lines or fewer, the expand row is hidden.
                int lines = AppUtils.getTextViewLines(mContent, textWidth);
                if (lines > 5) {
                    mContent.setMaxLines(5);
                    isExtend = false;
                    mIvExtend.setImageResource(R.drawable.arrow_down_gray);
                    mExtend.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(mExtend, VISIBLE);
                } else {
                    mExtend.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(mExtend, GONE);
                }
            }
        });
    }

    /**
     * A null or empty list returns at once and leaves the panel in its previous state. The layout
     * check is registered before the text is set, so it measures the new text.
     */
    public void setOutLineData(final ArrayList<SubjectOutline> data) {
        if (data == null || data.size() <= 0) {
            return;
        }
        setOutLineShowMore();
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
        mContentContainer.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mContentContainer, GONE);
        mContent.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mContent, VISIBLE);
        ArrayList<String> titles = new ArrayList<>();
        for (SubjectOutline item : data) {
            titles.add(item.getOutlineName());
        }
        // The first entry's description is shown before any tab change. A tab position is used
        // directly as an index into data, so titles and data line up one to one.
        mContent.setText(data.get(0).getOutlineDesc());
        mTopBar.setUnChangeTextSize();
        mTopBar.setDataSource(titles);
        mTopBar.setOnTabChangeListener(new ScrollableTabContainer.OnTabChangeListener() {
            @Override
            public void onTabChange(int position) {
                mContent.setText(data.get(position).getOutlineDesc());
            }
        });
        mTopBar.setWhiteCornerBackGround();
    }

    /**
     * Procedure text is never clipped. The expand row is hidden, and the line limit is lifted
     * because an earlier outline call may have left it at five.
     */
    public void setProcedureData(final ArrayList<SubjectProcedure> data) {
        if (data == null || data.size() <= 0) {
            return;
        }
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
        mExtend.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mExtend, GONE);
        mContent.setMaxLines(Integer.MAX_VALUE);
        mContentContainer.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mContentContainer, GONE);
        mContent.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mContent, VISIBLE);
        ArrayList<String> titles = new ArrayList<>();
        for (SubjectProcedure item : data) {
            titles.add(item.getProcedureName());
        }
        mContent.setText(data.get(0).getProcedureDesc());
        mTopBar.setUnChangeTextSize();
        mTopBar.setDataSource(titles);
        mTopBar.setOnTabChangeListener(new ScrollableTabContainer.OnTabChangeListener() {
            @Override
            public void onTabChange(int position) {
                mContent.setText(data.get(position).getProcedureDesc());
            }
        });
        mTopBar.setWhiteCornerBackGround();
    }

    /**
     * Appends two TextViews for each drug in group i: the name in black and the usage in gray. A
     * group with a null or empty drug list adds nothing. Callers clear the container before
     * calling this method.
     */
    private void addDragView(final ArrayList<DrugGroup> data, int i) {
        ArrayList<Drug> drugList = data.get(i).getDrugList();
        if (drugList == null || drugList.size() <= 0) {
            return;
        }
        for (int j = 0; j < drugList.size(); j++) {
            Drug drug = drugList.get(j);
            String name = drug.getDrugName();
            String usage = drug.getDrugUsage();

            TextView title = new TextView(context);
            title.setText(name);
            title.setTextColor(Color.BLACK);
            title.setTextSize(16);
            // setLineHeight exists only from API 28 (P). On older devices this step is skipped and
            // the default line spacing is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                title.setLineHeight((int) DimenUtil.dp2px(22));
            }
            TextView ct = new TextView(context);
            ct.setText(usage);
            ct.setTextColor(Color.parseColor("#818990"));
            ct.setTextSize(16);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ct.setLineHeight((int) DimenUtil.dp2px(24));
            }
            mContentContainer.addView(title);
            mContentContainer.addView(ct);

            // The layout params are read after addView because that is when LinearLayout gives the
            // child its own LinearLayout.LayoutParams. A 4dp top margin and a 16dp bottom margin
            // separate each usage from its name and from the next drug.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ct.getLayoutParams();
            layoutParams.bottomMargin = (int) DimenUtil.dp2px(16);
            layoutParams.topMargin = (int) DimenUtil.dp2px(4);
            ct.setLayoutParams(layoutParams);
        }
    }

    /**
     * Switches the panel into list mode by showing mContentContainer and hiding mContent. Old rows
     * are removed first so views from an earlier call do not pile up. Each tab change clears the
     * container and rebuilds it for the chosen group.
     */
    public void setDrugData(final ArrayList<DrugGroup> data) {
        if (data == null || data.size() <= 0) {
            return;
        }
        mExtend.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mExtend, GONE);
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
        mContentContainer.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mContentContainer, VISIBLE);
        mContentContainer.removeAllViews();
        mContent.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mContent, GONE);

        ArrayList<String> titles = new ArrayList<>();
        for (DrugGroup item : data) {
            titles.add(item.getDrugGroupName());
        }
        addDragView(data, 0);
        mTopBar.setUnChangeTextSize();
        mTopBar.setDataSource(titles);
        mTopBar.setWhiteCornerBackGround();
        mTopBar.setOnTabChangeListener(new ScrollableTabContainer.OnTabChangeListener() {
            @Override
            public void onTabChange(int position) {
                mContentContainer.removeAllViews();
                addDragView(data, position);
            }
        });
    }

    /**
     * Sets the heading and subheading texts independently of the tab content.
     */
    public void setTitle(String title1, String title2) {
        mTitle.setText(title1);
        mSubTitle.setText(title2);
    }
}
