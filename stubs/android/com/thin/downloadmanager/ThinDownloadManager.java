// Stand-in for ThinDownloadManager: downloads each request with OkHttp on background threads into its destination file and reports to the listener on the main thread.
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ThinDownloadManager {

    private static final int ERROR_IO = 1001;
    private static final int THREADS = 3;

    private static OkHttpClient sClient;

    private final ExecutorService mExecutor = Executors.newFixedThreadPool(THREADS);
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger mNextId = new AtomicInteger(1);
    private volatile boolean mReleased;

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    /** Queues the download and returns its id (-1 after release). */
    public int add(final DownloadRequest request) {
        if (request.getUri() == null || request.getDestinationURI() == null) {
            throw new IllegalArgumentException("download needs a source and a destination");
        }
        if (mReleased) {
            return -1;
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                download(request);
            }
        });
        return mNextId.getAndIncrement();
    }

    /** Stops the queue; downloads still running report nothing more. */
    public void release() {
        mReleased = true;
        mExecutor.shutdownNow();
    }

    private void download(DownloadRequest request) {
        DefaultRetryPolicy policy = request.getRetryPolicy();
        while (!mReleased) {
            int timeout = policy.getTimeoutMs();
            OkHttpClient client = client().newBuilder()
                    .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .build();
            Request.Builder builder = new Request.Builder().url(request.getUri().toString());
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            Call call = client.newCall(builder.build());
            int errorCode;
            String errorMessage;
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (response.isSuccessful() && body != null) {
                    save(request, body);
                    if (!mReleased) {
                        deliverComplete(request);
                    }
                    return;
                }
                // An HTTP failure passes the status code itself (for example 404) as errorCode,
                // not one of ThinDownloadManager's own error constants.
                errorCode = response.code();
                errorMessage = "HTTP " + response.code() + " " + response.message();
            } catch (IOException | RuntimeException e) {
                errorCode = ERROR_IO;
                errorMessage = String.valueOf(e.getMessage());
            }
            if (!policy.retry()) {
                if (!mReleased) {
                    deliverFailed(request, errorCode, errorMessage);
                }
                return;
            }
        }
    }

    private void save(DownloadRequest request, ResponseBody body) throws IOException {
        File file = new File(request.getDestinationURI().getPath());
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("can't create " + dir);
        }
        long total = body.contentLength();
        long done = 0;
        int lastProgress = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                if (mReleased) {
                    throw new IOException("released");
                }
                out.write(buffer, 0, n);
                done += n;
                int progress = total > 0 ? (int) (done * 100 / total) : -1;
                if (progress != lastProgress) {
                    lastProgress = progress;
                    deliverProgress(request, total, done, progress);
                }
            }
        }
    }

    private void deliverComplete(final DownloadRequest request) {
        final DownloadStatusListenerV1 listener = request.getStatusListener();
        if (listener == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mReleased) {
                    listener.onDownloadComplete(request);
                }
            }
        });
    }

    private void deliverFailed(final DownloadRequest request, final int errorCode, final String errorMessage) {
        final DownloadStatusListenerV1 listener = request.getStatusListener();
        if (listener == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mReleased) {
                    listener.onDownloadFailed(request, errorCode, errorMessage);
                }
            }
        });
    }

    private void deliverProgress(final DownloadRequest request, final long total, final long done, final int progress) {
        final DownloadStatusListenerV1 listener = request.getStatusListener();
        if (listener == null || mReleased) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mReleased) {
                    listener.onProgress(request, total, done, progress);
                }
            }
        });
    }
}
