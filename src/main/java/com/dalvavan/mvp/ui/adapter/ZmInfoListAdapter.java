/*
 * Shows groups of material explanations, one card per top-level entry, each listing those of its
 * children that have a non-empty description. On each bind, every such child becomes an
 * InfoExplainItemView. That view gets the child's tag name and description plus the projectId and
 * subjectId passed to the constructor. A row click reports the row's position to the registered
 * listener. The position comes from the view tag that onBindViewHolder sets, so a row must be
 * bound before its click can be handled.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.zm.matchDetail.InfoExplainItemView;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.MaterialDescEntity;
import com.dalvavan.utils.DimenUtil;

import java.util.List;

public class ZmInfoListAdapter extends BaseRecyclerAdapter<ZmInfoListAdapter.ViewHolder> {
    private List<MaterialDescEntity.DataEntity> dataSource;
    private String projectId = "";
    private String subjectId = "";
    private Context mContext;

    private OnItemClickListener mListener;

    public ZmInfoListAdapter(List<MaterialDescEntity.DataEntity> dataSource, Context context, String projectId, String subjectId) {
        this.dataSource = dataSource;
        this.projectId = projectId;
        this.subjectId = subjectId;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_zm_info_explain, parent, false);
        ViewHolder  viewHolder = new ViewHolder(v, true);
        // One listener is set per inflated view here, not on each bind. It reads the position from
        // the tag, which onBindViewHolder refreshes whenever the holder is reused, so clicks
        // report the row now shown.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick((int) v.getTag());
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        // Must stay in step with the click listener in onCreateViewHolder, which casts this tag
        // back to an int.
        holder.itemView.setTag(position);
        MaterialDescEntity.DataEntity dataEntity = dataSource.get(position);
        holder.mName.setText(dataEntity.getTagName());
        // Recycled holders still hold the previous row's child views, so the container is cleared
        // before the children are added again.
        holder.mSubContainer.removeAllViews();
        for (MaterialDescEntity.DataEntity sub : dataEntity.getChildren()) {
            // Children with an empty description are left out, so a group whose children all lack
            // one shows only its title.
            if(!TextUtils.isEmpty(sub.getMaterialDesc())) {
                InfoExplainItemView itemView = new InfoExplainItemView(mContext);
                itemView.setData(sub.getTagName(), sub.getMaterialDesc(), projectId, subjectId);
                holder.mSubContainer.addView(itemView);
            }
        }
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
        // Only the first card gets a 12dp top margin. The other branch resets it to zero so a
        // holder reused from the first row does not carry the gap elsewhere.
        if (position == 0) {
            lp.topMargin = (int) DimenUtil.dp2px(12);
        } else {
            lp.topMargin = 0;
        }
        holder.mContainer.setLayoutParams(lp);
    }

    /**
     * 更新数据
     */
    public void setData(List<MaterialDescEntity.DataEntity> data) {
        this.dataSource = data;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;
        LinearLayout mSubContainer;
        LinearLayout mContainer;

        public ViewHolder(View itemView, Boolean item) {
            super(itemView);
            if (item) {
                mName = itemView.findViewById(R.id.tv_name);
                mSubContainer = itemView.findViewById(R.id.ll_sub_container);
                mContainer = itemView.findViewById(R.id.ll_container);
            }
        }
    }
}
