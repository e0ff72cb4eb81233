/*
 * Binds the views of a ZmSearchActivity layout to the activity's fields and sends clicks on four
 * views to the activity's single onClick method. unbind undoes all of this. The constructor looks
 * up each view by resource id under a source view, casting it where the field has a specific type.
 * It keeps the four clickable views in its own fields so their listeners can be removed later.
 * unbind may run only once, because the first call clears target and any later call then throws.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.google.android.flexbox.FlexboxLayout;
import com.dalvavan.R;
import com.dalvavan.customerView.ZmSearchHeaderView;

public class ZmSearchActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind sets it to null. That null is what makes a second unbind
     * throw.
     */
    private ZmSearchActivity target;

    /**
     * These four fields are kept only so unbind can detach the click listeners. Back and
     * delete-history have no activity field, so this is the only reference to them.
     */
    private View diseaseContainerView;
    private View filterContainerView;
    private View backView;
    private View deleteHistoryView;

    /**
     * Looks up ids in the whole window through the decor view. The activity's content view must
     * already be set, because Butter Knife's required lookups throw when an id is not found.
     */
    public ZmSearchActivity_ViewBinding(ZmSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZmSearchActivity_ViewBinding(final ZmSearchActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class. The quoted text names the field in that error.
        target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.zm_search_header, "field 'mHeader'", ZmSearchHeaderView.class);
        target.mSeparate = Utils.findRequiredView(source, R.id.v_top_separate, "field 'mSeparate'");
        target.mFlexBoxLayoutContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlexBoxLayoutContainer'", FlexboxLayout.class);
        target.mSearchHistoryContainer = Utils.findRequiredViewAsType(source, R.id.ll_search_history_container, "field 'mSearchHistoryContainer'", LinearLayout.class);
        target.mTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'mTotalNumber'", TextView.class);
        target.mIvFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'mIvFilter'", ImageView.class);
        target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
        target.mFilterNumber = Utils.findRequiredViewAsType(source, R.id.tv_filter_number, "field 'mFilterNumber'", TextView.class);
        target.mIvDisease = Utils.findRequiredViewAsType(source, R.id.iv_disease, "field 'mIvDisease'", ImageView.class);
        target.mTvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'mTvDisease'", TextView.class);
        target.mDiseaseNumber = Utils.findRequiredViewAsType(source, R.id.tv_disease_number, "field 'mDiseaseNumber'", TextView.class);
        target.mListContainer = Utils.findRequiredViewAsType(source, R.id.ll_list_container, "field 'mListContainer'", LinearLayout.class);
        target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // This one local is reused for each clickable view in turn, and each value is copied into
        // its own field before the next lookup.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_disease_container, "field 'mDiseaseContainer' and method 'onClick'");
        target.mDiseaseContainer = Utils.castView(view, R.id.ll_disease_container, "field 'mDiseaseContainer'", LinearLayout.class);
        diseaseContainerView = view;
        // A DebouncingOnClickListener drops repeat clicks that arrive before the first one is
        // handled, so a fast double tap reaches onClick once. The activity tells the views apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_filter_container, "field 'mFilterContainer' and method 'onClick'");
        target.mFilterContainer = Utils.castView(view, R.id.ll_filter_container, "field 'mFilterContainer'", LinearLayout.class);
        filterContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mSp is a plain view with no click handling, so it needs no field here.
        target.mSp = Utils.findRequiredView(source, R.id.v_sp, "field 'mSp'");
        // The back view has no field in the activity. It only gets a listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The delete-history icon is bound the same way as back: a listener and no activity field.
        view = Utils.findRequiredView(source, R.id.iv_delete_history, "method 'onClick'");
        deleteHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ZmSearchActivity target = this.target;
        // A second unbind call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are, so the state is marked as unbound even while
        // the rest of the method runs.
        this.target = null;

        target.mMidText = null;
        target.mHeader = null;
        target.mSeparate = null;
        target.mFlexBoxLayoutContainer = null;
        target.mSearchHistoryContainer = null;
        target.mTotalNumber = null;
        target.mIvFilter = null;
        target.mTvFilter = null;
        target.mFilterNumber = null;
        target.mIvDisease = null;
        target.mTvDisease = null;
        target.mDiseaseNumber = null;
        target.mListContainer = null;
        target.xRefreshView = null;
        target.mRecyclerView = null;
        target.mDiseaseContainer = null;
        target.mFilterContainer = null;
        target.mSp = null;

        // The listeners are removed so these views no longer hold the anonymous listeners, which
        // point back at the activity.
        diseaseContainerView.setOnClickListener(null);
        diseaseContainerView = null;
        filterContainerView.setOnClickListener(null);
        filterContainerView = null;
        backView.setOnClickListener(null);
        backView = null;
        deleteHistoryView.setOnClickListener(null);
        deleteHistoryView = null;
    }
}
