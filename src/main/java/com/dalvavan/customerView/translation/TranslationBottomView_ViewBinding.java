/*
 * Binds TranslationBottomView's annotated fields and its copy handler to views found by id in a
 * source view, and undoes this on unbind. The constructor fills all five fields and attaches a
 * click listener to the copy button. unbind clears them and may be called only once.
 */
package com.dalvavan.customerView.translation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class TranslationBottomView_ViewBinding implements Unbinder {
  private TranslationBottomView target;

  private View view7f0902bc;

  public TranslationBottomView_ViewBinding(TranslationBottomView target) {
    // Uses the view itself as the root for the search, because it holds the inflated layout.
    this(target, target);
  }

  public TranslationBottomView_ViewBinding(final TranslationBottomView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the string names
    // the field in the error message.
    target.mResultContainer = Utils.findRequiredViewAsType(source, R.id.ll_result_container, "field 'mResultContainer'", LinearLayout.class);
    target.mLiveContainer = Utils.findRequiredViewAsType(source, R.id.ll_live_container, "field 'mLiveContainer'", LinearLayout.class);
    target.mResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mResult'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_copy, "method 'onClick'");
    // Kept so that unbind can remove the listener later.
    view7f0902bc = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before forwarding them to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TranslationBottomView target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResultContainer = null;
    target.mLiveContainer = null;
    target.mResult = null;
    target.mRecyclerView = null;
    target.mTitle = null;

    // Removing the listener drops its reference to the target view.
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
  }
}
