/*
 * Shows a header card for one project message. It is created hidden with a loading dialog already
 * open, and when setData is called it fetches the message detail through a presenter. The result
 * fills in the name, date, two tag lines, a status badge and the site list. The anonymous view
 * callback in setData is the only path from the network result back into the widgets, and its
 * hideProgress is what closes the dialog opened in the constructor. ButterKnife.bind must set the
 * bound fields before any setter here runs, so the constructor's order of steps matters.
 */
package com.dalvavan.customerView.projectChange;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.project.ZmSiteView;
import com.dalvavan.R;
import com.dalvavan.mvp.entity.ProjectMsgDetailEntity;
import com.dalvavan.mvp.interactor.impl.ProjectMsgDetailInteractorImpl;
import com.dalvavan.mvp.presenter.impl.ProjectMsgDetailPresenterImpl;
import com.dalvavan.mvp.view.ProjectMsgDetailView;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;

public class ProjectChangeHeader extends LinearLayout {

    @BindView(R.id.tv_patient_title)
    TextView mPatientTitle;

    @BindView(R.id.tv_project_name)
    TextView mProjectName;
    @BindView(R.id.tv_date)
    TextView mDate;
    @BindView(R.id.tv_disease_tag)
    TextView mDiseaseTag;
    @BindView(R.id.tv_material_tag)
    TextView mMaterialTag;
    @BindView(R.id.tv_project_status)
    TextView mProjectStatus;
    @BindView(R.id.zm_site_view)
    ZmSiteView mZmSiteView;
    @BindView(R.id.tv_site_hint)
    TextView mSiteHint;

    /**
     * Used by the dialog helpers and by the date formatting; the Activity cast in
     * dismissLoadingDialog means the header must be built with an Activity context.
     */
    private Context context;

    /**
     * Created lazily and set back to null on dismissal, so the next showLoadingDialog after a
     * dismiss builds a fresh dialog.
     */
    protected DialogUtils mLoadDialog;


    private void showLoadingDialog() {
        if (mLoadDialog == null) {
            mLoadDialog = DialogUtils.create(context);
        }
        mLoadDialog.showLoadingDialog();
    }

    private void dismissLoadingDialog() {
        if (mLoadDialog != null) {
            // Once the Activity is destroyed the dismiss call is skipped, but the reference is
            // still dropped below so the old dialog is never reused.
            if (!((Activity) context).isDestroyed()) {
                mLoadDialog.dismiss();
            }
            mLoadDialog = null;
        }
    }


    public ProjectChangeHeader(Context context) {
        this(context, null);
    }

    public ProjectChangeHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view before binding, because ButterKnife.bind looks the
        // ids up among this view's own children.
        LayoutInflater.from(context).inflate(R.layout.layout_project_change_header, this);
        this.context = context;
        ButterKnife.bind(this);
        // The header stays GONE until a non-null detail arrives, so an empty or failed load shows
        // nothing.
        setVisibility(GONE);
        VdsAgent.onSetViewVisibility((View) this, GONE);
        // The dialog opened here is closed only by hideProgress in setData's callback;
        // showProgress does nothing, so a later setData call opens no new dialog.
        showLoadingDialog();
        // This must run after binding because it touches mPatientTitle.
        setPatientTitleShow(false);
    }

    public void setData(String pioneerProjectMsgId) {
        // A new presenter is built on each call, so two setData calls issue two independent
        // requests whose callbacks both write into the same widgets.
        ProjectMsgDetailPresenterImpl presenterImpl = new ProjectMsgDetailPresenterImpl(new ProjectMsgDetailInteractorImpl());
        presenterImpl.attachView(new ProjectMsgDetailView() {
            @Override
            public void getProjectMsgDetailCompleted(ProjectMsgDetailEntity data) {
                // Both the entity and its inner data must be present; otherwise the header keeps
                // whatever visibility it had.
                if (null != data && null != data.getData()) {
                    setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility((View) ProjectChangeHeader.this, VISIBLE);

                    mProjectName.setText(data.getData().getProjectAliasName());
                    mDate.setText(DateUtils.getQaTime(data.getData().getCreateTime(), context));

                    // Tag names are joined with '、', with the separator added before every element
                    // except index 0, so ["A", "B"] becomes "A、B". A null list, an empty list, or
                    // a list holding only empty strings leaves the text empty, and "--" is shown
                    // instead.
                    ArrayList<String> diseaseTagNameList = data.getData().getDiseaseTagNameList();
                    String disease = "";
                    String material = "";
                    if (null != diseaseTagNameList) {
                        for (int i = 0; i < diseaseTagNameList.size(); i++) {
                            if (0 != i) {
                                disease += "、";
                            }
                            disease += diseaseTagNameList.get(i);
                        }
                    }
                    if (TextUtils.isEmpty(disease)) {
                        mDiseaseTag.setText("--");
                    } else {
                        mDiseaseTag.setText(disease);
                    }
                    // Material tags use the same join and the same "--" fallback as the disease
                    // tags.
                    ArrayList<String> materialTagNameList = data.getData().getMaterialTagNameList();
                    if (null != materialTagNameList) {
                        for (int i = 0; i < materialTagNameList.size(); i++) {
                            if (0 != i) {
                                material += "、";
                            }
                            material += materialTagNameList.get(i);
                        }
                    }
                    if (TextUtils.isEmpty(material)) {
                        mMaterialTag.setText("--");
                    } else {
                        mMaterialTag.setText(material);
                    }
                    // Status 1 and status 0 each get their own drawable and label; every other
                    // value, including negative ones, falls into the third style.
                    if (data.getData().getProjectStatus() == 1) {
                        mProjectStatus.setBackgroundResource(R.drawable.shape_project_status_1);
                        mProjectStatus.setText("招募中");
                    } else if (data.getData().getProjectStatus() == 0) {
                        mProjectStatus.setBackgroundResource(R.drawable.shape_project_status_2);
                        mProjectStatus.setText("未发布");
                    } else {
                        mProjectStatus.setBackgroundResource(R.drawable.shape_project_status_3);
                        mProjectStatus.setText("已结束");
                    }
                    // hideTitle runs before the list is handed over, on every successful load.
                    mZmSiteView.hideTitle();
                    mZmSiteView.setData(data.getData().getInstitutionList());
                    // A null list and an empty list are treated alike, and the site view above
                    // receives the list in either case.
                    if (data.getData().getInstitutionList() == null || data.getData().getInstitutionList().size() == 0) {
                        mSiteHint.setVisibility(GONE);
                        VdsAgent.onSetViewVisibility((View) mSiteHint, GONE);
                    }
                }
            }

            @Override
            public void hideProgress(String requestType) {
                dismissLoadingDialog();
            }

            @Override
            public void showErrorMsg(String requestType, String message) {
                // Errors only toast the message; visibility and the existing widget contents are
                // left unchanged here.
                ToastUtils.showShortSafe(message);
            }

            @Override
            public void showProgress(String requestType) {

            }
        });

        presenterImpl.getProjectMsgDetail(pioneerProjectMsgId);
    }

    /**
     * Passing false uses GONE rather than INVISIBLE, so the title takes no layout space.
     */
    public void setPatientTitleShow(boolean isShow) {
        int visibility = isShow ? VISIBLE : GONE;
        mPatientTitle.setVisibility(visibility);
        VdsAgent.onSetViewVisibility((View) mPatientTitle, visibility);
    }
}
