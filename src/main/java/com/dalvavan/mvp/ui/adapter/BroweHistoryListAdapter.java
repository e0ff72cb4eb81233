/*
 * Lays out browse-history course cards, each with a cover image, name and an optional label, and
 * reports card taps by position. The first card gets a fixed leading margin while the others keep
 * the margin their layout had when the holder was built. The label shows a video duration for
 * single-video items or a resource count otherwise.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.BrowseHistoryEntity;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.DimenUtil;

import java.util.List;

public class BroweHistoryListAdapter extends BaseRecyclerAdapter<BroweHistoryListAdapter.ViewHolder> {
    private List<BrowseHistoryEntity.DataEntity.List> dataSource;
    private Context mContext;
    private OnItemClickListener mListener;

    public BroweHistoryListAdapter(List<BrowseHistoryEntity.DataEntity.List> data, Context context) {
        dataSource = data;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_browse_history, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        BrowseHistoryEntity.DataEntity.List item = dataSource.get(position);
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports the position captured when this card was bound.
                    mListener.onItemClick(position);
                }
            }
        });
        holder.mCover.setImageURI(item.getCoverUrl());
        holder.mName.setText(item.getOpenCourseName());
        // Holders are recycled, so the margin is set on every bind: 15 dp for position 0, else the
        // default captured in the holder's constructor; without the else branch a holder that once
        // showed position 0 would keep its 15 dp elsewhere.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
        if (position == 0) {
            lp.leftMargin = (int) DimenUtil.dp2px(15);
        } else {
            lp.leftMargin = holder.mDefaultLeftMargin;
        }
        // Exactly one video shows that video's duration; otherwise a positive resource total, such
        // as 5, is formatted through number_of_class_data; zero or less hides the label.
        if (item.getVideoCount() == 1) {
            holder.mLabel.setVisibility(View.VISIBLE);
            holder.mLabel.setText(DateUtils.getVideoTime(item.getVideoDuration()));
        } else if (item.getResourcesTotalCount() > 0) {
            holder.mLabel.setVisibility(View.VISIBLE);
            holder.mLabel.setText(String.format(mContext.getString(R.string.number_of_class_data), item.getResourcesTotalCount()));
        } else {
            holder.mLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public void setData(List<BrowseHistoryEntity.DataEntity.List> data) {
        dataSource = data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;
        SimpleDraweeView mCover;
        RelativeLayout mContainer;
        TextView mStatus;
        TextView mLabel;
        /**
         * Left margin from the inflated layout, read once before any bind alters it.
         */
        int mDefaultLeftMargin;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mCover = itemView.findViewById(R.id.iv_cover);
                mName = itemView.findViewById(R.id.tv_name);
                mStatus = itemView.findViewById(R.id.tv_status);
                mContainer = itemView.findViewById(R.id.ll_container);
                mLabel = itemView.findViewById(R.id.tv_label);
                // The cast expects ll_container's params to be RecyclerView.LayoutParams, which
                // holds when it is the inflated root.
                mDefaultLeftMargin = ((RecyclerView.LayoutParams) mContainer.getLayoutParams()).leftMargin;
            }
        }
    }
}
