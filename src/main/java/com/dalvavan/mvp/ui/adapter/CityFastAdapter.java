/*
 * Shows a list of province names as tappable rows and reports taps by position. Each province item
 * carries its own selected flag, which drives both the row container's selected state and the name
 * color; the adapter reads the flag but never sets it, so the caller updates it and redraws.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.CityListEntity;

import java.util.List;

public class CityFastAdapter extends BaseRecyclerAdapter<CityFastAdapter.ViewHolder> {
    private List<CityListEntity.DataEntity> dataSource;
    private Context mContext;
    private OnItemClickListener mListener;

    public CityFastAdapter(List<CityListEntity.DataEntity> data, Context context) {
        dataSource = data;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_city_fast, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        CityListEntity.DataEntity item = dataSource.get(position);
        holder.mName.setText(item.getProvinceName());
        // The whole row container takes the tap, not just the name, and reports the position
        // captured when this row was bound.
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
        // Selection is set on the container here, unlike the city list, which sets it on the name;
        // the text color still switches between blue #0A47ED and black on every bind so recycled
        // rows do not keep another row's color.
        holder.mContainer.setSelected(item.isSelected());
        if (item.isSelected()) {
            holder.mName.setTextColor(Color.parseColor("#0A47ED"));
        } else {
            holder.mName.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public int getAdapterItemCount() {
        // The count reads dataSource directly, so it must not be null; an empty list means no
        // rows.
        return dataSource.size();
    }

    public void setData(List<CityListEntity.DataEntity> data) {
        dataSource = data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;
        LinearLayout mContainer;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mName = itemView.findViewById(R.id.tv_name);
                mContainer = itemView.findViewById(R.id.ll_container);
            }
        }
    }
}
