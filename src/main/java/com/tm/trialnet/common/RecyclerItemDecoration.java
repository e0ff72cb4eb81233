/*
 * Sets item offsets for a grid so every column keeps the same width and cells are spacing apart.
 */
package com.tm.trialnet.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距：每列之间、每行之间为 spacing；includeEdge 为 true 时四周边缘也留 spacing。
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int spanCount;
    private final boolean includeEdge;

    public RecyclerItemDecoration(int spacing, int spanCount, boolean includeEdge) {
        this.spacing = spacing;
        this.spanCount = spanCount;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets.
        if (position < 0) {
            return;
        }
        // Works the column out from the adapter position, so every item must take exactly one
        // span.
        int column = position % spanCount;
        if (includeEdge) {
            // Each column gives up spacing/spanCount in total. With spacing 30 and spanCount 2,
            // column 0 gets left 30 and right 15, and column 1 gets left 15 and right 30, so both
            // outer edges and the middle gap come to 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets a top offset, while every row gets a bottom one, so rows end
            // up spacing apart.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // With the same numbers, column 0 gets left 0 and right 15, and column 1 gets left 15
            // and right 0; rows after the first get spacing on top.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
