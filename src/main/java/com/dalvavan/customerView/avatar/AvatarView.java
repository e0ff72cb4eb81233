/*
 * Shows a round avatar, either as a loaded image or as up to two characters on a colored circle.
 * setData and setForceImgData run the same steps. They size both child views to the given dp
 * width, then choose the image, the default picture or the characters based on imgUrl,
 * isCheckLogin and the login state. Afterwards only one of the two child views is visible.
 */
package com.dalvavan.customerView.avatar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.FrescoUtils;

public class AvatarView extends LinearLayout {

    @BindView(R.id.tv_avatar)
    TextView mTvHeader;

    @BindView(R.id.iv_avatar)
    SimpleDraweeView mIvHeader;
    /**
     * When true and no user is logged in, an empty imgUrl shows the default avatar instead of the
     * name characters.
     */
    private boolean isCheckLogin = false;

    private Context context;

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_avatar, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    public void setCheckLogin(boolean checkLogin) {
        isCheckLogin = checkLogin;
    }

    /**
     * Runs the same steps as setData.
     */
    public void setForceImgData(String name, String imgUrl, int width) {
        setTextBackground(width);
        setImageRadius(width);
        if (TextUtils.isEmpty(imgUrl)) {
            if (isCheckLogin && (!AppUtils.isLogin())) {
                mIvHeader.setVisibility(VISIBLE);
                mIvHeader.setActualImageResource(R.drawable.default_avatar);
                mTvHeader.setVisibility(GONE);
                VdsAgent.onSetViewVisibility((View) mTvHeader, GONE);
            } else {
                mTvHeader.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility((View) mTvHeader, VISIBLE);
                mIvHeader.setVisibility(GONE);
                if (!TextUtils.isEmpty(name)) {
                    boolean containChinese = AppUtils.isContainChinese(name);
                    // A name shorter than two characters is shown whole.
                    if (name.length() >= 2) {
                        if (containChinese) {
                            name = name.substring(name.length() - 2);
                        } else {
                            name = name.substring(0, 2);
                        }
                    }
                } else {
                    // A null or empty name leaves the colored circle with no text.
                    name = "";
                }
                mTvHeader.setText(name);
            }
        } else {
            mTvHeader.setVisibility(GONE);
            VdsAgent.onSetViewVisibility((View) mTvHeader, GONE);
            mIvHeader.setVisibility(VISIBLE);

            // The image is requested at width by width, the same number that is converted to dp
            // for the view size.
            FrescoUtils.showThumbNoGif(mIvHeader, imgUrl, width, width);
        }
    }

    public void setData(String name, String imgUrl, int width) {

        setTextBackground(width);
        setImageRadius(width);
        // A null or empty imgUrl falls back to the default picture or to the name characters.
        if (TextUtils.isEmpty(imgUrl)) {
            if (isCheckLogin && (!AppUtils.isLogin())) {
                mIvHeader.setVisibility(VISIBLE);
                mIvHeader.setActualImageResource(R.drawable.default_avatar);
                mTvHeader.setVisibility(GONE);
                VdsAgent.onSetViewVisibility((View) mTvHeader, GONE);
            } else {
                mTvHeader.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility((View) mTvHeader, VISIBLE);
                mIvHeader.setVisibility(GONE);
                if (!TextUtils.isEmpty(name)) {
                    boolean containChinese = AppUtils.isContainChinese(name);
                    // A name containing Chinese keeps its last two characters; any other name
                    // keeps its first two, so "John" shows "Jo".
                    if (name.length() >= 2) {
                        if (containChinese) {
                            name = name.substring(name.length() - 2);
                        } else {
                            name = name.substring(0, 2);
                        }
                    }
                } else {
                    name = "";
                }
                mTvHeader.setText(name);
            }
        } else {
            mTvHeader.setVisibility(GONE);
            VdsAgent.onSetViewVisibility((View) mTvHeader, GONE);
            mIvHeader.setVisibility(VISIBLE);

            // The image is loaded at the raw width, not the dp-converted pixel size.
            FrescoUtils.showThumbNoGif(mIvHeader, imgUrl, width, width);
        }
    }

    private void setTextBackground(int width) {
        // The cast requires the text view to sit inside a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvHeader.getLayoutParams();
        layoutParams.width = (int) DimenUtil.dp2px(width);
        layoutParams.height = (int) DimenUtil.dp2px(width);
        mTvHeader.setLayoutParams(layoutParams);
        // The text size in sp is width divided by 2.7, so a width of 40 gives about 14.8.
        mTvHeader.setTextSize(width / 2.7f);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Using half the pixel size as the corner radius makes a full circle. For example, 40dp at
        // density 2 is 80px, giving radius 40.
        gradientDrawable.setCornerRadius((int) DimenUtil.dp2px(width) / 2);
        gradientDrawable.setColor(Color.parseColor("#0A47ED"));
        mTvHeader.setBackgroundDrawable(gradientDrawable);
    }

    /**
     * Sizes the image view to the same square as the text view. No rounding is applied here.
     */
    private void setImageRadius(int width) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvHeader.getLayoutParams();
        layoutParams.width = (int) DimenUtil.dp2px(width);
        layoutParams.height = (int) DimenUtil.dp2px(width);
        mIvHeader.setLayoutParams(layoutParams);
    }
}
