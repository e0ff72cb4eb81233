/*
 * Runs the user's own profile tab: a pull-to-refresh list with a header view that shows the
 * avatar, counters and entry buttons, and a tab bar that switches the list between the user's
 * posts and, when identifyLabel is 1, their lessons. Bus events for login, preference, header,
 * nickname, background and page refresh lead into getAccountInfo or getPersonHome. The account
 * result triggers the person-home and fission-code requests, and the person-home result fills the
 * header and loads the first page of each list. One RecyclerView and one XRefreshView are
 * reconfigured whenever the list swaps between the post adapter and the lesson adapter, and a
 * single UserHeaderContainer is moved into whichever adapter is active. Scrolling fades a floating
 * bar and shows a static copy of the tab bar once the header has scrolled past.
 */
package com.dalvavan.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.tm.trialnet.utils.AccountRoleInfoUtils;
import com.dalvavan.R;
import com.dalvavan.app.Application;
import com.dalvavan.customerView.OffsetLinearLayoutManager;
import com.dalvavan.customerView.XRefreshViewFooter;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.customerView.centerTabbar.CenterTabBar;
import com.dalvavan.customerView.lifeDailyMask.LifeDailyMask;
import com.dalvavan.customerView.userHeaderView.UserHeaderContainer;
import com.dalvavan.event.BacUpdateEvent;
import com.dalvavan.event.DrawerOpenEvent;
import com.dalvavan.event.HeaderChangedEvent;
import com.dalvavan.event.LoginCompletedEvent;
import com.dalvavan.event.LoginSuccessEvent;
import com.dalvavan.event.NickNameChangedEvent;
import com.dalvavan.event.PageRefreshEvent;
import com.dalvavan.event.PreferenceChangedEvent;
import com.dalvavan.listener.DownloadSuccessCallback;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.listener.OnZmConfirmListener;
import com.dalvavan.listener.QaListRefreshListener;
import com.dalvavan.listener.TimerCallback;
import com.dalvavan.listener.VideoQueryListener;
import com.dalvavan.mvp.entity.AccountInfoEntity;
import com.dalvavan.mvp.entity.ClassListEntity;
import com.dalvavan.mvp.entity.FissionCodeEntity;
import com.dalvavan.mvp.entity.HeadImageEntity;
import com.dalvavan.mvp.entity.LifeDiaryIsAgreeEntity;
import com.dalvavan.mvp.entity.MemberShipEntity;
import com.dalvavan.mvp.entity.PersonHomeEntity;
import com.dalvavan.mvp.entity.PersonInfoEntity;
import com.dalvavan.mvp.entity.PioneerEntity;
import com.dalvavan.mvp.entity.QaEntity;
import com.dalvavan.mvp.entity.ScanResultEntity;
import com.dalvavan.mvp.entity.SubjectEntity;
import com.dalvavan.mvp.entity.VideoApproveQueryEntity;
import com.dalvavan.mvp.entity.ZmResultEntity;
import com.dalvavan.mvp.entity.base.QaHelper;
import com.dalvavan.mvp.interactor.impl.LifeDiaryAgreeInteractorImpl;
import com.dalvavan.mvp.interactor.impl.LifeDiaryIsAgreeInteractorImpl;
import com.dalvavan.mvp.interactor.impl.QueryUserHeaderImageInteractorImpl;
import com.dalvavan.mvp.presenter.impl.AccountInfoPresenterImpl;
import com.dalvavan.mvp.presenter.impl.CrcBindPresenterImpl;
import com.dalvavan.mvp.presenter.impl.DeleteQaPresenterImpl;
import com.dalvavan.mvp.presenter.impl.DynamicListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.FissionCodePresenterImpl;
import com.dalvavan.mvp.presenter.impl.LectureProductPresenterImpl;
import com.dalvavan.mvp.presenter.impl.LifeDiaryAgreePresenterImpl;
import com.dalvavan.mvp.presenter.impl.LifeDiaryIsAgreePresenterImpl;
import com.dalvavan.mvp.presenter.impl.MemberShipPresenterImpl;
import com.dalvavan.mvp.presenter.impl.PersonHomePresenterImpl;
import com.dalvavan.mvp.presenter.impl.PersonInfoPresenterImpl;
import com.dalvavan.mvp.presenter.impl.PioneerPresenterImpl;
import com.dalvavan.mvp.presenter.impl.QueryUserHeadImagePresenterImpl;
import com.dalvavan.mvp.presenter.impl.ShareWithOtherPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SubjectPresenterImpl;
import com.dalvavan.mvp.presenter.impl.TestUrlPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ThumbsUpPresenterImpl;
import com.dalvavan.mvp.ui.activity.mine.FeedBackActivity;
import com.dalvavan.mvp.ui.activity.mine.PioneerInfoActivity;
import com.dalvavan.mvp.ui.activity.mine.ThirdBindActivity;
import com.dalvavan.mvp.ui.activity.mine.TrainHomeActivity;
import com.dalvavan.mvp.ui.activity.qa.AskQaActivity;
import com.dalvavan.mvp.ui.activity.star.AllStarActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmFavoriteActivity;
import com.dalvavan.mvp.ui.adapter.QaListAdapter;
import com.dalvavan.mvp.ui.adapter.TeacherClassListAdapter;
import com.dalvavan.mvp.ui.fragment.base.BaseFragment;
import com.dalvavan.mvp.view.AccountInfoView;
import com.dalvavan.mvp.view.CrcBindView;
import com.dalvavan.mvp.view.DeleteQaView;
import com.dalvavan.mvp.view.DynamicListView;
import com.dalvavan.mvp.view.FissionCodeView;
import com.dalvavan.mvp.view.LectureProductView;
import com.dalvavan.mvp.view.LifeDiaryAgreeView;
import com.dalvavan.mvp.view.LifeDiaryIsAgreeView;
import com.dalvavan.mvp.view.MemberShipView;
import com.dalvavan.mvp.view.PersonHomeView;
import com.dalvavan.mvp.view.PersonInfoView;
import com.dalvavan.mvp.view.PioneerView;
import com.dalvavan.mvp.view.QueryUserHeadImageView;
import com.dalvavan.mvp.view.ShareWithOtherView;
import com.dalvavan.mvp.view.SubjectView;
import com.dalvavan.mvp.view.TestUrlView;
import com.dalvavan.mvp.view.ThumbsUpView;
import com.dalvavan.test.DebugActivity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.CacheUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.HuanXinUtils;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.PreferenceUtils;
import com.dalvavan.utils.PushHelper;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TimerUtils;
import com.dalvavan.utils.TmToast;
import com.dalvavan.utils.ToastUtils;
import com.dalvavan.utils.ZmUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Each injected presenter reports back through the matching *Completed method of the view
 * interfaces implemented here. showProgress, hideProgress and showErrorMsg are shared by all of
 * them and are told apart only by the tag string.
 */
