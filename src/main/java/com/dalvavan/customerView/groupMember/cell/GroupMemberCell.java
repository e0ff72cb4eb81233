/*
 * Inflates layout_group_member_cell and binds its views with ButterKnife. setData fills the row
 * from one member entry and uses the isOwner and isManager flags to decide whether the owner mark
 * and the remove button show. onClick acts on the entry stored by the last setData call: the
 * avatar opens UserHomeActivity, and remove hands the account id to the OnMemberDeleteListener.
 */
package com.dalvavan.customerView.groupMember.cell;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.avatar.AvatarView;
import com.dalvavan.mvp.entity.GroupMemberListEntity;
import com.dalvavan.mvp.ui.activity.mine.UserHomeActivity;

/**
 * One member row of a chat group: avatar (opens the member's home page), name, owner mark and
 * identity. The group manager sees "remove" on every member but the owner.
 */
public class GroupMemberCell extends LinearLayout {

    @BindView(R.id.member_avatar)
    AvatarView mAvatar;
    @BindView(R.id.tv_manager)
    TextView mTvManager;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_remark)
    TextView mRemark;
    @BindView(R.id.tv_delete)
    TextView mDelete;

    private Context context;
    private GroupMemberListEntity.DataEntity.List mData;
    private String groupId;
    private OnMemberDeleteListener mListener;

    public GroupMemberCell(Context context) {
        this(context, null);
    }

    public GroupMemberCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_group_member_cell, this);
        this.context = context;
        // Must follow inflate, because binding looks the views up by id in the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * isOwner marks the group owner (the first member); isManager says the current account manages
     * the group, which allows removing the others.
     */
    public void setData(GroupMemberListEntity.DataEntity.List data, boolean isOwner, boolean isManager, String groupId) {
        // Stored before the null check. After setData(null), clicks do nothing, while the views
        // keep what the previous member put there.
        this.mData = data;
        this.groupId = groupId;
        if (data == null) {
            return;
        }
        mAvatar.setData(data.getNickName(), data.getFileUrl(), 40);
        mTitle.setText(data.getNickName());
        mTvManager.setVisibility(isOwner ? VISIBLE : GONE);
        // A null or empty identity name hides the remark line rather than showing a blank one.
        if (TextUtils.isEmpty(data.getIdentityName())) {
            mRemark.setVisibility(GONE);
        } else {
            mRemark.setVisibility(VISIBLE);
            mRemark.setText(data.getIdentityName());
        }
        // A manager sees remove on an ordinary member but not on the owner; someone who is not a
        // manager sees it on no row.
        mDelete.setVisibility(isManager && !isOwner ? VISIBLE : GONE);
    }

    public void setOnMemberDeleteListener(OnMemberDeleteListener listener) {
        mListener = listener;
    }

    @OnClick({R.id.member_avatar, R.id.tv_delete})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Clicks are ignored until a non-null entry is bound.
        if (mData == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.member_avatar:
                Intent intent = new Intent(context, UserHomeActivity.class);
                // The member's account id is the only extra passed to UserHomeActivity.
                intent.putExtra("accountId", mData.getAccountId());
                context.startActivity(intent);
                break;
            case R.id.tv_delete:
                if (mListener != null) {
                    // Remove only reports the account id here; with no listener set, the tap does
                    // nothing.
                    mListener.onDelete(mData.getAccountId());
                }
                break;
        }
    }

    /**
     * Receives the account id of the member whose remove button was tapped.
     */
    public interface OnMemberDeleteListener {
        void onDelete(String accountId);
    }
}
