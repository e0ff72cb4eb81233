/*
 * Lists tag categories, each shown as its name above its children rendered as ZmSelectTag chips in
 * a FlexboxLayout. All chips share the selectTagIds list, which setSelectTags replaces. A chip
 * selection replaces the list only while a ZmTagSelectListener is set; the adapter then forwards
 * the ids and rebinds every row. setData swaps the categories and redraws; the data list must be
 * non-null when the count is read.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.dalvavan.R;
import com.dalvavan.customerView.zmSelectTags.ZmSelectTag;
import com.dalvavan.listener.ZmTagSelectListener;
import com.dalvavan.mvp.entity.SelectTagListEntity;

import java.util.ArrayList;
import java.util.List;

public class ZmSelectTagsAdapter extends BaseRecyclerAdapter<ZmSelectTagsAdapter.ViewHolder> {
    private List<SelectTagListEntity.DataEntity> dataSource;
    private Context mContext;
    private ZmTagSelectListener mListener;

    //已选的tags
    private ArrayList<String> selectTagIds = new ArrayList<>();
    public ZmSelectTagsAdapter(List<SelectTagListEntity.DataEntity> dataList, Context mContext) {
        this.dataSource = dataList;
        this.mContext = mContext;
    }
    public void setSelectTagListener(ZmTagSelectListener mListener) {
        this.mListener = mListener;
    }
    /**
     * Only swaps the reference without a redraw, so chips already drawn keep the earlier selection
     * until their row is bound again.
     */
    public void setSelectTags(ArrayList<String> selectTagIds){
        this.selectTagIds = selectTagIds;
    }
    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders made here skip the view lookups, so their fields stay null.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_zm_select_tags, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ZmSelectTagsAdapter.ViewHolder holder, int position, boolean isItem) {
        holder.itemView.setTag(position);
        SelectTagListEntity.DataEntity data = dataSource.get(position);
        holder.mLabel.setText(data.getName());
        // Chips from a previous bind of this recycled holder are removed first; otherwise each
        // rebind would append another full set.
        holder.mFlContainer.removeAllViews();
        // A category with null or empty children shows only its label and an empty chip area.
        if (data.getChildren() != null && data.getChildren().size() > 0){
            for (int i = 0; i < data.getChildren().size(); i++) {
                //创建子view
                ZmSelectTag tags = new ZmSelectTag(mContext);
                // Each chip gets its child's id and name plus the shared selection list, which it
                // presumably reads to show whether it is selected.
                tags.init(data.getChildren().get(i).getId(),data.getChildren().get(i).getName(),selectTagIds, new ZmSelectTag.OnSelectListener() {
                    @Override
                    public void onSelect(ArrayList<String> ids) {
                        Log.i("@@@@","onSelect:"+ids.size());
                        // The new ids are stored only when a listener exists. notifyDataSetChanged
                        // then rebuilds every category's chips, so the shared list is passed to
                        // all of them again.
                        if (mListener != null){
                            selectTagIds = ids;
                            mListener.onIdentitySelected(ids);
                            notifyDataSetChanged();
                        }
                    }
                });
                holder.mFlContainer.addView(tags);
            }
        }
    }

    public void setData(List<SelectTagListEntity.DataEntity> data) {
        this.dataSource = data;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mLabel;
        FlexboxLayout mFlContainer;
        LinearLayout mContainer;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mContainer = itemView.findViewById(R.id.ll_container);
                mLabel = itemView.findViewById(R.id.tv_label);
                mFlContainer = itemView.findViewById(R.id.fl_container);
            }
        }
    }
}
