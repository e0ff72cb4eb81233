// Stand-in for PictureSelector v2: the picker options; forResult starts PictureSelectorProxyActivity, which runs the system picker or camera.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

public class PictureSelectionModel {

    private final Activity mActivity;
    private final Intent mIntent;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        mActivity = activity;
        mIntent = new Intent(activity, PictureSelectorProxyActivity.class)
                .putExtra(PictureSelectorProxyActivity.EXTRA_MIME_TYPE, mimeType)
                .putExtra(PictureSelectorProxyActivity.EXTRA_CAMERA, camera);
    }

    // Looks of the in-app picker: the system picker has its own.
    public PictureSelectionModel isWeChatStyle(boolean weChatStyle) {
        return this;
    }

    public PictureSelectionModel isOpenStyleCheckNumMode(boolean checkNumMode) {
        return this;
    }

    /**
     * Ignored, unlike PictureSelector, which adds a camera entry to its grid when this is true.
     */
    public PictureSelectionModel isCamera(boolean showCamera) {
        return this;
    }

    public PictureSelectionModel isSingleDirectReturn(boolean directReturn) {
        // Ignored too; in PictureSelector, single mode then returns right after one pick.
        return this;
    }

    public PictureSelectionModel previewImage(boolean preview) {
        return this;
    }

    // No cropping is offered.
    public PictureSelectionModel enableCrop(boolean crop) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotate) {
        return this;
    }

    /**
     * The engine is dropped because no grid is drawn here; PictureSelector uses it to load its
     * thumbnails.
     */
    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        mIntent.putExtra(PictureSelectorProxyActivity.EXTRA_MULTIPLE, mode == PictureConfig.MULTIPLE);
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        mIntent.putExtra(PictureSelectorProxyActivity.EXTRA_MAX_NUM, max);
        return this;
    }

    public PictureSelectionModel maxVideoSelectNum(int max) {
        mIntent.putExtra(PictureSelectorProxyActivity.EXTRA_MAX_VIDEO_NUM, max);
        return this;
    }

    public PictureSelectionModel isSingleVideo(boolean singleVideo) {
        mIntent.putExtra(PictureSelectorProxyActivity.EXTRA_SINGLE_VIDEO, singleVideo);
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        mIntent.putExtra(PictureSelectorProxyActivity.EXTRA_GIF, gif);
        return this;
    }

    /** In bytes; larger files are left out of the result. */
    public PictureSelectionModel maxFileSize(long maxBytes) {
        mIntent.putExtra(PictureSelectorProxyActivity.EXTRA_MAX_FILE_SIZE, maxBytes);
        return this;
    }

    /** The result comes to the activity's onActivityResult, as an ArrayList<LocalMedia> under "extra_result_media". */
    public void forResult(int requestCode) {
        mActivity.startActivityForResult(mIntent, requestCode);
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        PictureSelectorProxyActivity.setListener(listener);
        mActivity.startActivity(mIntent);
    }
}
