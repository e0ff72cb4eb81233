/*
 * Renders a follow list with one row per user, showing avatar, nickname, optional profile text, a
 * follow-status button and at most one badge icon. Rows come from the list given at construction
 * or through setData. onBindViewHolder refills each recycled row from scratch, so every branch
 * sets both states of the views it touches. Two optional listeners receive the bound position: one
 * for taps on the status button and one for taps on the row container.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.dalvavan.mvp.entity.FollowEntity;
import com.dalvavan.utils.DimenUtil;

import java.util.List;

public class FollowListAdapter extends BaseRecyclerAdapter<FollowListAdapter.ViewHolder> {

    private List<FollowEntity.DataEntity.List> dataSource;
    private Context mContext;

    private OnItemClickListener mListener;
    /**
     * Kept separate from mListener so that a tap on the status button is not treated as a row tap.
     */
    private OnItemClickListener mFocusListener;

    public FollowListAdapter(List<FollowEntity.DataEntity.List> data, Context context) {
        this.dataSource = data;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setOnItemFocusClickListener(OnItemClickListener listener) {
        mFocusListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AvatarView mAvatar;
        TextView mName;
        TextView mIntroduce;
        TextView mStatus;
        LinearLayout mContainer;
        ImageView mTeacher;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mAvatar = itemView.findViewById(R.id.iv_avatar_header);
                mName = itemView.findViewById(R.id.tv_name);
                mIntroduce = itemView.findViewById(R.id.tv_introduce);
                mStatus = itemView.findViewById(R.id.tv_status);
                mContainer = itemView.findViewById(R.id.ll_container);
                mTeacher = itemView.findViewById(R.id.iv_teacher);
            }
        }
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_follow, parent, false);
        return new ViewHolder(layout, true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        FollowEntity.DataEntity.List data = dataSource.get(position);
        holder.mAvatar.setData(data.getNickName(), data.getFileUrl(), 40);
        holder.mName.setText(data.getNickName());
        // An empty or null profile hides the text view instead of leaving a gap. The else branch
        // has to make it visible again because the row may be recycled from one that hid it.
        if (TextUtils.isEmpty(data.getPersonalProfile())) {
            holder.mIntroduce.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mIntroduce, View.GONE);
        } else {
            holder.mIntroduce.setText(data.getPersonalProfile());
            holder.mIntroduce.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mIntroduce, View.VISIBLE);
        }

        // followType 1 uses the focused text with shape_fouce_bac_2 and black text. 2 and 0 use
        // the focus text with shape_fouce_bac and white text. Any other value, such as 3 or -1,
        // falls into the focus_each_other style.
        if (data.getFollowType() == 1) {
            holder.mStatus.setText(mContext.getString(R.string.focused));
            holder.mStatus.setBackgroundResource(R.drawable.shape_fouce_bac_2);
            holder.mStatus.setTextColor(mContext.getResources().getColor(R.color.black));
        } else if (data.getFollowType() == 2 || data.getFollowType() == 0) {
            holder.mStatus.setText(mContext.getString(R.string.focus));
            holder.mStatus.setBackgroundResource(R.drawable.shape_fouce_bac);
            holder.mStatus.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.mStatus.setText(mContext.getString(R.string.focus_each_other));
            holder.mStatus.setBackgroundResource(R.drawable.shape_fouce_bac_2);
            holder.mStatus.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        holder.mStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mFocusListener != null) {
                    mFocusListener.onItemClick(position);
                }
            }
        });

        // Only the first row gets a 12dp top margin. Every other row resets it to 0 so that a
        // holder recycled from the first row does not carry the gap down the list.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
        if (position == 0) {
            layoutParams.topMargin = (int) DimenUtil.dp2px(12);
        } else {
            layoutParams.topMargin = 0;
        }
        holder.mContainer.setLayoutParams(layoutParams);
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });

        // The badges are exclusive and checked in order. A user with identifyLabel 1 and
        // memberShipLabel 1 shows only ico_teacher. If no label equals 1, the icon is hidden.
        if (data.getIdentifyLabel() == 1) {
            holder.mTeacher.setVisibility(View.VISIBLE);
            holder.mTeacher.setImageResource(R.drawable.ico_teacher);
        } else if (data.getPrincipalLabel() == 1) {
            holder.mTeacher.setVisibility(View.VISIBLE);
            holder.mTeacher.setImageResource(R.drawable.ico_star_big);
        } else if (data.getMemberShipLabel() == 1) {
            holder.mTeacher.setVisibility(View.VISIBLE);
            holder.mTeacher.setImageResource(R.drawable.ico_vip);
        } else {
            holder.mTeacher.setVisibility(View.GONE);
        }
    }

    /**
     * 设置列表数据
     */
    public void setData(List<FollowEntity.DataEntity.List> data) {
        dataSource = data;
        notifyDataSetChanged();
    }

    /**
     * 获取实际条目数
     */
    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }
}
