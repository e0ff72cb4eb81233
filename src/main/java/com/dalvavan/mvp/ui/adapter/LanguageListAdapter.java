/*
 * Shows a list of language codes as rows, turning each code into one or two localized labels and
 * an icon, and reports taps to an OnItemClickListener as row positions. onCreateViewHolder
 * inflates a row and attaches one click handler to it. onBindViewHolder stores the current
 * position as that view's tag and fills the labels, so the handler reads the position when the
 * click happens. setData swaps the backing list and redraws every row.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;

import java.util.List;

public class LanguageListAdapter extends BaseRecyclerAdapter<LanguageListAdapter.ViewHolder> {

    private Context mContext;
    private List<String> dataSource;

    private OnItemClickListener mListener;

    public LanguageListAdapter(List<String> list, Context mContext) {
        this.dataSource = list;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Holders built here skip the findViewById lookups, so their child view fields stay null;
     * onBindViewHolder needs a holder from onCreateViewHolder.
     */
    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean paramBoolean) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_language, parent, false);
        ViewHolder viewHolder = new ViewHolder(view, true);
        // The handler is created once per row view, not on every bind. It reads the tag that
        // onBindViewHolder sets, so a recycled view reports the position it was last bound to, not
        // the one it was created for.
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
        // The click handler casts this tag, so the tag has to be set before any click can reach
        // the row.
        mViewHolder.itemView.setTag(position);
        String item = dataSource.get(position);
        // Switching on a String throws NullPointerException for a null entry. Each case sets the
        // visibility of all three views because a recycled holder keeps what the previous row
        // left. For example, a row bound as "auto" hides mTv2, so rebinding it as "chinese" must
        // show mTv2 again.
        switch (item) {
            case "chinese":
                mViewHolder.mTv1.setVisibility(View.VISIBLE);
                mViewHolder.mTv2.setVisibility(View.VISIBLE);
                mViewHolder.mIcon.setVisibility(View.VISIBLE);
                mViewHolder.mTv1.setText(R.string.chinese);
                mViewHolder.mTv2.setText(R.string.english);
                break;

            case "english":
                mViewHolder.mTv1.setVisibility(View.VISIBLE);
                mViewHolder.mTv2.setVisibility(View.VISIBLE);
                mViewHolder.mIcon.setVisibility(View.VISIBLE);
                mViewHolder.mTv1.setText(R.string.english);
                mViewHolder.mTv2.setText(R.string.chinese);
                break;

            case "auto":
                mViewHolder.mTv1.setVisibility(View.VISIBLE);
                mViewHolder.mTv2.setVisibility(View.GONE);
                mViewHolder.mIcon.setVisibility(View.GONE);
                mViewHolder.mTv1.setText(R.string.auto_lang);
                break;

            // Any code other than the three above is shown exactly like "auto".
            default:
                mViewHolder.mTv1.setVisibility(View.VISIBLE);
                mViewHolder.mTv2.setVisibility(View.GONE);
                mViewHolder.mIcon.setVisibility(View.GONE);
                mViewHolder.mTv1.setText(R.string.auto_lang);
                break;
        }
    }

    /**
     * Keeps the given list by reference and redraws all rows; the list must not be null, because
     * getAdapterItemCount calls size() on it.
     */
    public void setData(List<String> data) {
        this.dataSource = data;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTv1;
        TextView mTv2;
        ImageView mIcon;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mTv1 = itemView.findViewById(R.id.tv_1);
                mTv2 = itemView.findViewById(R.id.tv_2);
                mIcon = itemView.findViewById(R.id.iv_icon);
            }
        }
    }
}
