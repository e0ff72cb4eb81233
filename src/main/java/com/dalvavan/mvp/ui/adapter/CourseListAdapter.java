/*
 * Binds training courses to rows of a refreshable RecyclerView. Each row shows a thumbnail, the
 * course name, one label and the valid date range. The label shows the single video's duration or
 * the resource count, or is hidden. Data comes from the constructor list or from setData, and a
 * tap anywhere on the row passes the bound position to the item listener.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.common.Const;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.TrainCourseEntity;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.FrescoUtils;

import java.util.Date;
import java.util.List;

//课程信息列表adapter

public class CourseListAdapter extends BaseRecyclerAdapter<CourseListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The adapter holds this reference and does not copy it. setData replaces it, and the count
     * and binds read it directly.
     */
    private List<TrainCourseEntity.DataEntity.List> dataSource;

    private OnItemClickListener mListener;

    public CourseListAdapter(List<TrainCourseEntity.DataEntity.List> dataSource, Context context) {
        this.dataSource = dataSource;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Passes false, so this holder's view fields are never looked up and stay null.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_course, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        TrainCourseEntity.DataEntity.List course = dataSource.get(position);
        // The thumbnail is requested at the fixed lesson preview size from Const.
        FrescoUtils.showThumb(holder.mCover, course.getCoverUrl(), Const.LESSON_PREVIEW_WIDTH, Const.LESSON_PREVIEW_HEIGHT);
        holder.mName.setText(course.getCourseName());

        // The listener captures the position at bind time. After items shift, the list must be
        // bound again for the index to match.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });

        // The checks run in order. Exactly one video shows its duration. Otherwise, any resources
        // show their count: 3 videos with 5 resources gives the count label. With no resources the
        // label is hidden.
        if (course.getVideoCount() == 1) {
            holder.mLabel.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mLabel, View.VISIBLE);
            holder.mLabel.setText(DateUtils.getVideoTime(course.getVideoDuration()));
        } else if (course.getResourcesTotalCount() > 0) {
            holder.mLabel.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mLabel, View.VISIBLE);
            holder.mLabel.setText(String.format(mContext.getString(R.string.number_of_class_data), course.getResourcesTotalCount()));
        } else {
            holder.mLabel.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mLabel, View.GONE);
        }

        // A null date becomes an empty string. A course with only an end date shows ": " with
        // nothing before the " ~ ", and the end date after it. The values are used as epoch
        // milliseconds for Date.
        String startDate = course.getValidBeginDate() != null ? DateUtils.getTimeByFormat(new Date(course.getValidBeginDate()), "yyyy-MM-dd") : "";
        String endDate = course.getValidEndDate() != null ? DateUtils.getTimeByFormat(new Date(course.getValidEndDate()), "yyyy-MM-dd") : "";
        holder.mDate.setText(mContext.getString(R.string.valid_date) + ": " + startDate + " ~ " + endDate);

        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
        if (position == 0) {
            // The first row gets a 20dp top gap. The others reset to 0, because recycled holders
            // keep their old margin.
            lp.topMargin = (int) DimenUtil.dp2px(20);
        } else {
            lp.topMargin = 0;
        }
        holder.mContainer.setLayoutParams(lp);
    }

    public void setData(List<TrainCourseEntity.DataEntity.List> ds) {
        dataSource = ds;
        // Logs the new size before the refresh. A null list throws here.
        Log.i("setData", "ds:" + ds.size());
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView mCover;
        TextView mName, mDate, mLabel;
        LinearLayout mContainer;

        public ViewHolder(View itemView, final Boolean isItem) {
            super(itemView);
            // Views are resolved only for real item rows.
            if (isItem) {
                mCover = (SimpleDraweeView) itemView.findViewById(R.id.iv_cover);
                mName = (TextView) itemView.findViewById(R.id.tv_course_name);
                mDate = itemView.findViewById(R.id.tv_date);
                mContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
                mLabel = (TextView) itemView.findViewById(R.id.tv_label);
            }
        }
    }

}
