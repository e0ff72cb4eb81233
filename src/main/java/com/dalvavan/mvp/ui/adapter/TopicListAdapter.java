/*
 * Binds a list of topic entries to rows from the cell_topic layout, showing each topic name
 * prefixed with "# ", and reports taps to an optional listener. One click listener per created row
 * reads the position from the view tag. onBindViewHolder rewrites that tag on every bind, so
 * recycled rows report their current position rather than the one they were created for.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.TopicListEntity;

import java.util.List;

public class TopicListAdapter extends BaseRecyclerAdapter<TopicListAdapter.ViewHolder> {
    private List<TopicListEntity.DataEntity.List> dataSource;
    private Context mContext;
    private OnItemClickListener mListener;

    public TopicListAdapter(List<TopicListEntity.DataEntity.List> dataSource, Context mContext) {
        this.dataSource = dataSource;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders built here skip the lookup, which leaves mName null.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean hasStableIds) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_topic, parent, false);
        final ViewHolder mViewHolder = new ViewHolder(view, true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (mListener != null) {
                    mListener.onItemClick((Integer) view.getTag());
                }
            }
        });
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean hasStableIds) {
        // Must be set before any tap, since the click listener unboxes this tag as an Integer.
        holder.itemView.setTag(position);
        TopicListEntity.DataEntity.List list = dataSource.get(position);
        // A topic named "news" is shown as "# news".
        holder.mName.setText("# " + list.getTopicName());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;

        public ViewHolder(View view, Boolean isItem) {
            super(view);
            if (isItem) {
                mName = view.findViewById(R.id.tv_topic_name);
            }
        }
    }

    public void setData(List<TopicListEntity.DataEntity.List> ds) {
        // Keeps the given list by reference and redraws every row; an empty list simply shows no
        // rows.
        this.dataSource = ds;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

}
