/*
 * Draws one needed-info entry: a material name, with background, icon and text color switched
 * between a full and a missing style according to isFull.
 */
package com.dalvavan.customerView.zm.matchDetail;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvavan.R;

/**
 * 需提交资料的具体信息
 */
public class NeedInfoItemView extends LinearLayout {
    @BindView(R.id.ll_container)
    LinearLayout mContainer;
    @BindView(R.id.iv_img)
    ImageView mIcon;
    @BindView(R.id.tv_name)
    TextView mName;
    private Context context;

    public NeedInfoItemView(Context context) {
        this(context, null);
    }

    public NeedInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_need_info_item, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    /**
     * Safe to call again on the same item, since each branch sets all three style properties and
     * nothing from an earlier call remains.
     */
    public void setData(String name, boolean isFull) {
        mName.setText(name);
        if (isFull) {
            mContainer.setBackgroundResource(R.drawable.shape_need_info_full);
            mIcon.setImageResource(R.drawable.ico_has_commit);
            mName.setTextColor(Color.parseColor("#3270FF"));
        } else {
            mContainer.setBackgroundResource(R.drawable.shape_need_info_lost);
            mIcon.setImageResource(R.drawable.ico_no_commit);
            mName.setTextColor(Color.parseColor("#991AE1"));
        }
    }
}
