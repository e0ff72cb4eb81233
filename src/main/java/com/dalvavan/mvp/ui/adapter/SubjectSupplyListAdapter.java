/*
 * Binds a list of supplier subject records into rows built from cell_supply_subject, each showing
 * name, age, optional mobile, a coloured status badge, project names, disease, comment count,
 * owning member, approval state and an optional target spot. The constructor loads a
 * status-to-colour table from a JSON asset once, and each bind looks the row's status code up in
 * that table to colour the badge. Taps on the row and taps on its comment area go to two separate
 * listeners, which do nothing until set. setData swaps in a new list and redraws every row.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tm.trialnet.entity.SupplierSubjectEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.SubjectSupplierProjectContainer;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.StatisticsDemoEntity;
import com.dalvavan.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SubjectSupplyListAdapter extends BaseRecyclerAdapter<SubjectSupplyListAdapter.ViewHolder> {

    private Context mContext = null;

    /**
     * Held by reference as passed in; getAdapterItemCount and onBindViewHolder read it directly,
     * so it must not be null.
     */
    private List<SupplierSubjectEntity.DataEntity.List> dataSource;

    private OnItemClickListener mListener;

    private OnItemClickListener mCommentListener;

    /**
     * Status-to-colour table parsed from the asset. It stays null when reading or parsing fails,
     * and then every badge keeps the default yellow.
     */
    private StatisticsDemoEntity mStatisticsDemoEntity = null;

    private boolean hasMore = false;

    public SubjectSupplyListAdapter(List<SupplierSubjectEntity.DataEntity.List> data, Context context) {
        this.dataSource = data;
        this.mContext = context;
        // Any exception while reading or parsing the asset is swallowed, so a missing or malformed
        // file only leaves mStatisticsDemoEntity null.
        try {
            String statisticsDemoJson = AppUtils.getFromAssets("statisticsDemo.json", context);
            Log.i("statisticsDemoJson", "statisticsDemoJson:" + statisticsDemoJson);
            mStatisticsDemoEntity = new Gson().fromJson(statisticsDemoJson, new TypeToken<StatisticsDemoEntity>() {
            }.getType());
        } catch (Exception e) {
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setCommentListener(OnItemClickListener listener) {
        mCommentListener = listener;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public SubjectSupplyListAdapter.ViewHolder getViewHolder(View view) {
        return new SubjectSupplyListAdapter.ViewHolder(view, false);
    }

    @Override
    public SubjectSupplyListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the root's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_supply_subject, parent, false);
        return new SubjectSupplyListAdapter.ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(SubjectSupplyListAdapter.ViewHolder holder, final int position, boolean isItem) {

        // position indexes dataSource directly, so it must be below getAdapterItemCount.
        SupplierSubjectEntity.DataEntity.List info = dataSource.get(position);

        // 姓名
        holder.mName.setText(info.getSubjectName());

        // 年龄
        if (TextUtils.isEmpty(info.getAge())) {
            // Empty or null age shows a placeholder rather than concatenating "null".
            holder.mAge.setText("-- 岁");
        } else {
            holder.mAge.setText(info.getAge() + "岁");
        }

        // 手机号
        if (TextUtils.isEmpty(info.getMobile())) {
            // Both branches set visibility because holders are recycled; without the VISIBLE
            // reset, a row reusing a holder that hid its mobile would stay hidden.
            holder.mMobile.setVisibility(View.GONE);
        } else {
            holder.mMobile.setVisibility(View.VISIBLE);
            holder.mMobile.setText(info.getMobile());
        }

        // 状态
        String statusColor = "#FFC60B";
        // Once the colour table is loaded, statusCode must be non-null because contains is called
        // on it.
        String statusCode = info.getStatusCode();

        if (mStatisticsDemoEntity == null || mStatisticsDemoEntity.getStatisticsDemo() == null) {
            statusColor = "#FFC60B";
        } else {
            // Entries are checked in table order and the first whose value is a substring of the
            // code wins. For example, code "AB12" with entries "B1" then "AB" takes the "B1"
            // colour; with no match the default yellow stays.
            for (StatisticsDemoEntity.DataEntity statisticsDemo : mStatisticsDemoEntity.getStatisticsDemo()) {
                if (statusCode.contains(statisticsDemo.getValue())) {
                    // The chosen string goes to Color.parseColor, so table colours must be in a
                    // form it accepts such as "#RRGGBB". The badge background must be a
                    // GradientDrawable for the cast that applies it.
                    statusColor = statisticsDemo.getColor();
                    break;
                }
            }
        }
        ((GradientDrawable) holder.mStatus.getBackground()).setColor(Color.parseColor(statusColor));
        holder.mStatus.setText(info.getStatusCodeName());

        // 数据更新时间
        holder.mUpdateTime.setText("更新时间: " + info.getUpdateTime());

        // 项目信息
        ArrayList<SupplierSubjectEntity.DataEntity.List.Project> projectList = info.getProjectList();
        if (projectList != null && projectList.size() > 0) {
            // Old project views are removed first because a recycled holder keeps its earlier
            // children; without this, projects from previous rows would pile up. A fresh
            // SubjectSupplierProjectContainer is created per project on every bind.
            holder.mProjectContainer.removeAllViews();
            holder.mProjectContainer.setVisibility(View.VISIBLE);
            for (SupplierSubjectEntity.DataEntity.List.Project project : projectList) {
                SubjectSupplierProjectContainer projectContainer = new SubjectSupplierProjectContainer(mContext);
                projectContainer.setProjectName(project.getProjectName(mContext));
                holder.mProjectContainer.addView(projectContainer);
            }
        } else {
            holder.mProjectContainer.setVisibility(View.GONE);
        }

        // 疾病信息
        holder.mDisease.setText(info.getDisease());

        // 评论数
        if (info.getCommentNum() > 0) {
            // Only counts above zero show the comment area. Its listener is replaced on every bind
            // and reports the position captured at that bind.
            holder.mCommentContainer.setVisibility(View.VISIBLE);
            holder.mCommentNum.setText(info.getCommentNum() + "");
            holder.mCommentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCommentListener != null) {
                        mCommentListener.onItemClick(position);
                    }
                }
            });
        } else {
            // A hidden comment area keeps whatever listener it had, but it cannot be tapped while
            // GONE.
            holder.mCommentContainer.setVisibility(View.GONE);
        }

        // 所属成员
        holder.mBelongs.setText("归属成员：" + info.getMemberName());

        // 审核状态
        int approveStatus = info.getApproveStatus();
        // 1 shows under review with blue, 2 approved with green, 3 rejected with red; any other
        // value, 0 included, shows pending review with yellow.
        switch (approveStatus) {
            case 1:
                holder.mApproveStatus.setText("审核中");
                holder.mBall.setBackgroundResource(R.drawable.shape_blue_3);
                break;
            case 2:
                holder.mApproveStatus.setText("同意");
                holder.mBall.setBackgroundResource(R.drawable.shape_green_3);
                break;
            case 3:
                holder.mApproveStatus.setText("拒绝");
                holder.mBall.setBackgroundResource(R.drawable.shape_red_3);
                break;
            default:
                holder.mApproveStatus.setText("待审核");
                holder.mBall.setBackgroundResource(R.drawable.shape_yellow_3);
        }

        // 意向研究点
        if (TextUtils.isEmpty(info.getTargetSpot())) {
            holder.mTargetContainer.setVisibility(View.GONE);
        } else {
            holder.mTargetName.setText(info.getTargetSpot());
            holder.mTargetContainer.setVisibility(View.VISIBLE);
        }

        // item点击事件
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound, not a position looked up
                // at tap time.
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Replaces both the list and the hasMore flag, then redraws all rows at once with no per-item
     * change events.
     */
    public void setData(List<SupplierSubjectEntity.DataEntity.List> data, boolean hasMore) {
        this.dataSource = data;
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    /**
     * View fields are filled only when isItem is true; otherwise all stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mContainer;
        TextView mName;
        TextView mAge;
        TextView mUpdateTime;
        TextView mMobile;
        TextView mCommentNum;
        TextView mStatus;
        TextView mDisease;
        LinearLayout mCommentContainer;
        TextView mProjectName;
        TextView mSiteName;
        LinearLayout mProjectContainer;
        LinearLayout mSiteContainer;
        TextView mBelongs;
        TextView mApproveStatus;
        View mBall;
        LinearLayout mTargetContainer;
        TextView mTargetName;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mAge = itemView.findViewById(R.id.tv_age);
                mName = itemView.findViewById(R.id.tv_name);
                mUpdateTime = itemView.findViewById(R.id.tv_update_time);
                mDisease = itemView.findViewById(R.id.tv_disease_name);
                mContainer = itemView.findViewById(R.id.ll_container);
                mProjectContainer = itemView.findViewById(R.id.ll_project_container);
                mSiteContainer = itemView.findViewById(R.id.ll_site_container);
                mProjectName = itemView.findViewById(R.id.tv_project_name);
                mSiteName = itemView.findViewById(R.id.tv_site_name);
                mStatus = itemView.findViewById(R.id.tv_status);
                mMobile = itemView.findViewById(R.id.tv_mobile);
                mCommentNum = itemView.findViewById(R.id.tv_comment_num);
                mCommentContainer = itemView.findViewById(R.id.ll_comment);
                mBelongs = itemView.findViewById(R.id.tv_belongs);
                mApproveStatus = itemView.findViewById(R.id.tv_approve_status);
                mBall = itemView.findViewById(R.id.v_ball);
                mTargetName = itemView.findViewById(R.id.tv_target_name);
                mTargetContainer = itemView.findViewById(R.id.ll_target_container);
            }
        }
    }
}
