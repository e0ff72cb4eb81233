/*
 * Binds a list of string labels into horizontal tab cells. The cell at mCheckedPosition is drawn
 * as selected: visible separator, black bold text and an optional larger size. The other cells get
 * a hidden separator and 16sp bold text. A tap only passes the bound position to mListener. The
 * selection moves only through setCurrentPosition, which does not refresh, so the owner must
 * rebind afterwards. The style flags are read on every bind, so changing them shows only after the
 * next rebind.
 */
package com.dalvavan.customerView.topTabBar;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.utils.DimenUtil;

import java.util.List;

public class TopTabAdapter extends BaseRecyclerAdapter<TopTabAdapter.ViewHolder> {
    private List<String> dataSource;
    /**
     * Not checked against the list size, so a value outside 0..size-1 leaves every cell
     * unselected.
     */
    private int mCheckedPosition = 0;
    private OnItemClickListener mListener;
    private Context mContext;
    /**
     * When true the selected label is 18sp instead of 16sp.
     */
    private boolean isChangeFocusSize = true;
    /**
     * Read only for unselected cells; see the colour rule in onBindViewHolder.
     */
    private boolean isChangeFocusColor = false;
    /**
     * Switches the cell margins from 12dp on the left to 25dp on the right.
     */
    private boolean ignoreLeftMargin = false;
    /**
     * Shortens the selected separator from 24dp to 20dp.
     */
    private boolean alphabetMode = false;

    public TopTabAdapter(List<String> dataSource, Context context) {
        this.dataSource = dataSource;
        this.mContext = context;
    }

    public void setIgnoreLeftMargin(boolean ignore){
        this.ignoreLeftMargin=ignore;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setAlphabetMode(boolean alphabetMode) {
        this.alphabetMode = alphabetMode;
    }

    public void setChangeFocusSize( boolean isChangeFocusSize) {
        this.isChangeFocusSize = isChangeFocusSize;
    }

    public void setChangeFocusColor( boolean isChangeFocusColor) {
        this.isChangeFocusColor = isChangeFocusColor;
    }

    /**
     * Stores the index only; the caller must notify the adapter afterwards, as both containers do,
     * or the old highlight stays on screen.
     */
    public void setCurrentPosition(int position) {
        this.mCheckedPosition = position;
    }

    public int getCurrentPosition() {
        return mCheckedPosition;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders made here skip the view lookups, so their mName, mContainer and mSeparate stay
        // null.
        return new ViewHolder(view, false);
    }

    @Override
    public TopTabAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_top_tab_bar, parent, false);
        return new ViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        // Each branch below sets every attribute it styles, so a recycled holder keeps no styling
        // from its earlier position.
        String label = dataSource.get(position);
        holder.mName.setText(label);
        // A new listener is attached on each bind and captures this bind's position;
        // notifyDataSetChanged rebinds and replaces it with the current index.
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });

        if (position == mCheckedPosition) {
            holder.mSeparate.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mSeparate, View.VISIBLE);
            // The cast requires the separator's parent in cell_top_tab_bar to be a LinearLayout;
            // the width is set on each selected bind, so toggling alphabetMode shows at the next
            // rebind.
            LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) holder.mSeparate.getLayoutParams();
            if(alphabetMode){
                para.width = (int) DimenUtil.dp2px(20);
            }else {
                para.width = (int) DimenUtil.dp2px(24);
            }
            holder.mSeparate.setLayoutParams(para);
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.black));
            // Example: after setChangeFocusSize(false), selected and unselected labels are both
            // 16sp; the gray unselected colour and the separator are then the only selection cues.
            if (isChangeFocusSize) {
                holder.mName.setTextSize(18);
            } else {
                holder.mName.setTextSize(16);
            }
            holder.mName.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.mSeparate.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(holder.mSeparate, View.INVISIBLE);
            // The unselected colour is black when sizes change and focus colour is off, gray hint
            // otherwise.
            if (isChangeFocusSize && !isChangeFocusColor) {
                holder.mName.setTextColor(mContext.getResources().getColor(R.color.black));
            }else {
                holder.mName.setTextColor(mContext.getResources().getColor(R.color.color_gray_hint));
            }
            holder.mName.setTextSize(16);
            holder.mName.setTypeface(Typeface.DEFAULT_BOLD);
        }

        // The cast holds because the cell was inflated with the RecyclerView as parent; margins
        // follow ignoreLeftMargin on every bind.
        RecyclerView.LayoutParams contain = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
        if(ignoreLeftMargin){
            contain.leftMargin = 0;
            contain.rightMargin = (int) DimenUtil.dp2px(25);
        }else {
            contain.leftMargin = (int) DimenUtil.dp2px(12);
            contain.rightMargin = 0;
        }
        holder.mContainer.setLayoutParams(contain);
    }


    /**
     * Keeps the given list reference and refreshes every cell; mCheckedPosition is not reset, so
     * it may now point past the end of the new list.
     */
    public void setData(List<String> dataSource) {
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }


    @Override
    public int getAdapterItemCount() {
        // A null list passed to the constructor or setData fails here.
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;
        LinearLayout mContainer;
        View mSeparate;

        /**
         * With isItem true, the layout must contain ll_container, tv_label and separate; with
         * false, no lookups run.
         */
        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mContainer = itemView.findViewById(R.id.ll_container);
                mName = itemView.findViewById(R.id.tv_label);
                mSeparate = itemView.findViewById(R.id.separate);
            }
        }
    }
}
