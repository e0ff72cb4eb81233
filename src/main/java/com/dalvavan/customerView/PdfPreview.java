package com.dalvavan.customerView;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.shockwave.pdfium.PdfDocument;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.listener.DownloadSuccessCallback;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.PermissionUtils;
import com.dalvavan.utils.PreferenceUtils;
import com.dalvavan.utils.ToastUtils;

import java.io.File;

/**
 * pdf预览组件
 */
public class PdfPreview extends LinearLayout implements
        OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {
    private static final String TAG = PdfPreview.class.getSimpleName();
    /**
     * Computed once at class load. Cached downloads live here under fileName, which also serves as
     * the cache key.
     */
    public static final String defaultTemp = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download";

    @BindView(R.id.pdfView)
    PDFView pdfView;

    @BindView(R.id.tv_page)
    TextView mTvPage;

    private int totalPage = 0;
    private int currentPage = 0;
    private ThinDownloadManager downloadManager;
    private Context context;
    /**
     * Created lazily by showLoadingDialog and set back to null on dismiss, so each download gets a
     * fresh dialog.
     */
    private DialogUtils mLoadDialog;
    private RxPermissions rxPermissions = null;
    private String fileUrl;
    private String fileName;

    public PdfPreview(Context context) {
        this(context, null);
    }

    /**
     * The context must be a FragmentActivity: it is cast to Activity here and to FragmentActivity
     * for RxPermissions, and any other Context throws ClassCastException.
     */
    public PdfPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_pdf_preview, this);
        this.context = (Activity) context;
        ButterKnife.bind(this);
        downloadManager = new ThinDownloadManager();
        rxPermissions = new RxPermissions((FragmentActivity) context);
    }

    /**
     * 从uri打开pdf
     */

    private void displayFromUri(Uri uri) {
        Log.i("BBBBB", "uri:" + uri);
        // Both display methods share the same settings: start at page 0, a spacing of 8 between
        // pages, each page fit in both directions, swiping on and page fling off. A document-level
        // failure goes to openPdfErr.
        pdfView.fromUri(uri)
                .defaultPage(0)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .spacing(8)
                .onPageError(this)
                .pageFitPolicy(FitPolicy.BOTH)
                .enableSwipe(true)
                .pageFling(false)
                .fitEachPage(true)
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable throwable) {
                        openPdfErr();
                    }
                })
                .load();
    }

    /**
     * 打开文件
     */
    private void displayFromFile(File file) {
        Log.i("BBBBB", "file:" + file.getAbsolutePath());
        // Uses the same configuration as displayFromUri, but reads a File instead of a URI.
        pdfView.fromFile(file)
                .defaultPage(0)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .spacing(8)
                .onPageError(this)
                .pageFitPolicy(FitPolicy.BOTH)
                .enableSwipe(true)
                .pageFling(false)
                .fitEachPage(true)
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable throwable) {
                        openPdfErr();
                    }
                })
                .load();
    }

    private void openPdfErr() {
        ToastUtils.showShortSafe("pdf文件打开失败");
        // Deleting the file means a broken download is fetched again next time instead of being
        // reopened from the cache.
        delete();
        ((Activity) context).finish();
    }

    private void delete() {
        // Relies on getFile having set fileName, and removes only the copy in defaultTemp.
        File file = new File(defaultTemp, fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void loadComplete(int nbPages) {
        // Only logs document metadata; the page label is set by onPageChanged.
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        Log.e(TAG, "title = " + meta.getTitle());
        Log.e(TAG, "author = " + meta.getAuthor());
        Log.e(TAG, "subject = " + meta.getSubject());
        Log.e(TAG, "keywords = " + meta.getKeywords());
        Log.e(TAG, "creator = " + meta.getCreator());
        Log.e(TAG, "producer = " + meta.getProducer());
        Log.e(TAG, "creationDate = " + meta.getCreationDate());
        Log.e(TAG, "modDate = " + meta.getModDate());
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        totalPage = page;
        mTvPage.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mTvPage, VISIBLE);
        // page is zero-based, so the first of 12 pages reads 1/12.
        mTvPage.setText((page + 1) + "/" + pageCount);
    }

    @Override
    public void onPageError(int page, Throwable t) {
        // Unlike openPdfErr, a single bad page only shows a toast and leaves the document and the
        // activity open.
        Log.i("getFile", "err:" + t.getMessage());
        ToastUtils.showShortSafe("pdf文件打开失败");
    }

    public void getFile(String filePath, String fileName) {
        Log.i("PdfPdf", "url:" + filePath);
        fileUrl = filePath;
        this.fileName = fileName;
        // This is a plain prefix test, so both http and https URLs take the download path.
        if (filePath.startsWith("http")) {
            PermissionUtils.checkRequestPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, rxPermissions, new PermissionUtils.OnPermissionResultListener() {
                @Override
                public void allow() {
                    // The directory is created before the cache check and the download, because
                    // the download writes straight into it.
                    if (!new File(defaultTemp).exists()) {
                        new File(defaultTemp).mkdirs();
                    }
                    if (new File(defaultTemp, fileName).exists()) {
                        //如果已经下载过了，则直接显示
                        displayFromFile(new File(defaultTemp, fileName));
                    } else {//未下载
                        // Shown only when a real download starts; dismissLoadingDialog closes it
                        // on success, on failure or when add throws.
                        showLoadingDialog();
                        download(fileUrl, fileName, new DownloadSuccessCallback() {
                            @Override
                            public void onDownloadSuccess(File file) {
                                displayFromFile(file);
                            }
                        });
                    }
                }

                // A denied permission does nothing: no toast and no display.
                @Override
                public void cancel() {

                }
            });
        } else {
            //表示本地的文件，直接打开
            if (!fileUrl.startsWith("file://")) {
                fileUrl = "file://" + filePath;
            }
            displayFromUri(Uri.parse(fileUrl));
        }
    }

    /**
     * 下载文件
     */
    private void download(String path, String fileName, DownloadSuccessCallback callback) {
        // Matches the path used by the cache check in getFile, so a finished download is found
        // there on the next call.
        String downloadPath = defaultTemp + "/" + fileName;
        // The saved token, or an empty string if none is saved, is sent both as a token cookie and
        // as the TM-Header-Token header.
        String token = PreferenceUtils.getPrefString(Application.getInstances(), "token", "");

        Uri downloadUri = Uri.parse(path);
        Uri destinationUri = Uri.parse(downloadPath);
        Log.i("AGORA_RTM", "download path:" + path);

        // DefaultRetryPolicy(60000, 1, 1.0f) sets a 60000 ms timeout, one retry and a backoff
        // multiplier of 1.0, so the timeout does not grow on retry.
        DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                .setRetryPolicy(new
                        DefaultRetryPolicy(60000, 1, 1.0f))
                .addCustomHeader("Cookie", "token=" + token)
                .addCustomHeader("TM-Header-Token", token)
                .setDestinationURI(destinationUri).setPriority(DownloadRequest.Priority.HIGH)
                .setDownloadContext(this)
                .setStatusListener(new DownloadStatusListenerV1() {
                    @Override
                    public void onDownloadComplete(DownloadRequest downloadRequest) {
                        dismissLoadingDialog();
                        if (callback != null) {
                            // The callback receives a File built from downloadPath, not anything
                            // taken from the request.
                            callback.onDownloadSuccess(new File(downloadPath));
                        }
                    }

                    @Override
                    public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
                        // On failure nothing is displayed and the activity stays open; only a
                        // toast reports the error message.
                        dismissLoadingDialog();
                        ToastUtils.showShortSafe("pdf下载失败:" + errorMessage);
                    }

                    @Override
                    public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {

                    }
                });
        try {
            downloadManager.add(downloadRequest);
        } catch (Exception e) {
            dismissLoadingDialog();
            ToastUtils.showShortSafe("pdf下载失败:" + e.getMessage());
        }
    }

    private void showLoadingDialog() {
        if (mLoadDialog == null) {
            mLoadDialog = DialogUtils.create(context);
        }
        mLoadDialog.showLoadingDialog();
    }

    private void dismissLoadingDialog() {
        if (mLoadDialog != null) {
            // Dismissing is skipped once the activity is destroyed, but the reference is still
            // dropped.
            if (!((Activity) context).isDestroyed()) {
                mLoadDialog.dismiss();
            }
            mLoadDialog = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (downloadManager != null) {
            // Lets the download manager free its resources when the view is detached from its
            // window.
            downloadManager.release();
        }
    }
}
