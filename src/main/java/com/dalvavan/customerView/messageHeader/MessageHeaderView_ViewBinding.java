/*
 * Binds a MessageHeaderView to its layout. The constructor finds each required child view under
 * the source view, casts it and stores it in the target's fields. It then attaches debounced click
 * listeners to four container rows, and each listener forwards the click to target.onClick. The
 * four clicked views are kept in private fields so that unbind can remove their listeners. unbind
 * clears every target field and listener, and it works only once: a second call throws
 * IllegalStateException.
 */
package com.dalvavan.customerView.messageHeader;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class MessageHeaderView_ViewBinding implements Unbinder {
  private MessageHeaderView target;

  /**
   * These four fields hold the clickable rows, kept only so that unbind can detach their
   * listeners.
   */
  private View view7f0902a7;

  private View view7f090379;

  private View view7f090344;

  private View view7f090370;

  public MessageHeaderView_ViewBinding(MessageHeaderView target) {
    // The target view is also the lookup root, so every id must be found among the target's own
    // descendants.
    this(target, target);
  }

  public MessageHeaderView_ViewBinding(final MessageHeaderView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type, and
    // the quoted text names the field in that error.
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.tv_system_message, "field 'mMessage'", TextView.class);
    target.mRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_red_point, "field 'mRedPoint'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
    target.mRedChat = Utils.findRequiredViewAsType(source, R.id.tv_red_point_chat, "field 'mRedChat'", TextView.class);
    target.mChatTime = Utils.findRequiredViewAsType(source, R.id.tv_time_chat, "field 'mChatTime'", TextView.class);
    target.mChatMsg = Utils.findRequiredViewAsType(source, R.id.tv_chat_message, "field 'mChatMsg'", TextView.class);
    target.mToDoTaskHint = Utils.findRequiredViewAsType(source, R.id.tv_todo_task, "field 'mToDoTaskHint'",
        TextView.class);
    View view;
    // The row is looked up and cast in two steps because the same view is stored in a field, kept
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_chat_message, "field 'mChatContainer' and method 'onClick'");
    target.mChatContainer = Utils.castView(view, R.id.ll_chat_message, "field 'mChatContainer'", LinearLayout.class);
    view7f0902a7 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_todo_task, "field 'mToDoTask' and method 'onClick'");
    target.mToDoTask = Utils.castView(view, R.id.ll_todo_task, "field 'mToDoTask'", LinearLayout.class);
    view7f090379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTimeZm = Utils.findRequiredViewAsType(source, R.id.tv_time_zm, "field 'mTimeZm'", TextView.class);
    target.mRedPointZm = Utils.findRequiredViewAsType(source, R.id.tv_red_point_zm, "field 'mRedPointZm'", TextView.class);
    target.mProjectTask = Utils.findRequiredViewAsType(source, R.id.tv_project_task, "field 'mProjectTask'", TextView.class);
    target.mProjectTime = Utils.findRequiredViewAsType(source, R.id.tv_time_project, "field 'mProjectTime'", TextView.class);
    target.mReadPointProject = Utils.findRequiredViewAsType(source, R.id.tv_red_point_project, "field 'mReadPointProject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_project_task, "field 'mProjectTaskContainer' and method 'onClick'");
    target.mProjectTaskContainer = Utils.castView(view, R.id.ll_project_task, "field 'mProjectTaskContainer'", LinearLayout.class);
    view7f090344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row gets a listener but no field, which is why it appears in unbind only through
    // view7f090370.
    view = Utils.findRequiredView(source, R.id.ll_system_message, "method 'onClick'");
    view7f090370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageHeaderView target = this.target;
    // Clearing this.target before the fields are nulled is what makes a repeated unbind fail here
    // instead of touching a released view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessage = null;
    target.mRedPoint = null;
    target.mTime = null;
    target.mContainer = null;
    target.mRedChat = null;
    target.mChatTime = null;
    target.mChatMsg = null;
    target.mToDoTaskHint = null;
    target.mChatContainer = null;
    target.mToDoTask = null;
    target.mTimeZm = null;
    target.mRedPointZm = null;
    target.mProjectTask = null;
    target.mProjectTime = null;
    target.mReadPointProject = null;
    target.mProjectTaskContainer = null;

    // Removing the listeners stops the rows from calling back into a target whose fields are now
    // null.
    view7f0902a7.setOnClickListener(null);
    view7f0902a7 = null;
    view7f090379.setOnClickListener(null);
    view7f090379 = null;
    view7f090344.setOnClickListener(null);
    view7f090344 = null;
    view7f090370.setOnClickListener(null);
    view7f090370 = null;
  }
}
