/*
 * Shows a list of ModifyRoleEntity rows, each with its display text and, when one is present, a
 * company name beneath it. The click listener is attached once per inflated row in
 * onCreateViewHolder. It finds out which row was tapped from the position that onBindViewHolder
 * stores as the view's tag, so a row must be bound before a tap on it can be resolved. setData
 * swaps the whole list and rebinds every row. dataSource must stay non-null because
 * getAdapterItemCount calls size() on it.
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

public class RolePageListAdapter extends BaseRecyclerAdapter<RolePageListAdapter.ViewHolder> {

    private List<ModifyRoleEntity> dataSource;
    private Context mContext;
    private OnItemClickListener mListener;


    public RolePageListAdapter(List<ModifyRoleEntity> dataSource, Context context) {
        this.dataSource = dataSource;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }


    /**
     * Holders made here skip the child view lookups, so mName and mSub stay null and such a holder
     * cannot be bound.
     */
    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_role, parent, false);
        ViewHolder holder = new ViewHolder(mView, true);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The tag is the Integer set in onBindViewHolder, so the reported index matches
                // the row's latest binding even after the holder has been recycled for another
                // position.
                if (mListener != null)
                    mListener.onItemClick((Integer) v.getTag());
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position, boolean isItem) {
        // Stored as an Integer so the shared click listener can cast it back; it has to be reset
        // on every bind because holders are reused across rows.
        holder.itemView.setTag(position);
        ModifyRoleEntity entity = dataSource.get(position);
        holder.mName.setText(entity.getShowContent());
        // isEmpty treats both null and "" as empty. GONE collapses the subtitle's space. Both
        // branches set the visibility because a recycled holder keeps the previous row's state.
        if (TextUtils.isEmpty(entity.getCompanyName())) {
            holder.mSub.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mSub, View.GONE);
        } else {
            holder.mSub.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mSub, View.VISIBLE);
            holder.mSub.setText(entity.getCompanyName());
        }

    }

    public void setData(List<ModifyRoleEntity> mData) {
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
        TextView mSub;

        public ViewHolder(View view, Boolean isItem) {
            super(view);
            if (isItem) {
                mName = (TextView) view.findViewById(R.id.tv_role);
                mSub = (TextView) view.findViewById(R.id.tv_sub);

            }
        }
    }
}
