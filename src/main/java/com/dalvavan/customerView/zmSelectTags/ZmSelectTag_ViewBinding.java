/*
 * Binds the tv_name view of ZmSelectTag to its mName field and sends clicks on it to onClick
 * through a debouncing listener; unbind undoes both and may run only once.
 */
package com.dalvavan.customerView.zmSelectTags;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class ZmSelectTag_ViewBinding implements Unbinder {
  private ZmSelectTag target;

  private View tvNameView;

  public ZmSelectTag_ViewBinding(ZmSelectTag target) {
    // Uses the view itself as the source in which tv_name is looked up.
    this(target, target);
  }

  public ZmSelectTag_ViewBinding(final ZmSelectTag target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mName' and method 'onClick'");
    target.mName = Utils.castView(view, R.id.tv_name, "field 'mName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZmSelectTag target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;

    // Clearing the listener drops the anonymous class's hold on target.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
  }
}
