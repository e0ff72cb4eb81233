/*
 * Renders the header of a star page: name, join button, member count, profile, up to three member
 * avatars, topic tags, app shortcuts and a one-tab CenterTabBar. The constructor inflates the
 * layout and binds views through ButterKnife. setData fills the views and stores the entity id,
 * which both the "view all" web page and the join request later read. Tapping join starts a
 * StarJoinPresenterImpl request when the user is logged in, otherwise it hands off to
 * AppUtils.checkLogin. The request's callbacks show and hide a lazily created loading dialog and
 * hide the button on success.
 */
package com.dalvavan.customerView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.centerTabbar.CenterTabBar;
import com.dalvavan.mvp.entity.ApplicationListEntity;
import com.dalvavan.mvp.entity.StarContentEntity;
import com.dalvavan.mvp.interactor.impl.StarJoinInteractorImpl;
import com.dalvavan.mvp.presenter.impl.StarJoinPresenterImpl;
import com.dalvavan.mvp.ui.activity.qa.QaListActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.view.JoinStarView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.NetWorkConfigUtil;
import com.dalvavan.utils.TmToast;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 星球内容头部
 */
public class StarContentHeader extends LinearLayout {


    @BindView(R.id.tv_name)
    TextView mName;
    /**
     * Hidden with INVISIBLE rather than GONE, so the row keeps its space after joining.
     */
    @BindView(R.id.tv_join)
    TextView mJoin;
    @BindView(R.id.tv_number)
    TextView mNumber;
    @BindView(R.id.tv_profile)
    TextView mProfile;
    @BindView(R.id.starHeaderList)
    StarHeaderList mStarHeaderList;
    @BindView(R.id.iv_more)
    ImageView mMore;
    @BindView(R.id.ll_label_container)
    LinearLayout mLabelContainer;
    @BindView(R.id.ll_app_container)
    LinearLayout mAppContainer;

    @BindView(R.id.center_tab_bar)
    CenterTabBar mCenterTabBar;

    /**
     * Used for inflation, intents and resources, and cast to Activity in dismissLoadingDialog, so
     * it must be an Activity context whenever the loading dialog is used.
     */
    private Context context;


    /**
     * Empty until setData runs; both the view-all URL and starJoin send whatever value it holds.
     */
    private String id = "";

