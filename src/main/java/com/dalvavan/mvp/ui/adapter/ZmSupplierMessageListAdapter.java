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
import com.dalvavan.mvp.entity.SupplierMsgEntity;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.DimenUtil;

import java.util.List;

/**
 * Shows supplier messages as rows with date, title, text and an unread marker. The first row gets
 * extra top spacing.
 */
public class ZmSupplierMessageListAdapter extends BaseRecyclerAdapter<ZmSupplierMessageListAdapter.ViewHolder> {

    private Context mContext;
    private List<SupplierMsgEntity.DataEntity.List> dataSource;
    private OnItemClickListener mListener;

    public ZmSupplierMessageListAdapter(List<SupplierMsgEntity.DataEntity.List> dataSource, Context context) {
        this.dataSource = dataSource;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, final boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_zm_message, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        SupplierMsgEntity.DataEntity.List data = dataSource.get(position);
        String time = DateUtils.getQaTime(data.getCreateTime(), mContext);
        holder.mDate.setText(time);
        // Only an appReadFlag of 0 shows the unread marker; any other value hides it. Both
        // branches are needed because a recycled holder keeps the previous row's visibility.
        if (data.getAppReadFlag() == 0) {
            holder.mUnRead.setVisibility(View.VISIBLE);
            // Reports the same visibility change to the GrowingIO agent.
            VdsAgent.onSetViewVisibility(holder.mUnRead, View.VISIBLE);
        } else {
            holder.mUnRead.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mUnRead, View.GONE);
        }
        holder.mTitle.setText(data.getTitle());
        holder.mContent.setText(data.getSmsText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
        // This cast only works while ll_container is the item's root view, because only that view
        // carries RecyclerView layout params.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();

        // Only row 0 gets a 12sp top margin. Other rows reset to 0 so a recycled first-row holder
        // does not keep the gap.
        if (position == 0) {
            layoutParams.topMargin = (int) DimenUtil.sp2px(12);
        }else{
            layoutParams.topMargin = 0;
        }
        // Setting the params again makes the view lay out with the new margin.
        holder.mContainer.setLayoutParams(layoutParams);
    }

    public void setData(List<SupplierMsgEntity.DataEntity.List> data) {
        this.dataSource = data;
        ZmSupplierMessageListAdapter.this.notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    //重写RecyclerView的Viewholder
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mDate;
        TextView mTitle;
        TextView mContent;
        LinearLayout mContainer;
        TextView mUnRead;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mDate = (TextView) itemView.findViewById(R.id.tv_date);
                mTitle = (TextView) itemView.findViewById(R.id.tv_title);
                mContent = (TextView) itemView.findViewById(R.id.tv_content);
                mContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
                mUnRead = (TextView) itemView.findViewById(R.id.tv_unread_status);

            }
        }
    }
}
