/*
 * Loads images into SimpleDraweeView instances through Fresco. The two thumbnail helpers take a
 * target size in dp, convert it to pixels as a resize request and reuse the view's current
 * controller. For a null or empty URL they instead set a bundled placeholder picked by whether the
 * size is square. load resizes the view so the image fits a 214dp box with its aspect ratio kept,
 * and gives an optional overlay view the same size. On failure it switches the view to rounded
 * corners and FIT_XY scaling.
 */
package com.dalvavan.utils;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dalvavan.R;

public class FrescoUtils {

    /**
     * The width and height are in dp and only shape the decode request through DimenUtil.dp2px,
     * not the view's layout. Animations do not start automatically.
     */
    public static void showThumb(SimpleDraweeView draweeView,String url,int width,int height){
        if(draweeView==null){
            return;
        }
        if(url!=null&&!"".equals(url)){
            Log.i("UrlUrl","url:"+url);
            //缩略图地址
            Uri uri=Uri.parse(url.startsWith("http://") || url.startsWith("https://") ?
                    url : ("file://" + url));
            //根据缩略图地址，创建请求阿
            ImageRequest imageRequest=ImageRequestBuilder
                    .newBuilderWithSource(uri)
                    .setResizeOptions(new ResizeOptions((int) DimenUtil.dp2px(width), (int)DimenUtil.dp2px(height))) //图片大小  宽 * 高  单位：px
                    .build();

            //创建Controller
            DraweeController controller=Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(draweeView.getController())
                    .setControllerListener(new BaseControllerListener<>())
                    .setAutoPlayAnimations(false)
                    .build();

            //加载图片
            draweeView.setController(controller);
        }else{
            // The placeholder is chosen by shape: a square request such as 40x40 gets
            // default_avatar, and any other, such as 160x90, gets bac_course_default.
            if(width==height){
                draweeView.setActualImageResource(R.drawable.default_avatar);
            }else{
                draweeView.setActualImageResource(R.drawable.bac_course_default);
            }
        }
    }

    public static void showThumbNoGif(SimpleDraweeView draweeView, String url, int width, int height){
        if(draweeView==null){
            return;
        }
        if(url!=null&&!"".equals(url)){
            // Forcing a static image makes GIFs and other animated formats show only one frame.
            ImageDecodeOptions decodeOptions = new  ImageDecodeOptionsBuilder()
                    .setForceStaticImage(true).build();
            //缩略图地址
            Uri uri = Uri.parse(url);
            //根据缩略图地址，创建请求阿
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(uri)
                    .setResizeOptions(new ResizeOptions((int) DimenUtil.dp2px(width), (int)DimenUtil.dp2px(height))) //图片大小  宽 * 高  单位：px
                    .setImageDecodeOptions(decodeOptions)
                    .build();

            //创建Controller
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(draweeView.getController())
                    .setControllerListener(new BaseControllerListener<>())
                    .build();

            //加载图片
            draweeView.setController(controller);
        }else{
            // The placeholder rule here matches showThumb: a square size shows the avatar, any
            // other size shows the course image.
            if(width==height){
                draweeView.setActualImageResource(R.drawable.default_avatar);
            }else{
                draweeView.setActualImageResource(R.drawable.bac_course_default);
            }
        }
    }

    /**
     * The view is sized from the decoded image rather than from caller-given dimensions. imageView
     * is dereferenced without a check. Both views must have RelativeLayout.LayoutParams, or the
     * casts in the callback throw. An empty URL is passed as a null URI, and animations play
     * automatically.
     */
    public static void load(SimpleDraweeView imageView, String url, View floatView) {
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(imageView.getController())
                .setControllerListener(new ControllerListener<ImageInfo>() {
                    @Override
                    public void onSubmit(String id, Object callerContext) {
                        Log.i("loadload", "onSubmit");
                    }

                    @Override
                    public void onFinalImageSet(String id,
                                                ImageInfo imageInfo,
                                                Animatable anim) {
                        // The longer side is set to 214dp and the other is scaled by integer
                        // division. If 214dp is 600px, a 300x600 image gives 600 high and 300
                        // wide, and an 800x300 image gives 600 wide and 225 high. A square image
                        // takes the first branch and becomes 600x600.
                        int maxwidth = (int) DimenUtil.dp2px(214);
                        int width = imageInfo.getWidth();
                        int height = imageInfo.getHeight();
                        Log.i("loadload", "width:" + width);
                        Log.i("loadload", "height:" + height);

                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                        if (height >= width) {
                            params.height = maxwidth;
                            params.width = (maxwidth * width)/height;
                            Log.i("loadload", "resolved111 height:" + params.height);
                            Log.i("loadload", "resolved111 width:" + params.width);
                        } else {
                            params.width = maxwidth;
                            params.height = (maxwidth * height)/width;
                            Log.i("loadload", "resolved222 height:" + params.height);
                            Log.i("loadload", "resolved222 width:" + params.width);
                        }

                        Log.i("loadload", "resolved333 url:" + url);
                        imageView.setLayoutParams(params);
                        // The overlay gets exactly the image view's new size so it stays aligned
                        // over the picture.
                        if(floatView!=null){
                            RelativeLayout.LayoutParams floatParams = (RelativeLayout.LayoutParams) floatView.getLayoutParams();
                            floatParams.width = params.width;
                            floatParams.height = params.height;
                            floatView.setLayoutParams(floatParams);
                        }
                    }

                    @Override
                    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                        Log.i("loadload", "onIntermediateImageSet");
                    }

                    @Override
                    public void onIntermediateImageFailed(String id, Throwable throwable) {
                        Log.i("loadload", "onIntermediateImageFailed");
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        Log.i("loadload", "onFailure");
                        // A failed load leaves the layout size unchanged. It only rounds the
                        // corners by 8dp and stretches whatever the hierarchy shows to fill the
                        // view.
                        RoundingParams roundingParams = RoundingParams.fromCornersRadius(
                                DimenUtil.dp2px(8));
                        GenericDraweeHierarchy hierarchy = imageView.getHierarchy();
                        hierarchy.setRoundingParams(roundingParams);
                        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
                    }

                    @Override
                    public void onRelease(String id) {
                    }
                })
                .setUri(TextUtils.isEmpty(url) ? null : Uri.parse(url))
                .setAutoPlayAnimations(true)
                .build();
        // Replacing the controller starts the request, and the layout is adjusted later in
        // onFinalImageSet.
        imageView.setController(controller);
    }
}
