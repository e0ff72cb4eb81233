/*
 * Draws each label of a string list as a tab cell and styles it by whether it is the selected
 * position. mCheckedPosition starts at 0 and changes only through setCurrentPosition; the owner
 * must then call notifyDataSetChanged for the new styling to appear, as TopTabBarContainer does.
 * Four flags set by the owner choose the underline width, the selected text size, the unselected
 * color and the cell margins. They are read while binding, so a change shows only on rows bound
 * later. Taps report the bound position to the registered OnItemClickListener.
 */
package com.tm.trialnet.topTabBar;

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
import com.tm.trialnet.R;
import com.tm.trialnet.listener.OnItemClickListener;
import com.tm.trialnet.utils.DimenUtil;

import java.util.List;

public class TopTabAdapter extends BaseRecyclerAdapter<TopTabAdapter.ViewHolder> {

    /**
     * The index is not checked against the list size, so a value out of range leaves every row
     * drawn as unselected.
     */
    private int mCheckedPosition = 0;
    private boolean isChangeFocusSize = true;
    private boolean isChangeFocusColor = false;
    private boolean ignoreLeftMargin = false;
    private boolean alphabetMode = false;
    private List<String> dataSource;
    private Context mContext;
    private OnItemClickListener mListener;

    public TopTabAdapter(List<String> data, Context context) {
        dataSource = data;
        mContext = context;
    }

    public void setIgnoreLeftMargin(boolean ignoreLeftMargin) {
        this.ignoreLeftMargin = ignoreLeftMargin;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void setAlphabetMode(boolean alphabetMode) {
        this.alphabetMode = alphabetMode;
    }

    public void setChangeFocusSize(boolean changeFocusSize) {
        isChangeFocusSize = changeFocusSize;
    }

    public void setChangeFocusColor(boolean changeFocusColor) {
        isChangeFocusColor = changeFocusColor;
    }

    public void setCurrentPosition(int position) {
        mCheckedPosition = position;
    }

    public int getCurrentPosition() {
        return mCheckedPosition;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders made here pass isItem false, so their mName, mSeparate and mContainer stay null.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_top_tab_bar, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        // position must be below dataSource.size(), which getAdapterItemCount reports from the
        // same list.
        String label = dataSource.get(position);
        holder.mName.setText(label);


        // The click listener is set again on every bind because the captured position belongs to
        // this bind.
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
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mSeparate.getLayoutParams();

            // Underline width is 10 dp in alphabet mode and 24 dp otherwise, converted with
            // DimenUtil.dp2px before it is stored in pixels.
            if (alphabetMode) {
                layoutParams.width = (int) DimenUtil.dp2px(10, mContext);
            } else {
                layoutParams.width = (int) DimenUtil.dp2px(24, mContext);
            }

            holder.mSeparate.setLayoutParams(layoutParams);
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.black));
            // With focus sizing off, the selected text is 16, the same as unselected text, so only
            // its color and bold weight set it apart.
            if (isChangeFocusSize) {
                holder.mName.setTextSize(18);
            } else {
                holder.mName.setTextSize(16);
            }
            holder.mName.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.mSeparate.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(holder.mSeparate, View.INVISIBLE);
            // With focus sizing on and focus color off, unselected tabs stay black and only size
            // and weight mark the selection. Otherwise, they turn gray.
            if (isChangeFocusSize && !isChangeFocusColor) {
                holder.mName.setTextColor(mContext.getResources().getColor(R.color.black));
            } else {
                holder.mName.setTextColor(mContext.getResources().getColor(R.color.color_gray_hint));
            }
            // Size and typeface are reset on unselected rows because a recycled holder may still
            // carry the selected style.
            holder.mName.setTextSize(16);
            holder.mName.setTypeface(Typeface.DEFAULT);
        }

        // Both branches set both margins, so a recycled cell never keeps a margin from the other
        // mode. With ignoreLeftMargin true the margins are 0 dp left and 25 dp right; otherwise 16
        // dp left and 0 dp right.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();

        if (ignoreLeftMargin){
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = (int) DimenUtil.dp2px(25, mContext);
        }else {
            layoutParams.leftMargin = (int) DimenUtil.dp2px(16, mContext);
            layoutParams.rightMargin = 0;
        }
        holder.mContainer.setLayoutParams(layoutParams);

    }

    public void setData(List<String> list) {
        dataSource = list;
        // A full refresh is used because the new list may differ in both length and content.
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    /**
     * Holds one tab cell. Its three views are looked up only when isItem is true.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;
        View mSeparate;
        LinearLayout mContainer;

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
