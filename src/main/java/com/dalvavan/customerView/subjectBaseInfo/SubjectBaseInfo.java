/*
 * Builds a compound card that shows a subject's basic profile, document count, intended location
 * and account owner name, and hosts the enrollment filter bar and two empty-state placeholders.
 * The constructor inflates the layout, binds the child views, wires click handlers that open other
 * activities, starts an asynchronous owner lookup and applies the page configuration texts.
 * setData and setIntendedLocation fill the text fields, and each then reports the card's measured
 * height to the position listener after a delay. subjectId is set only by setData, so clicks made
 * before that call send a null subjectId.
 */
package com.dalvavan.customerView.subjectBaseInfo;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tm.trialnet.entity.AccountOwnerEntity;
import com.tm.trialnet.entity.PageConfigEntity;
import com.tm.trialnet.entity.SubjectBaseInfoEntity;
import com.tm.trialnet.entity.SubjectIntendedLocationEntity;
import com.tm.trialnet.project.EnrollProjectFilterView;
import com.tm.trialnet.utils.AccountRoleInfoUtils;
import com.dalvavan.R;
import com.dalvavan.customerView.ZmBannerView;
import com.dalvavan.listener.TimerCallback;
import com.dalvavan.mvp.interactor.impl.AccountOwnerInteractorImpl;
import com.dalvavan.mvp.presenter.impl.AccountOwnerPresenterImpl;
import com.dalvavan.mvp.ui.activity.MainActivity;
import com.dalvavan.mvp.ui.activity.mdm.MdmEnrollActivity;
import com.dalvavan.mvp.ui.activity.subject.ZmSubjectDocListActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmProjectSelectConfirmActivity;
import com.dalvavan.mvp.view.AccountOwnerView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.ChatUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.TimerUtils;

import java.util.ArrayList;

/**
 * The host drives the filter bar through showStaticFilterBar and showScrollFilterBar, which move
 * the same filter view in and out of mFilterContainer.
 */
