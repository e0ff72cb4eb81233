/*
 * Connects IdentityLabel to its tv_name view with ButterKnife, storing it as mName and sending its
 * clicks to the item's onClick. unbind reverses both and may run only once.
 */
package com.dalvavan.customerView.identityLabel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class IdentityLabel_ViewBinding implements Unbinder {
  private IdentityLabel target;

  private View tvNameView;

  public IdentityLabel_ViewBinding(IdentityLabel target) {
    this(target, target);
  }

  public IdentityLabel_ViewBinding(final IdentityLabel target, View source) {
    this.target = target;

    View view;
    // tv_name is both the mName field and the click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mName' and method 'onClick'");
    target.mName = Utils.castView(view, R.id.tv_name, "field 'mName'", TextView.class);
    tvNameView = view;
    // Debounced, so rapid repeat taps on the name do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdentityLabel target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;

    // Detaching the listener releases its reference to the label.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
  }
}
