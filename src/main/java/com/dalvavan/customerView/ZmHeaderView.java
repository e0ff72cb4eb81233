/*
 * Home header with a city label and four tap targets: three start activities from the view's
 * context, and the scan target calls an optional ScanListener. The constructor inflates the layout
 * into the view and binds it before anything reads mCityName; getData and init have empty bodies.
 */
package com.dalvavan.customerView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.mvp.ui.activity.location.LocationActivity;
import com.dalvavan.mvp.ui.activity.star.AllStarActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmSearchActivity;
import com.dalvavan.utils.AppUtils;

/**
 * @描述 首页HeaderView
 */
public class ZmHeaderView extends LinearLayout {
    @BindView(R.id.tv_city_name)
    TextView mCityName;
    private ScanListener scanListener;
    private Context context;


    public void getData() {

    }


    @OnClick({R.id.iv_all_star, R.id.ll_location, R.id.ll_search_container, R.id.scan_container})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Intent intent;
        // The location branch casts context to Activity, so this view must be created with an
        // Activity context there; the other branches call Context.startActivity directly.
        switch (view.getId()) {
            case R.id.iv_all_star:

                intent = new Intent(context, AllStarActivity.class);
                // Passes the current account id under the extra key accountId.
                intent.putExtra("accountId", AppUtils.getAccountId());
                context.startActivity(intent);
                break;
            case R.id.ll_location:
                intent = new Intent(context, LocationActivity.class);
                ((Activity) context).startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.activity_zoom_enter, 0);
                break;
            case R.id.ll_search_container:
                intent = new Intent(context, ZmSearchActivity.class);
                context.startActivity(intent);
                break;
            case R.id.scan_container:
                // Without a scan listener the tap does nothing.
                if (scanListener != null) {
                    scanListener.onScan();
                }
                break;
            default:
                break;
        }
    }

    public ZmHeaderView(Context context) {
        this(context, null);
    }


    public ZmHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_header, this);
        this.context = context;
        // Binding runs after inflation so that tv_city_name exists when it is looked up.
        ButterKnife.bind(this);

        init();
    }

    private void init() {

    }

    public void setScanListener(ScanListener scanListener) {
        this.scanListener = scanListener;
    }

    public void setCityName(String name) {
        mCityName.setText(name);
    }

    public interface ScanListener {
        void onScan();
    }
}
