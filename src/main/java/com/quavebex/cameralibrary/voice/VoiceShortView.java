/*
 * Collapsed floating voice button that shows the saved-voice count in one of two side slots,
 * chosen by the screen edge it is docked to. It starts in the left-docked state
 * (setBackgroundRight, isLeft true), which matches the START gravity that
 * VoiceUtils.showVoiceFloat gives it. VoiceUtils switches it to the symmetric setBackgroundNormal
 * look during a drag and back to a docked look from its x position when the drag ends. A tap
 * stores its screen position in the shared VoiceUtils.mTempLocation, asks VoiceManager for the
 * detail float and re-picks the docked look shortly after.
 */
package com.quavebex.cameralibrary.voice;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.quavebex.cameralibrary.R;

public class VoiceShortView extends RelativeLayout {
    private TextView tvLeftCount;
    private TextView tvRightCount;
    private LinearLayout llLeft;
    private LinearLayout llRight;
    private LinearLayout llVoice;
    private ImageView ivPlayer;
    /**
     * True when docked at the left edge; VoiceUtils.showVoiceDetailFloat reads it to open the
     * detail float on the same side (START or END).
     */
    public boolean isLeft;
    public VoiceShortView(Context context) {
        super(context);
        init() ;
    }


    private void init(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.voice_floating_short, null);
        llVoice = view.findViewById(R.id.ll_voice);
        ivPlayer = view.findViewById(R.id.iv_short_play);
        RelativeLayout rl_short_player = view.findViewById(R.id.rl_short_player);
        tvLeftCount = view.findViewById(R.id.left_count);
        tvRightCount = view.findViewById(R.id.right_count);
        llLeft = view.findViewById(R.id.ll_left);
        llRight = view.findViewById(R.id.ll_right);
        // Every view is looked up before this call because setBackgroundRight touches llLeft and
        // llRight without null checks.
        setBackgroundRight();
        if(VoiceManager.isStart){
            ivPlayer.setBackgroundResource(R.drawable.voice_stop);
        }else{
            ivPlayer.setBackgroundResource(R.drawable.voice_start);
        }
        rl_short_player.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //判断坐标
                VoiceUtils.mTempLocation = new int[2];
                getLocationOnScreen(VoiceUtils.mTempLocation);
                VoiceManager.getInstance().showDetailFloat(getContext());
                // After 300 ms the docked look is chosen again from the x value captured above,
                // where x < 10 means the left edge; new Handler() binds to the looper of the
                // click's thread, which is the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(VoiceUtils.mTempLocation[0]<10){
                            setBackgroundRight();
                        }else{
                            setBackgroundLeft();
                        }
                    }
                },300);
            }
        });
        refreshCount();
        addView(view);
    }

    /**
     * Both count slots are updated even though only one is visible, so switching sides never shows
     * an old number; the play icon is also resynced with VoiceManager.isStart.
     */
    public void refreshCount(){
        post(new Runnable() {
            @Override
            public void run() {
                if(null!=tvLeftCount){
                    tvLeftCount.setText(VoiceManager.getVoiceSize());
                }
                if(null!=tvRightCount){
                    tvRightCount.setText(VoiceManager.getVoiceSize());
                }

                if(null!=ivPlayer){
                    if(VoiceManager.isStart){
                        ivPlayer.setBackgroundResource(R.drawable.voice_stop);
                    }else{
                        ivPlayer.setBackgroundResource(R.drawable.voice_start);
                    }
                }
            }
        });
    }



    /**
     * Drag look: 20 px margins on every side, while llLeft, llRight and isLeft keep their last
     * docked values.
     */
    public void setBackgroundNormal(){
        if(llVoice!=null){
            llVoice.setBackgroundResource(R.drawable.floating_voice_short_normal_bg);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(20, 20, 20, 20);
            llVoice.setLayoutParams(params);
        }
    }

    /**
     * Left-docked look: no left margin, ll_left shown, ll_right hidden and isLeft set to true.
     * setBackgroundLeft is the mirror image.
     */
    public void setBackgroundRight(){
        if(llVoice!=null){
            llVoice.setBackgroundResource(R.drawable.floating_voice_short_right_bg);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 20, 20, 20);
            llVoice.setLayoutParams(params);
            llLeft.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llLeft, View.VISIBLE);
            llRight.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llRight, View.GONE);
            isLeft = true;
        }
    }

    public void setBackgroundLeft(){
        if(llVoice!=null){
            llVoice.setBackgroundResource(R.drawable.floating_voice_short_left_bg);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(20,20,0,20);
            llVoice.setLayoutParams(params);
            llLeft.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llLeft, View.GONE);
            llRight.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llRight, View.VISIBLE);
            isLeft = false;
        }
    }
}
