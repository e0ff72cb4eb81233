package com.dalvavan.customerView;

/**
 * Grid spacing for the views in this package; the same decoration as com.tm.trialnet.common.
 */
public class RecyclerItemDecoration extends com.tm.trialnet.common.RecyclerItemDecoration {

    public RecyclerItemDecoration(int spacing, int spanCount, boolean includeEdge) {
        super(spacing, spanCount, includeEdge);
    }
}
