/*
 * Lists provinces by name and marks a province as selected when any of its cities is selected.
 * Binding recomputes that flag from the city list and writes it back into the province entity, so
 * code reading entity.isSelected() sees the value from the latest bind. Taps on the name report
 * the row position to the optional listener. setData swaps the list and rebinds every row.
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
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.CityListEntity;

import java.util.List;

public class ProvinceAdapter extends BaseRecyclerAdapter<ProvinceAdapter.ViewHolder> {

    private List<CityListEntity.DataEntity> dataSource;
    private OnItemClickListener mListener;
    private Context mContext;

    public ProvinceAdapter(List<CityListEntity.DataEntity> dataSource, Context context) {
        this.dataSource = dataSource;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // A holder made here has isItem false, so mName stays null.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_province, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        final CityListEntity.DataEntity entity = dataSource.get(position);
        holder.mName.setText(entity.getProvinceName());
        holder.mName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
        // Applies the stored flag first. The loop below then recomputes the flag from the cities
        // and sets the view again.
        holder.mName.setSelected(entity.isSelected());
        // A province counts as selected when any of its cities is selected
        boolean isSelected = false;
        // Example: cities flagged false, true, false give true, and an empty city list gives
        // false. The loop keeps going after a hit, but the result is the same.
        for (CityListEntity.DataEntity.City city : entity.getCityList()) {
            if (city.isSelected()) {
                isSelected = true;
            }
        }
        // Writes the derived value back into the model during binding, so the entity only reflects
        // its cities once this row has been bound.
        entity.setSelected(isSelected);
        holder.mName.setSelected(isSelected);
        // Text color follows the recomputed flag in both branches, so a recycled row never keeps
        // another province's highlight.
        if (isSelected) {
            holder.mName.setTextColor(Color.parseColor("#0A47ED"));
        } else {
            holder.mName.setTextColor(Color.parseColor("#000000"));
        }
    }

    public void setData(List<CityListEntity.DataEntity> datas) {
        this.dataSource = datas;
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
                mName = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
