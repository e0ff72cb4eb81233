/*
 * Binds a SubjectFileGalleryActivity's toolbar, separator, title, photo pager and the time, page
 * and tag labels, and hooks both the back button and the tv_ai view to the activity's single
 * onClick, which must tell them apart by view id. The click views are kept in fields of this
 * binding so unbind can detach their listeners after clearing the activity's references.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;
import com.dalvavan.customerView.BigPhotoViewPager;

public class SubjectFileGalleryActivity_ViewBinding implements Unbinder {
  private SubjectFileGalleryActivity target;

  private View backView;

  private View tvAiView;

  public SubjectFileGalleryActivity_ViewBinding(SubjectFileGalleryActivity target) {
    // The activity's layout must already be set, since every lookup searches the decor view and
    // throws when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public SubjectFileGalleryActivity_ViewBinding(final SubjectFileGalleryActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    // Fetched as a plain View with no cast, so any view type at this id is accepted.
    target.mTopSeparate = Utils.findRequiredView(source, R.id.v_top_separate, "field 'mTopSeparate'");
    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", BigPhotoViewPager.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'mPage'", TextView.class);
    target.mTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTag'", TextView.class);
    // Looked up once because it serves as both a field and a click source; the cast to ImageButton
    // then fails with IllegalStateException if the view is of some other type.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No activity field receives this view; only this binding keeps it, so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.tv_ai, "method 'onClick'");
    tvAiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubjectFileGalleryActivity target = this.target;
    // A second call throws because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mBack = null;
    target.mTopSeparate = null;
    target.mMidText = null;
    target.mViewPager = null;
    target.mTime = null;
    target.mPage = null;
    target.mTag = null;

    // Both click views lose their listeners so neither keeps the activity reachable after unbind.
    backView.setOnClickListener(null);
    backView = null;

    tvAiView.setOnClickListener(null);
    tvAiView = null;
  }
}
