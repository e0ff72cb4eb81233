/*
 * Opens the detail screen for one subject, reading subjectId, defaultPosition, projectId and
 * approveId from the launching intent. For a partner account it forwards straight to
 * WebViewActivity with an H5 review page and closes itself. Every other account gets a tab header
 * over a pager. The tab titles and the fragment list come from the same pioneer check, so both
 * hold two entries, or three with the remark tab for a pioneer. Tab taps move the pager and page
 * changes move the tab highlight, which keeps the two in step.
 */
package com.dalvavan.mvp.ui.activity.subject;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tm.trialnet.tarHeaderBar.TabHeaderBar;
import com.tm.trialnet.utils.AccountRoleInfoUtils;
import com.dalvavan.R;
import com.dalvavan.customerView.BigPhotoViewPager;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.adapter.ViewPagerAdapter;
import com.dalvavan.mvp.ui.fragment.WebViewFragment;
import com.dalvavan.mvp.ui.fragment.subject.ZmEnrollHomeFragment;
import com.dalvavan.mvp.ui.fragment.subject.ZmRemarkFragment;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.NetWorkConfigUtil;

import java.util.ArrayList;

/**
 * 智盟项目详情页面
 * 1.如果是合作方角色，则直接进入H5资料审核页面
 * 2.其他角色进入的是我们自己的页面 (各个tab是分开的)
 */
public class ZmSubjectDetailActivity extends BaseActivity {
    @BindView(R.id.tab_header)
    TabHeaderBar mTabHeaderBar;
    @BindView(R.id.viewPager)
    BigPhotoViewPager mViewPager;
    private ViewPagerAdapter mAdapter;
    /**
     * Page order matches the tab titles from initTabBar: enrollment, then the review web page,
     * then remarks only for a pioneer.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * 默认的显示位置,0：报名试验，1：资料审核，2：备注
     */
    private int defaultPosition = 0;
    private String subjectId;
    /**
     * 需要审核的项目
     */
    private String projectId;
    /**
     * 审批流程Id
     */
    private String approveId;

    //各个tab
    private ZmEnrollHomeFragment mZmEnrollHomeFragment;
    private WebViewFragment mWebViewFragment;
    private ZmRemarkFragment mZmRemarkFragment;


    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        // All four extras are read before the role branch because both paths use subjectId, and
        // the partner URL also carries approveId.
        subjectId = getIntent().getStringExtra("subjectId");
        defaultPosition = getIntent().getIntExtra("defaultPosition", 0);
        projectId = getIntent().getStringExtra("projectId");
        approveId = getIntent().getStringExtra("approveId");
        // The partner branch returns right after finish(), so the tab bar, the pager and the
        // defaultPosition jump below are not set up for it. Its URL carries roleType=3 and
        // approveId, while the embedded page built in initFragment has neither that value nor
        // approveId.
        if (AccountRoleInfoUtils.isRoleTypePartner(this, AppUtils.getAccountId())) {
            Intent intent = new Intent(this, WebViewActivity.class);

            intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(3025) + "?subjectId=" + subjectId + "&roleType=3" + "&approveId=" + approveId);
            intent.putExtra("title", "资料审核");
            intent.putExtra("subjectId", subjectId);

            startActivity(intent);
            finish();
            return;
        } else {
            initTabBar();
            mViewPager.setViewPager(false);
            initFragment();
        }

        // Only a non-zero position needs moving, since both views start on index 0. An exception
        // from either call is swallowed and the screen stays where it got to; for example,
        // defaultPosition 2 for a non-pioneer asks for a page past the two that exist.
        if (defaultPosition != 0) {
            try {
                mTabHeaderBar.setIndex(defaultPosition);
                mViewPager.setCurrentItem(defaultPosition);
            } catch (Exception ignore) {
            }
        }
    }

    private void initTabBar() {

        mTabHeaderBar.setBackEvent(new TabHeaderBar.OnBackClickEvent() {
            @Override
            public void onClick() {
                finish();
            }
        });

        ArrayList<String> dataList = new ArrayList<>();
        dataList.add("报名试验");
        dataList.add("资料审核");
        // The third title exists only for a pioneer account, matching the remark fragment added in
        // initFragment.
        if (AccountRoleInfoUtils.isRoleTypePioneer(ZmSubjectDetailActivity.this, AppUtils.getAccountId())) {
            dataList.add("备注");
        }

        mTabHeaderBar.setDataSource(dataList);
        mTabHeaderBar.setOnTabChangeEvent(new TabHeaderBar.OnTabChangeEvent() {
            @Override
            public void onChange(int index) {
                mViewPager.setCurrentItem(index);
            }
        });
    }

    private void initFragment() {

        // The second argument is true only when a projectId was passed and the screen opens on the
        // first tab; projectId set with defaultPosition 1 gives false.
        mZmEnrollHomeFragment = new ZmEnrollHomeFragment(subjectId, !TextUtils.isEmpty(projectId) && defaultPosition == 0, projectId);
        String webUrl = NetWorkConfigUtil.getH5UrlByCode(3025) + "?subjectId=" + subjectId;
        // roleType stays 2 unless the account is a pioneer, which gives 4; the supplier branch
        // leaves it at 2.
        int roletype = 2;
        if (AccountRoleInfoUtils.isRoleTypePioneer(ZmSubjectDetailActivity.this, AppUtils.getAccountId())) {
            roletype = 4;
        } else if (AccountRoleInfoUtils.isRoleTypeSupplier(ZmSubjectDetailActivity.this, AppUtils.getAccountId())) {

        }
        webUrl = webUrl + "&roleType=" + roletype;

        mWebViewFragment = new WebViewFragment(webUrl, false);
        mZmRemarkFragment = new ZmRemarkFragment(subjectId);
        fragments.add(mZmEnrollHomeFragment);
        fragments.add(mWebViewFragment);

        if (AccountRoleInfoUtils.isRoleTypePioneer(ZmSubjectDetailActivity.this, AppUtils.getAccountId())) {
            fragments.add(mZmRemarkFragment);
        }
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
        // A limit of 3 covers every other page even with three tabs, so no tab's fragment is torn
        // down and rebuilt when switching.
        mViewPager.setOffscreenPageLimit(3);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                mTabHeaderBar.setIndex(arg0);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zm_subject_detail;
    }
}
