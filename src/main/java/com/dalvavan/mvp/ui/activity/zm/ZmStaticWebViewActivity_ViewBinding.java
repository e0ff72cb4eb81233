/*
 * Wires the static web page screen to ZmStaticWebViewActivity: title text, WebView and upload text
 * are stored in fields, and clicks on both the back view and the upload text go to the activity's
 * onClick. The upload text is therefore reachable two ways, as mUpload and as viewTvUpload. unbind
 * clears the fields, detaches both listeners, and throws on a second call.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class ZmStaticWebViewActivity_ViewBinding implements Unbinder {
  private ZmStaticWebViewActivity target;

  private View viewBack;

  private View viewTvUpload;

  public ZmStaticWebViewActivity_ViewBinding(ZmStaticWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZmStaticWebViewActivity_ViewBinding(final ZmStaticWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.midText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'midText'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'mUpload'", TextView.class);
    // The back view has no field of its own, so viewBack is the only reference to it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This looks up the same tv_upload view already stored in mUpload, so the field and the click
    // route share one view.
    view = Utils.findRequiredView(source, R.id.tv_upload, "method 'onClick'");
    viewTvUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZmStaticWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.midText = null;
    target.mWebView = null;
    target.mUpload = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    // Clears the listener on the upload view even though mUpload was already nulled, because
    // viewTvUpload still holds the view.
    viewTvUpload.setOnClickListener(null);
    viewTvUpload = null;
  }
}
