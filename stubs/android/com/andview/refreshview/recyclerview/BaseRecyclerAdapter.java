// Stand-in for XRefreshView's BaseRecyclerAdapter: a RecyclerView adapter that adds an optional header view and load-more footer view around the subclass's items.
package com.andview.refreshview.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private View mHeaderView;
    private View mFooterView;
    private boolean mFooterVisible = true;

    /** Holder for the header or footer view. */
    public abstract VH getViewHolder(View view);

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

    /** position is the index in the subclass's own data (the header is not counted). */
    public abstract void onBindViewHolder(VH holder, int position, boolean isItem);

    public abstract int getAdapterItemCount();

    public void setCustomLoadMoreView(View footerView) {
        mFooterView = footerView;
        notifyDataSetChanged();
    }

    public View getCustomLoadMoreView() {
        return mFooterView;
    }

    public void setHeaderView(View headerView, RecyclerView recyclerView) {
        mHeaderView = headerView;
        notifyDataSetChanged();
    }

    /** Shows or hides the load-more footer (XRefreshView calls this). */
    public void setFooterVisible(boolean visible) {
        if (mFooterVisible != visible) {
            mFooterVisible = visible;
            if (mFooterView != null) {
                notifyDataSetChanged();
            }
        }
    }

    public boolean isHeader(int position) {
        return mHeaderView != null && position == 0;
    }

    private boolean isFooter(int position) {
        return hasFooter() && position == getItemCount() - 1;
    }

    private boolean hasFooter() {
        return mFooterView != null && mFooterVisible;
    }

    private int headerCount() {
        return mHeaderView != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return getAdapterItemCount() + headerCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return TYPE_HEADER;
        }
        if (isFooter(position)) {
            return TYPE_FOOTER;
        }
        // Every item row gets view type 0 in this stub, whereas XRefreshView's adapter asks the
        // subclass through getAdapterItemViewType, so items of several types are not told apart
        // here.
        return 0;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return getViewHolder(prepare(mHeaderView));
        }
        if (viewType == TYPE_FOOTER) {
            return getViewHolder(prepare(mFooterView));
        }
        return onCreateViewHolder(parent, viewType, true);
    }

    private static View prepare(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (isHeader(position) || isFooter(position)) {
            return;
        }
        onBindViewHolder(holder, position - headerCount(), true);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getParent() instanceof com.andview.refreshview.XRefreshView) {
            ((com.andview.refreshview.XRefreshView) recyclerView.getParent()).bindAdapter(this);
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup itemLookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isHeader(position) || isFooter(position)) {
                        return grid.getSpanCount();
                    }
                    return itemLookup.getSpanSize(position);
                }
            });
        }
    }
}
