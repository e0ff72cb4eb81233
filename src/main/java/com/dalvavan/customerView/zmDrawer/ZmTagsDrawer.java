/*
 * Shows a drawer that lists project tags grouped under head characters, lets the user filter them
 * by text and jump between groups with a sidebar, and reports the selected tag ids to a listener.
 * The constructor inflates the layout and binds views, and initViews then seeds the selection,
 * wires the search bar and sidebar, creates the adapter and requests the tag map. When the tag map
 * arrives, resolvedData rebuilds the sorted dataSource, getFilterData applies the current search
 * text, updateSection refreshes the sidebar letters and the adapter receives the same list. The
 * selection list is shared with the adapter, and the adapter's callback keeps it current for the
 * reset and confirm buttons.
 */
package com.dalvavan.customerView.zmDrawer;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.hyphenate.easeui.widget.EaseSidebar;
import com.dalvavan.R;
import com.dalvavan.customerView.CommonSearchBar;
import com.dalvavan.customerView.common.AdvertiseLinearLayoutManager;
import com.dalvavan.listener.TimerCallback;
import com.dalvavan.listener.ZmTagSelectListener;
import com.dalvavan.mvp.entity.ProjectTagAccountEntity;
import com.dalvavan.mvp.entity.ProjectTagMapEntity;
import com.dalvavan.mvp.entity.ProjectTagMapResolvedEntity;
import com.dalvavan.mvp.interactor.impl.ProjectTagAccountListInteractorImpl;
import com.dalvavan.mvp.interactor.impl.ProjectTagMapInteractorImpl;
import com.dalvavan.mvp.presenter.impl.ProjectTagAccountListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ProjectTagMapPresenterImpl;
import com.dalvavan.mvp.ui.adapter.ZmProjectTagAdapter;
import com.dalvavan.mvp.view.ProjectTagAccountListView;
import com.dalvavan.mvp.view.ProjectTagMapView;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.TimerUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class ZmTagsDrawer extends LinearLayout {
    @BindView(R.id.search_bar)
    CommonSearchBar mSearchBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycle;
    @BindView(R.id.side_bar_contact)
    EaseSidebar sideBarContact;
    @BindView(R.id.tv_show_header)
    TextView mShowHeader;
    @BindView(R.id.tv_zm_confirm)
    TextView mZmConfirm;
    private Context context;
    private OnTagSelectedListener tagSelectedListener;
    private ZmProjectTagAdapter mAdapter;
    /**
     * Selected tag ids. This list object is handed to the adapter and is replaced outright on
     * reset and on every adapter callback, so do not keep another reference to it.
     */
    private ArrayList<String> selectTagIds = new ArrayList<>();
    /**
     * Every group sorted by head character. resolvedData replaces it, and getFilterData returns it
     * unchanged when the search text is empty.
     */
    private ArrayList<ProjectTagMapResolvedEntity> dataSource = new ArrayList<>();
    /**
     * Null until the first text change, which getFilterData treats the same as empty.
     */
    private String mSearchContent;
    protected DialogUtils mLoadDialog;
    private int zmNumber = 0;

    public ZmTagsDrawer(Context context) {
        this(context, null);
    }

    public ZmTagsDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this view before ButterKnife.bind, because the binding
        // looks the views up among this layout's children.
        LayoutInflater.from(context).inflate(R.layout.layout_zm_tag_drawer, this);
        this.context = context;
        ButterKnife.bind(this);
    }


    /**
     * Both buttons reach this method through the binding class, and mAdapter only exists after
     * initViews. Reset swaps in a new empty list rather than clearing the old one, so a list
     * already passed to the listener is not emptied, and it reports the empty selection at once.
     * Confirm reports the current list.
     */
    @OnClick({R.id.tv_reset, R.id.tv_zm_confirm})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_reset:
                selectTagIds = new ArrayList<>();
                mAdapter.setSelectTags(selectTagIds);
                mAdapter.notifyDataSetChanged();

                if (tagSelectedListener != null) {
                    tagSelectedListener.onSelectDiseaseTags(selectTagIds);
                }
                break;
            case R.id.tv_zm_confirm:
                if (tagSelectedListener != null) {
                    tagSelectedListener.onSelectDiseaseTags(selectTagIds);
                }
                break;
        }
    }

    /**
     * Call this once after construction and before any click or search. Ids are appended to the
     * selection with duplicates kept, and null is ignored. They are added before initRecycleView
     * so the adapter starts with them selected. getData runs after the adapter exists because its
     * callback calls mAdapter.setData.
     */
    public void initViews(ArrayList<String> ids) {
        if (ids != null) {
            for (String id : ids) {
                selectTagIds.add(id);
            }
        }
        mSearchBar.setHint(context.getString(R.string.hint_search_fouces));
        mSearchBar.setOnSearchTextChangeListener(new CommonSearchBar.OnSearchTextChangeListener() {
            @Override
            public void OnTextChange(String content) {
                // The text is stored so that later filtering, including sidebar scrolling and the
                // data load, uses the same query.
                mSearchContent = content;
                ArrayList<ProjectTagMapResolvedEntity> data = getFilterData();
                updateSection(data);
                mAdapter.setData(data);
            }
        });
        initRecycleView();
        getData();

        // Touching down or moving on the sidebar shows the touched letter in an overlay and
        // scrolls to it. Lifting the finger hides the overlay.
        sideBarContact.setOnTouchEventListener(new EaseSidebar.OnTouchEventListener() {
            @Override
            public void onActionDown(MotionEvent event, String pointer) {
                mShowHeader.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mShowHeader, View.VISIBLE);
                mShowHeader.setText(pointer);
                scrollToPosition(pointer);
            }

            @Override
            public void onActionMove(MotionEvent event, String pointer) {
                Log.i("SlideBarMov", "pointer:" + pointer);
                mShowHeader.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mShowHeader, View.VISIBLE);
                mShowHeader.setText(pointer);
                scrollToPosition(pointer);

            }

            @Override
            public void onActionUp(MotionEvent event) {
                mShowHeader.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mShowHeader, View.GONE);
            }
        });

    }

    /**
     * The index of the last group scrolled to, or -1 before any scroll. It stops the list from
     * scrolling again while the finger stays on the same letter.
     */
    private int mScrollPos = -1;

    /**
     * Finds the group whose head character equals pointer in the filtered list and uses its index
     * as the scroll target. For example, with groups A, B and C, pointer "C" gives index 2. If
     * mScrollPos is already 2 the method returns without scrolling, otherwise it stores 2. If no
     * group matches, the previous target stays.
     */
    private void scrollToPosition(String pointer) {
        ArrayList<ProjectTagMapResolvedEntity> data = getFilterData();
        for (int i = 0; i < data.size(); i++) {
            if (pointer.equals(data.get(i).getHeadChar())) {
                if (mScrollPos == i) {
                    return;
                } else {
                    mScrollPos = i;
                }
            }
        }
        if (mScrollPos >= 0 && mScrollPos < data.size()) {
            // The delayed callback reads mScrollPos when it fires, not when it was scheduled, so
            // each callback scrolls to the newest target.
            TimerUtils.delay(100, new TimerCallback() {
                @Override
                public void onTimerEnd() {
                    mRecycle.smoothScrollToPosition(mScrollPos);
                }
            });
        }
    }

    /**
     * Fires a single request. The progress callbacks do nothing, and errors show a toast only when
     * the message is non-empty. A null result leaves the list as it was.
     */
    private void getData() {
        ProjectTagMapPresenterImpl impl = new ProjectTagMapPresenterImpl(new ProjectTagMapInteractorImpl());
        impl.attachView(new ProjectTagMapView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                Log.i("@@@@@", "err:" + msg);
                if (!TextUtils.isEmpty(msg)) {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void getProjectTagMapCompleted(ProjectTagMapEntity data) {
                if (data != null) {
                    resolvedData(data.getData());
                    ArrayList<ProjectTagMapResolvedEntity> temp = getFilterData();
                    updateSection(temp);
                    mAdapter.setData(temp);
                }
            }
        });
        impl.getProjectTagMap();
    }

    /**
     * Builds one resolved group per map key. A null map leaves an empty list. HashMap iteration
     * order is unspecified, so the sort is what fixes the displayed order.
     */
    private void resolvedData(HashMap<String, ArrayList<ProjectTagMapEntity.DataEntity>> data) {
        dataSource = new ArrayList<>();
        if (data != null) {
            for (Map.Entry<String, ArrayList<ProjectTagMapEntity.DataEntity>> entry : data.entrySet()) {
                String groupName = entry.getKey();
                ArrayList<ProjectTagMapEntity.DataEntity> dataEntities = entry.getValue();
                ProjectTagMapResolvedEntity resolvedEntity = new ProjectTagMapResolvedEntity(groupName, dataEntities);
                dataSource.add(resolvedEntity);

            }
        }

        // Head characters are compared as Strings by char value, so "B" sorts before "a". Groups
        // with equal head characters stay in the map's unspecified order.
        Collections.sort(dataSource, new Comparator<ProjectTagMapResolvedEntity>() {
            @Override
            public int compare(ProjectTagMapResolvedEntity entity1, ProjectTagMapResolvedEntity entity2) {
                // 按首字母排序
                return entity1.getHeadChar().compareTo(entity2.getHeadChar());
            }
        });

    }


    /**
     * With a search text of "ab", a group holding "abc" and "xyz" comes back as a new group with
     * the same head character that holds only "abc". Groups with no match are dropped. The
     * returned groups are new objects, but the tag entries inside them are shared with dataSource.
     */
    private ArrayList<ProjectTagMapResolvedEntity> getFilterData() {
        ArrayList<ProjectTagMapResolvedEntity> data = new ArrayList<>();
        if (!TextUtils.isEmpty(mSearchContent)) {
            ArrayList<ProjectTagMapResolvedEntity> filterData = new ArrayList<>();
            for (ProjectTagMapResolvedEntity item : dataSource) {
                //只要有一个标签匹配成功就把该分组（仅含匹配的标签）添加进去显示
                boolean needAddThis = false;

                ProjectTagMapResolvedEntity newData = new ProjectTagMapResolvedEntity();
                ArrayList<ProjectTagMapEntity.DataEntity> newTags = new ArrayList<>();

                newData.setHeadChar(item.getHeadChar());
                newData.setData(newTags);
                if (item.getData() != null && item.getData().size() > 0) {
                    for (ProjectTagMapEntity.DataEntity dataEntity : item.getData()) {
                        // This is a case-sensitive substring match.
                        if (dataEntity.getTagName().contains(mSearchContent)) {
                            newTags.add(dataEntity);
                            needAddThis = true;
                        }
                    }
                }
                if (needAddThis) {
                    filterData.add(newData);
                }
            }
            return filterData;
        } else {
            // This returns the dataSource list itself rather than a copy, so changing the result
            // changes dataSource.
            return dataSource;
        }
    }

    /**
     * The adapter is first built around the current dataSource, and getData later replaces its
     * data through setData.
     */
    private void initRecycleView() {
        mAdapter = new ZmProjectTagAdapter(dataSource, context);
        AdvertiseLinearLayoutManager layoutManager = new AdvertiseLinearLayoutManager(context);
        mRecycle.setLayoutManager(layoutManager);

        mRecycle.setAdapter(mAdapter);
        mAdapter.setSelectTags(selectTagIds);
        mAdapter.setSelectTagListener(new ZmTagSelectListener() {
            @Override
            public void onIdentitySelected(ArrayList<String> tagIds) {
                // The adapter's list is adopted, so the next confirm reports exactly what the
                // adapter shows as selected.
                selectTagIds = tagIds;
            }
        });
    }

    /**
     * Sidebar sections follow the order of data. Because dataSource is sorted, the letters are
     * sorted too, and while filtering only groups with matches get a letter.
     */
    private void updateSection(ArrayList<ProjectTagMapResolvedEntity> data) {
        //拿到匹配的可用的headers
        ArrayList<String> headers = new ArrayList<>();
        for (ProjectTagMapResolvedEntity item : data) {
            headers.add(item.getHeadChar());
        }
        //改变sideBar
        if (sideBarContact != null) {
            String[] headerArray = new String[headers.size()];
            for (int i = 0; i < headers.size(); i++) {
                headerArray[i] = headers.get(i);
            }
            sideBarContact.updateSection(headerArray);
        }
    }

    /**
     * Requests the account's tags, appends their ids to the current selection without removing
     * duplicates, then redraws the adapter. An empty result changes nothing.
     */
    private void getSelectTag() {
        ProjectTagAccountListPresenterImpl impl = new ProjectTagAccountListPresenterImpl(new ProjectTagAccountListInteractorImpl());
        impl.attachView(new ProjectTagAccountListView() {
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
            public void getProjectTagAccountListCompleted(ProjectTagAccountEntity data) {
                if (data != null) {
                    if (data.getData().size() > 0) {
                        for (int i = 0; i < data.getData().size(); i++) {
                            ProjectTagAccountEntity.DataEntity tag = data.getData().get(i);
                            selectTagIds.add(tag.getTagId());
                        }
                        mAdapter.setSelectTags(selectTagIds);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        impl.getProjectTagAccountList();
    }


    /**
     * The dialog is created lazily and reused until it is dismissed.
     */
    protected void showLoadingDialog() {
        if (mLoadDialog == null) {
            mLoadDialog = DialogUtils.create(context);
        }
        mLoadDialog.showLoadingDialog();
    }

    /**
     * The reference is cleared even when the Activity is destroyed and the dismiss is skipped, so
     * the next show creates a new dialog. The cast requires context to be an Activity.
     */
    protected void dismissLoadingDialog() {
        if (mLoadDialog != null) {
            if (!((Activity) context).isDestroyed()) {
                mLoadDialog.dismiss();
            }
            mLoadDialog = null;
        }
    }

    public void setZmNumber(int number) {
        zmNumber = number;
    }


    /**
     * Receives the selected tag ids on reset (an empty list) and on confirm.
     */
    public interface OnTagSelectedListener {
        void onSelectDiseaseTags(ArrayList<String> tagIds);
    }

    public void setTagSelectedListener(OnTagSelectedListener tagSelectedListener) {
        this.tagSelectedListener = tagSelectedListener;
    }
}
