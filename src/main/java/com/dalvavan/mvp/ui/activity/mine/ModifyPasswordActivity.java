/*
 * Screen where the signed-in user changes their password. initViews shows the account name and
 * attaches one TextWatcher to the three password fields, so submit is enabled only while all three
 * are non-empty. It also attaches the injected presenter and requests the account's password
 * policy, which is stored in mData when it arrives. On submit, onClick checks the new password
 * against each policy rule whose value is above zero, then checks that the two new entries match.
 * Only then does it send the old and new passwords as Md5Utils digests, and
 * modifyPasswordCompleted closes the screen on a non-null reply.
 */
package com.dalvavan.mvp.ui.activity.mine;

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
import com.dalvavan.mvp.entity.PwdStrategyEntity;
import com.dalvavan.mvp.interactor.impl.PwdStrategyInteractorImpl;
import com.dalvavan.mvp.presenter.impl.ModifyPasswordPresenterImpl;
import com.dalvavan.mvp.presenter.impl.PwdStrategyPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.view.ModifyPasswordView;
import com.dalvavan.mvp.view.PwdStrategyView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.Md5Utils;
import com.dalvavan.utils.ToastUtils;

import java.util.HashMap;

import javax.inject.Inject;

public class ModifyPasswordActivity extends BaseActivity implements ModifyPasswordView {

