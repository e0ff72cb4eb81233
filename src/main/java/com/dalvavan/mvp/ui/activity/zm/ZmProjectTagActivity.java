/*
 * Lets the user pick project tags from a list grouped by head char, filter it by text, jump
 * between groups with a side index, and submit the choice. initViews wires the search bar and side
 * bar, builds the list, then requests the tag map. When the map arrives, resolvedData sorts the
 * groups into dataSource, getFilterData derives the visible list, updateSection refreshes the side
 * index, and getSelectTag fetches the account's current tag ids and marks them. The selected id
 * list is shared with the adapter, which hands back a replacement list on each change, and
 * resetTags sends that list when confirm is tapped.
 */
package com.dalvavan.mvp.ui.activity.zm;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.easeui.widget.EaseSidebar;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.CommonSearchBar;
import com.dalvavan.customerView.common.AdvertiseLinearLayoutManager;
import com.dalvavan.event.DiseaseTagRefreshEvent;
import com.dalvavan.listener.TimerCallback;
import com.dalvavan.listener.ZmTagSelectListener;
import com.dalvavan.mvp.entity.ProjectTagAccountEntity;
import com.dalvavan.mvp.entity.ProjectTagMapEntity;
import com.dalvavan.mvp.entity.ProjectTagMapResolvedEntity;
import com.dalvavan.mvp.interactor.impl.ProjectTagAccountListInteractorImpl;
import com.dalvavan.mvp.interactor.impl.ProjectTagMapInteractorImpl;
import com.dalvavan.mvp.interactor.impl.ResetProjectTagInteractorImpl;
import com.dalvavan.mvp.presenter.impl.ProjectTagAccountListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ProjectTagMapPresenterImpl;
import com.dalvavan.mvp.presenter.impl.ResetProjectTagPresenterImpl;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;
import com.dalvavan.mvp.ui.adapter.ZmProjectTagAdapter;
import com.dalvavan.mvp.view.ProjectTagAccountListView;
import com.dalvavan.mvp.view.ProjectTagMapView;
import com.dalvavan.mvp.view.ResetProjectTagView;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TimerUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ZmProjectTagActivity extends BaseActivity {
    @BindView(R.id.search_bar)
    CommonSearchBar mSearchBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycle;
    @BindView(R.id.side_bar_contact)
    EaseSidebar sideBarContact;
    @BindView(R.id.tv_show_header)
    TextView mShowHeader;
    /**
     * Current search text; null or empty means no filter, and getFilterData reads it on every
     * call.
     */
    private String mSearchContent;
    /**
     * Ids of chosen tags, passed to the adapter and replaced wholesale by the list the adapter
     * reports back; resetTags refuses to submit while it is empty.
     */
    private ArrayList<String> selectTagIds = new ArrayList<>();
    private ZmProjectTagAdapter mAdapter;
    /**
     * Every tag group from the last load, sorted by head char; reassigned on each load rather than
     * changed in place, so the adapter receives it through setData.
     */
    private ArrayList<ProjectTagMapResolvedEntity> dataSource = new ArrayList<>();
    /**
     * Index in the visible list last scrolled to from the side bar, or -1 when none; lets repeated
     * move events on the same letter skip rescrolling.
     */
    private int mScrollPos = -1;

    @OnClick({R.id.tv_exit_page, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_exit_page:
                doFinish();
                break;
            // Confirm submits the selection; the page closes only once the server call succeeds.
            case R.id.tv_confirm:
                resetTags();

                break;
        }
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zm_project_tag;
    }

    @Override
    public void initViews() {
        mSearchBar.setHint(getString(R.string.hint_search_fouces));
        mSearchBar.setOnSearchTextChangeListener(new CommonSearchBar.OnSearchTextChangeListener() {
            @Override
            public void OnTextChange(String content) {
                // Each keystroke rebuilds the visible list from the full dataSource, so deleting
                // text restores groups dropped earlier, and the side index is refreshed to match.
                mSearchContent = content;
                ArrayList<ProjectTagMapResolvedEntity> filterData = getFilterData();
                updateSection(filterData);
                mAdapter.setData(filterData);
            }
        });
        // The adapter must exist before getData, whose callback calls mAdapter.setData.
        initRecycleView();
        getData();
        sideBarContact.setOnTouchEventListener(new EaseSidebar.OnTouchEventListener() {
            @Override
            public void onActionDown(MotionEvent event, String pointer) {
                mShowHeader.setVisibility(View.VISIBLE);
                mShowHeader.setText(pointer);
                // Clearing the last position on a new touch makes scrollToPosition scroll even if
                // the finger lands on the letter it scrolled to before.
                mScrollPos = -1;
                scrollToPosition(pointer);
            }

            @Override
            public void onActionMove(MotionEvent event, String pointer) {
                Log.i("SlideBarMov", "pointer:" + pointer);
                mShowHeader.setVisibility(View.VISIBLE);
                mShowHeader.setText(pointer);
                scrollToPosition(pointer);
            }

            @Override
            public void onActionUp(MotionEvent event) {
                mShowHeader.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the base class's onCreate already sees false.
        mIsStatusTranslucent = false;

        super.onCreate(savedInstanceState);
    }

    /**
     * Finds the last group in the currently filtered list whose head char equals pointer and
     * smooth-scrolls there after 100 ms. If a matching index equals mScrollPos it returns without
     * scrolling; if nothing matches, mScrollPos keeps its old value. Example: visible heads A, B,
     * C with mScrollPos -1 and pointer C sets mScrollPos to 2 and scrolls; a further move on C
     * returns early.
     */
    private void scrollToPosition(String pointer) {
        ArrayList<ProjectTagMapResolvedEntity> tempList = getFilterData();
        for (int i = 0; i < tempList.size(); i++) {
            if(pointer.equals(tempList.get(i).getHeadChar())){
                if(mScrollPos==i) return;
                mScrollPos = i;
            }
        }
        // Stops when nothing matched after a reset to -1, or when an old index lies past the end
        // of a shorter filtered list.
        if(mScrollPos < 0 || mScrollPos >= tempList.size()) return;
            Log.i("SlideBarMov", "scrollto:" + mScrollPos);
            // The callback reads mScrollPos when the timer fires, so a newer target set within the
            // 100 ms is the one scrolled to.
            TimerUtils.delay(100, new TimerCallback() {
                @Override
                public void onTimerEnd() {
                    mRecycle.smoothScrollToPosition(mScrollPos);
                }
            });

    }

    private void doFinish() {
        finish();
        // 0 means no enter animation for the page revealed underneath; this page leaves with the
        // zoom exit animation.
        overridePendingTransition(0, R.anim.activity_zoom_exit);
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the same exit animation as the exit button.
        doFinish();
    }

    /**
     * Loads the tag map; on a non-null response rebuilds dataSource, shows the list under the
     * current filter, and only then requests the preselected tags, so they are marked on rows that
     * already exist. A null response or an error leaves the list as it was, with errors only
     * logged.
     */
    private void getData() {
        ProjectTagMapPresenterImpl presenter = new ProjectTagMapPresenterImpl(new ProjectTagMapInteractorImpl());
        presenter.attachView(new ProjectTagMapView() {
            @Override
            public void getProjectTagMapCompleted(ProjectTagMapEntity data) {
                if (data != null) {
                    resolvedData(data.getData());
                    ArrayList<ProjectTagMapResolvedEntity> filterData = getFilterData();
                    updateSection(filterData);
                    mAdapter.setData(filterData);
                    getSelectTag();
                }
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                Log.i("@@@@@", "err:" + msg);
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }
        });
        presenter.getProjectTagMap();
    }

    /**
     * Turns the map into one entity per entry and sorts them ascending by head char with
     * String.compareTo, which orders by UTF-16 code units, so uppercase letters come before
     * lowercase ones and the map's iteration order does not matter. A null map leaves dataSource
     * empty.
     */
    private void resolvedData(HashMap<String, ArrayList<ProjectTagMapEntity.DataEntity>> data) {
         dataSource = new ArrayList<>();
        if (data != null) {
            Iterator<Map.Entry<String, ArrayList<ProjectTagMapEntity.DataEntity>>> entries = data.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, ArrayList<ProjectTagMapEntity.DataEntity>> entry = entries.next();
                String key = entry.getKey();
                ArrayList<ProjectTagMapEntity.DataEntity> value = entry.getValue();
                ProjectTagMapResolvedEntity item = new ProjectTagMapResolvedEntity(key, value);
                dataSource.add(item);
            }
        }
        Collections.sort(dataSource, new Comparator<ProjectTagMapResolvedEntity>() {
            @Override
            public int compare(ProjectTagMapResolvedEntity p1, ProjectTagMapResolvedEntity p2) {

                //升序排列
                return p1.getHeadChar().compareTo(p2.getHeadChar());
            }
        });

    }

    /**
     * With no search text returns dataSource itself, not a copy. Otherwise builds new group
     * entities holding only tags whose name contains the text as a case-sensitive substring, and
     * drops groups with no match; the original groups are not changed. Example: text "ab" over
     * group A {"abc","xyz"} and group B {"def"} yields only group A holding {"abc"}.
     */
    private ArrayList<ProjectTagMapResolvedEntity> getFilterData() {
        ArrayList<ProjectTagMapResolvedEntity> tempList = new ArrayList<>();
        if (!TextUtils.isEmpty(mSearchContent)) {
            ArrayList<ProjectTagMapResolvedEntity> filterList = new ArrayList<>();
            Iterator<ProjectTagMapResolvedEntity> it = dataSource.iterator();
            while (it.hasNext()) {
                boolean hasMatch = false;
                ProjectTagMapResolvedEntity group = it.next();
                ProjectTagMapResolvedEntity item = new ProjectTagMapResolvedEntity();
                ArrayList<ProjectTagMapEntity.DataEntity> dataEntityList = new ArrayList<>();
                item.setHeadChar(group.getHeadChar());
                item.setData(dataEntityList);
                // Groups with null or empty data fall through with hasMatch false and are dropped.
                if (group.getData() != null && group.getData().size() > 0) {
                    Iterator<ProjectTagMapEntity.DataEntity> dataIt = group.getData().iterator();
                    while (dataIt.hasNext()) {
                        ProjectTagMapEntity.DataEntity data = dataIt.next();
                        if (data.getTagName().contains(mSearchContent)) {
                            hasMatch = true;
                            dataEntityList.add(data);
                        }
                    }
                }
                if (hasMatch) {
                    filterList.add(item);
                }
            }
            tempList = filterList;
        } else {
            tempList = dataSource;
        }
        return tempList;
    }

    /**
     * The adapter starts on whatever dataSource holds at this point; later loads and filters reach
     * it through setData.
     */
    private void initRecycleView() {
        mAdapter = new ZmProjectTagAdapter(dataSource, this);
        mRecycle.setLayoutManager(new AdvertiseLinearLayoutManager(this));
        mRecycle.setAdapter(mAdapter);
        mAdapter.setSelectTags(selectTagIds);
        mAdapter.setSelectTagListener(new ZmTagSelectListener() {
            @Override
            public void onIdentitySelected(ArrayList<String> selectTags) {
                // The adapter's list replaces the field, so the next resetTags and any later
                // getSelectTag append act on that list.
                selectTagIds = selectTags;
            }
        });
    }

    /**
     * Feeds the side bar one label per visible group in list order, so side index labels line up
     * with the indices scrollToPosition searches; an empty list gives an empty section array.
     */
    private void updateSection(ArrayList<ProjectTagMapResolvedEntity> tempList) {
        List<String> headList = new ArrayList<>();
        Iterator<ProjectTagMapResolvedEntity> iterator = tempList.iterator();
        while (iterator.hasNext()) {
            ProjectTagMapResolvedEntity info = iterator.next();
            headList.add(info.getHeadChar());
        }

        if (sideBarContact != null) {
            String[] projectListAZ = new String[headList.size()];
            for (int i = 0; i < headList.size(); i++) {
                projectListAZ[i] = headList.get(i);
            }
            sideBarContact.updateSection(projectListAZ);
        }
    }

    /**
     * Fetches the tag ids already linked to the account and appends them to selectTagIds without
     * clearing it first, then pushes the list to the adapter and redraws every row. A null
     * response, an empty id list or an error changes nothing.
     */
    private void getSelectTag() {
        ProjectTagAccountListPresenterImpl presenter = new ProjectTagAccountListPresenterImpl(new ProjectTagAccountListInteractorImpl());
        presenter.attachView(new ProjectTagAccountListView() {
            @Override
            public void getProjectTagAccountListCompleted(ProjectTagAccountEntity data) {
                if (data != null && data.getData().size() > 0) {
                    for (int i = 0; i < data.getData().size(); i++) {
                        selectTagIds.add(data.getData().get(i).getTagId());
                    }
                    mAdapter.setSelectTags(selectTagIds);
                    mAdapter.notifyDataSetChanged();

                }
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {

            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }
        });
        presenter.getProjectTagAccountList();
    }

    /**
     * Submits selectTagIds, turned into a request body by createRequestBody, after checking that
     * at least one is chosen; an empty selection only shows a hint. The loading dialog shown here
     * is dismissed in hideProgress. On success the page closes, a DiseaseTagRefreshEvent is posted
     * on RxBus for any subscriber, and a success toast shows; on error the server message is
     * toasted and the page stays open.
     */
    private void resetTags(){
        if(selectTagIds==null || selectTagIds.size()==0){
            ToastUtils.showShortSafe(R.string.hint_select_need_focus_disease);
            return;
        }
        showLoadingDialog();
        ResetProjectTagPresenterImpl presenter = new ResetProjectTagPresenterImpl(new ResetProjectTagInteractorImpl());
        presenter.attachView(new ResetProjectTagView() {
            @Override
            public void resetProjectTagCompleted(BaseErrorEntity data) {
                doFinish();
                RxBus.getInstance().post(new DiseaseTagRefreshEvent());
                ToastUtils.showShortSafe(R.string.focus_success);
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                ToastUtils.showShortSafe(msg);
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {
                dismissLoadingDialog();
            }
        });
        presenter.resetProjectTag(createRequestBody(selectTagIds));
    }
}
