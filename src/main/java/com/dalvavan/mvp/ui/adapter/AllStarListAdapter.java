/*
 * Lists star entries, each with a cover thumbnail, name, profile text, join button, strip of
 * recently joined users and joined-user count. Row taps go to the item listener and join-button
 * taps go to the join listener, both with the row position. A row tap also records that position.
 * A later call to update then either refreshes just that entry through StarHelpUtils or, when no
 * valid position is recorded, asks the refresh listener to reload the list.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.common.Const;
import com.dalvavan.customerView.StarHeaderList;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.listener.QaListRefreshListener;
import com.dalvavan.mvp.entity.AllStarEntity;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.FrescoUtils;
import com.dalvavan.utils.StarHelpUtils;

import java.util.List;

public class AllStarListAdapter extends BaseRecyclerAdapter<AllStarListAdapter.ViewHolder> {

    private List<AllStarEntity.DataEntity.List> dataSource;
    private Context mContext;
    private OnItemClickListener mListener, mJoinListener;
    private QaListRefreshListener mRefresh;
    /**
     * 用来保存当前点击这条关注状态发生变化的变化
     */
    private int needUpLoadPosition = -1;

    public AllStarListAdapter(List<AllStarEntity.DataEntity.List> list, Context context) {
        dataSource = list;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Join taps are reported only for entries whose isJoin is 0, because the button listener is
     * attached only in that case.
     */
    public void setOnJoinClickListener(OnItemClickListener listener) {
        mJoinListener = listener;
    }

    public void setRefreshListener(QaListRefreshListener listener) {
        mRefresh = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_all_star, parent, false);
        ViewHolder holder = new ViewHolder(view, true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (mListener != null) {
                    // The position is recorded only when an item listener is set, and it is stored
                    // before that listener runs so it is already available to update.
                    needUpLoadPosition = (int) view.getTag();
                    mListener.onItemClick((int) view.getTag());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        holder.itemView.setTag(position);
        AllStarEntity.DataEntity.List dataBean = dataSource.get(position);
        holder.mName.setText(dataBean.getName());
        FrescoUtils.showThumb(holder.mHeader, dataBean.getCoverUrl(), Const.LARGE_PREVIEW_WIDTH,
                Const.LARGE_PREVIEW_HEIGHT);
        holder.mProfile.setText(dataBean.getProfile());
        // The join button shows only when isJoin is 0. Any other value makes it INVISIBLE, which
        // still reserves its space so the row layout keeps its shape.
        if (dataBean.getIsJoin() == 0) {
            holder.mJoin.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mJoin, View.VISIBLE);
            holder.mJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (mJoinListener != null) {
                        mJoinListener.onItemClick(position);
                    }
                }
            });
        } else {
            holder.mJoin.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(holder.mJoin, View.INVISIBLE);
        }
        // Only the first row gets a 12dp top margin. Every other row resets the margin to 0,
        // because a reused holder would otherwise keep the margin from an earlier first-row bind.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
        if (position == 0) {
            layoutParams.topMargin = (int) DimenUtil.dp2px(12);
        } else {
            layoutParams.topMargin = 0;
        }
        // A null user list is treated like an empty one, and in both cases the strip is hidden.
        if (dataBean.getLastJoinUserList() != null && dataBean.getLastJoinUserList().size() > 0) {
            holder.mHeaderList.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mHeaderList, View.VISIBLE);
            holder.mHeaderList.setData(dataBean.getLastJoinUserList());
        } else {
            holder.mHeaderList.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mHeaderList, View.GONE);
        }
        // The count is formatted into the num_of_star_user string resource, and the view is hidden
        // when the count is 0 or less.
        if (dataBean.getStarUserNum() > 0) {
            holder.mJoinNumber.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mJoinNumber, View.VISIBLE);
            holder.mJoinNumber.setText(String.format(mContext.getString(R.string.num_of_star_user),
                    dataBean.getStarUserNum()));
        } else {
            holder.mJoinNumber.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mJoinNumber, View.GONE);
        }
    }

    public void setData(List<AllStarEntity.DataEntity.List> list) {
        dataSource = list;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    /**
     * Suppose the list has 10 entries and position 3 is stored: entry 3 is refreshed by its id.
     * The refresh listener is used instead when no position is stored, when the list is null or
     * empty, or when the stored position is past the current size (for example, 3 after the list
     * shrank to 2). Nothing happens if no refresh listener is set. The position is cleared either
     * way, so a second call without a new tap always falls back.
     */
    public void update() {
        if (dataSource != null && dataSource.size() > 0 && needUpLoadPosition >= 0 && needUpLoadPosition <
                dataSource.size()) {
            //直接改变需要更新的条目
            StarHelpUtils.update(dataSource.get(needUpLoadPosition).getId(), dataSource, this, mContext);
        } else {
            if (mRefresh != null) {
                mRefresh.onRefresh();
            }
        }
        needUpLoadPosition = -1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView mHeader;
        TextView mName, mProfile, mJoin, mJoinNumber;
        ImageView mBac;
        RelativeLayout mContainer;
        StarHeaderList mHeaderList;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mHeader = itemView.findViewById(R.id.iv_avatar);
                mBac = itemView.findViewById(R.id.iv_bac);
                mName = itemView.findViewById(R.id.tv_name);
                mProfile = itemView.findViewById(R.id.tv_profile);
                mJoin = itemView.findViewById(R.id.tv_join);
                mContainer = itemView.findViewById(R.id.ll_container);
                mHeaderList = itemView.findViewById(R.id.starHeader);
                mJoinNumber = itemView.findViewById(R.id.tv_join_number);
            }
        }
    }
}
