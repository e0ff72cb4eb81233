/*
 * Binds group member rows showing an avatar, nickname, phone number, selection mark, optional
 * pinned-option strip and role badge. In multiple selection mode each row shows a check image. In
 * single selection mode every check image is hidden. Taps on a row or its inner container go to
 * the item listener with the row position, and taps on the pinned strip go to a separate top
 * listener. The adapter never changes selection itself, so callers update the entities and then
 * call setData or a notify method to redraw.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.avatar.AvatarView;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.GroupMemberListEntity;

import java.util.List;

public class AddGroupMemberListAdapter extends BaseRecyclerAdapter<AddGroupMemberListAdapter.ViewHolder> {

    private List<GroupMemberListEntity.DataEntity.List> dataSource;
    private Context mContext;
    private OnItemClickListener mListener;
    private OnItemClickListener mTopClickListener;
    /**
     * When true, both the row check image and the pinned strip check image are hidden. It is set
     * only through the constructors.
     */
    private boolean isSingle = false;//是否单选

    public AddGroupMemberListAdapter(List<GroupMemberListEntity.DataEntity.List> list, Context context, boolean isSingle) {
        dataSource = list;
        mContext = context;
        this.isSingle = isSingle;
    }

    /**
     * Defaults to multiple selection, so check images are shown.
     */
    public AddGroupMemberListAdapter(List<GroupMemberListEntity.DataEntity.List> list, Context context) {
        this(list, context, false);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setOnTopClickListener(OnItemClickListener listener) {
        mTopClickListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_add_group_member, parent, false);
        ViewHolder holder = new ViewHolder(view, true);
        // Reads the position from the tag written at bind time, so a reused row reports its
        // current position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (mListener != null) {
                    mListener.onItemClick((int) view.getTag());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        // Must run before any tap on the row view, because the row-level click handler casts this
        // tag to int.
        holder.itemView.setTag(position);
        GroupMemberListEntity.DataEntity.List dataBean = dataSource.get(position);
        holder.mAvatar.setData(dataBean.getNickName(), dataBean.getFileUrl(), 40);
        holder.mTitle.setText(dataBean.getNickName());
        holder.mContent.setText(dataBean.getPhone());
        if (isSingle) {
            holder.mSelect.setVisibility(View.GONE);
        } else {
            holder.mSelect.setVisibility(View.VISIBLE);
            // Disabled is checked first, so an entry that is both disabled and selected shows the
            // disabled check image.
            if (dataBean.isDisabled()) {
                holder.mSelect.setImageResource(R.drawable.ico_member_check_disable);
            } else if (dataBean.isSelected()) {
                holder.mSelect.setImageResource(R.drawable.ico_member_check_on);
            } else {
                holder.mSelect.setImageResource(R.drawable.ico_member_check_off);
            }
        }
        // This listener is replaced on every bind so the captured final position matches the row
        // now shown. It calls the same item listener as the row-level handler.
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
        //置顶选项
        if (dataBean.isTopShow()) {
            // The strip appears only for entries with isTopShow set. Its check image follows
            // getTopCheckStatus: 0 sets the unchecked image and 1 sets the checked image.
            holder.mTopContainer.setVisibility(View.VISIBLE);
            // Each setVisibility call on the strip is paired with a matching VdsAgent visibility
            // report.
            VdsAgent.onSetViewVisibility(holder.mTopContainer, View.VISIBLE);
            if (isSingle) {
                holder.mTopCheck.setVisibility(View.GONE);
            } else {
                holder.mTopCheck.setVisibility(View.VISIBLE);
                if (dataBean.getTopCheckStatus() == 0) {
                    holder.mTopCheck.setImageResource(R.drawable.ico_member_check_off);
                } else if (dataBean.getTopCheckStatus() == 1) {
                    holder.mTopCheck.setImageResource(R.drawable.ico_member_check_on);
                }
            }
            // The top listener is attached only while the strip is visible, and it receives the
            // same captured position as the row.
            holder.mTopContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (mTopClickListener != null) {
                        mTopClickListener.onItemClick(position);
                    }
                }
            });
        } else {
            // Hidden with GONE, so the strip takes no space for entries without isTopShow.
            holder.mTopContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mTopContainer, View.GONE);
        }
        // The label text is set even when the strip is hidden, so a reused row always carries the
        // current entry's text.
        holder.mTopText.setText(dataBean.getTopText());
        //角色
        if (dataBean.getIdentifyLabel() == 1) {
            holder.mOutTeacher.setVisibility(View.VISIBLE);
            holder.mOutTeacher.setImageResource(R.drawable.ico_teacher);
        } else if (dataBean.getPrincipalLabel() == 1) {
            holder.mOutTeacher.setVisibility(View.VISIBLE);
            holder.mOutTeacher.setImageResource(R.drawable.ico_star_big);
        } else if (dataBean.getMemberShipLabel() == 1) {
            holder.mOutTeacher.setVisibility(View.VISIBLE);
            holder.mOutTeacher.setImageResource(R.drawable.ico_vip);
        } else {
            holder.mOutTeacher.setVisibility(View.GONE);
        }
    }

    public void setData(List<GroupMemberListEntity.DataEntity.List> list) {
        dataSource = list;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        AvatarView mAvatar;
        TextView mTitle, mContent;
        ImageView mSelect, mTopCheck, mOutTeacher;
        LinearLayout mContainer, mTopContainer;
        TextView mTopText;

        /**
         * Child views are looked up only for item holders. Holders from getViewHolder leave every
         * field null and cannot be bound.
         */
        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mSelect = itemView.findViewById(R.id.iv_select);
                mAvatar = itemView.findViewById(R.id.avatar);
                mTitle = itemView.findViewById(R.id.tv_title);
                mContent = itemView.findViewById(R.id.tv_content);
                mContainer = itemView.findViewById(R.id.ll_container);
                mTopContainer = itemView.findViewById(R.id.ll_top_label_container);
                mTopCheck = itemView.findViewById(R.id.iv_top_check);
                mTopText = itemView.findViewById(R.id.tv_top_check);
                mOutTeacher = itemView.findViewById(R.id.iv_out_teacher);
            }
        }
    }
}
