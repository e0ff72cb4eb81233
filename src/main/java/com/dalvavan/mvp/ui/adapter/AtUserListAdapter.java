/*
 * Binds group members into a pickable list of rows, each showing a display name, avatar and
 * nickname line, and reports taps by position. The display name prefers a remark stored in
 * preferences for the current group, falls back to the nickname, and appends an identity name when
 * there is one. setGroupId should be called before rows bind, because the preference key is built
 * from the group id on every bind. setData swaps the whole list and redraws.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.hyphenate.easeui.model.RemarkListEntity;
import com.hyphenate.easeui.utils.PreferenceUtils;
import com.dalvavan.R;
import com.dalvavan.customerView.avatar.AvatarView;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.GroupMemberListEntity;

import java.util.List;

public class AtUserListAdapter extends BaseRecyclerAdapter<AtUserListAdapter.ViewHolder> {
    private List<GroupMemberListEntity.DataEntity.List> dataSource;
    private Context mContext;
    private OnItemClickListener mListener;
    private String groupId;

    public AtUserListAdapter(List<GroupMemberListEntity.DataEntity.List> data, Context context) {
        dataSource = data;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_group_member_cell, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        GroupMemberListEntity.DataEntity.List item = dataSource.get(position);
        //备注处理
        RemarkListEntity.DataEntity dataEntity = PreferenceUtils.getPrefObject(mContext, "hx_remark_" + groupId, RemarkListEntity.DataEntity.class);
        String remark = "";
        if (dataEntity != null && dataEntity.getList() != null) {
            // Linear scan for the first entry whose account id equals this member's; a member with
            // no matching entry keeps an empty remark and falls through to the nickname.
            for (int i = 0; i < dataEntity.getList().size(); i++) {
                if (item.getAccountId().equals(dataEntity.getList().get(i).getAccountId())) {
                    remark = dataEntity.getList().get(i).getRemark();
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(remark)) {
            remark = item.getNickName();
        }

        // Example: no remark, nickname "nick" and identity name "Owner" gives "nick · Owner"; an
        // empty identity name leaves just "nick".
        if (!TextUtils.isEmpty(item.getIdentityName())) {
            remark += " · " + item.getIdentityName();
        }
        holder.mTitle.setText(remark);
        holder.mAvatar.setData(item.getNickName(), item.getFileUrl(), 40);
        // The shared member-cell layout also has manager and delete labels; they are hidden on
        // every bind so this list never shows them.
        holder.mManager.setVisibility(View.GONE);
        holder.mDelete.setVisibility(View.GONE);
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports the position captured at bind time, so it refers to the list as it
                    // was when this row was last bound.
                    mListener.onItemClick(position);
                }
            }
        });
        holder.mRemark.setText(String.format(mContext.getString(R.string.nick_name_is), item.getNickName()));
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public void setData(List<GroupMemberListEntity.DataEntity.List> data) {
        dataSource = data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        TextView mRemark;
        TextView mManager;
        TextView mDelete;
        LinearLayout mContainer;
        AvatarView mAvatar;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mAvatar = itemView.findViewById(R.id.member_avatar);
                mDelete = itemView.findViewById(R.id.tv_delete);
                mManager = itemView.findViewById(R.id.tv_manager);
                mTitle = itemView.findViewById(R.id.tv_title);
                mContainer = itemView.findViewById(R.id.ll_container);
                mRemark = itemView.findViewById(R.id.tv_remark);
            }
        }
    }
}
