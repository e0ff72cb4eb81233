/*
 * Runs one recording at a time through a lazily created singleton that owns the MediaRecorder, a
 * main-looper ticker and the floating views. startRecorder stores the start time through
 * VoiceUtils and schedules the ticker. Each tick derives elapsed time from that stored start, not
 * from tick counts, and calls stopRecorder once voiceDuration is reached. isStart, voiceDuration
 * and voiceList are static, so other classes read and set them directly.
 */
package com.quavebex.cameralibrary.voice;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quavebex.cameralibrary.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 访视录音：录音（MediaRecorder）、计时（每秒发 REFRESH_VOICE_ACTIVITY 广播并刷新悬浮窗）、已录文件列表、悬浮窗。
 * 录音结束时发 "REFRESH_CURRENT_VOICE" 广播，页面据此把文件列表交给 H5。
 */
public class VoiceManager {

    public static final String REFRESH_VOICE_ACTIVITY = "REFRESH_VOICE_ACTIVITY";
    public static final String REFRESH_CURRENT_VOICE = "REFRESH_CURRENT_VOICE";

    /**
     * 正在录音
     */
    public static boolean isStart = false;
    /**
     * 单次录音最长时长（毫秒），到时自动停止
     */
    public static long voiceDuration = 1800 * 1000L;
    /**
     * 已录好的录音文件路径
     */
    public static ArrayList<String> voiceList = new ArrayList<>();

    private static VoiceManager instance;

    /**
     * Bound to the main looper, so ticks and view refreshes run on the UI thread whichever thread
     * started recording.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private String currentPath;
    private Context appContext;
    private VoiceShortView shortView;
    private VoiceFloatingView floatingView;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!isStart) {
                return;
            }
            long recordTime = System.currentTimeMillis() - VoiceUtils.currentVoiceStartTime();
            // With the default 1800000 ms, the first tick at or past 30 minutes stops recording.
            // Each tick is posted 1000 ms after the last, so the stop can come up to about a
            // second late.
            if (recordTime >= voiceDuration) {
                stopRecorder(appContext);
                refreshCount(0L);
                return;
            }
            refreshCount(recordTime);
            handler.postDelayed(this, 1000);
        }
    };

    private VoiceManager() {
    }

    public static synchronized VoiceManager getInstance() {
        if (instance == null) {
            instance = new VoiceManager();
        }
        return instance;
    }

    public static String getVoiceSize() {
        return String.valueOf(voiceList.size());
    }

    /**
     * 开始录音，成功返回 true（没有录音权限或录音机打不开时返回 false）
     */
    public boolean startRecorder(Context context) {
        // Calling again while recording opens no second file and reports success.
        if (isStart) {
            return true;
        }
        // Saved before the permission check so later broadcasts and the ticker's stop use the
        // application context, not the caller's.
        appContext = context.getApplicationContext();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ToastUtils.showToast(context, "请先允许录音权限");
            return false;
        }
        File dir = context.getExternalFilesDir("voice");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "voice");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        currentPath = new File(dir, "voice_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
        try {
            // MediaRecorder needs this order: source, format, encoder, output file, prepare,
            // start. An out-of-order or failing call throws and is caught below.
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(currentPath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // Releases the half-set-up recorder so the microphone is not held; isStart stays
            // false.
            releaseRecorder();
            ToastUtils.showToast(context, "录音启动失败");
            return false;
        }
        isStart = true;
        VoiceUtils.saveCurrentVoiceStartTime(System.currentTimeMillis());
        // Removing first keeps a single ticker chain even if an old tick is still queued.
        handler.removeCallbacks(ticker);
        handler.postDelayed(ticker, 1000);
        return true;
    }

    /**
     * 停止录音，录好的文件加入 voiceList
     */
    public void stopRecorder(Context context) {
        if (!isStart) {
            return;
        }
        isStart = false;
        handler.removeCallbacks(ticker);
        VoiceUtils.saveCurrentVoiceStartTime(0L);
        boolean saved = true;
        try {
            // MediaRecorder.stop throws when no valid audio was captured, such as a stop right
            // after start. That file is then left out of voiceList.
            recorder.stop();
        } catch (Exception e) {
            saved = false;
        }
        releaseRecorder();
        if (saved && currentPath != null) {
            voiceList.add(currentPath);
        }
        currentPath = null;
        if (shortView != null) {
            shortView.refreshCount();
        }
        if (floatingView != null) {
            floatingView.refreshCount();
        }
        // The ticker passes appContext, and a null context also falls back to it. With neither
        // available, no broadcast is sent.
        Context ctx = context != null ? context : appContext;
        if (ctx != null) {
            LocalBroadcastManager.getInstance(ctx).sendBroadcast(new Intent(REFRESH_CURRENT_VOICE));
        }
    }

    /**
     * 刷新计时显示（录音页和悬浮窗）
     */
    public void refreshCount(long recordTime) {
        // No broadcast is sent until startRecorder or showShortFloat has stored appContext.
        if (appContext != null) {
            Intent intent = new Intent(REFRESH_VOICE_ACTIVITY);
            intent.putExtra("recordTime", recordTime);
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        }
        if (floatingView != null) {
            floatingView.refreshCurrentTime(recordTime);
        }
    }

    /**
     * 离开录音页后在屏幕边上显示收起的悬浮窗
     */
    public void showShortFloat(Context context) {
        appContext = context.getApplicationContext();
        shortView = new VoiceShortView(context);
        VoiceUtils.showVoiceFloat(context, shortView);
    }

    /**
     * 点收起的悬浮窗时展开录音控制悬浮窗
     */
    public void showDetailFloat(Context context) {
        floatingView = new VoiceFloatingView(context);
        // Expects showShortFloat to have run first; otherwise shortView is still null here.
        VoiceUtils.showVoiceDetailFloat(context, shortView, floatingView);
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