public class MineFragment extends BaseFragment implements AccountInfoView, PersonInfoView, PioneerView, SubjectView,
        MemberShipView, TestUrlView, CrcBindView, FissionCodeView, PersonHomeView, DynamicListView,
        ThumbsUpView, DeleteQaView, ShareWithOtherView, LectureProductView {

    @Inject
    SubjectPresenterImpl mSubjectPresenterImpl;
    @Inject
    PioneerPresenterImpl mPioneerPresenterImpl;
    @Inject
    AccountInfoPresenterImpl mAccountInfoPresenterImpl;
    @Inject
    PersonInfoPresenterImpl mPersonInfoPresenterImpl;
    @Inject
    TestUrlPresenterImpl mTestUrlPresenterImpl;
    /**
     * Cancelled in onDestroy together with the other bus subscriptions.
     */
    protected Subscription mLoginSubscription;
    @Inject
    MemberShipPresenterImpl mMemberShipPresenterImpl;
    /**
     * Created in onAttach and bound to this fragment.
     */
    private RxPermissions rxPermissions = null;
    /**
     * Holds the last value passed to onHiddenChanged. The delayed life-diary hint reads it so that
     * it adds no mask while the fragment is hidden.
     */
    private boolean isHidden = false;
    /**
     * Each of these is made in initViews and cancelled in onDestroy, so no handler outlives the
     * fragment's views.
     */
    private Subscription mPreferenceChangedSubscription, mHeaderChangedSubscription, mNickNameSubscription, mBacUpdateSubscription, mPageRefreshSubscription;
    @Inject
    CrcBindPresenterImpl mCrcBindPresenterImpl;
    /**
     * The confirm dialog from the scan flow, kept so that crdBindCompleted can dismiss it once the
     * bind succeeds.
     */
    private Dialog mZmDialog;
    @Inject
    FissionCodePresenterImpl mFissionCodePresenterImpl;
    /**
     * Set only by the LoginCompletedEvent handler. It tells getAccountInfoCompleted that this
     * fetch follows a fresh login, so that callback posts LoginSuccessEvent and logs in to push
     * and chat once, then clears the flag.
     */
    private boolean isSendEvent = false;
    @Inject
    PersonHomePresenterImpl mPersonHomePresenterImpl;
    @Inject
    DynamicListPresenterImpl mDynamicListPresenterImpl;
    @Inject
    ThumbsUpPresenterImpl mThumbsUpPresenterImpl;
    @Inject
    DeleteQaPresenterImpl mDeleteQaPresenterImpl;
    @Inject
    LectureProductPresenterImpl mLectureProductPresenterImpl;
    @Inject
    ShareWithOtherPresenterImpl mShareWithOtherPresenterImpl;

    /**
     * The last code returned by the server. Logout resets it to empty, and updateFissionCode
     * pushes it into the header.
     */
    private String fissionCode = "";
    private QaListAdapter mAdapter;
    private TeacherClassListAdapter mLessonAdapter;
    private OffsetLinearLayoutManager layoutManager;
    /**
     * Rows of the post list. Page 1 and clearTabs replace the list instance instead of clearing
     * it, and later pages append to it. mPosition indexes into it.
     */
    private ArrayList<QaEntity.DataEntity.List> dataSource = new ArrayList<>();
    /**
     * Header height minus 45dp, recomputed on every global layout. It stays 0 until the first
     * layout, and the scroll handlers then keep the floating bar transparent.
     */
    private int mBarHeight = 0;
    /**
     * False until getPersonHomeCompleted first builds the tabs. clearTabs resets it so the next
     * person-home result rebuilds them.
     */
    private boolean isTabInit = false;
    /**
     * Zero-based lesson page index, unlike the post list, whose first page is checked as page 1.
     */
    private int lessonPage = 0;
    private boolean lessonHasMore = false;
    /**
     * Comes from the person-home result. While it is empty, loadLessons sends no request.
     */
    private String lectureId = "";
    private ArrayList<ClassListEntity.DataEntity> lessonDataSource = new ArrayList<>();
    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.v_float)
    View mFloat;
    /**
     * Scroll offset derived in the scroll listeners, used for both the fade and the static tab
     * bar.
     */
    private int mYoffset = 0;
    @BindView(R.id.center_tab_bar_static)
    CenterTabBar mCenterStatic;
    /**
     * Index into dataSource of the row that the thumbs-up, delete and share results apply to.
     */
    private int mPosition = 0;
    @BindView(R.id.rl_setting_bar)
    RelativeLayout mRlSetting;
    @BindView(R.id.bt_debug)
    Button mDebug;
    @BindView(R.id.ll_container)
    RelativeLayout mContainer;
    @BindView(R.id.iv_cover)
    SimpleDraweeView mCover;
    /**
     * Created once by whichever recycler setup runs first, then reused, so its state survives
     * adapter swaps.
     */
    private UserHeaderContainer mUserHeader;
    @BindView(R.id.ll_video_check_container)
    LinearLayout mVideoCheckContainer;
    @BindView(R.id.iv_video_check)
    SimpleDraweeView mVideoCheckHeader;
    @BindView(R.id.iv_video_status)
    ImageView mImgVideoStatus;
    @BindView(R.id.tv_video_status)
    TextView mTextVideoStatus;
    private LifeDailyMask mLifeDailyMask;
    /**
     * 1 adds the lesson tab and enables lesson loading. Any other value shows posts only, and
     * clearTabs resets it to 0.
     */
    private int identifyLabel = 0;

    /**
     * The debug button is visible only when AppUtils.isShowDebug() is true. The hamburger button
     * only posts DrawerOpenEvent on the bus.
     */
    @OnClick({R.id.bt_debug, R.id.iv_hamburg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_debug:
                startActivity(new Intent(getActivity(), DebugActivity.class));
                break;
            case R.id.iv_hamburg:
                RxBus.getInstance().post(new DrawerOpenEvent());
                break;
            default:
                break;
        }
    }

    /**
     * initViews calls attachView on every injected presenter, so injection has to happen before
     * it.
     */
    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public void initViews(View rootView) {
        // Sizes the settings bar from the status bar height before any data arrives.
        initPadding();

        // Must run before the subscriptions and the layout listener below, because it is what
        // creates mUserHeader, which they dereference.
        initRecycleView();

        // Each presenter's callbacks arrive on this fragment through the view interfaces it
        // implements.
        mAccountInfoPresenterImpl.attachView(this);
        mPersonInfoPresenterImpl.attachView(this);
        mPioneerPresenterImpl.attachView(this);
        mSubjectPresenterImpl.attachView(this);
        mTestUrlPresenterImpl.attachView(this);
        mMemberShipPresenterImpl.attachView(this);
        mPersonHomePresenterImpl.attachView(this);
        mFissionCodePresenterImpl.attachView(this);
        mCrcBindPresenterImpl.attachView(this);
        mDynamicListPresenterImpl.attachView(this);
        mThumbsUpPresenterImpl.attachView(this);
        mDeleteQaPresenterImpl.attachView(this);
        mLectureProductPresenterImpl.attachView(this);
        mShareWithOtherPresenterImpl.attachView(this);

        // Used by download() and released in onDestroy.
        downloadManager = new ThinDownloadManager();

        // After login the cookies are stored, the tabs are cleared and the account is reloaded.
        // isSendEvent makes that reload announce LoginSuccessEvent.
        mRefreshSubscription = RxBus.getInstance().toObservable(LoginCompletedEvent.class).subscribe(new Action1<LoginCompletedEvent>() {
            @Override
            public void call(LoginCompletedEvent event) {
                AppUtils.setCookies(getActivity());
                isSendEvent = true;
                clearTabs();
                getAccountInfo();
            }
        });

        // This fragment also receives the LoginSuccessEvent it posts itself. The 200 ms delay lets
        // the stored account settle, and the guard skips the work if the activity has gone.
        mLoginSubscription = RxBus.getInstance().toObservable(LoginSuccessEvent.class).subscribe(new Action1<LoginSuccessEvent>() {
            @Override
            public void call(LoginSuccessEvent event) {
                Log.i("LoginSuccessEvent", "event:" + event.isLogin());
                TimerUtils.delay(200, new TimerCallback() {
                    @Override
                    public void onTimerEnd() {
                        if (getActivity() == null || getActivity().isDestroyed()) {
                            return;
                        }
                        updateViews();
                        getMemberShip();
                    }
                });
            }
        });

        // A preference change re-fetches the person home, which in turn reloads the post list and,
        // for identifyLabel 1, the lessons.
        mPreferenceChangedSubscription = RxBus.getInstance().toObservable(PreferenceChangedEvent.class).subscribe(new Action1<PreferenceChangedEvent>() {
            @Override
            public void call(PreferenceChangedEvent event) {
                getPersonHome();
            }
        });

        // Redraws the avatar at size 72 from the stored nickname and avatar.
        mHeaderChangedSubscription = RxBus.getInstance().toObservable(HeaderChangedEvent.class).subscribe(new Action1<HeaderChangedEvent>() {
            @Override
            public void call(HeaderChangedEvent event) {
                mUserHeader.setAvatar(AppUtils.getNickName(), AppUtils.getAvatar(), 72);
            }
        });

        // The name and the avatar are both redrawn, since setAvatar also takes the nickname.
        mNickNameSubscription = RxBus.getInstance().toObservable(NickNameChangedEvent.class).subscribe(new Action1<NickNameChangedEvent>() {
            @Override
            public void call(NickNameChangedEvent event) {
                mUserHeader.setName(AppUtils.getNickName());
                mUserHeader.setAvatar(AppUtils.getNickName(), AppUtils.getAvatar(), 72);
            }
        });

        // Background updates take the same person-home reload path as preference changes.
        mBacUpdateSubscription = RxBus.getInstance().toObservable(BacUpdateEvent.class).subscribe(new Action1<BacUpdateEvent>() {
            @Override
            public void call(BacUpdateEvent bacUpdateEvent) {
                getPersonHome();
            }
        });

        // A page refresh goes through getAccountInfo, so a logged-out user gets a local reset
        // instead of a request.
        mPageRefreshSubscription = RxBus.getInstance().toObservable(PageRefreshEvent.class).subscribe(new Action1<PageRefreshEvent>() {
            @Override
            public void call(PageRefreshEvent pageRefreshEvent) {
                getAccountInfo();
            }
        });

        // The listener stays registered, so mBarHeight follows later height changes. For example,
        // a 600px header at density 3 (45dp = 135px) gives 465.
        mUserHeader.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBarHeight = mUserHeader.getHeight() - (int) DimenUtil.dp2px(45);
                Log.i("mUserHeader", "mBarHeight:" + mBarHeight);
            }
        });

        // The debug button is shown or hidden on each view setup from AppUtils.isShowDebug().
        if (AppUtils.isShowDebug()) {
            mDebug.setVisibility(View.VISIBLE);
        } else {
            mDebug.setVisibility(View.GONE);
        }
    }

    /**
     * When logged in, the result comes back in getAccountInfoCompleted. When logged out, no
     * request is made and the views and membership step are reset directly.
     */
    private void getAccountInfo() {
        if (AppUtils.isLogin()) {
            mAccountInfoPresenterImpl.getAccountInfo();
        } else {
            updateViews();
            getMemberShip();
        }
    }

    /**
     * Each time the fragment becomes visible it reloads the account. isHidden is updated after
     * that call.
     */
    @Override
    public void onHiddenChanged(boolean _isHidden) {
        super.onHiddenChanged(_isHidden);
        if (!_isHidden) {
            getAccountInfo();
        }
        isHidden = _isHidden;
    }

    /**
     * When logged in, resuming re-checks the video review banner, refreshes the post adapter and
     * turns pull-to-refresh back on.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppUtils.isLogin()) {
            checkVideoStatus();
            if (mAdapter != null) {
                mAdapter.update();
            }
            setRefreshStatus(true);
        } else {
            setRefreshStatus(false);
        }
    }

    /**
     * The logged-in branch only switches the header state and pull refresh. The logged-out branch
     * wipes every piece of account-specific display.
     */
    private void updateViews() {
        if (AppUtils.isLogin()) {
            mUserHeader.setIsLogin(true);
            setRefreshStatus(true);
        } else {
            mUserHeader.setIsLogin(false);
            mCover.setActualImageResource(R.drawable.user_bac);
            // Blanking the code before updateFissionCode empties it in the header, unless the
            // partner check returns early.
            fissionCode = "";
            updateFissionCode();
            // clearTabs sets identifyLabel to 0, so initTabs then builds only the news tab.
            clearTabs();
            initTabs();
            // Ends any pending refresh or load and marks loading complete, so the footer stops
            // asking for more.
            xRefreshView.stopLoadMore();
            xRefreshView.stopRefresh();
            xRefreshView.setLoadComplete(true);
            mVideoCheckContainer.setVisibility(View.GONE);
            mUserHeader.updateStarNumber(0);
            setRefreshStatus(false);
        }
    }

    /**
     * Resets the tab state to its initial values so the next person-home result rebuilds the tabs
     * and reloads both lists.
     */
    private void clearTabs() {
        identifyLabel = 0;
        lectureId = "";
        isTabInit = false;
        // New list instances rather than clear(), so each adapter gets a fresh list.
        dataSource = new ArrayList<>();
        if (mAdapter != null) {
            mAdapter.setData(dataSource);
        }
        lessonDataSource = new ArrayList<>();
        if (mLessonAdapter != null) {
            mLessonAdapter.setData(lessonDataSource);
        }
        // Rebuilds the post adapter and reattaches the header, so the post list is shown again
        // even if the lessons were active.
        initRecycleView();
    }

    /**
     * Example: a 72px status bar at density 3 gives a height of 72 + 78 + 60 = 210 and a top
     * padding of 72 + 60 = 132.
     */
    private void initPadding() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRlSetting.getLayoutParams();
        params.height = DimenUtil.getStatusBarHeight() + (int) DimenUtil.dp2px(26) + (int) DimenUtil.dp2px(20);
        mRlSetting.setPadding(0, (DimenUtil.getStatusBarHeight() + (int) DimenUtil.dp2px(20)), 0, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Accepts the result only when it is non-null, successful, carries data and its token status
     * is not "kick". Anything else logs the user out locally.
     */
    @Override
    public void getAccountInfoCompleted(AccountInfoEntity data) {
        if (data != null && data.getData() != null && data.isSuccess() && !"kick".equals(data.getData().getTokenStatus())) {
            // The account object and its id are saved to preferences before the follow-up requests
            // run.
            PreferenceUtils.setPrefObject(getActivity(), "user_info", data.getData());
            PreferenceUtils.setPrefString(getActivity(), "accountId", data.getData().getAccountId());
            // After a fresh login: announce it, set the push alias, log out of the chat service
            // and then log back in with the new account id. Chat login errors are ignored.
            if (isSendEvent) {
                RxBus.getInstance().post(new LoginSuccessEvent(true));
                PushHelper.setAlias(getActivity());
                HuanXinUtils.asyncLogOut(new HuanXinUtils.HuanXinLoginListener() {
                    @Override
                    public void onCompleted() {
                        HuanXinUtils.login(data.getData().getAccountId(), new HuanXinUtils.HuanXinListener() {
                            @Override
                            public void onCompleted() {
                                HuanXinUtils.initLocalFromServer(getActivity());
                            }

                            @Override
                            public void onError(String message) {

                            }
                        });
                    }
                });
                // Cleared here so later account refreshes take the updateViews branch instead of
                // re-announcing the login.
                isSendEvent = false;
            } else {
                updateViews();
            }
            // Both branches continue with the person home, the fission code and pull refresh
            // enabled.
            getPersonHome();
            getFissionCode();
            setRefreshStatus(true);
        } else {
            // Covers null, failed and "kick" results alike. It clears stored login data and posts
            // LoginSuccessEvent(false).
            CacheUtils.clearLoginInfo(getActivity());
            RxBus.getInstance().post(new LoginSuccessEvent(false));
            setRefreshStatus(false);
        }
        // Runs after both the success and the failure branch.
        getMemberShip();
    }

    /**
     * Builds a one-off presenter and view for each call. The avatar URL is stored only when the
     * response has data, and the header is redrawn whenever the response is non-null.
     */
    private void getHeader() {
        QueryUserHeadImagePresenterImpl mQueryUserHeadImagePresenterImpl = new QueryUserHeadImagePresenterImpl(new QueryUserHeaderImageInteractorImpl());
        mQueryUserHeadImagePresenterImpl.attachView(new QueryUserHeadImageView() {
            @Override
            public void queryUserHeadImageCompleted(HeadImageEntity data) {
                if (data != null) {
                    if (data.getData() != null) {
                        AppUtils.setAvatar(data.getData().getImageUrl());
                    }
                    mUserHeader.setAvatar(AppUtils.getNickName(), AppUtils.getAvatar(), 72);
                }
            }

            @Override
            public void showProgress(String tag) {

            }

            @Override
            public void hideProgress(String tag) {

            }

            @Override
            public void showErrorMsg(String tag, String msg) {

            }
        });
        mQueryUserHeadImagePresenterImpl.queryUserHeadImage();
    }

    /**
     * When logged out, no request is made and the current code is simply re-applied to the header.
     */
    private void getFissionCode() {
        if (AppUtils.isLogin()) {
            mFissionCodePresenterImpl.getFissionCode("android");
        } else {
            updateFissionCode();
        }
    }

    /**
     * Only these five tags open the loading dialog. Other tags give no visual feedback here.
     */
    @Override
    public void showProgress(String tag) {
        switch (tag) {
            case "getPreferenceList":
            case "bindAccountPreference":
            case "bindSubjectProjectEnrollCrcBind":
            case "deleteQa":
            case "thumbsUp":
                showLoadingDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Closes the dialog for three of the tags that open it. showErrorMsg closes it for every tag.
     */
    @Override
    public void hideProgress(String tag) {
        switch (tag) {
            case "bindSubjectProjectEnrollCrcBind":
            case "deleteQa":
            case "thumbsUp":
                dismissLoadingDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The same handling applies to any tag: close the dialog, toast the message and end the pull
     * refresh with a false result.
     */
    @Override
    public void showErrorMsg(String tag, String msg) {
        dismissLoadingDialog();
        ToastUtils.showShortSafe(msg);
        xRefreshView.stopRefresh(false);
    }

    @Override
    public void getPioneerCompleted(PioneerEntity data) {

    }

    @Override
    public void getSubjectCompleted(SubjectEntity data) {

    }

    /**
     * Cancels all seven bus subscriptions, including the inherited refresh one, and releases the
     * download manager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.cancelSubscription(mRefreshSubscription);
        RxBus.cancelSubscription(mLoginSubscription);
        RxBus.cancelSubscription(mPreferenceChangedSubscription);
        RxBus.cancelSubscription(mHeaderChangedSubscription);
        RxBus.cancelSubscription(mNickNameSubscription);
        RxBus.cancelSubscription(mBacUpdateSubscription);
        RxBus.cancelSubscription(mPageRefreshSubscription);
        if (downloadManager != null) {
            downloadManager.release();
        }
    }

    /**
     * Saves the person info. If a stored third-party avatar URL exists and the profile has no
     * avatar file, the image is downloaded and set as the avatar; otherwise the current avatar is
     * redrawn.
     */
    @Override
    public void getPersonInfoCompleted(PersonInfoEntity data) {
        if (data != null) {
            PreferenceUtils.setPrefObject(getActivity(), "key_master_person_info", data.getData());
            // The URL is read and then blanked in preferences, so it is applied at most once.
            String url = AppUtils.getWxUrl();
            PreferenceUtils.setPrefString(Application.getInstances(), "wx_url", "");
            PersonInfoEntity.DataEntity entity = data.getData();
            // Use the WeChat avatar only when no avatar has been set yet
            if (!TextUtils.isEmpty(url) && (entity == null || TextUtils.isEmpty(entity.getFileUrl()))) {
                // The current time in milliseconds plus ".png" gives each temporary download a
                // distinct name.
                download(url, new Date().getTime() + ".png", new DownloadSuccessCallback() {
                    @Override
                    public void onDownloadSuccess(final File file) {
                        AppUtils.setAvatarWxRegister(file, getActivity(), new ThirdBindActivity.OnHeaderSetListener() {
                            @Override
                            public void headerSetCompleted() {
                                Log.i("HeaderHeader", "setHeader wx");
                                // The temporary file is deleted once the avatar is set, then the
                                // person home is reloaded to show it.
                                if (file != null && file.exists()) {
                                    file.delete();
                                }
                                getPersonHome();
                            }
                        });
                    }
                });
            } else {
                mUserHeader.setAvatar(AppUtils.getNickName(), AppUtils.getAvatar(), 72);
            }
        }
    }

    /**
     * Only request code 1 is handled, and only a result_type of 1 passes result_string on to
     * afterScan.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                String qCode = bundle.getString("result_string");
                int resultType = bundle.getInt("result_type");
                if (resultType == 1) {
                    afterScan(qCode);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        rxPermissions = new RxPermissions(this);
    }

    /**
     * Refreshing the page goes through the same login check as every other account reload.
     */
    @Override
    protected void refreshPage() {
        getAccountInfo();
    }

    /**
     * Parses the scanned text as JSON. Only the type "crc-zm" leads on to testUrl. Non-JSON text,
     * a missing type or any other exception is silently dropped.
     */
    private void afterScan(String cid) {
        Log.i("AfterScan", "code:" + cid);
        try {
            Gson gson = new Gson();
            ScanResultEntity entity = gson.fromJson(cid, new TypeToken<ScanResultEntity>() {
            }.getType());
            if (entity.getType().equals("crc-zm")) {
                String url = entity.getUrl();
                mTestUrlPresenterImpl.testUrl(url);
            }
        } catch (Exception e) {

        }
    }

    /**
     * data.getData() is used as the enrollment id. On confirm, the entered name and the stored
     * mobile number are sent to bindCrc, and the dialog is kept for crdBindCompleted.
     */
    @Override
    public void testURlCompleted(ZmResultEntity data) {
        if (data != null) {
            String id = data.getData();
            ZmUtils.showZmAlert(getActivity(), id, new OnZmConfirmListener() {
                @Override
                public void onConFirm(String name, Dialog dialog) {
                    mZmDialog = dialog;
                    mCrcBindPresenterImpl.beforeRequest();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("subjectProjectEnrollId", id);
                    params.put("crcName", name);
                    params.put("crcMobile", AppUtils.getMobile());
                    mCrcBindPresenterImpl.bindCrc(params);
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Any non-null result closes the confirm dialog and opens the page for H5 code 3005.
     */
    @Override
    public void crdBindCompleted(BaseErrorEntity data) {
        if (data != null) {
            if (mZmDialog != null) {
                mZmDialog.dismiss();
            }
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("url", NetWorkConfigUtil.getH5UrlByCode(3005));
            startActivity(intent);
        }
    }

    private void fission() {
        String url = NetWorkConfigUtil.getH5UrlByCode(3006);
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void feedBack() {
        startActivity(new Intent(getActivity(), FeedBackActivity.class));
    }

    /**
     * Example: the base URL gets "?activeKey=2", then appendParams adds token and accountId.
     */
    private void pioneer() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        String baseUrl = NetWorkConfigUtil.getH5UrlByCode(3003) + "?activeKey=2";
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", AppUtils.getToken());
        param.put("accountId", AppUtils.getAccountId());
        String url = AppUtils.appendParams(baseUrl, param);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void myTrain() {
        startActivity(new Intent(getActivity(), TrainHomeActivity.class));
    }

    /**
     * Opens the page with the account id appended and the localized "recent" title.
     */
    private void recent() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        String baseUrl = NetWorkConfigUtil.getH5UrlByCode(1010);
        HashMap<String, Object> param = new HashMap<>();
        param.put("accountId", AppUtils.getAccountId());
        String url = AppUtils.appendParams(baseUrl, param);
        intent.putExtra("url", url);
        intent.putExtra("title", getActivity().getString(R.string.recent));
        startActivity(intent);
    }

    private void collection() {
        startActivity(new Intent(getActivity(), ZmFavoriteActivity.class));
    }

    /**
     * Assumes data.getData() is present whenever data is non-null.
     */
    @Override
    public void getFissionCodeCompleted(FissionCodeEntity data) {
        if (data != null) {
            fissionCode = data.getData().getFissionCode();
            updateFissionCode();
        }
    }

    /**
     * Partner accounts return early, leaving the header's code untouched.
     */
    private void updateFissionCode() {
        if (AccountRoleInfoUtils.isRoleTypePartner(getActivity(), AppUtils.getAccountId())) {
            return;
        }
        mUserHeader.updateFissionCode(fissionCode);
    }

    /**
     * Also installs a new header with a transparent background on every call, whatever the status.
     */
    private void setRefreshStatus(boolean status) {
        xRefreshView.setPullRefreshEnable(status);
        //设置自定义的下拉刷新的头部
        XRefreshViewHeader header = new XRefreshViewHeader(getActivity());
        header.setBacGroundColor("#00000000");
        xRefreshView.setCustomHeaderView(header);
    }

    /**
     * Creates a fresh post adapter on each call and points the shared RecyclerView and
     * XRefreshView at it, replacing the lesson adapter's listeners.
     */
    private void initRecycleView() {
        mAdapter = new QaListAdapter(dataSource, getActivity());
        mAdapter.setEntry(QaListAdapter.ENTRY_HOME);
        // The adapter's own refresh request resets to the first page and reloads the posts.
        mAdapter.setRefreshListener(new QaListRefreshListener() {
            @Override
            public void onRefresh() {
                initPage();
                loadDynamicList();
            }
        });
        layoutManager = new OffsetLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        // Load-more settings: auto load, release to load, and pulling up still allowed after
        // loading completes.
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        xRefreshView.setScrollBackDuration(0);
        View footerView = new XRefreshViewFooter(getActivity());
        mAdapter.setCustomLoadMoreView(footerView);
        // The same fade and static-bar logic is installed again by initLessonRecycleView.
        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                float alpha = 0;
                Log.i("onScrolled", "onScrolled:" + dy);

                mYoffset = recyclerView.computeVerticalScrollOffset();
                OffsetLinearLayoutManager manager = (OffsetLinearLayoutManager) recyclerView.getLayoutManager();
                int firstPosition = manager.findFirstVisibleItemPosition();
                // Past the first item, the offset is rebuilt as mBarHeight - 45dp + scroll offset,
                // keeping the header height in the sum. Example: mBarHeight 465, 45dp = 135 and
                // scroll offset 400 give 730.
                if (firstPosition == 0) {
                    mYoffset = recyclerView.computeVerticalScrollOffset();
                } else {
                    mYoffset = mBarHeight - (int) DimenUtil.dp2px(45) + recyclerView.computeVerticalScrollOffset();
                }
                if (mBarHeight == 0) {
                    mFloat.setAlpha(0);
                } else {
                    // Example: an offset of 200 with mBarHeight 465 gives an alpha of about 0.43.
                    alpha = (float) mYoffset / mBarHeight;
                    mFloat.setAlpha(alpha);
                }
                if (mBarHeight > 0) {
                    // The static tab bar appears only once the offset passes mBarHeight, that is,
                    // when the header's tab bar has scrolled off.
                    if (mYoffset > mBarHeight) {
                        mCenterStatic.setVisibility(View.VISIBLE);
                    } else {
                        mCenterStatic.setVisibility(View.GONE);
                    }
                } else {
                    mCenterStatic.setVisibility(View.GONE);
                }
            }
        });

        // Pull-down reloads the person home, which reloads page 1 of the list. Load-more asks for
        // the next page only while hasMore is true.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                getPersonHome();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (hasMore) {
                    nextPage();
                    loadDynamicList();
                }

            }
        });

        // Created only once and reused, so switching adapters keeps the same header.
        if (mUserHeader == null) {
            mUserHeader = new UserHeaderContainer(getActivity());
        }
        // The header is attached to each new adapter in turn.
        mAdapter.setHeaderView(mUserHeader, recyclerView);

        // Accounts with no role get the apply-pioneer alert for every entry. Other accounts are
        // routed by entry key, and unknown keys are ignored.
        mUserHeader.setOnEntryClickListener(new UserHeaderContainer.OnEntryClickListener() {
            @Override
            public void onEntryClick(String entry) {
                if (AccountRoleInfoUtils.isRoleTypeNull(getActivity(), AppUtils.getAccountId())) {
                    DialogUtils.create(getActivity()).showApplyPioneerAlert();
                } else {
                    switch (entry) {
                        case "star":
                            star();
                            break;
                        case "star_empty":
                            starEmpty();
                            break;
                        case "zm":
                            pioneer();
                            break;
                        case "history":
                            recent();
                            break;
                        case "collection":
                            collection();
                            break;
                        case "share":
                            fission();
                            break;
                        case "train":
                            myTrain();
                            break;
                        case "card":
                            card();
                            break;
                        case "life":
                            life();
                            break;
                        case "sign":
                            sign();
                            break;
                    }
                }
            }
        });
    }

    private void sign() {
        startActivity(new Intent(getActivity(), PioneerInfoActivity.class));
    }

    /**
     * The parameter map is empty, so the URL is whatever appendParams makes of the bare base URL.
     */
    private void card() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        String baseUrl = NetWorkConfigUtil.getH5UrlByCode(1005);
        HashMap<String, Object> param = new HashMap<>();
        String url = AppUtils.appendParams(baseUrl, param);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void life() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        String baseUrl = NetWorkConfigUtil.getH5UrlByCode(3017);
        intent.putExtra("url", baseUrl);
        startActivity(intent);
    }

    /**
     * Passes the account id so the activity opens for this user. starEmpty opens it without an id
     * and shows a toast.
     */
    private void star() {
        Intent intent = new Intent(getActivity(), AllStarActivity.class);
        intent.putExtra("accountId", AppUtils.getAccountId());
        startActivity(intent);
    }

    private void starEmpty() {
        startActivity(new Intent(getActivity(), AllStarActivity.class));
        ToastUtils.showShortSafe(R.string.no_join_star_auto_jump);
    }

    /**
     * The news tab is always first. The lesson tab is added only when identifyLabel is 1, making
     * it index 1. Each bar's click mirrors the selection to the other bar before loading.
     */
    private void initTabs() {
        ArrayList<String> tabs = new ArrayList<>();
        tabs.add(getString(R.string.news));
        if (identifyLabel == 1) {
            tabs.add(getString(R.string.lesson));
        }
        mUserHeader.initTabs(tabs, new CenterTabBar.OnTabClickListener() {
            @Override
            public void onClick(String title) {
                mCenterStatic.setTab(title);
                loadTabData(title);
            }
        });

        mCenterStatic.setData(tabs);
        mCenterStatic.setOnTabClickListener(new CenterTabBar.OnTabClickListener() {
            @Override
            public void onClick(String title) {
                mUserHeader.setTab(title);
                loadTabData(title);
            }
        });
    }

    /**
     * Ignored when logged out. The news tab rebuilds the post adapter from page 1; any other title
     * rebuilds the lesson adapter from page 0.
     */
    private void loadTabData(String title) {
        if (!AppUtils.isLogin()) {
            return;
        }
        if (title.equals(getString(R.string.news))) {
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
     * The page size of 10 matches the full-page test in setHasMore.
     */
    private void loadDynamicList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("dynamicAccountId", AppUtils.getAccountId());
        params.put("pageNum", page);
        params.put("pageSize", 10);
        mDynamicListPresenterImpl.getDynamicList(createRequestBody(params));
    }

    /**
     * With no lectureId, no request is made, so no lesson callback arrives.
     */
    private void loadLessons() {
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(lectureId)) {
            params.put("lectureId", lectureId);
            params.put("currentPageIndex", lessonPage);
            params.put("pageSize", 10);
            mLectureProductPresenterImpl.getLectureProduct(createRequestBody(params));
        }
    }

    private void getMemberShip() {
    }

    @Override
    public void getMemberShipCompleted(MemberShipEntity data) {
    }

    /**
     * Always ends the pull refresh first. A null result or missing data resets the header fields
     * and the stored profile and background to empty.
     */
    @Override
    public void getPersonHomeCompleted(PersonHomeEntity data) {
        xRefreshView.stopRefresh(true);
        if (data != null && data.getData() != null) {
            AppUtils.setPersonHome(getActivity(), data);
            mUserHeader.updateStarNumber(data.getData().getExtraInfo().getJoinStarNum());
            mUserHeader.setIntroduce(data.getData().getPersonalProfile());
            PreferenceUtils.setPrefString(getActivity(), "key_profile", data.getData().getPersonalProfile());
            mUserHeader.setNumbers(data.getData().getExtraInfo().getThumbsUpNum(), data.getData().getExtraInfo().getFansNum(), data.getData().getExtraInfo().getAccountFollowNum());
            // identifyLabel and lectureId are taken from this result, and they decide below
            // whether lessons load.
            mUserHeader.setUserInfo(data.getData().getExtraInfo().getFollowType(), data.getData().getAccountId(), data.getData().getIdentifyLabel(), data.getData().getLecturerId(), false, data.getData().getExtraInfo().getMemberShipLabel());
            identifyLabel = data.getData().getIdentifyLabel();
            lectureId = data.getData().getLecturerId();
            mUserHeader.setPreference(data.getData().getPreferenceName());
            AppUtils.setIdentityName(data.getData().getPreferenceName());
            PreferenceUtils.setPrefString(getActivity(), "nick_name", data.getData().getNickName());
            Log.i("HeaderHeader", "setHeader normal");
            // The avatar URL comes from extraInfo and is stored before the header redraw reads it
            // back.
            AppUtils.setAvatar(data.getData().getExtraInfo().getFileUrl());
            mUserHeader.setAvatar(data.getData().getNickName(), AppUtils.getAvatar(), 72);
            mUserHeader.setName(data.getData().getNickName());
            // An empty background URL falls back to the bundled cover image.
            if (TextUtils.isEmpty(data.getData().getBackgroundImageUrl())) {
                mCover.setActualImageResource(R.drawable.user_bac);
            } else {
                mCover.setImageURI(data.getData().getBackgroundImageUrl());
            }
            PreferenceUtils.setPrefString(getActivity(), "key_bac_img", data.getData().getBackgroundImageUrl());
            mUserHeader.setDetail(data.getData());
        } else {
            AppUtils.setPersonHome(getActivity(), null);
            mUserHeader.setIntroduce("");
            PreferenceUtils.setPrefString(getActivity(), "key_profile", "");
            mUserHeader.setNumbers(0, 0, 0);
            mUserHeader.setUserInfo(0, "", 0, "", false, 0);
            mUserHeader.setPreference("");
            mUserHeader.setName("");
            mCover.setActualImageResource(R.drawable.user_bac);
            PreferenceUtils.setPrefString(getActivity(), "key_bac_img", "");
            mUserHeader.setDetail(null);
        }
        PushHelper.addTags(getActivity());
        // Tabs are built only on the first result after a reset, so repeated refreshes keep the
        // current tab selection.
        if (!isTabInit) {
            initTabs();
            isTabInit = true;
        }
        // Each result reloads page 1 of the posts. Lessons reload from page 0 only for
        // identifyLabel 1.
        initPage();
        loadDynamicList();
        if (identifyLabel == 1) {
            initLessonPage();
            loadLessons();
        }
    }

    /**
     * Asks whether the life-diary prompt was agreed to. If not, after 200 ms and while not hidden,
     * a mask is laid over the activity content at the header's life entry position. Pressing the
     * mask's confirm sends the agreement and removes the mask when it succeeds.
     */
    private void showLifeDailyHint() {
        if (AppUtils.isLogin()) {
            LifeDiaryIsAgreePresenterImpl mLifeDiaryIsAgreePresenterImpl = new LifeDiaryIsAgreePresenterImpl(new LifeDiaryIsAgreeInteractorImpl());
            mLifeDiaryIsAgreePresenterImpl.attachView(new LifeDiaryIsAgreeView() {
                @Override
                public void getLifeDiaryIsAgreeCompleted(LifeDiaryIsAgreeEntity data) {
                    if (!data.isData()) {
                        TimerUtils.delay(200, new TimerCallback() {
                            @Override
                            public void onTimerEnd() {
                                if (isHidden) {
                                    return;
                                }
                                int[] pos = mUserHeader.getLifeDailyPosition();
                                mLifeDailyMask = new LifeDailyMask(getActivity());
                                // The mask goes into the activity's content frame, so it covers
                                // the whole screen and not just this fragment.
                                final FrameLayout content = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
                                content.addView(mLifeDailyMask);
                                mLifeDailyMask.setPosition(pos[0], pos[1]);
                                mLifeDailyMask.setOnKnownListener(new LifeDailyMask.OnKnownListener() {
                                    @Override
                                    public void onKnown() {
                                        if (mLifeDailyMask != null) {
                                            LifeDiaryAgreePresenterImpl mLifeDiaryAgreePresenterImpl = new LifeDiaryAgreePresenterImpl(new LifeDiaryAgreeInteractorImpl());
                                            mLifeDiaryAgreePresenterImpl.attachView(new LifeDiaryAgreeView() {
                                                @Override
                                                public void lifeDiaryAgreeCompleted(BaseErrorEntity data) {
                                                    final FrameLayout content = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
                                                    content.removeView(mLifeDailyMask);
                                                }

                                                @Override
                                                public void showProgress(String tag) {
                                                    showLoadingDialog();
                                                }

                                                @Override
                                                public void hideProgress(String tag) {
                                                    dismissLoadingDialog();
                                                }

                                                @Override
                                                public void showErrorMsg(String tag, String msg) {
                                                    ToastUtils.showShortSafe(msg);
                                                    dismissLoadingDialog();
                                                }
                                            });
                                            mLifeDiaryAgreePresenterImpl.beforeRequest();
                                            mLifeDiaryAgreePresenterImpl.lifeDiaryAgree();
                                        }
                                    }
                                });
                            }
                        });
                    }
                }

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
            });
            mLifeDiaryIsAgreePresenterImpl.getLifeDiaryIsAgree();
        }

    }

    /**
     * Runs only when logged in. It refreshes the Q&A auth first and then sends an empty request
     * body.
     */
    private void getPersonHome() {
        if (AppUtils.isLogin()) {
            QaHelper.getAuth(getActivity());
            HashMap<String, Object> params = new HashMap<>();
            mPersonHomePresenterImpl.getPersonHome(createRequestBody(params));
        }
    }

    /**
     * Review status 1 shows a "checking" banner whose click does nothing. Status 3 shows a retry
     * banner that opens the editor for the post. Any other status hides the banner.
     */
    private void checkVideoStatus() {
        AppUtils.isVideoQuery(new VideoQueryListener() {
            @Override
            public void onVideoQuery(VideoApproveQueryEntity.DataEntity dataEntity) {
                if (dataEntity.getVideoReviewStatus() == 1) {
                    mVideoCheckContainer.setVisibility(View.VISIBLE);
                    mImgVideoStatus.setImageResource(R.drawable.ico_play);
                    mVideoCheckHeader.setImageURI(dataEntity.getVideoCoverUrl());
                    mTextVideoStatus.setText(R.string.video_checking);
                    mVideoCheckContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                } else if (dataEntity.getVideoReviewStatus() == 3) {
                    mVideoCheckContainer.setVisibility(View.VISIBLE);
                    mImgVideoStatus.setImageResource(R.drawable.ico_retry);
                    mVideoCheckHeader.setImageURI(dataEntity.getVideoCoverUrl());
                    mTextVideoStatus.setText(R.string.video_check_failed);
                    mVideoCheckContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), AskQaActivity.class);
                            intent.putExtra("editId", dataEntity.getPostsId());
                            startActivity(intent);
                        }
                    });
                } else {
                    mVideoCheckContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Page 1 replaces the list with the response list, and later pages append to it. A null
     * response marks the end, and on page 1 it also empties the list.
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
            setHasMore(0);
            if (page == 1) {
                dataSource = new ArrayList<QaEntity.DataEntity.List>();
                mAdapter.setData(dataSource);
            }
        }
        xRefreshView.stopRefresh(true);
        xRefreshView.stopLoadMore();
        int size = dataSource.size();

    }

    /**
     * Example: a full page of 10 keeps loading on, while 7 or 0 ends it and marks the footer
     * complete.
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
     * Flips the like state of the row at mPosition. For example, a liked row with 5 likes becomes
     * unliked with 4; an unliked row with 5 becomes liked with 6. An out-of-range position is
     * ignored.
     */
    @Override
    public void thumbsUpCompleted(BaseErrorEntity data) {
        if (data != null) {
            if (mPosition >= 0 && mPosition < dataSource.size()) {
                int isThumbsUp = dataSource.get(mPosition).getIsThumbsUp();
                int thumbsUpQuantity = dataSource.get(mPosition).getThumbsUpQuantity();
                if (isThumbsUp == 1) {
                    dataSource.get(mPosition).setIsThumbsUp(0);
                    thumbsUpQuantity--;
                    dataSource.get(mPosition).setThumbsUpQuantity(thumbsUpQuantity);
                } else {
                    dataSource.get(mPosition).setIsThumbsUp(1);
                    thumbsUpQuantity++;
                    dataSource.get(mPosition).setThumbsUpQuantity(thumbsUpQuantity);
                }
                mAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Removes the row at mPosition and pushes the list back to the adapter before the success
     * toast.
     */
    @Override
    public void deleteQaCompleted(BaseErrorEntity data) {
        if (data != null) {
            dataSource.remove(mPosition);
            mAdapter.setData(dataSource);
            TmToast.showSuccess(getActivity(), getActivity().getString(R.string.delete_success));
        }
    }

    /**
     * Adds one to the share count of the row at mPosition, but only if the index is in range.
     */
    @Override
    public void shareWithOtherCompleted(BaseErrorEntity data) {
        if (data != null) {
            if (mPosition >= 0 && mPosition < dataSource.size()) {
                QaEntity.DataEntity.List entity = dataSource.get(mPosition);
                entity.setShareQuantity(entity.getShareQuantity() + 1);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The lesson tab label shows the total count. For example, a total of 12 gives the lesson
     * string, a space and "12", and a total of 0 shows the plain label.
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
            // If the lesson tab is not selected, the data is only stored and the list and footer
            // are left alone. That lets getPersonHomeCompleted preload lessons while the posts are
            // showing.
            if (mUserHeader.getTabIndex() != 1) {
                if (lessonPage == 0) {
                    lessonDataSource = data.getData();
                } else {
                    lessonDataSource.addAll(data.getData());
                }
                return;
            }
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
            if (mUserHeader.getTabIndex() == 1) {
                setLessonHasMore(0);
            }
            if (lessonPage == 0) {
                lessonDataSource = new ArrayList<ClassListEntity.DataEntity>();
                if (mLessonAdapter != null) {
                    mLessonAdapter.setData(lessonDataSource);
                    xRefreshView.stopRefresh(true);
                    xRefreshView.stopLoadMore();
                }
            }
        }
    }


    /**
     * The lesson counterpart of initRecycleView. It takes over the shared RecyclerView and
     * XRefreshView and moves the same header into the lesson adapter.
     */
    private void initLessonRecycleView() {
        mLessonAdapter = new TeacherClassListAdapter(lessonDataSource, getActivity());
        mLessonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String baseUrl = NetWorkConfigUtil.getBaseUrlByHostName("tms");
                ClassListEntity.DataEntity entity = lessonDataSource.get(position);
                String courseId = "";
                // Falls back to the lower-case getid() when getId() is empty.
                if (!TextUtils.isEmpty(entity.getId())) {
                    courseId = entity.getId();
                } else {
                    courseId = entity.getid();
                }
                // The URL has the form H5 base "/" courseId "/" userProductId.
                String url = NetWorkConfigUtil.getH5UrlByCode(3015) + "/" + courseId + "/" + entity.getUserProductId();
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        layoutManager = new OffsetLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mLessonAdapter);
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        // Pull-down refresh is turned off while the lessons are shown.
        xRefreshView.setPullRefreshEnable(false);
        View footerView = new XRefreshViewFooter(getActivity());
        mLessonAdapter.setCustomLoadMoreView(footerView);
        xRefreshView.setScrollBackDuration(0);

        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                float alpha = 0;
                Log.i("onScrolled", "onScrolled:" + dy);

                mYoffset = recyclerView.computeVerticalScrollOffset();
                OffsetLinearLayoutManager manager = (OffsetLinearLayoutManager) recyclerView.getLayoutManager();
                int firstPosition = manager.findFirstVisibleItemPosition();
                if (firstPosition == 0) {
                    mYoffset = recyclerView.computeVerticalScrollOffset();
                } else {
                    mYoffset = mBarHeight - (int) DimenUtil.dp2px(45) + recyclerView.computeVerticalScrollOffset();
                }
                if (mBarHeight == 0) {
                    mFloat.setAlpha(0);
                } else {
                    alpha = (float) mYoffset / mBarHeight;
                    mFloat.setAlpha(alpha);
                }
                if (mBarHeight > 0) {
                    if (mYoffset > mBarHeight) {
                        mCenterStatic.setVisibility(View.VISIBLE);
                    } else {
                        mCenterStatic.setVisibility(View.GONE);
                    }
                } else {
                    mCenterStatic.setVisibility(View.GONE);
                }
            }
        });

        // If pull refresh fires anyway, it reloads from page 0. With no lectureId no request goes
        // out, so the refresh is stopped here.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                initLessonPage();
                loadLessons();
                if (TextUtils.isEmpty(lectureId)) {
                    xRefreshView.stopRefresh();
                }
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (lessonHasMore) {
                    nextLessonPage();
                    loadLessons();
                }

            }
        });

        if (mUserHeader == null) {
            mUserHeader = new UserHeaderContainer(getActivity());
        }
        mLessonAdapter.setHeaderView(mUserHeader, recyclerView);
    }

    /**
     * Same rule as setHasMore: only a full page of 10 keeps lesson loading on.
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

    private void nextLessonPage() {
        lessonPage++;
    }

    private void initLessonPage() {
        lessonPage = 0;
    }

    /**
     * Created in initViews and released in onDestroy.
     */
    private ThinDownloadManager downloadManager;

    /**
     * The file goes to mPreviewFileTemp.
     * The timeout is 60000 ms with the library's default retry count and backoff.
     */
    private void download(String url, String fileName, DownloadSuccessCallback callback) {
        // Prepares mPreviewFileTemp for the given name before that path is parsed as the
        // destination.
        createPreviewFile(url, fileName);
        String token = PreferenceUtils.getPrefString(Application.getInstances(), "token", "");
        Uri downloadUri = Uri.parse(url);
        Uri destinationUri = Uri.parse(mPreviewFileTemp);
        DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                .setRetryPolicy(
                        new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                .setDestinationURI(destinationUri)
                .setPriority(DownloadRequest.Priority.HIGH)
                .setDownloadContext(this)
                .setStatusListener(new DownloadStatusListenerV1() {
                    @Override
                    public void onDownloadComplete(DownloadRequest downloadRequest) {
                        // Success hands the callback a File for the temporary path.
                        if (callback != null) {
                            callback.onDownloadSuccess(new File(mPreviewFileTemp));
                        }
                    }

                    @Override
                    public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
                        // Failure calls the same success method with null in place of a file.
                        if (callback != null) {
                            callback.onDownloadSuccess(null);
                        }
                    }

                    @Override
                    public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {

                    }
                });
        // If adding the request throws, the exception is dropped and the callback is never called.
        try {
            downloadManager.add(downloadRequest);
        } catch (Exception e) {

        }
    }
}
