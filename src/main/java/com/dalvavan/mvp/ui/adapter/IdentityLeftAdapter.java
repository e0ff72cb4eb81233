/*
 * Fills a column of identity names with one row per entry and highlights each entry whose selected
 * flag is set. The click listener is attached once, when a row is inflated. It finds the clicked
 * position from the row's tag, which onBindViewHolder sets on every bind, and passes it to the
 * optional item listener.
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
import com.dalvavan.mvp.entity.IdentityListEntity;

import java.util.List;

public class IdentityLeftAdapter extends BaseRecyclerAdapter<IdentityLeftAdapter.ViewHolder> {

    private List<IdentityListEntity.DataEntity> dataSource;
    private Context mContext;

    private OnItemClickListener mListener;

    public IdentityLeftAdapter(List<IdentityListEntity.DataEntity> data, Context context) {
        this.dataSource = data;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mName = itemView.findViewById(R.id.tv_name);
            }
        }
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_identity_left, parent, false);
        ViewHolder holder = new ViewHolder(layout, true);
        // One listener per inflated row serves every position that row is later bound to. It casts
        // the tag to Integer, so a bind must have set the tag before any click arrives.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick((Integer) v.getTag());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        // Setting the tag on every bind keeps it current when the row is recycled for another
        // position.
        holder.itemView.setTag(position);
        IdentityListEntity.DataEntity data = dataSource.get(position);
        holder.mName.setText(data.getName());
        // Selected rows get colorPrimaryDark text on white, and other rows get black text on
        // common_bac. Both colors are set in each branch to undo styling left by recycling.
        if (data.isSelected()) {
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
            holder.mName.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.mName.setBackgroundColor(mContext.getResources().getColor(R.color.common_bac));
        }

    }

    /**
     * 设置列表数据
     */
    public void setData(List<IdentityListEntity.DataEntity> data) {
        dataSource = data;
        notifyDataSetChanged();
    }

    /**
     * 获取实际条目数
     */
    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }
}
