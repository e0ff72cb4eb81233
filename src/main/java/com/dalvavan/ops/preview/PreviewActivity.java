/*
 * Downloads and displays a document chosen by plan id, file id and letter type. After storage
 * permissions are granted, DownloadFilePresenterImpl is asked for a download URL. Its reply in
 * getDownloadFileCompleted starts a ThinDownloadManager transfer into the inherited
 * mPreviewFileTemp path, with the stored token sent as a cookie. When the transfer ends, the file
 * is probed and then shown in a TbsReaderView inside mContainer. Progress and failure use a
 * loading panel in the layout: showLoadingDialog shows it, and dismissLoadingDialog either hides
 * it or turns it into a failure message.
 */
package com.dalvavan.ops.preview;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.TbsReaderView;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.OnPreOpenCompletedListener;
import com.dalvavan.mvp.entity.DownloadFileEntity;
import com.dalvavan.mvp.presenter.impl.DownloadFilePresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.view.DownloadFileView;
import com.dalvavan.utils.PreferenceUtils;
import com.dalvavan.utils.TbsUtils;
import com.dalvavan.utils.ToastUtils;

import javax.inject.Inject;

public class PreviewActivity extends BaseActivity implements DownloadFileView {

    @Inject
    DownloadFilePresenterImpl mDownloadFilePresenterImpl;
    @BindView(R.id.midText)
    TextView midText;
    @BindView(R.id.fl_container)
    FrameLayout mContainer;
    /**
     * Loading panel used in place of a dialog. After a failure it stays visible, and mLoading
     * shows file_load_failed.
     */
    @BindView(R.id.ll_loading_container)
    LinearLayout mLoadingContainer;

    @BindView(R.id.tv_loading)
    TextView mLoading;

    private String mFileName;
    private String mFileId;
    private String mPlanId;
    /**
     * URL returned by the presenter for the current download.
     */
    private String mDownloadUrl;
    /**
     * Read from the "letterType" extra with 1 as the default, and passed to the presenter
     * unchanged.
     */
    private int mLetterType;

    private TbsReaderView mtbsReaderView;
    private RxPermissions rxPermissions = null;
    private ThinDownloadManager downloadManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);

        switch (view.getId()) {
            case R.id.back: {
                finish();
                break;
            }
        }
    }

    @Override
    public void initViews() {

        // The presenter is attached before the extras are read. The extras are not checked, so
        // missing ids reach the presenter as null.
        mDownloadFilePresenterImpl.attachView(this);

        mFileName = getIntent().getStringExtra("fileName");
        mFileId = getIntent().getStringExtra("fileId");
        mPlanId = getIntent().getStringExtra("planId");
        mLetterType = getIntent().getIntExtra("letterType", 1);

        midText.setText(mFileName);

        downloadManager = new ThinDownloadManager();
        rxPermissions = new RxPermissions(this);
        // Granting both storage permissions starts the presenter request. A refusal only shows a
        // toast, and the panel is never shown.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(isGranted -> {
                    if (isGranted) {
                        mDownloadFilePresenterImpl.beforeRequest();
                        mDownloadFilePresenterImpl.getDownloadFile(mPlanId, mFileId, mLetterType);
                    } else {
                        ToastUtils.showShortSafe(R.string.please_open_read_write_retry);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (downloadManager != null)
            downloadManager.release();
        if (mtbsReaderView != null) {
            mtbsReaderView.onStop();
        }
        // Unlike the other preview screen, this one also tells the presenter to tear down here.
        mDownloadFilePresenterImpl.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void getDownloadFileCompleted(DownloadFileEntity data) {

        // A null reply is ignored, so the loading panel keeps whatever state it had.
        if (null != data) {
            // data.getData() 下载url
            mDownloadUrl = data.getData();
            // Prepares the destination from the URL and the file name. mPreviewFileTemp, used for
            // the destination and for the preview, is inherited from BaseActivity.
            createPreviewFile(mDownloadUrl, mFileName);
            String token = PreferenceUtils.getPrefString(Application.getInstances(), "token", "");
            Uri downloadUri = Uri.parse(mDownloadUrl);
            Uri destinationUri = Uri.parse(mPreviewFileTemp);
            // Only the token cookie is sent here. The retry policy arguments are a 60 000 ms
            // timeout, one retry and a backoff multiplier of 1.0.
            DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                    .setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f))
                    .addCustomHeader("Cookie", "token=" + token)
                    .setDestinationURI(destinationUri)
                    .setPriority(DownloadRequest.Priority.HIGH)
                    .setDownloadContext(this)
                    .setStatusListener(new DownloadStatusListenerV1() {
                        @Override
                        public void onDownloadComplete(DownloadRequest downloadRequest) {
                            // This uses the same two-step open as CommonPreviewActivity.preview,
                            // where a detached reader view first tests whether the file opens.
                            // There is no image branch, so every file goes to the reader view.
                            mtbsReaderView = new TbsReaderView(PreviewActivity.this, new TbsReaderView.ReaderCallback() {
                                @Override
                                public void onCallBackAction(Integer integer, Object o, Object o1) {

                                }
                            });
                            TbsUtils.startPreview(mPreviewFileTemp,
                                    PreviewActivity.this, mtbsReaderView, new OnPreOpenCompletedListener() {
                                        @Override
                                        public void onPreOpenCompleted(boolean isOpenSuccess) {
                                            // On success the probe view is stopped, a new
                                            // full-size reader view is added to mContainer and
                                            // given the file, and only then is the panel hidden.
                                            // On failure the panel switches to the failure text.
                                            if (isOpenSuccess) {
                                                mtbsReaderView.onStop();
                                                mtbsReaderView = new TbsReaderView(PreviewActivity.this, new TbsReaderView.ReaderCallback() {
                                                    @Override
                                                    public void onCallBackAction(Integer integer, Object o, Object o1) {

                                                    }
                                                });
                                                mContainer.addView(mtbsReaderView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                                TbsUtils.startPreview(mPreviewFileTemp, PreviewActivity.this, mtbsReaderView);
                                                dismissLoadingDialog(true);
                                            } else {
                                                dismissLoadingDialog(false);
                                            }
                                        }
                                    });
                        }


                        @Override
                        public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
                            // The download manager's error text is not shown. The panel shows the
                            // general failure string instead.
                            dismissLoadingDialog(false);
                        }

                        @Override
                        public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
                        }
                    });
            // An exception from add is caught and dropped. No listener callback runs then, so the
            // panel keeps its loading state.
            try {
                downloadManager.add(downloadRequest);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void showProgress(String reqType) {
        showLoadingDialog();
    }

    @Override
    public void showErrorMsg(String reqType, String msg) {
        ToastUtils.showShortSafe(msg);
        dismissLoadingDialog(false);
    }

    /**
     * Overridden to show the panel in the layout. The presenter's showProgress also reaches it.
     */
    @Override
    public void showLoadingDialog() {
        mLoadingContainer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility((View) mLoadingContainer, View.VISIBLE);
    }

    /**
     * An overload, not an override, that takes the outcome. true hides the panel. false keeps it
     * visible and changes its text to file_load_failed, so the failure stays on screen until the
     * user leaves.
     */
    public void dismissLoadingDialog(boolean isSuccess) {
        if (isSuccess) {
            mLoadingContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) mLoadingContainer, View.GONE);
        } else {
            mLoadingContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) mLoadingContainer, View.VISIBLE);
            mLoading.setText(R.string.file_load_failed);
        }
    }

    /**
     * Left empty. The panel changes only on a successful preview or on a failure.
     */
    @Override
    public void hideProgress(String reqType) {
    }
}
