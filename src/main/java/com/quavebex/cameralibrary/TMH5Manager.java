/*
 * Connects an H5 page to native capture: receiveH5Manager parses the page's JSON and dispatches on
 * its action. A capture takes two calls. startCapture stores the target file in pendingPath, then
 * the host activity must forward onActivityResult here so the file is checked and appended.
 * postFiles builds every reply from three static lists shared by all instances and the voice
 * recorder.
 */
package com.quavebex.cameralibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.quavebex.cameralibrary.util.CacheUtil;
import com.quavebex.cameralibrary.util.JsonUtil;
import com.quavebex.cameralibrary.util.ToastUtils;
import com.quavebex.cameralibrary.voice.VoiceActivity;
import com.quavebex.cameralibrary.voice.VoiceManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * 访视 H5 与原生能力的桥：H5 发来的 action 为 takePhoto（拍照）、takeVideo（录像）、recordVoice（录音页）、
 * getNativeFiles（取本地文件列表）、clearNativeFiles（上传后清空）。结果以 JsonUtil.parseJson 的消息经 postMessage 回给 H5。
 * 相机通过 file:// 地址写入文件（EvisitActivity 已放开 FileUriExposure 检查）。
 */
public class TMH5Manager {

    /**
     * The host activity must pass these codes back unchanged. An OK result with any other code
     * still clears pendingPath but adds nothing.
     */
    public static final int REQUEST_TAKE_PHOTO = 2001;
    public static final int REQUEST_TAKE_VIDEO = 2002;

    private static Context appContext;

    private final String baseH5Url;
    private final String fileUploadUrl;
    private final TMH5Listener listener;
    private final int videoMaxSeconds;
    /**
     * Holds at most one pending capture. A second startCapture before the first result overwrites
     * it, and every result path resets it to null.
     */
    private String pendingPath;

    public static void init(Application application) {
        appContext = application.getApplicationContext();
    }

    /**
     * @param videoMaxSeconds 录像最长秒数
     * @param voiceMaxSeconds 录音最长秒数
     */
    public TMH5Manager(String baseH5Url, String fileUploadUrl, TMH5Listener listener, int videoMaxSeconds, int voiceMaxSeconds) {
        this.baseH5Url = baseH5Url;
        this.fileUploadUrl = fileUploadUrl;
        this.listener = listener;
        this.videoMaxSeconds = videoMaxSeconds;
        // This is static, so the last constructed manager sets the limit for all recordings. For
        // example, 600 seconds becomes 600000 ms, and the long literal keeps the multiply from
        // overflowing int.
        VoiceManager.voiceDuration = voiceMaxSeconds * 1000L;
    }

    /**
     * 处理 H5 发来的消息（JSON，含 action）
     */
    public void receiveH5Manager(Activity activity, String message) {
        String action;
        try {
            // Malformed JSON is dropped with no reply. A missing action yields an empty string,
            // which falls to the default branch.
            action = new JSONObject(message).optString("action");
        } catch (JSONException e) {
            return;
        }
        switch (action) {
            case "takePhoto":
                startCapture(activity, MediaStore.ACTION_IMAGE_CAPTURE, ".jpg", REQUEST_TAKE_PHOTO);
                break;
            case "takeVideo":
                startCapture(activity, MediaStore.ACTION_VIDEO_CAPTURE, ".mp4", REQUEST_TAKE_VIDEO);
                break;
            case "recordVoice":
                activity.startActivity(new Intent(activity, VoiceActivity.class));
                break;
            case "getNativeFiles":
                postFiles();
                break;
            case "clearNativeFiles":
                // Only the path lists are emptied and the files stay on disk. The reply then
                // carries three empty arrays.
                CacheUtil.picList.clear();
                CacheUtil.videoList.clear();
                VoiceManager.voiceList.clear();
                postFiles();
                break;
            default:
                break;
        }
    }

    private void startCapture(Activity activity, String intentAction, String suffix, int requestCode) {
        File dir = activity.getExternalFilesDir("evisit");
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files directory is the fallback.
        if (dir == null) {
            dir = new File(activity.getFilesDir(), "evisit");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, System.currentTimeMillis() + suffix);
        pendingPath = file.getAbsolutePath();
        Intent intent = new Intent(intentAction);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        if (requestCode == REQUEST_TAKE_VIDEO) {
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, videoMaxSeconds);
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            pendingPath = null;
            ToastUtils.showToast(activity, "无法打开相机");
        }
    }

    /**
     * 拍照/录像返回：文件存在时加入列表并通知 H5
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture, a missing path, or a file the camera never wrote all clear the path
        // and send nothing to H5.
        if (resultCode != Activity.RESULT_OK || TextUtils.isEmpty(pendingPath) || !new File(pendingPath).exists()) {
            pendingPath = null;
            return;
        }
        if (requestCode == REQUEST_TAKE_PHOTO) {
            CacheUtil.picList.add(pendingPath);
        } else if (requestCode == REQUEST_TAKE_VIDEO) {
            CacheUtil.videoList.add(pendingPath);
        }
        pendingPath = null;
        postFiles();
    }

    private void postFiles() {
        if (listener != null) {
            listener.postMessage(JsonUtil.parseJson(CacheUtil.picList, CacheUtil.videoList, VoiceManager.voiceList));
        }
    }

    public interface TMH5Listener {
        void postMessage(String message);
    }
}
