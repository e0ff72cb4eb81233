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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.TaskListEntity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.DimenUtil;

import java.util.List;

/**
 * Shows task messages with a date, an unread label, a title and content. Text comes from the
 * bizExtMap JSON when it is present, otherwise from the task title and description.
 */
public class ZmMessageListAdapter extends BaseRecyclerAdapter<ZmMessageListAdapter.ViewHolder> {
    private List<TaskListEntity.DataEntity.Row> dataSource;
    private Context mContext;
    private OnItemClickListener mListener;
    public ZmMessageListAdapter(List<TaskListEntity.DataEntity.Row> dataSource, Context context) {
        this.dataSource = dataSource;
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
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_zm_message, parent, false);
        return new ViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        TaskListEntity.DataEntity.Row dataEntity = dataSource.get(position);
        String date = DateUtils.getQaTime(dataEntity.getAssignTime(), mContext);
        holder.mDate.setText(date);
        // Status 2 hides the unread label; every other status shows it.
        if (dataEntity.getStatus() == 2)  {
            holder.mUnRead.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mUnRead, View.GONE);
        } else {
            holder.mUnRead.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mUnRead, View.VISIBLE);
        }
        // Text sources, in order: types accepted by AppUtils.isZmType use the map's own title and
        // content. Other maps use the body fields, and empty ones are cleared to "". A map without
        // a body falls back to the task title and description.
        if (!TextUtils.isEmpty(dataEntity.getBizExtMap())) {
            // Any exception from parsing or setting text is caught and ignored, so the row still
            // gets its click listener and margin below. A null parse result sets no text.
            try {
                Gson gson = new Gson();
                TaskListEntity.DataEntity.Row.BizExitMap exitMap = gson.fromJson(dataEntity.getBizExtMap(), new TypeToken<TaskListEntity.DataEntity.Row.BizExitMap>() {
                }.getType());
                if (exitMap != null) {
                    if (AppUtils.isZmType(exitMap.getType())) {
                        holder.mTitle.setText(exitMap.getTitle());
                        holder.mContent.setText(exitMap.getContent());
                    } else {
                        if (exitMap.getBody() != null) {
                            if (!TextUtils.isEmpty(exitMap.getBody().getTitle())) {
                                holder.mTitle.setText(exitMap.getBody().getTitle());
                            } else {
                                holder.mTitle.setText("");
                            }
                            if (!TextUtils.isEmpty(exitMap.getBody().getContent())) {
                                holder.mContent.setText(exitMap.getBody().getContent());
                            } else {
                                holder.mContent.setText("");
                            }

                        } else {
                            holder.mTitle.setText(dataEntity.getTaskTitle());
                            holder.mContent.setText(dataEntity.getTaskDesc());
                        }
                    }
                }
            } catch (Exception e) {
            }
        } else {
            holder.mTitle.setText(dataEntity.getTaskTitle());
            holder.mContent.setText(dataEntity.getTaskDesc());
        }
        // The callback reports the position captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
        // Only the first row gets a top gap of 12, converted with sp2px. Other rows reset it to 0
        // because holders are recycled.
        if (position == 0) {
            lp.topMargin = (int) DimenUtil.sp2px(12);
        } else {
            lp.topMargin = 0;
        }
        holder.mContainer.setLayoutParams(lp);
    }

    /**
     * 更新数据
     */
    public void setData(List<TaskListEntity.DataEntity.Row> data) {
        this.dataSource = data;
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
        public ViewHolder(View itemView, Boolean item) {
            super(itemView);
            if (item) {
                mDate = itemView.findViewById(R.id.tv_date);
                mTitle = itemView.findViewById(R.id.tv_title);
                mContent = itemView.findViewById(R.id.tv_content);
                mContainer = itemView.findViewById(R.id.ll_container);
                mUnRead = itemView.findViewById(R.id.tv_unread_status);
            }
        }
    }
}
