/*
 * Lists product categories as labels and marks at most one label with the selected state and white
 * text; the other labels show black text. A tap on a label goes to the registered
 * OnItemClickListener with that label's position. The host stores the chosen index through
 * setCurrentPosition and refreshes, because the adapter reads the index only while binding.
 * setData replaces the whole list and redraws every label.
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
import com.dalvavan.mvp.entity.AllCategoryEntity;

import java.util.List;

public class ClassLabelAdapter extends BaseRecyclerAdapter<ClassLabelAdapter.ViewHolder> {

    private List<AllCategoryEntity.DataEntity> dataSource;
    private OnItemClickListener mListener;
    private Context mContext;
    /**
     * -1 marks no label as chosen. getCurrentPosition returns it unchanged, so callers must handle
     * -1 themselves.
     */
    private int mCheckedPosition = -1;

    public ClassLabelAdapter(List<AllCategoryEntity.DataEntity> dataSource, Context context) {
        this.dataSource = dataSource;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setCurrentPosition(int position) {
        mCheckedPosition = position;
    }

    public int getCurrentPosition() {
        return mCheckedPosition;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_class_label, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        AllCategoryEntity.DataEntity entity = dataSource.get(position);
        holder.mName.setText(entity.getProductCategoryName());
        holder.mName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
        // The selected state and the text colour are set together in both branches, so a recycled
        // label never keeps the white text of a previously chosen row.
        if (position == mCheckedPosition) {
            holder.mName.setSelected(true);
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.mName.setSelected(false);
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }

    public void setData(List<AllCategoryEntity.DataEntity> data) {
        dataSource = data;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                // Only item holders look up tv_label. Holders from getViewHolder keep mName null
                // and must not be bound.
                mName = itemView.findViewById(R.id.tv_label);
            }
        }
    }
}
