/*
 * A floating audio control that toggles playback through MusicPlayerUtils and shows the player
 * state in its icon. The status field drives checkStatus: 0 shows a loading indicator, 2 shows a
 * static play icon, and any other value shows an animated playing image. Taps on ll_play switch
 * status between 1 and 2. Outside code reports state through updateStatus, and ll_dismiss hands
 * closing over to MusicPlayerUtils.dismiss.
 */
package com.dalvavan.customerView;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.listener.TimerCallback;
import com.dalvavan.utils.MusicPlayerUtils;
import com.dalvavan.utils.TimerUtils;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * 音频播放悬浮组件
 */
public class MusicPlayerFloat extends LinearLayout {

    private Context context;

    @BindView(R.id.ll_container)
    LinearLayout mContainer;

    @BindView(R.id.iv_play)
    SimpleDraweeView mPlay;

    @BindView(R.id.iv_progress)
    AVLoadingIndicatorView mProgress;

    //状态，0：准备，1：播放中，2：暂停
    private int status = 0;
    private String audioUrl;
    private String pageUrl;

    public MusicPlayerFloat(Context context, String audioUrl, String pageUrl) {
        super(context);
        // It starts in status 0, so the loading indicator shows until updateStatus or a tap
        // changes it.
        status = 0;
        this.audioUrl = audioUrl;
        this.pageUrl = pageUrl;
        LayoutInflater.from(context).inflate(R.layout.layout_music_player, this);
        this.context = context;
        ButterKnife.bind(this);
        // The container is hidden here and made visible only when the TimerUtils.delay(100)
        // callback fires.
        mContainer.setVisibility(INVISIBLE);
        VdsAgent.onSetViewVisibility(mContainer, INVISIBLE);
        TimerUtils.delay(100, new TimerCallback() {
            @Override
            public void onTimerEnd() {
                mContainer.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mContainer, VISIBLE);
            }
        });

        checkStatus();
    }

    @OnClick({R.id.ll_dismiss, R.id.ll_play})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ll_dismiss:
                MusicPlayerUtils.dismiss(context);
                break;
            case R.id.ll_play:
                // Status 0 toggles nothing, but checkStatus below still refreshes the icon.
                if (status == 0) {

                } else if (status == 1) {
                    MusicPlayerUtils.pause();
                    status = 2;
                } else {
                    MusicPlayerUtils.play();
                    status = 1;
                }
                // Runs after every play tap so the icon follows the new status.
                checkStatus();
                break;
        }
    }

    /**
     * Lets outside code push the player's state. Any int is accepted, and every value other than 0
     * and 2 is drawn as playing.
     */
    public void updateStatus(int status) {
        this.status = status;
        checkStatus();
    }

    /**
     * Only replaces the stored URLs; it neither restarts playback nor redraws the view.
     */
    public void setUrl(String audioUrl, String pageUrl) {
        this.audioUrl = audioUrl;
        this.pageUrl = pageUrl;
    }

    private void checkStatus() {
        // Both icons are hidden first so that exactly one of them is visible after the branch.
        mPlay.setVisibility(GONE);
        mProgress.setVisibility(GONE);
        if (status == 0) {
            mProgress.setVisibility(VISIBLE);
        } else if (status == 2) {
            mPlay.setVisibility(VISIBLE);
            mPlay.setImageResource(R.drawable.ico_music_player_play);
        } else {
            mPlay.setVisibility(VISIBLE);
            setPlayingImg(mPlay);
        }
    }

    /**
     * 设置正在播放的img
     */
    private void setPlayingImg(SimpleDraweeView imageView) {
        // The image is addressed as a local-resource URI whose path is the drawable id, and
        // decoding is asked to resize toward 10 by 10.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(new Uri.Builder()
                .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                .path(String.valueOf(R.drawable.ico_music_playing))
                .build())
                /**
                 * 做一些裁剪相关的操作
                 */
                .setResizeOptions(new ResizeOptions(10, 10))
                /**
                 * 开启渐进式加载，图片由模糊到清晰显示
                 */
                .setProgressiveRenderingEnabled(true)
                /**
                 * 允许旋转
                 */
                .setAutoRotateEnabled(true)
                .build();
        // A new controller is built on each call, so every refresh in the playing state reloads
        // the image.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                //设置为true，gif图就会自动播放
                .setAutoPlayAnimations(true)
                .build();
        imageView.setController(controller);
    }

}
