/*
 * A custom LinearLayout that builds the header of a patient detail screen: it inflates its layout,
 * binds views and stays hidden until the patient detail arrives. getData stores the subject id and
 * requests the patient-status list; on success it requests the detail, fills name, sex, age,
 * disease, project, site and update time, and colors the status badge. A four-tab top bar drives
 * the search bar, total count and filter bar, which show only on tab 0. Three popup drawers
 * (filter tags, disease tags and city) share one popWindow field and keep their selections in
 * fields that seed the next opening. RxBus subscriptions made in initView refresh the detail and
 * open or close drawers until destory cancels them.
 */
package com.dalvavan.customerView.zm.patientDetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.customerView.DrawerContainerPopWindow;
import com.dalvavan.customerView.scrollableTabBar.ScrollableTabContainer;
import com.dalvavan.customerView.topTabBar.TopTabBarContainer;
import com.dalvavan.customerView.zm.ZmMatchView;
import com.dalvavan.customerView.zmDrawer.ZmCityDrawer;
import com.dalvavan.customerView.zmDrawer.ZmDrawerView;
import com.dalvavan.customerView.zmDrawer.ZmTagsDrawer;
import com.dalvavan.event.FilterPopDismissEvent;
import com.dalvavan.event.PatientDetailRefreshEvent;
import com.dalvavan.event.ZmDrawerShowEvent;
import com.dalvavan.event.ZmTagsDrawerShowEvent;
import com.dalvavan.listener.OnCitySelectedListener;
import com.dalvavan.listener.TimerCallback;
import com.dalvavan.mvp.entity.CityListEntity;
import com.dalvavan.mvp.entity.StatisticsDemoEntity;
import com.dalvavan.mvp.entity.SubjectDetailEntity;
import com.dalvavan.mvp.entity.SubjectStateEntity;
import com.dalvavan.mvp.interactor.impl.SubjectDetailInteractorImpl;
import com.dalvavan.mvp.interactor.impl.SubjectStateInteractorImpl;
import com.dalvavan.mvp.presenter.impl.SubjectDetailPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SubjectStatePresenterImpl;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmHistoryProgressActivity;
import com.dalvavan.mvp.view.SubjectDetailView;
import com.dalvavan.mvp.view.SubjectStateView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TimerUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The host Context must be an Activity: a failed detail load casts it to finish the screen, and
 * every drawer casts it to build its popup.
 */
public class PatientDetailHeader extends LinearLayout {

