/*
 * Shows the cities of one province as a list in which at most one row is marked through its
 * selected state. The host fills the list with setData and learns of taps through an
 * OnItemClickListener, which receives the row position. The host moves the mark with
 * setCurrentPosition followed by a refresh. Binding compares each row's index with the stored
 * checked index and sets the selected flag to match.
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

public class CityListRightAdapter extends BaseRecyclerAdapter<CityListRightAdapter.ViewHolder> {

    private List<CityListEntity.DataEntity.City> dataSource;
    private OnItemClickListener mListener;
    private Context mContext;
    /**
     * -1 means no city is checked, so no row matches during binding.
     */
    private int mCheckedPosition = -1;

    public CityListRightAdapter(List<CityListEntity.DataEntity.City> dataSource, Context context) {
        this.dataSource = dataSource;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setCurrentPosition(int position) {
        mCheckedPosition = position;
    }

    public int getCurrentPosition() {
        // Any negative index is reported as 0, so the caller always gets a usable row index. With
        // a stored -1 this returns 0, even though row 0 is not shown as selected.
        return mCheckedPosition<0?0:mCheckedPosition;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_city_right, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        CityListEntity.DataEntity.City entity = dataSource.get(position);
        holder.mName.setText(entity.getCityName());
        holder.mName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
        // Both branches set the flag, because a recycled holder otherwise keeps the selected state
        // of the row it last showed.
        if (position == mCheckedPosition) {
            holder.mName.setSelected(true);
        } else {
            holder.mName.setSelected(false);
        }
    }

    public void setData(List<CityListEntity.DataEntity.City> data) {
        dataSource = data;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                // Only item holders look up tv_name. Holders from getViewHolder keep mName null.
                mName = itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
