/*
 * Links ChatEditActivity's title, confirm text, its container and the input field to the layout.
 * Clicks on the confirm text and the back button are sent to the activity's onClick. The back
 * button is looked up only for its listener and has no field on the activity. unbind clears the
 * fields and both listeners once; a second call throws IllegalStateException.
 */
package com.dalvavan.mvp.ui.activity.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class ChatEditActivity_ViewBinding implements Unbinder {
  private ChatEditActivity target;

  private View tvInnerRightView;

  private View backView;

  public ChatEditActivity_ViewBinding(ChatEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatEditActivity_ViewBinding(final ChatEditActivity target, View source) {
    this.target = target;

    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_inner_right, "field 'mRight' and method 'onClick'");
    target.mRight = Utils.castView(view, R.id.tv_inner_right, "field 'mRight'", TextView.class);
    tvInnerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRightContainer = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'mRightContainer'", RelativeLayout.class);
    target.mInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mInput'", EditText.class);
    // Described only as a method target, so an error for a missing back id names no field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMidText = null;
    target.mRight = null;
    target.mRightContainer = null;
    target.mInput = null;

    // Both listeners hold target and are cleared here; tvInnerRightView and backView are kept only
    // for this step.
    tvInnerRightView.setOnClickListener(null);
    tvInnerRightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
