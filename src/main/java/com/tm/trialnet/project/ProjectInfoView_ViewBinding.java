/*
 * ButterKnife binding for ProjectInfoView. The constructor assigns all seven bound views from the
 * source. For the expand row, it also attaches a debouncing click listener that forwards to the
 * view's onClick. unbind nulls the fields and detaches that listener.
 */
package com.tm.trialnet.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.tm.trialnet.R;

public class ProjectInfoView_ViewBinding implements Unbinder {
    private ProjectInfoView target;

    /**
     * Kept so unbind can still reach the expand row to remove its click listener after
     * target.mExtend is nulled.
     */
    private View llExtendView;

    public ProjectInfoView_ViewBinding(ProjectInfoView target) {
        this(target, target);
    }

    public ProjectInfoView_ViewBinding(final ProjectInfoView target, View source) {
        this.target = target;

        target.mStageContainer = Utils.findRequiredViewAsType(source, R.id.ll_stage_container, "field 'mStageContainer'", FlexboxLayout.class);
        target.mDiseaseTag = Utils.findRequiredViewAsType(source, R.id.tv_disease_tag, "field 'mDiseaseTag'", TextView.class);
        target.mEnrollName = Utils.findRequiredViewAsType(source, R.id.enroll_files, "field 'mEnrollName'", TextView.class);
        target.mProjectPositive = Utils.findRequiredViewAsType(source, R.id.project_positive, "field 'mProjectPositive'", TextView.class);
        View view;
        // The expand row is both a field and a click target, so it is looked up once as a plain
        // View and then cast.
        view = Utils.findRequiredView(source, R.id.ll_extend, "field 'mExtend' and method 'onClick'");
        target.mExtend = Utils.castView(view, R.id.ll_extend, "field 'mExtend'", LinearLayout.class);
        llExtendView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap toggles the description only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvExtend = Utils.findRequiredViewAsType(source, R.id.iv_extend, "field 'mIvExtend'", ImageView.class);
        target.mNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        ProjectInfoView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStageContainer = null;
        target.mDiseaseTag = null;
        target.mEnrollName = null;
        target.mProjectPositive = null;
        target.mExtend = null;
        target.mIvExtend = null;
        target.mNumber = null;

        // Clearing the listener drops its reference to the target view.
        llExtendView.setOnClickListener(null);
        llExtendView = null;
    }
}
