/*
 * Exposes the parent grid-spacing decoration under the mdm package, passing spacing, spanCount and
 * includeEdge straight to its constructor.
 */
package com.tm.mdm.utils;

/**
 * 网格间距：与 com.tm.trialnet.common.RecyclerItemDecoration 相同。
 */
public class RecyclerItemDecoration extends com.tm.trialnet.common.RecyclerItemDecoration {

    public RecyclerItemDecoration(int spacing, int spanCount, boolean includeEdge) {
        super(spacing, spanCount, includeEdge);
    }
}
