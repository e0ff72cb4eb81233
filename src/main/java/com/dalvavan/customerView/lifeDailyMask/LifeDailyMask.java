/*
 * Shows an overlay holding a card and a container whose top block is placed just above a vertical
 * coordinate supplied by the caller, and reports taps on the tv_known view. The container starts
 * invisible. It is revealed only after the first layout pass has run and a non-zero top has been
 * set, whichever happens last. After that first layout, a 200 ms delay runs before placement is
 * tried, while setPosition tries at once.
 */
package com.dalvavan.customerView.lifeDailyMask;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvavan.R;
import com.dalvavan.customerView.entryCard.EntryCardView;
import com.dalvavan.listener.TimerCallback;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.TimerUtils;

public class LifeDailyMask extends LinearLayout {

    @BindView(R.id.life_card)
    EntryCardView mCardView;
    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;
    @BindView(R.id.ll_top)
    LinearLayout mTop;

    /**
     * Target y value from setPosition; 0 doubles as "not set", so a real position of 0 is never
     * applied.
     */
    private int top = 0;
    private OnKnownListener listener;

    /**
     * Set after the first global layout, when mTop has the measured height that updatePosition
     * subtracts.
     */
    private boolean isViewLoaded = false;

    private int number;

    private Context context;
    public LifeDailyMask(Context context) {
        this(context, null);
    }


    public LifeDailyMask(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_life_mask, this);

        this.context = context;

        ButterKnife.bind(this);

        mCardView.setTitle(context.getString(R.string.life_daily));
        mCardView.setBacImg(R.drawable.bac_life_daily);

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on first call so that the delayed placement runs once per instance, not
                // after every later layout.
                LifeDailyMask.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                isViewLoaded = true;
                TimerUtils.delay(200, new TimerCallback() {
                    @Override
                    public void onTimerEnd() {
                        updatePosition();
                    }
                });
            }
        });

        // Kept hidden until updatePosition has moved mTop, so the overlay never shows with mTop in
        // its unadjusted place.
        mRlContainer.setVisibility(INVISIBLE);
    }


    public void setOnKnownListener(OnKnownListener listener) {
        this.listener = listener;
    }

    /**
     * Clicks on rl_container are routed here but match no case and do nothing; only tv_known
     * notifies the listener.
     */
    @OnClick({R.id.rl_container, R.id.tv_known})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_known:
                if (listener != null) {
                    listener.onKnown();
                }
                break;
        }
    }

    /**
     * left is ignored; only the vertical position is stored and used.
     */
    public void setPosition(int left, int top) {
        this.top = top;
        updatePosition();
    }

    public void setCardData(int number) {
       // Counts above zero are shown as text, e.g. 3 shows "3"; zero or negative counts set an
       // empty subtitle.
       this.mCardView.setSubTitle(number > 0 ? ""+number : "");
    }

    private void updatePosition() {
        if (top != 0 && isViewLoaded) {
            // Puts mTop's bottom 16 dp above top, e.g. top 800, dp2px(16) returning 48 and a
            // height of 100 give topMargin 652.
            int topMargin = top - (int) DimenUtil.dp2px(16) - mTop.getHeight();

            // The cast requires mTop's parent to be a RelativeLayout; any other parent type causes
            // a ClassCastException here.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTop.getLayoutParams();
            params.topMargin = topMargin;
            mTop.setLayoutParams(params);

            mRlContainer.setVisibility(VISIBLE);
        }
    }

    public interface OnKnownListener {
        void onKnown();
    }
}
