/*
 * Binds course entries to rows that show a cover image, a title that may carry the first
 * lecturer's nickname, a view count, a price and an optional label. A tap anywhere on a row is
 * passed to the OnItemClickListener as the row position. The label shows the video length for a
 * single-video course, otherwise the resource count when there is one, and is hidden in every
 * other case. Each bind also fixes the row container's height, and setData swaps the whole list
 * and redraws it.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.dalvavan.mvp.entity.ClassListEntity;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.FrescoUtils;
import com.dalvavan.utils.PriceUtils;

import java.util.List;

public class ClassListAdapter extends BaseRecyclerAdapter<ClassListAdapter.ViewHolder> {

    private List<ClassListEntity.DataEntity> dataSource;
    private OnItemClickListener mListener;
    private Context mContext;

    public ClassListAdapter(List<ClassListEntity.DataEntity> dataSource, Context context) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_class, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        ClassListEntity.DataEntity entity = dataSource.get(position);

        // The cover URL goes to FrescoUtils.showThumb with the preview width and height, and also
        // directly to the view through setImageURI.
        FrescoUtils.showThumb(holder.mCover, entity.getCoverUrl(), Const.LESSON_PREVIEW_WIDTH, Const.LESSON_PREVIEW_HEIGHT);
        holder.mCover.setImageURI(entity.getCoverUrl());

        // The nickname is taken only from the first lecturer, and only when it is non-empty. A
        // null or empty lecturer list leaves it empty.
        String nickname = "";
        if (entity.getProductLecturerDtos() != null && entity.getProductLecturerDtos().size() > 0) {
            ClassListEntity.DataEntity.ProductLecturerDto lecturerDto = entity.getProductLecturerDtos().get(0);
            if (!TextUtils.isEmpty(lecturerDto.getNickName())) {
                nickname = lecturerDto.getNickName();
            }
        }
        // Example: nickname A and course name B give "A | B". An empty nickname shows just the
        // course name, without the separator.
        if (TextUtils.isEmpty(nickname)) {
            holder.mName.setText(entity.getOpenCourseName());
        } else {
            holder.mName.setText(nickname + " | " + entity.getOpenCourseName());
        }

        // The view_count string is used as a format pattern and filled with the last view count.
        holder.mSubtitle.setText(String.format(mContext.getString(R.string.view_count), entity.getLastViewCount()));
        // The yen sign is prefixed to the original price as formatted by PriceUtils.
        holder.mPrice.setText("¥" + PriceUtils.priceFormat(entity.getOriginalPrice()));


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });

        // A video count of exactly 1 takes priority over the resource count: a course with one
        // video and five resources shows the duration. Every branch sets the visibility itself,
        // because a recycled row keeps whatever the previous entry left.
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

        // The cast requires ll_container's layout parameters to be RecyclerView.LayoutParams,
        // which holds only when it is the row's root view; any other parameter type throws
        // ClassCastException. The top margin ends as 0 for every position.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
        if (position == 0) {
            params.topMargin = 0;
        } else {
            params.topMargin = 0;
        }

        // 82 dp is converted to pixels and truncated to an int, giving every row the same height
        // whatever its content.
        params.height = (int) DimenUtil.dp2px(82.0F);
        holder.mContainer.setLayoutParams(params);
    }

    public void setData(List<ClassListEntity.DataEntity> data) {
        dataSource = data;
        // data must be non-null, because its size is read here before the refresh.
        Log.i("setData", "ds:" + data.size());
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mCover;
        TextView mName;
        TextView mSubtitle;
        TextView mPrice;
        TextView mLabel;
        LinearLayout mContainer;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mCover = itemView.findViewById(R.id.iv_cover);
                mName = itemView.findViewById(R.id.tv_course_name);
                mSubtitle = itemView.findViewById(R.id.tv_subtitle);
                mContainer = itemView.findViewById(R.id.ll_container);
                mPrice = itemView.findViewById(R.id.tv_price);
                mLabel = itemView.findViewById(R.id.tv_label);
            }
        }
    }
}
