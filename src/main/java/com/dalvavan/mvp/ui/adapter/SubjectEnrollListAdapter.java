/*
 * Shows enrolment subjects, one row per SubjectListByEnrollEntity.DataEntity, with the subject
 * name as title, a mobile number, and an avatar built from the same name. Taps on a row's
 * container go to the OnItemClickListener with the row's bound position. A group id can be stored
 * on the adapter through setGroupId. setData replaces the list and rebinds all rows, and the list
 * must not be null because getAdapterItemCount reads its size.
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
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.avatar.AvatarView;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.SubjectListByEnrollEntity;

import java.util.List;

public class SubjectEnrollListAdapter extends BaseRecyclerAdapter<SubjectEnrollListAdapter.ViewHolder> {

    private List<SubjectListByEnrollEntity.DataEntity> dataSource;
    private Context mContext;
    private String groupId;

    private OnItemClickListener mListener;

    public SubjectEnrollListAdapter(List<SubjectListByEnrollEntity.DataEntity> dataSource, Context context) {
        this.dataSource = dataSource;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Holders made here skip the child lookups, so mAvatar, mMobile, mTitle and mContainer stay
     * null and the holder cannot be bound.
     */
    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_subject_enroll_cell, parent, false);
        return new ViewHolder(mView, true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        SubjectListByEnrollEntity.DataEntity entity = dataSource.get(position);
        holder.mTitle.setText(entity.getSubjectName());
        holder.mMobile.setText(entity.getMobile());
        // The avatar is fed the same subject name as the title. The other two arguments are the
        // same fixed values for every row.
        holder.mAvatar.setData(entity.getSubjectName(), "", 40);
        // Rebuilt on every bind so the captured position matches this row. Without a listener set,
        // taps are ignored.
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null)
                    mListener.onItemClick(position);
            }
        });
    }

    public void setData(List<SubjectListByEnrollEntity.DataEntity> mData) {
        dataSource = mData;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AvatarView mAvatar;
        TextView mMobile;
        TextView mTitle;
        LinearLayout mContainer;

        /**
         * The children are looked up only when isItem is true. The Boolean is auto-unboxed in the
         * check, so passing null would throw a NullPointerException.
         */
        public ViewHolder(View view, Boolean isItem) {
            super(view);
            if (isItem) {
                mAvatar = (AvatarView) view.findViewById(R.id.member_avatar);
                mMobile = (TextView) view.findViewById(R.id.tv_mobile);
                mTitle = (TextView) view.findViewById(R.id.tv_title);
                mContainer = (LinearLayout) view.findViewById(R.id.ll_container);
            }
        }
    }

}
