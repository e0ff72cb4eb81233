/*
 * A header view for a fast-match result list shows a hint text fetched by a template request, the
 * current sort choice, and either a result count or an empty-state block. The constructor inflates
 * the layout, binds the views, starts the template request and shows the default sort label; the
 * presenter's callback later fills or hides mHint. Tapping the filter row toggles a drop-down
 * popup whose choice updates focusStr, the label and the registered FilterListener. setNumber
 * switches between the count and the empty container.
 */
package com.dalvavan.customerView.zm.fastMatch;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.zm.ZmFastMatchFilterPopWindow;
import com.dalvavan.mvp.entity.FastMatchTemplateEntity;
import com.dalvavan.mvp.interactor.impl.FastMatchTemplateInteractorImpl;
import com.dalvavan.mvp.presenter.impl.FastMatchTemplatePresenterImpl;
import com.dalvavan.mvp.view.FastMatchTemplateView;
import com.dalvavan.utils.DimenUtil;

public class FastMatchHeader extends LinearLayout {
    private Context context;

    private FilterListener mFilterListener;

    private ZmFastMatchFilterPopWindow mZmFastMatchFilterPopWindow;

    /**
     * The current sort label, which starts as the update-time descending label. The popup opens
     * with it, and the code passed to onFilterSelected is derived from it.
     */
    private String focusStr = "更新时间降序";

    @BindView(R.id.tv_sort_type) TextView mFilter;
    @BindView(R.id.tv_hint) TextView mHint;
    @BindView(R.id.tv_number) TextView mNumber;
    @BindView(R.id.ll_empty_container) LinearLayout mEmptyContainer;

    public FastMatchHeader(Context context) {
        this(context, null);
    }

    public FastMatchHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_fast_match_header, this);
        this.context = context;
        ButterKnife.bind(this);

        // ButterKnife.bind runs first so that the template callback finds mHint already bound.
        getFastMatchTemplate();
        mFilter.setText(focusStr);
    }

    private void getFastMatchTemplate() {
        FastMatchTemplatePresenterImpl fastMatchTemplatePresenter = new FastMatchTemplatePresenterImpl(new FastMatchTemplateInteractorImpl());
        fastMatchTemplatePresenter.attachView(new FastMatchTemplateView() {
            @Override
            public void getFastMatchTemplateCompleted(FastMatchTemplateEntity resp) {
                String data = "";
                // Takes the content of the first entry whose type is 2. With no data, no such
                // entry, or empty content, data stays empty and the hint is hidden.
                if (resp.getData() != null && resp.getData().size() > 0) {
                    for (FastMatchTemplateEntity.DataEntity entity : resp.getData()) {
                        if (entity.getType() == 2) {
                            data = entity.getContent();
                            break;
                        }
                    }
                }

                if (!TextUtils.isEmpty(data)) {
                    mHint.setVisibility(VISIBLE);
                    // Each visibility change is also passed to VdsAgent with the same value.
                    VdsAgent.onSetViewVisibility(mHint, VISIBLE);
                    mHint.setText(data);
                } else {
                    mHint.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(mHint, GONE);
                }
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String errorMsg) {

            }
        });
        fastMatchTemplatePresenter.getFastMatchTemplate(2);
    }

    @OnClick(R.id.ll_filter)
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.ll_filter:
                // Acts as a toggle. A tap while the popup is showing dismisses it and drops the
                // reference. Otherwise a new popup is built and handed the current focusStr.
                if (mZmFastMatchFilterPopWindow != null && mZmFastMatchFilterPopWindow.isShowing()) {
                    mZmFastMatchFilterPopWindow.dismiss();
                    mZmFastMatchFilterPopWindow = null;
                } else {
                    // context is cast to Activity, so this header must be created with an Activity
                    // context or the tap throws ClassCastException.
                    mZmFastMatchFilterPopWindow = new ZmFastMatchFilterPopWindow((Activity) context, focusStr, new ZmFastMatchFilterPopWindow.ChangeFilterListener() {
                        @Override
                        public void onChangeFilter(String str) {
                            focusStr = str;
                            mFilter.setText(focusStr);
                            // Maps the chosen label to the listener's code: the match-degree
                            // descending label gives 1, and any other label gives 2.
                            if (mFilterListener != null)
                                mFilterListener.onFilterSelected("匹配度降序".equals(focusStr) ? 1 : 2);
                        }
                    });
                    int[] location = new int[2];
                    v.getLocationInWindow(location);
                    // Passes the tapped row's y position in the window plus 40dp. For example, a
                    // row at y=300px on a screen where 40dp is 120px gives 420.
                    mZmFastMatchFilterPopWindow.setPosition(location[1] + (int) DimenUtil.dp2px(40));
                    mZmFastMatchFilterPopWindow.showAsDropDown(v, 0, 0);
                    VdsAgent.showAsDropDown((PopupWindow) mZmFastMatchFilterPopWindow, v, 0, 0);
                }
                break;
            default:
                break;
        }
    }

    public void setFilterListener(FilterListener l) {
        mFilterListener = l;
    }

    public void setNumber(int number) {
        // Zero results shows the empty container and makes the count INVISIBLE, which keeps its
        // space in the layout. Any other value, e.g. 5, shows "共5条匹配结果" and removes the empty
        // container with GONE.
        if (number == 0) {
            mEmptyContainer.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mEmptyContainer, VISIBLE);
            mNumber.setVisibility(INVISIBLE);
            VdsAgent.onSetViewVisibility(mNumber, INVISIBLE);
        } else {
            mNumber.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mNumber, VISIBLE);
            mNumber.setText("共" + number + "条匹配结果");
            mEmptyContainer.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mEmptyContainer, GONE);
        }
    }

    public interface FilterListener {
        void onFilterSelected(int type); //1 匹配度降序  2 更新时间降序
    }
}
