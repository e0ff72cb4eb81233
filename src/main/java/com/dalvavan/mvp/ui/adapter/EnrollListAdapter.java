/*
 * Binds subjects available for enrollment to rows of a refreshable RecyclerView. Each row has an
 * avatar and a name, both built from the subject name. Taps on the row container pass the bound
 * position to the item listener. The list comes from the constructor or from setData, which
 * refreshes all rows.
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
import com.dalvavan.mvp.entity.SubjectForProjectEntity;
import com.dalvavan.utils.DimenUtil;

import java.util.List;

//报名列表adapter

public class EnrollListAdapter extends BaseRecyclerAdapter<EnrollListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The adapter holds this reference and does not copy it. A null list fails when the count is
     * read.
     */
    private List<SubjectForProjectEntity.DataEntity.List> dataSource;

    private OnItemClickListener mListener;

    public EnrollListAdapter(List<SubjectForProjectEntity.DataEntity.List> dataSource, Context context) {
        this.dataSource = dataSource;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Passes false, so this holder's view fields remain null.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_enroll, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        SubjectForProjectEntity.DataEntity.List enroll = dataSource.get(position);

        // The cast needs the container to be the row's root inside the RecyclerView, or it throws
        // ClassCastException.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();

        // The avatar view is given the subject name, an empty string and 40. The same name fills
        // the text field below it.
        holder.mAvatar.setData(enroll.getSubjectName(), "", 40);
        holder.mName.setText(enroll.getSubjectName());

        // Only the first row gets the 12dp top gap. Recycled holders are reset to 0.
        if (position == 0) {
            lp.topMargin = (int) DimenUtil.dp2px(12);
        } else {
            lp.topMargin = 0;
        }
        holder.mContainer.setLayoutParams(lp);

        // A new listener is made on each bind and keeps the position from that bind.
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

    public void setData(List<SubjectForProjectEntity.DataEntity.List> ds) {
        dataSource = ds;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mName;
        AvatarView mAvatar;
        LinearLayout mContainer;

        public ViewHolder(View itemView, final Boolean isItem) {
            super(itemView);
            // Avatar, name and container are looked up only for real item rows.
            if (isItem) {
                mAvatar = (AvatarView) itemView.findViewById(R.id.iv_avatar_header);
                mName = (TextView) itemView.findViewById(R.id.tv_name);
                mContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
            }
        }
    }

}
