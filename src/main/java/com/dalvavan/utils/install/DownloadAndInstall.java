/*
 * Downloads an APK with OkHttp into the app's cache directory while a horizontal progress dialog
 * is shown, then opens the system installer for it. The download runs on OkHttp's background
 * thread. Every dialog update, error toast and the install step is posted to the main thread
 * through one Handler. When isForce is false, cancelling the dialog cancels the call, and the
 * resulting failure closes the dialog without a toast.
 */
package com.dalvavan.utils.install;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.dalvavan.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本安装包并打开系统安装界面。下载时显示进度，强制更新时进度框不能取消。
 */
public class DownloadAndInstall {

    /**
     * Must match the authority of a FileProvider declared in the manifest, or getUriForFile throws
     * on Android 7 and later.
     */
    private static final String FILE_PROVIDER = "com.trialnetapp.fileprovider";

    public static void start(String url, boolean isForce, final Activity activity) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("正在下载新版本");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        // A forced update cannot be dismissed with back, and a touch outside never dismisses the
        // dialog.
        progressDialog.setCancelable(!isForce);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        final Handler handler = new Handler(Looper.getMainLooper());
        // Falls back to internal cache when external storage is unavailable. Every download
        // overwrites the same file name.
        final File apkFile = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(), "update.apk");
        final Request request;
        try {
            // The builder throws for a null, malformed or non-http(s) URL, which is reported as a
            // bad address before any network work starts.
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            progressDialog.dismiss();
            ToastUtils.showShortSafe("下载地址有误");
            return;
        }
        final Call call = new OkHttpClient().newCall(request);
        if (!isForce) {
            // Cancelling makes OkHttp call onFailure with the call marked cancelled.
            progressDialog.setOnCancelListener(dialog -> call.cancel());
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> {
                    progressDialog.dismiss();
                    // Skips the error toast when the failure came from the user cancelling.
                    if (!call.isCanceled()) {
                        ToastUtils.showShortSafe("下载失败，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response on every path, which releases the
                // connection.
                try (Response res = response) {
                    if (!res.isSuccessful() || res.body() == null) {
                        // Non-2xx or bodiless responses go through the same failure path as
                        // network errors.
                        throw new IOException("download failed: " + res.code());
                    }
                    // contentLength is -1 when the server sends no length. Progress then stays at
                    // 0 until the download ends.
                    long total = res.body().contentLength();
                    try (InputStream inputStream = res.body().byteStream(); OutputStream outputStream = new FileOutputStream(apkFile)) {
                        byte[] buffer = new byte[8192];
                        long read = 0;
                        int len;
                        while ((len = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, len);
                            read += len;
                            if (total > 0) {
                                // The product is computed as a long to avoid overflow. For
                                // example, 5,242,880 bytes read of 20,971,520 gives 524,288,000 /
                                // 20,971,520 = 25. One Runnable is posted per chunk of up to 8 KB.
                                final int progress = (int) (read * 100 / total);
                                handler.post(() -> progressDialog.setProgress(progress));
                            }
                        }
                    }
                    // Runs only after the output stream has closed, so the installer sees the
                    // complete file.
                    handler.post(() -> {
                        progressDialog.dismiss();
                        install(activity, apkFile);
                    });
                } catch (IOException e) {
                    // Reuses the failure path. If the call is cancelled mid-read, the read throws,
                    // and isCanceled then suppresses the toast.
                    onFailure(call, e);
                }
            }
        });
    }

    private static void install(Activity activity, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, FILE_PROVIDER, apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
