/*
 * Hosts a WebViewFragment for a URL taken from the intent, with an optional native title bar and
 * an optional status bar color. initViews reads the extras, configures the window and adds the
 * fragment. Back presses go to the page while it can go back, and activity results are passed on
 * to the fragment.
 */
package com.dalvavan.mvp.ui.activity.webview;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.annotation.BindValues;
import com.dalvavan.mvp.presenter.impl.CrcBindPresenterImpl;
import com.dalvavan.mvp.presenter.impl.TestUrlPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.fragment.WebViewFragment;

import javax.inject.Inject;

/**
 * @ClassName: WebViewActivity
 * @Description: 通用H5页面，承载 WebViewFragment（extras: url, title, subjectId, projectId, statusBarColor）。
 * 登录页也在这里打开，H5 回调 loginSuccess 后 WebViewFragment 设置 RESULT_OK 并关闭本页。
 */
@BindValues(mIsStatusTranslucent = false)
public class WebViewActivity extends BaseActivity {

    // DaggerActivityComponent 注入；扫码绑定 CRC 由 WebViewFragment 处理
    @Inject
    TestUrlPresenterImpl mTestUrlPresenterImpl;
    @Inject
    CrcBindPresenterImpl mCrcBindPresenterImpl;

    private WebViewFragment mWebViewFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        // Both url and title are null when the extras are missing; title then hides the bar and
        // url is replaced later.
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // The inherited subjectId and projectId are overwritten only when the extra is present;
        // otherwise they keep their earlier values.
        if (getIntent().hasExtra("subjectId")) {
            subjectId = getIntent().getStringExtra("subjectId");
        }
        if (getIntent().hasExtra("projectId")) {
            projectId = getIntent().getStringExtra("projectId");
        }
        // A null or empty color leaves the status bar as it is.
        setStatusBarColor(getIntent().getStringExtra("statusBarColor"));

        // 有标题时显示原生标题栏，否则由H5页面自己绘制头部
        RelativeLayout titleBar = findViewById(R.id.rl_title_bar);
        TextView midText = findViewById(R.id.midText);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the bar with GONE, which
        // also frees its space.
        if (!TextUtils.isEmpty(title)) {
            titleBar.setVisibility(View.VISIBLE);
            midText.setText(title);
        } else {
            titleBar.setVisibility(View.GONE);
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onBackPressed();
            }
        });

        // A null url is passed as "", so the fragment always gets a non-null string.
        mWebViewFragment = new WebViewFragment(url == null ? "" : url, false);
        // commit() schedules the add, so the fragment's WebView is not yet there when initViews
        // returns.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, mWebViewFragment).commit();
    }

    /**
     * 设置状态栏颜色，如 "#060514"；没有传入时保持白色
     */
    private void setStatusBarColor(String statusBarColor) {
        // Window.setStatusBarColor exists only from API 21 (LOLLIPOP), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !TextUtils.isEmpty(statusBarColor)) {
            try {
                // Color.parseColor throws IllegalArgumentException for strings it cannot parse;
                // the exception is caught and logged, and the bar keeps its color.
                getWindow().setStatusBarColor(Color.parseColor(statusBarColor));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // H5 内可后退时先后退，否则关闭页面
        WebView webView = findViewById(R.id.webView);
        if (mWebViewFragment != null && webView != null && webView.canGoBack()) {
            mWebViewFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is passed on to the fragment even after super has handled it, so requests
        // started from the activity still reach the page.
        super.onActivityResult(requestCode, resultCode, data);
        // PictureSelector 等以 Activity 发起的请求，结果交给 H5 所在的 Fragment 处理
        if (mWebViewFragment != null) {
            mWebViewFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
