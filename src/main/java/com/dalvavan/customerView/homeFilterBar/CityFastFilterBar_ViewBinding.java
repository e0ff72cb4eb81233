/*
 * Connects CityFastFilterBar's bound fields and click handler to views in its inflated layout, and
 * releases them again. Construction looks up the list and label by id and sends city-row clicks
 * through a debouncing listener to target.onClick. unbind nulls these references and may run only
 * once.
 */
package com.dalvavan.customerView.homeFilterBar;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvavan.R;

public class CityFastFilterBar_ViewBinding implements Unbinder {
    private CityFastFilterBar target;

    private View llCityView;

    public CityFastFilterBar_ViewBinding(CityFastFilterBar target) {
        // The view is both target and source, as when ButterKnife.bind(this) is called from the
        // view's constructor.
        this(target, target);
    }

    public CityFastFilterBar_ViewBinding(final CityFastFilterBar target, View source) {
        this.target = target;

        target.mRecycle = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRecycle'", RecyclerView.class);
        target.mCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'mCityName'", TextView.class);

        llCityView = Utils.findRequiredView(source, R.id.ll_city, "method 'onClick'");
        llCityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CityFastFilterBar target = this.target;
        // A second unbind fails fast, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycle = null;
        target.mCityName = null;

        llCityView.setOnClickListener(null);
        llCityView = null;
    }
}
