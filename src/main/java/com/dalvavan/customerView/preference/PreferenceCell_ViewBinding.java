/*
 * ButterKnife binding for a PreferenceCell: one lookup of tv_preference fills the mPreference
 * field and gets a click listener that calls target.onClick. unbind clears both and may run only
 * once.
 */
package com.dalvavan.customerView.preference;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class PreferenceCell_ViewBinding implements Unbinder {
  private PreferenceCell target;

  private View tvPreferenceView;

  public PreferenceCell_ViewBinding(PreferenceCell target) {
    this(target, target);
  }

  public PreferenceCell_ViewBinding(final PreferenceCell target, View source) {
    this.target = target;

    View view;
    // A single lookup serves the field and the click handler. Its description names both, for the
    // error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_preference, "field 'mPreference' and method 'onClick'");
    // castView throws IllegalStateException if the found view is not a TextView.
    target.mPreference = Utils.castView(view, R.id.tv_preference, "field 'mPreference'", TextView.class);
    // Kept so unbind can still remove the listener after the target's field has been nulled.
    tvPreferenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreferenceCell target = this.target;
    // A repeated unbind throws here, before it could touch views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreference = null;

    tvPreferenceView.setOnClickListener(null);
    tvPreferenceView = null;
  }
}