    /**
     * These views are looked up with findViewById in initView, not by ButterKnife, so they are
     * null before initView runs.
     */
    TextView mSex, mName, mUpdateTime, mAge, mDisease;
    LinearLayout mContainer;
    LinearLayout mProjectContainer, mSiteContainer;
    TextView mProjectName, mSiteName;
    ZmMatchView mZmMatchView;
    TextView mStatus;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.tv_disease_filter)
    TextView mTvDisease;
    @BindView(R.id.tv_total_number)
    TextView mTotalNumber;
    @BindView(R.id.topBar)
    TopTabBarContainer mTopBar;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.iv_disease)
    ImageView mIvDisease;
    @BindView(R.id.tv_filter_number)
    TextView mFilterNumber;
    @BindView(R.id.tv_disease_number)
    TextView mDiseaseNumber;
    @BindView(R.id.tv_city_name)
    TextView mCityName;
    @BindView(R.id.ll_filter_bar_float)
    LinearLayout mFilterBar;
    LinearLayout mEmptyContainer;
    private LinearLayout mSearchBar;
    private Subscription mPatientDetailSubscription;
    private Subscription mDrawerShowSubscription;
    private Subscription mTagsDrawerShowSubscription;
    private TabChangeListener mTabChangeListener;
    private ViewLoadedListener mViewLoadedListener;
    private SearchListener mSearchListener;
    /**
     * Parsed from the statisticsDemo.json asset in initView; it stays null if the asset cannot be
     * read or parsed, and then getDetail keeps the default badge color and an empty looked-up
     * status name.
     */
    private StatisticsDemoEntity mStatisticsDemoEntity = null;
    private Context context;
    /**
     * Value-to-name list from getSubjectState, replaced on each successful response; getDetail
     * searches it by exact value to find the status label.
     */
    private ArrayList<SubjectStateEntity.DataEntity> stateArr = new ArrayList<>();
    private String subjectId;
    private ZmDrawerView mZmDrawerView;
    /**
     * Last count given to setTotalNumber; each drawer gets it when it is created, and drawers
     * already created get later updates too.
     */
    private int totalNumber;
    /**
     * Shared by all three drawers; each show replaces the reference, so a hide call acts on
     * whichever popup was opened most recently.
     */
    private DrawerContainerPopWindow popWindow;
    private OnSelectTagListener mSelectTagListener;
    private OnSelectDiseaseTagListener mSelectDiseaseTagListener;
    /**
     * Current filter selections; a new ZmDrawerView is seeded with them so that reopening shows
     * the earlier choices, and the drawer callback replaces both lists as a whole.
     */
    ArrayList<String> selectTagIds = new ArrayList<>();
    ArrayList<String> testSelectTagIds = new ArrayList<>();
    private ZmTagsDrawer mZmTagDrawer;
    /**
     * Current disease-tag selection, used to seed each new ZmTagsDrawer and replaced by its
     * callback.
     */
    ArrayList<String> selectDiseaseTagIds = new ArrayList<>();
    private ZmCityDrawer mZmCityDrawer;
    /**
     * Null until the first city selection; it is passed to ZmCityDrawer.init as the previous
     * selection.
     */
    private ArrayList<CityListEntity.DataEntity> cityList = null;
    /**
     * Receives the request body that AppUtils builds from the chosen cities, not the raw list.
     */
    private OnCitySelectedListener listener;

    /**
     * Delegates to the two-argument constructor so that inflation, binding and setup happen in one
     * place.
     */
    public PatientDetailHeader(Context context) {
        this(context, null);
    }

    /**
     * ButterKnife routes clicks from these six view ids here, and the switch dispatches on the
     * clicked id.
     */
    @OnClick({R.id.iv_more, R.id.ll_search_container, R.id.ll_filter_container, R.id.ll_disease_container, R.id.ll_location,R.id.ll_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_location:
                showCityDrawer(true);
                break;
            case R.id.iv_more:
                startEditPatient();
                break;
            case R.id.ll_container:
                // Sends the current subjectId, which is still null if getData has not been called
                // yet.
                Intent historyIntent = new Intent(context, ZmHistoryProgressActivity.class);
                historyIntent.putExtra("subjectId", subjectId);
                context.startActivity(historyIntent);
                break;
            case R.id.ll_search_container:
                if (mSearchListener != null) {
                    mSearchListener.onClickSearch();
                }
                break;
            case R.id.ll_filter_container:
                showFilterDrawer(true);
                break;
            case R.id.ll_disease_container:
                showTagsFilterDrawer(true);
                break;
        }
    }

    /**
     * Builds the H5 URL registered under code 3013, appends the subject id, the pioneer id from
     * AppUtils and a fixed sourceForm value, and opens it in WebViewActivity through the "url"
     * extra.
     */
    private void startEditPatient() {
        Intent editIntent = new Intent(context, WebViewActivity.class);
        String url = NetWorkConfigUtil.getH5UrlByCode(3013);
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("subjectId", subjectId);
        parameter.put("pioneerId", AppUtils.getPioneerId());
        parameter.put("sourceForm", "pioneer");
        editIntent.putExtra("url", AppUtils.appendParams(url, parameter));
        context.startActivity(editIntent);
    }

    /**
     * The order matters: the layout must be inflated before ButterKnife.bind can find views in it,
     * and initView runs after bind because it uses bound views such as mCityName, mTopBar and
     * mFilterBar.
     */
    public PatientDetailHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_patient_detail_header, this);
        this.context = context;
        ButterKnife.bind(this);
        initView();
        // The header stays GONE until getDetail receives non-null data.
        setVisibility(View.GONE);
    }


    /**
     * Reads back whatever getDetail last wrote into the name view; no separate copy of the name is
     * kept.
     */
    public String getSubjectName(){
        return mName.getText().toString();
    }

    public String getDiseaseName(){
        return mDisease.getText().toString();
    }

    private void initView() {
        mSex = findViewById(R.id.tv_sex);
        mName = findViewById(R.id.tv_name);
        mUpdateTime = findViewById(R.id.tv_update_time);
        mAge = findViewById(R.id.tv_age);
        mDisease = findViewById(R.id.tv_disease);
        mContainer = findViewById(R.id.ll_container);
        mProjectContainer = findViewById(R.id.ll_project_container);
        mSiteContainer = findViewById(R.id.ll_site_container);
        // Both containers are hidden here and never shown again in this class, although getDetail
        // still writes into their text views.
        mProjectContainer.setVisibility(GONE);
        mSiteContainer.setVisibility(GONE);
        mProjectName = findViewById(R.id.tv_project_name);
        mSiteName = findViewById(R.id.tv_site_name);
        mZmMatchView = findViewById(R.id.zm_match_view);
        mStatus = findViewById(R.id.tv_status);
        mEmptyContainer = findViewById(R.id.ll_empty_container);
        mSearchBar = findViewById(R.id.ll_search_bar);
        // Any failure while reading or parsing the asset is swallowed, which leaves
        // mStatisticsDemoEntity null.
        try {
            String demo = AppUtils.getFromAssets("statisticsDemo.json", context);
            mStatisticsDemoEntity = new Gson().fromJson(demo, new TypeToken<StatisticsDemoEntity>() {
            }.getType());
        } catch (Exception ignored) {

        }
        // Default city label; the city callback compares the chosen name against this same text to
        // decide between black and the highlight color.
        mCityName.setText("全国");

        // Tab titles in display order; index 0 is the recommend tab, which is the only one that
        // shows the search bar, total count and filter bar.
        ArrayList<String> mTagArr = new ArrayList<>();
        mTagArr.add(context.getString(R.string.ai_recommend));
        mTagArr.add(context.getString(R.string.patient_info));
        mTagArr.add(context.getString(R.string.patient_progress));
        mTagArr.add(context.getString(R.string.patient_remark));
        mTopBar.setIgnoreRecycleMargin(true);
        mTopBar.setUnChangeTextSize();
        mTopBar.setDataSource(mTagArr);
        mTopBar.setChangeFocusColor(true);
        mTopBar.setIgnoreLeftMargin(true);

        mTopBar.setWhiteBackGround();
        // The visibility switch runs only when a TabChangeListener is set, so without one,
        // changing tabs leaves these bars as they are; setPosition applies the same rule without
        // that condition.
        mTopBar.setOnTabChangeListener(new ScrollableTabContainer.OnTabChangeListener() {
            @Override
            public void onTabChange(int currentIndex) {
                if (null != mTabChangeListener) {
                    if (currentIndex == 0) {
                        mSearchBar.setVisibility(VISIBLE);
                        mTotalNumber.setVisibility(VISIBLE);
                        mFilterBar.setVisibility(VISIBLE);
                    } else {
                        mSearchBar.setVisibility(GONE);
                        mTotalNumber.setVisibility(GONE);
                        mFilterBar.setVisibility(GONE);
                    }
                    mTabChangeListener.OnTabChange(currentIndex);
                }
            }
        });
        mEmptyContainer.setVisibility(GONE);
        // A refresh event re-runs getDetail with the current subjectId and stateArr, skipping the
        // status-list request that getData makes.
        mPatientDetailSubscription = RxBus.getInstance().toObservable(PatientDetailRefreshEvent.class)
                .subscribe(new Action1<PatientDetailRefreshEvent>() {
                    @Override
                    public void call(PatientDetailRefreshEvent patientDetailRefreshEvent) {
                        getDetail();
                    }
                });
        // Other components can open or close the filter drawer by posting ZmDrawerShowEvent; true
        // shows it and false dismisses it.
        mDrawerShowSubscription = RxBus.getInstance().toObservable(ZmDrawerShowEvent.class)
                .subscribe(new Action1<ZmDrawerShowEvent>() {
                    @Override
                    public void call(ZmDrawerShowEvent zmDrawerShowEvent) {
                        showFilterDrawer(zmDrawerShowEvent.isShow());
                    }
                });
        // Same for the disease-tag drawer through ZmTagsDrawerShowEvent.
        mTagsDrawerShowSubscription = RxBus.getInstance().toObservable(ZmTagsDrawerShowEvent.class)
                .subscribe(new Action1<ZmTagsDrawerShowEvent>() {
                    @Override
                    public void call(ZmTagsDrawerShowEvent zmDrawerShowEvent) {
                        showTagsFilterDrawer(zmDrawerShowEvent.isShow());
                    }
                });
        mFilterBar.setVisibility(VISIBLE);
    }


    public void setListener(OnCitySelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Builds a new presenter on each call. Only a non-null list stores stateArr and then calls
     * getDetail, so the detail is always requested after the names are available; on an error or
     * empty response nothing happens and the header stays hidden.
     */
    private void getSubjectState() {
        final SubjectStatePresenterImpl patientDetailPresenter = new SubjectStatePresenterImpl(new SubjectStateInteractorImpl());
        patientDetailPresenter.attachView(new SubjectStateView() {
            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void getSubjectStateCompleted(SubjectStateEntity data) {
                if (data != null && data.getData() != null) {
                    stateArr = data.getData();
                    getDetail();
                }
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {

            }
        });
        // Requests the list under the "patient_status" key.
        patientDetailPresenter.getSubjectState("patient_status");
    }


    /**
     * Public entry point: store the id first, because both later requests read subjectId.
     */
    public void getData(String id) {
        this.subjectId = id;
        getSubjectState();
    }

    /**
     * Fetches the subject detail and binds it into the header; every response ends with the header
     * shown, or with the host Activity finished.
     */
    private void getDetail() {
        final SubjectDetailPresenterImpl patientDetailPresenter = new SubjectDetailPresenterImpl(new SubjectDetailInteractorImpl());
        patientDetailPresenter.attachView(new SubjectDetailView() {
            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void getSubjectDetailCompleted(SubjectDetailEntity data) {
                // A null entity or null data counts as a missing patient: the else branch finishes
                // the host Activity and shows a short toast, just as showErrorMsg does.
                if (data != null && data.getData() != null) {
                    setVisibility(VISIBLE);
                    Long update_time = null;
                    String name = "", disease = "";
                    Number age = null;
                    ArrayList<Integer> sexArr = null;
                    // The getter chains run in order, and any null link throws into the empty
                    // catch, so fields read before the failure keep their values; for example, if
                    // getDisease_info() returns null, the name, age, sex and time are already set
                    // and disease stays "".
                    try {
                        name = data.getData().getSubjectData().getFormData().getBaseGroup().getName();
                        age = data.getData().getSubjectData().getFormData().getBaseGroup().getAge();
                        sexArr = data.getData().getSubjectData().getFormData().getBaseGroup().getSex();
                        update_time = data.getData().getSubjectData().getFormData().getBaseGroup().getStatus_update_time();
                        disease = data.getData().getSubjectData().getFormData().getDisease_info().getDisease();
                    } catch (Exception ignored) {

                    }
                    mName.setText(name);
                    mDisease.setText(disease);
                    // Only the first element decides: 0 gives the male string and any other value
                    // gives the female string, while a null or empty list hides the sex view.
                    if (sexArr != null && sexArr.size() > 0) {
                        if (sexArr.get(0) == 0) {
                            mSex.setText(context.getString(R.string.male));
                        } else {
                            mSex.setText(context.getString(R.string.female));
                        }
                        mSex.setVisibility(VISIBLE);
                    } else {
                        mSex.setVisibility(GONE);
                    }
                    // For example, an age of 35 shows as 35 followed by the age suffix string, and
                    // a null age shows "--" with the same suffix.
                    if (age != null) {
                        mAge.setText(age + context.getString(R.string.age));
                    } else {
                        mAge.setText("--" + context.getString(R.string.age));
                    }
                    // Project data may come back as a String or as a structured object; only the
                    // object case is used, and it is serialized to JSON and parsed again so that
                    // Gson's generic representation becomes the typed ProjectData.
                    if (data.getData().getProjectData() != null && !(data.getData().getProjectData() instanceof String)) {
                        String pro_json = new Gson().toJson(data.getData().getProjectData());
                        SubjectDetailEntity.DataEntity.ProjectData projectData = new Gson().fromJson(pro_json, new TypeToken<SubjectDetailEntity.DataEntity.ProjectData>() {
                        }.getType());
                        String proName = projectData.getProjectName();
                        String insName = projectData.getInstitutionName();
                        // An empty or null project or institution name shows "--" instead of a
                        // blank.
                        if (!TextUtils.isEmpty(proName)) {
                            mProjectName.setText(proName);
                        } else {
                            mProjectName.setText("--");
                        }
                        if (!TextUtils.isEmpty(insName)) {
                            mSiteName.setText(insName);
                        } else {
                            mSiteName.setText("--");
                        }
                    } else {
                        mProjectName.setText("--");
                        mSiteName.setText("--");
                    }
                    // The value is treated as epoch milliseconds for new Date and shown as
                    // yyyy-MM-dd HH:mm, while a null time shows "--" in the same format string.
                    if (update_time != null) {
                        mUpdateTime.setText(String.format(context.getString(R.string.update_time_value), DateUtils.getTimeByFormat(new Date(update_time), "yyyy-MM-dd HH:mm")));
                    } else {
                        mUpdateTime.setText(String.format(context.getString(R.string.update_time_value), "--"));
                    }
                    //状态颜色与名称
                    String stateCode = data.getData().getState();
                    String statusName = "";
                    String color = "#FFC60B";
                    // Each demo item whose value is a substring of the state code sets the color,
                    // so a later match overwrites an earlier one; for example, with items "A" then
                    // "AB" and code "AB", the color comes from "AB". The name lookup needs an
                    // exact match in stateArr and runs only inside a color match, so with no
                    // matching demo item the name stays empty.
                    if (stateCode != null && mStatisticsDemoEntity != null && mStatisticsDemoEntity.getStatisticsDemo() != null) {
                        for (StatisticsDemoEntity.DataEntity item :
                                mStatisticsDemoEntity.getStatisticsDemo()) {
                            if (stateCode.contains(item.getValue())) {
                                color = item.getColor();
                                if (stateArr != null && stateArr.size() > 0) {
                                    for (SubjectStateEntity.DataEntity stateItem :
                                            stateArr) {
                                        if (stateItem.getValue().equals(stateCode)) {
                                            Log.i("PPPP", "statusCode:" + stateCode);
                                            Log.i("PPPP", "name:" + stateItem.getName());
                                            statusName = stateItem.getName();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A non-empty statusDesc from the server wins over the looked-up name; the
                    // badge background, which must be a GradientDrawable, then gets the chosen
                    // color.
                    if (!TextUtils.isEmpty(data.getData().getStatusDesc())) {
                        mStatus.setText(data.getData().getStatusDesc());
                    } else {
                        mStatus.setText(statusName);
                    }
                    ((GradientDrawable) mStatus.getBackground()).setColor(Color.parseColor(color));
                    //创建定时器
                    TimerUtils.delay(300, new TimerCallback() {
                        @Override
                        public void onTimerEnd() {
                            // Reports mContainer's height after a 300 ms delay so the newly bound
                            // text has had a chance to lay out; a listener set after the callback
                            // fires misses that height.
                            if (mViewLoadedListener != null) {
                                mViewLoadedListener.onViewLoaded(mContainer.getHeight());
                            }
                        }
                    });
                } else {
                    ((Activity)context).finish();
                    ToastUtils.showShortSafe("该患者不存在");
                }
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                ((Activity)context).finish();
                ToastUtils.showShortSafe("该患者不存在");
            }
        });
        // Uses subjectId as it stands when the request is made.
        patientDetailPresenter.getSubjectDetail(subjectId);
    }


    public void setTabChangeListener(TabChangeListener listener) {
        this.mTabChangeListener = listener;
    }

    public void setViewLoadedListener(ViewLoadedListener listener) {
        this.mViewLoadedListener = listener;
    }

    /**
     * Moves the top bar to the tab and applies the tab-0 visibility rule directly, whether or not
     * a TabChangeListener is set.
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

    /**
     * Shows the empty-state container for true and hides it for false.
     */
    public void setEmptyShow(boolean isEmpty) {
        if (isEmpty) {
            mEmptyContainer.setVisibility(VISIBLE);
        } else {
            mEmptyContainer.setVisibility(GONE);
        }
    }

    /**
     * Updates the count text and pushes the number to the most recently created drawers; those
     * references stay set after a drawer is dismissed, so closed drawers are updated as well.
     */
    public void setTotalNumber(int total) {
        this.totalNumber = total;
        mTotalNumber.setText("共" + total + "个项目");
        if (mZmDrawerView != null) {
            mZmDrawerView.setZmNumber(totalNumber);
        }
        if (mZmTagDrawer != null) {
            mZmTagDrawer.setZmNumber(totalNumber);
        }

    }

    /**
     * Called with the new tab index after the header has updated its own bars.
     */
    public interface TabChangeListener {
        void OnTabChange(int index);
    }

    /**
     * Receives mContainer's height in pixels about 300 ms after a successful detail bind.
     */
    public interface ViewLoadedListener {
        void onViewLoaded(int height);
    }

    public void setSearchListener(SearchListener listener) {
        this.mSearchListener = listener;
    }

    /**
     * Called when the search container is tapped; the header does not search on its own.
     */
    public interface SearchListener {
        void onClickSearch();
    }

    /**
     * When asked to show, it returns early if Application.antiShake.check reports this key;
     * otherwise it builds a fresh drawer each time, seeded with the count and the current
     * selections. Hiding only dismisses a popup that is showing.
     */
    private void showFilterDrawer(boolean isShow) {
        if (isShow) {
            if (Application.antiShake != null && Application.antiShake.check("showFilterDrawer")) {
                return;
            }
            mZmDrawerView = new ZmDrawerView(context);
            mZmDrawerView.setZmNumber(totalNumber);
            mZmDrawerView.setTagSelectedListener(new ZmDrawerView.OnTagSelectedListener() {
                @Override
                public void onSelectTags(ArrayList<String> tagIds, ArrayList<String> testIds) {
                    selectTagIds = tagIds;
                    testSelectTagIds = testIds;
                    // The badge shows the combined count, so 2 tags plus 1 test tag displays 3.
                    setHasSelectTags(selectTagIds.size() + testSelectTagIds.size());
                    showFilterDrawer(false);
                    if (mSelectTagListener != null) {
                        mSelectTagListener.OnSelectTagIds(selectTagIds, testSelectTagIds);
                    }
                }
            });
            mZmDrawerView.init(selectTagIds, testSelectTagIds);
            // Replacing popWindow here drops the reference to any popup still open from another
            // drawer.
            popWindow = new DrawerContainerPopWindow((Activity) context, mZmDrawerView);
            popWindow.showAtLocation(mName, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            if (popWindow != null && popWindow.isShowing()) {
                popWindow.dismiss();
            }
        }

    }

    /**
     * Works like showFilterDrawer, but with a single disease-tag list and its own antiShake key.
     */
    private void showTagsFilterDrawer(boolean isShow) {
        if (isShow) {
            if (Application.antiShake != null && Application.antiShake.check("showTagsFilterDrawer")) {
                return;
            }
            mZmTagDrawer = new ZmTagsDrawer(context);
            mZmTagDrawer.setZmNumber(totalNumber);
            mZmTagDrawer.setTagSelectedListener(new ZmTagsDrawer.OnTagSelectedListener() {
                @Override
                public void onSelectDiseaseTags(ArrayList<String> tags) {
                    selectDiseaseTagIds = tags;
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

    /**
     * A positive count hides the icon, colors the label with the highlight color and shows the
     * count; zero or less restores the icon, sets the label to black and hides the count.
     */
    public void setHasSelectTags(int selectTagSize) {
        if (selectTagSize > 0) {
            mIvFilter.setVisibility(GONE);
            mTvFilter.setTextColor(Color.parseColor("#0A47ED"));
            mFilterNumber.setVisibility(VISIBLE);
            mFilterNumber.setText(selectTagSize + "");
        } else {
            mIvFilter.setVisibility(VISIBLE);
            mTvFilter.setTextColor(Color.parseColor("#000000"));
            mFilterNumber.setVisibility(GONE);
        }
    }

    /**
     * Same badge rule as setHasSelectTags, applied to the disease-tag views.
     */
    public void setHasSelectDiseaseTags(int selectTagSize) {
        if (selectTagSize > 0) {
            mIvDisease.setVisibility(GONE);
            mTvDisease.setTextColor(Color.parseColor("#0A47ED"));
            mDiseaseNumber.setVisibility(VISIBLE);
            mDiseaseNumber.setText(selectTagSize + "");
        } else {
            mIvDisease.setVisibility(VISIBLE);
            mTvDisease.setTextColor(Color.parseColor("#000000"));
            mDiseaseNumber.setVisibility(GONE);
        }
    }

    /**
     * Receives the full new disease-tag list after the drawer closes.
     */
    public interface OnSelectDiseaseTagListener {
        void OnSelectDiseaseTagIds(ArrayList<String> diseaseTagIds);
    }

    public void setSelectDiseaseTagListener(OnSelectDiseaseTagListener listener) {
        this.mSelectDiseaseTagListener = listener;
    }

    /**
     * Receives both filter lists together after the filter drawer closes.
     */
    public interface OnSelectTagListener {
        void OnSelectTagIds(ArrayList<String> selectTagIds, ArrayList<String> testSelectTagIds);
    }

    public void setSelectTagListener(OnSelectTagListener listener) {
        this.mSelectTagListener = listener;
    }

    /**
     * Cancels the three RxBus subscriptions made in initView; until this is called, events keep
     * calling getDetail and opening drawers on this view.
     */
    public void destory() {
        RxBus.cancelSubscription(mPatientDetailSubscription);
        RxBus.cancelSubscription(mDrawerShowSubscription);
        RxBus.cancelSubscription(mTagsDrawerShowSubscription);
    }


    /**
     * Builds a new city drawer seeded with the previous selection and posts FilterPopDismissEvent
     * after the popup is shown. Unlike the other drawers, hiding calls dismiss without checking
     * isShowing.
     */
    private void showCityDrawer(boolean isShow) {
        if (isShow) {
            if (Application.antiShake != null && Application.antiShake.check("showCityDrawer")) {
                return;
            }
            mZmCityDrawer = new ZmCityDrawer(context);
            mZmCityDrawer.init(cityList, new OnCitySelectedListener() {
                @Override
                public void onCitySelect(ArrayList<CityListEntity.DataEntity> result) {
                    cityList = result;
                    showCityDrawer(false);
                    // Names equal to the default label show in black; any other name shows its
                    // first two characters plus "..." when longer than two, so a five-character
                    // name shows two characters and the ellipsis, in the highlight color.
                    String city_name = AppUtils.getCityShowName(result);
                    if (city_name.equals("全国")){
                        mCityName.setText(city_name);
                        mCityName.setTextColor(Color.parseColor("#000000"));
                    }else {
                        if (city_name.length() > 2) {
                            mCityName.setText(city_name.substring(0, 2) + "...");
                        } else {
                            mCityName.setText(city_name);
                        }
                        mCityName.setTextColor(Color.parseColor("#0A47ED"));
                    }
                    if (listener != null) {
                        listener.onCitySelect(AppUtils.getCityRequestBody(result));
                    }
                }
            });
            popWindow = new DrawerContainerPopWindow((Activity) context, mZmCityDrawer, false);
            popWindow.showAtLocation(mCityName, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            RxBus.getInstance().post(new FilterPopDismissEvent());
        } else {
            if (popWindow != null) {
                popWindow.dismiss();
            }
        }
    }
}
