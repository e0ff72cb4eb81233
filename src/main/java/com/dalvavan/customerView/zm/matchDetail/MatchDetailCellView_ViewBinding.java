/*
 * Binds MatchDetailCellView's eleven views by id and sends clicks on the ll_arrow_down and
 * ll_container rows to its onClick through debouncing listeners. unbind nulls every field and
 * removes both listeners.
 */
package com.dalvavan.customerView.zm.matchDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class MatchDetailCellView_ViewBinding implements Unbinder {
    private MatchDetailCellView target;

    /**
     * view7f09028c holds the ll_arrow_down view and view7f0902b1 holds the ll_container view; both
     * are kept so unbind can clear their listeners.
     */
    private View view7f09028c;
    private View view7f0902b1;

    public MatchDetailCellView_ViewBinding(MatchDetailCellView target) {
        this(target, target);
    }

    public MatchDetailCellView_ViewBinding(final MatchDetailCellView target, View source) {
        this.target = target;

        View view;
        target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mMain = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'mMain'", ImageView.class);
        target.mSuggestContainer = Utils.findRequiredViewAsType(source, R.id.ll_suggest_container, "field 'mSuggestContainer'", LinearLayout.class);
        // ll_arrow_down is both a field and a click target. It is looked up once with
        // findRequiredView, cast to LinearLayout for mArrowContainer with castView, and then given
        // the listener.
        view = Utils.findRequiredView(source, R.id.ll_arrow_down, "field 'mArrowContainer' and method 'onClick'");
        target.mArrowContainer = Utils.castView(view, R.id.ll_arrow_down, "field 'mArrowContainer'", LinearLayout.class);
        view7f09028c = view;
        // Both listeners forward the clicked view, so onClick tells the arrow row from the card by
        // its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down, "field 'mArrowDown'", ImageView.class);
        target.mSuggestion = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'mSuggestion'", TextView.class);
        target.mText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'mText1'", TextView.class);
        target.mText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'mText2'", TextView.class);
        target.mIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mIndex'", TextView.class);
        target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
        // ll_container has no field, only the click handler, so it is looked up without a type.
        view = Utils.findRequiredView(source, R.id.ll_container, "method 'onClick'");
        view7f0902b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MatchDetailCellView target = this.target;
        // A second unbind throws since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvStatus = null;
        target.mTvStatus = null;
        target.mMain = null;
        target.mSuggestContainer = null;
        target.mArrowContainer = null;
        target.mArrowDown = null;
        target.mSuggestion = null;
        target.mText1 = null;
        target.mText2 = null;
        target.mIndex = null;
        target.mRlContainer = null;

        // Clearing the listeners keeps later taps from reaching onClick after the cell's bound
        // fields are null.
        view7f09028c.setOnClickListener(null);
        view7f09028c = null;
        view7f0902b1.setOnClickListener(null);
        view7f0902b1 = null;
    }
}
