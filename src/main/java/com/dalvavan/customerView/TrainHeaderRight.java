/*
 * Header control whose title shows either the uncompleted or the completed label and, when tapped,
 * opens a TrainStatusPopWindow next to itself. A choice in that popup first updates the title
 * through setStatus and then forwards the same index, 0 or 1, to the listener set with
 * setOnItemClickListener.
 */
package com.dalvavan.customerView;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.utils.DimenUtil;

/**
 * 培训
 */
public class TrainHeaderRight extends LinearLayout {

    private Context context;
    /**
     * Status index: 0 means uncompleted, and any other value means completed.
     */
    private int status = 0;
    private OnItemClickListener listener;

    @BindView(R.id.tv_title)
    TextView mTitle;


    public TrainHeaderRight(Context context) {
        this(context, null);
    }

    public TrainHeaderRight(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_train_header_right, this);
        this.context = context;
        // Binding must follow inflation because mTitle lives in the inflated layout; the title
        // then defaults to the uncompleted label.
        ButterKnife.bind(this);
        mTitle.setText(R.string.uncompleted);
    }

    @OnClick({R.id.tv_title})
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_title:
                // The context is cast to Activity, so this view must be created with an Activity
                // context or the tap throws ClassCastException.
                TrainStatusPopWindow mPop = new TrainStatusPopWindow((Activity) context, new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        setStatus(position);
                        if (listener != null) {
                            listener.onItemClick(position);
                        }
                    }
                });
                int[] position = DimenUtil.calculatePopWindowPos(v, mPop.getContentView());
                // The x from DimenUtil.calculatePopWindowPos is shifted 40dp to the left before
                // showing, and the y is used as given.
                int xOff = position[0] - (int) DimenUtil.dp2px(40);
                mPop.showAtLocation(v, Gravity.TOP | Gravity.START, xOff, position[1]);
                // VdsAgent is told about the same show call, with identical arguments.
                VdsAgent.showAtLocation(mPop, v, Gravity.TOP | Gravity.START, xOff, position[1]);
                break;
        }

    }

    public void setStatus(int status) {
        this.status = status;
        // Only 0 selects the uncompleted label; every other value, not just 1, shows completed.
        if (status == 0) {
            mTitle.setText(R.string.uncompleted);
        } else {
            mTitle.setText(R.string.completed);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
