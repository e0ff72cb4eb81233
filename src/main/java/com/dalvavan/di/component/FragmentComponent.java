/*
 * Dagger component for fragment-scoped injection, built on ApplicationComponent and
 * FragmentModule. It exposes the activity and application Contexts, told apart by ContextLife,
 * plus the host activity as both FragmentActivity and Activity. Its inject overloads fill the
 * @Inject members of each listed fragment, matched by the fragment's declared type.
 */
package com.dalvavan.di.component;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dalvavan.di.module.FragmentModule;
import com.dalvavan.di.scope.ContextLife;
import com.dalvavan.di.scope.PerFragment;
import com.dalvavan.mvp.ui.fragment.ApplicationFragment;
import com.dalvavan.mvp.ui.fragment.CenterSearchFragment;
import com.dalvavan.mvp.ui.fragment.GlobalSearchFragment;
import com.dalvavan.mvp.ui.fragment.HomeFragment;
import com.dalvavan.mvp.ui.fragment.MessageFragment;
import com.dalvavan.mvp.ui.fragment.MineFragment;
import com.dalvavan.mvp.ui.fragment.OpenClassFragment;
import com.dalvavan.mvp.ui.fragment.WebViewFragment;
import com.dalvavan.mvp.ui.fragment.ZmSearchFragment;
import com.dalvavan.mvp.ui.fragment.mine.BenefitFragment;
import com.dalvavan.mvp.ui.fragment.mine.TrainListFragment;
import com.dalvavan.mvp.ui.fragment.subject.ZmEnrollHomeFragment;
import com.dalvavan.mvp.ui.fragment.subject.ZmPartnerFragment;
import com.dalvavan.mvp.ui.fragment.subject.ZmRemarkFragment;
import com.dalvavan.mvp.ui.fragment.subject.ZmSupplierFragment;
import com.dalvavan.mvp.ui.fragment.zm.ZmFastMatchFragment;
import com.dalvavan.mvp.ui.fragment.zm.ZmHomeFragment;
import com.dalvavan.mvp.ui.fragment.zm.ZmMyPioneerListFragment;
import com.dalvavan.mvp.ui.fragment.zm.ZmPatientDetailFragment;
import com.dalvavan.mvp.ui.fragment.zm.ZmPatientListFragment;
import com.dalvavan.mvp.ui.fragment.zm.ZmPlatFormFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    //get this fragment context
    @ContextLife("Activity")
    Context getActivityContext();

    @ContextLife("Application")
    Context getApplicationContext();

    /**
     * Dagger keys bindings by exact type, so a FragmentActivity binding does not satisfy requests
     * for Activity, which is why both are listed.
     */
    FragmentActivity getFragmentActivity();

    Activity getActivity();

    void inject(HomeFragment homeFragment);

    void inject(MessageFragment messageFragment);

    void inject(OpenClassFragment openClassFragment);

    /**
     * The generic parameter name is fine, because the ApplicationFragment type alone selects this
     * overload.
     */
    void inject(ApplicationFragment fragment);

    void inject(MineFragment mineFragment);

    void inject(WebViewFragment webViewFragment);

    void inject(BenefitFragment benefitFragment);

    void inject(TrainListFragment trainListFragment);

    void inject(GlobalSearchFragment globalSearchFragment);

    void inject(CenterSearchFragment centerSearchFragment);

    void inject(ZmHomeFragment zmHomeFragment);

    void inject(ZmSupplierFragment zmSupplierFragment);

    void inject(ZmSearchFragment zmSearchFragment);

    void inject(ZmMyPioneerListFragment zmMyPioneerListFragment);

    void inject(ZmPatientListFragment zmPatientListFragment);

    void inject(ZmPatientDetailFragment zmPatientDetailFragment);

    void inject(ZmPlatFormFragment zmPlatFormFragment);

    void inject(ZmFastMatchFragment zmFastMatchFragment);

    void inject(ZmEnrollHomeFragment zmEnrollHomeFragment);

    void inject(ZmPartnerFragment zmPartnerFragment);

    /**
     * A new fragment that calls inject needs its own overload here, or only the members of a
     * matching supertype are injected.
     */
    void inject(ZmRemarkFragment zmRemarkFragment);
}
