/*
 * Shows a QR code for a URL inside a square-ish container. The constructor cannot size anything
 * yet, so it waits for the first layout pass before setting the container height from the screen
 * width and encoding the URL into a bitmap. It is built only in code with a URL and has no XML
 * constructor.
 */
package com.dalvavan.customerView.zm;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zxingqr.encoding.EncodingHandler;
import com.google.zxing.WriterException;
import com.dalvavan.R;
import com.dalvavan.utils.DimenUtil;

public class ZmQrView extends LinearLayout {
    @BindView(R.id.ll_container)
    LinearLayout mContainer;
    @BindView(R.id.rl_qr_container)
    RelativeLayout mQrContainer;
    @BindView(R.id.iv_qr_code)
    ImageView mQrCode;
    private Context context;

    /**
     * url is captured by the listener and used only once layout has happened.
     */
    public ZmQrView(Context context, String url) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_qr, this);
        this.context = context;
        ButterKnife.bind(this);
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener before doing the work makes setData run once, even
                        // though setData changes layout params and causes another layout pass.
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        setData(url);
                    }
                });

    }

    public void setData(String url) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mQrContainer.getLayoutParams();
        // The height is the screen width less 40dp. For example, on a 1080-pixel-wide screen where
        // 40dp is 120 pixels, it becomes 960 pixels.
        params.height = (int) (DimenUtil.getScreenWidth() - DimenUtil.dp2px(40));
        mQrContainer.setLayoutParams(params);

        try {
            // The bitmap size comes from the container height just computed, so setData has to
            // update params before this line.
            Bitmap bitmap = EncodingHandler.createQRCode(url, (int) DimenUtil.dp2px(params.height));
            mQrCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
        }

    }
}
