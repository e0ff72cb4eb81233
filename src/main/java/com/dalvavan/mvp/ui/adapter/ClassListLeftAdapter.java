/*
 * Shows product categories in a column where one row is checked. That row gets the on background,
 * black text and a visible pinner view, and the rows around it get edge shapes based on their
 * place relative to it. The host registers an OnItemClickListener to receive the tapped position,
 * then calls setCurrentPosition and refreshes; the stored index is read only during binding.
 * setData replaces the whole category list and rebinds all rows.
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

public class ClassListLeftAdapter extends BaseRecyclerAdapter<ClassListLeftAdapter.ViewHolder> {

    private List<AllCategoryEntity.DataEntity> dataSource;
    private OnItemClickListener mListener;
    private Context mContext;
    /**
     * Starts at 0, so the first category is checked before the host picks one.
     */
    private int mCheckedPosition = 0;

    public ClassListLeftAdapter(List<AllCategoryEntity.DataEntity> dataSource, Context context) {
        this.dataSource = dataSource;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setCurrentPosition(int position) {
        // Stores the index without notifying. The pinner and the neighbour shapes change on rows
        // around both the old and the new index, so the host must rebind at least those rows.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_class_left, parent, false);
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

        // Example with the checked index at 3: row 3 shows the pinner, the on shape and black
        // text; row 4 gets off_top, row 2 gets off_bottom, row 0 gets off_top and rows 1 and 5 get
        // off_none. A checked index of 1 makes row 0 the row above, and it gets off_both.
        if (position == mCheckedPosition) {
            holder.mPinner.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mPinner, View.VISIBLE);
            holder.mName.setBackgroundResource(R.drawable.shape_class_left_on);
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.color_gray_hint));
            // The pinner is hidden on every unchecked row, because a recycled holder may carry it
            // over from a checked row.
            holder.mPinner.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mPinner, View.GONE);
            // rows next to the checked one use their own background shape
            if (position == (mCheckedPosition + 1)) {
                holder.mName.setBackgroundResource(R.drawable.shape_class_left_off_top);
            } else if (position == (mCheckedPosition - 1)) {
                if (position != 0) {
                    holder.mName.setBackgroundResource(R.drawable.shape_class_left_off_bottom);
                } else {
                    holder.mName.setBackgroundResource(R.drawable.shape_class_left_off_both);
                }
            } else {
                if (position == 0) {
                    holder.mName.setBackgroundResource(R.drawable.shape_class_left_off_top);
                } else
                    holder.mName.setBackgroundResource(R.drawable.shape_class_left_off_none);
            }
        }
    }

    public void setData(List<AllCategoryEntity.DataEntity> data) {
        dataSource = data;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        // The list given to the constructor or to setData must be non-null, since its size is read
        // directly.
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;
        View mPinner;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mName = itemView.findViewById(R.id.tv_name);
                // Only item holders look up mPinner. Holders from getViewHolder leave both fields
                // null.
                mPinner = itemView.findViewById(R.id.v_pinner);
            }
        }
    }
}
