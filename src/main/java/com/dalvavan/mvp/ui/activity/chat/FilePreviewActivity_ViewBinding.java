/*
 * Looks up midText and mContainer by id in a source view and assigns them to the activity. unbind
 * clears both fields and throws if it is called a second time.
 */
package com.dalvavan.mvp.ui.activity.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class FilePreviewActivity_ViewBinding implements Unbinder {
  private FilePreviewActivity target;

  public FilePreviewActivity_ViewBinding(FilePreviewActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public FilePreviewActivity_ViewBinding(FilePreviewActivity target, View source) {
    this.target = target;

    target.midText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'midText'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FilePreviewActivity target = this.target;
    // Clearing target first is what makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.midText = null;
    target.mContainer = null;
  }
}
