/*
 * A sign-in prompt view: it inflates layout_login_view into itself, binds its child views and
 * shows a fixed placeholder avatar. Callers set the hint text and use setIsEmpty to choose whether
 * the login action is offered. A tap on ll_container then calls AppUtils.doLogin, but only while
 * that flag is false.
 */
package com.dalvavan.customerView;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.utils.AppUtils;

/**
 * 跳转登录、注册view
 */
public class LoginView extends LinearLayout {

    @BindView(R.id.iv_avatar)
    SimpleDraweeView mPlaceHolder;
    @BindView(R.id.tv_hint_text)
    TextView mHintName;
    @BindView(R.id.tv_login)
    TextView mLogin;
    @BindView(R.id.ll_wrapper)
    LinearLayout mWrapper;

    /**
     * Kept so the click handler can pass it to AppUtils.doLogin.
     */
    private Context context;
    /**
     * When true, the login link is hidden and taps on ll_container do nothing. It defaults to
     * false, so login works before setIsEmpty is ever called.
     */
    private boolean isEmpty;

    public LoginView(Context context) {
        this(context, null);
    }

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before ButterKnife.bind, because binding looks up ids inside the
        // inflated layout.
        LayoutInflater.from(context).inflate(R.layout.layout_login_view, this);
        this.context = context;
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Uri uri = Uri.parse("res:///" + R.drawable.ico_login_placeholder);
        mPlaceHolder.setImageURI(uri);
    }

    public void setHint(String text) {
        mHintName.setText(text);
    }

    public void setIsEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
        if (isEmpty) {
            mLogin.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mLogin, GONE);
            // The click guard reads isEmpty, not this enabled state, because the click is bound to
            // ll_container rather than ll_wrapper.
            mWrapper.setEnabled(false);
        } else {
            mLogin.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mLogin, VISIBLE);
            mWrapper.setEnabled(true);
        }
    }

    @OnClick(R.id.ll_container)
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (view.getId() == R.id.ll_container) {
            if (!isEmpty) {
                AppUtils.doLogin(context);
            }
        }
    }
}
