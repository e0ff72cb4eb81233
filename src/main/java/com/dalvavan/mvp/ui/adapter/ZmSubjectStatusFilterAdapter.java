package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.dalvavan.mvp.entity.PatientStatusEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists status groups. Each row shows the group name and a flex container with one selectable tag
 * per child of that group.
 */
public class ZmSubjectStatusFilterAdapter extends BaseRecyclerAdapter<ZmSubjectStatusFilterAdapter.ViewHolder> {

    private Context mContext;
    private List<PatientStatusEntity.DataEntity> dataSource;
    private ZmTagSelectListener mListener;
    private ArrayList<String> selectTagIds = new ArrayList<>();
    private HashMap<String, String> textMap = new HashMap<>();

    public ZmSubjectStatusFilterAdapter(List<PatientStatusEntity.DataEntity> dataSource, HashMap<String, String> textMap, Context context) {
        this.dataSource = dataSource;
        this.mContext = context;
        this.textMap = textMap;
    }

    public void setSelectTagListener(ZmTagSelectListener listener) {
        this.mListener = listener;
    }

    /**
     * Keeps the given list itself. Tags bound after this call are handed this same list as their
     * current selection.
     */
    public void setSelectTags(ArrayList<String> selectTagIds) {
        this.selectTagIds = selectTagIds;
    }

    @Override
    public ZmSubjectStatusFilterAdapter.ViewHolder getViewHolder(View view) {
        // With isItem false the holder looks up no views, so all its fields stay null.
        return new ZmSubjectStatusFilterAdapter.ViewHolder(view, false);
    }

    @Override
    public ZmSubjectStatusFilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, final boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_zm_select_tags, parent, false);
        return new ZmSubjectStatusFilterAdapter.ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        holder.itemView.setTag(position);
        final PatientStatusEntity.DataEntity data = dataSource.get(position);
        holder.mLabel.setText(data.getName());
        // Rows are recycled, so the previous row's tags must be cleared first. Otherwise tags
        // would pile up with each bind.
        holder.mFlContainer.removeAllViews();
        if (data.getChildren() != null && data.getChildren().size() > 0) {
            for (int i = 0; i < data.getChildren().size(); i++) {
                ZmSelectTag tag = new ZmSelectTag(mContext);
                String name = data.getChildren().get(i).getName();
                String value = data.getChildren().get(i).getValue();
                // The display name is overridden only when textMap has a non-empty entry for the
                // child's value. A null map or a missing or empty entry keeps the child's own
                // name.
                if (textMap != null && textMap.containsKey(value) && !TextUtils.isEmpty(textMap.get(value))) {
                    name = textMap.get(value);
                }
                // The child's value is the tag's id. The displayed name may have come from
                // textMap.
                tag.init(data.getChildren().get(i).getValue(), name, selectTagIds, new ZmSelectTag.OnSelectListener() {
                    @Override
                    public void onSelect(ArrayList<String> selectIds) {
                        Log.i("@@@@","onSelect:"+selectIds.size());
                        // The new selection is stored and rebound only when a listener is set.
                        // Without one, selectTagIds keeps its old contents.
                        if (mListener != null) {
                            selectTagIds = selectIds;
                            mListener.onIdentitySelected(selectIds);
                            // Rebinds every row so all tags are rebuilt against the new selection
                            // list.
                            ZmSubjectStatusFilterAdapter.this.notifyDataSetChanged();
                        }
                    }
                });
                holder.mFlContainer.addView(tag);
            }
        }
    }

    public void setData(List<PatientStatusEntity.DataEntity> data) {
        this.dataSource = data;
        ZmSubjectStatusFilterAdapter.this.notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    //重写RecyclerView的Viewholder
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mContainer;
        TextView mLabel;
        FlexboxLayout mFlContainer;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
                mLabel = (TextView) itemView.findViewById(R.id.tv_label);
                mFlContainer = (FlexboxLayout) itemView.findViewById(R.id.fl_container);
            }
        }
    }
}
