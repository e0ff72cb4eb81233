/*
 * Shows a list of enrollment records as cards, each with project name, institution name, a match
 * view and the creation date, built on the refresh-view library's BaseRecyclerAdapter. Rows are
 * read by position from the list given at construction or through setData. A tap on a card's
 * container goes to the optional item listener with that row's position.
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
import com.dalvavan.customerView.zm.ZmMatchView;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.EnrollRecorderEntity;
import com.dalvavan.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class EnrollRecorderListAdapter extends BaseRecyclerAdapter<EnrollRecorderListAdapter.ViewHolder> {

    /**
     * Holds the caller's list itself, not a copy, and must be non-null because its size and
     * entries are read directly.
     */
    private List<EnrollRecorderEntity.DataEntity> dataSource;
    private Context mContext;

    private OnItemClickListener mListener;

    public EnrollRecorderListAdapter(List<EnrollRecorderEntity.DataEntity> data, Context context) {
        this.dataSource = data;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ZmMatchView mZmMatchView;
        LinearLayout mContainer;
        TextView mUpdateTime;
        TextView mProjectName;
        TextView mSiteName;

        /**
         * View fields are looked up only when isItem is true, so a holder built with false keeps
         * every field null and must never reach onBindViewHolder.
         */
        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mUpdateTime = itemView.findViewById(R.id.tv_update_time);
                mContainer = itemView.findViewById(R.id.ll_container);
                mProjectName = itemView.findViewById(R.id.tv_project_name);
                mSiteName = itemView.findViewById(R.id.tv_site_name);
                mZmMatchView = itemView.findViewById(R.id.zm_match_view);
            }
        }
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_enroll_recorder, parent, false);
        return new ViewHolder(layout, true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        EnrollRecorderEntity.DataEntity data = dataSource.get(position);
        // A null or empty name shows as "--" so the cell never has a blank line.
        holder.mProjectName.setText(TextUtils.isEmpty(data.getProjectName()) ? "--" : data.getProjectName());
        holder.mSiteName.setText(!TextUtils.isEmpty(data.getInstitutionName()) ? data.getInstitutionName() : "--");
        holder.mZmMatchView.setData(data.getProjectMatch());
        // The Date constructor takes createTime as epoch milliseconds, and only the year-month-day
        // part is shown, after a fixed label.
        holder.mUpdateTime.setText("报名时间：" + DateUtils.getTimeByFormat(new Date(data.getCreateTime()), "yyyy-MM-dd"));

        // Each bind sets a new listener, replacing the one from the holder's previous item, and
        // that listener reports the position captured at bind time.
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * 设置列表数据
     */
    public void setData(List<EnrollRecorderEntity.DataEntity> data) {
        dataSource = data;
        // Every row is redrawn because no finer change information is available.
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
