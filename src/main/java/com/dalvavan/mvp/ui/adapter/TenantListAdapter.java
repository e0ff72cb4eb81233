/*
 * Binds a list of tenant entries to rows from the cell_tenant layout, each showing the tenant
 * name, and reports taps to an optional listener. The click listener is attached once per created
 * row and reads the row's position from the view tag. onBindViewHolder writes that tag on every
 * bind, so a recycled row always reports the position it was last bound to.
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
import com.dalvavan.mvp.entity.TenantListEntity;

import java.util.List;

public class TenantListAdapter extends BaseRecyclerAdapter<TenantListAdapter.ViewHolder> {
    private List<TenantListEntity.DataEntity> dataSource;
    private Context mContext;
    private OnItemClickListener mListener;

    public TenantListAdapter(List<TenantListEntity.DataEntity> dataSource, Context mContext) {
        this.dataSource = dataSource;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders built here skip the name lookup, so mName stays null for them.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean hasStableIds) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_tenant, parent, false);
        final ViewHolder mViewHolder = new ViewHolder(view, true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (mListener != null) {
                    // The tag is the Integer written in onBindViewHolder; taps are ignored while
                    // no listener is set.
                    mListener.onItemClick((Integer) view.getTag());
                }
            }
        });
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean hasStableIds) {
        holder.itemView.setTag(position);
        TenantListEntity.DataEntity entity = dataSource.get(position);
        holder.mName.setText(entity.getTenantName());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;

        public ViewHolder(View view, Boolean isItem) {
            super(view);
            if (isItem) {
                mName = view.findViewById(R.id.tv_tenant_name);
            }
        }
    }

    public void setData(List<TenantListEntity.DataEntity> ds) {
        // Keeps a reference to the given list rather than a copy, and redraws every row.
        this.dataSource = ds;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

}
