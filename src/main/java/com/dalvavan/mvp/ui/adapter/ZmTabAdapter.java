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
import com.dalvavan.mvp.entity.EaseTagEntity;

import java.util.List;

/**
 * Shows tab labels. The label at the checked position is drawn selected in the primary dark
 * colour, and all others in black.
 */
public class ZmTabAdapter extends BaseRecyclerAdapter<ZmTabAdapter.ViewHolder> {

    private Context mContext;
    private List<EaseTagEntity> dataSource;
    private OnItemClickListener mListener;
    /**
     * -1 matches no position, so no tab is highlighted until a position is set.
     */
    private int mCheckedPosition = -1;

    public ZmTabAdapter(List<EaseTagEntity> dataSource, Context context) {
        this.dataSource = dataSource;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Only stores the position. The highlight moves once rows are rebound, for example via setData
     * or notifyDataSetChanged.
     */
    public void setCurrentPosition(int position) {
        mCheckedPosition = position;
    }

    public int getCurrentPosition() {
        return mCheckedPosition;
    }

    @Override
    public ZmTabAdapter.ViewHolder getViewHolder(View view) {
        return new ZmTabAdapter.ViewHolder(view, false);
    }

    @Override
    public ZmTabAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, final boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_zm_tab_label, parent, false);
        return new ZmTabAdapter.ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        EaseTagEntity item = dataSource.get(position);
        holder.mName.setText(item.getName());
        // The listener sits on the label rather than the whole row, so only taps on the text
        // report the position.
        holder.mName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
        // Selected state and colour are set in both branches because a recycled holder keeps the
        // previous tab's styling.
        if (position == mCheckedPosition) {
            holder.mName.setSelected(true);
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            holder.mName.setSelected(false);
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.black));
        }

    }

    public void setData(List<EaseTagEntity> data) {
        this.dataSource = data;
        ZmTabAdapter.this.notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    //重写RecyclerView的Viewholder
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mName = (TextView) itemView.findViewById(R.id.tv_label);
            }
        }
    }
}
