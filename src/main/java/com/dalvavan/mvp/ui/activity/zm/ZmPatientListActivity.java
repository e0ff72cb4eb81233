/*
 * Hosts ZmPatientListFragment under a light grey toolbar titled "Ta 的患者" with a back button that
 * only finishes the activity. initViews hides the top separator, passes the launching Intent's
 * extras as the fragment's arguments, and adds the fragment to R.id.container in one committed
 * transaction.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.fragment.zm.ZmPatientListFragment;

/**
 * zm 患者列表
 */
public class ZmPatientListActivity extends BaseActivity {

    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.toolbar)
    Toolbar mBar;
    @BindView(R.id.v_top_separate)
    View mSeparate;
    private ZmPatientListFragment zmPatientListFragment;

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
        return R.layout.activity_zm_patient_list;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        // The color is parsed from its hex string each time the views are set up, replacing the
        // toolbar background from the layout.
        mBar.setBackgroundColor(Color.parseColor("#F8F8F8"));
        mSeparate.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mSeparate, View.GONE);
        mMidText.setText("Ta 的患者");
        zmPatientListFragment = new ZmPatientListFragment();
        // The extras are passed unchanged, so the fragment sees exactly the keys the caller set.
        // With no extras, its arguments are null.
        zmPatientListFragment.setArguments(getIntent().getExtras());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FragmentTransaction addTransaction = transaction.add(R.id.container, zmPatientListFragment);
        // VdsAgent is given the transaction, container id and fragment before the add is
        // committed.
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, zmPatientListFragment, addTransaction);
        addTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
