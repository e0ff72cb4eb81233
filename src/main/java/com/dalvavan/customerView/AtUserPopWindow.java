/*
 * Presents a searchable list of a chat group's members so the user can pick one to mention, and
 * hands the chosen member to an OnConfirmListener. Construction inflates the layout and hooks up
 * search and item clicks. Through initRecycleView it also starts getMembers. getMembers loads the
 * group owner and member ids from the chat SDK, requests their profile data from the app server,
 * and fills dataSource in account order. getSearchedDataSource filters that list by the current
 * search text. Both the adapter and the click handler read from it, so list positions line up.
 * Showing dims the host activity, and every close restores it through preDismiss.
 */
package com.dalvavan.customerView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.model.RemarkListEntity;
import com.hyphenate.easeui.utils.PreferenceUtils;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.GroupMemberListEntity;
import com.dalvavan.mvp.entity.GroupUserInfoEntity;
import com.dalvavan.mvp.interactor.impl.GroupUserInfoInteractorImpl;
import com.dalvavan.mvp.presenter.impl.GroupUserInfoPresenterImpl;
import com.dalvavan.mvp.ui.adapter.AtUserListAdapter;
import com.dalvavan.mvp.view.GroupUserInfoView;
import com.dalvavan.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtUserPopWindow extends PopupWindow {

    private View mMenuView;
    private Activity context;
    private RecyclerView mRecycle;
    private RelativeLayout mLoading;
    private LinearLayoutManager layoutManager;
    private AtUserListAdapter mAtUserListAdapter;
    /**
     * Members that have profile data, owner first, then members in the order the SDK returned
     * them. getMembers replaces this list, and it is filled only when profile data arrives.
     */
    private List<GroupMemberListEntity.DataEntity.List> dataSource = new ArrayList<>();
    private String groupId;
    private String ownerId;
    private OnConfirmListener mListener;
    /**
     * Account ids sent in the profile request: the owner's id followed by up to 300 member ids
     * from the SDK.
     */
    private List<String> accountIds = new ArrayList<>();

    private CommonSearchBar mSearchBar;
    /**
     * Current search text. Empty means no filter, so getSearchedDataSource returns dataSource
     * unchanged.
     */
    private String mSearchContent = "";

    public AtUserPopWindow(Activity context, String groupId, OnConfirmListener listener) {
        super(context);
        this.context = context;
        this.groupId = groupId;
        this.mListener = listener;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_at_users, null);
        mLoading = mMenuView.findViewById(R.id.rl_loading);
        mRecycle = mMenuView.findViewById(R.id.recycle);
        mSearchBar = mMenuView.findViewById(R.id.searchBar);
        mSearchBar.setBackGroundColor("#f8f8f8");
        mSearchBar.setHint(context.getString(R.string.hint_at_user));
        // Each change of the search text re-filters the full list and pushes the result to the
        // adapter. The adapter is created later, by initRecycleView, but this callback only runs
        // once the user types.
        mSearchBar.setOnSearchTextChangeListener(new CommonSearchBar.OnSearchTextChangeListener() {
            @Override
            public void OnTextChange(String content) {
                mSearchContent = content;
                mAtUserListAdapter.setData(getSearchedDataSource());
            }
        });
        // Must run before the click listener below is attached, because it is what creates
        // mAtUserListAdapter.
        initRecycleView();
        mAtUserListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position refers to the filtered list, so the list is rebuilt here with the
                // same search text the adapter was last given. The popup closes before the
                // listener is told. With no listener, a click does nothing.
                if (listener != null) {
                    preDismiss();
                    listener.onConfirm(getSearchedDataSource().get(position));
                }
            }
        });

        TextView tv_cancel = mMenuView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                preDismiss();
            }
        });
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.headerTakerStyle);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        // A finger lifted above pop_layout's top edge closes the popup. All touches on the root
        // view are consumed.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        preDismiss();
                    }
                }
                return true;
            }
        });
        // Restores the activity's opacity and dim flag for closes that did not start in
        // preDismiss.
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                preDismiss();
            }
        });
    }

    /**
     * With no search text, returns dataSource itself. Otherwise it builds a new list of members
     * whose display label or nickname contains the text, as a case-sensitive substring. The label
     * is the member's non-empty remark if one exists, else the nickname. When an identity name is
     * present, " · " and that name are appended. Example: nickname "Lee", remark "Boss", identity
     * "Admin" gives "Boss · Admin". Searching "Adm" or "Lee" keeps this member.
     */
    private List<GroupMemberListEntity.DataEntity.List> getSearchedDataSource() {
        if (TextUtils.isEmpty(mSearchContent)) {
            return dataSource;
        } else {
            List<GroupMemberListEntity.DataEntity.List> searchedDataSource = new ArrayList<>();
            for (int i = 0; i < dataSource.size(); i++) {
                GroupMemberListEntity.DataEntity.List d = dataSource.get(i);
                String showString = "";
                // Remarks are read from preferences under "hx_remark_" plus the group id, once per
                // member inside the loop. A missing object or list leaves the label to fall back
                // to the nickname.
                RemarkListEntity.DataEntity remarkObject = PreferenceUtils.getPrefObject(context, "hx_remark_" + groupId, RemarkListEntity.DataEntity.class);
                if (remarkObject != null) {
                    if (remarkObject.getList() != null) {
                        for (int j = 0; j < remarkObject.getList().size(); j++) {
                            // The first remark entry with the same account id is used. An empty
                            // remark falls through to the nickname below.
                            if (d.getAccountId().equals(remarkObject.getList().get(j).getAccountId())) {
                                showString = remarkObject.getList().get(j).getRemark();
                                break;
                            }
                        }
                    }
                }
                if (TextUtils.isEmpty(showString)) {
                    showString = d.getNickName();
                }
                if (!TextUtils.isEmpty(d.getIdentityName())) {
                    showString += " · "+ d.getIdentityName();
                }
                // The nickname check means a member can still be found by nickname when a remark
                // replaces it in the label.
                if (showString.contains(mSearchContent) || d.getNickName().contains(mSearchContent)) {
                    searchedDataSource.add(d);
                }
            }
            return searchedDataSource;
        }
    }

    /**
     * Lowers the activity window to 40% opacity with FLAG_DIM_BEHIND before the popup appears.
     */
    private void preShow() {
        Window window = context.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    /**
     * Restores full opacity and clears the dim flag, then dismisses the popup.
     */
    private void preDismiss() {
        Window window = context.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        window.setAttributes(lp);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims first, then shows, then reports the show to VdsAgent with the same arguments.
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }

    /**
     * Binds a vertical list to the current dataSource, shows the loading overlay and starts
     * loading. The overlay is hidden again only in the profile-data success path.
     */
    private void initRecycleView() {
        layoutManager = new LinearLayoutManager(context);
        mRecycle.setLayoutManager(layoutManager);
        mAtUserListAdapter = new AtUserListAdapter(dataSource, context);
        mRecycle.setAdapter(mAtUserListAdapter);
        mLoading.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility((View) mLoading, View.VISIBLE);
        getMembers();
    }


    /**
     * Loads the list in three chained asynchronous steps. First come the group details, for the
     * owner. Next comes the first page of up to 300 member ids, requested with an empty cursor.
     * Last comes profile data for all those ids. Fresh lists are created first, so a repeat call
     * does not add to earlier results. If either SDK call reports an error, or the profile result
     * is null, nothing further happens and the loading overlay stays visible.
     */
    public void getMembers() {
        dataSource = new ArrayList<>();
        accountIds = new ArrayList<>();
        EMClient.getInstance().groupManager().asyncGetGroupFromServer(groupId, new EMValueCallBack<EMGroup>() {
            @Override
            public void onSuccess(EMGroup group) {
                ownerId = group.getOwner();
                // The owner is added first, so it heads the final list.
                accountIds.add(ownerId);
                EMClient.getInstance().groupManager().asyncFetchGroupMembers(groupId, "", 300, new EMValueCallBack<EMCursorResult<String>>() {
                    @Override
                    public void onSuccess(EMCursorResult<String> value) {
                        List<String> mAccountIds = value.getData();
                        // A null page is skipped, leaving only the owner's id.
                        if (mAccountIds != null) {
                            accountIds.addAll(mAccountIds);
                        }
                        // A presenter with an anonymous view is built for each load. Only
                        // getGroupUserInfoCompleted acts; the progress and error hooks are empty.
                        GroupUserInfoPresenterImpl mGroupUserInfoPresenterImpl = new GroupUserInfoPresenterImpl(new GroupUserInfoInteractorImpl());
                        mGroupUserInfoPresenterImpl.attachView(new GroupUserInfoView() {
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
                            public void getGroupUserInfoCompleted(GroupUserInfoEntity groupUserInfoEntity) {
                                if (groupUserInfoEntity != null) {
                                    // Keeps the order of accountIds rather than the server's
                                    // response order. For each id, the first profile entry with
                                    // that account id is appended, and ids with no profile are
                                    // left out. Example: ids [owner, a, b] with profiles only for
                                    // b and owner yields [owner, b].
                                    for (int i = 0; i < accountIds.size(); i++) {
                                        String accountId = accountIds.get(i);
                                        for (int j = 0; j < groupUserInfoEntity.getData().size(); j++) {
                                            if (accountId.equals(groupUserInfoEntity.getData().get(j).getAccountId())) {
                                                dataSource.add(groupUserInfoEntity.getData().get(j));
                                                break;
                                            }
                                        }
                                    }
                                    // Sets the group id on the adapter, then gives it the filtered
                                    // list, so search text typed during loading is honored.
                                    mAtUserListAdapter.setGroupId(groupId);
                                    mAtUserListAdapter.setData(getSearchedDataSource());
                                    mLoading.setVisibility(View.GONE);
                                    VdsAgent.onSetViewVisibility((View) mLoading, View.GONE);
                                }
                            }
                        });
                        // The request body is built from a map with the single key
                        // "accountIdList", holding the owner and member ids.
                        Map<String, Object> mMap = new HashMap<>();
                        mMap.put("accountIdList", accountIds);
                        mGroupUserInfoPresenterImpl.getGroupUserInfo(AppUtils.createRequestBody(mMap));
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                    }
                });
            }

            @Override
            public void onError(int error, String errorMsg) {

            }
        });


    }

    /**
     * Receives the member picked from the list. It is called after the popup has already been
     * dismissed.
     */
    public interface OnConfirmListener {

        void onConfirm(GroupMemberListEntity.DataEntity.List atUser);

    }
}
