/*
 * A popup that shows a set of selectable tags in a flex layout and reports the chosen ids through
 * a ChangeFilterListener. setData builds one ZmSelectTag per entry and shares a single selection
 * list among them. When any tag reports a new list, the popup adopts it and refreshes every tag to
 * match. Reset and confirm hand the list to the listener and ask it to dismiss. The popup never
 * dismisses itself, so closing is up to the listener.
 */
package com.dalvavan.customerView.homeFilterBar;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.zmSelectTags.ZmSelectTag;
import com.dalvavan.mvp.entity.SelectTagListEntity;
import com.dalvavan.utils.DimenUtil;

import java.util.ArrayList;

public class ZmDropFilterPopWindow extends PopupWindow {

    @BindView(R.id.ll_container)
    LinearLayout mContainer;

    @BindView(R.id.fl_container)
    FlexboxLayout mFlexBoxLayout;

    private Activity mContext;

    /**
     * When set, a reset produces a list with one entry rather than an empty one.
     */
    private boolean hasAll = false;

    private ArrayList<String> selectedIds = new ArrayList<>();

    private ChangeFilterListener listener;

    public ZmDropFilterPopWindow(Activity context, ChangeFilterListener listener) {
        super(context);

        this.mContext = context;
        this.listener = listener;

        // Sized to its content, closable by outside touches, and not focusable. It has a
        // transparent background drawable.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(false);
        setBackgroundDrawable(new ColorDrawable(0));
        View view = LayoutInflater.from(context).inflate(R.layout.layout_zm_fast_filter, null, false);
        setAnimationStyle(R.style.AnimPop);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Tapping the outer container only asks the listener to dismiss; the selection is neither
        // reported nor changed.
        mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null) {
                    listener.dismiss();
                }
            }
        });
    }

    @OnClick({R.id.tv_reset, R.id.tv_zm_confirm})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_reset:
                // Reset replaces the list instead of clearing it, so any list object handed out
                // earlier keeps its old contents.
                selectedIds = new ArrayList<>();
                if (hasAll) {
                    selectedIds.add("");
                }
                if (listener != null) {
                    listener.onChangeFilter(selectedIds);
                    listener.dismiss();
                }
                break;
            case R.id.tv_zm_confirm:
                if (listener != null) {
                    listener.onChangeFilter(selectedIds);
                    listener.dismiss();
                }
                break;
            default:
        }
    }


    public void setHasAll(boolean hasAll) {
        this.hasAll = hasAll;
    }

    /**
     * Makes the container as wide as the screen and as tall as the screen minus h. For example, a
     * screen height of 1920 and h = 300 give a container height of 1620. The cast requires the
     * container's parent to be a LinearLayout.
     */
    public void setPosition(int h) {

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContainer.getLayoutParams();
        lp.width = DimenUtil.getScreenWidth();
        lp.height = DimenUtil.getScreenHeight() - h;
        mContainer.setLayoutParams(lp);
    }

    /**
     * Rebuilds the tag views from scratch on every call.
     */
    public void setData(ArrayList<SelectTagListEntity.DataEntity> data, ArrayList<String> initSelectedIds) {
        mFlexBoxLayout.removeAllViews();
        if (data != null && data.size() > 0) {
            // Initial ids, when given, replace whatever selectedIds already holds. With null or
            // empty data, the initial ids are ignored.
            if (initSelectedIds != null && initSelectedIds.size() > 0) {
                selectedIds = new ArrayList<>();
                for (String id : initSelectedIds) {
                    selectedIds.add(id);
                }
            }

            for (SelectTagListEntity.DataEntity dataEntity : data) {
                ZmSelectTag zmSelectTag = new ZmSelectTag(mContext);
                zmSelectTag.init(dataEntity.getId(), dataEntity.getName(), selectedIds, new ZmSelectTag.OnSelectListener() {
                    @Override
                    public void onSelect(ArrayList<String> selectedIds) {
                        ZmDropFilterPopWindow.this.selectedIds = selectedIds;
                        Log.i("oooo", "ids:" + selectedIds);
                        for (int i = 0; i < mFlexBoxLayout.getChildCount(); i++) {
                            ZmSelectTag tag = (ZmSelectTag) mFlexBoxLayout.getChildAt(i);
                            tag.refresh(selectedIds);
                        }
                    }
                });
                mFlexBoxLayout.addView(zmSelectTag);
            }
        }
    }

    /**
     * dismiss is called after every reset or confirm and on taps on the outer container.
     * onChangeFilter is called only by reset and confirm.
     */
    public interface ChangeFilterListener {
        void dismiss();

        void onChangeFilter(ArrayList<String> selectedIdList);
    }
}
