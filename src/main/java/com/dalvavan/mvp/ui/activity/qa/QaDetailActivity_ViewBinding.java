/*
 * Connects QaDetailActivity's annotated fields and its click handler to views in its layout. The
 * constructor finds each view by id and assigns the title, right container, refresh view, list and
 * the two image buttons. It attaches listeners to the more, share, back and reply views, and every
 * one of them forwards to the activity's single onClick. unbind reverses all of this once and
 * refuses a second call.
 */
package com.dalvavan.mvp.ui.activity.qa;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;

public class QaDetailActivity_ViewBinding implements Unbinder {
  private QaDetailActivity target;

  private View moreView;

  private View shareView;

  private View backView;

  private View replyView;

  public QaDetailActivity_ViewBinding(QaDetailActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be set when binding
    // happens.
    this(target, target.getWindow().getDecorView());
  }

  public QaDetailActivity_ViewBinding(final QaDetailActivity target, View source) {
    this.target = target;

    target.mMidText = Utils.findRequiredViewAsType(source, R.id.midText, "field 'mMidText'", TextView.class);
    target.mRightContainer = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'mRightContainer'", RelativeLayout.class);
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // A required lookup throws if the id is missing from the layout, so every bound id must exist
    // in the layout.
    View view = Utils.findRequiredView(source, R.id.ib_inner_right, "field 'mMore' and method 'onClick'");
    target.mMore = Utils.castView(view, R.id.ib_inner_right, "field 'mMore'", ImageButton.class);
    moreView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_inner_right2, "field 'mShare' and method 'onClick'");
    target.mShare = Utils.castView(view, R.id.ib_inner_right2, "field 'mShare'", ImageButton.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and reply have no field; their views are kept only so unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_reply, "method 'onClick'");
    replyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QaDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMidText = null;
    target.mRightContainer = null;
    target.xRefreshView = null;
    target.recyclerView = null;
    target.mMore = null;
    target.mShare = null;

    // Clearing the listeners stops these views from holding a reference to the activity after
    // unbinding.
    moreView.setOnClickListener(null);
    moreView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
    replyView.setOnClickListener(null);
    replyView = null;
  }
}
