/*
 * Screen for choosing the user's occupational identity from a list fetched from the server, with a
 * popup for sending free-text feedback when none fits. Tapping a row remembers it in mSelected and
 * asks the server to set that identity. Only after the server confirms does the activity report
 * the name and id to AppUtils and close. Three presenters back the list, set and feedback
 * requests; all are attached in initViews, released in onDestroy, and report failures through
 * showErrorMsg.
 */
package com.dalvavan.mvp.ui.activity.mine;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.IdentityFeedBackPopWindow;
import com.dalvavan.listener.IdentityEditListener;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.IdentityListEntity;
import com.dalvavan.mvp.presenter.impl.IdentityListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SaveSuggestionPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SetIdentityPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.adapter.IdentityLeftAdapter;
import com.dalvavan.mvp.view.IdentityListView;
import com.dalvavan.mvp.view.SetIdentityView;
import com.dalvavan.mvp.view.SuggestionView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * @ClassName: IdentityActivity
 * @Description: 选择职业身份（没有身份时登录后强制进入）；找不到合适的身份可提交反馈。
 * 选好后通过 AppUtils.onIdentitySelected 通知发起方。
 */
public class IdentityActivity extends BaseActivity implements IdentityListView, SetIdentityView, SuggestionView {

    @Inject
    IdentityListPresenterImpl mIdentityListPresenterImpl;
    @Inject
    SetIdentityPresenterImpl mSetIdentityPresenterImpl;
    @Inject
    SaveSuggestionPresenterImpl mSaveSuggestionPresenterImpl;

    private IdentityLeftAdapter mAdapter;
    private ArrayList<IdentityListEntity.DataEntity> dataSource = new ArrayList<>();
    /**
     * The row tapped most recently, read by setIdentityCompleted; a second tap before the first
     * response arrives replaces it.
     */
    private IdentityListEntity.DataEntity mSelected;

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        mIdentityListPresenterImpl.attachView(this);
        mSetIdentityPresenterImpl.attachView(this);
        mSaveSuggestionPresenterImpl.attachView(this);
        ((TextView) findViewById(R.id.midText)).setText("选择身份");
        TextView feedback = findViewById(R.id.tv_feedback);
        feedback.setText("没有合适的身份？提交反馈");
        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showFeedBack();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IdentityLeftAdapter(dataSource, this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Stored before the request is sent because the completion callback receives only
                // a BaseErrorEntity, not which identity was set.
                mSelected = dataSource.get(position);
                showLoadingDialog();
                mSetIdentityPresenterImpl.setIdentity(mSelected.getId());
            }
        });
        showLoadingDialog();
        mIdentityListPresenterImpl.getIdentityList();
    }

    private void showFeedBack() {
        IdentityFeedBackPopWindow popWindow = new IdentityFeedBackPopWindow(this, new IdentityEditListener() {
            @Override
            public void onSubmit(String content) {
                // Empty or null text from the popup is dropped with no request and no message.
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // The feedback goes out as a single "content" field in a body built by the
                // inherited createRequestBody.
                HashMap<String, Object> params = new HashMap<>();
                params.put("content", content);
                showLoadingDialog();
                mSaveSuggestionPresenterImpl.saveSuggestion(createRequestBody(params));
            }
        });
        // Anchored to the window's decor view, so the popup sits at the bottom center of the whole
        // screen.
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void getIdentityListCompleted(IdentityListEntity data) {
        // Cleared first, so a null response or missing data leaves the list empty rather than
        // keeping stale rows.
        dataSource.clear();
        if (data != null && data.getData() != null) {
            dataSource.addAll(data.getData());
        }
        mAdapter.setData(dataSource);
    }

    @Override
    public void setIdentityCompleted(BaseErrorEntity data) {
        // If the confirmation arrives with no remembered row, the screen stays open and nothing is
        // reported.
        if (mSelected == null) {
            return;
        }
        AppUtils.onIdentitySelected(mSelected.getName(), mSelected.getId());
        finish();
    }

    @Override
    public void saveSuggestionCompleted(BaseErrorEntity data) {
        // The screen stays open after feedback, so the user can still choose an identity.
        ToastUtils.showShortSafe("反馈已提交");
    }

    @Override
    public void showProgress(String reqType) {
    }

    @Override
    public void hideProgress(String reqType) {
        // Closes the loading dialog opened before each of the three requests; showErrorMsg also
        // closes it on failure.
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(String reqType, String msg) {
        dismissLoadingDialog();
        ToastUtils.showShortSafe(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mIdentityListPresenterImpl.onDestroy();
        mSetIdentityPresenterImpl.onDestroy();
        mSaveSuggestionPresenterImpl.onDestroy();
    }
}
