/*
 * Lists ModifyRoleEntity items in cell_role_pop rows, each showing its display text and, when
 * present, a company name line. Every inflated row gets one click listener, onBindViewHolder
 * stores the bound position as the row view's tag, and the listener reads that tag to pass the
 * position to the listener given to setOnItemClickListener. Taps made before any listener is set
 * are ignored.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.ModifyRoleEntity;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;

import java.util.List;

public class RoleListAdapter extends BaseRecyclerAdapter<RoleListAdapter.ViewHolder> {

    private List<ModifyRoleEntity> dataSource;
    private Context mContext;
    private OnItemClickListener mListener;

    public RoleListAdapter(List<ModifyRoleEntity> dataResource, Context context) {
        this.dataSource = dataResource;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Wraps a view from the base adapter without looking up its children, so both text fields
        // stay null.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_role_pop, parent, false);
        ViewHolder holder = new ViewHolder(view, true);
        // Created once per inflated view; it reads the tag at click time, so a recycled row
        // reports the position it is currently bound to.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (mListener != null) {
                    // Unboxes the Integer tag written in onBindViewHolder.
                    mListener.onItemClick((int) view.getTag());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        holder.itemView.setTag(position);

        final ModifyRoleEntity data = dataSource.get(position);
        holder.mName.setText(data.getShowContent());
        // A null or empty company name hides the second line, so a recycled row never keeps a
        // previous item's company.
        if(TextUtils.isEmpty(data.getCompanyName())) {
            holder.mSub.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mSub, View.GONE);
        } else {
            holder.mSub.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mSub, View.VISIBLE);
            holder.mSub.setText(data.getCompanyName());
        }
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(List<ModifyRoleEntity> data) {
        dataSource = data;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mName;
        TextView mSub;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);

            if (isItem) {
                mName = itemView.findViewById(R.id.tv_name);
                mSub = itemView.findViewById(R.id.tv_sub);
            }
        }
    }

}
