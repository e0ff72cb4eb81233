/*
 * Builds a collapsible header for one virtual subject's detail screen. It fetches the subject's
 * first record by id and fills the name, project, remark and update-time views. It also shows a
 * four-tab bar and city, project-tag and disease-tag filters. getData must run first: it stores
 * the subject id and RxPermissions that the edit and invite actions reuse, and the header stays
 * GONE until a non-null response arrives. Each filter opens a fresh drawer in the one shared
 * popWindow, seeds it with the last selection kept here, and reports new selections through the
 * matching listener. RxBus events can also open or close the two tag drawers, and destory cancels
 * those subscriptions.
 */
package com.dalvavan.customerView.zm.patientDetail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.customerView.AddVirtualSubjectDialog;
import com.dalvavan.customerView.DrawerContainerPopWindow;
import com.dalvavan.customerView.scrollableTabBar.ScrollableTabContainer;
import com.dalvavan.customerView.topTabBar.TopTabBarContainer;
import com.dalvavan.customerView.zm.ZmMatchView;
import com.dalvavan.customerView.zmDrawer.ZmCityDrawer;
import com.dalvavan.customerView.zmDrawer.ZmDrawerView;
import com.dalvavan.customerView.zmDrawer.ZmTagsDrawer;
import com.dalvavan.event.FilterPopDismissEvent;
import com.dalvavan.event.PatientDetailRefreshEvent;
import com.dalvavan.event.SubjectUpdateEvent;
import com.dalvavan.event.ZmDrawerShowEvent;
import com.dalvavan.event.ZmTagsDrawerShowEvent;
import com.dalvavan.listener.OnCitySelectedListener;
import com.dalvavan.listener.TimerCallback;
import com.dalvavan.mvp.entity.CityListEntity;
import com.dalvavan.mvp.entity.ProjectMatchEntity;
import com.dalvavan.mvp.entity.VirtualSubjectEntity;
import com.dalvavan.mvp.interactor.impl.VirtualSubjectInteractorImpl;
import com.dalvavan.mvp.presenter.impl.VirtualSubjectPresenterImpl;
import com.dalvavan.mvp.view.VirtualSubjectView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TimerUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The context must be an Activity, because the edit dialog, the empty-response path and every
 * drawer cast it to Activity.
 */
public class VirtualSubjectDetailHeader extends LinearLayout {

