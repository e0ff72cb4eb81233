/*
 * Binds a list of course entries to cards from the cell_teacher_class layout, with an optional
 * item-click callback, and shows one placeholder card when the list is empty. setData swaps in a
 * new list and appends a marker entry with id "-9999" when that list is empty. onBindViewHolder
 * checks for that id and shows only the placeholder container. For real entries the card shows the
 * cover image, a title prefixed by the first lecturer's nickname when there is one, a view count,
 * and a label chosen from the video and resource counts.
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
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.ClassListEntity;
import com.dalvavan.utils.DateUtils;

import java.util.List;

public class TeacherClassListAdapter extends BaseRecyclerAdapter<TeacherClassListAdapter.ViewHolder> {
    /**
     * Replaced as a whole by setData; getAdapterItemCount reports its size, which counts the
     * placeholder entry.
     */
    private List<ClassListEntity.DataEntity> dataSource;
    private Context mContext;
    private OnItemClickListener mListener;

    public TeacherClassListAdapter(List<ClassListEntity.DataEntity> dataSource, Context mContext) {
        this.dataSource = dataSource;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean hasStableIds) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_teacher_class, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean hasStableIds) {
        ClassListEntity.DataEntity entity = dataSource.get(position);

        // 占位数据
        if ("-9999".equals(entity.getId())) {
            // For the placeholder entry, only the placeholder container is shown and binding stops
            // before any content is set.
            holder.mContentContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mContentContainer, View.GONE);
            holder.mPlaceHolderContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mPlaceHolderContainer, View.VISIBLE);
            return;
        }

        // Both containers are reset on every bind because a recycled holder may last have shown
        // the placeholder.
        holder.mContentContainer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(holder.mContentContainer, View.VISIBLE);
        holder.mPlaceHolderContainer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.mPlaceHolderContainer, View.GONE);

        holder.mCover.setImageURI(entity.getCoverUrl());
        // Takes the first lecturer's nickname. A null or empty lecturer list, or a blank nickname,
        // leaves tName empty, and the title then falls back to the course name alone. With
        // nickname "T" and course "C" the title reads "T | C".
        String tName = "";
        if (entity.getProductLecturerDtos() != null && entity.getProductLecturerDtos().size() > 0) {
            ClassListEntity.DataEntity.ProductLecturerDto dto = entity.getProductLecturerDtos().get(0);
            if (!TextUtils.isEmpty(dto.getNickName())) {
                tName = dto.getNickName();
            }
        }
        // 显示老师名字
        if (TextUtils.isEmpty(tName)) {
            holder.mName.setText(entity.getOpenCourseName());
        } else {
            holder.mName.setText(tName + " | " + entity.getOpenCourseName());
        }
        holder.mSubtitle.setText(String.format(mContext.getString(R.string.view_count), entity.getLastViewCount()));
        // A new listener is set on each bind and reports the position captured at that bind;
        // nothing is reported while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });

        // Exactly one video shows its duration. Otherwise a positive resource count shows that
        // count: three videos and five resources show the count string with 5. With neither, the
        // label is hidden.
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
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mCover;
        TextView mName;
        TextView mSubtitle;
        TextView mLabel;
        LinearLayout mContainer;
        LinearLayout mContentContainer;
        LinearLayout mPlaceHolderContainer;

        public ViewHolder(View view, Boolean isItem) {
            super(view);
            if (isItem) {
                mCover = view.findViewById(R.id.iv_cover);
                mName = view.findViewById(R.id.tv_course_name);
                mSubtitle = view.findViewById(R.id.tv_subtitle);
                mContainer = view.findViewById(R.id.ll_container);
                mLabel = view.findViewById(R.id.tv_label);
                mContentContainer = view.findViewById(R.id.ll_content_container);
                mPlaceHolderContainer = view.findViewById(R.id.ll_place_holder);
            }
        }
    }

    /**
     * Appends the marker to the caller's own list when it is empty, so the caller sees that list
     * grow to one entry; a non-empty list is used as it is.
     */
    public void setData(List<ClassListEntity.DataEntity> ds) {
        // 无数据时加一个占位
        if (ds.size() == 0) {
            ClassListEntity.DataEntity entity = new ClassListEntity.DataEntity();
            entity.setId("-9999");
            ds.add(entity);
        }
        this.dataSource = ds;
        Log.i("setData", "ds:" + ds.size());
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

}
