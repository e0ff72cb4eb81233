/*
 * Voice recording screen that drives the shared VoiceManager recorder, shows the elapsed time and
 * returns RESULT_OK to the activity that opened it through startSoundActivity. On creation it
 * hides the floating voice windows. If a recording is already running, it resumes the timer from
 * the start time saved by VoiceUtils; otherwise it resets to the idle state. Timer text stays
 * current through mLocalBroadcastReceiver. The confirm button, the back icon and the hardware back
 * key all go through validToBackVoice, which may ask whether to keep recording in the background
 * before finishing.
 */
package com.quavebex.cameralibrary.voice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.quavebex.cameralibrary.R;

public class VoiceActivity extends AppCompatActivity {

    private TextView tvCountTime;
    private Button btnConfirm;
    private RelativeLayout rlPlay;
    private ImageView imagePlay;

    /**
     * 跳转当前页面
     */
    public static void startSoundActivity(Activity activity, int code){
        // The request code comes back to the caller's onActivityResult, with RESULT_OK and an
        // empty Intent, when this screen closes through finishActivity.
        Intent intent = new Intent(activity, VoiceActivity.class);
        activity.startActivityForResult(intent,code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound);
        // The floats are hidden while this full screen is in front; validToBackVoice asks
        // VoiceManager to show a short float again when recording continues in the background.
        VoiceUtils.hideVoiceFloat();
        tvCountTime = (TextView)findViewById(R.id.tv_count_time);
        btnConfirm = (Button)findViewById(R.id.video_confirm);
        rlPlay = (RelativeLayout)findViewById(R.id.video_play);
        ImageView back = (ImageView)findViewById(R.id.back);
        imagePlay = (ImageView)findViewById(R.id.img_play);


        /**
         * 判断当前录制语音的状态
         * 是否在录制
         * 如果已经在录制，就接着计时后续时间
         */
        long currentStartTime = VoiceUtils.currentVoiceStartTime();
        // A saved start time of 0 means none was stored. Example: a start 65000 ms ago gives
        // currentTime 65000, which is formatted against VoiceManager.voiceDuration; in any other
        // case stopRecorder resets the recorder and shows 0.
        if (currentStartTime > 0 && VoiceManager.isStart) {
            long currentTime = System.currentTimeMillis() - currentStartTime;
            tvCountTime.setText(TimeUtils.formatTime(currentTime, VoiceManager.voiceDuration));
            rlPlay.setBackgroundResource(R.drawable.confirm_play_bg);
            imagePlay.setBackgroundResource(R.drawable.play_stop);
        }else {
            stopRecorder();
        }

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // stopRecorder runs before validToBackVoice, which checks VoiceManager.isStart to
                // decide whether to show the prompt.
                stopRecorder();
                validToBackVoice();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                validToBackVoice();
            }
        });

        rlPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Toggles recording. The started visuals are applied only when startRecorder
                // reports success, so a failed start leaves the idle visuals in place.
                if (VoiceManager.isStart) {
                    stopRecorder();
                } else {
                    if(VoiceManager.getInstance().startRecorder(VoiceActivity.this)){
                        rlPlay.setBackgroundResource(R.drawable.confirm_play_bg);
                        imagePlay.setBackgroundResource(R.drawable.play_stop);
                    }
                }
            }
        });
        // Timer updates arrive as local broadcasts. The receiver is unregistered in
        // finishActivity and in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mLocalBroadcastReceiver,new IntentFilter(VoiceManager.REFRESH_VOICE_ACTIVITY));
    }



    /**
     * Stops through VoiceManager and resets the UI to the idle state with 0 elapsed. The confirm
     * label gains a count only when voiceList is non-empty; with an empty list it keeps whatever
     * text it already had.
     */
    public void stopRecorder(){
        VoiceManager.getInstance().stopRecorder(this);
        tvCountTime.setText(TimeUtils.formatTime(0L, VoiceManager.voiceDuration));
        rlPlay.setBackgroundResource(R.drawable.confirm_bg);
        imagePlay.setBackgroundResource(R.drawable.confirm);
        if(VoiceManager.voiceList.size()>0){
            btnConfirm.setText("确定(" + VoiceManager.getVoiceSize() + ")");
        }
    }

    /**
     * Shows the recordTime extra (0 when the extra is missing) only while VoiceManager.isStart is
     * true and shows 0 otherwise, so an update that arrives after stopping cannot leave a running
     * time on screen.
     */
    private final BroadcastReceiver mLocalBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (VoiceManager.REFRESH_VOICE_ACTIVITY.equals(intent.getAction())) {
                if (null != tvCountTime) {
                    long recordTime = intent.getLongExtra("recordTime", 0L);
                    String currentTime = TimeUtils.formatTime(VoiceManager.isStart ? recordTime : 0L, VoiceManager.voiceDuration);
                    tvCountTime.setText(currentTime);
                }
            }
        }
    };


   @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLocalBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * While recording, asks whether to keep it running in the background. The positive button
     * shows the short float through VoiceManager and finishes without stopping; the negative
     * button stops recording, then finishes. With no active recording it finishes at once.
     */
    public void validToBackVoice(){
        if(VoiceManager.isStart){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("录音进行中, 是否在后台运行?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            VoiceManager.getInstance().showShortFloat(VoiceActivity.this);
                            finishActivity();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            stopRecorder();
                            finishActivity();
                        }
                    })
                    .create();
            AlertDialog dialog = builder.show();
            VdsAgent.showAlertDialogBuilder(builder, dialog);
        }else{
            finishActivity();
        }
    }

    public void finishActivity() {
        Intent data = new Intent();
        // The result Intent carries no extras, so callers learn only that the screen closed with
        // RESULT_OK.
        setResult(RESULT_OK, data);
        finish();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mLocalBroadcastReceiver);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish cannot bypass the
        // background-recording prompt.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            validToBackVoice();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
