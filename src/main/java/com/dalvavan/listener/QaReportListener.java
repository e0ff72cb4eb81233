package com.dalvavan.listener;

import java.util.ArrayList;

/**
 * Receives a report: its text and the local paths of the attached images.
 */
public interface QaReportListener {
    void onReport(String content, ArrayList<String> images);
}
