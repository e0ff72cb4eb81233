/*
 * Connects PermissionActivity's six label fields and its click handler to views under a root view.
 * The constructor looks up each required id and fills the label fields. It gives back and each of
 * the five permission rows a debouncing listener that forwards to target.onClick, which tells them
 * apart by view id. It keeps the six clickable views so unbind can remove their listeners. unbind
 * clears the fields and listeners and may run only once per instance.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class PermissionActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null afterwards makes a repeated unbind throw.
     */
    private PermissionActivity target;

    private View viewBack;

    private View viewGalley;

    private View viewCamera;

    private View viewDevice;

    private View viewAudio;

    private View viewLocation;

    public PermissionActivity_ViewBinding(PermissionActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PermissionActivity_ViewBinding(final PermissionActivity target, View source) {
        this.target = target;

        View view;
        // Each label lookup is required; a missing id or a view that is not a TextView fails
        // binding here, with the quoted field name in the error.
        target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
        target.mStatusGallery = Utils.findRequiredViewAsType(source, R.id.tv_status_galley, "field 'mStatusGallery'", TextView.class);
        target.mStatusCamera = Utils.findRequiredViewAsType(source, R.id.tv_status_camera, "field 'mStatusCamera'", TextView.class);
        target.mStatusDevice = Utils.findRequiredViewAsType(source, R.id.tv_status_device, "field 'mStatusDevice'", TextView.class);
        target.mStatusAudio = Utils.findRequiredViewAsType(source, R.id.tv_status_audio, "field 'mStatusAudio'", TextView.class);
        target.mStatusLocation = Utils.findRequiredViewAsType(source, R.id.tv_status_location, "field 'mStatusLocation'", TextView.class);
        // Clickable views are found without a field on the activity; each one is kept in its own
        // member only so its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        viewBack = view;
        // Every listener forwards to the same onClick, so adding a row means adding a case there
        // as well as a binding here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_galley, "method 'onClick'");
        viewGalley = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_camera, "method 'onClick'");
        viewCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_device, "method 'onClick'");
        viewDevice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_audio, "method 'onClick'");
        viewAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClick'");
        viewLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PermissionActivity target = this.target;
        // A second unbind throws instead of working on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the label fields drops the activity's references to its views.
        target.mMidText = null;
        target.mStatusGallery = null;
        target.mStatusCamera = null;
        target.mStatusDevice = null;
        target.mStatusAudio = null;
        target.mStatusLocation = null;

        // Listeners are removed before the views are released, so taps can no longer reach the
        // cleared activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewGalley.setOnClickListener(null);
        viewGalley = null;
        viewCamera.setOnClickListener(null);
        viewCamera = null;
        viewDevice.setOnClickListener(null);
        viewDevice = null;
        viewAudio.setOnClickListener(null);
        viewAudio = null;
        viewLocation.setOnClickListener(null);
        viewLocation = null;
    }
}
