/*
 * Binds a list of ProcessFilterEntity rows to horizontal tab items. Each item shows an icon, a
 * label with an optional count, and a selected state on its container. Positions pass through the
 * item view's tag: onBindViewHolder writes the current position there, and the click handler reads
 * it back to call the registered OnItemClickListener. The adapter holds the list by reference, so
 * the owner can change entries in place and then call a notify method, or swap the whole list
 * through setData.
 */
package com.dalvavan.customerView.supply;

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
import com.dalvavan.listener.OnItemClickListener;

import java.util.List;

public class CommonProcessBarAdapter extends BaseRecyclerAdapter<CommonProcessBarAdapter.ViewHolder> {
    private List<ProcessFilterEntity> dataSource;
    private OnItemClickListener mListener;
    private Context mContext;

    public CommonProcessBarAdapter(List<ProcessFilterEntity> dataSource, Context context) {
        this.dataSource = dataSource;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mContainer;
        TextView mContent;
        ImageView mIcon;

        /**
         * Only holders built with isItem true look up their child views. Holders from
         * getViewHolder leave all three fields null.
         */
        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mContent = (TextView) itemView.findViewById(R.id.tv_text);
                mContainer = itemView.findViewById(R.id.ll_content_container);
                mIcon = itemView.findViewById(R.id.iv_icon);
            }
        }

    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // The click listener is attached once, when the view is created, not on each bind. That is
        // why it reads the position from the tag instead of capturing it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_supply_process, parent, false);
        ViewHolder holder = new ViewHolder(view, true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    // The tag is rewritten on every bind, so a recycled view reports the position
                    // it currently shows.
                    mListener.onItemClick((Integer) v.getTag());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        holder.itemView.setTag(position);
        ProcessFilterEntity entity = dataSource.get(position);
        holder.mIcon.setImageResource(entity.getResourceId());
        // A positive count is appended after a space, so content "A" with number 5 shows "A 5". A
        // count of zero or less shows just "A".
        String superStr = entity.getNumber() > 0 ? " " + entity.getNumber() : "";
        holder.mContent.setText(entity.getContent() + superStr);
        holder.mContainer.setSelected(entity.isSelected());

    }

    public void setData(List<ProcessFilterEntity> entities) {
        // Replaces the held list reference and redraws every row. getAdapterItemCount then reports
        // the size of the new list.
        this.dataSource = entities;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }
}
