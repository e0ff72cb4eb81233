/*
 * A filter drawer that picks cities grouped by province. init loads province data from the caller
 * or from AppUtils, deep-copies it with a Gson round trip, and builds two three-column grids:
 * provinces, and the cities of the province currently shown. Province and city taps set selected
 * flags directly on the copied entities, and both adapters redraw from those flags. Confirm hands
 * the whole flagged list to the OnCitySelectedListener, reset hands it null, and a tap on the
 * outer container posts a ZmDrawerShowEvent with false on RxBus.
 */
package com.dalvavan.customerView.zmDrawer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvavan.R;
import com.dalvavan.customerView.RecyclerItemDecoration;
import com.dalvavan.event.ZmDrawerShowEvent;
import com.dalvavan.listener.OnCitySelectedListener;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.CityListEntity;
import com.dalvavan.mvp.ui.adapter.CityAdapter;
import com.dalvavan.mvp.ui.adapter.ProvinceAdapter;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

public class ZmCityDrawer extends LinearLayout {
    @BindView(R.id.ll_content_container)
    LinearLayout mContentContainer;
    @BindView(R.id.tv_zm_confirm)
    TextView mZmConfirm;
    @BindView(R.id.recycler_view_province)
    RecyclerView mRecycleProvince;
    @BindView(R.id.recycler_view_city)
    RecyclerView mRecycleCity;
    @BindView(R.id.rl_container)
    RelativeLayout mContainer;

    private OnTagSelectedListener tagSelectedListener;
    private OnCitySelectedListener listener;
    private CityAdapter mCityAdapter;
    private ProvinceAdapter mProvinceAdapter;
    /**
     * Index of the province whose cities are shown; it starts at 0 to match the city grid's
     * initial list, and every city tap is resolved against it.
     */
    private int mProvincePosition = 0;

    @OnClick({R.id.tv_reset, R.id.tv_zm_confirm, R.id.rl_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_container:
                RxBus.getInstance().post(new ZmDrawerShowEvent(false));
                break;
            case R.id.tv_reset:
                if (listener != null) {
                    listener.onCitySelect(null);
                }
                break;
            case R.id.tv_zm_confirm:
                if (listener != null) {
                    // Confirm passes the working copy itself, so the listener reads the current
                    // selected flag of every province and city.
                    listener.onCitySelect(allDataSource);
                }
                break;
        }
    }

    /**
     * Working province list that holds the selection flags; it is replaced on each init.
     */
    ArrayList<CityListEntity.DataEntity> allDataSource = new ArrayList<>();

    private Context context;

    public ZmCityDrawer(Context context) {
        this(context, null);
    }

    private int number = 0;

    public ZmCityDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_city, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    /**
     * Without caller data, this takes AppUtils' full city list and puts an entry at the front of
     * each province's cities, marked as the all button with empty id "" and name 全部. The province
     * click handler finds this entry by its empty id.
     */
    private void initAllDataSource(ArrayList<CityListEntity.DataEntity> initData) {
        if (AppUtils.getAllCity() == null) {
            return;
        }
        if (initData == null) {
            allDataSource = AppUtils.getAllCity().getData();

            for (CityListEntity.DataEntity data : allDataSource) {
                ArrayList<CityListEntity.DataEntity.City> cityList = data.getCityList();
                CityListEntity.DataEntity.City city = new CityListEntity.DataEntity.City();
                city.setAllButton(true);
                city.setCityId("");
                city.setCityName("全部");
                cityList.add(0, city);
            }
        } else {
            allDataSource = initData;
        }
    }

    /**
     * Same steps as initAllDataSource but reads AppUtils.getCity(); the early return leaves
     * allDataSource as it was.
     */
    private void initDataSource(ArrayList<CityListEntity.DataEntity> initData) {
        if (AppUtils.getCity() == null) {
            return;
        }
        if (initData == null) {
            allDataSource = AppUtils.getCity().getData();

            for (CityListEntity.DataEntity data : allDataSource) {
                ArrayList<CityListEntity.DataEntity.City> cityList = data.getCityList();
                CityListEntity.DataEntity.City city = new CityListEntity.DataEntity.City();
                city.setAllButton(true);
                city.setCityId("");
                city.setCityName("全部");
                cityList.add(0, city);
            }
        } else {
            allDataSource = initData;
        }
    }

    public void init(ArrayList<CityListEntity.DataEntity> initData, OnCitySelectedListener listener) {
        // The two-argument form uses the narrower list from AppUtils.getCity().
        init(initData, listener, false);
    }

