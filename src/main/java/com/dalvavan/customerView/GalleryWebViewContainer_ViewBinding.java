/*
 * Binds the web view and progress bar of GalleryWebViewContainer by id, failing if either is
 * missing or of the wrong type, and clears both fields on unbind.
 */
package com.dalvavan.customerView;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class GalleryWebViewContainer_ViewBinding implements Unbinder {
  private GalleryWebViewContainer target;

  public GalleryWebViewContainer_ViewBinding(GalleryWebViewContainer target) {
    this(target, target);
  }

  public GalleryWebViewContainer_ViewBinding(GalleryWebViewContainer target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.gallery_webview, "field 'mWebView'", GalleryWebView.class);
    target.mPgBar = Utils.findRequiredViewAsType(source, R.id.wb_pgBar, "field 'mPgBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    GalleryWebViewContainer target = this.target;
    // A second unbind throws, since the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mPgBar = null;
  }
}
