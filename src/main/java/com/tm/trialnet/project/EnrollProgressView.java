/*
 * Custom three-step progress widget for a subject's enrollment state. The constructor inflates the
 * layout and binds the three label TextViews and the bar container. initData fills the labels from
 * the page configuration. It then colors the bar's child views by how many configured status
 * entries contain the given state code. Each call to initData recomputes the count from zero.
 */
package com.tm.trialnet.project;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.R;
import com.tm.trialnet.entity.PageConfigEntity;
import com.tm.trialnet.utils.AppUtils;

public class EnrollProgressView extends LinearLayout {

    private Context context;
    //入组进度3个节点
    @BindView(R.id.tv_progress_1)
    TextView mProgress1;

    @BindView(R.id.tv_progress_2)
    TextView mProgress2;

    @BindView(R.id.tv_progress_3)
    TextView mProgress3;
    @BindView(R.id.ll_bar)
    LinearLayout mBar;

    /**
     * Count of progressStatus1–3 config entries whose content contains the current state code; it
     * drives the bar coloring in initData.
     */
    private int enrollStatus = 0;//默认0


    public EnrollProgressView(Context context) {
        this(context, null);
    }

    public EnrollProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_enroll_progress, this);
        this.context = context;
        // Pairs with EnrollProgressView_ViewBinding, which fills the four @BindView fields; they
        // stay null until this runs.
        ButterKnife.bind(this);
    }

    /**
     * 设置入组进度
     * 默认0
     * 1-3
     * 2-8
     * 3-9
     *
     * @param subjectStateCode
     */
    public void initData(String subjectStateCode) {
        // Reset so that repeated calls do not add onto the previous count.
        enrollStatus = 0;
        // An empty or null code hides the whole view and returns early, leaving the labels and bar
        // colors as they were.
        if (TextUtils.isEmpty(subjectStateCode)) {
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
            return;
        } else {
            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
        }
        // Without a page config the count stays 0, so every bar segment ends up grey and the
        // labels keep their current text.
        PageConfigEntity pageConfigEntity = AppUtils.getPageConfig(context);
        if (pageConfigEntity != null && pageConfigEntity.getData() != null) {
            //节点
            for (PageConfigEntity.DataEntity item : pageConfigEntity.getData()) {
                if (item.getPageType() == 1 && item.getScriptCode().equals("progress1")) {
                    mProgress1.setText(item.getScriptContent());
                }
                if (item.getPageType() == 1 && item.getScriptCode().equals("progress2")) {
                    mProgress2.setText(item.getScriptContent());
                }
                if (item.getPageType() == 1 && item.getScriptCode().equals("progress3")) {
                    mProgress3.setText(item.getScriptContent());
                }
                //进度条颜色
                if (item.getPageType() == 1 && (item.getScriptCode().equals("progressStatus1") || item.getScriptCode().equals("progressStatus2") || item.getScriptCode().equals("progressStatus3"))) {
                    if (item.getScriptContent().contains(subjectStateCode)) {
                        enrollStatus++;
                    }
                }

            }

        }
        // Colors each bar child by index. Status 0 makes all children grey. Status 1 makes indexes
        // 0–3 dark blue, index 4 light blue and the rest grey. Status 2 makes indexes 0–8 dark,
        // index 9 light and the rest grey. Status 3 or more makes every child dark blue.
        for (int i = 0; i < mBar.getChildCount(); i++) {
            View child = mBar.getChildAt(i);

            if (enrollStatus == 0) {
                child.setBackgroundColor(Color.parseColor("#F0F0F0"));//默认
            } else if (enrollStatus == 1) {
                if (i < 4) {
                    child.setBackgroundColor(Color.parseColor("#0A47ED"));
                } else if (i == 4) {
                    child.setBackgroundColor(Color.parseColor("#ACC2FF"));
                } else {
                    child.setBackgroundColor(Color.parseColor("#F0F0F0"));
                }
            } else if (enrollStatus == 2) {
                if (i < 9) {
                    child.setBackgroundColor(Color.parseColor("#0A47ED"));
                } else if (i == 9) {
                    child.setBackgroundColor(Color.parseColor("#ACC2FF"));
                } else {
                    child.setBackgroundColor(Color.parseColor("#F0F0F0"));
                }
            } else {
                child.setBackgroundColor(Color.parseColor("#0A47ED"));
            }


        }


    }
}
