/*
 * Screen that edits one text value for a chat group, either the user's remark or the group name,
 * as chosen by the editType extra. initViews reads editType, groupId and an optional starting text
 * from the intent, closes at once if editType is empty, and sets the title, hint and a confirm
 * button to match. On confirm, a remark goes through the injected presenter as a request body, and
 * its callbacks return the new text to the caller. A group name is changed through the chat SDK,
 * which posts a GroupInfoUpdateEvent on success. An empty group name is rejected before anything
 * is sent, while an empty remark is sent.
 */
package com.dalvavan.mvp.ui.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.RxBus;
import com.tm.trialnet.entity.base.UpperBaseEntity;
import com.dalvavan.R;
import com.dalvavan.event.GroupInfoUpdateEvent;
import com.dalvavan.mvp.presenter.impl.SaveRemarkPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.view.SaveRemarkView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.HashMap;

import javax.inject.Inject;

public class ChatEditActivity extends BaseActivity implements SaveRemarkView {
    @Inject
    SaveRemarkPresenterImpl mSaveRemarkPresenterImpl;
    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.tv_inner_right)
    TextView mRight;
    @BindView(R.id.rl_right)
    RelativeLayout mRightContainer;
    @BindView(R.id.et_input)
    EditText mInput;

    /**
     * Only "remark" and "groupName" lead to any action; with any other value, confirm reaches save
     * and nothing happens.
     */
    private String editType;
    /**
     * Read from the intent without a check and passed as-is to both the remark request and the
     * group rename.
     */
    private String groupId;

    @OnClick({R.id.back, R.id.tv_inner_right})
    public void onClick(View view) {
        // Reports the click to VdsAgent before handling it.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_inner_right:
                // The text is read as typed and not trimmed, so a name of only spaces passes the
                // empty check below.
                String content = mInput.getText().toString();
                if ("groupName".equals(editType)) {
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showShortSafe(R.string.hint_input_group_name_empty);
                        return;
                    }
                }
                save(content);
                break;
        }
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_edit;
    }

    @Override
    public void initViews() {
        editType = getIntent().getStringExtra("editType");
        groupId = getIntent().getStringExtra("groupId");
        // This check runs before anything else because the switches in initViews and save need a
        // non-null editType, and a switch on a null String throws NullPointerException.
        if (TextUtils.isEmpty(editType)) {
            finish();
            return;
        }
        String content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            mInput.setText(content);
            // Puts the cursor at the end of the prefilled text.
            mInput.setSelection(mInput.getText().length());
        }
        mInput.requestFocus();
        mRightContainer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility((View) mRightContainer, View.VISIBLE);
        mRight.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility((View) mRight, View.VISIBLE);
        mRight.setText(R.string.confirm);
        mRight.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

        // Attached before any confirm click can reach save, so the presenter has a view for its
        // callbacks.
        mSaveRemarkPresenterImpl.attachView(this);

        switch (editType) {
            case "remark":
                mMidText.setText(R.string.edit_remark_name);
                mInput.setHint(R.string.hint_input_remark_name);
                break;
            case "groupName":
                mMidText.setText(R.string.edit_group_name);
                mInput.setHint(R.string.hint_input_group_name);
                break;
        }
        openKeyBoard(mInput);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void save(String content) {
        // Reached only from the confirm click, after initViews has made sure editType is not
        // empty.
        switch (editType) {
            case "remark":
                showLoadingDialog();
                HashMap<String, Object> params = new HashMap<>();
                // Sends the group id, the account id and the typed text; on this path only
                // saveRemarkCompleted closes the screen.
                params.put("hxGroupId", groupId);
                params.put("accountId", AppUtils.getAccountId());
                params.put("remark", content);
                mSaveRemarkPresenterImpl.saveRemark(createRequestBody(params));
                break;
            case "groupName":
                showLoadingDialog();
                // On success, a GroupInfoUpdateEvent is posted through RxBus before this screen
                // closes. On error, the loading dialog is dismissed and the SDK's message is shown.
                EMClient.getInstance().groupManager().asyncChangeGroupName(groupId, content, new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        dismissLoadingDialog();
                        // The event is posted before finish so listeners can refresh group info;
                        // unlike the remark path, no result intent is set here.
                        RxBus.getInstance().post(new GroupInfoUpdateEvent());
                        finish();
                    }

                    @Override
                    public void onError(int i, String s) {
                        dismissLoadingDialog();
                        ToastUtils.showShortSafe(s);
                    }

                    @Override
                    public void onProgress(int i, String s) {
                    }
                });
                break;
        }
    }

    @Override
    public void saveRemarkCompleted(UpperBaseEntity response) {
        // A null response is ignored: no result is set and the screen stays open.
        if (response != null) {
            Intent data = new Intent();
            // Returns the current input, not a value from the response, as the remark extra for
            // the caller.
            data.putExtra("remark", mInput.getText().toString());
            setResult(RESULT_OK, data);
            ToastUtils.showShortSafe(R.string.save_success);
            finish();
        }
    }

    @Override
    public void showProgress(String reqType) {

    }

    @Override
    public void hideProgress(String reqType) {
        // The dialog is dismissed here and in showErrorMsg; showProgress does nothing because save
        // already shows it.
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(String reqType, String msg) {
        dismissLoadingDialog();
        ToastUtils.showShortSafe(msg);
        Log.i("GGGG", "msg:" + msg);
    }
}
