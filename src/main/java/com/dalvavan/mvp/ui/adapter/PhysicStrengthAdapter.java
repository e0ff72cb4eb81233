/*
 * Shows a list of names as single-text rows and highlights those whose entity has isSelect set.
 * Data comes from the constructor or from setData, which swaps the list and rebinds every row. A
 * tap on the name reports the row position to the optional item listener. The adapter never
 * changes the selection flag itself, so the highlight changes only when the entities' flags change
 * and the rows are rebound.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.SubjectStateEntity;

import java.util.List;

public class PhysicStrengthAdapter extends BaseRecyclerAdapter<PhysicStrengthAdapter.ViewHolder> {

    private List<SubjectStateEntity.DataEntity> dataSource;
    private OnItemClickListener mListener;
    private Context mContext;
    private String groupId;

    public PhysicStrengthAdapter(List<SubjectStateEntity.DataEntity> dataSource, Context context) {
        this.dataSource = dataSource;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // A holder made here has isItem false, so mName stays null.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_physic_strength, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        final SubjectStateEntity.DataEntity entity = dataSource.get(position);
        holder.mName.setText(entity.getName());
        // The listener is replaced on every bind, so a recycled row always reports the position of
        // its current binding.
        holder.mName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
        // Both the selected state and the text color are set in each branch on every bind, so a
        // recycled row never keeps the previous row's highlight.
        holder.mName.setSelected(entity.isSelect());
        if (entity.isSelect()) {
            holder.mName.setTextColor(Color.parseColor("#0A47ED"));
        } else {
            holder.mName.setTextColor(Color.parseColor("#000000"));
        }
    }

    public void setData(List<SubjectStateEntity.DataEntity> datas) {
        this.dataSource = datas;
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
                mName = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
