/*
 * A filter bar that shows a disease entry, a "more" entry, a city bar and a row of quick filter
 * items, and keeps three id lists that it reports to an OnValueChangedListener. On construction it
 * inflates its layout, binds its views and starts two chained requests: first the tag groups, then
 * the test stages, which become one extra group placed at the front before the quick row is built.
 * Tapping an entry opens a drawer inside a DrawerContainerPopWindow. The drawer's callback stores
 * the new ids, dismisses the popup, recolors the labels, notifies the listener and rebuilds the
 * quick row. The drawer and the quick items read and write the same selectTagIds and
 * testStageIdList fields, so a drawer opened later starts from the values picked in the row.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.customerView.DrawerContainerPopWindow;
import com.dalvavan.customerView.zmDrawer.ZmDrawerView;
import com.dalvavan.customerView.zmDrawer.ZmTagsDrawer;
import com.dalvavan.event.FilterPopDismissEvent;
import com.dalvavan.listener.OnCitySelectedListener;
import com.dalvavan.mvp.entity.CityListEntity;
import com.dalvavan.mvp.entity.SelectTagListEntity;
import com.dalvavan.mvp.entity.TestTagListEntity;
import com.dalvavan.mvp.interactor.impl.SelectTagListInteractorImpl;
import com.dalvavan.mvp.interactor.impl.TestTagListInteractorImpl;
import com.dalvavan.mvp.presenter.impl.SelectTagListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.TestTagListPresenterImpl;
import com.dalvavan.mvp.view.SelectTagListView;
import com.dalvavan.mvp.view.TestTagListView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class HomeFilterBar extends LinearLayout {

    @BindView(R.id.tv_disease)
    TextView mTvDisease;

    @BindView(R.id.tv_more)
    TextView mTvMore;

    @BindView(R.id.ll_container)
    LinearLayout mContainer;

    @BindView(R.id.ll_fast_filter_container)
    LinearLayout mFastFilterContainer;

    @BindView(R.id.city_bar)
    CityFastFilterBar mCityFastFilterBar;

    /**
     * Replaced with a new instance each time the "more" drawer opens, so no state carries over in
     * the view itself; prior choices come back only through the id lists passed to init.
     */
    private ZmDrawerView mZmDrawerView;

    private ZmTagsDrawer mZmTagDrawer;

    /**
     * Shared by both drawers and holds only the most recently created popup, so a dismiss closes
     * whichever drawer was opened last.
     */
    private DrawerContainerPopWindow popWindow;

    private OnValueChangedListener mListener;

    private OnCitySelectedListener mCityListener;

    /**
     * Set only by the disease drawer's callback; it is passed back into the next disease drawer to
     * restore its selection.
     */
    private ArrayList<String> selectDiseaseTagIds = new ArrayList<>();

    /**
     * Tag ids from the "more" drawer and from the non-stage quick items. Both paths replace this
     * reference rather than mutating it.
     */
    ArrayList<String> selectTagIds = new ArrayList<>();
    /**
     * Stage ids. The "more" drawer and the stage quick item both write to this list.
     */
    ArrayList<String> testStageIdList = new ArrayList<>();

    /**
     * Holds the tag groups from the first request. When the stage request returns entries, a
     * synthesized stage group is inserted at index 0. addViews rebuilds the quick row from this
     * list.
     */
    ArrayList<SelectTagListEntity.DataEntity> fastFilterDataSource = new ArrayList<>();

    private Context context;

    public HomeFilterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_home_filter_bar, this);
        this.context = context;
        // Binding must come before getSelectTags, because the request callbacks call addViews,
        // which uses mFastFilterContainer.
        ButterKnife.bind(this);
        getSelectTags();

        // City choices skip this bar's own state and go straight to mCityListener, if one is set.
        // A listener set after construction still receives them, because the field is read at call
        // time.
        mCityFastFilterBar.setListener(new OnCitySelectedListener() {
            @Override
            public void onCitySelect(ArrayList<CityListEntity.DataEntity> result) {
                if (mCityListener != null) {
                    mCityListener.onCitySelect(result);
                }
            }
        });
    }

    public HomeFilterBar(Context context) {
        this(context, null);
    }

    public void setListener(OnValueChangedListener listener) {
        mListener = listener;
    }

    public void setCityListener(OnCitySelectedListener listener) {
        this.mCityListener = listener;
    }

    @Override
    protected void detachAllViewsFromParent() {
        super.detachAllViewsFromParent();
    }

    @Override
    protected void detachViewFromParent(View child) {
        super.detachViewFromParent(child);
    }

    /**
     * Both containers are wired through the binding class, which wraps each in a
     * DebouncingOnClickListener.
     */
    @OnClick({R.id.ll_disease_container, R.id.ll_more_container})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ll_disease_container:
                showTagsFilterDrawer(true);
                break;
            case R.id.ll_more_container:
                showFilterDrawer(true);
                break;
        }
    }

    private void showTagsFilterDrawer(boolean isShow) {
        if (isShow) {
            //防抖
            if (Application.antiShake != null && Application.antiShake.check("showTagsFilterDrawer")) {
                return;
            }

            mZmTagDrawer = new ZmTagsDrawer(context);
            mZmTagDrawer.setTagSelectedListener(new ZmTagsDrawer.OnTagSelectedListener() {
                @Override
                public void onSelectDiseaseTags(ArrayList<String> list) {
                    // The drawer's list is adopted by reference. The bar is then refreshed in
                    // order: popup closed, label colors and listener updated, quick row rebuilt.
                    selectDiseaseTagIds = list;
                    showTagsFilterDrawer(false);
                    updateValue();
                    addViews();
                }
            });
            // Listener is set before initViews so the drawer has it from the start; the previous
            // disease selection is handed in.
            mZmTagDrawer.initViews(selectDiseaseTagIds);

            popWindow = new DrawerContainerPopWindow((Activity) context, mZmTagDrawer);
            popWindow.showAtLocation(mContainer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // A FilterPopDismissEvent is posted on RxBus right after the drawer is shown.
            RxBus.getInstance().post(new FilterPopDismissEvent());
        } else {
            if (popWindow != null) {
                popWindow.dismiss();
            }
        }
    }

    private void showFilterDrawer(boolean isShow) {
        if (isShow) {
            //防抖
            if (Application.antiShake != null && Application.antiShake.check("showFilterDrawer")) {
                return;
            }

            mZmDrawerView = new ZmDrawerView(context);
            mZmDrawerView.setTagSelectedListener(new ZmDrawerView.OnTagSelectedListener() {
                @Override
                public void onSelectTags(ArrayList<String> selectedData, ArrayList<String> selectedData1) {
                    // The first list goes to selectTagIds and the second to testStageIdList, which
                    // matches the argument order of init below.
                    selectTagIds = selectedData;
                    testStageIdList = selectedData1;
                    showFilterDrawer(false);
                    updateValue();
                    addViews();
                }
            });
            mZmDrawerView.init(selectTagIds, testStageIdList);

            popWindow = new DrawerContainerPopWindow((Activity) context, mZmDrawerView);
            popWindow.showAtLocation(mContainer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            RxBus.getInstance().post(new FilterPopDismissEvent());
        } else {
            if (popWindow != null) {
                popWindow.dismiss();
            }
        }
    }

    /**
     * Assigns a sort index from the first name substring that matches, checked in order (1 to 4),
     * and reports whether the group has a positive index. A name matching none leaves the index
     * unchanged, so an index set earlier still counts. For example, a name containing both the
     * first and fourth substrings gets 1.
     */
    private boolean isFastFilter(SelectTagListEntity.DataEntity dataEntity) {
        String name = dataEntity.getName();
        if (name.contains("项目分期")) {
            dataEntity.setSortIndex(1);
        } else if (name.contains("疾病分期")) {
            dataEntity.setSortIndex(2);
        } else if (name.contains("用药方式")) {
            dataEntity.setSortIndex(3);
        } else if (name.contains("热门")) {
            dataEntity.setSortIndex(4);
        }
        return dataEntity.getSortIndex() > 0;
    }

    /**
     * Fires the tag-group request first; only its success path starts the stage request. If the
     * first request fails, only a toast is shown and no quick row is built. If the second fails,
     * the row is still built from the tag groups alone.
     */
    private void getSelectTags() {
        SelectTagListPresenterImpl selectTagListPresenter = new SelectTagListPresenterImpl(new SelectTagListInteractorImpl());
        selectTagListPresenter.attachView(new SelectTagListView() {
            @Override
            public void showProgress(String tag) {
            }

            @Override
            public void hideProgress(String tag) {
            }

            @Override
            public void showErrorMsg(String tag, String msg) {
                ToastUtils.showShortSafe(msg);
            }

            @Override
            public void getSelectTagListCompleted(SelectTagListEntity rep) {
                fastFilterDataSource = rep.getData();

                TestTagListPresenterImpl testTagPresenter = new TestTagListPresenterImpl(new TestTagListInteractorImpl());
                testTagPresenter.attachView(new TestTagListView() {
                    @Override
                    public void showProgress(String tag) {
                    }

                    @Override
                    public void hideProgress(String tag) {
                    }

                    @Override
                    public void showErrorMsg(String tag, String msg) {
                        ToastUtils.showShortSafe(msg);
                        addViews();
                    }

                    @Override
                    public void getTestTagListCompleted(TestTagListEntity rep) {
                        // The fast filter row is built here whether or not the stage list has
                        // entries.
                        if (rep != null && rep.getData() != null && rep.getData().size() > 0) {
                            ArrayList<TestTagListEntity.DataEntity> data = rep.getData();
                            // Each stage becomes a child whose id is the stage code and whose name
                            // is the stage value. Both the parent and the children are flagged as
                            // test stage, so their selections go to testStageIdList.
                            SelectTagListEntity.DataEntity dataEntity = new SelectTagListEntity.DataEntity();
                            dataEntity.setName("项目分期");
                            dataEntity.setTestStage(true);
                            ArrayList<SelectTagListEntity.DataEntity> children = new ArrayList<>();
                            if (data != null && data.size() > 0) {
                                for (TestTagListEntity.DataEntity entity : data) {
                                    SelectTagListEntity.DataEntity dataEntity1 = new SelectTagListEntity.DataEntity();
                                    dataEntity1.setId(entity.getCode());
                                    dataEntity1.setName(entity.getValue());
                                    dataEntity1.setTestStage(true);
                                    children.add(dataEntity1);
                                }
                            }
                            dataEntity.setChildren(children);
                            fastFilterDataSource.add(0, dataEntity);
                        }
                        addViews();
                    }
                });
                // The stage list is requested with the key "testStageName". This runs only after
                // the tag groups have arrived, so fastFilterDataSource is already set when the
                // stage group is prepended.
                testTagPresenter.testTagList("testStageName");
            }
        });
        // beforeRequest is called before selectTagList. The body is built from a map whose only
        // key, accountDiseaseTagId, maps to null.
        selectTagListPresenter.beforeRequest();

        HashMap<String, Object> param = new HashMap<>();
        param.put("accountDiseaseTagId", null);
        selectTagListPresenter.selectTagList(AppUtils.createRequestBody(param));
    }

    /**
     * Clears and rebuilds the quick row. Groups that isFastFilter accepts are sorted by ascending
     * sort index, and one FastFilterItem is added per group that has a non-null child list. For
     * example, groups with indexes 4, 1 and 3 appear in the order 1, 3, 4.
     */
    private void addViews() {
        mFastFilterContainer.removeAllViews();

        ArrayList<SelectTagListEntity.DataEntity> dataSource = new ArrayList<>();
        for (SelectTagListEntity.DataEntity dataEntity : fastFilterDataSource) {
            if (isFastFilter(dataEntity)) {
                dataSource.add(dataEntity);
            }
        }
        Collections.sort(dataSource, new Comparator<SelectTagListEntity.DataEntity>() {
            @Override
            public int compare(SelectTagListEntity.DataEntity o1, SelectTagListEntity.DataEntity o2) {
                return o1.getSortIndex() - o2.getSortIndex();
            }
        });
        for (SelectTagListEntity.DataEntity dataEntity : dataSource) {
            FastFilterItem fastFilterItem = new FastFilterItem(context);

            if (dataEntity.getChildren() != null) {
                // Collects this group's child ids so that an update from this item replaces only
                // this group's share of selectTagIds.
                ArrayList<String> currentDicIds = new ArrayList<>();
                for (SelectTagListEntity.DataEntity dataEntity1 : dataEntity.getChildren()) {
                    currentDicIds.add(dataEntity1.getId());
                }
                FastFilterItem.OnValueUpdateListener onValueUpdateListener = new FastFilterItem.OnValueUpdateListener() {
                    @Override
                    public void onValueUpdate(ArrayList<String> selectedTagIdList) {
                        // A stage item replaces the whole stage list. Any other item keeps the ids
                        // in selectTagIds for which AppUtils.isContainString(currentDicIds, id) is
                        // false, then appends the item's new selection.
                        if (dataEntity.isTestStage()) {
                            testStageIdList = selectedTagIdList;
                        } else {
                            ArrayList<String> result = new ArrayList<>();
                            for (String item : selectTagIds) {
                                if (!AppUtils.isContainString(currentDicIds, item)) {
                                    result.add(item);
                                }
                            }
                            result.addAll(selectedTagIdList);
                            selectTagIds = result;
                        }
                        updateValue();
                    }
                };
                fastFilterItem.setData(
                        dataEntity.getName(),
                        dataEntity.getChildren(),
                        onValueUpdateListener,
                        dataEntity.isTestStage() ? testStageIdList : selectTagIds
                );
                mFastFilterContainer.addView(fastFilterItem);
            }
        }

    }


    /**
     * Each label gets the second color when any of its ids is set, otherwise "#000000". "More"
     * counts both the tag list and the stage list. The listener then receives all three lists in
     * the order stages, tags, diseases.
     */
    private void updateValue() {
        if (selectDiseaseTagIds.size() == 0) {
            mTvDisease.setTextColor(Color.parseColor("#000000"));
        } else {
            mTvDisease.setTextColor(Color.parseColor("#0A47ED"));
        }

        if (selectTagIds.size() == 0 && testStageIdList.size() == 0) {
            mTvMore.setTextColor(Color.parseColor("#000000"));
        } else {
            mTvMore.setTextColor(Color.parseColor("#0A47ED"));
        }

        if (mListener != null) {
            mListener.onChanged(testStageIdList, selectTagIds, selectDiseaseTagIds);
        }
    }

    public interface OnValueChangedListener {
        void onChanged(ArrayList<String> testStageIdList, ArrayList<String> selectTagIds, ArrayList<String> diseaseTagIds);
    }
}
