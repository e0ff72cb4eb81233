/*
 * A debug screen where the user can type a URL, open it in WebViewActivity, and flip the stored
 * "isGray" preference. The last confirmed URL is kept in preferences under "debugUrl" and put back
 * into the input when the screen is set up. Clearing empties both the input and the stored value.
 * initViews reads this stored state once the views are bound. onClick handles all four clickable
 * views, and the toggle's label always shows the environment that AppUtils.isGray reports.
 */
package com.dalvavan.test;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.PreferenceUtils;
import com.dalvavan.utils.ToastUtils;

public class DebugActivity extends BaseActivity {

    @BindView(R.id.et_input)
    EditText mEtText;
    @BindView(R.id.tv_replace)
    Button mReplace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_debug;
    }

    @Override
    public void initViews() {
        // An empty or missing stored value leaves the input as the layout sets it.
        String debugUrl = PreferenceUtils.getPrefString(DebugActivity.this, "debugUrl", "");
        if (!TextUtils.isEmpty(debugUrl)) {
            mEtText.setText(debugUrl);
        }
        if (AppUtils.isGray(this)) {
            mReplace.setText("当前灰度环境");
        } else {
            mReplace.setText("当前正式环境");
        }
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(DebugActivity.this);
    }

    /**
     * One handler serves all four ids; the click is reported to VdsAgent first, then the view id
     * picks the action.
     */
    @OnClick({R.id.back, R.id.bt_confirm, R.id.bt_clear, R.id.tv_replace})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_confirm:
                String url = mEtText.getText().toString();
                // A blank input shows a toast and returns before anything is saved or started, so
                // an empty URL never replaces the stored one.
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showShortSafe("url不能为空");
                    return;
                }
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", url);
                // The URL is saved before the web view opens, so the next time this screen is set
                // up the input is prefilled with it.
                PreferenceUtils.setPrefString(DebugActivity.this, "debugUrl", url);
                startActivity(intent);
                break;
            case R.id.bt_clear:
                mEtText.setText("");
                PreferenceUtils.setPrefString(DebugActivity.this, "debugUrl", "");
                break;
            case R.id.tv_replace:
                // The current state comes from AppUtils.isGray, the opposite value is written to
                // "isGray", and the label is set to match the new value.
                if (AppUtils.isGray(this)) {
                    PreferenceUtils.setPrefBoolean(DebugActivity.this, "isGray", false);
                    mReplace.setText("当前正式环境");
                } else {
                    PreferenceUtils.setPrefBoolean(DebugActivity.this, "isGray", true);
                    mReplace.setText("当前灰度环境");
                }
                break;
        }
    }
}
