/*
 * Shows the user's chat groups as a list that can be narrowed by a top tab, a tag bar and a search
 * box, and opens a chat when a row is tapped. On resume, on each ReceiveHxMsgEvent from RxBus and
 * on onMessageReceived, fetchConversationList asks HuanXinUtils for group entities, stores them in
 * dataSource and calls filter. filter rebuilds filterSource from dataSource using linkType,
 * zmTagId and mSearchContent together, then hands it to the adapter. The getHxGroupCompleted path
 * first merges each group with its conversation's last message, then sorts pinned groups first and
 * newest after, caches the list and filters it. Tags load once in initViews and are flattened to
 * leaf entries for the tag bar.
 */
package com.dalvavan.mvp.ui.activity.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.dalvavan.R;
import com.dalvavan.customerView.ChatSearchBar;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.customerView.scrollableTabBar.ScrollableTabContainer;
import com.dalvavan.customerView.scrollableTabBar.ZmTabContainer;
import com.dalvavan.event.ReceiveHxMsgEvent;
import com.dalvavan.listener.OnConversationListener;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.EaseTagEntity;
import com.dalvavan.mvp.entity.HxGroupEntity;
import com.dalvavan.mvp.entity.ZmTagEntity;
import com.dalvavan.mvp.presenter.impl.HxGroupPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ZmTagPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.adapter.ConversationListAdapter;
import com.dalvavan.mvp.view.HxGroupView;
import com.dalvavan.mvp.view.ZmTagView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.ChatUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.HuanXinUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 消息列表界面
 */

