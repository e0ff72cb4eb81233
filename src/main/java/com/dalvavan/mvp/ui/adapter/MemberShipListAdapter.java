/*
 * Adapts a list of membership card entries to RecyclerView cells through BaseRecyclerAdapter.
 * onCreateViewHolder inflates a cell and wraps it in a holder that looks up its child views.
 * onBindViewHolder then fills the cover image, name and status line, wires the click and sets the
 * cell's left margin. setData swaps the list and redraws every cell, and clicks reach an optional
 * listener as item positions.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.MemberShipEntity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DimenUtil;

import java.util.List;

public class MemberShipListAdapter extends BaseRecyclerAdapter<MemberShipListAdapter.ViewHolder> {

    private List<MemberShipEntity.DataEntity.List> dataSource;
    private Context mContext;
    private OnItemClickListener mListener;

    public MemberShipListAdapter(List<MemberShipEntity.DataEntity.List> dataSource, Context context) {
        this.dataSource = dataSource;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Passes false, so the holder skips the child-view lookups and its view fields stay null.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean full) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_member_ship, parent, false);
        return new ViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        MemberShipEntity.DataEntity.List data = dataSource.get(position);
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Reports the position captured when this cell was bound, and does nothing if no
                // listener is set.
                if (mListener != null) mListener.onItemClick(position);
            }
        });
        holder.mCover.setImageURI(data.getPreviewUrl());
        holder.mName.setText(data.getCardName());
        // The expiry date appears only for a logged-in user with a non-empty end date; any other
        // case shows the open-now text.
        if (AppUtils.isLogin() && !TextUtils.isEmpty(data.getValidEndDateStr())) {
            holder.mStatus.setText(String.format(mContext.getString(R.string.valid_to_date), data.getValidEndDateStr()));
        } else {
            holder.mStatus.setText(R.string.open_now);
        }

        // Holders are recycled, so a cell that once showed position 0 would keep its 15 dp margin
        // unless other positions restore the margin saved from the inflated layout.
        if (position == 0) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
            lp.leftMargin = (int) DimenUtil.dp2px(15);
        } else {
            ((RecyclerView.LayoutParams) holder.mContainer.getLayoutParams()).leftMargin = holder.mLeftMargin;
        }
    }

    public void setData(List<MemberShipEntity.DataEntity.List> data) {
        this.dataSource = data;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        // Counts come from the current list, so after setData the count follows the new list.
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mCover;
        TextView mName, mStatus;
        RelativeLayout mContainer;
        int mLeftMargin;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mCover = (SimpleDraweeView) itemView.findViewById(R.id.iv_cover);
                mName = (TextView) itemView.findViewById(R.id.tv_name);
                mStatus = (TextView) itemView.findViewById(R.id.tv_status);
                mContainer = (RelativeLayout) itemView.findViewById(R.id.ll_container);
                // Saves the layout's own left margin so that binding can restore it on cells other
                // than the first.
                mLeftMargin = ((RecyclerView.LayoutParams) mContainer.getLayoutParams()).leftMargin;
            }
        }
    }
}
