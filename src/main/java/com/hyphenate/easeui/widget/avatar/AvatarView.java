/*
 * Shows a square avatar of a given size that is either a remote image or, when there is no URL, a
 * round blue badge with up to two characters of a name. The constructor inflates the layout and
 * looks up both child views. setData then sizes both children and makes exactly one of them
 * visible. Both children must sit in a RelativeLayout, because the sizing code casts their layout
 * params to that type.
 */
package com.hyphenate.easeui.widget.avatar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseCommonUtils;

/**
 * @description 头像显示
 */
public class AvatarView extends LinearLayout {

    private SimpleDraweeView mIvHeader; //头像
    private TextView mTvHeader;//头像填充
    private Context context;

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_avatar_hx, this);
        this.context = context;
        mIvHeader = findViewById(R.id.iv_hx_header);
        mTvHeader = findViewById(R.id.tv_avatar);
    }

    /**
     * radius is used as the full side length in dp, not as a radius. For example, 40 makes both
     * children 40dp square and sets the text size to 40 / 2.7 ≈ 14.8sp.
     */
    public void setData(String mTvName, String mIvUrl, int radius) {
        setTextBackground(radius);
        setImageRadius(radius);
        String name;
        if (TextUtils.isEmpty(mIvUrl)) { //头像为空的时候，显示头像填充文字
            mTvHeader.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mTvHeader, VISIBLE);
            mIvHeader.setVisibility(GONE);
            // A name containing Chinese keeps its last two characters and any other name keeps its
            // first two, so "Alice" becomes "Al". A one-character name is shown whole, and a null
            // or empty name leaves the badge blank.
            if (!TextUtils.isEmpty(mTvName)) {
                boolean status = EaseCommonUtils.isContainChinese(mTvName);
                if (mTvName.length() >= 2) {
                    if (status) { //中文取后两个
                        name = mTvName.substring(mTvName.length() - 2);
                    } else {//其他取前两个
                        name = mTvName.substring(0, 2);
                    }
                } else {
                    name = mTvName;
                }
            } else {
                name = "";
            }
            mTvHeader.setText(name);
        } else {
            mTvHeader.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mTvHeader, GONE);
            mIvHeader.setVisibility(VISIBLE);
            // The same radius value is passed to the thumbnail loader as both width and height.
            EaseCommonUtils.showThumbNoGif(mIvHeader, mIvUrl, radius, radius, context);
        }
    }

    /**
     * 设置文字背景信息
     */
    private void setTextBackground(int radius) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvHeader.getLayoutParams();
        layoutParams.width = (int) EaseCommonUtils.dip2px(context, radius);
        layoutParams.height = (int) EaseCommonUtils.dip2px(context, radius);
        mTvHeader.setLayoutParams(layoutParams);
        mTvHeader.setTextSize((radius / 2.7f));
        GradientDrawable drawable = new GradientDrawable();//创建drawable
        // A corner radius of half the side turns the square background into a circle. The pixel
        // size is truncated to an int before it is halved, so an odd size drops the half pixel.
        drawable.setCornerRadius((int) EaseCommonUtils.dip2px(context,
                radius) / 2);
        drawable.setColor(Color.parseColor("#0A47ED"));
        mTvHeader.setBackgroundDrawable(drawable);
    }

    /**
     * 设置图片大小
     */
    private void setImageRadius(int radius) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvHeader.getLayoutParams();
        layoutParams.width = (int) EaseCommonUtils.dip2px(context, radius);
        layoutParams.height = (int) EaseCommonUtils.dip2px(context, radius);
        mIvHeader.setLayoutParams(layoutParams);
    }
}
