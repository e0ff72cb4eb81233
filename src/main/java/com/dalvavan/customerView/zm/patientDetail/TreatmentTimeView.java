/*
 * Renders one dated group of treatment entries: an optional date header followed by two
 * TreatmentContentView rows per entry. After construction, setData fills the view. Each call
 * clears and rebuilds the rows, so repeated calls replace the content rather than adding to it.
 */
package com.dalvavan.customerView.zm.patientDetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.mvp.entity.TreatmentListEntity;
import com.dalvavan.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;

public class TreatmentTimeView extends LinearLayout {
    @BindView(R.id.tv_time)
    TextView mTimer;
    @BindView(R.id.ll_time_container)
    LinearLayout mTimerContainer;
    @BindView(R.id.ll_content_container)
    LinearLayout mContentContainer;
    private Context context;
    private String subjectId;

    public TreatmentTimeView(Context context) {
        this(context, null);
    }

    public TreatmentTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_treatment_time, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    public void setData(String stype, ArrayList<TreatmentListEntity.DataEntity.ContentEntity.TreatSecond> renderList,
            String hospitalName, String subjectId) {
        // The stored subjectId is also passed to each child row below.
        this.subjectId = subjectId;
        // stype is either the literal "undefined", which hides the date header, or a number of
        // milliseconds formatted as yyyy/MM/dd. Any other value, null included, makes
        // Long.parseLong throw NumberFormatException.
        if (!"undefined".equals(stype)) {
            mTimerContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTimerContainer, View.VISIBLE);
            mTimer.setText(DateUtils.getTimeByFormat(new Date(Long.parseLong(stype)), "yyyy/MM/dd"));
        } else {
            mTimerContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTimerContainer, View.GONE);
        }
        // Clearing first stops a reused view from showing rows left over from an earlier call.
        mContentContainer.removeAllViews();
        if (renderList != null && renderList.size() > 0) {
            for (TreatmentListEntity.DataEntity.ContentEntity.TreatSecond item : renderList) {
                // Each item gives two rows, the first built with true and the second with false,
                // so three items give six children in that order.
                TreatmentContentView nameRow = new TreatmentContentView(context);
                nameRow.setData(item, hospitalName, subjectId, true);
                mContentContainer.addView(nameRow);

                TreatmentContentView contentRow = new TreatmentContentView(context);
                contentRow.setData(item, hospitalName, subjectId, false);
                mContentContainer.addView(contentRow);
            }
        }

    }
}
