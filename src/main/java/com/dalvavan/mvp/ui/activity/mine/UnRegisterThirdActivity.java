/*
 * Runs the last step of account cancellation: the user requests an SMS code for the stored mobile
 * number, types it in and confirms. Two injected presenters carry the requests; initViews attaches
 * this activity to both, and their results return through generateVerificationCompleted and
 * cancelAccountCompleted. The two presenters share showProgress, hideProgress and showErrorMsg. A
 * successful code request starts a one-second timer that keeps the resend button disabled while it
 * counts down, and onDestroy cancels that timer. A successful cancellation clears the saved login,
 * posts an event on RxBus and opens MainActivity.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.event.LoginSuccessEvent;
import com.dalvavan.listener.TimerCallback;
import com.dalvavan.mvp.presenter.impl.CancelAccountPresenterImpl;
import com.dalvavan.mvp.presenter.impl.GenerateVerificationPresenterImpl;
import com.dalvavan.mvp.ui.activity.MainActivity;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.view.CancelAccountView;
import com.dalvavan.mvp.view.GenerateVerificationView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.CacheUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TimerUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.HashMap;

import javax.inject.Inject;

public class UnRegisterThirdActivity extends BaseActivity implements GenerateVerificationView, CancelAccountView{
    /**
     * Length of the resend countdown in timer ticks; with the 1000 ms interval used in startCount,
     * this gives 60 seconds.
     */
    private static int AGREE_TIME_OUT = 60;

    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.tv_mobile)
    TextView mMobile;
    @BindView(R.id.tv_verificaion)
    TextView mTvVerification;
    @BindView(R.id.et_verification)
    EditText mEtVerification;
    @BindView(R.id.tv_confirm)
    TextView mConfirm;
    /**
     * Both presenters are filled in by initInjector and must be attached in initViews before any
     * request is sent.
     */
    @Inject
    GenerateVerificationPresenterImpl mGenerateVerificationPresenterImpl;
    @Inject
    CancelAccountPresenterImpl mCancelAccountPresenterImpl;

    /**
     * Ticks elapsed in the current countdown; startCount resets it.
     */
    private int mCurrentSecond = 0;

    @OnClick({R.id.back, R.id.tv_verificaion, R.id.tv_confirm})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_verificaion:
                sendVerification();
                break;
            case R.id.tv_confirm:
                cancel();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_un_register_third;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        mMidText.setText(R.string.safe_confirm);
        mMobile.setText(AppUtils.getMobile());
        // Attaching here lets the presenters deliver results and progress to this activity once
        // the click handlers start requests.
        mGenerateVerificationPresenterImpl.attachView(this);
        mCancelAccountPresenterImpl.attachView(this);
        mEtVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Confirm follows the field: emptied text disables it and any text enables it.
                if (TextUtils.isEmpty(s)) {
                    mConfirm.setEnabled(false);
                } else {
                    mConfirm.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void cancelAccountCompleted(BaseErrorEntity data) {
        // A null result does nothing, so the user stays on this screen.
        if (data!= null){
            CacheUtils.clearLoginInfo(UnRegisterThirdActivity.this);
            // The event carrying false is posted only after the stored login has been cleared, so
            // subscribers that react to it see the cleared state.
            RxBus.getInstance().post(new LoginSuccessEvent(false));
            Intent intent=new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void generateVerificationCompleted(BaseErrorEntity data) {
        // Only a non-null result starts the countdown; otherwise the resend button stays enabled
        // for another try.
        if (data != null) {
            ToastUtils.showShortSafe(R.string.send_succeed);
            startCount();
        }
    }

    @Override
    public void showProgress(String reqType) {
        // reqType is ignored, so both presenters share the one loading dialog.
        showLoadingDialog();
    }

    @Override
    public void hideProgress(String reqType) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(String reqType, String msg) {
        // The dialog is closed before the message is shown, so an error never leaves it open.
        dismissLoadingDialog();
        ToastUtils.showShortSafe(msg);
    }


    private void cancel(){
        mCancelAccountPresenterImpl.beforeRequest();
        // The body carries the account id, the stored mobile and the typed code; createRequestBody
        // turns the map into the request body.
        HashMap<String, Object> map = new HashMap<>();
        map.put("accountId", AppUtils.getAccountId());
        map.put("mobile", AppUtils.getMobile());
        map.put("pincodeValue", mEtVerification.getText().toString());
        mCancelAccountPresenterImpl.cancelAccount(createRequestBody(map));
    }

    private void sendVerification() {
        mGenerateVerificationPresenterImpl.beforeRequest();
        // The stored mobile serves as both target and authKey; the other entries are fixed values.
        HashMap<String, Object> map = new HashMap<>();
        map.put("target", AppUtils.getMobile());
        map.put("sendWay", "sms");
        map.put("sendMode", 1);
        map.put("areaCode", "86");
        map.put("authKey", AppUtils.getMobile());
        map.put("referer", "login/");
        mGenerateVerificationPresenterImpl.generateVerification(createRequestBody(map));
    }

    private void startCount() {
        // Disabling the button first stops a second code request while the countdown runs.
        mTvVerification.setEnabled(false);
        mTvVerification.setText(String.format(getString(R.string.sending_verification_code), AGREE_TIME_OUT));
        // Resetting to zero lets a later countdown start again from the full length.
        mCurrentSecond = 0;
        mRefreshSubscription = TimerUtils.interval(1000L, new TimerCallback() {
            @Override
            public void onTimerEnd() {
                // Example: tick 1 shows 59 and tick 59 shows 1; on tick 60 the count equals
                // AGREE_TIME_OUT, so the timer is cancelled and the button restored instead of
                // showing 0.
                mCurrentSecond++;
                if (mCurrentSecond == AGREE_TIME_OUT) {
                    RxBus.cancelSubscription(mRefreshSubscription);
                    mTvVerification.setEnabled(true);
                    mTvVerification.setText(R.string.get_verification_code);
                    return;
                }
                mTvVerification.setText(String.format(getString(R.string.sending_verification_code), AGREE_TIME_OUT - mCurrentSecond));

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callback no longer touches this screen's views after it is
        // destroyed.
        RxBus.cancelSubscription(mRefreshSubscription);
    }

}
