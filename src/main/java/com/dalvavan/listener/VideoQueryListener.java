package com.dalvavan.listener;

import com.dalvavan.mvp.entity.VideoApproveQueryEntity;

/**
 * Receives the video review state of the current account.
 */
public interface VideoQueryListener {
    void onVideoQuery(VideoApproveQueryEntity.DataEntity data);
}
