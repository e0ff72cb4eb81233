/*
 * Fetches the materials needed for a project and subject, shows one NeedInfoItemView per material
 * and hands the returned record id to the registered listener. The view stays hidden from
 * construction until a reply with data arrives, so it stays invisible on failure or empty data.
 * Tapping the container opens ZmInfoExplainActivity with the ids last stored by getData. The
 * listener has to be set before the reply arrives, because the reply reads mListener only at that
 * moment.
 */
package com.dalvavan.customerView.zm.matchDetail;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.mvp.entity.ProjectMatchReqEntity;
import com.dalvavan.mvp.interactor.impl.ProjectMatchInteractorImpl;
import com.dalvavan.mvp.presenter.impl.ProjectMatchPresenterImpl;
import com.dalvavan.mvp.ui.activity.zm.ZmInfoExplainActivity;
import com.dalvavan.mvp.view.ProjectMatchView;

import java.util.Map;

/**
 * 需要提交的资料
 */
public class NeedInfoView extends LinearLayout {
    @BindView(R.id.flexBox)
    FlexboxLayout mFlexBoxLayout;

    private Context context;

    private String projectId = "";
    private String subjectId = "";

    public NeedInfoView(Context context) {
        this(context, null);
    }

    public NeedInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_need_info, this);
        this.context = context;
        ButterKnife.bind(this);
        // Starts hidden; only a reply carrying data shows it.
        setVisibility(GONE);
        VdsAgent.onSetViewVisibility(this, GONE);
    }

    /**
     * Sends the ids last given to getData, or empty strings if getData has not run yet.
     */
    @OnClick(R.id.ll_container)
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ll_container: {
                Intent intent = new Intent(context, ZmInfoExplainActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("subjectId", subjectId);
                context.startActivity(intent);
            }
            break;
        }
    }

    public interface RequestLoadedListener {
        void OnLoaded(String projectMatchId);
    }

    private RequestLoadedListener mListener;

    public void setRequestLoadedListener(RequestLoadedListener listener) {
        this.mListener = listener;
    }

    /**
     * Stores the ids for later clicks and sends a new request each call; only the completion
     * callback acts, and progress and error callbacks do nothing.
     */
    public void getData(String projectId, String subjectId) {
        this.projectId = projectId;
        this.subjectId = subjectId;
        ProjectMatchPresenterImpl mPresenter;
        mPresenter = new ProjectMatchPresenterImpl(new ProjectMatchInteractorImpl());
        mPresenter.attachView(new ProjectMatchView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {

            }

            @Override
            public void getProjectMatchCompleted(ProjectMatchReqEntity projectMatchReqEntity) {
                if (projectMatchReqEntity != null && projectMatchReqEntity.getData() != null) {
                    setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(NeedInfoView.this, VISIBLE);
                    // Old items are removed so a repeated reply replaces the list instead of
                    // adding to it.
                    mFlexBoxLayout.removeAllViews();
                    if (projectMatchReqEntity.getData().getMaterialStatusMap() != null) {
                        for (Map.Entry<String, Boolean> item : projectMatchReqEntity.getData().getMaterialStatusMap().entrySet()) {
                            String key = item.getKey();
                            // Each map entry becomes one item, drawn in the full style when its
                            // value is true.
                            boolean status = item.getValue();

                            NeedInfoItemView itemView = new NeedInfoItemView(context);
                            itemView.setData(key, status);
                            mFlexBoxLayout.addView(itemView);
                        }
                    }
                    // Reached even when the material map is null, so the match query in
                    // MatchDetailListView still starts.
                    if (mListener != null) {
                        mListener.OnLoaded(projectMatchReqEntity.getData().getId());
                    }
                }
            }
        });
        mPresenter.getProjectMatch(projectId, subjectId);
    }

}
