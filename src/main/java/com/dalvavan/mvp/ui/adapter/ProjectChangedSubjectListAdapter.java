/*
 * Shows subject rows with a name and optional sex, age and disease, hiding each optional field
 * whose value is null or empty. The list comes from the constructor or from setData, which swaps
 * it and rebinds every row, and getAdapterItemCount reads the same list. A tap on the row
 * container reports the position to the optional listener. Each row's bottom margin depends on
 * whether it is currently the last one in the list.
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
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.ProjectChangedSubjectListEntity;
import com.dalvavan.utils.DimenUtil;

import java.util.List;

public class ProjectChangedSubjectListAdapter extends BaseRecyclerAdapter<ProjectChangedSubjectListAdapter.ViewHolder> {

    private List<ProjectChangedSubjectListEntity.DataEntity.List> dataSource;
    private OnItemClickListener mListener;
    private Context mContext;

    public ProjectChangedSubjectListAdapter(List<ProjectChangedSubjectListEntity.DataEntity.List> dataSource, Context context) {
        this.dataSource = dataSource;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // A holder made here has isItem false, so all of its view fields stay null.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_project_change_subject, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        final ProjectChangedSubjectListEntity.DataEntity.List entity = dataSource.get(position);
        holder.mName.setText(entity.getSubjectName());
        if (TextUtils.isEmpty(entity.getSubjectSex())) {
            // Each visibility change is paired with VdsAgent.onSetViewVisibility for the same view
            // and value. Both branches set visibility explicitly, so a recycled row never inherits
            // the previous row's hidden or shown field.
            holder.mSex.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) holder.mSex, View.GONE);
        } else {
            holder.mSex.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) holder.mSex, View.VISIBLE);
            holder.mSex.setText(entity.getSubjectSex());
        }
        if (TextUtils.isEmpty(entity.getAge())) {
            holder.mAge.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) holder.mAge, View.GONE);
        } else {
            holder.mAge.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) holder.mAge, View.VISIBLE);
            // The age is shown with "岁" (years old) appended, so an age of "35" shows as "35岁".
            holder.mAge.setText(entity.getAge() + "岁");
        }
        if (TextUtils.isEmpty(entity.getDisease())) {
            holder.mDisease.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) holder.mDisease, View.GONE);
        } else {
            holder.mDisease.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) holder.mDisease, View.VISIBLE);
            holder.mDisease.setText(entity.getDisease());
        }
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    // Reports the position captured at bind time, which setData's full rebind
                    // keeps current.
                    mListener.onItemClick(position);
                }
            }
        });
        // The last item gets a larger bottom margin
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
        // Example with 5 rows: position 4 gets 24dp and positions 0 to 3 get 12dp. Because setData
        // rebinds every row, a row that was last before items were added gets its 12dp back. The
        // cast holds only while mContainer is the row's root view, since only direct children of
        // the RecyclerView carry RecyclerView.LayoutParams.
        if (position == dataSource.size() - 1) {
            // The converted value is cast to int, which drops any fraction of a pixel.
            layoutParams.bottomMargin = (int)DimenUtil.dp2px(24);
        } else {
            layoutParams.bottomMargin = (int)DimenUtil.dp2px(12);
        }
    }

    public void setData(List<ProjectChangedSubjectListEntity.DataEntity.List> datas) {
        this.dataSource = datas;
        // Rebinding every row is also what keeps each row's last-item margin correct after the
        // list changes size.
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mSex;
        TextView mName;
        TextView mAge;
        TextView mDisease;
        LinearLayout mContainer;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mSex = (TextView) itemView.findViewById(R.id.tv_sex);
                mName = (TextView) itemView.findViewById(R.id.tv_name);
                mAge = (TextView) itemView.findViewById(R.id.tv_age);
                mDisease = (TextView) itemView.findViewById(R.id.tv_disease);
                mContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
            }
        }
    }
}
