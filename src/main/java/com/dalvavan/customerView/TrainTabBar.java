/*
 * Three-tab bar with a sliding indicator under the selected tab, whose clicks report indices 0 to
 * 2 to an OnItemClickListener. Indicator positions are known only after layout, so a global layout
 * listener recomputes them on every pass. The first time an index is known, the indicator jumps
 * there without animation, and setInitIndex does the same if layout has already happened. After
 * that first placement isInit is false, and setSlider animates instead. setStep moves the
 * indicator between neighbouring tabs by a fraction, and setLength limits which tabs accept
 * clicks.
 */
package com.dalvavan.customerView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.utils.DimenUtil;

public class TrainTabBar extends LinearLayout {

    private OnItemClickListener mListener;
    @BindView(R.id.tv_1)
    TextView mTv1;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.tv_3)
    TextView mTv3;
    @BindView(R.id.v_slide_bar)
    View mSliderBar;
    private Context mContext;

    // 是否是创建时处理
    private boolean isInit = true;
    /**
     * Slider left margins for each tab from getSliderPosition. They stay 0 until the first
     * layout pass.
     */
    private int mSlidePosition1;
    private int mSlidePosition2;
    private int mSlidePosition3;

    /**
     * Number of usable tabs; it defaults to 1, so only the first tab responds to clicks until
     * setLength raises it.
     */
    private int mTotalLength = 1;
    /**
     * Index for the first placement of the indicator; -1 means no index has been given yet.
     */
    private int mCurrentIndex = -1;

    public TrainTabBar(Context context) {
        this(context, null);
    }

    public TrainTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.train_step_bar, this);
        ButterKnife.bind(this);

        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // These are recomputed on every layout pass, so the stored positions follow size
                // changes, while the jump below happens only once.
                mSlidePosition1 = getSliderPosition(mTv1);
                mSlidePosition2 = getSliderPosition(mTv2);
                mSlidePosition3 = getSliderPosition(mTv3);
                // Placement waits for an index: if neither setInitIndex nor setIndex has run yet,
                // this pass only stores the positions.
                if (isInit && mCurrentIndex >= 0) {
                    switch (mCurrentIndex) {
                        case 0:
                            setSlider(mSlidePosition1);
                            break;
                        case 1:
                            setSlider(mSlidePosition2);
                            break;
                        case 2:
                            setSlider(mSlidePosition3);
                            break;
                    }
                    isInit = false;
                }
            }
        });

    }


    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3})
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_1:
                if (mListener != null) {
                    mListener.onItemClick(0);
                    // Text styling changes only when a listener is set, and a click does not move
                    // the indicator.
                    setTextColor(0);
                }
                break;
            case R.id.tv_2:
                // Tab 2 needs mTotalLength of at least 2 and tab 3 at least 3; with the default of
                // 1 these taps are ignored.
                if (mListener != null && mTotalLength>1) {
                    mListener.onItemClick(1);
                    setTextColor(1);
                }
                break;
            case R.id.tv_3:
                if (mListener != null && mTotalLength>2) {
                    mListener.onItemClick(2);
                    setTextColor(2);
                }
                break;
        }
    }

    public void setSlider(final int dx) {
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSliderBar.getLayoutParams();
        // Animates an offset from 0 to the remaining distance, not an absolute margin, so the
        // offset is added to the margin saved in current. For example, with leftMargin 40 and dx
        // 200 the offset runs from 0 to 160 and the margin from 40 to 200 over 300 ms.
        ValueAnimator animator = ValueAnimator.ofInt(dx - params.leftMargin);
        final int current = params.leftMargin;
        // During the first placement the margin is set at once, without animation.
        if (isInit){
            params.leftMargin = dx;
            mSliderBar.setLayoutParams(params);
        }else {
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    int value = (int) animator.getAnimatedValue();
                    params.leftMargin = current + value;
                    mSliderBar.setLayoutParams(params);
                }
            });
            animator.start();
        }
    }

    /**
     * Sets the indicator margin by linear interpolation between tab old and tab old+1, using dx as
     * the fraction. For example, positions 100 and 300 with old 0 and dx 0.25 give 150. Only old
     * values 0 and 1 change the margin; any other value reapplies the current one.
     */
    public void setStep(int old, float dx) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSliderBar.getLayoutParams();
        switch (old) {
            case 0:
                layoutParams.leftMargin = mSlidePosition1 + (int) ((mSlidePosition2 - mSlidePosition1) * dx);
                break;
            case 1:
                layoutParams.leftMargin = mSlidePosition2 + (int) ((mSlidePosition3 - mSlidePosition2) * dx);
                break;
        }
        mSliderBar.setLayoutParams(layoutParams);

    }

    public void setInitIndex(int index) {
        mCurrentIndex = index;
        // A first position of 0 is taken to mean layout has not happened yet, so the index is only
        // stored and the layout listener places the indicator later.
        if (isInit && mSlidePosition1!=0) {
            switch (index) {
                case 0:
                    setSlider(mSlidePosition1);
                    break;
                case 1:
                    setSlider(mSlidePosition2);
                    break;
                case 2:
                    setSlider(mSlidePosition3);
                    break;
            }
            isInit = false;
        }
    }

    private int getSliderPosition(View v) {
        // Horizontal centre of the tab minus 28dp converted by DimenUtil.dp2px. For a tab spanning
        // 100 to 300 pixels and a conversion of 56 pixels, this gives 200 - 56 = 144.
        return v.getLeft() + (v.getRight() - v.getLeft()) / 2 - (int) DimenUtil.dp2px(28);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Records the index for the first-layout placement and restyles the tabs, but does not move
     * the indicator.
     */
    public void setIndex(int index) {
        this.mCurrentIndex = index;
        setTextColor(index);
    }

    /**
     * Resets all three tabs to the grey hint colour and normal weight, then makes only the tab at
     * index black and bold; an index outside 0 to 2 leaves all three grey.
     */
    private void setTextColor(int index) {
        mTv1.setTextColor(mContext.getResources().getColor(R.color.color_gray_hint));
        mTv1.setTypeface(Typeface.DEFAULT);
        mTv2.setTextColor(mContext.getResources().getColor(R.color.color_gray_hint));
        mTv2.setTypeface(Typeface.DEFAULT);
        mTv3.setTextColor(mContext.getResources().getColor(R.color.color_gray_hint));
        mTv3.setTypeface(Typeface.DEFAULT);

        switch (index) {
            case 0:
                mTv1.setTextColor(mContext.getResources().getColor(R.color.black));
                mTv1.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case 1:
                mTv2.setTextColor(mContext.getResources().getColor(R.color.black));
                mTv2.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case 2:
                mTv3.setTextColor(mContext.getResources().getColor(R.color.black));
                mTv3.setTypeface(Typeface.DEFAULT_BOLD);
                break;
        }
    }

    /**
     * A click on the tab at index n is accepted only when length is greater than n.
     */
    public void setLength(int length) {
        mTotalLength = length;
    }
}
