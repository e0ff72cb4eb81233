// Stand-in for ThinDownloadManager: timeout, retry count and backoff of one download.
package com.thin.downloadmanager;

public class DefaultRetryPolicy {

    public static final int DEFAULT_MAX_RETRIES = 1;
    public static final float DEFAULT_BACKOFF_MULT = 1f;

    private int mTimeoutMs;
    private final int mMaxRetries;
    private final float mBackoffMultiplier;
    private int mRetries;

    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        mTimeoutMs = initialTimeoutMs;
        mMaxRetries = maxNumRetries;
        mBackoffMultiplier = backoffMultiplier;
    }

    int getTimeoutMs() {
        return mTimeoutMs;
    }

    /** Counts a retry and lengthens the timeout; false when no retry is left. */
    boolean retry() {
        if (mRetries >= mMaxRetries) {
            return false;
        }
        mRetries++;
        mTimeoutMs += (int) (mTimeoutMs * mBackoffMultiplier);
        return true;
    }
}