    /**
     * Bound by ButterKnife in the constructor; these fields are null until bind runs.
     */
    @BindView(R.id.topBar)
    TopTabBarContainer mTopBar;
    @BindView(R.id.tv_city_name)
    TextView mCityName;
    @BindView(R.id.tv_filter_number)
    TextView mFilterNumber;
    @BindView(R.id.tv_disease_number)
    TextView mDiseaseNumber;
    @BindView(R.id.tv_total_number)
    TextView mTotalNumber;
    @BindView(R.id.tv_disease)
    TextView mTvDisease;
    @BindView(R.id.iv_disease)
    ImageView mIvDisease;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.ll_filter_bar_float)
    LinearLayout mFilterBar;
    /**
     * Found with findViewById in initView rather than bound by annotation.
     */
    TextView mName;
    TextView mTuiJianNumber;
    TextView mProjectName;
    TextView mRemarkName;
    TextView mUpdateTime;
    LinearLayout mContainer;
    ImageView mProjectIcon;
    LinearLayout mProjectContainer;
    LinearLayout mRemarkContainer;
    /**
     * Most recent project-tag drawer, kept so setTotalNumber can update its count while it exists.
     */
    private ZmDrawerView mZmDrawerView;
    private SearchListener mSearchListener;
    /**
     * Shared by all three drawers, and each show replaces it. A hide therefore dismisses whichever
     * window was shown last.
     */
    private DrawerContainerPopWindow popWindow;
    LinearLayout mEmptyContainer;
    /**
     * Last confirmed project-tag selection, passed into each new drawer so a reopened drawer shows
     * it.
     */
    ArrayList<String> selectTagIds = new ArrayList<>();
    /**
     * Second list returned by the same drawer, stored and reported alongside selectTagIds.
     */
    ArrayList<String> testSelectTagIds = new ArrayList<>();
    /**
     * Last confirmed disease-tag selection, used to seed each new disease drawer.
     */
    ArrayList<String> selectDiseaseTagIds = new ArrayList<>();
    private Subscription mDrawerShowSubscription;
    private Subscription mTagsDrawerShowSubscription;
    /**
     * Last value from setTotalNumber; each new drawer starts with it.
     */
    private int totalNumber = 0;
    private TabChangeListener mTabChangeListener;
    private ViewLoadedListener mViewLoadedListener;
    private Context context;
    /**
     * First list item of the latest getData response; the edit dialog receives it.
     */
    private VirtualSubjectEntity.DataEntity.List mData;
    private RxPermissions rxPermissions;
    private String subjectId;
    private LinearLayout mSearchBar;
    private ZmCityDrawer mZmCityDrawer;
    /**
     * Null until a city is chosen; the previous result is fed back into each new city drawer.
     */
    private ArrayList<CityListEntity.DataEntity> cityList = null;
    private OnCitySelectedListener listener;
    ZmMatchView mZmMatchView;
    private OnSelectDiseaseTagListener mSelectDiseaseTagListener;
    private OnSelectTagListener mSelectTagListener;
    private ZmTagsDrawer mZmTagDrawer;

    /**
     * Location, filter and disease taps open their drawers. A search tap is forwarded only when a
     * SearchListener is set.
     */
    @OnClick({R.id.ll_location, R.id.ll_filter_container, R.id.ll_search_container, R.id.iv_edit, R.id.tv_invite, R.id.ll_disease_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_location:
                showCityDrawer(true);
                break;
            case R.id.ll_search_container:
                if (mSearchListener != null) {
                    mSearchListener.onClickSearch();
                }
                break;
            case R.id.iv_edit:
                // Opens the edit dialog with the current record. On completion it posts events
                // announcing the subject change, then reloads this header with the stored id and
                // permissions.
                AddVirtualSubjectDialog.create(context).initView((Activity) context, new AddVirtualSubjectDialog.AddSubjectCompletedListener() {
                    @Override
                    public void addCompleted() {
                        RxBus.getInstance().post(new SubjectUpdateEvent(subjectId));
                        RxBus.getInstance().post(new PatientDetailRefreshEvent());
                        getData(subjectId, rxPermissions);
                    }
                }, rxPermissions, mData);
                break;
            case R.id.tv_invite:
                // Uses the subjectId and permissions stored by the last getData call.
                DialogUtils.create(context).showPioneerAlert(null, rxPermissions, subjectId);
                break;
            case R.id.ll_filter_container:
                showFilterDrawer(true);
                break;
            case R.id.ll_disease_container:
                showTagsFilterDrawer(true);
                break;
        }
    }

    public VirtualSubjectDetailHeader(Context context) {
        this(context, null);
    }

    public VirtualSubjectDetailHeader(Context mcontext, AttributeSet attrs) {
        super(mcontext, attrs);
        // Inflation must come before ButterKnife.bind, which finds the @BindView ids among the
        // inflated children. initView must follow bind because it uses mCityName, mTopBar and
        // mFilterBar.
        LayoutInflater.from(mcontext).inflate(R.layout.layout_zm_virtual_subject_detail_header, this);
        this.context = mcontext;
        ButterKnife.bind(this);
        initView();
        // Hidden until getData receives a non-null response.
        setVisibility(GONE);
    }

    /**
     * Looks up the remaining views, sets the default city label and the four tab titles, and wires
     * the tab listener and the two RxBus subscriptions.
     */
    private void initView() {
        mName = (TextView) findViewById(R.id.tv_name);
        mUpdateTime = (TextView) findViewById(R.id.tv_update_time);
        mTuiJianNumber = (TextView) findViewById(R.id.tv_tui_jian_number);
        mProjectName = (TextView) findViewById(R.id.tv_project_name);
        mZmMatchView = (ZmMatchView) findViewById(R.id.zm_match_view);
        mEmptyContainer = (LinearLayout) findViewById(R.id.ll_empty_container);
        mProjectIcon = (ImageView) findViewById(R.id.iv_project_icon);
        mRemarkName = (TextView) findViewById(R.id.tv_remark_name);
        mProjectContainer = (LinearLayout) findViewById(R.id.ll_project_container);
        mContainer = (LinearLayout) findViewById(R.id.ll_container);
        mRemarkContainer = (LinearLayout) findViewById(R.id.ll_remark_container);
        mSearchBar = (LinearLayout) findViewById(R.id.ll_search_bar);
        // Default city label; the city callback compares against the same text to choose the
        // colour.
        mCityName.setText("全国");
        ArrayList<String> list = new ArrayList<>();
        list.add(context.getString(R.string.ai_recommend));
        list.add(context.getString(R.string.patient_info));
        list.add(context.getString(R.string.patient_progress));
        list.add(context.getString(R.string.patient_remark));
        mTopBar.setIgnoreRecycleMargin(true);
        mTopBar.setUnChangeTextSize();
        mTopBar.setDataSource(list);
        mTopBar.setChangeFocusColor(true);
        mTopBar.setIgnoreLeftMargin(true);
        mTopBar.setOnTabChangeListener(new ScrollableTabContainer.OnTabChangeListener() {
            @Override
            public void onTabChange(int CurrentPosition) {

            }
        });
        mTopBar.setWhiteBackGround();
        // Tab 0 shows the search bar, total count and filter bar, and any other tab hides them.
        // When no TabChangeListener is set, nothing changes, not even visibility.
        mTopBar.setOnTabChangeListener(new ScrollableTabContainer.OnTabChangeListener() {

            @Override
            public void onTabChange(int CurrentPosition) {
                if (mTabChangeListener != null) {
                    if (CurrentPosition == 0) {
                        mSearchBar.setVisibility(VISIBLE);
                        mTotalNumber.setVisibility(VISIBLE);
                        mFilterBar.setVisibility(VISIBLE);
                    } else {
                        mSearchBar.setVisibility(GONE);
                        mTotalNumber.setVisibility(GONE);
                        mFilterBar.setVisibility(GONE);
                    }
                    mTabChangeListener.OnTabChange(CurrentPosition);
                }
            }
        });
        mEmptyContainer.setVisibility(GONE);

        // Lets other components open or close the project-tag drawer through RxBus; the
        // subscription stays active until destory.
        mDrawerShowSubscription = RxBus.getInstance().toObservable(ZmDrawerShowEvent.class)
                .subscribe(new Action1<ZmDrawerShowEvent>() {
                    @Override
                    public void call(ZmDrawerShowEvent event) {
                        Log.i("AAAAA", "showFilterDrawer:" + event.isShow());
                        showFilterDrawer(event.isShow());
                    }
                });
        // Same RxBus mechanism for the disease-tag drawer.
        mTagsDrawerShowSubscription = RxBus.getInstance().toObservable(ZmTagsDrawerShowEvent.class)
                .subscribe(new Action1<ZmTagsDrawerShowEvent>() {
                    @Override
                    public void call(ZmTagsDrawerShowEvent event) {
                        showTagsFilterDrawer(event.isShow());
                    }
                });
        mFilterBar.setVisibility(VISIBLE);
    }

    public void setSearchListener(SearchListener listener) {
        mSearchListener = listener;
    }

    public void setListener(OnCitySelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the id and permissions for later actions, builds a new presenter for each call, and
     * sends a one-item request. The anonymous view fills the header when the response arrives.
     */
    public void getData(String subjectId, RxPermissions rxPermissions) {
        this.rxPermissions = rxPermissions;
        this.subjectId = subjectId;
        VirtualSubjectPresenterImpl mVirtualSubjectPresenter = new VirtualSubjectPresenterImpl(new VirtualSubjectInteractorImpl());
        mVirtualSubjectPresenter.attachView(new VirtualSubjectView() {
            @Override
            public void getVirtualSubjectCompleted(VirtualSubjectEntity data) {
                // A null response leaves the header hidden and unchanged.
                if (data != null) {
                    setVisibility(VISIBLE);
                    if (data != null && data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
                        // Only index 0 is read, since the request asks for a single item.
                        VirtualSubjectEntity.DataEntity.List item = data.getData().getList().get(0);
                        mData = item;
                        mName.setText(item.getDisease());
                        mTuiJianNumber.setText("智能推荐项目 " + item.getTuiJianNum());

                        ProjectMatchEntity projectMatchEntity = new ProjectMatchEntity();
                        projectMatchEntity.setSelectNumRate(item.getJoinRate());
                        projectMatchEntity.setMaterialStatus(item.getMaterialStatus());
                        mZmMatchView.setData(projectMatchEntity);
                        mZmMatchView.setVisibility(GONE);
                        // The exact material-status text selects the full icon and one colour. Any
                        // other value, including null, selects the other icon and colour.
                        if ("资料齐全".equals(item.getMaterialStatus())) {
                            mProjectIcon.setImageResource(R.drawable.icon_microscope_full);
                            mProjectName.setTextColor(Color.parseColor("#5589FF"));
                        } else {
                            mProjectIcon.setImageResource(R.drawable.icon_microscope_lost);
                            mProjectName.setTextColor(Color.parseColor("#9B66FF"));
                        }
                        mProjectContainer.setVisibility(GONE);
                        mRemarkContainer.setVisibility(VISIBLE);
                        // Empty or null project name and remark both fall back to "--".
                        if (!TextUtils.isEmpty(item.getProjectName())) {
                            mProjectName.setText(item.getProjectName());
                        } else {
                            mProjectName.setText("--");
                        }

                        if (!TextUtils.isEmpty(item.getRemark())) {
                            mRemarkName.setText(item.getRemark());
                        } else {
                            mRemarkName.setText("--");
                        }

                        if (!TextUtils.isEmpty(item.getUpdateTime())) {
                            // Keeps the text before the first space, so "A B" shows "A". An empty
                            // update time leaves the view's visibility as it was.
                            String[] str = item.getUpdateTime().split(" ");
                            if (str != null && str.length > 0) {
                                mUpdateTime.setText("更新时间: " + str[0]);
                                mUpdateTime.setVisibility(VISIBLE);
                            } else {
                                mUpdateTime.setVisibility(GONE);
                            }
                        }

                        // The container height is read after the delay rather than at once, so the
                        // texts just set can be laid out before it is reported.
                        TimerUtils.delay(300, new TimerCallback() {
                            @Override
                            public void onTimerEnd() {
                                if (mViewLoadedListener != null) {
                                    mViewLoadedListener.onViewLoaded(mContainer.getHeight());
                                }
                            }
                        });

                    } else {
                        // An empty or missing list closes the hosting Activity and shows a toast.
                        mProjectName.setText("--");
                        mRemarkName.setText("--");
                        mZmMatchView.setVisibility(GONE);
                        mUpdateTime.setVisibility(GONE);
                        ((Activity) context).finish();
                        ToastUtils.showShortSafe("该患者不存在");
                    }

                }
            }

            @Override
            public void showErrorMsg(String reqType, String error) {

            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }
        });
        // Page 1 with page size 1, filtered by subjectId, which is why the callback reads only the
        // first item.
        Map<String, Object> request = new HashMap<>();
        request.put("pageIndex", 1);
        request.put("pageSize", 1);
        request.put("orderKey", 1);
        request.put("keyWords", "");
        request.put("subjectId", subjectId);
        mVirtualSubjectPresenter.getVirtualSubject(AppUtils.createRequestBody(request));
    }

    public void setTabChangeListener(TabChangeListener listener) {
        mTabChangeListener = listener;
    }


    public void setViewLoadedListener(ViewLoadedListener listener) {
        mViewLoadedListener = listener;
    }

    /**
     * Moves the tab bar from code and applies the same visibility rule as the tab listener. Unlike
     * the listener, it applies that rule whether or not a TabChangeListener is set.
     */
    public void setPosition(int position) {
        mTopBar.setPosition(position);
        if (position == 0) {
            mSearchBar.setVisibility(VISIBLE);
            mTotalNumber.setVisibility(VISIBLE);
            mFilterBar.setVisibility(VISIBLE);
        } else {
            mSearchBar.setVisibility(GONE);
            mTotalNumber.setVisibility(GONE);
            mFilterBar.setVisibility(GONE);
        }
    }

    public void setEmptyShow(boolean isShow) {
        if (isShow) {
            mEmptyContainer.setVisibility(VISIBLE);
        } else {
            mEmptyContainer.setVisibility(GONE);
        }
    }

    /**
     * Returns whatever disease text getData last wrote into the name view.
     */
    public String getSubjectName() {
        return mName.getText().toString();
    }

    /**
     * Shows the total and stores it for drawers created later. It also updates any drawer that
     * already exists, e.g. 12 shows 12 between the label's prefix and suffix.
     */
    public void setTotalNumber(int total) {
        this.totalNumber = total;
        mTotalNumber.setVisibility(VISIBLE);
        mTotalNumber.setText("共" + total + "个项目");
        if (mZmDrawerView != null) {
            mZmDrawerView.setZmNumber(totalNumber);
        }
        if (mZmTagDrawer != null) {
            mZmTagDrawer.setZmNumber(totalNumber);
        }
    }

    /**
     * Showing builds a new drawer each time, seeded with the stored selections and total, and puts
     * it in popWindow. Hiding only dismisses popWindow if it is currently showing.
     */
    private void showFilterDrawer(boolean isShow) {
        if (isShow) {
            // The request is dropped when Application.antiShake reports true for this key.
            if (Application.antiShake != null && Application.antiShake.check("showFilterDrawer")) return;
            mZmDrawerView = new ZmDrawerView(context);
            mZmDrawerView.setZmNumber(totalNumber);
            mZmDrawerView.setTagSelectedListener(new ZmDrawerView.OnTagSelectedListener() {
                @Override
                public void onSelectTags(ArrayList<String> tagId, ArrayList<String> testTagId) {
                    // Replaces both stored lists with those the drawer passed back. Closing the
                    // drawer and updating the badge happen before the listener is told.
                    selectTagIds = tagId;
                    testSelectTagIds = testTagId;
                    showFilterDrawer(false);
                    // The badge counts both lists together; 2 project tags and 1 in the second
                    // list give 3.
                    setHasSelectTags(selectTagIds.size() + testSelectTagIds.size());
                    if (mSelectTagListener != null) {
                        mSelectTagListener.OnSelectTagIds(selectTagIds, testSelectTagIds);
                    }
                }
            });
            mZmDrawerView.init(selectTagIds, testSelectTagIds);
            popWindow = new DrawerContainerPopWindow((Activity) context, mZmDrawerView);
            // The window is shown through mName's window, at the bottom centre.
            popWindow.showAtLocation(mName, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            if (popWindow != null && popWindow.isShowing()) {
                popWindow.dismiss();
            }
        }
    }

    /**
     * Same flow as showFilterDrawer, for the single disease-tag list.
     */
    private void showTagsFilterDrawer(boolean isShow) {
        if (isShow) {
            if (Application.antiShake != null && Application.antiShake.check("showTagsFilterDrawer")) return;
            mZmTagDrawer = new ZmTagsDrawer(context);
            mZmTagDrawer.setZmNumber(totalNumber);
            mZmTagDrawer.setTagSelectedListener(new ZmTagsDrawer.OnTagSelectedListener() {
                @Override
                public void onSelectDiseaseTags(ArrayList<String> tagIds) {
                    selectDiseaseTagIds = tagIds;
                    setHasSelectDiseaseTags(selectDiseaseTagIds.size());
                    showTagsFilterDrawer(false);
                    if (mSelectDiseaseTagListener != null) {
                        mSelectDiseaseTagListener.OnSelectDiseaseTagIds(selectDiseaseTagIds);
                    }
                }
            });
            mZmTagDrawer.initViews(selectDiseaseTagIds);
            popWindow = new DrawerContainerPopWindow((Activity) context, mZmTagDrawer);
            popWindow.showAtLocation(mName, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            if (popWindow != null && popWindow.isShowing()) {
                popWindow.dismiss();
            }
        }
    }

    // 设置已选项目标签数量
    public void setHasSelectTags(int selectTagSize) {
        // A count above zero hides the icon, highlights the label and shows the number, so 3 shows
        // "3". Zero or less restores the icon, black text and no number.
        if (selectTagSize > 0) {
            mIvFilter.setVisibility(GONE);
            mTvFilter.setTextColor(Color.parseColor("#0A47ED"));
            mFilterNumber.setVisibility(VISIBLE);
            mFilterNumber.setText("" + selectTagSize);
        } else {
            mIvFilter.setVisibility(VISIBLE);
            mTvFilter.setTextColor(Color.parseColor("#000000"));
            mFilterNumber.setVisibility(GONE);
        }
    }

    // 设置已选疾病标签数量
    public void setHasSelectDiseaseTags(int selectTagSize) {
        // Same rule as setHasSelectTags, applied to the disease filter views.
        if (selectTagSize > 0) {
            mIvDisease.setVisibility(GONE);
            mTvDisease.setTextColor(Color.parseColor("#0A47ED"));
            mDiseaseNumber.setVisibility(VISIBLE);
            mDiseaseNumber.setText("" + selectTagSize);
        } else {
            mIvDisease.setVisibility(VISIBLE);
            mTvDisease.setTextColor(Color.parseColor("#000000"));
            mDiseaseNumber.setVisibility(GONE);
        }
    }


    /**
     * Opens a new city drawer seeded with the previous result, or null on first use. Hiding
     * dismisses whatever popWindow holds, without an isShowing check.
     */
    private void showCityDrawer(boolean isShow) {
        if (isShow) {
            if (Application.antiShake != null && Application.antiShake.check("showCityDrawer")) return;
            mZmCityDrawer = new ZmCityDrawer(context);
            mZmCityDrawer.init(cityList, new OnCitySelectedListener() {
                @Override
                public void onCitySelect(ArrayList<CityListEntity.DataEntity> result) {
                    cityList = result;
                    showCityDrawer(false);
                    String cityShowName = AppUtils.getCityShowName(result);
                    // The default label is shown in black; any other selection is shown in the
                    // highlight colour.
                    if (cityShowName.equals("全国")) {
                        mCityName.setText(cityShowName);
                        mCityName.setTextColor(Color.parseColor("#000000"));
                    } else {
                        // Names longer than two characters are cut to two plus "...", so a
                        // four-character name shows its first two characters followed by "...".
                        if (cityShowName.length() > 2) {
                            mCityName.setText(cityShowName.substring(0, 2) + "...");
                        } else {
                            mCityName.setText(cityShowName);
                        }
                        mCityName.setTextColor(Color.parseColor("#0A47ED"));
                    }
                    if (listener != null) {
                        // The listener receives the request body built from the selection, not the
                        // raw city list.
                        listener.onCitySelect(AppUtils.getCityRequestBody(result));
                    }
                }
            });
            popWindow = new DrawerContainerPopWindow((Activity) context, mZmCityDrawer, false);
            popWindow.showAtLocation(mCityName, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // Posted after the city window is shown.
            RxBus.getInstance().post(new FilterPopDismissEvent());
        } else {
            if (popWindow != null) {
                popWindow.dismiss();
            }
        }
    }

    /**
     * Called when the search container is tapped.
     */
    public interface SearchListener {
        void onClickSearch();
    }

    /**
     * Receives the new tab index after the header has updated its own visibility.
     */
    public interface TabChangeListener {
        void OnTabChange(int position);
    }

    /**
     * Receives mContainer's height, read after the load delay in getData.
     */
    public interface ViewLoadedListener {
        void onViewLoaded(int boardHeight);
    }

    /**
     * Cancels the two RxBus subscriptions made in initView. Without this call they stay active and
     * keep calling into this view after it is discarded.
     */
    public void destory() {
        RxBus.cancelSubscription(mDrawerShowSubscription);
        RxBus.cancelSubscription(mTagsDrawerShowSubscription);
    }

    /**
     * Receives both lists from the project-tag drawer after each confirmation.
     */
    public interface OnSelectTagListener {
        void OnSelectTagIds(ArrayList<String> selectTagIds, ArrayList<String> selectTestTagIds);
    }

    public void setSelectDiseaseTagListener(OnSelectDiseaseTagListener listener) {
        mSelectDiseaseTagListener = listener;
    }

    /**
     * Receives the disease-tag ids after each confirmation in that drawer.
     */
    public interface OnSelectDiseaseTagListener {
        void OnSelectDiseaseTagIds(ArrayList<String> selectTagIds);
    }


    public void setSelectTagListener(OnSelectTagListener listener) {
        mSelectTagListener = listener;
    }
}
