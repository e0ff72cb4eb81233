/*
 * Shows a file inside the app: it reads a name and either a file id or a direct URL from the
 * launching intent, and turns away names that FileUtils.canPreview refuses. After storage
 * permission is granted it either downloads the URL directly or first asks
 * DownloadWordPresenterImpl to resolve the id into a URL, which comes back through
 * downloadWordCompleted. Both routes meet in download, which writes into the inherited
 * mPreviewFileTemp path and calls preview when the transfer completes. preview draws jpg, png and
 * jpeg files in the PhotoDraweeView and hands every other file to a TbsReaderView added to
 * mContainer.
 */
package com.dalvavan.ops.preview;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dalvavan.mvp.entity.DownloadWordEntity;
import com.dalvavan.mvp.presenter.impl.DownloadWordPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.view.DownloadWordView;
import com.dalvavan.utils.FileUtils;
import com.dalvavan.utils.PreferenceUtils;
import com.dalvavan.utils.TbsUtils;
import com.dalvavan.utils.ToastUtils;

import java.io.File;

import javax.inject.Inject;

import me.relex.photodraweeview.PhotoDraweeView;

public class CommonPreviewActivity extends BaseActivity implements DownloadWordView {

    /**
     * Set by CommonPreviewActivity_MembersInjector when initInjector runs. It is used only on the
     * id route, where it turns fileId into a download URL.
     */
    @Inject
    DownloadWordPresenterImpl mDownloadWordPresenterImpl;
    @BindView(R.id.midText)
    TextView midText;
    @BindView(R.id.fl_container)
    FrameLayout mContainer;
    @BindView(R.id.photo_drawee_view)
    PhotoDraweeView mPhoto;

    @BindView(R.id.ll_not_support_container)
    LinearLayout mNotSupport;

    /**
     * Title shown in midText. Its ending also decides whether the file can be previewed at all
     * and, in preview, whether it is drawn as an image or given to the reader view.
     */
    private String fileName;
    private String fileId;
    private String fileUrl;

    /**
     * Reader view now showing a document. preview replaces it once, and onDestroy stops it.
     */
    private TbsReaderView mtbsReaderView;
    private RxPermissions rxPermissions = null;
    /**
     * Created only after the type check passes, so it stays null for unsupported or rejected
     * files.
     */
    private ThinDownloadManager downloadManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_preview;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        // Reports the click to VdsAgent before handling it.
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

        fileName = getIntent().getStringExtra("fileName");
        fileId = getIntent().getStringExtra("fileId");
        fileUrl = getIntent().getStringExtra("fileUrl");
        midText.setText(fileName);

        // The screen needs a name and at least one source. For example, name "a.pdf" with fileId
        // null and a non-empty fileUrl passes. An empty name, or an empty id together with an
        // empty URL, shows file_not_exist and closes the screen.
        if (TextUtils.isEmpty(fileName) || (TextUtils.isEmpty(fileId) && TextUtils.isEmpty(fileUrl))) {
            ToastUtils.showShortSafe(R.string.file_not_exist);
            finish();
            return;
        }

