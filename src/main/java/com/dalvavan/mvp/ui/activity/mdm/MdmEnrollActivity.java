/*
 * Shows a server-driven form for one subject and either saves edits or completes an enrollment.
 * Which one depends on mdmType, read from the launching Intent along with the form and subject
 * ids. initViews builds an MdmListContainerView that loads the form and passes loading and field
 * events back to this activity. Tapping the action button makes the container submit. On
 * completion, type 0 just closes. Type 1 opens the subject detail screen, first posting a one-item
 * batch save when an institution was passed in. showCityDrawer handles the form's "intention"
 * field by opening a city picker and sending the chosen cities back as JSON.
 */
package com.dalvavan.mvp.ui.activity.mdm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.mdm.entity.CityListEntity;
import com.tm.mdm.event.MdmToNativeEvent;
import com.tm.mdm.event.NativeToMdmEvent;
import com.tm.mdm.listener.OnLoadingDialog;
import com.tm.mdm.listener.OnTriggerActionCompleted;
import com.tm.mdm.utils.KeyBoardUtils;
import com.tm.mdm.widget.MdmListContainerView;
import com.tm.trialnet.Const;
import com.tm.trialnet.entity.ProjectListEntity;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.DrawerContainerPopWindow;
import com.dalvavan.customerView.zmDrawer.ZmCityDrawer;
import com.dalvavan.listener.OnCitySelectedListener;
import com.dalvavan.mvp.interactor.impl.BatchSaveSubjectInteractorImpl;
import com.dalvavan.mvp.presenter.impl.BatchSaveSubjectPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.activity.subject.ZmSubjectDetailActivity;
import com.dalvavan.mvp.view.BatchSaveSubjectView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * mdm_报名
 */
public class MdmEnrollActivity extends BaseActivity {

    /**
     * Kept as a field so a city selection inside the drawer can dismiss the window holding it.
     * Each showCityDrawer call replaces it.
     */
    private DrawerContainerPopWindow popWindow;

    private ZmCityDrawer mZmCityDrawer;

    @BindView(R.id.ll_mdm_container)
    LinearLayout mMdmContainer;

    @BindView(R.id.tv_action)
    TextView mAction;

    @BindView(R.id.midText)
    TextView mMidText;

    @BindView(R.id.v_top_separate)
    View mSeparate;

    /**
     * Filled from Intent extras in initViews; any extra that is absent stays null.
     */
    private String formId, formValueId, title, subjectId, formVariableKey, filterOid;

    /**
     * Overwritten in initViews, where a missing extra gives 0. Only 0 and 1 have behaviour: any
     * other value leaves the button text unchanged and makes the submit callback do nothing.
     */
    private int mdmType = Const.MDM_TYPE_0;

    /**
     * Optional. When present, a type 1 submission also saves the subject against this
     * institution's project before opening the detail screen.
     */
    private ProjectListEntity.DataEntity.List.Institution institutionDTO;

