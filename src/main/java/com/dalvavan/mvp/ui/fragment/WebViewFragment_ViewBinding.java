/*
 * Connects WebViewFragment to its inflated layout: five required views are found by ID, cast and
 * stored on the fragment. The reload and close-page views forward debounced clicks to the
 * fragment's onClick. unbind may run only once; it nulls the fragment's view fields and removes
 * both listeners so the views stop referencing the fragment.
 */
package com.dalvavan.mvp.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  private View mTvReloadClickView;

  private View mTvClosePageClickView;

  public WebViewFragment_ViewBinding(final WebViewFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mPgBar = Utils.findRequiredViewAsType(source, R.id.wb_pgBar, "field 'mPgBar'", ProgressBar.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mLayout'", FrameLayout.class);
    target.mErrorContainer = Utils.findRequiredViewAsType(source, R.id.ll_error_view, "field 'mErrorContainer'", LinearLayout.class);
    target.mWbContainer = Utils.findRequiredViewAsType(source, R.id.ll_wb_container, "field 'mWbContainer'", LinearLayout.class);
    View view;
    // These two views have click bindings only, so this class keeps the only references needed to
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onClick'");
    mTvReloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_page, "method 'onClick'");
    mTvClosePageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeat unbind fails the null check instead of repeating the cleanup.
    this.target = null;

    target.mWebView = null;
    target.mPgBar = null;
    target.mLayout = null;
    target.mErrorContainer = null;
    target.mWbContainer = null;

    mTvReloadClickView.setOnClickListener(null);
    mTvReloadClickView = null;
    mTvClosePageClickView.setOnClickListener(null);
    mTvClosePageClickView = null;
  }
}
