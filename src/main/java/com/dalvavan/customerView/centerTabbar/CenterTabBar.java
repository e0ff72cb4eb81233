/*
 * Renders a row of text tabs from a list of titles and tracks which one is selected. setData and
 * setTab rebuild every item in updateTab, applying the stored text size, hint color and title
 * color. Those setters therefore only take effect on the next rebuild and belong before setData. A
 * tap on an item reselects in place through updateTabs, without rebuilding, and then reports the
 * title to the listener. setTabText renames one tab in both the list and its item.
 */
package com.dalvavan.customerView.centerTabbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvavan.R;

import java.util.ArrayList;

public class CenterTabBar extends LinearLayout {
    @BindView(R.id.ll_container)
    LinearLayout mContainer;
    private Context context;

    private int position = 0;
    private int textSize;
    /**
     * 999999999 marks that no title color was set; updateTab only calls setTitleColor on items
     * when color differs from it.
     */
    private int color = 999999999;
    private String hintTextColor;
    /**
     * Holds the very list passed to setData, so setTabText writes into the caller's list.
     */
    private ArrayList<String> tabs = new ArrayList<>();
    private OnTabClickListener listener;

    public CenterTabBar(Context context) {
        this(context, null);
    }

    public CenterTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_center_tabbar, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    public int getTabIndex() {
        return position;
    }

    public void setTab(String title) {
        // A title that is not in the list selects index 0; for example, with tabs [A, B],
        // setTab("C") selects A.
        position = getPositionByTitle(title);
        Log.i("setTab", "title:" + title);
        Log.i("setTab", "position:" + position);
        updateTab();
    }

    private int getPositionByTitle(String title) {
        if (tabs != null && tabs.size() > 0) {
            for (int i = 0; i < tabs.size(); i++) {
                if (tabs.get(i).equals(title))
                    return i;
            }
        }
        return 0;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public void setTitleColor(int color) {
        Log.i("CenterTabBar", "color:" + color);
        this.color = color;
    }

    public void setData(ArrayList<String> tabs) {
        this.tabs = tabs;
        // Selection resets to the first tab whenever new titles arrive.
        position = 0;
        updateTab();
    }

    public void setContainerPadding(int padding) {
        mContainer.setPadding(padding, padding, padding, padding);
    }

    private void updateTab() {
        mContainer.removeAllViews();
        if (tabs != null && tabs.size() > 0) {
            for (int i = 0; i < tabs.size(); i++) {
                CenterTabBarItem mTabBarItem = new CenterTabBarItem(context);
                // A textSize of 0 or less, which is the value when setTextSize was never called,
                // falls back to 14.
                if (textSize > 0) {
                    mTabBarItem.setTextSize(textSize);
                } else {
                    mTabBarItem.setTextSize(14);
                }
                if (!TextUtils.isEmpty(hintTextColor)) {
                    mTabBarItem.setHintTextColor(hintTextColor);
                }
                Log.i("CenterTabBar", "color22:" + color);
                if (color != 999999999) {
                    mTabBarItem.setTitleColor(color);
                }
                mTabBarItem.setTitle(tabs.get(i));
                if (position == i) {
                    mTabBarItem.setIsSelect(true);
                } else {
                    mTabBarItem.setIsSelect(false);
                }
                // pos copies i so that each item's click handler keeps its own fixed index.
                int pos = i;
                mTabBarItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener registered, a tap does nothing, and the selection does
                        // not move either.
                        if (listener != null) {
                            // updateTabs maps the title back with indexOf, so among duplicate
                            // titles the first one becomes selected.
                            updateTabs(tabs.get(pos));
                            listener.onClick(tabs.get(pos));
                        }
                    }
                });
                mContainer.addView(mTabBarItem);
            }
        }
    }

    private void updateTabs(String title) {
        position = tabs.indexOf(title);
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            CenterTabBarItem mTabBarItem = (CenterTabBarItem) mContainer.getChildAt(i);
            if (position == i) {
                mTabBarItem.setIsSelect(true);
            } else {
                mTabBarItem.setIsSelect(false);
            }
        }
    }

    public void setTabText(int index, String content) {
        // ArrayList.set throws IndexOutOfBoundsException for an index outside the list; only the
        // matching child's text changes, and the selection stays as it was.
        tabs.set(index, content);
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            CenterTabBarItem mTabBarItem = (CenterTabBarItem) mContainer.getChildAt(i);
            if (index == i) {
                mTabBarItem.setTitle(content);
            }
        }
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setHintTextColor(String hintTextColor) {
        this.hintTextColor = hintTextColor;
    }

    public interface OnTabClickListener {
        void onClick(String tab);
    }
}
