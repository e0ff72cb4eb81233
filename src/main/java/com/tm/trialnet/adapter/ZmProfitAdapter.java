/*
 * Binds a list of subject profits to RecyclerView cells, each showing a profit name and a
 * description from cell_zm_profit. setData swaps in a new list and redraws all cells. The list is
 * held by reference, not copied here, so changes made outside show up on the next bind.
 */
package com.tm.trialnet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.trialnet.R;
import com.tm.trialnet.entity.ProjectCombEntity;

import java.util.List;

/**
 * 项目详情中的受试者获益：每格显示获益名称和说明（两列网格，见 ZmProfitView）。
 */
public class ZmProfitAdapter extends RecyclerView.Adapter<ZmProfitAdapter.ViewHolder> {

    private List<ProjectCombEntity.DataEntity.SubjectProfit> dataSource;
    private Context mContext;

    /**
     * dataSource may be null, in which case getItemCount reports zero and no bind runs.
     */
    public ZmProfitAdapter(List<ProjectCombEntity.DataEntity.SubjectProfit> dataSource, Context context) {
        this.dataSource = dataSource;
        mContext = context;
    }

    public void setData(List<ProjectCombEntity.DataEntity.SubjectProfit> data) {
        this.dataSource = data;
        // Rebinds every visible cell, since no diff is worked out.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_zm_profit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProjectCombEntity.DataEntity.SubjectProfit data = dataSource.get(position);
        holder.mName.setText(data.getProfitName());
        holder.mDesc.setText(data.getProfitDesc());
    }

    @Override
    public int getItemCount() {
        return dataSource == null ? 0 : dataSource.size();
    }

    /**
     * Finds both text views once per holder, so binding does no view lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;
        TextView mDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.tv_name);
            mDesc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
