/*
 * Shows match-degree options as tappable labels, each rendered either as an exclusion count or as
 * a name followed by a percentage, and filled or outlined by its selected flag. Taps reach an
 * OnItemClickListener through the position stored in the row view's tag. The selection flags live
 * on the entities, so a change shows only after the list is rebound.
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
import com.dalvavan.mvp.entity.MatchProjectEntity;

import java.util.List;

public class MatchBarLabelAdapter extends BaseRecyclerAdapter<MatchBarLabelAdapter.ViewHolder> {

    private Context mContext;
    private List<MatchProjectEntity.DataEntity.MatchDegree> dataSource;

    private OnItemClickListener mListener;

    public MatchBarLabelAdapter(List<MatchProjectEntity.DataEntity.MatchDegree> list, Context mContext) {
        this.dataSource = list;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean paramBoolean) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_match_label, parent, false);
        ViewHolder viewHolder = new ViewHolder(view, true);
        // Built once per row view, this handler reads the tag at click time, so a recycled view
        // reports the position it was last bound to.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick((Integer) v.getTag());
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder mViewHolder, int position, boolean paramBoolean) {
        mViewHolder.itemView.setTag(position);

        final MatchProjectEntity.DataEntity.MatchDegree data = dataSource.get(position);
        // Excluded entries read 排除, then the rate, then 条; other entries read the degree name, the
        // rate and a percent sign. The rate is appended by plain string concatenation, with no
        // separator or rounding.
        if (data.isExclude()) {
            mViewHolder.mName.setText("排除" + data.getRate() + "条");
        } else {
            mViewHolder.mName.setText(data.getMatchDegreeName() + data.getRate() + "%");
        }

        // Both branches set the background and the text color, because a recycled label would
        // otherwise keep the previous entry's style.
        if (data.isSelected()) {
            mViewHolder.mName.setBackgroundResource(R.drawable.shape_8_blue);
            mViewHolder.mName.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            mViewHolder.mName.setBackgroundResource(R.drawable.shape_8_white_border);
            mViewHolder.mName.setTextColor(Color.parseColor("#D9000000"));
        }
    }

    /**
     * Keeps the given list by reference and redraws all labels; the list must not be null.
     */
    public void setData(List<MatchProjectEntity.DataEntity.MatchDegree> data) {
        this.dataSource = data;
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
                mName = itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
