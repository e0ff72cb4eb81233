/*
 * Shows how one subject matches one project's criteria. On start it reads the project and subject
 * ids from the intent, loads the project header (name, color theme and tag chips) and asks
 * NeedInfoView for its data. When that view reports a match id, the match groups are queried,
 * sorted by join rate and displayed. Several groups get a lettered tab bar; each group's
 * match-degree labels fill a horizontal bar, and choosing a label lists the filter rules it covers
 * as numbered cells. mCurrentPosition and matchProjectList are shared by the tab listener, the
 * label listener and the query callback.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tm.trialnet.entity.ProjectCombEntity;
import com.tm.trialnet.utils.AccountRoleInfoUtils;
import com.dalvavan.R;
import com.dalvavan.customerView.FileListPopWindow;
import com.dalvavan.customerView.scrollableTabBar.ScrollableTabContainer;
import com.dalvavan.customerView.topTabBar.TopTabBarContainer;
import com.dalvavan.customerView.zm.SelectView;
import com.dalvavan.customerView.zm.matchDetail.MatchDetailCellView;
import com.dalvavan.customerView.zm.matchDetail.NeedInfoView;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.MatchProjectEntity;
import com.dalvavan.mvp.entity.PatientMsgSendEntity;
import com.dalvavan.mvp.entity.ProjectMsgSendEntity;
import com.dalvavan.mvp.interactor.impl.MatchProjectInteractorImpl;
import com.dalvavan.mvp.interactor.impl.ProjectCombInteractorImpl;
import com.dalvavan.mvp.presenter.impl.MatchProjectPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ProjectCombPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.adapter.MatchBarLabelAdapter;
import com.dalvavan.mvp.view.MatchProjectView;
import com.dalvavan.mvp.view.ProjectCombView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.ChatUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ZmMatchDetailActivity extends BaseActivity{
    @BindView(R.id.tv_project_name)
    TextView mProjectName;
    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.ll_select_tag_container)
    LinearLayout mSelectTagContainer;
    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;
    @BindView(R.id.v_top_separate)
    View mSeparate;
    @BindView(R.id.tv_label)
    TextView mLabel;
    @BindView(R.id.ll_bar_container)
    RecyclerView mBarRecycle;
    @BindView(R.id.ll_cell_container)
    LinearLayout mCellContainer;
    @BindView(R.id.ll_rule_content)
    LinearLayout mRuleContentContainer;
    @BindView(R.id.tv_rule_content)
    TextView mRuleContent;
    @BindView(R.id.need_info)
    NeedInfoView mNeedInfoView;
    @BindView(R.id.top_tab_bar)
    TopTabBarContainer mTopBar;
    @BindView(R.id.tv_title)
    TextView mTitle;
    private RxPermissions rxPermissions;
    private MatchBarLabelAdapter mLabelAdapter;
    /**
     * Labels of the selected group. setBarDisplay replaces this with that group's own list, so the
     * selected flags it sets are written into the entities held in matchProjectList.
     */
    private ArrayList<MatchProjectEntity.DataEntity.MatchDegree> matchLabelDataSource = new ArrayList<>();
    /**
     * These three, along with diseaseName and authRange, are overwritten in initViews from intent
     * extras, which are null when an extra is absent. They are passed on unchanged to the detail
     * screen and to chat.
     */
    private String subjectType = "";
    private String subjectName = "";
    private String diseaseName = "";
    /**
     * Id delivered by NeedInfoView's loaded callback. queryMatchProject sends it with the match
     * request, so it has to be set before that call.
     */
    private String projectMatchId = "";
    /**
     * Index into matchProjectList of the selected group. It is kept across re-queries while still
     * in range, so a reload redraws the same group index; otherwise the first group is shown.
     */
    private int mCurrentPosition = 0;
    private String authRange = "";
    /**
     * Group letters. Index i gets alphabet[i % 26], so a 27th group wraps back to A.
     */
    private String[] alphabet = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Match groups from the latest query, sorted by descending join rate. Each response replaces
     * the whole list, and it becomes null if the response carries no data.
     */
    private ArrayList<MatchProjectEntity.DataEntity> matchProjectList = new ArrayList<>();

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zm_match_detail;
    }

    @Override
    public void initViews() {
        rxPermissions = new RxPermissions(this);
        mSeparate.setVisibility(View.GONE);
        mMidText.setText("匹配详情");
        // projectId and subjectId feed both getProjectDetail and mNeedInfoView.getData below, so
        // they are read before those calls.
        projectId = getIntent().getStringExtra("projectId");
        subjectId = getIntent().getStringExtra("subjectId");
        subjectType = getIntent().getStringExtra("subjectType");
        subjectName = getIntent().getStringExtra("subjectName");
        diseaseName = getIntent().getStringExtra("diseaseName");
        authRange = getIntent().getStringExtra("authRange");
        // The label adapter must exist before any query result reaches setBarDisplay, which calls
        // mLabelAdapter.setData.
        initBar();
        getProjectDetail();
        // The listener is registered before getData so that the match id it reports starts the
        // match query. Each report shows the loading dialog and runs the query again.
        mNeedInfoView.setRequestLoadedListener(new NeedInfoView.RequestLoadedListener() {
            @Override
            public void OnLoaded(String matchId) {
                projectMatchId = matchId;
                showLoadingDialog();
                queryMatchProject();
            }
        });
        mNeedInfoView.getData(projectId, subjectId);

        mTopBar.setUnChangeTextSize();
        mTopBar.setIgnoreLeftMargin(true);
        mTopBar.setChangeFocusColor(true);
        mTopBar.setTransparentBackGround();
        mTopBar.setAlphabetMode(true);
        // Tab n redraws group n. The tab bar only receives data when there is more than one group.
        mTopBar.setOnTabChangeListener(new ScrollableTabContainer.OnTabChangeListener() {
            @Override
            public void onTabChange(int currentPosition) {
                refreshMatchDataWithPosition(currentPosition);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Loads the project header through a presenter created for this call with an inline view. On
     * success it sets the name and theme color when base info exists, then rebuilds the tag chips;
     * removeAllViews runs first so a repeated result does not duplicate chips. Errors only show a
     * toast.
     */
    private void getProjectDetail(){
        ProjectCombPresenterImpl projectCombPresenter = new ProjectCombPresenterImpl(new ProjectCombInteractorImpl());
        projectCombPresenter.attachView(new ProjectCombView() {
            @Override
            public void showProgress(String url) {

            }

            @Override
            public void hideProgress(String url) {

            }

            @Override
            public void showErrorMsg(String url, String string) {
                ToastUtils.showShortSafe(string);
            }

            @Override
            public void getProjectCompCompleted(ProjectCombEntity result) {
                if(null != result && null != result.getData()) {
                    if(null != result.getData().getProjectBaseInfo()) {
                        mProjectName.setText(result.getData().getProjectBaseInfo().getProjectName(ZmMatchDetailActivity.this));
                        setColor(result.getData().getProjectBaseInfo().getColor());
                    }
                    mSelectTagContainer.removeAllViews();
                    if(null != result.getData().getSelectTagNameList() && result.getData().getSelectTagNameList().size() > 0) {
                        for(int i = 0; i < result.getData().getSelectTagNameList().size(); i++) {
                            SelectView view = new SelectView(ZmMatchDetailActivity.this);
                            view.setDetailStyle();
                            view.setContent(result.getData().getSelectTagNameList().get(i));
                            mSelectTagContainer.addView(view);
                        }
                    }
                }
            }
        });
        projectCombPresenter.getProjectComb(projectId, subjectId);
    }

    /**
     * Maps the project's color code to a header gradient and a name text color. Codes 1 to 5 each
     * have their own pair, so 3 gives gradient 3 with #1E7423; any other code, such as 0, uses the
     * same pair as 5.
     */
    private void setColor(int color) {
        switch (color) {
            case 1:
                mRlContainer.setBackgroundResource(R.drawable.shape_zm_bac_gradient_1_detail);
                mProjectName.setTextColor(Color.parseColor("#DB5919"));
                break;
            case 2:
                mRlContainer.setBackgroundResource(R.drawable.shape_zm_bac_gradient_2_detail);
                mProjectName.setTextColor(Color.parseColor("#696001"));
                break;
            case 3:
                mRlContainer.setBackgroundResource(R.drawable.shape_zm_bac_gradient_3_detail);
                mProjectName.setTextColor(Color.parseColor("#1E7423"));
                break;
            case 4:
                mRlContainer.setBackgroundResource(R.drawable.shape_zm_bac_gradient_4_detail);
                mProjectName.setTextColor(Color.parseColor("#126EAF"));
                break;
            case 5:
                mRlContainer.setBackgroundResource(R.drawable.shape_zm_bac_gradient_5_detail);
                mProjectName.setTextColor(Color.parseColor("#262626"));
                break;
            default:
                mRlContainer.setBackgroundResource(R.drawable.shape_zm_bac_gradient_5_detail);
                mProjectName.setTextColor(Color.parseColor("#262626"));
                break;
        }
    }


    /**
     * Requests the match groups for projectMatchId. A response is sorted and given its extra
     * exclude labels, then the tab bar is built and one group is drawn. The loading dialog opened
     * in the NeedInfoView callback is dismissed on error or after a non-null response.
     */
    private void queryMatchProject() {
        MatchProjectPresenterImpl presenterImpl = new MatchProjectPresenterImpl(new MatchProjectInteractorImpl());
        presenterImpl.attachView(new MatchProjectView() {
            @Override
            public void showProgress(String url) {

            }

            @Override
            public void hideProgress(String url) {

            }

            @Override
            public void showErrorMsg(String url, String errorMsg) {
                dismissLoadingDialog();
            }

            @Override
            public void matchProjectCompleted(MatchProjectEntity matchProjectEntity) {
                if(matchProjectEntity != null) {
                    matchProjectList = matchProjectEntity.getData();
                    if(matchProjectList != null) {
                        // Sorts groups by join rate, highest first. A rate that fails to parse, or
                        // is null, counts as 0, so rates "80.5", "60" and "n/a" end up in that
                        // order.
                        Collections.sort(matchProjectList, new Comparator<MatchProjectEntity.DataEntity>() {
                            @Override
                            public int compare(MatchProjectEntity.DataEntity o1, MatchProjectEntity.DataEntity o2) {
                                float y1 = 0f, y2 = 0f;
                                try {
                                    y1 = Float.parseFloat(o1.getJoinRate());
                                }catch (Exception e){

                                }
                                try {
                                    y2 = Float.parseFloat(o2.getJoinRate());
                                }catch (Exception e){

                                }
                                if(y1 > y2) {
                                    return -1;
                                }else if(y1 < y2) {
                                    return 1;
                                }
                                return 0;
                            }
                        });
                        // Each group with excludeNumber > 0 gets an extra MatchDegree appended to
                        // its label list, flagged exclude and carrying the count as its rate; for
                        // example, excludeNumber 3 appends a label with rate 3. A null list is
                        // first replaced with a new one so the label can be added.
                        for(MatchProjectEntity.DataEntity entity : matchProjectList) {
                            ArrayList<MatchProjectEntity.DataEntity.MatchDegree> childList = entity.getMatchDegreeList();
                            if(childList == null) {
                                childList = new ArrayList<>();
                            }
                            if(entity.getExcludeNumber() > 0) {
                                MatchProjectEntity.DataEntity.MatchDegree childEntity = new MatchProjectEntity.DataEntity.MatchDegree();
                                childEntity.setExclude(true);
                                childEntity.setRate(entity.getExcludeNumber());
                                childList.add(childEntity);
                                entity.setMatchDegreeList(childList);
                            }
                        }
                        initMatchData();
                        // Keeps the previously selected group index if the new list still has that
                        // many groups, otherwise falls back to the first group. With an empty list
                        // the redraw does nothing.
                        refreshMatchDataWithPosition(mCurrentPosition < matchProjectList.size() ? mCurrentPosition : 0);
                    }
                    dismissLoadingDialog();
                }
            }
        });
        presenterImpl.matchProject(projectMatchId);
    }

    /**
     * Builds the lettered tab bar only when there are two or more groups; for example, three
     * groups give A, B and C. A single group hides both the tab bar and the group title. An empty
     * or null list changes nothing.
     */
    private void initMatchData() {
        if(matchProjectList != null && matchProjectList.size() > 0) {
            if(matchProjectList.size() > 1) {
                ArrayList<String> labelList = new ArrayList<>();
                for(int i = 0; i < matchProjectList.size(); i++) {
                    labelList.add(alphabet[i%26]);
                }
                mTopBar.setDataSource(labelList);
                mTopBar.setVisibility(View.VISIBLE);
                mTitle.setVisibility(View.VISIBLE);
            }else {
                mTopBar.setVisibility(View.GONE);
                mTitle.setVisibility(View.GONE);
            }
            mLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Selects a group and redraws it with its first label chosen. For example, position 1 sets the
     * title to B, the group suffix and that group's queue name, and the label bar scrolls back to
     * its start.
     */
    private void refreshMatchDataWithPosition(int position) {
        mCurrentPosition = position;
        if(matchProjectList != null && matchProjectList.size() > 0) {
            String label = alphabet[position%26];
            mTitle.setText(label + "组: " + matchProjectList.get(position).getQueueName());
            setBarDisplay(0);
            mBarRecycle.scrollToPosition(0);

        }
    }

    /**
     * Sets up the horizontal label bar once. The adapter starts with the empty initial list, and
     * each label tap redraws the current group with that label selected.
     */
    private void initBar() {
        mLabelAdapter = new MatchBarLabelAdapter(matchLabelDataSource, this);
        mBarRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBarRecycle.setHasFixedSize(true);
        mBarRecycle.setNestedScrollingEnabled(false);
        mBarRecycle.setAdapter(mLabelAdapter);
        mLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                setBarDisplay(position);
            }
        });
    }

    /**
     * Shows the labels of group mCurrentPosition with only the label at position marked selected,
     * then fills in the rule cells for that label. An index at or past the end of the labels,
     * including 0 on an empty list, leaves no cells and hides the rule description.
     */
    private void setBarDisplay(int position) {
        mBarRecycle.setVisibility(View.VISIBLE);
        matchLabelDataSource = matchProjectList.get(mCurrentPosition).getMatchDegreeList();
        if(matchLabelDataSource == null) {
            matchLabelDataSource = new ArrayList<>();
        }
        for(int i = 0; i < matchLabelDataSource.size(); i++) {
            if(i == position) {
                matchLabelDataSource.get(i).setSelected(true);
            }else {
                matchLabelDataSource.get(i).setSelected(false);
            }
        }
        mLabelAdapter.setData(matchLabelDataSource);
        mCellContainer.removeAllViews();
        if(position >= matchLabelDataSource.size()) {
            mRuleContentContainer.setVisibility(View.GONE);
            return;
        }
        ArrayList<MatchProjectEntity.DataEntity.MatchFilterRule> list = new ArrayList<>();
        boolean isDefault = false;
        boolean isExclude = false;
        MatchProjectEntity.DataEntity.MatchDegree labelEntity = matchLabelDataSource.get(position);
        if(labelEntity.getIsDefault() == 1) {
            isDefault = true;
        }
        isExclude = labelEntity.isExclude();
        // The description panel is shown only when the label has non-empty text.
        if(TextUtils.isEmpty(labelEntity.getMatchDegreeDesc())) {
            mRuleContentContainer.setVisibility(View.GONE);
        }else {
            mRuleContentContainer.setVisibility(View.VISIBLE);
            mRuleContent.setText(labelEntity.getMatchDegreeDesc());
        }
        ArrayList<String> idList = labelEntity.getRuleClassifyConfigIdList();
        if(null != matchProjectList.get(mCurrentPosition).getMatchFilterRuleList()) {
            for(MatchProjectEntity.DataEntity.MatchFilterRule childEntity : matchProjectList.get(mCurrentPosition).getMatchFilterRuleList()) {
                // Rules are chosen in priority order. A default label (isDefault 1) takes main
                // rules with filterType 1; otherwise an exclude label takes rules with filterType
                // 2 and matchResult 1; any other label takes rules whose ruleClassifyConfigId is
                // in its id list.
                if(isDefault) {
                    if(childEntity.getIsMain() == 1 && childEntity.getFilterType() == 1) {
                        list.add(childEntity);
                    }
                }else if(isExclude) {
                    if(childEntity.getFilterType() == 2 && childEntity.getMatchResult() == 1) {
                        list.add(childEntity);
                    }
                }else {
                    // A label with a null or empty id list matches no rules. The break keeps a
                    // rule from being added twice when its id appears more than once in the list.
                    if(idList != null && idList.size() > 0) {
                        for(String id : idList) {
                            if(id.equals(childEntity.getRuleClassifyConfigId())) {
                                list.add(childEntity);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Cells are numbered from 1 in filter order, and only the final one is marked last; for
        // example, three rules get numbers 1, 2 and 3, with the third flagged.
        int i = 1;
        for(MatchProjectEntity.DataEntity.MatchFilterRule entity : list) {
            MatchDetailCellView cellView = new MatchDetailCellView(ZmMatchDetailActivity.this);
            cellView.setLast(i == list.size());
            cellView.setData(entity, i, subjectId);
            mCellContainer.addView(cellView);
            ++i;
        }
    }

    FileListPopWindow fileListPopWindow;
    /**
     * Opens the file window for this project alone, passed as a one-element list of ids.
     */
    private void upload() {
        ArrayList<String> list = new ArrayList<>();
        list.add(projectId);
        showFileWin(list);
    }

    /**
     * tv_project_name and ll_go_project share one branch, which opens ZmDetailActivity with the
     * same six extras this screen received.
     */
    @OnClick({R.id.back, R.id.tv_upload, R.id.ll_chat, R.id.tv_project_name, R.id.ll_go_project})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_upload:
                upload();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tv_project_name:
            case R.id.ll_go_project:
                Intent intent = new Intent(ZmMatchDetailActivity.this, ZmDetailActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("subjectName", subjectName);
                intent.putExtra("diseaseName", diseaseName);
                intent.putExtra("subjectType", subjectType);
                intent.putExtra("authRange", authRange);
                startActivity(intent);
                break;
            case R.id.ll_chat:
                // The pioneer check comes first and opens a chat carrying this project and
                // subject. The project name is read from the header text, so it is whatever
                // getProjectDetail last set. Supplier accounts get the supplier chat, and any
                // other role does nothing.
                if (AccountRoleInfoUtils.isRoleTypePioneer(this, AppUtils.getAccountId())) {
                    ProjectMsgSendEntity projectMsgSendEntity = new ProjectMsgSendEntity();
                    projectMsgSendEntity.setProjectId(projectId);
                    projectMsgSendEntity.setProjectName(mProjectName.getText().toString());
                    PatientMsgSendEntity patientMsgSendEntity = new PatientMsgSendEntity();
                    patientMsgSendEntity.setSubjectType(subjectType);
                    patientMsgSendEntity.setSubjectId(subjectId);
                    patientMsgSendEntity.setSubjectName(subjectName);
                    patientMsgSendEntity.setDiseaseName(diseaseName);
                    patientMsgSendEntity.setAuthRange(authRange);
                    ChatUtils.chat(this, rxPermissions, projectMsgSendEntity, patientMsgSendEntity);
                } else if (AccountRoleInfoUtils.isRoleTypeSupplier(this, AppUtils.getAccountId())) {
                    ChatUtils.chatSupplier(this, rxPermissions);
                }
                break;
            default:
                break;
        }
    }

}
