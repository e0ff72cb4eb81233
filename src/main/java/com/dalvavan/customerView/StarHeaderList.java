/*
 * Shows the avatars of up to three recent members in a fixed row of three AvatarViews, which
 * ButterKnife binds after the layout is inflated into this view. setData first hides all three,
 * then reveals one view per list entry in order and ignores entries after the third.
 */
package com.dalvavan.customerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvavan.R;
import com.dalvavan.customerView.avatar.AvatarView;
import com.dalvavan.mvp.entity.AllStarEntity;

import java.util.ArrayList;

/**
 * 关注者列表
 */
public class StarHeaderList extends LinearLayout {

    @BindView(R.id.header1)
    AvatarView mHeader1;

    @BindView(R.id.header2)
    AvatarView mHeader2;

    @BindView(R.id.header3)
    AvatarView mHeader3;

    @BindView(R.id.ll_container)
    RelativeLayout mContainer;

    private Context context;

    public StarHeaderList(Context context) {
        this(context, null);
    }

    public StarHeaderList(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_star_header_list, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    /**
     * A null or empty list leaves all three hidden. Five entries show items 0 to 2, and two
     * entries show the first two views only.
     */
    public void setData(ArrayList<AllStarEntity.DataEntity.List.JoinUser> data) {
        mHeader1.setVisibility(GONE);
        mHeader2.setVisibility(GONE);
        mHeader3.setVisibility(GONE);
        if (data == null || data.size() == 0) {
            return ;
        } else if (data.size() == 1) {
            mHeader1.setVisibility(VISIBLE);
            mHeader1.setData(data.get(0).getNickName(),data.get(0).getFileUrl(),20);
        } else if (data.size() == 2) {
            mHeader1.setVisibility(VISIBLE);
            mHeader1.setData(data.get(0).getNickName(),data.get(0).getFileUrl(),20);
            mHeader2.setVisibility(VISIBLE);
            mHeader2.setData(data.get(1).getNickName(),data.get(1).getFileUrl(),20);
        } else {
            mHeader1.setVisibility(VISIBLE);
            mHeader1.setData(data.get(0).getNickName(),data.get(0).getFileUrl(),20);
            mHeader2.setVisibility(VISIBLE);
            mHeader2.setData(data.get(1).getNickName(),data.get(1).getFileUrl(),20);
            mHeader3.setVisibility(VISIBLE);
            mHeader3.setData(data.get(2).getNickName(),data.get(2).getFileUrl(),20);
        }

    }
}
