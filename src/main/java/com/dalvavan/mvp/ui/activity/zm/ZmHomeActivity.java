/*
 * Hosts a single ZmHomeFragment in the layout's container and forwards the launching intent's
 * extras to it as arguments. When the fragment manager already holds one in that container, it is
 * reused.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.fragment.zm.ZmHomeFragment;

public class ZmHomeActivity extends BaseActivity {

    private ZmHomeFragment zmFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zm_home;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        // After the activity is recreated, the fragment manager restores the fragment itself, so
        // adding another here would stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof ZmHomeFragment) {
            zmFragment = (ZmHomeFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            return;
        }
        zmFragment = new ZmHomeFragment();
        zmFragment.setArguments(getIntent().getExtras());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FragmentTransaction addTransaction = transaction.add(R.id.container, zmFragment);
        // The analytics agent receives both the transaction and the result of add before the
        // commit.
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, zmFragment, addTransaction);
        addTransaction.commit();
    }
}
