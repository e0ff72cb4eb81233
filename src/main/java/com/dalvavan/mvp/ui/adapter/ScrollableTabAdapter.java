/*
 * Renders tabs from a list of strings and highlights one of them, the index held in
 * mCheckedPosition. The caller sets the highlight with setCurrentPosition and reads it back with
 * getCurrentPosition. A tap does not change the highlight; it only reports the tapped index to the
 * listener. Each bind recomputes the highlight, so a change shows only after rows are rebound, for
 * example through setData or notifyDataSetChanged.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;

import java.util.List;

public class ScrollableTabAdapter extends BaseRecyclerAdapter<ScrollableTabAdapter.ViewHolder> {

    private List<String> dataSource;
    private Context mContext;
    /**
     * Index of the highlighted tab. It starts at 0, so the first tab is marked before any call to
     * setCurrentPosition.
     */
    private int mCheckedPosition = 0;

    private OnItemClickListener mListener;


    public ScrollableTabAdapter(List<String> dataSource, Context context) {
        this.dataSource = dataSource;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }


    /**
     * Only stores the index. Rows already on screen keep their old colours and separator until
     * they are bound again.
     */
    public void setCurrentPosition(int position) {
        mCheckedPosition = position;
    }

    public int getCurrentPosition() {
        return mCheckedPosition;
    }

    /**
     * Holders made here skip the child lookups, leaving mName, mSeparate and mContainer null, so
     * they cannot go through onBindViewHolder.
     */
    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_scrollable_tab, parent, false);
        return new ViewHolder(mView, true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        String tabName = dataSource.get(position);
        holder.mName.setText(tabName);
        // A new listener is set on every bind and captures this row's position. Because setData
        // rebinds all rows, the captured index stays in step with the list.
        holder.mName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null)
                    mListener.onItemClick(position);
            }
        });
        // With mCheckedPosition at 2, row 2 gets a visible separator and black text, while rows 0,
        // 1 and 3 get a hidden separator and the gray hint colour. INVISIBLE rather than GONE
        // keeps the separator's space, so the row layout does not shift when the highlight moves.
        if (position == mCheckedPosition) {
            holder.mSeparate.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mSeparate, View.VISIBLE);
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            holder.mSeparate.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(holder.mSeparate, View.INVISIBLE);
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.color_gray_hint));

        }
    }

    public void setData(List<String> mData) {
        dataSource = mData;
        notifyDataSetChanged();
    }


    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        // 每个Item中的内容
        TextView mName;
        View mSeparate;
        LinearLayout mContainer;

        public ViewHolder(View view, Boolean isItem) {
            super(view);
            if (isItem) {
                mContainer = (LinearLayout) view.findViewById(R.id.ll_container);
                mName = (TextView) view.findViewById(R.id.tv_label);
                mSeparate = (View) view.findViewById(R.id.separate);
            }
        }
    }
}
