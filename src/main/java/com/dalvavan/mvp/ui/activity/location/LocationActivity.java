/*
 * City picker: the left list shows the entries of the cached CityListEntity data, and the right
 * list shows the city list of whichever left entry is selected. A choice, whether a right-hand
 * city, the located city or "all" (stored as an empty id), is saved with AppUtils.setCityId and
 * posted as a CityChangedEvent on RxBus before the screen closes with a zoom-exit animation.
 * initViews reads the saved city id first, because initLeft and initRight use it to pick the
 * highlighted rows. The located-city row is refreshed on every LocationCompletedEvent, and that
 * subscription is cancelled in onDestroy.
 */
package com.dalvavan.mvp.ui.activity.location;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.common.SmoothScrollLayoutManager;
import com.dalvavan.event.CityChangedEvent;
import com.dalvavan.event.LocationCompletedEvent;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.listener.TimerCallback;
import com.dalvavan.mvp.entity.CityListEntity;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.adapter.CityListLeftAdapter;
import com.dalvavan.mvp.ui.adapter.CityListRightAdapter;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TimerUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 城市选择
 */

public class LocationActivity extends BaseActivity {

    @BindView(R.id.tv_location_city)
    TextView mLocationCity;
    @BindView(R.id.recycler_view_left)
    RecyclerView mRyLeft;
    @BindView(R.id.recycler_view_right)
    RecyclerView mRyRight;
    @BindView(R.id.ll_location_city)
    LinearLayout mLocationCityContainer;
    private CityListLeftAdapter mLeftAdapter;
    private CityListRightAdapter mRightAdapter;
    /**
     * Starts as an empty list and is replaced by the cached data in initLeft when it exists; every
     * left index used in this class refers to this list.
     */
    private List<CityListEntity.DataEntity> leftDataSource = new ArrayList<>();
    /**
     * Repointed at the selected left entry's city list on each initRight call; the right-hand
     * click handler reads it at click time.
     */
    private List<CityListEntity.DataEntity.City> rightDataSource = new ArrayList<>();
    /**
     * Selection read when the screen opens; an empty value means "all" and leads to the first left
     * row being highlighted with no right row.
     */
    private String cityId;
    private Subscription mLocationCompletedSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        // Must be read before initLeft, whose position lookups depend on it.
        this.cityId = AppUtils.getCityId();
        initLeft();
        updateLocationCity();
        // Each LocationCompletedEvent re-runs updateLocationCity, so the located-city row can
        // appear or change while the screen is open.
        mLocationCompletedSubscription = RxBus.getInstance().toObservable(LocationCompletedEvent.class).subscribe(new Action1<LocationCompletedEvent>() {
            @Override
            public void call(LocationCompletedEvent e) {
                updateLocationCity();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so anything the base class reads during its onCreate
        // already sees false.
        mIsStatusTranslucent = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // Back leaves with the same exit animation as the close button.
        doFinish();
    }

    @OnClick({R.id.iv_exit, R.id.ll_location_city, R.id.tv_all})
    public void onClick(View v) {
        // Reports the click to VdsAgent before the view id is checked.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_exit:
                doFinish();
                break;
            case R.id.ll_location_city:
                // With no located city id the tap does nothing and the screen stays open.
                if (!TextUtils.isEmpty(AppUtils.getLocationCityId())) {
                    AppUtils.setCityId(AppUtils.getLocationCityId());
                    cityId = AppUtils.getLocationCityId();
                    RxBus.getInstance().post(new CityChangedEvent(cityId));
                    doFinish();
                }
                break;
            case R.id.tv_all:
                // "All" is stored and broadcast as an empty city id.
                AppUtils.setCityId("");
                cityId = "";
                RxBus.getInstance().post(new CityChangedEvent(cityId));
                doFinish();
                break;
            default:
                break;
        }
    }

    private void doFinish() {
        finish();
        // Must follow finish(): no enter animation for the screen beneath, and this one leaves
        // with activity_zoom_exit.
        overridePendingTransition(0, R.anim.activity_zoom_exit);
    }

    private void initLeft() {
        CityListEntity city = AppUtils.getCity();
        // Without cached data the left list stays empty, the adapter shows nothing and initRight
        // is skipped below.
        if (city != null) {
            leftDataSource = city.getData();
        }
        mRyLeft.setLayoutManager(new SmoothScrollLayoutManager(this));
        mLeftAdapter = new CityListLeftAdapter(leftDataSource, LocationActivity.this);
        mLeftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                clickLeft(pos);
            }
        });
        // Example: an empty cityId gives row 0; a cityId found in the city list of the third entry
        // gives 2; an id found nowhere also falls back to 0.
        int position = TextUtils.isEmpty(cityId) ? 0 : findLeftPositionById(cityId);
        mLeftAdapter.setCurrentPosition(position);
        mRyLeft.setAdapter(mLeftAdapter);
        // The scroll runs 200 ms later through TimerUtils, after the adapter has been attached
        // above, and targets whatever position the adapter holds at that moment.
        TimerUtils.delay(200L, new TimerCallback() {
            @Override
            public void onTimerEnd() {
                mRyLeft.smoothScrollToPosition(mLeftAdapter.getCurrentPosition());
            }
        });
        // initRight indexes leftDataSource with the position, which would fail on an empty list.
        if (!leftDataSource.isEmpty()) {
            initRight(position);
        }
    }

    private void clickLeft(int position) {
        // Updates the highlight, redraws the whole left list, scrolls to the row and rebuilds the
        // right list for it.
        mLeftAdapter.setCurrentPosition(position);
        mLeftAdapter.notifyDataSetChanged();
        TimerUtils.delay(200L, new TimerCallback() {
            @Override
            public void onTimerEnd() {
                mRyLeft.smoothScrollToPosition(mLeftAdapter.getCurrentPosition());
            }
        });
        initRight(position);
    }

    private void initRight(int pos) {
        // Each call builds a new layout manager and adapter for the right list instead of updating
        // the existing ones.
        rightDataSource = leftDataSource.get(pos).getCityList();
        mRyRight.setLayoutManager(new SmoothScrollLayoutManager(LocationActivity.this));
        mRightAdapter = new CityListRightAdapter(rightDataSource, LocationActivity.this);
        mRightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // This local cityId shadows the field; the field is left unchanged because the
                // screen closes right after.
                String cityId = rightDataSource.get(pos).getCityId();
                AppUtils.setCityId(cityId);
                RxBus.getInstance().post(new CityChangedEvent(cityId));
                doFinish();
            }
        });
        // -1 means no right row is highlighted, which is the result for "all" and for a saved city
        // that lies in another left entry.
        int position = -1;
        if (!TextUtils.isEmpty(cityId)) {
            String provinceId = leftDataSource.get(pos).getProvinceId();
            // Example: if the saved id is the fourth city of the selected entry, position becomes
            // 3; if the user opened a different entry, the search by that entry's province id
            // finds nothing and returns -1.
            position = findRightPositionById(provinceId, cityId);
        }
        mRightAdapter.setCurrentPosition(position);

        mRyRight.setAdapter(mRightAdapter);
        TimerUtils.delay(200L, new TimerCallback() {
            @Override
            public void onTimerEnd() {
                mRyRight.smoothScrollToPosition(mRightAdapter.getCurrentPosition());
            }
        });
    }

    /**
     * Linear scan over every entry's city list, skipping null or empty lists; returns the index of
     * the first entry containing the id, or 0 when none does.
     */
    private int findLeftPositionById(String cityId) {
        if (leftDataSource != null && leftDataSource.size() > 0) {
            for (int i = 0; i < leftDataSource.size(); i++) {
                ArrayList<CityListEntity.DataEntity.City> cityList = leftDataSource.get(i).getCityList();
                if (cityList != null && cityList.size() > 0) {
                    for (CityListEntity.DataEntity.City city : cityList) {
                        if (city.getCityId().equals(cityId)) {
                            return i;
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Looks only in entries whose province id equals the given one and returns the city's index
     * inside that entry's list, or -1 when no such entry holds the id.
     */
    private int findRightPositionById(String provinceId, String cityId) {
        if (leftDataSource != null && leftDataSource.size() > 0) {
            for (int i = 0; i < leftDataSource.size(); i++) {
                if (provinceId.equals(leftDataSource.get(i).getProvinceId())) {
                    ArrayList<CityListEntity.DataEntity.City> cityList = leftDataSource.get(i).getCityList();
                    if (cityList != null && cityList.size() > 0) {
                        for (int j = 0; j < cityList.size(); j++) {
                            if (cityList.get(j).getCityId().equals(cityId)) {
                                return j;
                            }
                        }
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Hides the located-city row when no located id is stored; otherwise shows it and sets its
     * text to the name of the matching city in the cached data.
     */
    public void updateLocationCity() {
        String locationCityId = AppUtils.getLocationCityId();
        if (TextUtils.isEmpty(locationCityId)) {
            mLocationCityContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mLocationCityContainer, View.GONE);
        } else {
            mLocationCityContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLocationCityContainer, View.VISIBLE);
            CityListEntity city = AppUtils.getCity();
            if (city != null) {
                // Every matching city overwrites the text, so the last match wins; with no match,
                // or no cached data, the row is shown with its previous text.
                for (CityListEntity.DataEntity dataEntity : city.getData()) {
                    if (dataEntity.getCityList() != null && dataEntity.getCityList().size() > 0) {
                        for (CityListEntity.DataEntity.City city1 : dataEntity.getCityList()) {
                            if (city1.getCityId().equals(locationCityId)) {
                                mLocationCity.setText(city1.getCityName());
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels the subscription made in initViews, so later location events no longer touch
        // this activity's views.
        RxBus.cancelSubscription(mLocationCompletedSubscription);
    }
}
