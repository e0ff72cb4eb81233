/*
 * Shows one settlement record, passed in through the launching Intent's "data" extra, as a
 * read-only detail screen with a back button and a search button. initViews reads the extra once
 * into mData and copies its fields into the bound text views. onClick later reuses mData to open
 * the search screen with the record's serial number. Every step in initViews writes to a bound
 * field, so the views must be bound before it runs.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.mvp.entity.SettlementListEntity;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmSearchActivity;
import com.dalvavan.utils.DateUtils;

import java.util.Date;

public class BenefitDetailActivity extends BaseActivity {

    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.tv_no)
    TextView mTvNo;
    @BindView(R.id.ll_no)
    LinearLayout mNoContainer;
    @BindView(R.id.v_sp_no)
    View mSpNo;
    @BindView(R.id.tv_auth_type)
    TextView mAuthType;
    @BindView(R.id.tv_auth_amount)
    TextView mAuthAmount;
    @BindView(R.id.tv_pay_status)
    TextView mPayStatus;
    @BindView(R.id.tv_project_name)
    TextView mProjectName;
    @BindView(R.id.tv_site)
    TextView mSite;
    @BindView(R.id.tv_subject_name)
    TextView mSubjectName;
    @BindView(R.id.tv_subject_status)
    TextView mSubjectStatus;
    @BindView(R.id.tv_update_time)
    TextView mUpdateTime;
    @BindView(R.id.tv_project_no)
    TextView mProjectNo;

    /**
     * Record taken from the Intent. It stays null when the extra is absent; then initViews leaves
     * every view at its layout default and the search button sends a null search text.
     */
    private SettlementListEntity.DataEntity.List mData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_benefit_detail;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        mMidText.setText("详情");
        // A missing extra yields null. An extra holding a different Serializable type makes this
        // cast throw ClassCastException.
        mData = (SettlementListEntity.DataEntity.List) getIntent().getSerializableExtra("data");
        if (mData != null) {
            // A null or empty settlement code hides both the number row and its separator, so no
            // blank row appears. Otherwise both are shown and the code is filled in.
            if (TextUtils.isEmpty(mData.getSettlementCode())) {
                mSpNo.setVisibility(View.GONE);
                // Each visibility change is mirrored to VdsAgent with the same view and value,
                // right after the real call.
                VdsAgent.onSetViewVisibility(mSpNo, View.GONE);
                mNoContainer.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mNoContainer, View.GONE);
            } else {
                mSpNo.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mSpNo, View.VISIBLE);
                mNoContainer.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mNoContainer, View.VISIBLE);
                mTvNo.setText(mData.getSettlementCode());
            }
            mAuthType.setText(mData.getAuthorizationName());
            // Concatenating with "" turns the amount into a String, so setText always receives
            // text rather than a number. For example, 12.5 is shown as "12.5".
            mAuthAmount.setText(mData.getSettlementAmount() + "");
            // Only a status of exactly 0 gets the first label. Every other value, including
            // unexpected ones, gets the second.
            mPayStatus.setText(mData.getSettlementStatus() == 0 ? "待结算" : "已结算");
            mProjectName.setText(mData.getProjectName());
            mSite.setText(mData.getInstitutionName());
            mSubjectName.setText(mData.getSubjectName());
            mSubjectStatus.setText(mData.getSubjectStatusName());
            // The time follows the same status test: status 0 shows the subject status time, any
            // other status the settlement time. Both are passed to new Date, which treats them as
            // epoch milliseconds.
            if (mData.getSettlementStatus() == 0) {
                mUpdateTime.setText(DateUtils.getTimeFormat(new Date(mData.getSubjectStatusTime()), "yyyy/MM/dd HH:mm:ss"));
            } else {
                mUpdateTime.setText(DateUtils.getTimeFormat(new Date(mData.getSettlementTime()), "yyyy/MM/dd HH:mm:ss"));
            }
            mProjectNo.setText(mData.getSerialNo());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @OnClick({R.id.back, R.id.tv_search})
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_search:
                Intent searchIntent = new Intent(this, ZmSearchActivity.class);
                // Sends the record's serial number as the search text, or null when no record
                // arrived, so the search screen starts from the same serial number shown here.
                searchIntent.putExtra("searchContent", mData != null ? mData.getSerialNo() : null);
                startActivity(searchIntent);
                break;
        }
    }

}
