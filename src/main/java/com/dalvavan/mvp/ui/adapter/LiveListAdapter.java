/*
 * Binds live course entries into rows with a cover, a status badge, a date and a title, and
 * forwards taps on a row's container to an OnItemClickListener by position. Each bind picks its
 * values through fallbacks: the first non-empty of three cover URLs, the start time or else the
 * update time, and the course name or else the product name. getLiveCourseStatus chooses the
 * badge, which is either a live overlay with a viewer count or a text label.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.common.Const;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.LiveListEntity;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.FrescoUtils;

import java.util.Date;
import java.util.List;

public class LiveListAdapter extends BaseRecyclerAdapter<LiveListAdapter.ViewHolder> {

    private Context mContext;
    private List<LiveListEntity.DataEntity> dataSource;

    private OnItemClickListener mListener;

    public LiveListAdapter(List<LiveListEntity.DataEntity> list, Context mContext) {
        this.dataSource = list;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders built here skip the findViewById lookups, so every child view field stays null
        // and they cannot be passed to onBindViewHolder.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean paramBoolean) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_live, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder mViewHolder, int position, boolean paramBoolean) {
        final LiveListEntity.DataEntity data = dataSource.get(position);
        // Replaced on every bind, this listener captures the position of this bind and reports it
        // when the container is tapped.
        mViewHolder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });

        // getcoverUrl is tried first, then getCoverUrl; the product cover is the last resort and
        // goes to showThumb even when it is empty too.
        if (!TextUtils.isEmpty(data.getcoverUrl())) {
            FrescoUtils.showThumb(mViewHolder.mCover, data.getcoverUrl(), Const.LESSON_PREVIEW_WIDTH, Const.LESSON_PREVIEW_HEIGHT);
        } else if (!TextUtils.isEmpty(data.getCoverUrl())) {
            FrescoUtils.showThumb(mViewHolder.mCover, data.getCoverUrl(), Const.LESSON_PREVIEW_WIDTH, Const.LESSON_PREVIEW_HEIGHT);
        } else {
            FrescoUtils.showThumb(mViewHolder.mCover, data.getProductCoverUrl(), Const.LESSON_PREVIEW_WIDTH, Const.LESSON_PREVIEW_HEIGHT);
        }

        // Status 1 shows the live overlay with the view count formatted into
        // living_watching_number and hides the label. Status 2 shows the appointment label. Any
        // other value, including 0, shows the look-back label. Every branch sets both views'
        // visibility so a recycled row does not keep the wrong badge.
        switch (data.getLiveCourseStatus()) {
            case 1:
                mViewHolder.mLiveFloat.setVisibility(View.VISIBLE);
                mViewHolder.mLabel.setVisibility(View.GONE);
                mViewHolder.mWatchingNumber.setText(String.format(mContext.getString(R.string.living_watching_number), data.getViewCount()));
                break;

            case 2:
                mViewHolder.mLabel.setVisibility(View.VISIBLE);
                mViewHolder.mLiveFloat.setVisibility(View.GONE);
                mViewHolder.mLabel.setText(R.string.appointment);
                break;

            default:
                mViewHolder.mLabel.setVisibility(View.VISIBLE);
                mViewHolder.mLiveFloat.setVisibility(View.GONE);
                mViewHolder.mLabel.setText(R.string.look_back);
                break;
        }

        String date;
        // Date reads both times as milliseconds since the epoch. A start time of 0 or less falls
        // back to the update time, which is formatted the same way as year/month/day with 24-hour
        // time.
        if (data.getLiveCourseStartTime() > 0) {
            date = DateUtils.getTimeByFormat(new Date(data.getLiveCourseStartTime()), "yyyy/MM/dd HH:mm");
        } else {
            date = DateUtils.getTimeByFormat(new Date(data.getUpdateTime()), "yyyy/MM/dd HH:mm");
        }

        mViewHolder.mDate.setText(date);
        // A null or empty course name falls back to the product name.
        if (!TextUtils.isEmpty(data.getOpenCourseName())) {
            mViewHolder.mName.setText(data.getOpenCourseName());
        } else {
            mViewHolder.mName.setText(data.getProductName());
        }
    }

    /**
     * Keeps the given list by reference and redraws all rows; the list must not be null.
     */
    public void setData(List<LiveListEntity.DataEntity> data) {
        this.dataSource = data;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mCover;
        TextView mName;
        LinearLayout mContainer;
        TextView mDate;
        TextView mLabel;
        LinearLayout mLiveFloat;
        TextView mWatchingNumber;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mCover = itemView.findViewById(R.id.iv_cover);
                mName = itemView.findViewById(R.id.tv_course_name);
                mContainer = itemView.findViewById(R.id.ll_container);
                mDate = itemView.findViewById(R.id.tv_date);
                mLabel = itemView.findViewById(R.id.tv_label);
                mLiveFloat = itemView.findViewById(R.id.ll_live_float);
                mWatchingNumber = itemView.findViewById(R.id.tv_watching_number);
            }
        }
    }
}