        boolean canPreview = FileUtils.canPreview(fileName);
        // Unsupported types show the not-supported panel and hide both preview views. The method
        // then returns before the presenter, download manager or permission request are set up.
        if (!canPreview) {
            mNotSupport.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) mNotSupport, View.VISIBLE);
            mContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) mContainer, View.GONE);
            mPhoto.setVisibility(View.GONE);
            return;
        }

        mDownloadWordPresenterImpl.attachView(this);
        downloadManager = new ThinDownloadManager();
        rxPermissions = new RxPermissions(this);
        // Both storage permissions are requested together, and the subscriber gets one combined
        // result. A refusal only shows a toast and leaves the screen empty, with no retry.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(isGranted -> {
                    if (isGranted) {
                        // A non-empty fileUrl wins over fileId and is downloaded at once.
                        // Otherwise the presenter is asked to resolve fileId into a URL, and it
                        // replies through downloadWordCompleted.
                        if (TextUtils.isEmpty(fileUrl)) {
                            mDownloadWordPresenterImpl.beforeRequest();
                            mDownloadWordPresenterImpl.downloadWord(fileId);
                        } else {
                            // On this route the loading dialog is shown here directly. On the id
                            // route showProgress is the only place in this class that shows it.
                            showLoadingDialog();
                            download(fileUrl);
                        }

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
    public void downloadWordCompleted(DownloadWordEntity data) {

        // A null response is ignored, so a loading dialog that is already up stays up.
        if (data != null) {
            download(data.getData());
        }
    }

    /**
     * Downloads url into the preview file for fileName and opens the preview when the transfer
     * completes. The stored login token is sent both as a cookie and as a header. Call this only
     * after initViews has created downloadManager.
     */
    private void download(String url) {
        // Prepares the destination for this URL and name. mPreviewFileTemp, read below for the
        // destination URI and later by preview, is inherited from BaseActivity.
        createPreviewFile(url, fileName);
        String token = PreferenceUtils.getPrefString(Application.getInstances(), "token", "");
        String environment_token;
        String appId;
        // The URL picks the environment token and app id. A URL containing
        // "LazyDownload/SimpleDownload" sends the environment_token_etmf preference with app id
        // "007". Any other URL sends environment_token_ccp with "ccp". A missing preference falls
        // back to "", and its header is still added.
        if (url.contains("LazyDownload/SimpleDownload")) {
            environment_token = PreferenceUtils.getPrefString(Application.getInstances(), "environment_token_etmf", "");
            appId = "007";
        } else {
            environment_token = PreferenceUtils.getPrefString(Application.getInstances(), "environment_token_ccp", "");
            appId = "ccp";
        }
        Uri downloadUri = Uri.parse(url);
        Uri destinationUri = Uri.parse(mPreviewFileTemp);
        // The retry policy arguments are a 60 000 ms timeout, one retry and a backoff multiplier
        // of 1.0.
        DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                .setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f))
                .addCustomHeader("Cookie", "token=" + token)
                .addCustomHeader("TM-Header-AppId", appId)
                .addCustomHeader("TM-Header-Token", token)
                .addCustomHeader("TM-Header-Environment-Token", environment_token)
                .setDestinationURI(destinationUri)
                .setPriority(DownloadRequest.Priority.HIGH)
                .setDownloadContext(this)
                .setStatusListener(new DownloadStatusListenerV1() {
                    @Override
                    public void onDownloadComplete(DownloadRequest downloadRequest) {
                        // The dialog is dismissed before preview runs, so it does not cover the
                        // reader view or the image.
                        dismissLoadingDialog();
                        preview();
                    }


                    @Override
                    public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
                        dismissLoadingDialog();
                        // The download manager's error text is shown as it is, and the preview
                        // area stays empty.
                        ToastUtils.showShortSafe(errorMessage);
                    }

                    @Override
                    public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
                    }
                });
        // Any exception from add is caught and dropped. In that case no listener callback runs, so
        // the loading dialog shown for this request stays open.
        try {
            downloadManager.add(downloadRequest);
        } catch (Exception e) {

        }
    }

    private void preview() {
        // The suffix test ignores case. "Scan.PNG" lowers to "scan.png" and takes the image
        // branch, while "report.pdf" goes to the reader view.
        if (!fileName.toLowerCase().endsWith("jpg")
                && !fileName.toLowerCase().endsWith("png")
                && !fileName.toLowerCase().endsWith("jpeg")) {

            mtbsReaderView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
                @Override
                public void onCallBackAction(Integer integer, Object o, Object o1) {

                }
            });
            // This first startPreview uses a detached reader view only to learn whether the file
            // opens. The listener receives that result.
            TbsUtils.startPreview(mPreviewFileTemp,
                    this, mtbsReaderView, new OnPreOpenCompletedListener() {
                        @Override
                        public void onPreOpenCompleted(boolean isOpenSuccess) {
                            // On success the probe view is stopped, and a fresh reader view is
                            // added to mContainer at full size and given the file again, this time
                            // without a listener. On failure only the dialog is dismissed, and the
                            // container stays empty.
                            if (isOpenSuccess) {
                                mtbsReaderView.onStop();
                                mtbsReaderView = new TbsReaderView(CommonPreviewActivity.this, new TbsReaderView.ReaderCallback() {
                                    @Override
                                    public void onCallBackAction(Integer integer, Object o, Object o1) {

                                    }
                                });
                                mContainer.addView(mtbsReaderView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                TbsUtils.startPreview(mPreviewFileTemp, CommonPreviewActivity.this, mtbsReaderView);
                            } else {
                                dismissLoadingDialog();
                            }
                        }
                    });
        } else {
            // Images skip the reader view. mContainer is hidden, and the downloaded file is loaded
            // into the PhotoDraweeView by file URI.
            mContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) mContainer, View.GONE);
            mPhoto.setVisibility(View.VISIBLE);
            mPhoto.setPhotoUri(Uri.fromFile(new File(mPreviewFileTemp)));
        }
    }

    @Override
    public void showProgress(String reqType) {
        showLoadingDialog();
    }

    @Override
    public void showErrorMsg(String reqType, String msg) {
        // Presenter errors are shown as a toast, and the loading dialog is closed.
        ToastUtils.showShortSafe(msg);
        dismissLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Still null when the type was unsupported or the intent was rejected, because initViews
        // returned before creating it.
        if (downloadManager != null)
            downloadManager.release();
        if (mtbsReaderView != null) {
            mtbsReaderView.onStop();
        }
    }

    /**
     * Left empty. The dialog is closed by the download listener or by showErrorMsg instead.
     */
    @Override
    public void hideProgress(String reqType) {
    }
}