    /**
     * ButterKnife routes clicks on both ids here; the switch tells them apart by view id.
     */
    @OnClick({R.id.ll_click_container, R.id.tv_join})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_click_container://查看全部
                Intent intent = new Intent(context, WebViewActivity.class);
                // H5 page code 1019 with starbodyId appended, opened in WebViewActivity along with
                // a status bar color extra.
                String url = NetWorkConfigUtil.getH5UrlByCode(1019);
                Map<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("starbodyId", id);
                url = AppUtils.appendParams(url, paramsMap);
                intent.putExtra("url", url);
                intent.putExtra("statusBarColor", "#060514");
                context.startActivity(intent);
                break;
            case R.id.tv_join://加入
                if (AppUtils.isLogin()) {
                    join();
                } else {
                    // The completion callback is empty, so after a login finishes the join is not
                    // retried here.
                    AppUtils.checkLogin(context, new AppUtils.CheckLoginEvent() {
                        @Override
                        public void onCheckLoginCompleted() {

                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    public StarContentHeader(Context context) {
        this(context, null);
    }

    /**
     * Inflating with this as root attaches the layout under the header. ButterKnife.bind must come
     * after inflation because it looks the ids up in that hierarchy.
     */
    public StarContentHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_star_header_content, this);
        this.context = context;
        ButterKnife.bind(this);
        ArrayList<String> titleList = new ArrayList<>();
        titleList.add("最新");
        mCenterTabBar.setTitleColor(context.getResources().getColor(R.color.white));
        mCenterTabBar.setContainerPadding(0);
        mCenterTabBar.setData(titleList);
    }

    /**
     * 设置数据
     */
    public void setData(StarContentEntity.DataEntity dataEntity) {
        // A null entity leaves every view and the stored id unchanged.
        if (dataEntity != null) {
            this.id = dataEntity.getId();
            mName.setText(dataEntity.getName());
            // isJoin == 1 means already joined, so the button is hidden; any other value shows it.
            if (dataEntity.getIsJoin() == 1) {
                mJoin.setVisibility(INVISIBLE);
            } else {
                mJoin.setVisibility(VISIBLE);
            }
            // The count row appears only for a positive count, formatted through the
            // num_of_star_user string resource.
            if (dataEntity.getStarUserNum() > 0) {
                mNumber.setVisibility(VISIBLE);
                mNumber.setText(String.format(context.getString(R.string.num_of_star_user), dataEntity.getStarUserNum()));
            } else {
                mNumber.setVisibility(GONE);
            }

            mProfile.setText(dataEntity.getProfile());
            //默认不展示数据 设置数据来进行显示，数据有无通用
            if (dataEntity.getLastJoinUserList() != null && dataEntity.getLastJoinUserList().size() > 0) {
                mStarHeaderList.setData(dataEntity.getLastJoinUserList());
                mMore.setVisibility(VISIBLE);
            } else {
                mMore.setVisibility(GONE);
            }
            if (dataEntity.getTopicList() != null && dataEntity.getTopicList().size() > 0) {
                mLabelContainer.setVisibility(VISIBLE);
                // Clearing first keeps repeated setData calls from stacking duplicate tags. Each
                // tag reads "#" plus the topic name, has a 6dp right margin, and opens
                // QaListActivity with the topic id and name captured for that iteration.
                mLabelContainer.removeAllViews();
                for (int i = 0; i < dataEntity.getTopicList().size(); i++) {
                    final String topicName = dataEntity.getTopicList().get(i).getTopicName();
                    final String topicId = dataEntity.getTopicList().get(i).getTopicId();
                    TextView textView = new TextView(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.rightMargin = (int) DimenUtil.dp2px(6);
                    textView.setLayoutParams(params);
                    textView.setText("#" + topicName);
                    textView.setTextSize(14);
                    textView.setTextColor(context.getResources().getColor(R.color.color_star_topic));
                    textView.setOnClickListener(view -> {
                        Intent intent = new Intent(context, QaListActivity.class);
                        intent.putExtra("topicId", topicId);
                        intent.putExtra("topicName", topicName);
                        context.startActivity(intent);
                    });
                    mLabelContainer.addView(textView);
                }
            } else {
                mLabelContainer.setVisibility(GONE);
            }
            if (dataEntity.getAppList() != null && dataEntity.getAppList().size() > 0) {
                mAppContainer.setVisibility(VISIBLE);
                // Rebuilt from scratch like the tags. Each shortcut resolves its app by id only
                // when clicked, then passes the result to AppUtils.appJump.
                mAppContainer.removeAllViews();
                for (int i = 0; i < dataEntity.getAppList().size(); i++) {
                    StarAppView starAppView = new StarAppView(context);
                    String appId = dataEntity.getAppList().get(i).getAppId();
                    starAppView.setData(dataEntity.getAppList().get(i).getIcon(), dataEntity.getAppList().get(i).getAppName());
                    starAppView.setOnClickListener(view -> {
                        ApplicationListEntity.DataEntity rowsEntity = AppUtils.findAppById(context, appId);
                        AppUtils.appJump(context, rowsEntity);
                    });
                    mAppContainer.addView(starAppView);
                }
            } else {
                mAppContainer.setVisibility(GONE);
            }
        }
    }

    /**
     * 进行加入
     */
    private void join() {
        // A new presenter is made per tap. attachView must run before starJoin so the request's
        // callbacks have a view to reach.
        StarJoinPresenterImpl hasJoinPresenter = new StarJoinPresenterImpl(new StarJoinInteractorImpl());
        hasJoinPresenter.attachView(new JoinStarView() {
            @Override
            public void joinStarCompleted(BaseErrorEntity data) {
                TmToast.showSuccess(context, context.getString(R.string.join_success));
                mJoin.setVisibility(INVISIBLE);

            }

            @Override
            public void showProgress(String reqType) {
                showLoadingDialog();
            }

            @Override
            public void hideProgress(String reqType) {
                dismissLoadingDialog();
            }

            @Override
            public void showErrorMsg(String reqType, String err) {
                // On failure the server message is toasted and the loading dialog closed; the join
                // button stays visible.
                ToastUtils.showShortSafe(err);
                dismissLoadingDialog();
            }
        });
        hasJoinPresenter.starJoin(id);
    }

    /**
     * Lets the owner hide the button without going through setData or join.
     */
    public void hideJoin() {
        mJoin.setVisibility(INVISIBLE);
    }

    protected DialogUtils mLoadDialog;

    /**
     * Created on first use and reused until dismissLoadingDialog clears it.
     */
    protected void showLoadingDialog() {
        if (mLoadDialog == null) {
            mLoadDialog = DialogUtils.create(context);
        }
        mLoadDialog.showLoadingDialog();
    }

    /**
     * Skips dismiss when the Activity is already destroyed, but clears the reference either way,
     * so the next show builds a fresh dialog.
     */
    protected void dismissLoadingDialog() {
        if (mLoadDialog != null) {
            if (!((Activity) context).isDestroyed()) {
                mLoadDialog.dismiss();
            }
            mLoadDialog = null;
        }
    }
}
