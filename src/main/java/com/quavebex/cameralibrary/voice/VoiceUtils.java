/*
 * Static helpers shared by the voice screens. They keep the recording start time in the default
 * MMKV store and manage two EasyFloat windows: the collapsed VoiceShortView, tagged
 * voice_float_short, and the VoiceFloatingView detail, tagged voice_float. The static
 * mTempLocation carries a screen position from VoiceShortView's click or from setFloatSliding to
 * showVoiceDetailFloat, which places the detail window next to the collapsed one. hideVoiceFloat
 * dismisses both windows by tag.
 */
package com.quavebex.cameralibrary.voice;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.tencent.mmkv.MMKV;

public class VoiceUtils {
    private static final String START_TIME_KEY = "evisit_current_start_time";
    /**
     * Last measured on-screen [x, y] of the collapsed float; null until the first measurement, and
     * replaced with a new array rather than reused at each measurement.
     */
    public static int[] mTempLocation;

    public static void saveCurrentVoiceStartTime(long time){
        MMKV defaultMMKV = MMKV.defaultMMKV();
        defaultMMKV.putLong(START_TIME_KEY,time);
    }

    /**
     * Returns 0 when no start time was ever saved; VoiceActivity treats a value above 0 together
     * with VoiceManager.isStart as an active recording.
     */
    public static long currentVoiceStartTime(){
        MMKV defaultMMKV = MMKV.defaultMMKV();
        return defaultMMKV.getLong(START_TIME_KEY,0);
    }

    /**
     * A null view shows nothing. The float stays visible across screens (ALL_TIME), snaps to a
     * horizontal edge after dragging, and starts at the left edge, 800 px down.
     */
    public static void showVoiceFloat(Context context, VoiceShortView floatView) {
        if(null!=floatView){
            EasyFloat.with(context)
                    .setLayout(floatView)
                    .setShowPattern(ShowPattern.ALL_TIME)
                    .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                    .setGravity(Gravity.START, 0, 800)
                    .registerCallbacks(new OnFloatCallbacks() {
                        @Override
                        public void createdResult(boolean isCreated, String msg, View view) {
                        }

                        @Override
                        public void show(View view) {
                            // A tap on the float reuses dragEnd, so tapping also re-evaluates
                            // which edge the float is docked to.
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    dragEnd(view);
                                }
                            });
                        }

                        @Override
                        public void hide(View view) { }

                        @Override
                        public void dismiss() { }

                        @Override
                        public void touchEvent(View view, MotionEvent event) {
                            // Only move events switch to the drag look; down and up events leave
                            // the docked look alone.
                            if (MotionEvent.ACTION_MOVE == event.getAction()) {
                                floatView.setBackgroundNormal();
                            }
                        }

                        @Override
                        public void drag(View view, MotionEvent event) {
                            floatView.setBackgroundNormal();
                        }

                        @Override
                        public void dragEnd(View view) {
                            mTempLocation = new int[2];
                            setFloatSliding(floatView);
                        }
                    })
                    .setTag("voice_float_short")
                    .show();
        }
    }

    /**
     * Picks the docked side from the x position: x < 10 counts as the left edge and gets
     * setBackgroundRight (isLeft true), and any other x gets setBackgroundLeft.
     */
    public static void setFloatSliding(VoiceShortView voiceShortView){
        mTempLocation = new int[2];
        voiceShortView.getLocationOnScreen(mTempLocation);
        if(mTempLocation[0]<10){
            voiceShortView.setBackgroundRight();
        }else{
            voiceShortView.setBackgroundLeft();
        }
    }


    public static void showVoiceDetailFloat(Context context, VoiceShortView voiceShortView, VoiceFloatingView floatView) {
        if(null!=voiceShortView&&null!=floatView){
            // Worked example with a collapsed height of 100: y = 1000 gives 1000 - 300 = 700. y =
            // 250 gives -50, which is under the height, so the detail goes below at 250 + 100 =
            // 350. Without a measured location it falls back to 800.
            int location = 800;
            if(mTempLocation!=null&&mTempLocation.length>1){
                location = mTempLocation[1] - (voiceShortView.getHeight() * 3) ;
                if(location<voiceShortView.getHeight()){
                    location = mTempLocation[1] + voiceShortView.getHeight();
                }
            }
            // Opens on the same side the collapsed float is docked to.
            int gravity = voiceShortView.isLeft?Gravity.START:Gravity.END;
            EasyFloat.with(context)
                    .setLayout(floatView)
                    .setShowPattern(ShowPattern.ALL_TIME)
                    .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                    .setGravity(gravity, 0, location)
                    .setTag("voice_float")
                    .show();
            //3秒之后将录音浏览隐藏
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EasyFloat.dismiss("voice_float",true);
                }
            },3000);
        }

    }

    /**
     * VoiceActivity calls this on creation so that neither float covers the full recording screen.
     */
    public static void hideVoiceFloat(){
        EasyFloat.dismiss("voice_float",true);
        EasyFloat.dismiss("voice_float_short",true);
    }
}
