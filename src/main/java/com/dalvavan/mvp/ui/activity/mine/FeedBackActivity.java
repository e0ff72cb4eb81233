/*
 * Collects a feedback or safety report with an optional contact name and phone, and submits it
 * through the injected presenter. feedBackType records which of the two type buttons was last
 * chosen, and updateType restyles both buttons from that value. The submit button reads the three
 * text fields, rejects empty content and sends all four values as one request body. Results come
 * back through the SuggestionView callbacks, and success closes the screen.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.mvp.presenter.impl.SaveSuggestionPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.view.SuggestionView;
import com.dalvavan.utils.TmToast;
import com.dalvavan.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class FeedBackActivity extends BaseActivity implements SuggestionView {
	@BindView(R.id.midText)
	TextView mMidText;
	@Inject
	SaveSuggestionPresenterImpl mSaveSuggestionPresenterImpl;
	@BindView(R.id.tv_type_feedback)
	TextView mTypeFeedBack;
	@BindView(R.id.tv_type_safe_problem)
	TextView mTypeSafeProblem;
	@BindView(R.id.et_content)
	EditText mEtContent;
	@BindView(R.id.et_contact_user)
	EditText mEtUser;
	@BindView(R.id.et_contact_phone)
	EditText mEtPhone;

	/**
	 * Starts at 0, so the first type is preselected when initViews first calls updateType.
	 */
	private int feedBackType = 0;//0反馈建议   1安全问题

	@Override
	public int getLayoutId() {
		return R.layout.activity_feed_back;
	}

	@Override
	public void initInjector() {
		mActivityComponent.inject(this);
	}

	@Override
	public void initViews() {
		mMidText.setText(R.string.feed_back);
		// Styles both type buttons for the initial value before any click happens.
		updateType();
		mSaveSuggestionPresenterImpl.attachView(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@OnClick({R.id.back, R.id.tv_type_feedback, R.id.tv_type_safe_problem, R.id.tv_submit})
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.tv_type_feedback:
				feedBackType = 0;
				updateType();
				break;
			case R.id.tv_type_safe_problem:
				feedBackType = 1;
				updateType();
				break;
			case R.id.tv_submit:
				String content = mEtContent.getText().toString();
				// Only content is required. Name and phone are sent even when empty, as empty
				// strings.
				if (TextUtils.isEmpty(content)) {
					ToastUtils.showShortSafe(R.string.please_input_problem_or_suggestion);
					return;
				}
				String nickName = mEtUser.getText().toString();
				String phone = mEtPhone.getText().toString();
				mSaveSuggestionPresenterImpl.beforeRequest();
				Map<String, Object> paramsMap = new HashMap<>();
				paramsMap.put("nickName", nickName);
				paramsMap.put("phone", phone);
				paramsMap.put("content", content);
				// Boxed to an Integer holding 0 or 1, matching the last type button clicked.
				paramsMap.put("type", feedBackType);
				mSaveSuggestionPresenterImpl.saveSuggestion(createRequestBody(paramsMap));
				break;
		}
	}

	/**
	 * Exactly one button is shown in the on state: 0 highlights the feedback button, and any other
	 * value highlights the safety button.
	 */
	private void updateType() {
		if (feedBackType == 0) {
			mTypeFeedBack.setTextColor(getResources().getColor(R.color.white));
			mTypeFeedBack.setBackgroundResource(R.drawable.shape_feed_back_on);
			mTypeSafeProblem.setTextColor(getResources().getColor(R.color.color_todo_num));
			mTypeSafeProblem.setBackgroundResource(R.drawable.shape_feed_back_off);
		} else {
			mTypeFeedBack.setTextColor(getResources().getColor(R.color.color_todo_num));
			mTypeFeedBack.setBackgroundResource(R.drawable.shape_feed_back_off);
			mTypeSafeProblem.setTextColor(getResources().getColor(R.color.white));
			mTypeSafeProblem.setBackgroundResource(R.drawable.shape_feed_back_on);
		}
	}

	@Override
	public void saveSuggestionCompleted(BaseErrorEntity data) {
		// A null result neither shows a toast nor closes the screen.
		if (data != null) {
			TmToast.showSuccess(this, getString(R.string.submit_success));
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
		// Only shows the message. Closing the loading dialog is left to hideProgress.
		ToastUtils.showShortSafe(msg);
	}


}