    @OnClick(R.id.back)
    public void onClick(View view) {
        // The click is reported through VdsAgent before it is handled.
        VdsAgent.onClick(this, view);
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        formId = getIntent().getStringExtra("formId");
        formValueId = getIntent().getStringExtra("formValueId");
        subjectId = getIntent().getStringExtra("subjectId");
        title = getIntent().getStringExtra("title");
        filterOid = getIntent().getStringExtra("filterOid");
        mdmType = getIntent().getIntExtra("mdmType", 0);
        institutionDTO = (ProjectListEntity.DataEntity.List.Institution) getIntent().getSerializableExtra("institution");

        // The label shows the maintainer which mode is active: 0 saves changes, 1 confirms the
        // enrollment.
        if (mdmType == 0) {
            mAction.setText("保存修改");
        } else if (mdmType == 1) {
            mAction.setText("确认报名");
        }

        // Declared final so the action-button listener below can call action() on the same
        // container.
        final MdmListContainerView containerView = new MdmListContainerView(this);

        // mdm动作event
        containerView.setLoadingEvent(new OnLoadingDialog() {
            @Override
            public void show() {
                showLoadingDialog();
            }

            @Override
            public void hide() {
                dismissLoadingDialog();
            }
        });
        // Only the "intention" field key is handled; other keys are ignored. The event object is
        // handed to the drawer so the selected cities can be sent back to this field.
        containerView.setMdmToNativeEvent(new MdmToNativeEvent() {
            @Override
            public void sendMessage(String fieldKey, String value, NativeToMdmEvent event) {
                // 处理mdm的动作
                if ("intention".equals(fieldKey)) {
                    showCityDrawer(value, event);
                }
            }
        });
        // The intention location value mirrors mdmType through getIntentionLocationView. The text
        // argument is a fixed notice shown with the form.
        containerView.getMdmFormList(AppUtils.getUserId(), formId, formValueId, subjectId, filterOid, getIntentionLocationView(), "您填写的「疾病名称/病史描述」信息，仅用于研究医生判断患者能否入组临床试验", formVariableKey, mdmType);

        mMdmContainer.addView(containerView);

        mAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // action() submits the form. The value it hands back is used below as the subject
                // id.
                containerView.action(new OnTriggerActionCompleted() {
                    @Override
                    public void actionCompleted(final String value) {
                        if (mdmType == 0) {
                            finish();
                        } else if (mdmType == 1) {
                            // The loading dialog is shown here rather than in showProgress.
                            // hideProgress closes it whether the request succeeds or fails.
                            if (institutionDTO != null) {
                                showLoadingDialog();

                                // A new presenter is built on every successful submission, with an
                                // anonymous view that routes results back to this activity.
                                BatchSaveSubjectPresenterImpl presenter = new BatchSaveSubjectPresenterImpl(new BatchSaveSubjectInteractorImpl());
                                presenter.attachView(new BatchSaveSubjectView() {
                                    // Left empty because the dialog is already visible by the time
                                    // the request starts.
                                    @Override
                                    public void showProgress(String reqType) {

                                    }

                                    @Override
                                    public void hideProgress(String reqType) {
                                        dismissLoadingDialog();
                                    }

                                    @Override
                                    public void showErrorMsg(String reqType, String msg) {
                                        ToastUtils.showShortSafe(msg);
                                    }

                                    @Override
                                    public void batchSaveSubjectCompleted(BaseErrorEntity data) {
                                        Intent intent = new Intent(MdmEnrollActivity.this, ZmSubjectDetailActivity.class);
                                        intent.putExtra("subjectId", value);
                                        intent.putExtra("projectId", institutionDTO.getProjectId());
                                        startActivity(intent);
                                        finish();
                                    }
                                });

                                // One entry of the batch payload. With Gson's default settings,
                                // null map values are left out, so "id" does not appear in the
                                // JSON.
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("institutionCenterId", institutionDTO.getInstitutionCenterId());
                                map.put("institutionId", institutionDTO.getInstitutionId());
                                map.put("institutionName", institutionDTO.getInstitutionName());
                                map.put("isAdd", true);
                                map.put("id", null);
                                map.put("pioneerBaseInfoDTOList", new ArrayList<>());
                                map.put("projectName", institutionDTO.getProjectName());
                                map.put("projectId", institutionDTO.getProjectId());
                                map.put("subjectId", value);

                                // Wrapped in a single-element list, so the body is a JSON array
                                // holding exactly one object.
                                ArrayList<Object> arrayList = new ArrayList<>();
                                arrayList.add(map);
                                String json = new Gson().toJson(arrayList);

                                presenter.batchSaveSubject(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
                            } else {
                                // Without an institution there is nothing to save, so only the
                                // subject id is passed to the detail screen.
                                Intent intent = new Intent(MdmEnrollActivity.this, ZmSubjectDetailActivity.class);
                                intent.putExtra("subjectId", value);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                });
            }
        });

        mMidText.setText(title);
        mSeparate.setVisibility(View.GONE);
        // The hidden separator is also reported through VdsAgent, matching the setVisibility call
        // above.
        VdsAgent.onSetViewVisibility(mSeparate, View.GONE);
    }

    /**
     * Maps mdmType 0 to 0 and 1 to 1; any other type gives -1.
     */
    private int getIntentionLocationView() {
        if (mdmType == 0) {
            return 0;
        } else if (mdmType == 1) {
            return 1;
        }
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch first passes through KeyBoardUtils with the currently focused view, which
        // may hide the soft keyboard. The event is then dispatched normally either way.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getCurrentFocus();
        new KeyBoardUtils(ev, inputMethodManager, v).hideKeyBoardIfNecessary();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 研究意向填写的城市列表
     *
     * @param intentionValue 研究意向的值
     * @param event          事件
     */
    private void showCityDrawer(String intentionValue, NativeToMdmEvent event) {
        // A new drawer is built on each call and replaces the previous one in the field.
        mZmCityDrawer = new ZmCityDrawer(this);

        ArrayList<com.dalvavan.mvp.entity.CityListEntity.DataEntity> mJsonList = null;

        // A null or empty value leaves the list null. Otherwise the value is parsed as a JSON
        // array of city entities and passed to init.
        if (!TextUtils.isEmpty(intentionValue)) {
            Gson gson = new Gson();
            mJsonList = gson.fromJson(intentionValue, new TypeToken<List<com.dalvavan.mvp.entity.CityListEntity.DataEntity>>() {
            }.getType());
        }

        mZmCityDrawer.init(mJsonList, new OnCitySelectedListener() {
            @Override
            public void onCitySelect(final ArrayList<com.dalvavan.mvp.entity.CityListEntity.DataEntity> cityEntities) {

                // The window is closed before the result is sent, so the picker disappears on
                // selection.
                if (popWindow != null) {
                    popWindow.dismiss();
                }
                if (event != null) {

                    // An empty or null selection sends an empty string rather than "[]". Two
                    // cities, for example, send a two-element JSON array.
                    String json = "";
                    if (cityEntities != null && cityEntities.size() > 0) {
                        json = new Gson().toJson(cityEntities);
                    }

                    event.sendData("intention", json);
                }

            }
        }, true);

        // The drawer is shown in a popup anchored at the bottom centre of the form container.
        popWindow = new DrawerContainerPopWindow(this, mZmCityDrawer, false);
        popWindow.showAtLocation(mMdmContainer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mdm_enroll;
    }
}
