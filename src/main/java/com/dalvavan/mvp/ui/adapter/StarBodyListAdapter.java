/*
 * Lists StarBodyEntity.DataEntity.List items as selectable rows with a cover image, name and
 * profile text. Selection lives on the entities: each bind copies isSelect into the container's
 * selected state. A caller that flips the flag must therefore refresh the rows, for instance
 * through setData, before the change is seen. Taps report the bound position to the
 * OnItemClickListener.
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
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.StarBodyEntity;

import java.util.List;

public class StarBodyListAdapter extends BaseRecyclerAdapter<StarBodyListAdapter.ViewHolder> {

    private List<StarBodyEntity.DataEntity.List> dataSource;
    private Context mContext;
    private OnItemClickListener mListener;


    public StarBodyListAdapter(List<StarBodyEntity.DataEntity.List> dataSource, Context context) {
        this.dataSource = dataSource;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }


    /**
     * Holders made here skip the child lookups, leaving all four view fields null, so they cannot
     * be bound.
     */
    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_search_star_body_select, parent, false);
        return new ViewHolder(mView, true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        StarBodyEntity.DataEntity.List entity = dataSource.get(position);
        // Rebuilt per bind so the captured position matches this row. Without a listener set, taps
        // are ignored.
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
        // The cast to RecyclerView.LayoutParams holds only while ll_container is the row's root
        // view, whose params the RecyclerView supplies. Both branches set a top margin of zero, so
        // every row, including the first, sits flush with the one above.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
        if (position == 0) {
            params.topMargin = 0;
        } else {
            params.topMargin = 0;
        }
        // Reassigning the params makes the view pick up the margin change on its next layout pass.
        holder.mContainer.setLayoutParams(params);
        holder.mContainer.setSelected(entity.isSelect());
        // Fresco's setImageURI takes the URL string straight from the entity and loads the image
        // asynchronously into the drawee.
        holder.mCover.setImageURI(entity.getCoverUrl());
        holder.mName.setText(entity.getName());
        holder.mProfile.setText(entity.getProfile());
    }

    public void setData(List<StarBodyEntity.DataEntity.List> mData) {
        dataSource = mData;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView mCover;
        TextView mName;
        TextView mProfile;
        LinearLayout mContainer;

        public ViewHolder(View view, Boolean isItem) {
            super(view);
            if (isItem) {
                mCover = (SimpleDraweeView) view.findViewById(R.id.iv_cover);
                mName = (TextView) view.findViewById(R.id.tv_title);
                mProfile = (TextView) view.findViewById(R.id.tv_profile);
                mContainer = (LinearLayout) view.findViewById(R.id.ll_container);
            }
        }
    }

}
