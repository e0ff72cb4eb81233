/*
 * Shows a pioneer's signing status and links to the benefit screen, a signing-process web page and
 * a signing notice. initViews styles the toolbar and fetches the notice text once. onResume
 * fetches the status every time the screen returns, so a change made elsewhere shows up when the
 * user comes back. Both requests use short-lived presenters whose callbacks write the notice and
 * signStatus fields, and onClick reads them when the sign container is tapped. That tap opens a
 * notice dialog only for status 1, 3 or 5, and confirming calls AppUtils.miniApp with the signing
 * path constant.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.common.Const;
import com.dalvavan.mvp.entity.FastMatchTemplateEntity;
import com.dalvavan.mvp.entity.PioneerOneEntity;
import com.dalvavan.mvp.interactor.impl.CheckPioneerOneInteractorImpl;
import com.dalvavan.mvp.interactor.impl.FastMatchTemplateInteractorImpl;
import com.dalvavan.mvp.presenter.impl.CheckPioneerOnePresenterImpl;
import com.dalvavan.mvp.presenter.impl.FastMatchTemplatePresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.activity.webview.WebViewActivity;
import com.dalvavan.mvp.view.CheckPioneerOneView;
import com.dalvavan.mvp.view.FastMatchTemplateView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.HashMap;

public class PioneerInfoActivity extends BaseActivity {


    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_sign_status)
    TextView mSignStatus;
    @BindView(R.id.rl_right)
    RelativeLayout mRlRight;
    @BindView(R.id.tv_inner_right)
    TextView mTvRight;
    @BindView(R.id.v_top_separate)
    View mSeparate;
    /**
     * Last status received from the server. It starts at 0, which matches no case, so the sign
     * container ignores taps until a status arrives.
     */
    private int signStatus;
    /**
     * Text shown in the sign dialog. It stays null until the template reply sets it.
     */
    private String notice;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pioneer_info;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        mMidText.setText("招募先锋");
        // The notice is fetched once per creation, while the status is fetched on every resume.
        getNotice();
        mRlRight.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRlRight, View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTvRight, View.VISIBLE);
        mTvRight.setText("签约流程");
        mTvRight.setTextColor(Color.parseColor("#0A47ED"));
        mSeparate.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mSeparate, View.GONE);
        mToolbar.setBackgroundColor(Color.parseColor("#f8f8f8"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first resume, right after initViews, so the status is loaded on
        // entry and again after returning from any screen opened here.
        getPioneerStatus();
    }

    @OnClick({R.id.back, R.id.ll_benefit_container, R.id.ll_sign_container, R.id.rl_right})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_sign_container:
                // Statuses 2, 4 and any other value ignore the tap.
                if (signStatus == 1 || signStatus == 3 || signStatus == 5){
                    // The callback ignores the position it receives and always opens the signing
                    // path.
                    DialogUtils.create(this).showSignNoticeAlert(notice, position -> AppUtils.miniApp(PioneerInfoActivity.this, Const.MINI_PIONEER_SIGN_PATH));
                }
                break;
            case R.id.ll_benefit_container:
                startActivity(new Intent(this, PioneerBenefitActivity.class));
                break;
            case R.id.rl_right:
                // WebViewActivity receives the title and url extras for the signing-process
                // article.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "签约流程");
                intent.putExtra("url", "https://mp.weixin.qq.com/s?__biz=MzkwOTM4Mzg5Ng==&mid=2247483759&idx=1&sn=e25ed964d21f207a30fd053e5f816789&chksm=c13ac0d8f64d49ce9fdc2adc76a312873b7e5c45273452939ee7fd0f03c9ea5bc25a374b0e8e&token=1704130190&lang=zh_CN#rd");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Requests templates with argument 2 and keeps the content of the first entry whose type is 3.
     * Errors are ignored, so notice keeps its previous value.
     */
    private void getNotice() {
        FastMatchTemplatePresenterImpl presenter = new FastMatchTemplatePresenterImpl(new FastMatchTemplateInteractorImpl());
        presenter.attachView(new FastMatchTemplateView() {
            @Override
            public void showErrorMsg(String reqType, String msg) {

            }

            @Override
            public void getFastMatchTemplateCompleted(FastMatchTemplateEntity data) {
                // Reset first, so a reply with no type-3 entry leaves an empty notice. Example:
                // entries typed 1, 3, 3 give the first type-3 content; entries typed 1, 2 give "".
                notice = "";
                if (data.getData() != null && data.getData().size() > 0) {
                    for (FastMatchTemplateEntity.DataEntity dataEntity : data.getData()) {
                        if (dataEntity.getType() == 3) {
                            notice = dataEntity.getContent();
                            break;
                        }
                    }
                }
            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showProgress(String reqType) {

            }
        });
        presenter.getFastMatchTemplate(2);
    }

    private void getPioneerStatus() {
        CheckPioneerOnePresenterImpl presenter = new CheckPioneerOnePresenterImpl(new CheckPioneerOneInteractorImpl());
        presenter.attachView(new CheckPioneerOneView() {
            @Override
            public void showErrorMsg(String reqType, String msg) {
                ToastUtils.showShortSafe(msg);
            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void checkPioneerOneCompleted(PioneerOneEntity pioneerOneEntity) {
                // A reply with no data or an empty id leaves signStatus and the label unchanged,
                // so the previous status stays on screen.
                if (pioneerOneEntity != null &&
                        pioneerOneEntity.getData() != null &&
                        !TextUtils.isEmpty(pioneerOneEntity.getData().getId())) {
                    signStatus = pioneerOneEntity.getData().getSignStatus();
                    // A value outside 1 to 5 is still stored in signStatus, but the label keeps
                    // its old text.
                    switch (signStatus) {
                        case 1:
                            // 待签约
                            mSignStatus.setText("待签约");
                            break;
                        case 2:
                            // 已签约
                            mSignStatus.setText("已签约");
                            break;
                        case 3:
                            // 签约中
                            mSignStatus.setText("签约中");
                            break;
                        case 4:
                            // 已解约
                            mSignStatus.setText("已解约");
                            break;
                        case 5:
                            // 已过期
                            mSignStatus.setText("已过期");
                            break;

                    }
                }
            }
        });
        HashMap<String, Object> params = new HashMap<>();
        // The parameter map is empty, so the request body carries no fields.
        presenter.checkPioneerOne(AppUtils.createRequestBody(params));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
