/*
 * A single banner page: a Fresco SimpleDraweeView that loads an image from a URL string and, once
 * the final image is set, resizes the whole Banner to fit that image's shape. ImageAdapter creates
 * one page per holder and calls setImgResource on each bind, passing the shared Banner and the
 * size listener.
 */
package com.dalvavan.customerView.carousel;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dalvavan.R;
import com.dalvavan.listener.TimerCallback;
import com.dalvavan.utils.TimerUtils;
import com.youth.banner.Banner;

import javax.annotation.Nullable;

public class CarouselImg extends LinearLayout {

    /**
     * Bound from layout_carousel_img in the constructor.
     */
    @BindView(R.id.iv_img)
    SimpleDraweeView mImg;
    private Context context;
    private Carousel.CarouselSetListener mSizeListener;

    public CarouselImg(Context context) {
        this(context, null);
    }

    public CarouselImg(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_carousel_img,
                this);
        this.context = context;
        ButterKnife.bind(this);
    }

    /**
     * Each call installs a new controller on the view, so a rebound page loads the new path with a
     * fresh listener.
     */
    public void setImgResource(String imgPath, final Banner banner, final Carousel.CarouselSetListener listener) {
        final ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(imgPath))
                .build();

        PipelineDraweeControllerBuilder mControllerBuilder = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(imgPath))
                .setImageRequest(imageRequest);

        ControllerListener<ImageInfo> controllerListener = new ControllerListener<ImageInfo>() {
            @Override
            public void onSubmit(String id, Object callerContext) {

            }

            @Override
            public void onFinalImageSet(final String id, @Nullable final ImageInfo imageInfo, @Nullable Animatable anim) {
                // The resize runs in a TimerUtils.delay(50) callback rather than directly inside
                // onFinalImageSet.
                TimerUtils.delay(50, new TimerCallback() {
                    @Override
                    public void onTimerEnd() {
                        int width = imageInfo.getWidth();
                        int height = imageInfo.getHeight();
                        // A zero width would divide by zero below, so the banner is left as it is.
                        if (width == 0) {
                            return;
                        }
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                                banner.getLayoutParams();
                        // The height follows the image's aspect ratio but never exceeds 16:9 of
                        // the banner width: at width 1080, a 1200×800 image gives min(720, 607) =
                        // 607, and a 1200×600 image gives min(540, 607) = 540.
                        layoutParams.height = Math.min(layoutParams.width * height / width,
                                layoutParams.width * 9 / 16);
                        banner.setLayoutParams(layoutParams);

                        // Every page whose image finishes reports its height, so the banner ends
                        // with the height from whichever image finished last.
                        if (listener != null) {
                            listener.OnCarouselSet(layoutParams.height);
                        }
                    }
                });
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {

            }

            @Override
            public void onRelease(String id) {

            }
        };
        // Animated images start playing on their own once loaded.
        AbstractDraweeController controller = mControllerBuilder.setControllerListener(controllerListener)
                .setAutoPlayAnimations(true) //自动播放gif动画
                .build();
        mImg.setController(controller);
    }
}
