// Stand-in for ThinDownloadManager: one download (source, destination file, headers, retry policy, listener).
package com.thin.downloadmanager;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class DownloadRequest {

    public enum Priority {
        NORMAL,
        HIGH
    }

    private final Uri mUri;
    private Uri mDestinationUri;
    private final Map<String, String> mHeaders = new LinkedHashMap<>();
    private DefaultRetryPolicy mRetryPolicy =
            new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    private Priority mPriority = Priority.NORMAL;
    private Object mDownloadContext;
    private DownloadStatusListenerV1 mListener;

    public DownloadRequest(Uri uri) {
        mUri = uri;
    }

    public DownloadRequest setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        mRetryPolicy = retryPolicy;
        return this;
    }

    public DownloadRequest addCustomHeader(String key, String value) {
        mHeaders.put(key, value);
        return this;
    }

    /** A file path, with or without the file:// scheme. */
    public DownloadRequest setDestinationURI(Uri destinationUri) {
        mDestinationUri = destinationUri;
        return this;
    }

    public DownloadRequest setPriority(Priority priority) {
        // Nothing here reads the priority, so downloads run in the order added.
        // ThinDownloadManager's queue orders requests by priority.
        mPriority = priority;
        return this;
    }

    public DownloadRequest setDownloadContext(Object downloadContext) {
        mDownloadContext = downloadContext;
        return this;
    }

    public DownloadRequest setStatusListener(DownloadStatusListenerV1 listener) {
        mListener = listener;
        return this;
    }

    Uri getUri() {
        return mUri;
    }

    Uri getDestinationURI() {
        return mDestinationUri;
    }

    Map<String, String> getHeaders() {
        return mHeaders;
    }

    DefaultRetryPolicy getRetryPolicy() {
        return mRetryPolicy;
    }

    DownloadStatusListenerV1 getStatusListener() {
        return mListener;
    }
}
