/*
 * Hosts a tabbed screen and decides, each time an identity-fetched event arrives on RxBus, whether
 * to show it, an apply placeholder, or neither. initViews subscribes to that event, and for an
 * account with the pioneer role it builds the tab bar and child fragments through initFragment and
 * initChildFragment, then asks the children to load their data. Tab titles and mFragments are
 * built under the same inviter check and in the same order, so a tab position indexes mFragments
 * directly. clickTab hides every child and shows the chosen one, and onDestroy cancels the
 * subscription.
 */
package com.dalvavan.mvp.ui.fragment.zm;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.utils.AccountRoleInfoUtils;
import com.dalvavan.R;
import com.dalvavan.customerView.scrollableTabBar.ScrollableTabContainer;
import com.dalvavan.customerView.topZmTabBar.TopTabBarContainer;
import com.dalvavan.event.IdentityGetCompletedEvent;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.fragment.base.BaseFragment;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.RxBus;

import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action1;

public class ZmPlatFormFragment extends BaseFragment {

    @BindView(R.id.topBar)
    TopTabBarContainer mTopBar;
    @BindView(R.id.ll_content_container)
    LinearLayout mContentContainer;
    @BindView(R.id.ll_apply_pioneer)
    LinearLayout mPlaceHolder;


    /**
     * Child fragments in tab order; until initFragment runs the list is empty and clickTab returns
     * at once.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private ZmPatientListFragment mZmPatientListFragment;

    private ZmFastMatchFragment mZmFastMatchFragment;

    /**
     * Created only when AppUtils.getPioneerInviter() is true, otherwise left null.
     */
    private ZmMyPioneerListFragment mZmMyPioneerListFragment;

    /**
     * Index into mFragments of the child being shown; reset to 0 on each rebuild.
     */
    private int mCurrentPosition = 0;


