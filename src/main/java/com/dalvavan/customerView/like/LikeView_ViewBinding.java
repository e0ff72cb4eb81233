/*
 * Sets a LikeView's mRecyclerView from the recycleView id in a source view, throwing if that id is
 * absent or not a RecyclerView, and clears the field again on unbind.
 */
package com.dalvavan.customerView.like;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class LikeView_ViewBinding implements Unbinder {
    private LikeView target;

    public LikeView_ViewBinding(LikeView target) {
        this(target, target);
    }

    public LikeView_ViewBinding(LikeView target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LikeView target = this.target;
        // Unbinding twice throws because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
