/*
 * Binds RankingView's eight view fields by id and attaches debounced click listeners to four
 * views: the cover, the first title, the first subtitle and the more row. Each listener forwards
 * to the target's onClick. The more row has no field of its own. Every clickable view is also kept
 * in a field here so that unbind can detach its listener. unbind nulls the target's fields and
 * fails if called a second time.
 */
package com.dalvavan.customerView.ranking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvavan.R;

public class RankingView_ViewBinding implements Unbinder {
  private RankingView target;

  private View coverClickView;

  private View titleClickView;

  private View subtitleClickView;

  private View moreClickView;

  public RankingView_ViewBinding(RankingView target) {
    this(target, target);
  }

  /**
   * source is the view the ids are searched under. The one-argument constructor passes the target
   * itself.
   */
  public RankingView_ViewBinding(final RankingView target, View source) {
    this.target = target;

    View view;
    target.mOutContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mOutContainer'", LinearLayout.class);
    target.mRankType = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'mRankType'", TextView.class);
    target.mGradientBac = Utils.findRequiredViewAsType(source, R.id.iv_gradient_bac, "field 'mGradientBac'", SimpleDraweeView.class);
    // findRequiredView is followed by castView because the view serves as both a field and a click
    // source. A missing id, or a view of another type, fails with an exception that names the
    // field.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'mFirstCover' and method 'onClick'");
    target.mFirstCover = Utils.castView(view, R.id.iv_cover, "field 'mFirstCover'", SimpleDraweeView.class);
    coverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFirstLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mFirstLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_first_title, "field 'mFirstTitle' and method 'onClick'");
    target.mFirstTitle = Utils.castView(view, R.id.tv_first_title, "field 'mFirstTitle'", TextView.class);
    titleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_first_subtitle, "field 'mFirstSubtitle' and method 'onClick'");
    target.mFirstSubtitle = Utils.castView(view, R.id.tv_first_subtitle, "field 'mFirstSubtitle'", TextView.class);
    subtitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list view is bound without a listener, because row taps go through the adapter's item
    // listener in RankingView.
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycle'", RecyclerView.class);
    // The more row is looked up only to attach the click listener, since RankingView has no field
    // for it.
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onClick'");
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RankingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOutContainer = null;
    target.mRankType = null;
    target.mGradientBac = null;
    target.mFirstCover = null;
    target.mFirstLabel = null;
    target.mFirstTitle = null;
    target.mFirstSubtitle = null;
    target.mRecycle = null;

    // Detaching the listeners removes the anonymous listeners' hold on the target.
    coverClickView.setOnClickListener(null);
    coverClickView = null;
    titleClickView.setOnClickListener(null);
    titleClickView = null;
    subtitleClickView.setOnClickListener(null);
    subtitleClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
  }
}
