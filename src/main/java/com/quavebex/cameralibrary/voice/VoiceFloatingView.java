/*
 * Expanded floating recorder panel showing the saved-voice count, the elapsed recording time and a
 * start/stop toggle. It reads recorder state from the static VoiceManager.isStart and from the
 * start time stored by VoiceUtils, so a panel built mid-recording shows the running time at once.
 * refreshCount and refreshCurrentTime are the entry points for outside updates, and both post
 * their work to the view's queue so the views change on the UI thread. The close control appears
 * only while paused and sends a CLOSE_TOAST_DIALOG local broadcast.
 */
package com.quavebex.cameralibrary.voice;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.quavebex.cameralibrary.R;

public class VoiceFloatingView extends RelativeLayout {
    private TextView tvCount;
    private TextView tvTimer;
    private ImageView ivPlayer;
    private long voiceDuration;
    private CountDownTimer countDownTimer;
    private boolean taskIsCancel;

    public VoiceFloatingView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Inflated with a null parent, so the root's layout_* attributes are dropped and addView
        // below attaches it with default RelativeLayout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.voice_floating, null);
        RelativeLayout button = view.findViewById(R.id.btn_voice);
        ivPlayer = view.findViewById(R.id.iv_play);
        tvTimer = view.findViewById(R.id.tv_timer);
        tvCount = view.findViewById(R.id.tv_voice_count);
        RelativeLayout rlClose = view.findViewById(R.id.rl_close);
        // The close control starts hidden and is revealed only in the paused branch, so it cannot
        // be tapped while recording runs.
        rlClose.setVisibility(INVISIBLE);
        VdsAgent.onSetViewVisibility(rlClose, INVISIBLE);
        tvCount.setText(VoiceManager.getVoiceSize());
        if (VoiceManager.isStart) {
            ivPlayer.setBackgroundResource(R.drawable.voice_stop);
            // Elapsed time is now minus the saved start time; for example, a start 90000 ms ago
            // shows 01:30 through getCountTime.
            long startTime = VoiceUtils.currentVoiceStartTime();
            long currentTime = System.currentTimeMillis() - startTime;
            refreshCurrentTime(currentTime);//设置浮窗的录制时间
        } else {
            ivPlayer.setBackgroundResource(R.drawable.voice_start);
            tvTimer.setText("暂停中");
            rlClose.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(rlClose, VISIBLE);
        }

        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Stopping switches to the paused look, reveals the close control and calls
                // VoiceManager.refreshCount(0L). Starting switches the icon only if
                // VoiceManager.isStart became true, so a failed start keeps the paused look. Both
                // paths refresh the count afterwards.
                if (VoiceManager.isStart) {
                    VoiceManager.getInstance().stopRecorder(getContext());
                    tvTimer.setText("暂停中");
                    ivPlayer.setBackgroundResource(R.drawable.voice_start);
                    rlClose.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(rlClose, VISIBLE);
                    VoiceManager.getInstance().refreshCount(0L);
                } else {
                    VoiceManager.getInstance().startRecorder(getContext());
                    if (VoiceManager.isStart) {
                        ivPlayer.setBackgroundResource(R.drawable.voice_stop);
                        rlClose.setVisibility(INVISIBLE);
                        VdsAgent.onSetViewVisibility(rlClose, INVISIBLE);
                    }
                }
                refreshCount();
            }
        });

        rlClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Only sends the close request; whatever receives CLOSE_TOAST_DIALOG decides what
                // to close.
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("CLOSE_TOAST_DIALOG"));
                refreshCount();
            }
        });
        addView(view);
    }

    public void refreshCount() {
        // post defers the update to the UI thread, so this may be called from other threads; the
        // count is read when the runnable runs, not when it is posted.
        post(new Runnable() {
            @Override
            public void run() {
                if (null != tvCount) {
                    tvCount.setText(VoiceManager.getVoiceSize());
                }

            }
        });
    }

    public void refreshCurrentTime(long recordTime) {
        // isStart is checked when the runnable executes, so if recording stopped in the meantime
        // the panel shows the paused state and ignores recordTime.
        post(new Runnable() {
            @Override
            public void run() {
                if (VoiceManager.isStart) {
                    if (null != ivPlayer && null != tvTimer) {
                        ivPlayer.setBackgroundResource(R.drawable.voice_stop);
                        tvTimer.setText(getCountTime(recordTime));
                    }
                } else {
                    if (null != ivPlayer && null != tvTimer) {
                        ivPlayer.setBackgroundResource(R.drawable.voice_start);
                        tvTimer.setText("暂停中");
                    }
                }

            }
        });
    }

    /**
     * Formats milliseconds as [HH:]MM:SS, with the hour part only once a full hour has passed.
     * Examples: 3725000 gives 3725 s, then 01:02:05; 59000 gives 00:59; values below 1000, zero
     * and negatives all give 00:00.
     */
    public String getCountTime(long currentTime) {
        StringBuilder builder = new StringBuilder();
        if (currentTime > 0) {
            long time = currentTime / 1000;
            double hour = Math.floor(time * 1.0 / 3600);
            if (hour > 0) {
                time = (long) (time - hour * 3600);
                builder.append(hour < 10 ? "0" : "").append((int) hour).append(":");
            }

            double minute = Math.floor(time * 1.0 / 60);
            if (minute > 0) {
                time = (long) (time - minute * 60);
                builder.append(minute < 10 ? "0" : "").append((int) minute).append(":");
            } else {
                builder.append("00:");
            }

            builder.append(time < 10 ? "0" : "").append(time);
        } else {
            builder.append("00:00");
        }
        return builder.toString();
    }


}
