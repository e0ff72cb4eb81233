/*
 * Connects ProjectChangeHeader's annotated fields to views in its inflated layout and clears them
 * again on unbind. The constructor resolves every id at once, so a layout missing any of them
 * fails during binding rather than on first use.
 */
package com.dalvavan.customerView.projectChange;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.trialnet.project.ZmSiteView;
import com.dalvavan.R;

public class ProjectChangeHeader_ViewBinding implements Unbinder {
    /**
     * This field is non-null while bound; unbind uses null as its already-cleared marker.
     */
    private ProjectChangeHeader target;

    public ProjectChangeHeader_ViewBinding(ProjectChangeHeader target) {
        // The header inflates its layout into itself, so it is both the target and the view tree
        // that is searched.
        this(target, target);
    }

    public ProjectChangeHeader_ViewBinding(ProjectChangeHeader target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description if the id is absent or the view has
        // a different type.
        target.mProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mProjectName'", TextView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", TextView.class);
        target.mDiseaseTag = Utils.findRequiredViewAsType(source, R.id.tv_disease_tag, "field 'mDiseaseTag'", TextView.class);
        target.mMaterialTag = Utils.findRequiredViewAsType(source, R.id.tv_material_tag, "field 'mMaterialTag'", TextView.class);
        target.mProjectStatus = Utils.findRequiredViewAsType(source, R.id.tv_project_status, "field 'mProjectStatus'", TextView.class);
        target.mZmSiteView = Utils.findRequiredViewAsType(source, R.id.zm_site_view, "field 'mZmSiteView'", ZmSiteView.class);
        target.mSiteHint = Utils.findRequiredViewAsType(source, R.id.tv_site_hint, "field 'mSiteHint'", TextView.class);
        target.mPatientTitle =  Utils.findRequiredViewAsType(source, R.id.tv_patient_title, "field 'mPatientTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ProjectChangeHeader target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProjectName = null;
        target.mDate = null;
        target.mDiseaseTag = null;
        target.mMaterialTag = null;
        target.mProjectStatus = null;
        target.mZmSiteView = null;
        target.mSiteHint = null;
        target.mPatientTitle = null;
    }
}
