/*
 * Shows supplier members as rows of cell_account that contain only the member name. A single click
 * listener is attached to each created view, and the row's position reaches it through the view
 * tag, which every bind overwrites. A recycled row therefore always reports the position it was
 * most recently bound to.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.tm.trialnet.entity.SupplierMemberListEntity;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;

import java.util.List;

public class SupplierMemberListAdapter extends BaseRecyclerAdapter<SupplierMemberListAdapter.ViewHolder> {

    private Context mContext = null;

    private List<SupplierMemberListEntity.DataEntity> dataSource;

    private OnItemClickListener mListener;

    public SupplierMemberListAdapter(List<SupplierMemberListEntity.DataEntity> data, Context context) {
        this.dataSource = data;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public SupplierMemberListAdapter.ViewHolder getViewHolder(View view) {
        return new SupplierMemberListAdapter.ViewHolder(view, false);
    }

    @Override
    public SupplierMemberListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_account, parent, false);
        SupplierMemberListAdapter.ViewHolder holder = new SupplierMemberListAdapter.ViewHolder(view, true);
        // Set once per created view rather than on every bind. The view must have been bound
        // before it is tapped, because the tag it reads is set only in onBindViewHolder and is
        // unboxed from Integer.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick((Integer) view.getTag());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(SupplierMemberListAdapter.ViewHolder holder, final int position, boolean isItem) {
        // Storing the position as the tag is what lets the shared click handler report the correct
        // row after recycling.
        holder.itemView.setTag(position);
        SupplierMemberListEntity.DataEntity info = dataSource.get(position);
        holder.mName.setText(info.getMemberName());
    }

    /**
     * Replaces the list and redraws every row; the list must be non-null because
     * getAdapterItemCount reads its size.
     */
    public void setData(List<SupplierMemberListEntity.DataEntity> data) {
        this.dataSource = data;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mName;

        /**
         * mName is looked up only when isItem is true; holders from getViewHolder leave it null.
         */
        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mName = itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
