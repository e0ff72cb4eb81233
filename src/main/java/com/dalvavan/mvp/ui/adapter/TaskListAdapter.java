/*
 * Binds task rows from cell_task. Each row shows its assignment date and then one of two sections.
 * When the row's bizExtMap JSON parses to an object with a body, the body section shows type,
 * title, content, a key/value form and a status, and tapping the row reports its position to the
 * listener. In every other case, including empty JSON, a missing body or any exception during
 * parsing or binding, the no-body section shows the task title and description and the row reports
 * no clicks. Every bind sets the visibility of both sections, because holders are recycled.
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvavan.R;
import com.dalvavan.customerView.CommonKeyValueView;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.TaskListEntity;
import com.dalvavan.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class TaskListAdapter extends BaseRecyclerAdapter<TaskListAdapter.ViewHolder> {

    private Context mContext;

    private List<TaskListEntity.DataEntity.Row> dataSource;

    private OnItemClickListener mListener;

    public TaskListAdapter(List<TaskListEntity.DataEntity.Row> data, Context context) {
        this.dataSource = data;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public TaskListAdapter.ViewHolder getViewHolder(View view) {
        return new TaskListAdapter.ViewHolder(view, false);
    }

    @Override
    public TaskListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_task, parent, false);
        return new TaskListAdapter.ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(TaskListAdapter.ViewHolder holder, final int position, boolean isItem) {

        TaskListEntity.DataEntity.Row item = dataSource.get(position);

        // The day label from DateUtils.getDayStatus is placed inside the format pattern, between
        // the date and the time.
        String day = DateUtils.getDayStatus(mContext, item.getAssignTime());

        // getAssignTime is treated as milliseconds since the epoch by new Date(long).
        String date = DateUtils.getTimeByFormat(new Date(item.getAssignTime()), "yyyy年M月dd日 " + day + " HH:mm");
        holder.mDate.setText(date);

        // A null or empty string skips JSON parsing and goes straight to the plain layout.
        if (!TextUtils.isEmpty(item.getBizExtMap())) {

            // Any exception from parsing or binding is swallowed. The holder then falls back to the
            // plain title and description with no click listener.
            try {

                // Malformed JSON throws from Gson and is handled by the catch below, which uses
                // the plain layout.
                TaskListEntity.DataEntity.Row.BizExitMap bizExtMap = new Gson().fromJson(item.getBizExtMap(), new TypeToken<TaskListEntity.DataEntity.Row.BizExitMap>() {
                }.getType());

                // A missing body also falls back to the plain layout. The empty listener replaces
                // any reporting listener left on a recycled view, so the row no longer reports
                // clicks. The return skips the body binding below.
                if (bizExtMap == null || bizExtMap.getBody() == null) {
                    holder.mBodyContainer.setVisibility(View.GONE);
                    holder.mNoBodyContainer.setVisibility(View.VISIBLE);

                    holder.mTaskTitle.setText(item.getTaskTitle());
                    holder.mTaskContent.setText(item.getTaskDesc());

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    return;
                }

                // Both sections are set each time so a recycled holder that last showed the plain
                // layout switches back.
                holder.mBodyContainer.setVisibility(View.VISIBLE);
                holder.mNoBodyContainer.setVisibility(View.GONE);

                // An empty type clears mType.
                if (!TextUtils.isEmpty(bizExtMap.getBody().getType())) {
                    holder.mType.setText(bizExtMap.getBody().getType());
                } else {
                    holder.mType.setText("");
                }

                // Empty title or content hides its view instead of leaving text from a previously
                // bound row.
                if (!TextUtils.isEmpty(bizExtMap.getBody().getTitle())) {
                    holder.mTitle.setVisibility(View.VISIBLE);
                    holder.mTitle.setText(bizExtMap.getBody().getTitle());
                } else {
                    holder.mTitle.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(bizExtMap.getBody().getContent())) {
                    holder.mContent.setText(bizExtMap.getBody().getContent());
                    holder.mContent.setVisibility(View.VISIBLE);
                } else {
                    holder.mContent.setVisibility(View.GONE);
                }

                if (bizExtMap.getBody().getForm() != null && bizExtMap.getBody().getForm().size() > 0) {
                    // Old form cells are removed first because recycled holders keep earlier
                    // children. The else branch clears them too, so hidden stale cells do not
                    // reappear later.
                    holder.mFormContainer.removeAllViews();
                    holder.mFormContainer.setVisibility(View.VISIBLE);

                    // One CommonKeyValueView is created per form entry, added in list order.
                    for (int i = 0; i < bizExtMap.getBody().getForm().size(); i++) {
                        CommonKeyValueView formCell = new CommonKeyValueView(mContext);
                        formCell.setKeyAndValue(bizExtMap.getBody().getForm().get(i).getKey(), bizExtMap.getBody().getForm().get(i).getValue());
                        holder.mFormContainer.addView(formCell);
                    }

                } else {
                    holder.mFormContainer.removeAllViews();
                    holder.mFormContainer.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(bizExtMap.getBody().getStatus())) {
                    holder.mStatus.setText(bizExtMap.getBody().getStatus());
                    holder.mStatus.setVisibility(View.VISIBLE);
                } else {
                    holder.mStatus.setVisibility(View.GONE);
                }

                // Only rows with a parsed body report taps, and they report the position captured
                // at this bind.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClick(position);
                        }
                    }
                });

            } catch (Exception e) {
                // Mirrors the plain fallback, but clears the listener with null instead of
                // installing an empty one.
                holder.mBodyContainer.setVisibility(View.GONE);
                holder.mNoBodyContainer.setVisibility(View.VISIBLE);

                holder.mTaskTitle.setText(item.getTaskTitle());
                holder.mTaskContent.setText(item.getTaskDesc());

                holder.itemView.setOnClickListener(null);
            }

        } else {

            // Without a bizExtMap the row shows only the plain task title and description.
            holder.mBodyContainer.setVisibility(View.GONE);
            holder.mNoBodyContainer.setVisibility(View.VISIBLE);

            holder.mTaskTitle.setText(item.getTaskTitle());
            holder.mTaskContent.setText(item.getTaskDesc());

            // An empty listener overrides any reporting listener the recycled view may still
            // carry.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
    }

    /**
     * Replaces the list and redraws every row; the list must be non-null because
     * getAdapterItemCount reads its size.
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
        LinearLayout mBodyContainer;
        LinearLayout mNoBodyContainer;
        TextView mType;
        TextView mTitle;
        TextView mContent;
        LinearLayout mFormContainer;
        TextView mStatus;
        TextView mTaskTitle;
        TextView mTaskContent;

        /**
         * Views are looked up only when isItem is true; holders from getViewHolder keep every
         * field null.
         */
        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mDate = itemView.findViewById(R.id.tv_date);
                mBodyContainer = itemView.findViewById(R.id.ll_body);
                mNoBodyContainer = itemView.findViewById(R.id.ll_no_body);
                mType = itemView.findViewById(R.id.tv_type);
                mTitle = itemView.findViewById(R.id.tv_title);
                mContent = itemView.findViewById(R.id.tv_content);
                mFormContainer = itemView.findViewById(R.id.ll_form_container);
                mStatus = itemView.findViewById(R.id.tv_status);
                mTaskTitle = itemView.findViewById(R.id.tv_task_title);
                mTaskContent = itemView.findViewById(R.id.tv_task_content);
            }
        }
    }
}
