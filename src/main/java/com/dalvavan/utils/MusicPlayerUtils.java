package com.dalvavan.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;

import com.dalvavan.customerView.MusicPlayerFloat;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;

/**
 * H5 音频链接的播放：显示音频悬浮窗（MusicPlayerFloat）并播放，同一时间只播放一个音频。
 */
public class MusicPlayerUtils {

    private static final String FLOAT_TAG = "music_player_float";

    private static MediaPlayer mediaPlayer;
    private static MusicPlayerFloat playerFloat;

    /**
     * 显示悬浮窗并播放 audioUrl；pageUrl 为音频所在页面
     */
    public static void showAlertAndPlay(Context context, String audioUrl, String pageUrl) {
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }
        releasePlayer();
        if (playerFloat == null) {
            playerFloat = new MusicPlayerFloat(context, audioUrl, pageUrl);
            EasyFloat.with(context)
                    .setLayout(playerFloat)
                    .setShowPattern(ShowPattern.ALL_TIME)
                    .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                    .setGravity(Gravity.END, 0, (int) DimenUtil.dp2px(400))
                    .setTag(FLOAT_TAG)
                    .show();
        } else {
            playerFloat.setUrl(audioUrl, pageUrl);
            playerFloat.updateStatus(0);
        }
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build());
            player.setDataSource(audioUrl);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (mediaPlayer != mp) {
                        return;
                    }
                    mp.start();
                    updateFloat(1);
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    updateFloat(2);
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    ToastUtils.showShortSafe("音频播放失败");
                    updateFloat(2);
                    return true;
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            ToastUtils.showShortSafe("音频播放失败");
            updateFloat(2);
        }
    }

    /**
     * 继续播放（播放完后从头播放）
     */
    public static void play() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 暂停
     */
    public static void pause() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 停止播放并关闭悬浮窗；没有在播放时不做什么
     */
    public static void dismiss(Context context) {
        releasePlayer();
        if (playerFloat != null) {
            EasyFloat.dismiss(FLOAT_TAG, true);
            playerFloat = null;
        }
    }

    private static void updateFloat(int status) {
        if (playerFloat != null) {
            playerFloat.updateStatus(status);
        }
    }

    private static void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                // 还没准备好时不能 stop
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
