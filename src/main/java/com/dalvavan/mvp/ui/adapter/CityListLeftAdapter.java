/*
 * Shows province names in a list where one row is marked as checked and the rows beside it get
 * matching edge shapes. The host supplies the list and registers an OnItemClickListener, which
 * receives the tapped row's position. To move the mark, the host calls setCurrentPosition and then
 * refreshes, because storing the index redraws nothing. During binding, each row's background and
 * text colour are chosen from both its own index and the checked index.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.CityListEntity;

import java.util.List;

public class CityListLeftAdapter extends BaseRecyclerAdapter<CityListLeftAdapter.ViewHolder> {

    private List<CityListEntity.DataEntity> dataSource;
    private OnItemClickListener mListener;
    private Context mContext;
    /**
     * Index of the checked row. It starts at 0, so the first province is checked until the host
     * picks another.
     */
    private int mCheckedPosition = 0;

    public CityListLeftAdapter(List<CityListEntity.DataEntity> dataSource, Context context) {
        this.dataSource = dataSource;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Only stores the index. Moving the mark changes the rows on both sides of the old and the new
     * index, so those rows must be rebound before the change shows.
     */
    public void setCurrentPosition(int position) {
        mCheckedPosition = position;
    }

    public int getCurrentPosition() {
        return mCheckedPosition;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders made here pass isItem false, so mName is never looked up and stays null; such
        // holders must not reach onBindViewHolder.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_city_left, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        CityListEntity.DataEntity entity = dataSource.get(position);
        holder.mName.setText(entity.getProvinceName());
        // The listener captures the position from this bind. setData calls notifyDataSetChanged,
        // which rebinds every row, so the reported position follows the current list.
        holder.mName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });

        // Example with the checked index at 2: row 2 gets the on shape and black text, row 3 gets
        // off_top, row 1 gets off_bottom, row 0 gets off_top as the first row, and row 4 gets
        // off_none. With the checked index at 1, row 0 is both the first row and the row above, so
        // it gets off_both.
        if (position == mCheckedPosition) {
            holder.mName.setBackgroundResource(R.drawable.shape_class_left_on);
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.color_gray_hint));
            // rows next to the checked one use their own background shape
            if (position == (mCheckedPosition + 1)) {
                holder.mName.setBackgroundResource(R.drawable.shape_class_left_off_top);
            } else if (position == (mCheckedPosition - 1)) {
                if (position != 0) {
                    holder.mName.setBackgroundResource(R.drawable.shape_class_left_off_bottom);
                } else {
                    holder.mName.setBackgroundResource(R.drawable.shape_class_left_off_both);
                }
            } else {
                if (position == 0) {
                    holder.mName.setBackgroundResource(R.drawable.shape_class_left_off_top);
                } else
                    holder.mName.setBackgroundResource(R.drawable.shape_class_left_off_none);
            }
        }
    }

    public void setData(List<CityListEntity.DataEntity> data) {
        dataSource = data;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        // The list passed to the constructor or to setData must be non-null, since its size is
        // read directly.
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mName = itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