public class SubjectBaseInfo extends LinearLayout {
    /**
     * Kept so the click handlers and helpers can start activities and read account role data.
     */
    private Context context;
    /**
     * Null until setRxPermissions is called, and passed as-is to the chat helpers when the chat
     * row is clicked.
     */
    private RxPermissions rxPermissions;
    // 定义View
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.tv_age)
    TextView mAge;
    @BindView(R.id.tv_mobile)
    TextView mMobile;
    @BindView(R.id.tv_disease)
    TextView mDisease;
    @BindView(R.id.tv_doc_number)
    TextView mDocNumber;
    @BindView(R.id.tv_location)
    TextView mLocation;
    @BindView(R.id.ll_filter_container)
    LinearLayout mFilterContainer;
    @BindView(R.id.ll_place_holder)
    LinearLayout mEmpty;
    @BindView(R.id.ll_doc_container)
    LinearLayout mDocContainer;
    @BindView(R.id.enroll_filter)
    EnrollProjectFilterView mEnrollProjectFilterView;
    @BindView(R.id.rl_wrapper)
    LinearLayout mWrapper;
    @BindView(R.id.cardView)
    CardView mCardView;
    @BindView(R.id.ll_chat)
    LinearLayout mChat;
    @BindView(R.id.tv_teacher)
    TextView mTeacher;
    @BindView(R.id.ll_enroll_place_holder)
    LinearLayout mEnrollPlaceHolder;
    @BindView(R.id.tv_script1)
    TextView mScript1;
    @BindView(R.id.tv_script2)
    TextView mScript2;
    @BindView(R.id.tv_button1)
    TextView mButton1;
    @BindView(R.id.tv_button2)
    TextView mButton2;

    // 数据
    private String subjectId;
    /**
     * The last non-null entity given to setData, whose form ids the wrapper click sends on.
     */
    private SubjectBaseInfoEntity.DataEntity mData;
    /**
     * Replaced wholesale by setIntendedLocation rather than merged into.
     */
    private ArrayList<SubjectIntendedLocationEntity.DataEntity> mSubjectIntendedLocation = new ArrayList<>();
    /**
     * The host's tab listener, which the internal filter listener forwards tab changes to.
     */
    private EnrollProjectFilterView.OnTabChangedListener listener;
    /**
     * Receives the card height computed in calHeight, and may be null.
     */
    private ZmBannerView.FloatPositionListener mPositionListener;
    public SubjectBaseInfo(Context context) {
        this(context, null);
    }

    public SubjectBaseInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's children directly to this view,
        // which ButterKnife.bind needs so it can find the ids just below.
        LayoutInflater.from(context).inflate(R.layout.layout_subject_base_info, this);
        this.context = context;
        ButterKnife.bind(this);
        mDocContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the click to VdsAgent before the handler does its own work, a pattern
                // every click handler here follows.
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(context, ZmSubjectDocListActivity.class);
                intent.putExtra("subjectId", subjectId);
                context.startActivity(intent);
            }
        });
        mWrapper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mData == null) return;
                Intent intent = new Intent(context, MdmEnrollActivity.class);
                // mData is assigned only by setData with non-null data, so this handler does
                // nothing until that call has happened.
                intent.putExtra("formId", mData.getFormId());
                intent.putExtra("formValueId", mData.getFormValueId());
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("title", "个人基本信息");
                // A comma-separated list of form field ids that the enroll screen receives under
                // filterOid.
                intent.putExtra("filterOid", "name,disease,ID_card,age,physical,eat_status,lie_status,drug_therapy_status,doctors_medication,remark,medication_time_Ltime,medication_name_Ltime");
                context.startActivity(intent);
            }
        });

        mChat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The supplier check is made first, so an account that holds both roles gets the
                // supplier chat, and an account with neither role gets no action.
                if (AccountRoleInfoUtils.isRoleTypeSupplier(context, AppUtils.getAccountId())) {
                    ChatUtils.chatSupplier(context, rxPermissions);
                } else if (AccountRoleInfoUtils.isRoleTypePioneer(context, AppUtils.getAccountId())) {
                    ChatUtils.chat(context, rxPermissions, null, null);
                }
            }
        });

        // The owner lookup starts on construction and fills mTeacher only when its callback
        // arrives.
        getAccountOwner();

        initConfig();
    }

    public void setRxPermissions(RxPermissions rxPermissions) {
        this.rxPermissions = rxPermissions;
    }

    private void initConfig() {
        PageConfigEntity pageConfig = com.tm.trialnet.utils.AppUtils.getPageConfig(context);
        if (pageConfig != null && pageConfig.getData() != null) {
            for (PageConfigEntity.DataEntity datum : pageConfig.getData()) {
                // Only pageType 1 entries count. script1, button1 and button2 set fixed texts
                // whenever such an entry exists, whatever its content, while script2 shows the
                // entry's scriptContent, so an entry with pageType 1 and code script2 puts its
                // content into mScript2.
                if (datum.getPageType() == 1 && datum.getScriptCode().equals("script1")) {
                    mScript1.setText("您还未报名任何项目\n根据您的疾病描述与意向就医地");
                }
                if (datum.getPageType() == 1 && datum.getScriptCode().equals("button1")) {
                    mButton1.setText("下一步，报名项目与医院");
                }
                if (datum.getPageType() == 1 && datum.getScriptCode().equals("button2")) {
                    mButton2.setText("去首页，搜索项目");
                }
                if (datum.getPageType() == 1 && datum.getScriptCode().equals("script2")) {
                    mScript2.setText(datum.getScriptContent());
                }
            }
        }
        // These listeners are attached whether or not any config entry was found.
        mButton1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(context, ZmProjectSelectConfirmActivity.class);
                intent.putExtra("subjectId", subjectId);
                context.startActivity(intent);
            }
        });
        mButton2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(context, MainActivity.class);
                // The toHomePage extra tells MainActivity to open on its home page.
                intent.putExtra("toHomePage", true);
                context.startActivity(intent);
            }
        });
    }

    /**
     * 设置数据
     */
    public void setData(SubjectBaseInfoEntity.DataEntity data, String id) {
        // The id is stored before the null check, so setData(null, id) still changes the id that
        // the click handlers send, but it keeps the data shown before.
        this.subjectId = id;
        if (data == null) return;
        mData = data;
        // Each field is written only when its value object exists, and otherwise it keeps its
        // earlier text.
        if (data.getOidValueMap() != null) {
            if (data.getOidValueMap().getName() != null) {
                mName.setText(data.getOidValueMap().getName().getValue());
            }
            if (data.getOidValueMap().getAge() != null) {
                // The age value is followed by a suffix, so an age of 30 shows as "30岁".
                mAge.setText(data.getOidValueMap().getAge().getValue() + "岁");
            }
            if (data.getOidValueMap().getPhone_num() != null) {
                mMobile.setText(data.getOidValueMap().getPhone_num().getValue());
            }
            if (data.getOidValueMap().getDisease() != null) {
                mDisease.setText(data.getOidValueMap().getDisease().getValue());
            }

            // This sits inside the map check, so a null value map also leaves the document count
            // unchanged.
            mDocNumber.setText("" + data.getHasFileNum());
        }
        calHeight();
    }

    private void calHeight() {
        // The 500 ms delay lets the card lay out again after the text changes before its height is
        // read. For example, a 300 px card on a density-3 screen, where 14 dp is 42 px, reports
        // 342. Nothing is reported if no listener is set when the timer fires.
        TimerUtils.delay(500L, new TimerCallback() {
            @Override
            public void onTimerEnd() {
                if (mPositionListener != null) {
                    int height = mCardView.getHeight();
                    mPositionListener.OnFloatPosition(height + (int) DimenUtil.dp2px(14.0F));
                }
            }
        });
    }

    /**
     * 设置意向地
     */
    public void setIntendedLocation(ArrayList<SubjectIntendedLocationEntity.DataEntity> location) {
        this.mSubjectIntendedLocation = location;
        // getShowCity formats the whole list into one display string.
        mLocation.setText(com.tm.trialnet.utils.AppUtils.getShowCity(location));
        calHeight();
    }

    public EnrollProjectFilterView showStaticFilterBar() {
        // The container keeps the filter view's height as empty space while the view is returned
        // for the host to show elsewhere. The cast needs the container's parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams params = (LayoutParams) mFilterContainer.getLayoutParams();
        params.height = mEnrollProjectFilterView.getViewHeight();
        mFilterContainer.setLayoutParams(params);
        mFilterContainer.removeAllViews();
        return mEnrollProjectFilterView;
    }

    public void setFilterData(int processNum, int failedNum) {
        // Each call installs a new internal listener that replaces the one before.
        mEnrollProjectFilterView.setData(processNum, failedNum);
        mEnrollProjectFilterView.setListener(new EnrollProjectFilterView.OnTabChangedListener() {
            @Override
            public void onTabChange(int type) {
                // With no host listener set, tab changes are dropped.
                if (listener != null) {
                    listener.onTabChange(type);
                }
            }

            @Override
            public void onNewEnroll() {
                // "New enroll" opens the same project selection screen as mButton1.
                Intent intent = new Intent(context, ZmProjectSelectConfirmActivity.class);
                intent.putExtra("subjectId", subjectId);
                context.startActivity(intent);
            }
        });
    }

    public void setListener(EnrollProjectFilterView.OnTabChangedListener listener) {
        this.listener = listener;
    }

    public void showScrollFilterBar() {
        // The filter view must not still be attached to another parent here, since addView rejects
        // a child that already has one.
        mFilterContainer.removeAllViews();
        mFilterContainer.addView(mEnrollProjectFilterView);
    }

    public void setPositionListener(ZmBannerView.FloatPositionListener listener) {
        this.mPositionListener = listener;
    }

    /**
     * Index 0 uses the enroll placeholder and any other index uses mEmpty, and the placeholder not
     * chosen is always hidden. For example, enableEmptyView(true, 1) shows mEmpty and hides
     * mEnrollPlaceHolder.
     */
    public void enableEmptyView(boolean enable, int index) {
        if (index == 0) {
            mEmpty.setVisibility(GONE);
            // Each visibility change is mirrored to VdsAgent right after setVisibility.
            VdsAgent.onSetViewVisibility(mEmpty, GONE);
            if (enable) {
                mEnrollPlaceHolder.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mEnrollPlaceHolder, VISIBLE);
            } else {
                mEnrollPlaceHolder.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mEnrollPlaceHolder, GONE);
            }
        } else {
            mEnrollPlaceHolder.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mEnrollPlaceHolder, GONE);
            if (enable) {
                mEmpty.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mEmpty, VISIBLE);
            } else {
                mEmpty.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mEmpty, GONE);
            }
        }
    }

    private void getAccountOwner() {
        // Each call builds a new presenter, with an anonymous view that handles only the completed
        // result.
        AccountOwnerPresenterImpl accountOwnerPresenter = new AccountOwnerPresenterImpl(new AccountOwnerInteractorImpl());
        accountOwnerPresenter.attachView(new AccountOwnerView() {
            @Override
            public void showProgress(String reqType) {
            }

            @Override
            public void getAccountOwnerCompleted(AccountOwnerEntity data) {
                if (data != null) {
                    // Only the owner name is used, and progress and error callbacks are ignored.
                    mTeacher.setText(data.getData().getOwnerName());
                }
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
            }

            @Override
            public void hideProgress(String reqType) {
            }
        });

        // owner type to query: 4 for pioneer-only accounts, otherwise 2
        int role = 2;
        if (!AccountRoleInfoUtils.isRoleTypeSupplier(context, AppUtils.getAccountId())) {
            if (AccountRoleInfoUtils.isRoleTypePioneer(context, AppUtils.getAccountId())) {
                role = 4;
            }
        }
        // The same account id is used for the role checks and for the request.
        accountOwnerPresenter.getAccountOwner(AppUtils.getAccountId(), role);
    }
}
