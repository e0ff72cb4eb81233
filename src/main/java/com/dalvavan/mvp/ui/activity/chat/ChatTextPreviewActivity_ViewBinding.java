/*
 * Connects a ChatTextPreviewActivity's back button, title, content text and top separator to views
 * under a given root. Back clicks go to the activity's onClick through a debouncing listener.
 * unbind clears those fields and the listener once; a second call throws IllegalStateException.
 */
package com.dalvavan.mvp.ui.activity.chat;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class ChatTextPreviewActivity_ViewBinding implements Unbinder {
  private ChatTextPreviewActivity target;

  private View backView;

  public ChatTextPreviewActivity_ViewBinding(ChatTextPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatTextPreviewActivity_ViewBinding(final ChatTextPreviewActivity target, View source) {
    this.target = target;

    View view;
    // The back view serves as both the mBack field and the click source. It is looked up once and
    // then cast to ImageButton, which fails if the view has some other type.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
    target.mTopSeparate = Utils.findRequiredViewAsType(source, R.id.v_top_separate, "field 'mTopSeparate'", View.class);
  }

  @Override
  public void unbind() {
    ChatTextPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mMidText = null;
    target.mContent = null;
    target.mTopSeparate = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
