/*
 * Shows an HTML string passed in the Intent, with the Intent's title shown in the header and on an
 * upload button. initViews reads the extras and sets up the WebView with JavaScript, DOM storage
 * and zoom. It then loads the content both into the view and through the VdsAgent analytics call.
 * Back closes the screen, and the upload button calls uploadSubjectFile.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;

/**
 * @ClassName: ZmStaticWebViewActivity
 * @Description: 加载html静态页面
 */
public class ZmStaticWebViewActivity extends BaseActivity {

    @BindView(R.id.midText)
    TextView midText;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.tv_upload)
    TextView mUpload;

    private String title;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zm_static_web_view;
    }

    @OnClick({R.id.back, R.id.tv_upload})
    public  void onClick(View v) {
        // Clicks are reported to the analytics agent before they are handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_upload:
                uploadSubjectFile();
                break;
            default:
                break;
        }

    }


    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }


    @Override
    public void initViews() {
        // projectId and subjectId are read here along with the display fields, so they are already
        // set by the time the upload button can be tapped.
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        projectId = getIntent().getStringExtra("projectId");
        subjectId = getIntent().getStringExtra("subjectId");
        midText.setText(title);
        // The button label is the title with the prefix 上传 added, so the title 方案 gives 上传方案.
        mUpload.setText("上传"+title);

        WebSettings webSettings = mWebView.getSettings();
        String userAgentString = webSettings.getUserAgentString();
        // A marker is appended to the default user agent string, so the page's requests carry it.
        webSettings.setUserAgentString(userAgentString + "; -trialos-app");

        webSettings.setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true); //显示放大缩小条
        // Pinch zoom stays active while the on-screen zoom buttons are hidden.
        mWebView.getSettings().setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存模式
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        webSettings.setTextZoom(100); // 系统字体大小影响WebView的缩放尺寸，使页面效果一致
        // setMixedContentMode only exists from API 21 (Lollipop) onward, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The content is rendered as HTML from the string itself with an empty base URL. The
        // document is not fetched from any address.
        mWebView.loadDataWithBaseURL("", content, "text/html", "UTF-8", null); //调用本地
        VdsAgent.loadDataWithBaseURL((View) mWebView, "", content, "text/html", "UTF-8", null);
    }

}
