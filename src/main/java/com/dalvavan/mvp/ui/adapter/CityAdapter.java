/*
 * Lists cities as tappable names, marks the selected ones, and reports taps by position. Selection
 * lives on each city item, so the caller changes the flags and then calls setData or a notify
 * method to redraw; the adapter never changes selection itself.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.CityListEntity;

import java.util.List;

public class CityAdapter extends BaseRecyclerAdapter<CityAdapter.ViewHolder> {
    private List<CityListEntity.DataEntity.City> dataSource;
    private Context mContext;
    private OnItemClickListener mListener;

    public CityAdapter(List<CityListEntity.DataEntity.City> data, Context context) {
        dataSource = data;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders made here skip the view lookup, leaving mName null.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_province, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        CityListEntity.DataEntity.City item = dataSource.get(position);
        holder.mName.setText(item.getCityName());
        // Only the name view takes the tap, and the listener reports the position captured at this
        // bind.
        holder.mName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
        // Selected state and text color both follow the item's flag: blue #0A47ED when selected,
        // black otherwise; both branches are needed because holders are recycled.
        holder.mName.setSelected(item.isSelected());
        if (item.isSelected()) {
            holder.mName.setTextColor(Color.parseColor("#0A47ED"));
        } else {
            holder.mName.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public void setData(List<CityListEntity.DataEntity.City> data) {
        // Swaps in the new list and redraws all rows; no diffing is done.
        dataSource = data;
        notifyDataSetChanged();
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
