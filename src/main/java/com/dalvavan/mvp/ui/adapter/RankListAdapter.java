/*
 * Shows a ranked list of courses as RecyclerView rows, each with a cover image, a title, a
 * subtitle and a corner label. onCreateViewHolder inflates a row and looks up its child views, and
 * onBindViewHolder fills them from the matching entry in dataSource. The caller picks the
 * subtitle's content once through rankType, can add a leading gap through setTopMargin, and swaps
 * the data with setData.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.common.Const;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.RankListEntity;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.FrescoUtils;

import java.util.Date;
import java.util.List;

public class RankListAdapter extends BaseRecyclerAdapter<RankListAdapter.ViewHolder> {

    private List<RankListEntity.DataEntity> dataSource;
    private Context mContext;
    /**
     * Gap in dp placed above the first row; a value above zero also removes the bottom gap under
     * the last row.
     */
    private int topMargin = 0;
    private OnItemClickListener mListener;
    /**
     * Chooses the subtitle: 1 shows views, 2 shows purchases, 3 shows the publish date.
     */
    private int rankType;

    public RankListAdapter(List<RankListEntity.DataEntity> dataSource, Context mContext, int rankType) {
        this.dataSource = dataSource;
        this.mContext = mContext;
        this.rankType = rankType;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mListener = l;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders made here skip the view lookups, so all their view fields stay null.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_class, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        RankListEntity.DataEntity entity = dataSource.get(position);
        FrescoUtils.showThumb(holder.mCover, entity.getProductCoverUrl(), Const.LESSON_PREVIEW_WIDTH, Const.LESSON_PREVIEW_HEIGHT);
        // The price is hidden but still takes up space, so the row keeps its layout.
        holder.mPrice.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(holder.mPrice, View.INVISIBLE);
        //名称
        String name = "";
        // Joins the lecturer and the product, so lecturer "Li" and product "Java" give "Li |
        // Java"; with no lecturer only the product name is shown.
        if (!TextUtils.isEmpty(entity.getLecturerName())) name = entity.getLecturerName() + " | ";
        name += entity.getProductName();
        holder.mName.setText(name);
        // For any other rankType the subtitle is not set, so a recycled row keeps its earlier
        // text.
        switch (rankType) {
            case 1:
                holder.mSubtitle.setText(String.format(mContext.getString(R.string.times_view), entity.getViewCount()));
                break;
            case 2:
                holder.mSubtitle.setText(String.format(mContext.getString(R.string.times_buy), entity.getBuyCount()));
                break;
            case 3:
                String createTime = "";
                // An update time of zero or less gives an empty date inside the formatted text.
                if (entity.getUpdateTime() > 0)
                    createTime = DateUtils.getTimeByFormat(new Date(entity.getUpdateTime()), "yyyy/MM/dd");
                holder.mSubtitle.setText(String.format(mContext.getString(R.string.date_publish), createTime));
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The position is captured when the row is bound; the listener is looked up on
                // each click, so it can be set after binding.
                if (mListener != null) mListener.onItemClick(position);
            }
        });
        // A single video shows its duration; otherwise a positive resource count is shown; with
        // neither, the label is removed from the layout.
        if (entity.getVideoCount() == 1) {
            holder.mLabel.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mLabel, View.VISIBLE);
            holder.mLabel.setText(DateUtils.getVideoTime(entity.getVideoDuration()));
        } else if (entity.getResourcesTotalCount() > 0) {
            holder.mLabel.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mLabel, View.VISIBLE);
            holder.mLabel.setText(String.format(mContext.getString(R.string.number_of_class_data), entity.getResourcesTotalCount()));
        } else {
            holder.mLabel.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mLabel, View.GONE);
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
        // Both margins are set on every bind, because a recycled row still carries margins from an
        // earlier position.
        if (position == 0) {
            layoutParams.topMargin = (int) DimenUtil.dp2px(topMargin);
        } else {
            layoutParams.topMargin = 0;
        }
        // For a list of 5 with topMargin 10, row 0 gets a top margin of 10dp, row 4 gets no bottom
        // margin, and rows 0 to 3 get 20dp below them.
        if (topMargin > 0 && position == dataSource.size() - 1) {
            layoutParams.bottomMargin = 0;
        } else {
            layoutParams.bottomMargin = (int) DimenUtil.dp2px(20);
        }
        holder.mContainer.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.mPrice.getLayoutParams();
        layoutParams1.height = 0;
    }


    /**
     * Replaces the list reference rather than copying it, then redraws every row.
     */
    public void setData(List<RankListEntity.DataEntity> dataSource) {
        this.dataSource = dataSource;
        this.notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mCover;
        TextView mName, mSubtitle, mPrice, mLabel;
        LinearLayout mContainer;

        /**
         * Only rows from onCreateViewHolder pass true and get their child views looked up.
         */
        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mCover = (SimpleDraweeView) itemView.findViewById(R.id.iv_cover);
                mName = (TextView) itemView.findViewById(R.id.tv_course_name);
                mSubtitle = (TextView) itemView.findViewById(R.id.tv_subtitle);
                mContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
                mPrice = (TextView) itemView.findViewById(R.id.tv_price);
                mLabel = (TextView) itemView.findViewById(R.id.tv_label);
            }
        }
    }

}
