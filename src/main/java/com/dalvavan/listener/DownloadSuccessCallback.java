package com.dalvavan.listener;

import java.io.File;

/**
 * Receives the downloaded file once it is written.
 */
public interface DownloadSuccessCallback {
    void onDownloadSuccess(File file);
}
