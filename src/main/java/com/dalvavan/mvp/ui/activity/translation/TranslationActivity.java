/*
 * Sends the user's text with a chosen language mode to a translation presenter and shows the
 * returned target text in a bottom view. initViews attaches the presenter, finds the views and
 * installs one shared click listener. The language popup writes the mode through setLanguage, and
 * translation() builds the request from the trimmed text and that mode. The presenter reports back
 * through translationCompleted, hideProgress or showErrorMsg, and the presenter is torn down in
 * onDestroy.
 */
package com.dalvavan.mvp.ui.activity.translation;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.TranslationPopWindow;
import com.dalvavan.customerView.translation.TranslationBottomView;
import com.dalvavan.listener.LanguageSelectListener;
import com.dalvavan.mvp.entity.TranslationEntity;
import com.dalvavan.mvp.presenter.impl.TranslationPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.view.TranslationView;
import com.dalvavan.utils.ToastUtils;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * @ClassName: TranslationActivity
 * @Description: 医学翻译：选择语言、输入原文，翻译结果显示在底部（没有结果时底部显示直播列表）
 */
public class TranslationActivity extends BaseActivity implements TranslationView {

    /**
     * Set by mActivityComponent.inject in initInjector; initViews dereferences it right away, so
     * injection must already have happened.
     */
    @Inject
    TranslationPresenterImpl mTranslationPresenterImpl;

    private EditText mContent;
    private TextView mLanguage;
    private TranslationBottomView mBottomView;
    // 翻译语言：auto 自动，chinese 中译英，english 英译中（TranslationPopWindow 选择）
    private String language = "auto";

    @Override
    public int getLayoutId() {
        return R.layout.activity_translation;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        // Attaching first gives the presenter a view to report to before any click can start a
        // request.
        mTranslationPresenterImpl.attachView(this);
        ((TextView) findViewById(R.id.midText)).setText("翻译");
        mContent = findViewById(R.id.et_content);
        mBottomView = findViewById(R.id.bottom_view);
        mLanguage = findViewById(R.id.tv_language);
        // Runs only after mLanguage has been found, because setLanguage writes its label.
        setLanguage(language);
        TextView translate = findViewById(R.id.tv_translate);
        translate.setText("翻译");
        // A single listener serves the back, translate and language views and tells them apart by
        // id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the GrowingIO SDK before acting on it.
                VdsAgent.onClick(this, v);
                switch (v.getId()) {
                    case R.id.back:
                        finish();
                        break;
                    case R.id.tv_translate:
                        translation();
                        break;
                    case R.id.tv_language:
                        // The popup's choice goes through setLanguage so the stored mode and the
                        // label stay in step.
                        new TranslationPopWindow(TranslationActivity.this, new LanguageSelectListener() {
                            @Override
                            public void onSelectLanguage(String language) {
                                setLanguage(language);
                            }
                        }).showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                        break;
                    default:
                        break;
                }
            }
        };
        findViewById(R.id.back).setOnClickListener(listener);
        translate.setOnClickListener(listener);
        mLanguage.setOnClickListener(listener);
    }

    /**
     * Any value other than chinese or english, including null, shows the auto label but is still
     * stored as given; for example, "french" shows auto and is sent as "french".
     */
    private void setLanguage(String language) {
        this.language = language;
        if ("chinese".equals(language)) {
            mLanguage.setText(getString(R.string.chinese) + " → " + getString(R.string.english));
        } else if ("english".equals(language)) {
            mLanguage.setText(getString(R.string.english) + " → " + getString(R.string.chinese));
        } else {
            mLanguage.setText(R.string.auto_lang);
        }
    }

    private void translation() {
        // The text is trimmed, so input of only spaces counts as empty: it shows a toast and sends
        // no request.
        String content = mContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShortSafe(R.string.search_content_can_not_empty);
            return;
        }
        // The keyboard is hidden before the loading dialog appears.
        hideKeyboard(mContent.getWindowToken());
        // The two keys become the request through createRequestBody; the language value is
        // whatever setLanguage last stored.
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("language", language);
        // This dialog is closed only by hideProgress or showErrorMsg, so the presenter must call
        // one of them after every request.
        showLoadingDialog();
        mTranslationPresenterImpl.translation(createRequestBody(params));
    }

    @Override
    public void translationCompleted(TranslationEntity data) {
        // A null entity or null data leaves the bottom view unchanged; closing the dialog is left
        // to hideProgress.
        if (data != null && data.getData() != null) {
            mBottomView.setResult(data.getData().getTarget());
        }
    }

    /**
     * Intentionally empty: translation() already shows the loading dialog before it calls the
     * presenter.
     */
    @Override
    public void showProgress(String reqType) {
    }

    @Override
    public void hideProgress(String reqType) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(String reqType, String msg) {
        // The dialog is dismissed before the toast, so the message is not shown behind it.
        dismissLoadingDialog();
        ToastUtils.showShortSafe(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the activity's own teardown.
        mTranslationPresenterImpl.onDestroy();
    }
}