    /**
     * Filled by mActivityComponent.inject in initInjector; initViews attaches this activity to it
     * as the view, and submit sends the request through it.
     */
    @Inject
    ModifyPasswordPresenterImpl mModifyPasswordPresenterImpl;
    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.tv_account)
    TextView mAccount;
    @BindView(R.id.et_old_password)
    EditText mOldPassword;
    @BindView(R.id.et_new_password)
    EditText mNewPassword;
    @BindView(R.id.et_new_password_again)
    EditText mNewPasswordAgain;
    @BindView(R.id.tv_submit)
    TextView mSubmit;
    /**
     * Password policy from the server. It stays null until getPwdStrategyCompleted receives a
     * non-null entity, and while it is null onClick skips every policy rule and checks only that
     * the two new entries match.
     */
    private PwdStrategyEntity.DataEntity mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        mMidText.setText(R.string.modify_password);
        mAccount.setText(AppUtils.getAccountName());
        mOldPassword.addTextChangedListener(watcher);
        mNewPassword.addTextChangedListener(watcher);
        mNewPasswordAgain.addTextChangedListener(watcher);
        mModifyPasswordPresenterImpl.attachView(this);
        // The watcher fires only on later edits, so this call sets the button's starting state
        // from the fields as they are now.
        checkButtonStatus();
        //获取密码策略
        getPwdStrategy();
    }

    /**
     * One instance serves all three fields, so an edit in any of them re-evaluates the submit
     * button.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkButtonStatus();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Only checks for emptiness, not content: old "a", new "b", repeat "" disables the button, and
     * new "b", repeat "c" enables it. Whether the entries match is checked at submit.
     */
    private void checkButtonStatus() {
        String oldPassword = mOldPassword.getText().toString();
        String newPassword = mNewPassword.getText().toString();
        String newPasswordAgain = mNewPasswordAgain.getText().toString();
        if (!TextUtils.isEmpty(oldPassword) && !TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(newPasswordAgain)) {
            mSubmit.setEnabled(true);
            mSubmit.setBackgroundResource(R.drawable.shape_button);
        } else {
            mSubmit.setEnabled(false);
            mSubmit.setBackgroundResource(R.drawable.shape_button_disable);
        }
    }

    @Override
    public void modifyPasswordCompleted(BaseErrorEntity data) {
        // A null reply leaves the screen open and shows nothing.
        if (null != data) {
            ToastUtils.showShortSafe(R.string.modify_succeed);
            finish();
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
     * Also dismisses the loading dialog, so a failed request does not leave it on screen.
     */
    @Override
    public void showErrorMsg(String reqType, String msg) {
        ToastUtils.showShortSafe(msg);
        dismissLoadingDialog();
    }

    @OnClick({R.id.back, R.id.tv_submit})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_submit://提交
                String newPassword = mNewPassword.getText().toString();
                String newPasswordAgain = mNewPasswordAgain.getText().toString();
                // Rules run in this order; the first one that fails shows its message and returns,
                // so only one message appears per tap.
                if (null != mData) {
                    // Example: a minimum of 8 with "abc123" (length 6) fails and the message shows
                    // 8.
                    if (mData.getMinPwdLength() > 0
                            && mNewPassword.getText().toString().length() <
                            mData.getMinPwdLength()) {
                        ToastUtils.showShortSafe(String.format(getString(R.string.password_atleast_pwd_length), mData.getMinPwdLength()));
                        return;
                    }
                    // The regex needs at least one lowercase and one uppercase ASCII letter, and a
                    // total length of 1 to 100. Any value above zero switches the rule on; the
                    // number itself is not used.
                    if (mData.getContainsUpperAndLower() > 0
                            && !mNewPassword.getText().toString().matches("^(?=.*[a-z])(?=.*[A-Z]).{1,100}$")) {//同时包含大小写
                        ToastUtils.showShortSafe(R.string.password_must_contain_big_small);
                        return;
                    }
                    // Digits are counted as the length before minus the length after removing
                    // digit runs. For "ab12c3", 6 minus 3 ("abc") gives 3 digits, so a minimum of
                    // 4 fails.
                    if (mData.getMinNumContains() > 0) {
                        String password = mNewPassword.getText().toString();//密码文本
                        int length = password.length();//长度
                        String other = password.replaceAll("\\d+", "");
                        int length2 = other.length();
                        int i = length - length2;
                        if (mData.getMinNumContains() > i) {
                            ToastUtils.showShortSafe(String.format(getString(R.string.password_atleast_number_count), mData.getMinNumContains()));
                            return;
                        }
                    }
                    // Same counting for ASCII letters. For "ab12c3", 6 minus 3 ("123") gives 3
                    // letters.
                    if (mData.getMinCharacterContains() > 0) {
                        String password = mNewPassword.getText().toString();//密码文本
                        int length = password.length();//长度
                        String other = password.replaceAll("[a-zA-Z]", "");
                        int length2 = other.length();
                        int i = length - length2;
                        if (mData.getMinCharacterContains() > i) {
                            ToastUtils.showShortSafe(String.format(getString(R.string.password_atleast_alph_count), mData.getMinCharacterContains()));
                            return;
                        }
                    }
                    // Same counting for uppercase ASCII letters. For "aB1C", 4 minus 2 gives 2.
                    if (mData.getMinUpperLetterContains() > 0) {
                        String password = mNewPassword.getText().toString();//密码文本
                        int length = password.length();//长度
                        String other = password.replaceAll("[A-Z]", "");
                        int length2 = other.length();
                        int i = length - length2;
                        if (mData.getMinUpperLetterContains() > i) {
                            ToastUtils.showShortSafe(String.format(getString(R.string.password_atleast_upper_alph_count), mData.getMinUpperLetterContains()));
                            return;
                        }
                    }
                    // Same counting for lowercase ASCII letters. For "aB1c", 4 minus 2 gives 2.
                    if (mData.getMinLowerLetterContains() > 0) {
                        String password = mNewPassword.getText().toString();//密码文本
                        int length = password.length();//长度
                        String other = password.replaceAll("[a-z]", "");
                        int length2 = other.length();
                        int i = length - length2;
                        if (mData.getMinLowerLetterContains() > i) {
                            ToastUtils.showShortSafe(String.format(getString(R.string.password_atleast_lower_alph_count), mData.getMinLowerLetterContains()));
                            return;
                        }
                    }
                    // Any value above zero asks for at least one character from the set. The
                    // password passes if removing the set's characters shortens it at all, so the
                    // count itself is not compared.
                    if (mData.getSpecialCharacterContains() > 0) {
                        String password = mNewPassword.getText().toString();//密码文本
                        int length = password.length();//长度
                        String other = password.replaceAll("[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]", "");
                        int length2 = other.length();
                        if (length == length2) {
                            ToastUtils.showShortSafe(R.string.password_must_contain_special);
                            return;
                        }
                    }
                }
                // This check runs whether or not a policy was loaded.
                if (!newPassword.equals(newPasswordAgain)) {
                    ToastUtils.showShortSafe(R.string.password_no_adapt);
                    return;
                }
                // The presenter is told a request is starting before the body is built and sent.
                mModifyPasswordPresenterImpl.beforeRequest();
                HashMap<String, Object> map = new HashMap<>();
                map.put("operType", 1);
                // The map holds digests of both passwords, not the typed text; the old password is
                // not checked on the device.
                map.put("accountPswd", Md5Utils.md5(mOldPassword.getText().toString()));
                map.put("accountPswdNew", Md5Utils.md5(mNewPassword.getText().toString()));
                // The account id goes to the presenter separately, and the map becomes the body
                // through createRequestBody.
                mModifyPasswordPresenterImpl.modifyPassword(AppUtils.getAccountId(), createRequestBody(map));
                break;
            default:
                break;
        }
    }

    /**
     * Builds its own presenter instead of using injection. It shows the loading dialog, which only
     * hideProgress dismisses. On error, showErrorMsg does nothing, so mData stays null and submit
     * applies only the match check.
     */
    private void getPwdStrategy() {
        showLoadingDialog();
        PwdStrategyPresenterImpl mPwdStrategyPresenterImpl = new PwdStrategyPresenterImpl(new PwdStrategyInteractorImpl());
        mPwdStrategyPresenterImpl.attachView(new PwdStrategyView() {
            @Override
            public void getPwdStrategyCompleted(PwdStrategyEntity data) {
                if (data != null) {
                    mData = data.getData();
                }
            }

            @Override
            public void showProgress(String reqType) {
            }

            @Override
            public void hideProgress(String reqType) {
                dismissLoadingDialog();
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
            }
        });
        // The result comes back through the anonymous view above and fills mData.
        mPwdStrategyPresenterImpl.getPwdStrategy(AppUtils.getAccountId());
    }
}
