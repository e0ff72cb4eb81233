/*
 * Loads a chat group's members and shows them as member cells with a total count and an optional
 * add row. setGroupId must come first, because getMembers reads groupId. getMembers asks the group
 * service for the owner and up to 300 member ids, requests their user info through a presenter,
 * orders the results by account id and calls loadList. loadList shows up to MAX_COUNT cells plus a
 * more cell that expands to the full list through showAll. Delete and add taps go to listeners set
 * from outside.
 */
package com.dalvavan.customerView.groupMember;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.chat.EMGroup;
import com.dalvavan.R;
import com.dalvavan.customerView.groupMember.cell.GroupMemberCell;
import com.dalvavan.customerView.groupMember.cell.GroupMemberMore;
import com.dalvavan.mvp.entity.GroupMemberListEntity;
import com.dalvavan.mvp.entity.GroupUserInfoEntity;
import com.dalvavan.mvp.interactor.impl.GroupUserInfoInteractorImpl;
import com.dalvavan.mvp.presenter.impl.GroupUserInfoPresenterImpl;
import com.dalvavan.mvp.view.GroupUserInfoView;
import com.dalvavan.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupMemberView extends LinearLayout {
    @BindView(R.id.ll_group_member_container)
    LinearLayout mContainer;
    @BindView(R.id.tv_member_number)
    TextView mNumber;
    @BindView(R.id.ll_add_container)
    LinearLayout mAddContainer;
    /**
     * Filled asynchronously by getMembers in the order of accountIds, and replaced with a new list
     * at the start of each load.
     */
    private ArrayList<GroupMemberListEntity.DataEntity.List> users = new ArrayList<>();
    /**
     * Number of cells shown before the list is cut off by a more cell.
     */
    private int MAX_COUNT = 10;

    private boolean isManager;
    private String groupId;
    private Context context;
    private GroupMemberCell.OnMemberDeleteListener mListener;
    private OnAddMemberListener mAddListener;
    private String ownerId;
    /**
     * Holds the owner id first, then the fetched member ids; this order decides the order of
     * users.
     */
    private List<String> accountIds = new ArrayList<>();

    public GroupMemberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_group_member_container, this);
        this.context = context;
        // Stays hidden until loadList has run at least once.
        setVisibility(GONE);
        ButterKnife.bind(this);
    }

    /**
     * Only calls super: nothing is inflated or bound here, so the bound fields stay null on this
     * path.
     */
    public GroupMemberView(Context context) {
        super(context);
    }

    public void setGroupId(String groupId, boolean isManager, boolean isApply, boolean isTwoAsk) {
        this.isManager = isManager;
        this.groupId = groupId;
        // The add row shows for managers or when isApply is true. The click handler reads
        // mAddListener at tap time, so the listener may be set before or after this call.
        if (isManager || isApply) {
            mAddContainer.setVisibility(VISIBLE);
        } else {
            mAddContainer.setVisibility(GONE);
        }
        mAddContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAddListener != null) {
                    mAddListener.onAdd();
                }
            }
        });
    }

    private void loadList() {
        mContainer.removeAllViews();
        if (users != null && users.size() > 0) {
            for (int i = 0; i < users.size(); i++) {
                // With more than MAX_COUNT users, index MAX_COUNT gets a more cell and the loop
                // stops. For example, 15 users show cells 0 to 9 plus the more cell, while exactly
                // 10 users show all 10 cells with no more cell.
                if (users.size() > MAX_COUNT && i == MAX_COUNT) {
                    GroupMemberMore more = new GroupMemberMore(context);
                    more.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showAll();
                        }
                    });
                    mContainer.addView(more);
                    break;
                }
                GroupMemberCell member = new GroupMemberCell(context);
                // i == 0 is true for the first user, which is the owner's entry whenever the
                // owner's info came back, because accountIds starts with ownerId.
                member.setData(users.get(i), i == 0, isManager, groupId);
                member.setOnMemberDeleteListener(new GroupMemberCell.OnMemberDeleteListener() {
                    @Override
                    public void onDelete(String account) {
                        if (mListener != null) {
                            mListener.onDelete(account);
                        }
                    }
                });
                mContainer.addView(member);
            }
            // The count always reflects all users, even when only MAX_COUNT cells are shown.
            mNumber.setText(String.format(context.getString(R.string.chat_group_number), users.size()));
        } else {
            mNumber.setText(String.format(context.getString(R.string.chat_group_number), 0));
        }
        setVisibility(VISIBLE);
    }

    private void showAll() {
        // Rebuilds every cell without a more cell and leaves visibility alone, since loadList
        // already made the view visible.
        mContainer.removeAllViews();
        if (users != null && users.size() > 0) {
            for (int i = 0; i < users.size(); i++) {
                GroupMemberCell member = new GroupMemberCell(context);
                member.setData(users.get(i), i == 0, isManager, groupId);
                member.setOnMemberDeleteListener(new GroupMemberCell.OnMemberDeleteListener() {
                    @Override
                    public void onDelete(String account) {
                        if (mListener != null) {
                            mListener.onDelete(account);
                        }
                    }
                });
                mContainer.addView(member);
            }
            mNumber.setText(String.format(context.getString(R.string.chat_group_number), users.size()));
        }
    }

    public void getMembers() {
        // Fresh lists replace the old ones, so until the callbacks finish, getAccounts and
        // getUsers see empty or partly filled lists.
        users = new ArrayList<>();
        accountIds = new ArrayList<>();
        EMClient.getInstance().groupManager().asyncGetGroupFromServer(groupId, new EMValueCallBack<EMGroup>() {

            @Override
            public void onSuccess(EMGroup value) {
                ownerId = value.getOwner();
                accountIds.add(ownerId);
                // The returned cursor is not used, so at most one batch of up to 300 ids is added.
                EMClient.getInstance().groupManager().asyncFetchGroupMembers(groupId, "", 300, new EMValueCallBack<EMCursorResult<String>>() {

                    @Override
                    public void onSuccess(EMCursorResult<String> value) {
                        List<String> lists = value.getData();
                        if (lists != null) {
                            accountIds.addAll(lists);
                        }
                        GroupUserInfoPresenterImpl presenter = new GroupUserInfoPresenterImpl(new GroupUserInfoInteractorImpl());
                        // The view must be attached before getGroupUserInfo below, because the
                        // results are consumed in getGroupUserInfoCompleted. The progress and
                        // error callbacks do nothing, so a failed request leaves the view as it
                        // was.
                        presenter.attachView(new GroupUserInfoView() {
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
                            public void getGroupUserInfoCompleted(GroupUserInfoEntity data) {
                                if (data != null) {
                                    // Users are matched in accountIds order, taking the first
                                    // entry with the same account id. For example, ids [o, a, b]
                                    // with data [a, o] give [o, a]: b is dropped, and an id listed
                                    // twice is added twice.
                                    for (int i = 0; i < accountIds.size(); i++) {
                                        String accountId = accountIds.get(i);
                                        for (int j = 0; j < data.getData().size(); j++) {
                                            if (accountId.equals(data.getData().get(j).getAccountId())) {
                                                users.add(data.getData().get(j));
                                                break;
                                            }
                                        }
                                    }
                                    Log.i("HHHHHHH", "users:" + users.size());
                                    loadList();
                                }
                            }
                        });
                        HashMap<String, List<String>> map = new HashMap<>();
                        // The request body carries all ids under the key accountIdList.
                        map.put("accountIdList", accountIds);
                        presenter.getGroupUserInfo(AppUtils.createRequestBody(map));
                    }

                    @Override
                    public void onError(int error, String errorMsg) {

                    }
                });
            }

            // A failure in either group call is ignored and loadList is not reached, so on a first
            // load the view stays hidden.
            @Override
            public void onError(int error, String errorMsg) {

            }
        });
    }

    public void setOnMemberDeleteListener(GroupMemberCell.OnMemberDeleteListener listener) {
        mListener = listener;
    }

    public void setOnAddMemberListener(OnAddMemberListener listener) {
        mAddListener = listener;
    }

    public List<String> getAccounts() {
        return accountIds;
    }

    /**
     * Clears the selected flag on every user and returns the internal list itself, so the caller's
     * changes show up here.
     */
    public ArrayList<GroupMemberListEntity.DataEntity.List> getUsers() {
        if (users != null) {
            for (int i = 0; i < users.size(); i++) {
                users.get(i).setSelected(false);
            }
            return users;
        }
        return new ArrayList<>();
    }

    public interface OnAddMemberListener {
        void onAdd();
    }
}
