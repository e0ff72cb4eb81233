/*
 * Lists project tags grouped under a head char, and draws each group's tags as ZmSelectTag chips
 * inside a FlexboxLayout. Every chip is given the same selectTagIds list, which setSelectTags
 * replaces and which each chip selection overwrites. A chip selection is handled only while a
 * ZmTagSelectListener is set: the adapter stores the new ids, forwards them to the listener and
 * rebinds all rows so every chip shows the new selection. Without a listener, a selection is not
 * stored in the adapter. setData replaces the groups and redraws.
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
import com.google.android.flexbox.FlexboxLayout;
import com.dalvavan.R;
import com.dalvavan.customerView.zmSelectTags.ZmSelectTag;
import com.dalvavan.listener.ZmTagSelectListener;
import com.dalvavan.mvp.entity.ProjectTagMapResolvedEntity;
import com.dalvavan.mvp.entity.SelectTagListEntity;
import com.dalvavan.utils.DimenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目标签选择 adapter
 */
public class ZmProjectTagAdapter extends BaseRecyclerAdapter<ZmProjectTagAdapter.ViewHolder> {
    private List<ProjectTagMapResolvedEntity> dataSource;
    private Context mContext;
    private ZmTagSelectListener mListener;
    /**
     * Ids of the selected tags; this same list reference is handed to every chip at bind time and
     * is replaced wholesale on each selection.
     */
    private ArrayList<String> selectTagIds = new ArrayList<>();

    public ZmProjectTagAdapter(List<ProjectTagMapResolvedEntity> data, Context Context) {
        dataSource = data;
        mContext = Context;
    }
    public void setSelectTagListener(ZmTagSelectListener mListener) {
        this.mListener = mListener;
    }
    /**
     * Only the reference is replaced and no redraw is requested, so rows already on screen keep
     * the old selection until they are bound again.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_zm_project_tags, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ZmProjectTagAdapter.ViewHolder holder, int position, boolean isItem) {
        holder.itemView.setTag(position);
        ProjectTagMapResolvedEntity item = dataSource.get(position);
        holder.mLabel.setText(item.getHeadChar());

        // A recycled holder still holds the previous group's chips, so they are cleared before new
        // ones are added; otherwise chips from several groups would pile up in one row.
        holder.mFlContainer.removeAllViews();
        if (item.getData() != null && item.getData().size() > 0){
            for (int i = 0; i < item.getData().size(); i++) {
                ZmSelectTag tags = new ZmSelectTag(mContext);
                // Each tag's name and id are copied into a SelectTagListEntity.DataEntity only to
                // feed the chip's init call.
                SelectTagListEntity.DataEntity tagItem = new SelectTagListEntity.DataEntity();
                tagItem.setName(item.getData().get(i).getTagName());
                tagItem.setId(item.getData().get(i).getTagId());
                // The callback replaces the shared list and then calls notifyDataSetChanged. That
                // rebuilds every row's chips from the new ids rather than updating just the chip
                // that was tapped.
                tags.init(tagItem.getId(),tagItem.getName(),selectTagIds, new ZmSelectTag.OnSelectListener() {
                    @Override
                    public void onSelect(ArrayList<String> ids) {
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
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
        // The last row gets a 100 dp bottom margin and every other row gets 8 dp. For example,
        // with 5 groups, index 4 gets 100 dp and indexes 0 to 3 get 8 dp; both branches set the
        // value so reused holders do not keep a stale margin.
        if (position == dataSource.size() - 1){
            params.bottomMargin = (int) DimenUtil.dp2px(100);
        }else{
            params.bottomMargin = (int) DimenUtil.dp2px(8);
        }
        holder.mContainer.setLayoutParams(params);
    }

    public void setData(List<ProjectTagMapResolvedEntity> Data) {
        this.dataSource = Data;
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
