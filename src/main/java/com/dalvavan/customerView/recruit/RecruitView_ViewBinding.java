/*
 * Wires a RecruitView to its layout. The constructor looks up ten required views and assigns them
 * to the target's fields. Four of them, the recruit, open class and live containers and the
 * see-more text, also get click listeners that forward to target.onClick. unbind reverses this by
 * nulling the fields and detaching those listeners, and it may run only once.
 */
package com.dalvavan.customerView.recruit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class RecruitView_ViewBinding implements Unbinder {
  private RecruitView target;

  /**
   * This field and the next three view fields each keep one clickable view, so unbind can remove
   * its listener without looking it up again.
   */
  private View view7f090476;

  private View view7f090472;

  private View view7f09066e;

  private View view7f090470;

  public RecruitView_ViewBinding(RecruitView target) {
    // The single-argument form searches the target itself as the root view.
    this(target, target);
  }

  public RecruitView_ViewBinding(final RecruitView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLiveBar = Utils.findRequiredView(source, R.id.v_bar_live, "field 'mLiveBar'");
    target.mRecruitBar = Utils.findRequiredView(source, R.id.v_bar_recruit, "field 'mRecruitBar'");
    // Reused for each clickable view: the view is found once, cast into its field, stored, and
    // then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_recruit, "field 'mRecruitContainer' and method 'onClick'");
    target.mRecruitContainer = Utils.castView(view, R.id.rl_recruit, "field 'mRecruitContainer'", RelativeLayout.class);
    view7f090476 = view;
    // DebouncingOnClickListener drops rapid repeat taps. All four listeners pass the clicked view
    // to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_open_class, "field 'mOpenClassContainer' and method 'onClick'");
    target.mOpenClassContainer = Utils.castView(view, R.id.rl_open_class, "field 'mOpenClassContainer'", RelativeLayout.class);
    view7f090472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings with no click handling.
    target.mOpenClassBar = Utils.findRequiredView(source, R.id.v_bar_open_class, "field 'mOpenClassBar'");
    target.mBacContainer = Utils.findRequiredViewAsType(source, R.id.ll_bac_container, "field 'mBacContainer'", LinearLayout.class);
    target.mSeparateCard = Utils.findRequiredView(source, R.id.v_separate_card, "field 'mSeparateCard'");
    view = Utils.findRequiredView(source, R.id.tv_see_more, "field 'mMore' and method 'onClick'");
    target.mMore = Utils.castView(view, R.id.tv_see_more, "field 'mMore'", TextView.class);
    view7f09066e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_live, "field 'mLiveContainer' and method 'onClick'");
    target.mLiveContainer = Utils.castView(view, R.id.rl_live, "field 'mLiveContainer'", RelativeLayout.class);
    view7f090470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecruitView target = this.target;
    // A second call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLiveBar = null;
    target.mRecruitBar = null;
    target.mRecruitContainer = null;
    target.mOpenClassContainer = null;
    target.mOpenClassBar = null;
    target.mBacContainer = null;
    target.mSeparateCard = null;
    target.mMore = null;
    target.mLiveContainer = null;

    // Listeners are removed so the views no longer call into the unbound target.
    view7f090476.setOnClickListener(null);
    view7f090476 = null;
    view7f090472.setOnClickListener(null);
    view7f090472 = null;
    view7f09066e.setOnClickListener(null);
    view7f09066e = null;
    view7f090470.setOnClickListener(null);
    view7f090470 = null;
  }
}