public class ConversationListActivity extends BaseActivity implements EMMessageListener, HxGroupView, ZmTagView {

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_container)
    LinearLayout mContainer;
    @BindView(R.id.search_bar)
    ChatSearchBar mSearchBar;
    @BindView(R.id.zmTab)
    ZmTabContainer mZmTab;
    @BindView(R.id.scrollableTab)
    ScrollableTabContainer mScrollableTab;

    private LinearLayoutManager layoutManager;
    private ConversationListAdapter mAdapter;
    /**
     * Full group list from the latest fetch; filter only reads it, so changing a tab or the search
     * text never loses data.
     */
    private List<HxGroupEntity.DataEntity> dataSource = new ArrayList<>();
    /**
     * Subset shown by the adapter. Item clicks index into this field, so it must always be the
     * list last passed to mAdapter.setData.
     */
    private List<HxGroupEntity.DataEntity> filterSource = new ArrayList<>();
    /**
     * Conversations from the latest getContactData; getHxGroupCompleted matches group ids against
     * it.
     */
    private List<EMConversation> list = new ArrayList<>();
    /**
     * Leaf tags in tag-bar order, so a position from mZmTab's listener is an index into this list.
     */
    private ArrayList<EaseTagEntity> zmTags = new ArrayList<>();

    @Inject
    HxGroupPresenterImpl mHxGroupPresenterImpl;
    @Inject
    ZmTagPresenterImpl mZmTagPresenterImpl;

    public static Subscription mTimer;

    /**
     * Selected top tab: in filter, 1 keeps projectType 3, 2 keeps projectType 4 and 3 keeps
     * projectType 0; any other value keeps every type.
     */
    private int linkType = 0;
    /**
     * Empty means no tag filter is applied.
     */
    private String zmTagId = "";
    private String mSearchContent = "";


    /**
     * Cancelled in onDestroy so events stop reaching a finished activity.
     */
    private Subscription mHuanXinMsgReceiveSubscription;


    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation_list;
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initViews() {
        // The adapter is created here before any listener below can call filter, which needs
        // mAdapter.
        initPadding();
        initRecycleView();
        mHxGroupPresenterImpl.attachView(this);
        mZmTagPresenterImpl.attachView(this);
        mSearchBar.setHint(getString(R.string.search_group_name));
        mScrollableTab.setOnTabChangeListener(new ScrollableTabContainer.OnTabChangeListener() {
            @Override
            public void onTabChange(int position) {
                // Only tab 1 shows the tag bar. Leaving it clears zmTagId and resets the bar, so a
                // hidden tag no longer narrows the list.
                if (position == 1) {
                    mZmTab.setVisibility(View.VISIBLE);
                } else {
                    zmTagId = "";
                    mZmTab.setVisibility(View.GONE);
                    mZmTab.init();
                }

                linkType = position;

                filter();
            }
        });
        mZmTab.setOnTabChangeListener(new ZmTabContainer.OnTabChangeListener() {
            @Override
            public void onTabChange(int position) {
                // A negative position means no tag is selected.
                if (position < 0) {
                    zmTagId = "";
                } else {
                    zmTagId = zmTags.get(position).getId();
                }

                filter();
            }
        });
        mSearchBar.setOnSearchTextChangeListener(new ChatSearchBar.OnSearchTextChangeListener() {
            @Override
            public void OnTextChange(String content) {
                mSearchContent = content;
                filter();
            }
        });

        // The dialog is closed by the fetch callback, getHxGroupCompleted, showErrorMsg, or
        // hideProgress for any request other than "zmTag".
        showLoadingDialog();

        // Each ReceiveHxMsgEvent posted on RxBus triggers a full refetch of the group list.
        mHuanXinMsgReceiveSubscription = RxBus.getInstance().toObservable(ReceiveHxMsgEvent.class).subscribe(new Action1<ReceiveHxMsgEvent>() {
            @Override
            public void call(ReceiveHxMsgEvent msgEvent) {

                fetchConversationList();

            }
        });
        getZmTags();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.cancelSubscription(mHuanXinMsgReceiveSubscription);
    }

    /**
     * Builds a new list holding every entity that passes all three tests: tab type, name substring
     * and tag. For example, with linkType 2, search "Al" and tag "t1", a group of projectType 4
     * named "Alpha" with tags [t1, t2] is kept, while one of projectType 3 is dropped.
     */
    private void filter() {
        filterSource = new ArrayList<>();
        for (int i = 0; i < dataSource.size(); i++) {
            HxGroupEntity.DataEntity dataEntity = dataSource.get(i);
            int projectType = dataEntity.getProjectType();
            String name = dataEntity.getGroupName();
            // Stays null when the entity has no project detail, and then the tag test below is
            // skipped.
            ArrayList<String> tagIdList = null;
            if (dataEntity.getProjectDetail() != null) {
                tagIdList = dataEntity.getProjectDetail().getTagIdList();
            }

            boolean match = true;
            if (linkType == 1 && projectType != 3) {
                match = false;
            }
            if (linkType == 2 && projectType != 4) {
                match = false;
            }
            if (linkType == 3 && projectType != 0) {
                match = false;
            }

            if (!TextUtils.isEmpty(mSearchContent)) {
                // The match is a case-sensitive substring test on the group name.
                if (!name.contains(mSearchContent)) {
                    match = false;
                }
            }

            if (!TextUtils.isEmpty(zmTagId)) {
                // Groups with a null or empty tag list pass even when a tag is selected. Only
                // groups that carry tags, none of them equal to zmTagId, are dropped.
                if (tagIdList != null && tagIdList.size() > 0) {
                    boolean tagMatch = false;
                    for (int j = 0; j < tagIdList.size(); j++) {
                        if (tagIdList.get(j).equals(zmTagId)) {
                            tagMatch = true;
                            break;
                        }
                    }
                    if (!tagMatch) {
                        match = false;
                    }
                }
            }

            if (match) {
                filterSource.add(dataEntity);
            }
        }
        // The adapter gets the current search text together with the new list.
        mAdapter.setSearchContent(mSearchContent);
        mAdapter.setData(filterSource);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fetchConversationList();
    }

    private void fetchConversationList(){

        // The callback replaces dataSource with the fetched list and closes the loading dialog
        // before filtering it.
        HuanXinUtils.fetchConversationList(this, new HuanXinUtils.TmsGroupListListener() {
            @Override
            public void OnFetchTmsGroupCompleted(List<HxGroupEntity.DataEntity> dataSource) {
                dismissLoadingDialog();
                ConversationListActivity.this.dataSource = dataSource;
                filter();
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initRecycleView() {
        // filter later assigns a new list to filterSource, so the adapter stays in step only
        // through setData.
        mAdapter = new ConversationListAdapter(filterSource, this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes filterSource, the same list the adapter is currently
                // showing.
                final String groupId = filterSource.get(position).getHxGroupId();
                // The chat opens only from the completion callback of checkGroupRemark, after its
                // check has run.
                ChatUtils.checkGroupRemark(ConversationListActivity.this, groupId, new ChatUtils.RemarkListener() {
                    @Override
                    public void onRemarkCompleted() {
                        HuanXinUtils.startChat(ConversationListActivity.this, groupId);
                    }
                });

            }
        });
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(mAdapter);
        // Pull-to-refresh and load-more are switched off; the view is used for its scrolling and
        // custom header only.
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.enableReleaseToLoadMore(false);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        xRefreshView.setPullRefreshEnable(false);
        XRefreshViewHeader header = new XRefreshViewHeader(this);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Loads all conversations into list, collects the ids of the joined groups and requests their
     * entities. list is set before getHxGroup runs, so getHxGroupCompleted can read it.
     */
    private void getContactData(final List<EMGroup> joinedGroupList) {
        list = new ArrayList<>();
        AppUtils.fetchConversationList(new OnConversationListener() {
            @Override
            public void onCompleted(List<EMConversation> conversation) {
                list = conversation;
                ArrayList<String> nearbyGroup = new ArrayList<>();
                for (int i = 0; i < joinedGroupList.size(); i++) {
                    nearbyGroup.add(joinedGroupList.get(i).getGroupId());
                }
                getHxGroup(nearbyGroup);

            }
        });

    }

    @Override
    public void getHxGroupCompleted(HxGroupEntity data) {
        if (data != null) {
            dataSource = data.getData();

            for (int i = 0; i < dataSource.size(); i++) {
                HxGroupEntity.DataEntity dataEntity = dataSource.get(i);
                String id = dataEntity.getHxGroupId();
                // Linear scan that stops at the first conversation whose id equals the group's id.
                for (int j = 0; j < list.size(); j++) {
                    EMConversation conversation = list.get(j);
                    if (id.equals(conversation.conversationId())) {
                        dataEntity.setMsgTime(conversation.getLastMessage().getMsgTime());
                        dataEntity.setShowContent(EaseCommonUtils.setChatMessageLine(conversation.getLastMessage(), null, this));
                        dataEntity.setUnreadMsgCount(conversation.getUnreadMsgCount());
                        break;
                    }
                }

                // A time of 0 means no conversation set it. The group's own chat message is used
                // instead, and the unread count is set to 0.
                if (dataEntity.getMsgTime() == 0) {
                    EMMessage emMessage = EaseCommonUtils.getMessageByEntity(dataEntity.getChatMessage(), this);
                    if (emMessage != null) {
                        dataEntity.setMsgTime(emMessage.getMsgTime());
                        dataEntity.setShowContent(EaseCommonUtils.setChatMessageLine(emMessage, null, this));
                        dataEntity.setUnreadMsgCount(0);
                    }
                }
            }

            // Sorts by groupIsTop descending, then by message time descending. For example, A (top
            // 1, time 100) comes before B (top 0, time 500); with both at top 0, time 500 comes
            // before time 100.
            Collections.sort(dataSource, new Comparator<HxGroupEntity.DataEntity>() {
                @Override
                public int compare(HxGroupEntity.DataEntity group1, HxGroupEntity.DataEntity group2) {

                    String id1 = group1.getHxGroupId();
                    String id2 = group2.getHxGroupId();

                    if (AppUtils.groupIsTop(id1) > AppUtils.groupIsTop(id2)) {
                        return -1;
                    } else if (AppUtils.groupIsTop(id1) < AppUtils.groupIsTop(id2)) {
                        return 1;
                    } else {
                        if (group1.getMsgTime() > group2.getMsgTime()) {
                            return -1;
                        } else if (group1.getMsgTime() == group2.getMsgTime()) {
                            return 0;
                        } else {
                            return 1;
                        }
                    }

                }
            });

            // The cache holds the sorted list before filtering.
            AppUtils.setConversationListCache(dataSource);

            filter();
            mAdapter.setData(filterSource);
            xRefreshView.stopRefresh(true);

            dismissLoadingDialog();

        }
    }

    @Override
    public void showProgress(String reqTag) {

    }

    @Override
    public void hideProgress(String reqTag) {
        // Tag loading must not close the dialog while the group list may still be loading.
        if ("zmTag".equals(reqTag)) {
            return;
        }

        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(String reqTag, String msg) {
        dismissLoadingDialog();
        ToastUtils.showShortSafe(msg);
    }

    /**
     * An empty id list resets both lists, the adapter and the cache. Otherwise it posts the ids to
     * the presenter under the key "hxGroupIdList".
     */
    private void getHxGroup(ArrayList<String> nearbyGroup) {
        Log.i("AAAA", "hxGroupIdList size:" + nearbyGroup.size());
        if (nearbyGroup == null || nearbyGroup.size() == 0) {
            // The reset runs on the UI thread because it touches views and the adapter.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    xRefreshView.stopRefresh(true);
                    dataSource = new ArrayList<>();
                    filterSource = new ArrayList<>();
                    mAdapter.setData(filterSource);

                    dismissLoadingDialog();
                    AppUtils.setConversationListCache(new ArrayList<HxGroupEntity.DataEntity>());
                }
            });
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("hxGroupIdList", nearbyGroup);
        mHxGroupPresenterImpl.getHxGroup(createRequestBody(params));
    }

    private void initPadding() {
        mContainer.setPadding(0, DimenUtil.getStatusBarHeight(), 0, 0);
    }

    @Override
    public void getZmTagCompleted(ZmTagEntity datas) {
        // zmTags is recreated before flattening, so repeated responses do not pile up duplicate
        // tags.
        if (datas != null) {
            zmTags = new ArrayList<>();
            ArrayList<ZmTagEntity.DataEntity> data = datas.getData();
            setTags(data);

            mZmTab.setData(zmTags);
        }
    }

    private void getZmTags() {
        mZmTagPresenterImpl.getZmTag(1);
    }

    /**
     * Depth-first flatten in which a node with a non-null children list adds only its descendants,
     * and only leaves become entries. For example, [A{A1, A2}, B] gives [A1, A2, B]; a node with
     * an empty children list adds nothing.
     */
    private void setTags(ArrayList<ZmTagEntity.DataEntity> data) {
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            ZmTagEntity.DataEntity dataEntity = data.get(i);
            if (dataEntity.getChildren() != null) {
                setTags(dataEntity.getChildren());
            } else {
                EaseTagEntity tagEntity = new EaseTagEntity();
                tagEntity.setId(dataEntity.getId());
                tagEntity.setName(dataEntity.getName());
                zmTags.add(tagEntity);
            }
        }
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // New messages trigger a refetch so that previews and unread counts update.
        fetchConversationList();
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {

    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {

    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
    }
}
