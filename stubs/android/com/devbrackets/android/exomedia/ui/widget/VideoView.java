// Stand-in for ExoMedia 4's VideoView: a FrameLayout holding a centred android.widget.VideoView that plays the media.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

/**
 * Wraps the platform android.widget.VideoView instead of ExoPlayer; errors reach OnErrorListener
 * as a plain Exception carrying MediaPlayer's what and extra codes.
 */
public class VideoView extends FrameLayout {

    private final android.widget.VideoView mPlayer;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPlayer = new android.widget.VideoView(context);
        addView(mPlayer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setVideoURI(Uri uri) {
        mPlayer.setVideoURI(uri);
    }

    public void setOnPreparedListener(final OnPreparedListener listener) {
        mPlayer.setOnPreparedListener(listener == null ? null : new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                listener.onPrepared();
            }
        });
    }

    public void setOnCompletionListener(final OnCompletionListener listener) {
        mPlayer.setOnCompletionListener(listener == null ? null : new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion();
            }
        });
    }

    public void setOnErrorListener(final OnErrorListener listener) {
        mPlayer.setOnErrorListener(listener == null ? null : new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return listener.onError(new Exception("media player error " + what + ", extra " + extra));
            }
        });
    }

    public void start() {
        mPlayer.start();
    }

    public void pause() {
        mPlayer.pause();
    }

    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    /** Plays again from the beginning. */
    public boolean restart() {
        mPlayer.seekTo(0);
        mPlayer.start();
        // Always true here, whereas ExoMedia's restart can return false when there is nothing to
        // restart.
        return true;
    }

    /** Plays from the beginning, whatever position was kept; does nothing while the player is in an error state. */
    public void restartOverridePosition() {
        restart();
    }

    public void stopPlayback() {
        mPlayer.stopPlayback();
    }

    public void release() {
        mPlayer.stopPlayback();
        mPlayer.suspend();
    }
}
