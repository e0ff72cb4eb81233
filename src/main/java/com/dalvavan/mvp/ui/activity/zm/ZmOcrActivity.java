/*
 * Shows the OCR text taken from one file as white key and content lines on a dark screen, and lets
 * the user copy all of it. initViews styles the toolbar and status bar, then reads subjectId,
 * fileId, detectionTime and the tag names from the Intent. It fills the time and type lines and
 * calls getOcrResult. ocrCompleted parses the reply's OCR text, which is itself a JSON array, into
 * OcrTextEntity items. For each item it adds two TextViews and builds copyContent, which the copy
 * button reads afterwards.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.mvp.entity.OcrEntity;
import com.dalvavan.mvp.entity.OcrTextEntity;
import com.dalvavan.mvp.interactor.impl.OcrInteractorImpl;
import com.dalvavan.mvp.presenter.impl.OcrPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.view.OcrView;
import com.dalvavan.utils.ClipBoardUtils;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * zm OCR
 */
public class ZmOcrActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.v_top_separate)
    View mTopSeparate;
    @BindView(R.id.tv_time)
    TextView mTime;
    @BindView(R.id.tv_tag)
    TextView mTag;
    @BindView(R.id.ll_container)
    LinearLayout mContainer;
    private String subjectId;
    private String fileId;
    private long detectionTime;
    private String materialTagName;
    private String materialSubTagName;

    /**
     * Clipboard text in the form "key:\ncontent\n" for each OCR item. It stays empty until a
     * result parses with items, and while empty the copy button shows a toast instead.
     */
    private String copyContent = "";

    @OnClick({R.id.back, R.id.ll_copy})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.back) {
            // Back reports RESULT_OK, so a caller that started this screen for a result is told it
            // closed normally.
            setResult(RESULT_OK);
            finish();
        } else if (id == R.id.ll_copy) {
            if (!TextUtils.isEmpty(copyContent)) {
                ClipBoardUtils.copy(this, copyContent);
            } else {
                ToastUtils.showShortSafe("复制内容不能为空~");
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zm_ocr;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        mToolBar.setBackgroundColor(getResources().getColor(R.color.black));
        mBack.setImageResource(R.drawable.ico_white_back);
        mTopSeparate.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTopSeparate, View.GONE);
        mMidText.setTextColor(getResources().getColor(R.color.white));
        mMidText.setText("AI提取文字");
        View decorView = getWindow().getDecorView();
        // LAYOUT_STABLE is added to the existing flags, not set in place of them.
        int option = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //清除浅色状态栏标志，状态栏使用白色图标
            option &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(option);

        subjectId = getIntent().getStringExtra("subjectId");
        fileId = getIntent().getStringExtra("fileId");
        // 0 is the default for a missing extra and shows as "--" instead of a date.
        detectionTime = getIntent().getLongExtra("detectionTime", 0);
        materialTagName = getIntent().getStringExtra("materialTagName");
        materialSubTagName = getIntent().getStringExtra("materialSubTagName");
        if (detectionTime != 0) {
            mTime.setText("资料时间: " + DateUtils.getTimeByFormat(new Date(detectionTime), "yyyy-MM-dd"));
        } else {
            mTime.setText("资料时间: --");
        }
        // Missing or empty tag names show as "--", for example "资料类型: --/--".
        String tagName = TextUtils.isEmpty(materialTagName) ? "--" : materialTagName;
        String subTagName = TextUtils.isEmpty(materialSubTagName) ? "--" : materialSubTagName;
        mTag.setText("资料类型: " + tagName + "/" + subTagName);
        getOcrResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void getOcrResult() {
        OcrPresenterImpl presenter = new OcrPresenterImpl(new OcrInteractorImpl());
        presenter.attachView(new OcrView() {

            @Override
            public void ocrCompleted(OcrEntity data) {
                if (data != null) {
                    String result = data.getData().getOcrText();
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            // copyContent is reset before parsing, so a failed or empty parse
                            // leaves nothing to copy. The old views are removed only when the new
                            // list has items.
                            copyContent = "";
                            ArrayList<OcrTextEntity> list = new Gson().fromJson(result, new TypeToken<List<OcrTextEntity>>() {
                            }.getType());
                            if (list != null && list.size() > 0) {
                                mContainer.removeAllViews();
                                for (OcrTextEntity textEntity : list) {
                                    String key = textEntity.getKey();
                                    String content = textEntity.getContent();
                                    TextView tvKey = new TextView(ZmOcrActivity.this);
                                    tvKey.setTextColor(Color.WHITE);
                                    tvKey.setTextSize(15);
                                    tvKey.setText(key + ":");
                                    TextView tvContent = new TextView(ZmOcrActivity.this);
                                    tvContent.setTextColor(Color.WHITE);
                                    tvContent.setTextSize(15);
                                    tvContent.setText(content);
                                    mContainer.addView(tvKey);
                                    mContainer.addView(tvContent);
                                    // The layout params are read after addView, once the
                                    // LinearLayout has given the view its own params. The 20dp
                                    // above and below each content line separates it from the next
                                    // key.
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvContent.getLayoutParams();
                                    params.topMargin = (int) DimenUtil.dp2px(20);
                                    params.bottomMargin = (int) DimenUtil.dp2px(20);
                                    tvContent.setLayoutParams(params);

                                    // For key "Name" and content "A" this appends "Name:\nA\n".
                                    copyContent += key;
                                    copyContent += ":";
                                    copyContent += "\n";
                                    copyContent += content;
                                    copyContent += "\n";
                                }
                            }
                        } catch (Exception e) {
                            // Any parse failure, such as text that is not a JSON array, shows a
                            // toast and keeps whatever views were already shown.
                            ToastUtils.showShortSafe("文字识别结果解析失败~");

                        }

                    }
                }
            }

            @Override
            public void showProgress(String tag) {
                showLoadingDialog();
            }

            @Override
            public void hideProgress(String tag) {
                dismissLoadingDialog();
            }

            // Request errors are dropped. The screen keeps its header lines and an empty or
            // previous container.
            @Override
            public void showErrorMsg(String tag, String msg) {

            }
        });
        presenter.beforeRequest();
        presenter.ocr(subjectId, fileId);
    }

}
