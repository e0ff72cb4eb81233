/*
 * Filter header for the enrolled-screening list, with two tabs (in progress, and failed/withdrawn)
 * plus a new-enrollment button. Each tab click first restyles both tabs, then reports index 0 or 1
 * to the registered OnTabChangedListener. The button click calls onNewEnroll. setData fills the
 * title and the tab labels with counts.
 */
package com.tm.trialnet.project;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.R;

/**
 * desc  : 我的筛查项目 筛选
 */
public class EnrollProjectFilterView extends LinearLayout {

    private Context context;
    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.tv_process)
    TextView mProcess;

    @BindView(R.id.tv_failed)
    TextView mFailed;

    @BindView(R.id.ll_new_enroll)
    LinearLayout mEnroll;

    /**
     * May be null; every click handler checks it, so clicks before setListener only change the tab
     * styling.
     */
    private OnTabChangedListener mListener;

    public EnrollProjectFilterView(Context context) {
        this(context, null);
    }


    public EnrollProjectFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_enroll_filter, this);
        this.context = context;
        ButterKnife.bind(this);

        mProcess.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                checkProcess();
                if (mListener != null) {
                    // Fires even when this tab was already selected.
                    mListener.onTabChange(0);
                }
            }
        });

        mFailed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                checkFailed();
                if (mListener != null) {
                    mListener.onTabChange(1);
                }
            }
        });
        // Selects the in-progress tab at construction without notifying any listener.
        checkProcess();//默认

        mEnroll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (mListener != null) {
                    mListener.onNewEnroll();
                }
            }
        });

    }

    /**
     * Selection state and text color are set together; checkFailed mirrors this with the roles
     * swapped.
     */
    private void checkProcess() {
        mProcess.setSelected(true);
        mFailed.setSelected(false);
        mProcess.setTextColor(Color.parseColor("#0A47ED"));
        mFailed.setTextColor(Color.parseColor("#262626"));
    }

    private void checkFailed() {
        mProcess.setSelected(false);
        mFailed.setSelected(true);
        mFailed.setTextColor(Color.parseColor("#0A47ED"));
        mProcess.setTextColor(Color.parseColor("#262626"));
    }

    public void setData(int processNum, int failedNum) {
        // The title shows the total; e.g. processNum 3 and failedNum 2 give 患者报名（5）.
        mTitle.setText("患者报名（" + (processNum + failedNum) + "）");
        mProcess.setText("进行中 " + processNum);
        mFailed.setText("筛败/退出 " + failedNum);
    }


    public void setListener(OnTabChangedListener listener) {
        mListener = listener;
    }

    public interface OnTabChangedListener {
        void onTabChange(int position);

        void onNewEnroll();
    }

    /**
     * Returns 0 until the view has been laid out.
     */
    public int getViewHeight() {
        return getHeight();
    }
}
