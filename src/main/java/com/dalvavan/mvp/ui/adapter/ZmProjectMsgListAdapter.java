/*
 * Shows project messages in a RecyclerView through the refresh library's BaseRecyclerAdapter, with
 * one inflated cell for each entry in a list that can be replaced. Each bind fills in a date, a
 * fixed title, the project alias name and an unread marker. It also wires a row click to the
 * optional OnItemClickListener by position. setData swaps the whole list and redraws every row,
 * and the list must be non-null whenever the adapter is asked for its count.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.ProjectMsgListEntity;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.DimenUtil;

import java.util.List;

public class ZmProjectMsgListAdapter extends BaseRecyclerAdapter<ZmProjectMsgListAdapter.ViewHolder> {
    private List<ProjectMsgListEntity.DataEntity.List> dataSource;
    private Context mContext;
    private OnItemClickListener mListener;

    public ZmProjectMsgListAdapter(List<ProjectMsgListEntity.DataEntity.List> data, Context Context) {
        dataSource = data;
        mContext = Context;
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders made here skip the view lookups, so their fields stay null; only holders built
        // by onCreateViewHolder have the views that onBindViewHolder writes to.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_zm_project_msg, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ZmProjectMsgListAdapter.ViewHolder holder, int position, boolean isItem) {
        ProjectMsgListEntity.DataEntity.List item = dataSource.get(position);
        // DateUtils.getQaTime turns the entry's creation time into display text, using the stored
        // context.
        String qaTime = DateUtils.getQaTime(item.getCreateTime(),mContext);
        holder.mDate.setText(qaTime);
        holder.mTitle.setText("项目信息变更");
        holder.mContent.setText(item.getProjectAliasName());
        // The listener is set again on every bind because holders are reused. The click reports
        // the position this row was bound at. While no listener is set, the click is only reported
        // to the GrowingIO agent.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null){
                    mListener.onItemClick(position);
                }
            }
        });

        // Only isRead equal to 1 hides the unread marker; 0 or any other value shows it. The same
        // visibility is then reported to the GrowingIO agent.
        int unReadVisibility = item.getIsRead() == 1 ? View.GONE : View.VISIBLE;
        holder.mUnRead.setVisibility(unReadVisibility);
        VdsAgent.onSetViewVisibility(holder.mUnRead, unReadVisibility);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
        // The first row gets a top gap of 12 sp converted to pixels, and every other row is set
        // back to 0. Without the reset, a holder first bound at position 0 and later reused
        // further down would keep its gap.
        if (position == 0){
            params.topMargin = (int) DimenUtil.sp2px(12);
        }else{
            params.topMargin = 0;
        }
        holder.mContainer.setLayoutParams(params);
    }

    public void setData(List<ProjectMsgListEntity.DataEntity.List> Data) {
        this.dataSource = Data;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mDate;
        TextView mTitle;
        TextView mContent;
        LinearLayout mContainer;
        TextView mUnRead;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mDate = itemView.findViewById(R.id.tv_date);
                mTitle = itemView.findViewById(R.id.tv_title);
                mContent = itemView.findViewById(R.id.tv_content);
                mContainer = itemView.findViewById(R.id.ll_container);
                mUnRead = itemView.findViewById(R.id.tv_unread_status);
            }
        }
    }
}
