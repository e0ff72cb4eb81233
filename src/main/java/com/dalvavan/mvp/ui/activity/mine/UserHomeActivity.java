/*
 * Shows another account's profile page, with a shared header above a paged list that switches
 * between the account's posts and, for accounts whose identify label is 1, a lecturer's lessons.
 * The account id arrives as an intent extra, and from it three requests go out through injected
 * presenters: the profile, the first page of posts and, once the profile returns, the lessons. The
 * presenters call back into the view methods here, which fill the header, the two data lists and
 * the paging flags. Both list modes share one XRefreshView, one RecyclerView and one header view,
 * so switching tabs rebuilds the adapter and layout manager and re-attaches the same header.
 * Follow and login events from RxBus reload the page, and report actions go from a menu popup
 * through a forbidden-word check to a detail popup that uploads an image and posts the report.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.OffsetLinearLayoutManager;
import com.dalvavan.customerView.QaDeletePopWindow;
import com.dalvavan.customerView.QaReportPopWindow;
import com.dalvavan.customerView.ReportDetailPopWindow;
import com.dalvavan.customerView.XRefreshViewFooter;
import com.dalvavan.customerView.centerTabbar.CenterTabBar;
import com.dalvavan.customerView.userHeaderView.UserHeaderContainer;
import com.dalvavan.event.FollowStatusUpdateEvent;
import com.dalvavan.event.FollowUpdateEvent;
import com.dalvavan.event.LoginSuccessEvent;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.listener.QaListRefreshListener;
import com.dalvavan.listener.QaReportListener;
import com.dalvavan.listener.TimerCallback;
import com.dalvavan.listener.VideoQueryListener;
import com.dalvavan.mvp.entity.ClassListEntity;
import com.dalvavan.mvp.entity.IsForbiddenWordEntity;
import com.dalvavan.mvp.entity.PersonHomeEntity;
import com.dalvavan.mvp.entity.QaEntity;
import com.dalvavan.mvp.entity.VideoApproveQueryEntity;
import com.dalvavan.mvp.presenter.impl.DeleteQaPresenterImpl;
import com.dalvavan.mvp.presenter.impl.DynamicListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.FollowPresenterImpl;
import com.dalvavan.mvp.presenter.impl.IsForbiddenWordPresenterImpl;
import com.dalvavan.mvp.presenter.impl.LectureProductPresenterImpl;
import com.dalvavan.mvp.presenter.impl.PersonHomePresenterImpl;
import com.dalvavan.mvp.presenter.impl.ReportStarUserPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ShareWithOtherPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ThumbsUpPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.activity.qa.AskQaActivity;
import com.dalvavan.mvp.ui.activity.star.AllStarActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.adapter.QaListAdapter;
import com.dalvavan.mvp.ui.adapter.TeacherClassListAdapter;
import com.dalvavan.mvp.view.DeleteQaView;
import com.dalvavan.mvp.view.DynamicListView;
import com.dalvavan.mvp.view.FollowView;
import com.dalvavan.mvp.view.IsForbiddenWordView;
import com.dalvavan.mvp.view.LectureProductView;
import com.dalvavan.mvp.view.PersonHomeView;
import com.dalvavan.mvp.view.ReportStarUserView;
import com.dalvavan.mvp.view.ShareWithOtherView;
import com.dalvavan.mvp.view.ThumbsUpView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.FileUtils;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TimerUtils;
import com.dalvavan.utils.TmToast;
import com.dalvavan.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class UserHomeActivity extends BaseActivity implements ThumbsUpView, PersonHomeView, DeleteQaView,
        DynamicListView, FollowView, ShareWithOtherView, LectureProductView, ReportStarUserView, IsForbiddenWordView {

    /**
     * Each presenter is attached to this activity in initViews and reports back through the
     * matching view callbacks, which the activity implements.
     */
    @Inject
    DeleteQaPresenterImpl mDeleteQaPresenterImpl;
    @Inject
    DynamicListPresenterImpl mDynamicListPresenterImpl;
    @Inject
    FollowPresenterImpl mFollowPresenterImpl;
    @Inject
    IsForbiddenWordPresenterImpl mIsForbiddenWordPresenterImpl;
    @Inject
    LectureProductPresenterImpl mLectureProductPresenterImpl;
    @Inject
    PersonHomePresenterImpl mPersonHomePresenterImpl;
    @Inject
    ReportStarUserPresenterImpl mReportStarUserPresenterImpl;
    @Inject
    ShareWithOtherPresenterImpl mShareWithOtherPresenterImpl;
    @Inject
    ThumbsUpPresenterImpl mThumbsUpPresenterImpl;

    //用户Id
    private String accountId = "";

    /**
     * One refresh view serves both tabs, so each list setup reconfigures it and swaps its scroll
     * and load-more listeners.
     */
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    //用户主页背景
    @BindView(R.id.user_bac)
    SimpleDraweeView mBac;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.v_float)
    View mFloat;

    @BindView(R.id.v_top_separate)
    View mSeparate;

    private UserHeaderContainer mUserHeader;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.ll_add_qa)
    LinearLayout mQa;

    @BindView(R.id.rl_right)
    RelativeLayout mRightContainer;

    private QaListAdapter mAdapter;

    private TeacherClassListAdapter mLessonAdapter;

    @BindView(R.id.ib_inner_right)
    ImageButton mRightButton;

    @BindView(R.id.center_tab_bar_static)
    CenterTabBar mCenterStatic;

    private OffsetLinearLayoutManager layoutManager;
    /**
     * Only matters for reading: the first assignment in each onScrolled is overwritten by the
     * branch that follows it.
     */
    private int mYoffset = 0; //滚动的距离
    private int mPosition = 0; //点击的那个view位置
    /**
     * Header height minus 45dp, measured after layout; it stays 0 until the header is measured,
     * and the scroll handlers treat 0 as "no fade yet".
     */
    private int mBarHeight = 0;

    /**
     * Posts for this account. On page 1 the field is replaced by the response's own list, so
     * anything holding the old reference does not see later changes.
     */
    private ArrayList<QaEntity.DataEntity.List> dataSource = new ArrayList<>();
    private ArrayList<ClassListEntity.DataEntity> lessonDataSource = new ArrayList<>();

    private XRefreshViewFooter mFooter;

    private QaDeletePopWindow menuWindow;

    private ReportDetailPopWindow reportDetailWindow;
    private QaReportPopWindow reportWindow;

    /**
     * Taken from the profile response and sent as the lectureId of lesson requests; empty until
     * the profile loads.
     */
    private String lectureId = "";

    /**
     * Lesson pages start at 0, unlike the posts' page counter, which initPage resets to 1.
     */
    private int lessonPage = 0;
    private boolean lessonHasMore = false;

    /**
     * Created in initViews and handed to the report detail popup.
     */
    private RxPermissions rxPermissions = null;

    /**
     * Closes the report menu before acting, so only one popup is open when the detail popup is
     * later shown.
     */
    private View.OnClickListener reportOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (reportWindow != null) {
                reportWindow.dismiss();
                reportWindow = null;
            }

            switch (v.getId()) {
                case R.id.btn_report:
                    // After a 100 ms delay, the loading dialog is shown and the forbidden-word
                    // check is requested; isForbiddenWordCompleted then either shows a toast or
                    // opens the detail popup.
                    TimerUtils.delay(100, new TimerCallback() {
                        @Override
                        public void onTimerEnd() {
                            showLoadingDialog();
                            mIsForbiddenWordPresenterImpl.isForbiddenWord(accountId);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Both are cancelled in onDestroy so the bus stops calling back into a finished activity.
     */
    private Subscription mFollowSubscription;
    protected Subscription mLoginSubscription;

    /**
     * Both the ask and the more buttons run a login check first and continue only from its
     * completion callback.
     */
    @OnClick({R.id.back, R.id.ll_add_qa, R.id.ib_inner_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_add_qa:
                AppUtils.checkLogin(this, new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        AppUtils.isVideoQuery(new VideoQueryListener() {
                            @Override
                            public void onVideoQuery(VideoApproveQueryEntity.DataEntity data) {
                                // The video review state picks the path: status 1 shows an alert,
                                // status 3 opens the ask screen with the returned post id as
                                // editId, and any other status starts a new question.
                                if (data.getVideoReviewStatus() == 1) {
                                    DialogUtils.create(UserHomeActivity.this)
                                            .showVideoCheckAlert();
                                } else if (data.getVideoReviewStatus() == 3) {
                                    Intent intent = new Intent(UserHomeActivity.this,
                                            AskQaActivity.class);
                                    intent.putExtra("editId", data.getPostsId());
                                    startActivity(intent);
                                } else {
                                    goToAsk();
                                }
                            }
                        });
                    }
                });

                break;
            case R.id.ib_inner_right:

                AppUtils.checkLogin(this, new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        showQaReportPopWin();
                    }
                });

                break;
        }
    }

    /**
     * userId and userName are filled by getPersonHomeCompleted, so they are null if the button is
     * used before the profile has loaded.
     */
    private void goToAsk() {
        Intent intent = new Intent(this, AskQaActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_home;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    /**
     * The activity closes straight away when the accountId extra is missing or empty; nothing is
     * attached or requested in that case.
     */
    @Override
    public void initViews() {
        accountId = getIntent().getStringExtra("accountId");

        if (TextUtils.isEmpty(accountId)) {
            ToastUtils.showShortSafe(R.string.account_id_empty);
            finish();
            return;
        }

        // Views are attached before any request starts, so every callback has a view to return to.
        mThumbsUpPresenterImpl.attachView(this);
        mPersonHomePresenterImpl.attachView(this);
        mDeleteQaPresenterImpl.attachView(this);
        mShareWithOtherPresenterImpl.attachView(this);
        mDynamicListPresenterImpl.attachView(this);
        mFollowPresenterImpl.attachView(this);
        mLectureProductPresenterImpl.attachView(this);
        mReportStarUserPresenterImpl.attachView(this);
        mIsForbiddenWordPresenterImpl.attachView(this);

        //recycleview初始化
        initRecycleView();

        // The toolbar starts transparent; the onScrolled handlers then fade in the float view as
        // the user scrolls.
        mToolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        mSeparate.setVisibility(View.GONE);

        mUserHeader.setEntryVisible(true);

        getPersonHome();
        initPage();
        loadDynamicList();

        // This listener runs on every layout pass, so mBarHeight follows header size changes, for
        // example after profile data fills the header.
        mUserHeader.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: a 600 px header at a density of 3 (45dp = 135 px) gives mBarHeight 465.
                mBarHeight = mUserHeader.getHeight() - (int) DimenUtil.dp2px(45);
                Log.i("mUserHeader", "mBarHeight:" + mBarHeight);
            }
        });

        //关注状态变化监听
        mFollowSubscription = RxBus.getInstance().toObservable(FollowUpdateEvent.class).subscribe(new Action1<FollowUpdateEvent>() {
            @Override
            public void call(FollowUpdateEvent event) {
                getPersonHome();
                initPage();
                loadDynamicList();

                RxBus.getInstance().post(new FollowStatusUpdateEvent());
            }
        });

        // The more button is shown only when the profile is not the signed-in account's own.
        if (!accountId.equals(AppUtils.getAccountId())) {
            mRightContainer.setVisibility(View.VISIBLE);
            mRightButton.setVisibility(View.VISIBLE);
            mRightButton.setImageResource(R.drawable.ico_user_more);
        }

        rxPermissions = new RxPermissions(this);

        // A login success reloads the profile and the first page of posts; events where isLogin()
        // is false are ignored.
        mLoginSubscription = RxBus.getInstance().toObservable(LoginSuccessEvent.class).subscribe(new Action1<LoginSuccessEvent>() {
            @Override
            public void call(LoginSuccessEvent event) {
                if (event.isLogin()) {
                    getPersonHome();
                    initPage();
                    loadDynamicList();
                }
            }
        });
    }

    /**
     * Only the profile presenter gets onDestroy here; the two bus subscriptions are cancelled
     * first.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        RxBus.cancelSubscription(mFollowSubscription);
        RxBus.cancelSubscription(mLoginSubscription);
        mPersonHomePresenterImpl.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the posts mode and is called again on every switch back to the posts tab, so each
     * switch creates a new adapter and layout manager while keeping the same header instance.
     */
    private void initRecycleView() {
        mAdapter = new QaListAdapter(dataSource, this);
        mAdapter.setEntry(QaListAdapter.ENTRY_USER);

        mAdapter.setRefreshListener(new QaListRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });

        layoutManager = new OffsetLinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);

        // Pull-down refresh is off and pull-up load-more is on; reloading happens through tab
        // switches and bus events instead.
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);

        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.setScrollBackDuration(0);

        // A new footer is made for each adapter, because the load-more view is set on the adapter.
        mFooter = new XRefreshViewFooter(this);
        mAdapter.setCustomLoadMoreView(mFooter);

        // Fades the float bar with scroll and shows the pinned tab bar once the header has
        // scrolled past it.
        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                Log.i("onScrolled", "onScrolled:" + dy);

                mYoffset = recyclerView.computeVerticalScrollOffset();

                // While the header item is the first one visible, the raw scroll offset is used.
                // After that, the offset is lifted by mBarHeight minus 45dp, so the value keeps
                // counting past the header.
                if (((OffsetLinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0) {
                    mYoffset = recyclerView.computeVerticalScrollOffset();
                } else {
                    // Example: with mBarHeight 465, 45dp = 135 px and a scroll offset of 100,
                    // mYoffset = 465 - 135 + 100 = 430.
                    mYoffset = mBarHeight - (int) DimenUtil.dp2px(45) + recyclerView.computeVerticalScrollOffset();
                }

                if (mBarHeight == 0) {
                    mFloat.setAlpha(0);
                } else {
                    // Alpha is the fraction of bar height scrolled; an offset of 232 against 465
                    // gives about 0.5.
                    float f = mYoffset / (float) mBarHeight;
                    mFloat.setAlpha(f);
                }

                // The pinned tab bar appears only after the header is measured and the offset
                // passes mBarHeight, matching the point where the header's own tabs leave the
                // screen.
                if (mBarHeight > 0 && mYoffset > mBarHeight) {
                    mCenterStatic.setVisibility(View.VISIBLE);
                } else {
                    mCenterStatic.setVisibility(View.GONE);
                }

            }
        });

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {

            }


            @Override
            public void onLoadMore(boolean isSilence) {
                // The next page is requested only while the last response was a full page of 10;
                // see setHasMore.
                if (hasMore) {
                    nextPage();
                    loadDynamicList();
                }

            }
        });

        // The header is created only once, so switching tabs keeps its loaded profile data and tab
        // state.
        if (mUserHeader == null) {
            mUserHeader = new UserHeaderContainer(this, true);
        }

        mAdapter.setHeaderView(mUserHeader, recyclerView);
    }

    /**
     * Lessons mode mirrors initRecycleView but uses the lesson adapter, lessonPage and
     * lessonHasMore. Its scroll listener is the same fade and pin logic as in the posts mode.
     */
    private void initLessonRecycleView() {

        mLessonAdapter = new TeacherClassListAdapter(lessonDataSource, this);
        mLessonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // getId() is preferred, and getid() is used when getId() is empty.
                ClassListEntity.DataEntity bean = lessonDataSource.get(position);
                NetWorkConfigUtil.getBaseUrlByHostName("tms");
                String id = "";
                if (!TextUtils.isEmpty(bean.getId())) {
                    id = bean.getId();
                } else {
                    id = bean.getid();
                }

                Intent intent = new Intent(UserHomeActivity.this, WebViewActivity.class);
                // Opens the lesson in a web view at the H5 address for code 3015, followed by
                // /id/userProductId.
                intent.putExtra("url",
                        NetWorkConfigUtil.getH5UrlByCode(3015) + "/" + id + "/" + bean.getUserProductId());
                startActivity(intent);
            }
        });

        // A new layout manager is needed because the RecyclerView gets a new adapter here.
        layoutManager = new OffsetLinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mLessonAdapter);

        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);

        xRefreshView.setPullRefreshEnable(false);

        mFooter = new XRefreshViewFooter(this);
        mLessonAdapter.setCustomLoadMoreView(mFooter);
        xRefreshView.setScrollBackDuration(0);

        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                Log.i("onScrolled", "onScrolled:" + dy);

                mYoffset = recyclerView.computeVerticalScrollOffset();

                if (((OffsetLinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0) {
                    mYoffset = recyclerView.computeVerticalScrollOffset();
                } else {
                    mYoffset = mBarHeight - (int) DimenUtil.dp2px(45) + recyclerView.computeVerticalScrollOffset();
                }

                if (mBarHeight == 0) {
                    mFloat.setAlpha(0);
                } else {
                    float f = mYoffset / (float) mBarHeight;
                    mFloat.setAlpha(f);
                }

                if (mBarHeight > 0 && mYoffset > mBarHeight) {
                    mCenterStatic.setVisibility(View.VISIBLE);
                } else {
                    mCenterStatic.setVisibility(View.GONE);
                }

            }
        });

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {

            }


            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more uses the lesson paging state, so the posts' hasMore has no effect
                // while this mode is active.
                if (lessonHasMore) {
                    nextLessonPage();
                    loadLessons();
                }

            }
        });

        // When the header is created here, the one-argument constructor is used, unlike
        // initRecycleView; because of the null check, this only happens if no header exists yet.
        if (mUserHeader == null) {
            mUserHeader = new UserHeaderContainer(this);
        }

        mLessonAdapter.setHeaderView(mUserHeader, recyclerView);
    }

    /**
     * Set from the profile; a value of 1 adds the lesson tab and starts lesson loading.
     */
    private int identifyLabel = 0;

    /**
     * Toggles the like state locally instead of reloading the list, then refetches the profile so
     * the header's like count updates.
     */
    @Override
    public void thumbsUpCompleted(BaseErrorEntity data) {
        if (data != null) {
            // An out-of-range position is ignored, for example when the list has been replaced or
            // shortened since the click.
            if (mPosition < 0 || mPosition >= dataSource.size()) {
                return;
            }

            int isThumbsUp = dataSource.get(mPosition).getIsThumbsUp();
            int thumbsUpQuantity = dataSource.get(mPosition).getThumbsUpQuantity();

            // Example: a liked item with 5 likes becomes unliked with 4; an unliked item with 5
            // becomes liked with 6.
            if (isThumbsUp == 1) {
                dataSource.get(mPosition).setIsThumbsUp(0);
                thumbsUpQuantity--;
                dataSource.get(mPosition).setThumbsUpQuantity(thumbsUpQuantity);
            } else {
                dataSource.get(mPosition).setIsThumbsUp(1);
                dataSource.get(mPosition).setThumbsUpQuantity(thumbsUpQuantity + 1);
            }

            mAdapter.notifyDataSetChanged();
            //主页数据
            getPersonHome();
        }
    }

    @Override
    public void showProgress(String reqType) {
        showLoadingDialog();
    }

    @Override
    public void hideProgress(String reqType) {
        dismissLoadingDialog();
    }

    /**
     * A failed page request moves its counter back, so the next load-more asks for the same page
     * again. The posts page never drops below 1 and the lesson page never drops below 0.
     */
    @Override
    public void showErrorMsg(String reqType, String msg) {
        ToastUtils.showShortSafe(msg);
        dismissLoadingDialog();
        if ("dynamicList".equals(reqType)) {
            if (page > 1) {
                page--;
            }
            xRefreshView.stopLoadMore();
        } else if ("getLectureProductInfo".equals(reqType)) {
            if (lessonPage > 0) {
                lessonPage--;
            }
            xRefreshView.stopLoadMore();
        }
    }

    /**
     * Guards initTabs, because the profile is fetched again after likes, follows and login events.
     */
    private boolean isTabInit = false;
    private String userId;
    private String userName;

    /**
     * Fills the header from the profile, records the ids needed by later requests, sets up tabs
     * once and starts lesson loading for lecturers.
     */
    @Override
    public void getPersonHomeCompleted(PersonHomeEntity data) {
        if (data != null) {
            // The ask button shows only for a signed-in viewer looking at someone else's profile;
            // it stays hidden when signed out or on one's own page.
            if (!TextUtils.isEmpty(AppUtils.getAccountId()) && !AppUtils.getAccountId().equals(data.getData().getAccountId())) {
                mQa.setVisibility(View.VISIBLE);
            } else {
                mQa.setVisibility(View.GONE);
            }

            userId = data.getData().getAccountId();
            userName = data.getData().getNickName();

            mUserHeader.updateStarNumber(data.getData().getExtraInfo().getJoinStarNum());
            mUserHeader.setDetail(data.getData());
            mUserHeader.setIntroduce(data.getData().getPersonalProfile());
            mUserHeader.setAvatar(data.getData().getNickName(), data.getData().getExtraInfo().getFileUrl(), 72);
            mUserHeader.setNumbers(data.getData().getExtraInfo().getThumbsUpNum(),
                    data.getData().getExtraInfo().getFansNum(), data.getData().getExtraInfo().getAccountFollowNum());
            mUserHeader.setName(data.getData().getNickName());
            mUserHeader.setUserInfo(data.getData().getExtraInfo().getFollowType(),
                    data.getData().getAccountId(), data.getData().getIdentifyLabel(),
                    data.getData().getLecturerId(), true, data.getData().getExtraInfo().getMemberShipLabel());
            mUserHeader.setPreference(data.getData().getPreferenceName());

            identifyLabel = data.getData().getIdentifyLabel();
            lectureId = data.getData().getLecturerId();

            // Falls back to the bundled background when the response has no image URL.
            if (!TextUtils.isEmpty(data.getData().getBackgroundImageUrl())) {
                mBac.setImageURI(data.getData().getBackgroundImageUrl());
            } else {
                mBac.setActualImageResource(R.drawable.user_bac);
            }

            if (!isTabInit) {
                initTabs();
                isTabInit = true;
            }

            // Lessons load even while the posts tab is shown, so the lesson tab can show its total
            // count early.
            if (identifyLabel == 1) {
                //初始化讲义数据
                initLessonPage();
                loadLessons();
            }

            // The header reports "star" when the account has joined stars and "star_empty"
            // otherwise; each case opens a different entry into the star list.
            mUserHeader.setOnEntryClickListener(new UserHeaderContainer.OnEntryClickListener() {
                @Override
                public void onEntryClick(String entry) {
                    switch (entry) {
                        case "star":
                            star();
                            break;
                        case "star_empty":
                            starEmpty();
                            break;
                    }
                }
            });
        }
    }

    /**
     * With nothing joined, the full star list opens without an accountId and a toast explains the
     * jump.
     */
    private void starEmpty() {
        startActivity(new Intent(this, AllStarActivity.class));
        ToastUtils.showShortSafe(R.string.no_join_star_auto_jump);
    }

    private void star() {
        Intent intent = new Intent(this, AllStarActivity.class);
        intent.putExtra("accountId", accountId);
        startActivity(intent);
    }


    /**
     * The response arrives in getPersonHomeCompleted.
     */
    private void getPersonHome() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("accountId", accountId);

        mPersonHomePresenterImpl.getPersonHome(createRequestBody(map));
    }

    /**
     * The popup is anchored to the header at the bottom centre of the window, and its buttons are
     * handled by reportOnClick.
     */
    private void showQaReportPopWin() {
        reportWindow = new QaReportPopWindow(this, reportOnClick);
        reportWindow.showAtLocation(mUserHeader, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The detail popup collects text and image paths. Its images are uploaded first, and only the
     * first uploaded URL goes into the report.
     */
    private void showReportDetailPopWin() {
        reportDetailWindow = new ReportDetailPopWindow(this, new QaReportListener() {
            @Override
            public void onReport(String content, ArrayList<String> images) {
                showLoadingDialog();

                ArrayList<File> list = new ArrayList<>();

                for (int i = 0; i < images.size(); i++) {
                    String filePath = images.get(i);
                    File f = new File(filePath);
                    list.add(f);
                }

                FileUtils.uploadFiles(list, new FileUtils.OnUploadListener() {
                    @Override
                    public void onUploadCompleted(ArrayList<String> urls) {
                        // When the upload returns no URL, the loading dialog is closed and no
                        // report is sent.
                        if (urls != null && urls.size() > 0) {
                            String pic = urls.get(0);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("reportPicture", pic);
                            map.put("reportReasonDesc", content);
                            map.put("beAccountId", accountId);
                            mReportStarUserPresenterImpl.reportStarUser(createRequestBody(map));
                        } else {
                            dismissLoadingDialog();
                        }
                    }
                });
            }
        }, 1, rxPermissions);

        reportDetailWindow.showAtLocation(mUserHeader, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The item at mPosition is removed and the adapter gets the list again.
     */
    @Override
    public void deleteQaCompleted(BaseErrorEntity data) {
        if (data != null) {
            dataSource.remove(mPosition);
            mAdapter.setData(dataSource);
            TmToast.showSuccess(this, getString(R.string.delete_success));
        }
    }

    /**
     * Requests one page of 10 posts for this account using the current page counter.
     */
    private void loadDynamicList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("dynamicAccountId", accountId);
        map.put("pageNum", page);
        map.put("pageSize", 10);
        mDynamicListPresenterImpl.getDynamicList(createRequestBody(map));
    }

    /**
     * Page 1 replaces the list and later pages append to it; paging state is then set from the
     * size of the returned page.
     */
    @Override
    public void getDynamicListCompleted(QaEntity data) {
        if (data != null && data.getData() != null) {
            if (page == 1) {
                dataSource = data.getData().getList();
            } else {
                dataSource.addAll(data.getData().getList());
            }

            setHasMore(data.getData().getList().size());
            mAdapter.setData(dataSource);
        } else {
            // A response with no data ends paging. On page 1 it also clears the list, so an
            // account with no posts shows an empty list.
            setHasMore(0);

            if (page == 1) {
                dataSource = new ArrayList<>();
                mAdapter.setData(dataSource);
            }
        }

        // Both stop calls run on every response, so the load-more footer never stays spinning.
        xRefreshView.stopRefresh(true);
        xRefreshView.stopLoadMore();

        int count = dataSource.size();

    }

    /**
     * A page counts as full at exactly 10, the requested page size. Example: 7 items set hasMore
     * false and mark loading complete; 10 items allow one more request, which may return nothing.
     */
    private void setHasMore(int size) {
        if (size == 10) {
            hasMore = true;
            xRefreshView.setLoadComplete(false);
        } else {
            hasMore = false;
            xRefreshView.setLoadComplete(true);

        }
    }

    /**
     * Same rule as setHasMore, applied to the lesson paging state.
     */
    private void setLessonHasMore(int size) {
        if (size == 10) {
            lessonHasMore = true;
            xRefreshView.setLoadComplete(false);
        } else {
            lessonHasMore = false;
            xRefreshView.setLoadComplete(true);

        }
    }


    /**
     * The posts tab is always first, and the lesson tab is added second only for lecturers, so
     * index 1 means lessons.
     */
    private void initTabs() {
        ArrayList<String> list = new ArrayList<>();
        list.add(getString(R.string.news));
        if (identifyLabel == 1) {
            list.add(getString(R.string.lesson));
        }

        // The header tabs and the pinned tabs mirror each other: a click on one selects the same
        // tab on the other before loading.
        mUserHeader.initTabs(list, new CenterTabBar.OnTabClickListener() {
            @Override
            public void onClick(String tabName) {
                mCenterStatic.setTab(tabName);
                loadTabData(tabName);
            }
        });

        mCenterStatic.setData(list);
        mCenterStatic.setOnTabClickListener(new CenterTabBar.OnTabClickListener() {
            @Override
            public void onClick(String tabName) {
                mUserHeader.setTab(tabName);
                loadTabData(tabName);
            }
        });
    }

    /**
     * Tabs are matched by their visible text; any tab other than the posts tab is treated as
     * lessons. Each switch resets to the first page and rebuilds the list.
     */
    private void loadTabData(String tabName) {
        if (tabName.equals(getString(R.string.news))) {
            initPage();
            initRecycleView();
            loadDynamicList();
        } else {
            initLessonPage();
            initLessonRecycleView();
            loadLessons();
        }
    }

    /**
     * Requests 10 lessons for the lecturer id from the profile, starting at page index 0.
     */
    private void loadLessons() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("lectureId", lectureId); // 讲者Id
        map.put("currentPageIndex", lessonPage);
        map.put("pageSize", 10);

        mLectureProductPresenterImpl.getLectureProduct(createRequestBody(map));
    }

    /**
     * Posts paging starts at 1; loadDynamicList sends this value as pageNum.
     */
    @Override
    protected void initPage() {
        page = 1;
    }

    /**
     * The list holds posts from this one account, so after a successful follow, every item is
     * marked as followed. Other screens are then told through FollowStatusUpdateEvent.
     */
    @Override
    public void followCompleted(BaseErrorEntity data) {
        if (data != null) {
            if (dataSource != null) {
                for (int i = 0; i < dataSource.size(); i++) {
                    dataSource.get(i).setFollowType(1);
                }
            }

            mAdapter.notifyDataSetChanged();
            //主页数据
            getPersonHome();
            RxBus.getInstance().post(new FollowStatusUpdateEvent());

            TmToast.showSuccess(this, getString(R.string.focus_success));
        }
    }

    /**
     * Adds one to the share count of the item at mPosition, with the same range guard as
     * thumbsUpCompleted.
     */
    @Override
    public void shareWithOtherCompleted(BaseErrorEntity data) {
        if (data != null) {
            if (mPosition < 0 || mPosition >= dataSource.size()) {
                return;
            }

            QaEntity.DataEntity.List bean = dataSource.get(mPosition);
            bean.setShareQuantity(bean.getShareQuantity() + 1);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The lesson tab text shows the total count when it is above zero. The list is stored
     * whichever tab is selected, but it is bound to the adapter only while the lesson tab is
     * active.
     */
    @Override
    public void getLectureProductCompleted(ClassListEntity data) {
        if (data != null && data.getData() != null) {
            if (data.getTotalCount() > 0) {
                mCenterStatic.setTabText(1, getString(R.string.lesson) + " " + data.getTotalCount());
                mUserHeader.setTabText(1, getString(R.string.lesson) + " " + data.getTotalCount());
            } else {
                mCenterStatic.setTabText(1, getString(R.string.lesson));
                mUserHeader.setTabText(1, getString(R.string.lesson));
            }

            // When lessons are not shown, mLessonAdapter may not exist yet, so only the data is
            // kept and the refresh view is left alone.
            int index = mUserHeader.getTabIndex();
            if (index == 1) {
                if (lessonPage == 0) {
                    lessonDataSource = data.getData();
                } else {
                    lessonDataSource.addAll(data.getData());
                }

                setLessonHasMore(data.getData().size());
                mLessonAdapter.setData(lessonDataSource);

                xRefreshView.stopRefresh(true);
                xRefreshView.stopLoadMore();
            } else {
                if (lessonPage == 0) {
                    lessonDataSource = data.getData();
                } else {
                    lessonDataSource.addAll(data.getData());
                }
            }

        } else {
            // An empty lesson response ends lesson paging. On the first page it also clears the
            // list, touching the adapter only if lessons mode has been built.
            setLessonHasMore(0);

            if (lessonPage == 0) {
                lessonDataSource = new ArrayList<>();
                if (mLessonAdapter != null) {
                    mLessonAdapter.setData(lessonDataSource);
                    xRefreshView.stopRefresh(true);
                    xRefreshView.stopLoadMore();
                }

            }
        }
    }

    private void initLessonPage() {
        lessonPage = 0;
    }

    private void nextLessonPage() {
        lessonPage++;
    }

    /**
     * Ends the report flow by closing the detail popup and the loading dialog that onReport
     * opened.
     */
    @Override
    public void reportStarUserCompleted(BaseErrorEntity data) {
        if (data != null) {
            reportDetailWindow.dismiss();
            dismissLoadingDialog();

            TmToast.showSuccess(this, getString(R.string.report_successful));
        }
    }

    /**
     * If the account is flagged as forbidden, a toast is shown; otherwise the detail popup opens.
     * A null result only closes the loading dialog.
     */
    @Override
    public void isForbiddenWordCompleted(IsForbiddenWordEntity data) {
        dismissLoadingDialog();
        if (data != null) {
            if (data.isData()) {
                ToastUtils.showShortSafe(R.string.current_user_has_been_forbidden_word);
            } else {
                showReportDetailPopWin();
            }
        }
    }

    /**
     * Runs on each return to the screen, but only for the posts adapter, and only after initViews
     * has created it.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (mAdapter != null) {
            mAdapter.update();
        }
    }
}
