/*
 * Wires VideoPlayerActivity to its layout. The constructor looks up each view by resource id under
 * a root view and stores it in the activity's fields. It also attaches a debouncing click listener
 * to ten of those views, and every listener forwards to the activity's single onClick(View). The
 * ten clicked views are kept in this object as well, so unbind() can detach their listeners later.
 * Binding has to happen after the activity's content view is set, and unbind() undoes everything
 * but may run only once.
 */
package com.dalvavan.mvp.ui.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.dalvavan.R;
import com.dalvavan.customerView.EllipsizeTextView;
import com.dalvavan.customerView.avatar.AvatarView;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private VideoPlayerActivity target;

  /**
   * Clicked views are held here rather than read back from the activity, because unbind() clears
   * the activity's fields first. Five of them (more, zan, share container, ell container and
   * bottom bar) have no activity field at all.
   */
  private View mBackView;

  private View mRestartView;

  private View mHeaderView;

  private View mFocusView;

  private View mStartContainerView;

  private View mMoreView;

  private View mZanView;

  private View mShareContainerView;

  private View mEllContainerView;

  private View mBottomBarView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. Calling this before setContentView would make the first required lookup throw.
   */
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    this.target = target;

    // Reused scratch reference: each view that gets a listener is found once, then cast into the
    // activity field and also stored in a field here.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view is not a VideoView. A layout change that drops or retypes a view
    // therefore fails here at bind time rather than later.
    target.mVideo = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideo'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    mBackView = view;
    // The listener captures the activity. DebouncingOnClickListener drops clicks that arrive
    // before it re-enables itself on the main thread, so a double tap invokes onClick once. All
    // listeners call the same onClick(View), which must tell the views apart itself, for example
    // by p0.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_restart, "field 'mRestart' and method 'onClick'");
    target.mRestart = Utils.castView(view, R.id.ll_restart, "field 'mRestart'", LinearLayout.class);
    mRestartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_out_header, "field 'mHeader' and method 'onClick'");
    target.mHeader = Utils.castView(view, R.id.iv_out_header, "field 'mHeader'", AvatarView.class);
    mHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.iv_out_teacher_label, "field 'mLabel'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_focus_status, "field 'mFocus' and method 'onClick'");
    target.mFocus = Utils.castView(view, R.id.tv_focus_status, "field 'mFocus'", TextView.class);
    mFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", EllipsizeTextView.class);
    target.mZanNumber = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'mZanNumber'", TextView.class);
    target.mReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'mReplyNum'", TextView.class);
    target.mShareNumber = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mShareNumber'", TextView.class);
    target.mTopContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_right, "field 'mTopContainer'", LinearLayout.class);
    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'mBottomContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_start_container, "field 'mStartContainer' and method 'onClick'");
    target.mStartContainer = Utils.castView(view, R.id.ll_start_container, "field 'mStartContainer'", LinearLayout.class);
    mStartContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for its click only: no activity field receives this view, so mMoreView is the only
    // reference kept to it for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    mMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zan, "method 'onClick'");
    mZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_container, "method 'onClick'");
    mShareContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ell_container, "method 'onClick'");
    mEllContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom_bar, "method 'onClick'");
    mBottomBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // Checking and clearing target first makes a second unbind() fail fast instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references stops the activity from holding its view tree. Any use of these
    // fields after unbind() sees null.
    target.mVideo = null;
    target.mBack = null;
    target.mRestart = null;
    target.mHeader = null;
    target.mLabel = null;
    target.mName = null;
    target.mDate = null;
    target.mLocation = null;
    target.mFocus = null;
    target.mTitle = null;
    target.mZanNumber = null;
    target.mReplyNum = null;
    target.mShareNumber = null;
    target.mTopContainer = null;
    target.mBottomContainer = null;
    target.mStartContainer = null;

    // Listeners are removed because each anonymous listener holds the activity. A view that
    // outlives the activity would otherwise keep it reachable and could still route clicks to it.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mRestartView.setOnClickListener(null);
    mRestartView = null;
    mHeaderView.setOnClickListener(null);
    mHeaderView = null;
    mFocusView.setOnClickListener(null);
    mFocusView = null;
    mStartContainerView.setOnClickListener(null);
    mStartContainerView = null;
    mMoreView.setOnClickListener(null);
    mMoreView = null;
    mZanView.setOnClickListener(null);
    mZanView = null;
    mShareContainerView.setOnClickListener(null);
    mShareContainerView = null;
    mEllContainerView.setOnClickListener(null);
    mEllContainerView = null;
    mBottomBarView.setOnClickListener(null);
    mBottomBarView = null;
  }
}
