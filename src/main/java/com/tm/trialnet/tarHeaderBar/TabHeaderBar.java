/*
 * Header bar that pairs a back button with a tab strip built on TopTabBarContainer. After
 * inflating and binding, the constructor sets up the strip so that the selected tab keeps size 16,
 * the background is transparent and alphabet mode narrows the underline. Tab taps reach the caller
 * as OnTabChangeEvent.onChange with the tapped index. setIndex moves the selection from code
 * without raising that event. Both event setters can be called after construction because the
 * handlers read the fields only when a tap happens.
 */
package com.tm.trialnet.tarHeaderBar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.R;
import com.tm.trialnet.scrollableTabBar.ScrollableTabContainer;
import com.tm.trialnet.topTabBar.TopTabBarContainer;

import java.util.ArrayList;

public class TabHeaderBar extends LinearLayout {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.topBarContainer)
    TopTabBarContainer mTopTabBarContainer;
    private Context context;
    private OnBackClickEvent mBackEvent;
    private OnTabChangeEvent onTabChangeEvent;

    public TabHeaderBar(Context context) {
        this(context, null);
    }

    public TabHeaderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_tab_header_bar, this);
        this.context = context;
        ButterKnife.bind(this);

        // Back calls the registered back event, or else finishes the host screen. The view's context must be an Activity,
        // otherwise the cast throws ClassCastException on tap.
        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is handed to VdsAgent before either branch below runs.
                VdsAgent.onClick(this, v);
                if (mBackEvent != null) {
                    mBackEvent.onClick();
                    return;
                }
                ((Activity) context).finish();
            }
        });

        // These calls need mTopTabBarContainer to be bound already, so they must come after
        // ButterKnife.bind.
        mTopTabBarContainer.setUnChangeTextSize();
        mTopTabBarContainer.setTransparentBackGround();
        mTopTabBarContainer.setAlphabetMode(true);
        mTopTabBarContainer.setOnTabChangeListener(new ScrollableTabContainer.OnTabChangeListener() {
            @Override
            public void onTabChange(int position) {
                if (onTabChangeEvent != null) {
                    onTabChangeEvent.onChange(position);
                }
            }
        });
    }

    /**
     * This only scrolls and highlights. The tab change event is not raised, so a move made from
     * code doesn't come back to the caller as a tap.
     */
    public void setIndex(int position) {
        mTopTabBarContainer.setPosition(position);
    }

    /**
     * The list goes straight to the strip; the header keeps no copy of it.
     */
    public void setDataSource(ArrayList<String> list) {
        mTopTabBarContainer.setDataSource(list);
    }

    public void setBackEvent(OnBackClickEvent backEvent) {
        mBackEvent = backEvent;
    }

    public void setOnTabChangeEvent(OnTabChangeEvent onTabChangeEvent) {
        this.onTabChangeEvent = onTabChangeEvent;
    }

    public interface OnBackClickEvent {
        void onClick();
    }

    public interface OnTabChangeEvent {
        void onChange(int position);
    }
}
