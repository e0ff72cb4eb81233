/*
 * Binds search results for live sessions, one row per SearchLiveListEntity.DataEntity.Row, showing
 * a cover thumbnail, subject, start time and a status badge. The badge is chosen from
 * getLiveStatus: status 1 shows the live overlay with a viewer count, status 2 shows the
 * appointment label, and every other value shows the look-back label. Row taps go to the
 * OnItemClickListener with the bound position. The container's selected state mirrors each row's
 * isSelect flag. setData replaces the list and rebinds every row.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.common.Const;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.SearchLiveListEntity;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.FrescoUtils;

import java.util.Date;
import java.util.List;

public class SearchLiveListAdapter extends BaseRecyclerAdapter<SearchLiveListAdapter.ViewHolder> {

    private List<SearchLiveListEntity.DataEntity.Row> dataSource;
    private Context mContext;

    private OnItemClickListener mListener;


    public SearchLiveListAdapter(List<SearchLiveListEntity.DataEntity.Row> dataSource, Context context) {
        this.dataSource = dataSource;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }


    /**
     * Holders built here skip the view lookups and leave every field null, so only holders from
     * onCreateViewHolder can be bound.
     */
    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_live_search, parent, false);
        return new ViewHolder(mView, true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        SearchLiveListEntity.DataEntity.Row liveListEntity = dataSource.get(position);
        // The listener is replaced on each bind so that the captured position belongs to the
        // current row. The null check means taps made before setOnItemClickListener do nothing.
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
        // Passes the fixed Const preview width and height to FrescoUtils, the same for every row
        // regardless of the source image.
        FrescoUtils.showThumb(holder.mCover, liveListEntity.getCoverFileUrl(), Const.LESSON_PREVIEW_WIDTH, Const.LESSON_PREVIEW_HEIGHT);
        // Both mLiveFloat and mLabel are set in every branch because a recycled holder carries the
        // previous row's visibility. In each case exactly one of the two ends up visible.
        switch (liveListEntity.getLiveStatus()) {
            case 1:
                holder.mLiveFloat.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.mLiveFloat, View.VISIBLE);
                holder.mLabel.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.mLabel, View.GONE);
                // The view count is substituted into the living_watching_number format string.
                // mLabel's text is not touched here because the label is hidden.
                holder.mWatchingNumber.setText(String.format(mContext.getString(R.string.living_watching_number), liveListEntity.getViewCount()));
                break;
            case 2:
                holder.mLabel.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.mLabel, View.VISIBLE);
                holder.mLiveFloat.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.mLiveFloat, View.GONE);
                holder.mLabel.setText(R.string.appointment);
                break;
            default:
                holder.mLabel.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.mLabel, View.VISIBLE);
                holder.mLiveFloat.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.mLiveFloat, View.GONE);
                holder.mLabel.setText(R.string.look_back);
                break;
        }
        // getStartTime is passed to Date as milliseconds since the epoch and printed with the
        // pattern of year/month/day followed by 24-hour hours and minutes.
        String dateString = DateUtils.getTimeByFormat(new Date(liveListEntity.getStartTime()), "yyyy/MM/dd HH:mm");
        holder.mDate.setText(dateString);
        holder.mName.setText(liveListEntity.getSubject());
        // Rebound on every call so that a recycled container does not keep another row's
        // selection.
        holder.mContainer.setSelected(liveListEntity.isSelect());
    }


    public void setData(List<SearchLiveListEntity.DataEntity.Row> mData) {
        dataSource = mData;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        // 每个Item中的内容
        SimpleDraweeView mCover;
        TextView mName;
        LinearLayout mContainer;
        TextView mDate;
        TextView mLabel;
        TextView mWatchingNumber;
        LinearLayout mLiveFloat;

        public ViewHolder(View view, Boolean isItem) {
            super(view);
            if (isItem) {
                mCover = (SimpleDraweeView) view.findViewById(R.id.iv_cover);
                mName = (TextView) view.findViewById(R.id.tv_course_name);
                mContainer = (LinearLayout) view.findViewById(R.id.ll_container);
                mDate = (TextView) view.findViewById(R.id.tv_date);
                mLabel = (TextView) view.findViewById(R.id.tv_label);
                mLiveFloat = (LinearLayout) view.findViewById(R.id.ll_live_float);
                mWatchingNumber = (TextView) view.findViewById(R.id.tv_watching_number);
            }
        }
    }

}
