/*
 * Lets the user edit their nickname, capped at MAX_LENGTH characters, and submits it through the
 * injected presenter. initViews fills the field with the current nickname and attaches the
 * presenter. The confirm button rejects an empty name, shows a loading dialog and runs the text
 * through FilterUtils.textFilter; the update request is sent only when that filter completes. The
 * presenter reports back through the UpdateNickNameView callbacks. On success the name is stored
 * in preferences, a NickNameChangedEvent is posted on RxBus and the screen closes.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.event.NickNameChangedEvent;
import com.dalvavan.mvp.entity.UpdateNickNameEntity;
import com.dalvavan.mvp.presenter.impl.UpdateNickNamePresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.view.UpdateNickNameView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.FilterUtils;
import com.dalvavan.utils.PreferenceUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TmToast;
import com.dalvavan.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class EditNickNameActivity extends BaseActivity implements UpdateNickNameView {

    @BindView(R.id.midText)
    TextView mMidText;
    /**
     * Presenter for the update request. initInjector must have injected it before initViews calls
     * attachView.
     */
    @Inject
    UpdateNickNamePresenterImpl mUpdateNickNamePresenterImpl;
    @BindView(R.id.et_nick_name)
    EditText mEtNickName;
    @BindView(R.id.tv_inner_right)
    TextView mRight;
    @BindView(R.id.rl_right)
    RelativeLayout mRightContainer;

    /**
     * Character limit enforced by the TextWatcher in initViews. It is static and not final, so all
     * instances share one value.
     */
    private static int MAX_LENGTH = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_nick_name;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        mMidText.setText(R.string.nick_name);
        mRightContainer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRightContainer, View.VISIBLE);
        mRight.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRight, View.VISIBLE);
        mRight.setText(R.string.confirm);
        mRight.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        // Attached before any click can reach updateNickName, so the presenter has a view to
        // report progress and results to.
        mUpdateNickNamePresenterImpl.attachView(this);
        mEtNickName.setText(AppUtils.getNickName());
        // Places the cursor after the prefilled name.
        mEtNickName.setSelection(mEtNickName.getText().length());
        mEtNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text longer than the limit is cut to its first MAX_LENGTH characters; for
                // example, a pasted 25-character name keeps characters 0 to 19. setText fires this
                // watcher again, but the new length equals the limit, so the cut does not repeat.
                if (s.length() > MAX_LENGTH) {
                    mEtNickName.setText(s.subSequence(0, MAX_LENGTH));
                    // setText moves the cursor to the start, so this puts it back at the end.
                    mEtNickName.setSelection(mEtNickName.getText().length());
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

    @OnClick({R.id.back, R.id.tv_inner_right})
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_inner_right:
                String nickName = mEtNickName.getText().toString();
                // An empty field stops here with a toast and no request. Text made only of spaces
                // is not empty, so it passes this check.
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtils.showShortSafe(R.string.nick_name_no_empty);
                    return;
                }
                showLoadingDialog();
				// The request waits for the filter's callback. If the filter fails, only the
				// loading dialog is dismissed and the user stays on the screen with their text.
				FilterUtils.textFilter(nickName, new FilterUtils.onFilterCompletedListener() {
					@Override
					public void onFilterCompleted() {
						Map<String, Object> paramsMap = new HashMap<>();
						// nickName was read at click time, so edits made while the filter runs are
						// not part of this request.
						paramsMap.put("nickName", nickName);
						mUpdateNickNamePresenterImpl.updateNickName(createRequestBody(paramsMap));
					}

					@Override
					public void onFilterFailed() {
						dismissLoadingDialog();
					}
				});
                break;
        }
    }

    @Override
    public void updateNickNameCompleted(UpdateNickNameEntity data) {
        // A null result leaves the screen open and shows no message.
        if (data != null) {
            // Saves the field's current text under the "nick_name" key, then tells other screens
            // through RxBus before showing the toast and closing.
            PreferenceUtils.setPrefString(this, "nick_name", mEtNickName.getText().toString());
            RxBus.getInstance().post(new NickNameChangedEvent());
            TmToast.showSuccess(this, getString(R.string.save_success));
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

    @Override
    public void showErrorMsg(String reqType, String msg) {
        // Shows the server's message and closes the loading dialog, so the user can try again.
        ToastUtils.showShortSafe(msg);
        dismissLoadingDialog();
    }
}
