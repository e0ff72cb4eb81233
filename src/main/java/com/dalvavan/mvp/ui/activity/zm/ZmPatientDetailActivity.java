/*
 * Hosts ZmPatientDetailFragment under a title bar with a back button that only finishes the
 * activity. initViews hides the top separator, creates the fragment with the launching Intent's
 * extras as its arguments, and adds it to R.id.container in one committed transaction.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.fragment.zm.ZmPatientDetailFragment;

public class ZmPatientDetailActivity extends BaseActivity {

    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.v_top_separate)
    View mSeparate;
    private ZmPatientDetailFragment mFragment;

    @OnClick({R.id.back})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zm_patient_detail;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        mMidText.setText(R.string.detail);
        mSeparate.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mSeparate, View.GONE);
        mFragment = new ZmPatientDetailFragment();
        // The extras are handed over as they are, so every key the caller put in the Intent
        // reaches the fragment. With no extras, the arguments are null.
        mFragment.setArguments(getIntent().getExtras());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FragmentTransaction addTransaction = transaction.add(R.id.container, mFragment);
        // VdsAgent is given both the original and the returned transaction before the add is
        // committed.
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, mFragment, addTransaction);
        addTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
