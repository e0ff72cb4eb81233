/*
 * Binds string labels into tab cells from cell_zm_top_tab_bar. The cell at mCheckedPosition gets a
 * visible separator and black bold 18sp text; every other cell gets a hidden separator and plain
 * 16sp text in a fixed ARGB colour. A tap passes the bound position to mListener. The selection
 * changes only through setCurrentPosition, which does not refresh, so the owner rebinds after it.
 * Unlike the topTabBar adapter, no margins or separator widths are set here.
 */
package com.dalvavan.customerView.topZmTabBar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;

import java.util.List;

public class TopTabAdapter extends BaseRecyclerAdapter<TopTabAdapter.ViewHolder> {
    private List<String> dataSource;
    /**
     * Not range-checked; an index outside the list leaves every cell unselected.
     */
    private int mCheckedPosition = 0;
    private OnItemClickListener mListener;
    private Context mContext;
    private boolean isChangeFocusSize = true;

    public TopTabAdapter(List<String> dataSource, Context context) {
        this.dataSource = dataSource;
        this.mContext = context;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setChangeFocusSize( boolean isChangeFocusSize) {
        this.isChangeFocusSize = isChangeFocusSize;
    }

    /**
     * The caller must notify the adapter afterwards for the change to show.
     */
    public void setCurrentPosition(int position) {
        this.mCheckedPosition = position;
    }

    public int getCurrentPosition() {
        return mCheckedPosition;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders made here skip the view lookups and keep null fields.
        return new ViewHolder(view, false);
    }

    @Override
    public TopTabAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_zm_top_tab_bar, parent, false);
        return new ViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        String label = dataSource.get(position);
        holder.mName.setText(label);
        // The listener captures this bind's position and is replaced at every rebind.
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
        // Both branches set separator visibility, colour, size and typeface, so a recycled holder
        // keeps no earlier cell's style.
        if (position == mCheckedPosition) {
            holder.mSeparate.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mSeparate, View.VISIBLE);
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.mName.setTextSize(18);
            holder.mName.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.mSeparate.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(holder.mSeparate, View.INVISIBLE);
            holder.mName.setTextColor(Color.parseColor("#73000000"));
            holder.mName.setTextSize(16);
            holder.mName.setTypeface(Typeface.DEFAULT);
        }
    }


    /**
     * Keeps the given list reference and refreshes all cells; mCheckedPosition is not reset.
     */
    public void setData(List<String> dataSource) {
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }


    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;
        /**
         * Typed as RelativeLayout, so ll_container in this cell layout must be a RelativeLayout.
         */
        RelativeLayout mContainer;
        View mSeparate;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mContainer = itemView.findViewById(R.id.ll_container);
                mName = itemView.findViewById(R.id.tv_label);
                mSeparate = itemView.findViewById(R.id.separate);
            }
        }
    }
}