    public void init(ArrayList<CityListEntity.DataEntity> initData, OnCitySelectedListener listener, boolean isAll) {
        this.listener = listener;
        if (isAll) {
            initAllDataSource(initData);
        } else {
            initDataSource(initData);
        }
        // Serialising and parsing back yields detached objects, so flags set by taps land on this
        // copy and not on the objects held by AppUtils or passed in as initData.
        String json = new Gson().toJson(allDataSource);
        allDataSource = new Gson().fromJson(json, new TypeToken<List<CityListEntity.DataEntity>>() {
        }.getType());
        // With no data, neither grid gets an adapter and taps have nothing to act on.
        if (allDataSource == null || allDataSource.size() == 0) {
            return;
        }

        mRecycleProvince.setLayoutManager(new GridLayoutManager(context, 3));

        mProvinceAdapter = new ProvinceAdapter(allDataSource, context);

        mRecycleProvince.setAdapter(mProvinceAdapter);
        mRecycleProvince.setHasFixedSize(true);
        mRecycleProvince.setNestedScrollingEnabled(false);
        mRecycleProvince.addItemDecoration(new RecyclerItemDecoration((int) DimenUtil.dp2px(12), 3, true));

        mProvinceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // True when the tapped province is the one whose cities are already shown.
                boolean isClickFirst = position == mProvincePosition;
                mProvincePosition = position;
                CityListEntity.DataEntity province = allDataSource.get(position);
                // There are three cases. An unselected province becomes selected with only its all
                // entry ticked. Tapping the shown, selected province again clears it and all its
                // cities. Tapping a selected province other than the shown one only switches the
                // city grid. Example: tapping unselected province 2 selects it with all ticked;
                // tapping 2 again clears it. If 2 was selected and then 5 was tapped, a later tap
                // on 2 only brings its cities back.
                if (!province.isSelected()) {
                    province.setSelected(true);
                    for (CityListEntity.DataEntity.City city : allDataSource.get(position).getCityList()) {
                        if (city.getCityId().equals("")) {
                            city.setSelected(true);
                        } else {
                            city.setSelected(false);
                        }
                    }
                    mProvinceAdapter.setData(allDataSource);
                } else if (isClickFirst) {
                    province.setSelected(false);
                    for (CityListEntity.DataEntity.City city : allDataSource.get(position).getCityList()) {
                        city.setSelected(false);
                    }
                    mProvinceAdapter.setData(allDataSource);
                }
                // In every case, the city grid ends up showing the tapped province's list.
                mCityAdapter.setData(allDataSource.get(position).getCityList());
            }
        });

        // The city grid opens on the first province's cities, matching mProvincePosition 0.
        mCityAdapter = new CityAdapter(allDataSource.get(0).getCityList(), context);
        mRecycleCity.setLayoutManager(new GridLayoutManager(context, 3));
        mRecycleCity.setAdapter(mCityAdapter);
        mRecycleCity.setHasFixedSize(true);
        mRecycleCity.setNestedScrollingEnabled(false);
        mRecycleCity.addItemDecoration(new RecyclerItemDecoration((int) DimenUtil.dp2px(12), 3, true));

        mCityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CityListEntity.DataEntity.City thisCity = allDataSource.get(mProvincePosition).getCityList().get(position);
                // The all entry and single cities exclude each other: toggling all clears every
                // city, and toggling a city clears all. Cities are matched by id, so every entry
                // sharing the tapped id flips together.
                if (thisCity.isAllButton()) {
                    for (CityListEntity.DataEntity.City city : allDataSource.get(mProvincePosition).getCityList()) {
                        if (city.isAllButton()) {
                            city.setSelected(!city.isSelected());
                        } else {
                            city.setSelected(false);
                        }
                    }
                } else {
                    for (CityListEntity.DataEntity.City city : allDataSource.get(mProvincePosition).getCityList()) {
                        if (city.isAllButton()) {
                            city.setSelected(false);
                        } else {
                            if (thisCity.getCityId().equals(city.getCityId())) {
                                city.setSelected(!city.isSelected());
                            }
                        }
                    }
                }
                // Both grids redraw because the province grid is drawn from the same entities
                // whose flags just changed.
                mCityAdapter.notifyDataSetChanged();
                mProvinceAdapter.notifyDataSetChanged();
            }
        });
    }

    public void setTagSelectedListener(OnTagSelectedListener listener) {
        this.tagSelectedListener = listener;
    }

    public void setZmNumber(int number) {
        this.number = number;
    }

    /**
     * Created lazily on the first showLoadingDialog.
     */
    protected DialogUtils mLoadDialog;

    protected void showLoadingDialog() {
        if (mLoadDialog == null) {
            mLoadDialog = DialogUtils.create(context);
        }
        mLoadDialog.showLoadingDialog();
    }

    protected void dismissLoadingDialog() {
        if (mLoadDialog != null) {
            // Dismissing is skipped once the Activity is destroyed, but the reference is dropped
            // either way, so the next show builds a fresh dialog.
            if (!((Activity) context).isDestroyed()) {
                mLoadDialog.dismiss();
            }
            mLoadDialog = null;
        }
    }

    /**
     * 选中标签后的回调
     */
    public interface OnTagSelectedListener {

        void onSelectTags(ArrayList<String> values, ArrayList<String> names);
    }

    public interface OnTestStageSelectedListener {
        void onTestSelectTags(ArrayList<String> values);
    }
}
