/*
 * Shows match results as lettered groups through a chain of two requests. setData starts a
 * NeedInfoView request, and that view's loaded callback supplies the id for a second request that
 * fetches the groups. The groups are sorted, given an extra exclusion degree where needed and
 * turned into letter tabs. Picking a tab retitles the view and selects the first degree label, and
 * picking a label rebuilds the rule cells below it. matchProjectList and mCurrentPosition are read
 * by every redraw, and mLabelAdapter must exist first, so setData has to run before any data or
 * click arrives.
 */
package com.dalvavan.customerView.zm.matchDetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.customerView.scrollableTabBar.ScrollableTabContainer;
import com.dalvavan.customerView.topTabBar.TopTabBarContainer;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.MatchProjectEntity;
import com.dalvavan.mvp.interactor.impl.MatchProjectInteractorImpl;
import com.dalvavan.mvp.presenter.impl.MatchProjectPresenterImpl;
import com.dalvavan.mvp.ui.adapter.MatchBarLabelAdapter;
import com.dalvavan.mvp.view.MatchProjectView;
import com.dalvavan.utils.DimenUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 匹配详情
 */
public class MatchDetailListView extends LinearLayout {
    @BindView(R.id.ll_content)
    LinearLayout mContainer;
    @BindView(R.id.tv_label)
    TextView mLabel;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.top_tab_bar)
    TopTabBarContainer mTopBar;
    @BindView(R.id.need_info)
    NeedInfoView mNeedInfoView;
    @BindView(R.id.ll_bar_container)
    RecyclerView mBarRecycle;
    @BindView(R.id.ll_cell_container)
    LinearLayout mCellContainer;
    @BindView(R.id.ll_rule_content)
    LinearLayout mRuleContentContainer;
    @BindView(R.id.tv_rule_content)
    TextView mRuleContent;

    private Context context;

    private MatchBarLabelAdapter mLabelAdapter;
    /**
     * Degree labels of the current group, replaced by that group's own list on every redraw, so
     * selection flags set through it are written into the group entities themselves.
     */
    private ArrayList<MatchProjectEntity.DataEntity.MatchDegree> matchLabelDataSource = new ArrayList<>();

    private String projectId = "";
    private String subjectId = "";
    private String projectMatchId = "";
    /**
     * Index into matchProjectList of the group on screen; tab changes set it, and a new query
     * result redraws whatever group it still points at.
     */
    private int mCurrentPosition = 0;
    /**
     * Tab letters; indexes are taken modulo 26, so index 26 wraps back to A and index 27 becomes
     * B.
     */
    private String[] alphabet = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Groups from the last query result in descending joinRate order; replaced wholesale and may
     * become null when the response has no data.
     */
    private ArrayList<MatchProjectEntity.DataEntity> matchProjectList = new ArrayList<>();

    private MatchDetailListener mListener;

    /**
     * Lets the host read the rate of the default degree each time the labels are redrawn.
     */
    public interface MatchDetailListener {
        void onMatchDegree(int matchDegree);
    }

    public MatchDetailListView(Context context) {
        this(context, null);
    }

    /**
     * Inflates the layout into this view before binding, because ButterKnife looks up the child
     * ids inside that layout.
     */
    public MatchDetailListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_match_detail_list_view, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    /**
     * Redraws the labels and rule cells of the group at mCurrentPosition with the label at
     * position selected; position must be a valid index whenever that group's degree list is not
     * empty.
     */
    private void setBarDisplay(int position) {
        mBarRecycle.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mBarRecycle, VISIBLE);
        matchLabelDataSource = matchProjectList.get(mCurrentPosition).getMatchDegreeList();
        // A group with no degrees only clears the labels and cells and returns, leaving the rule
        // text and label margin as they were.
        if (matchLabelDataSource == null || matchLabelDataSource.isEmpty()) {
            matchLabelDataSource = new ArrayList<>();
            mLabelAdapter.setData(matchLabelDataSource);
            mCellContainer.removeAllViews();
            return;
        }
        // Exactly one label ends up selected, so the adapter can highlight it.
        for (int i = 0; i < matchLabelDataSource.size(); i++) {
            if (i == position) {
                matchLabelDataSource.get(i).setSelected(true);
            } else {
                matchLabelDataSource.get(i).setSelected(false);
            }
        }
        mLabelAdapter.setData(matchLabelDataSource);
        //显示数据
        mCellContainer.removeAllViews();

        ArrayList<MatchProjectEntity.DataEntity.MatchFilterRule> filterRules = new ArrayList<>();
        MatchProjectEntity.DataEntity.MatchDegree matchDegree = matchLabelDataSource.get(position);
        boolean isFirst = matchDegree.getIsDefault() == 1;// 是否是总体匹配
        boolean isExclude = matchDegree.isExclude();// 是否是排除
        // The description block is hidden when the text is null or empty.
        if (TextUtils.isEmpty(matchDegree.getMatchDegreeDesc())) {
            mRuleContentContainer.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mRuleContentContainer, GONE);
        } else {
            mRuleContentContainer.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mRuleContentContainer, VISIBLE);
            mRuleContent.setText(matchDegree.getMatchDegreeDesc());
        }
        ArrayList<String> ruleClassifyConfigId = matchDegree.getRuleClassifyConfigIdList();
        // Rules are picked by degree kind: the default degree takes main rules of filter type 1,
        // the exclusion degree takes filter type 2 rules whose result is 1, and any other degree
        // takes rules whose classify config id appears in its id list.
        if (matchProjectList.get(mCurrentPosition).getMatchFilterRuleList() != null) {
            for (MatchProjectEntity.DataEntity.MatchFilterRule filterRule : matchProjectList.get(mCurrentPosition).getMatchFilterRuleList()) {
                if (isFirst) {//总体匹配
                    if (filterRule.getIsMain() == 1 && filterRule.getFilterType() == 1) {
                        filterRules.add(filterRule);
                    }
                } else {//各标准匹配
                    if (isExclude) {//排除项
                        if (filterRule.getFilterType() == 2 && filterRule.getMatchResult() == 1) {
                            filterRules.add(filterRule);
                        }
                    } else {
                        if (ruleClassifyConfigId != null && ruleClassifyConfigId.size() > 0) {
                            for (String id : ruleClassifyConfigId) {
                                if (id.equals(filterRule.getRuleClassifyConfigId())) {
                                    filterRules.add(filterRule);
                                    // Stops at the first matching id, so one rule is never added
                                    // twice.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Cells are numbered from 1; with 3 rules i runs 1 to 3, only the third cell is marked
        // last, and i ends at 4.
        int i = 1;
        for (MatchProjectEntity.DataEntity.MatchFilterRule filterRule : filterRules) {
            MatchDetailCellView cellView = new MatchDetailCellView(context);
            boolean isLast = !(i != filterRules.size());//是否是最后一项
            cellView.setLast(isLast);
            cellView.setData(filterRule, i, subjectId);
            mCellContainer.addView(cellView);
            i++;
        }
        // The host gets the rate of the first default degree in the group, whichever label was
        // picked.
        if (matchLabelDataSource != null) {
            //在切换匹配度标签时，把匹配度取出给外部使用
            for (MatchProjectEntity.DataEntity.MatchDegree matchDegree1 : matchLabelDataSource) {
                if (matchDegree1.getIsDefault() == 1) {
                    if (mListener != null) {
                        mListener.onMatchDegree(matchDegree1.getRate());
                    }
                    break;
                }
            }
        }

        LinearLayout.LayoutParams labelParams = (LinearLayout.LayoutParams) mLabel.getLayoutParams();
        // i still being 1 means no cell was added, so the label gets a 100dp bottom margin instead
        // of 12dp.
        if (i == 1) {
            labelParams.bottomMargin = (int) DimenUtil.dp2px(100);
        } else {
            labelParams.bottomMargin = (int) DimenUtil.dp2px(12);
        }
        mLabel.setLayoutParams(labelParams);
    }

    /**
     * Creates the label adapter and a horizontal list for it; setBarDisplay relies on
     * mLabelAdapter, so this must run before any redraw. Clicking a label redraws the same group
     * with that label selected.
     */
    private void initBar() {
        mLabelAdapter = new MatchBarLabelAdapter(matchLabelDataSource, context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mBarRecycle.setLayoutManager(layoutManager);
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
     * Stores the ids and listener, builds the label strip and starts the request chain. The match
     * query is only sent from the NeedInfoView callback, so the groups stay empty until that
     * request returns data.
     */
    public void setData(String projectId, String subjectId, MatchDetailListener listener) {
        this.projectId = projectId;
        this.subjectId = subjectId;
        this.mListener = listener;
        initBar();
        mNeedInfoView.setRequestLoadedListener(new NeedInfoView.RequestLoadedListener() {
            @Override
            public void OnLoaded(String projectMatchId) {
                MatchDetailListView.this.projectMatchId = projectMatchId;
                queryMatchProject();
            }
        });
        // Its OnLoaded callback supplies the projectMatchId that queryMatchProject sends.
        mNeedInfoView.getData(projectId, subjectId);
        // 不要字体随着选择变化而变化
        mTopBar.setUnChangeTextSize();
        // 忽略TabBar左边的间距
        mTopBar.setIgnoreLeftMargin(true);
        // 字体颜色选择变化
        mTopBar.setChangeFocusColor(true);
        // 不需要背景
        mTopBar.setTransparentBackGround();
        // 设置是否是字母显示
        mTopBar.setAlphabetMode(true);

        // 监听Tab被点击
        mTopBar.setOnTabChangeListener(new ScrollableTabContainer.OnTabChangeListener() {
            // The tab index equals the group index, because initMatchData builds the tabs in list
            // order.
            @Override
            public void onTabChange(int position) {
                refreshMatchDataWithPosition(position);
            }
        });
    }

    /**
     * 查询匹配项目
     */
    private void queryMatchProject() {
        // Builds a new presenter on each call and attaches an inline view. Only the completion
        // callback acts, so a failed request leaves the screen unchanged.
        MatchProjectPresenterImpl mPresenter;
        mPresenter = new MatchProjectPresenterImpl(new MatchProjectInteractorImpl());
        mPresenter.attachView(new MatchProjectView() {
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
            public void matchProjectCompleted(MatchProjectEntity matchProjectEntity) {
                if (matchProjectEntity != null) {
                    // The entity's list is used directly; the sort and the appends below change it
                    // in place.
                    matchProjectList = matchProjectEntity.getData();
                    if (matchProjectList != null) {
                        // Groups with the highest joinRate come first, e.g. "85.5" before "60". A
                        // value that fails to parse counts as 0.
                        Collections.sort(matchProjectList, new Comparator<MatchProjectEntity.DataEntity>() {
                            @Override
                            public int compare(MatchProjectEntity.DataEntity o1, MatchProjectEntity.DataEntity o2) {
                                // 按照joinRate的值降序排列
                                float v1 = 0;
                                float v2 = 0;
                                try {
                                    v1 = Float.parseFloat(o1.getJoinRate());
                                } catch (Exception e) {
                                }
                                try {
                                    v2 = Float.parseFloat(o2.getJoinRate());
                                } catch (Exception e) {
                                }
                                if (v1 > v2) {
                                    return -1;
                                } else if (v1 < v2) {
                                    return 1;
                                } else { // 相等为0
                                    return 0;
                                }
                            }
                        });
                        //在数据中追加排除项
                        for (MatchProjectEntity.DataEntity dataEntity : matchProjectList) {
                            ArrayList<MatchProjectEntity.DataEntity.MatchDegree> matchDegrees = dataEntity.getMatchDegreeList();
                            if (matchDegrees == null) {
                                matchDegrees = new ArrayList<>();
                            }
                            if (dataEntity.getExcludeNumber() > 0) {
                                MatchProjectEntity.DataEntity.MatchDegree matchDegree = new MatchProjectEntity.DataEntity.MatchDegree();
                                matchDegree.setExclude(true);
                                matchDegree.setRate(dataEntity.getExcludeNumber());
                                matchDegrees.add(matchDegree);
                                dataEntity.setMatchDegreeList(matchDegrees);
                            }
                        }
                        // Tabs are built before the redraw, so the tab count and the title follow
                        // the sorted list.
                        initMatchData();
                        refreshMatchDataWithPosition(mCurrentPosition);
                    }
                }
            }
        });
        mPresenter.matchProject(projectMatchId);
    }

    /**
     * 匹配条目变化
     */
    private void refreshMatchDataWithPosition(int position) {
        mCurrentPosition = position;
        if (matchProjectList != null && matchProjectList.size() > 0) {
            String alpha = alphabet[position % 26];
            mTitle.setText(alpha + "组: " + matchProjectList.get(position).getQueueName());
            setBarDisplay(0);
            mBarRecycle.scrollToPosition(0);
        }
    }

    /**
     * Shows the tab bar and title only for two or more groups; with one group both are hidden and
     * only the label is shown, and a null or empty list changes nothing.
     */
    private void initMatchData() {
        if (matchProjectList != null && matchProjectList.size() > 0) {
            if (matchProjectList.size() > 1) {
                ArrayList<String> tabName = new ArrayList<>();
                for (int i = 0; i < matchProjectList.size(); i++) {
                    tabName.add(alphabet[i % 26]);
                }
                mTopBar.setDataSource(tabName);
                mTopBar.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mTopBar, VISIBLE);
                mTitle.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mTitle, VISIBLE);
            } else {
                mTopBar.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mTopBar, GONE);
                mTitle.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mTitle, GONE);
            }
            mLabel.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mLabel, View.VISIBLE);
        }
    }

}