    @OnClick({R.id.tv_to_apply})
    public void onClick(View v) {
        // VdsAgent is told of every click before the id is checked.
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.tv_to_apply) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            // The page URL comes from a numeric code, and the inviteAccountId parameter is
            // appended by AppUtils.appendParams before the URL is passed as the "url" extra.
            String url = NetWorkConfigUtil.getH5UrlByCode(3022);
            HashMap<String, Object> params = new HashMap<>();
            params.put("inviteAccountId", "8a81c08b688f85a80168ea0734063d42");
            intent.putExtra("url", AppUtils.appendParams(url, params));
            startActivity(intent);
        }
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zm_platform;
    }

    @Override
    public void initViews(View rootView) {
        // The handler can run more than once; each run re-reads the account's roles, so the screen
        // can move between its three states.
        mIdentityGetCompletedSubscription = RxBus.getInstance().toObservable(IdentityGetCompletedEvent.class).subscribe(new Action1<IdentityGetCompletedEvent>() {
            @Override
            public void call(IdentityGetCompletedEvent identityGetCompletedEvent) {
                // An account that is not an operator and has no role type sees only the apply
                // placeholder; each visibility change is also reported to VdsAgent.
                if (!AccountRoleInfoUtils.getIsOperate(getActivity(), AppUtils.getAccountId())
                        && AccountRoleInfoUtils.isRoleTypeNull(getActivity(), AppUtils.getAccountId())) {
                    mContentContainer.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mContentContainer, View.GONE);
                    mPlaceHolder.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mPlaceHolder, View.VISIBLE);
                } else {
                    if (AccountRoleInfoUtils.isRoleTypePioneer(getActivity(), AppUtils.getAccountId())) {
                        mContentContainer.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(mContentContainer, View.VISIBLE);
                        mPlaceHolder.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(mPlaceHolder, View.GONE);
                        // initFragment must come before the fetch calls, because it replaces the
                        // child instances that receive them.
                        initFragment();
                        mZmPatientListFragment.fetchDataAfterGetIdentity();
                        mZmFastMatchFragment.fetchDataAfterGetIdentity();
                        // This child exists only for inviter accounts, so it can be null here.
                        if (mZmMyPioneerListFragment != null) {
                            mZmMyPioneerListFragment.getMyPioneerList();
                        }

                    } else {
                        // Any other role hides both the content and the placeholder.
                        mContentContainer.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(mContentContainer, View.GONE);
                        mPlaceHolder.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(mPlaceHolder, View.GONE);
                    }

                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops later events from touching this fragment's views after it is destroyed.
        RxBus.cancelSubscription(mIdentityGetCompletedSubscription);
    }

    private void initFragment() {
        // Titles follow the order of mFragments: with an inviter account there are three tabs
        // (patients, pioneers, fast match at 0, 1, 2); without one there are two, and fast match
        // sits at 1.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("我的患者");
        if (AppUtils.getPioneerInviter()) {
            titles.add("我的先锋");
        }
        titles.add("极速匹配");
        LinearLayout.LayoutParams topParams = (LinearLayout.LayoutParams) mTopBar.getLayoutParams();
        // The top margin is 30dp converted to pixels plus the status bar height, which clears the
        // status bar.
        topParams.topMargin = (int) DimenUtil.dp2px(30) + DimenUtil.getStatusBarHeight();
        mTopBar.setUnChangeTextSize();
        mTopBar.setDataSource(titles);
        mTopBar.setOnTabChangeListener(new ScrollableTabContainer.OnTabChangeListener() {
            @Override
            public void onTabChange(int position) {
                // Reselecting the tab already shown does nothing.
                if (mCurrentPosition == position) {
                    return;
                }
                clickTab(position);
            }
        });
        initChildFragment();
    }

    private void initChildFragment() {
        // Children from an earlier build are removed before new ones are added; on the first build
        // the list is empty and this transaction removes nothing.
        FragmentTransaction removeFt = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            removeFt.remove(mFragments.get(i));
        }
        // commitAllowingStateLoss lets the commit go through even after the host has saved its
        // state, at the cost of the change not being kept in that saved state.
        removeFt.commitAllowingStateLoss();
        mZmMyPioneerListFragment = null;
        mCurrentPosition = 0;
        mZmPatientListFragment = new ZmPatientListFragment();
        mZmFastMatchFragment = new ZmFastMatchFragment();
        mFragments = new ArrayList<>();
        mFragments.add(mZmPatientListFragment);
        if (AppUtils.getPioneerInviter()) {
            mZmMyPioneerListFragment = new ZmMyPioneerListFragment();
            mFragments.add(mZmMyPioneerListFragment);
        }
        mFragments.add(mZmFastMatchFragment);
        // All children go into the same frameLayout container and stay attached, so switching tabs
        // uses hide and show rather than recreating fragments.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(i);
            VdsAgent.onFragmentTransactionAdd(ft, R.id.frameLayout, fragment, ft.add(R.id.frameLayout, fragment));
        }
        ft.commitAllowingStateLoss();

        // A separate transaction hides every child and shows index 0, matching the
        // mCurrentPosition reset above.
        FragmentTransaction tabFt = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            tabFt.hide(mFragments.get(i));
        }
        Fragment first = mFragments.get(0);
        VdsAgent.onFragmentShow(tabFt, first, tabFt.show(first));
        tabFt.commitAllowingStateLoss();
        // Keeps the tab bar highlight in step with the shown child.
        mTopBar.setSelectedPosition(mCurrentPosition);
    }

    public void clickTab(int position) {
        // Guards calls made before initFragment has built any children.
        if (mFragments.size() == 0) {
            return;
        }
        mCurrentPosition = position;

        FragmentTransaction tabFt = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            tabFt.hide(mFragments.get(i));
        }
        // position is used as given; the tab bar positions it receives line up with mFragments
        // because both lists share one order.
        Fragment selected = mFragments.get(position);
        VdsAgent.onFragmentShow(tabFt, selected, tabFt.show(selected));
        tabFt.commitAllowingStateLoss();
        mTopBar.setSelectedPosition(mCurrentPosition);
    }

    /**
     * With three tabs this calls clickTab(2) and with two it calls clickTab(1); before any build,
     * size minus one is -1, and clickTab returns on its empty-list check before using it.
     */
    public void goToFastMatchTab() {
        // 极速匹配 is always the last tab
        clickTab(mFragments.size() - 1);
    }
}
