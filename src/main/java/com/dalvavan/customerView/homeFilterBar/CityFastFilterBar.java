/*
 * Shows a horizontal bar of province chips next to a city label that opens a full city drawer.
 * Either choice is reported to an OnCitySelectedListener as a body built by
 * AppUtils.getCityRequestBody. The chip list is rebuilt from the cached AppUtils.getCity() data at
 * construction and again whenever a CityGetEvent arrives on RxBus. Tapping a chip toggles it and
 * resets the label to the nationwide text. A choice in the drawer clears all chips and writes a
 * shortened name into the label, so each input replaces the other. Opening the drawer posts
 * FilterPopDismissEvent so other filter dropdowns close.
 */
package com.dalvavan.customerView.homeFilterBar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.customerView.DrawerContainerPopWindow;
import com.dalvavan.customerView.zmDrawer.ZmCityDrawer;
import com.dalvavan.event.CityGetEvent;
import com.dalvavan.event.FilterPopDismissEvent;
import com.dalvavan.listener.OnCitySelectedListener;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.CityListEntity;
import com.dalvavan.mvp.ui.adapter.CityFastAdapter;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.RxBus;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

public class CityFastFilterBar extends LinearLayout {

    @BindView(R.id.rv_city)
    RecyclerView mRecycle;

    @BindView(R.id.tv_city_name)
    TextView mCityName;

    /**
     * Holds the chips shown in the bar. updateFastBar replaces this with a new list each time, so
     * the click handler reads the field rather than a captured reference.
     */
    private ArrayList<CityListEntity.DataEntity> dataSource = new ArrayList<>();

    private CityFastAdapter mAdapter;
    private ZmCityDrawer mZmCityDrawer;
    private DrawerContainerPopWindow popWindow;
    private Context context;
    private OnCitySelectedListener listener;

    /**
     * Held so the CityGetEvent listener can be dropped on detach and created again on reattach.
     */
    private Subscription mCityGetSubscription;

    /**
     * These province names pick the chips and fix their order. A name with no match in the cached
     * city data yields no chip.
     */
    String[] staticArr = new String[]{"北京", "上海", "浙江省", "山东省", "湖南省", "四川省", "广东省"};

    public void setListener(OnCitySelectedListener listener) {
        this.listener = listener;
    }

    public CityFastFilterBar(Context context) {
        this(context, null);
    }

    public CityFastFilterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_city_fast_bar, this);
        this.context = context;
        ButterKnife.bind(this);
        initView();
        // Also subscribed in onAttachedToWindow, but that hook only resubscribes when this
        // subscription is missing or already unsubscribed, so one listener stays live.
        subscribeCityGet();
    }

    private void subscribeCityGet() {
        mCityGetSubscription = RxBus.getInstance().toObservable(CityGetEvent.class).subscribe(new Action1<CityGetEvent>() {
            @Override
            public void call(CityGetEvent cityGetEvent) {
                updateFastBar();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mCityGetSubscription == null || mCityGetSubscription.isUnsubscribed()) {
            subscribeCityGet();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unsubscribing on detach stops bus events from calling updateFastBar on a view that is
        // off screen.
        if (mCityGetSubscription != null && !mCityGetSubscription.isUnsubscribed()) {
            mCityGetSubscription.unsubscribe();
        }
        super.onDetachedFromWindow();
    }

    private void initView() {
        mRecycle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRecycle.setHasFixedSize(true);
        mRecycle.setNestedScrollingEnabled(false);
        mAdapter = new CityFastAdapter(dataSource, context);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Chips toggle independently, so several provinces can be selected at once. The
                // request body is built from every chip in dataSource.
                CityListEntity.DataEntity d = dataSource.get(position);
                d.setSelected(!d.isSelected());
                mAdapter.notifyDataSetChanged();
                // Dropping the drawer's last result means the next drawer opens without it,
                // because a chip choice replaces the drawer choice.
                cityList = null;

                mCityName.setText("全国");
                mCityName.setTextColor(Color.parseColor("#000000"));

                if (listener != null) {
                    listener.onCitySelect(AppUtils.getCityRequestBody(dataSource));
                }

            }
        });
        mRecycle.setAdapter(mAdapter);
        // Fills the bar at once if city data is already cached; otherwise the bar stays empty
        // until a CityGetEvent arrives.
        updateFastBar();
    }

    private void updateFastBar() {
        // Each staticArr entry is matched against getProvinceName, and only the first matching
        // city is taken. For example, if the data holds no entry for the third name, the bar shows
        // six chips in the remaining order. Without cached data, the previous list is kept.
        if (AppUtils.getCity() != null) {
            dataSource = new ArrayList<>();
            ArrayList<CityListEntity.DataEntity> cities = AppUtils.getCity().getData();
            for (String s : staticArr) {
                for (CityListEntity.DataEntity d : cities) {
                    if (s.equals(d.getProvinceName())) {
                        dataSource.add(d);
                        break;
                    }
                }
            }
            mAdapter.setData(dataSource);
        }

    }

    @OnClick({R.id.ll_city})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ll_city:
                showCityDrawer(true);
                break;
        }
    }

    private ArrayList<CityListEntity.DataEntity> cityList = null;
    private void showCityDrawer(boolean isShow) {
        if (isShow) {
            // When the antiShake check reports true for this key, the method returns without
            // building a drawer.
            if (Application.antiShake != null && Application.antiShake.check("showCityDrawer")){
                return;
            }
            mZmCityDrawer = new ZmCityDrawer(context);
            // Passing the previous drawer result lets the new drawer start from it. That result is
            // null on first open and after a chip tap.
            mZmCityDrawer.init(cityList, new OnCitySelectedListener() {
                @Override
                public void onCitySelect(ArrayList<CityListEntity.DataEntity> dataSource) {
                    // This parameter shadows the chip list, which is why the chip loop below uses
                    // CityFastFilterBar.this.dataSource.
                    cityList = dataSource;
                    showCityDrawer(false);

                    String showName = AppUtils.getCityShowName(dataSource);
                    if (showName.equals("全国")) {
                        mCityName.setText(showName);
                        mCityName.setTextColor(Color.parseColor("#000000"));
                    } else {
                        // Names longer than two characters are cut to two plus an ellipsis, so a
                        // five-character name shows its first two characters followed by "...".
                        // Any choice other than the nationwide one is drawn in the highlight blue.
                        if (showName.length() > 2) {
                            mCityName.setText(showName.substring(0, 2) + "...");
                        } else {
                            mCityName.setText(showName);
                        }
                        mCityName.setTextColor(Color.parseColor("#0A47ED"));
                    }

                    // clear the quick-pick selection in the bar
                    for (CityListEntity.DataEntity d : CityFastFilterBar.this.dataSource) {
                        d.setSelected(false);
                    }
                    mAdapter.setData(CityFastFilterBar.this.dataSource);

                    if (listener != null) {
                        listener.onCitySelect(AppUtils.getCityRequestBody(dataSource));
                    }
                }
            });
            // The cast requires the view's context to be an Activity; otherwise a
            // ClassCastException is thrown here.
            popWindow = new DrawerContainerPopWindow((Activity) context, mZmCityDrawer, false);
            popWindow.showAtLocation(mRecycle, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // Posted after showing the drawer, so FastFilterItem dropdowns listening on the bus
            // close while the drawer stays open.
            RxBus.getInstance().post(new FilterPopDismissEvent());
        } else {
            // Hiding does nothing if the drawer was never shown.
            if (null != popWindow) {
                popWindow.dismiss();
            }
        }
    }
}
