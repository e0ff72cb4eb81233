/*
 * Shows MDM dictionary entries as selectable options in a refreshable RecyclerView. Each row is
 * inflated from cell_select_option, and its look comes from the entity's selected flag. A click
 * only reports the row position to the registered listener, so the caller must update selection
 * and call setData or notify to redraw. The isHor flag switches between centred rows without a
 * number and a numbered list.
 */
package com.tm.mdm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.tm.mdm.R;
import com.tm.mdm.entity.MdmDictionaryEntity;
import com.tm.mdm.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class DictionaryListAdapter extends BaseRecyclerAdapter<DictionaryListAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;
        TextView mIndex;
        LinearLayout mContainer;

        /**
         * Holders built with isItem false leave all three views null, so only holders from
         * onCreateViewHolder can be bound.
         */
        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mName = (TextView) itemView.findViewById(R.id.tv_name);
                mContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
                mIndex = (TextView) itemView.findViewById(R.id.tv_index);
            }
        }
    }


    /**
     * The constructor replaces this empty list with the caller's list reference, which is not
     * copied.
     */
    private List<MdmDictionaryEntity.DataEntity> dataSource = new ArrayList<>();
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    private Context mContext;

    private boolean isHor;

    public DictionaryListAdapter(List<MdmDictionaryEntity.DataEntity> dataSource, Context context, boolean isHor) {
        this.dataSource = dataSource;
        this.mContext = context;
        this.isHor = isHor;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_select_option,
                parent, false);

        return new ViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        // The position indexes dataSource directly and must be below getAdapterItemCount.
        final MdmDictionaryEntity.DataEntity entity = dataSource.get(position);

        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is the one captured when this row was bound.
                    mListener.onClick(position);
                }
            }
        });


        holder.mName.setText(entity.getName());

        // The container's selected state lets state-based backgrounds follow the entity.
        holder.mContainer.setSelected(entity.isSelected());

        // Both colours are set in each branch because recycled rows would otherwise keep the
        // previous row's colour.
        if (entity.isSelected()) {
            holder.mName.setTextColor(Color.parseColor("#0A47ED"));
            holder.mIndex.setTextColor(Color.parseColor("#0A47ED"));
        } else {
            holder.mName.setTextColor(Color.parseColor("#000000"));
            holder.mIndex.setTextColor(Color.parseColor("#000000"));
        }

        if (isHor) {
            holder.mIndex.setVisibility(View.GONE);
            holder.mContainer.setGravity(Gravity.CENTER);
        } else {
            holder.mIndex.setVisibility(View.VISIBLE);
            // The number is one-based, so position 0 shows "1.".
            holder.mIndex.setText((position + 1) + ".");
        }

    }

    /**
     * The new list is used as given and the whole list redraws.
     */
    public void setData(List<MdmDictionaryEntity.DataEntity> dataEntityList) {
        this.dataSource = dataEntityList;

        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }
}
