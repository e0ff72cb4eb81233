/*
 * A filter drawer that loads two tag lists one after the other, merges them into a single grouped
 * list for a RecyclerView adapter, and reports the chosen ids to a listener split into normal tags
 * and test-stage tags. Callers build the view, set a listener, then call init with the ids already
 * selected. init builds the adapter before starting the requests because both responses push their
 * rows into it. Selection changes from the adapter gather in allTagIds, which the confirm click
 * checks against dataSource. A click on the outer container posts a hide event on RxBus.
 */
package com.dalvavan.customerView.zmDrawer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.event.ZmDrawerShowEvent;
import com.dalvavan.listener.ZmTagSelectListener;
import com.dalvavan.mvp.entity.SelectTagListEntity;
import com.dalvavan.mvp.entity.TestTagListEntity;
import com.dalvavan.mvp.interactor.impl.SelectTagListInteractorImpl;
import com.dalvavan.mvp.interactor.impl.TestTagListInteractorImpl;
import com.dalvavan.mvp.presenter.impl.SelectTagListPresenterImpl;
import com.dalvavan.mvp.presenter.impl.TestTagListPresenterImpl;
import com.dalvavan.mvp.ui.adapter.ZmSelectTagsAdapter;
import com.dalvavan.mvp.view.SelectTagListView;
import com.dalvavan.mvp.view.TestTagListView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.RxBus;

import java.util.ArrayList;
import java.util.HashMap;

public class ZmDrawerView extends LinearLayout {

    @BindView(R.id.rl_container)
    RelativeLayout mContainer;
    @BindView(R.id.ll_content_container)
    LinearLayout mContentContainer;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycle;
    @BindView(R.id.tv_zm_confirm)
    TextView mZmConfirm;

    ZmSelectTagsAdapter mAdapter;
    /**
     * Groups shown by the adapter; each top-level entry is a group and its children are the
     * selectable tags, so confirm only ever matches ids against children.
     */
    ArrayList<SelectTagListEntity.DataEntity> dataSource = new ArrayList<>();
    /**
     * Normal tag ids passed to init; they seed allTagIds and are swapped for empty lists on reset.
     */
    ArrayList<String> selectTagIds = new ArrayList<>();

    ArrayList<String> testSelectTagIds = new ArrayList<>();

    private OnTagSelectedListener tagSelectedListener;

    private int number = 0;

    /**
     * Combined selection that confirm reads; it starts as both init lists joined and is then
     * replaced as a whole by each list the adapter reports.
     */
    private ArrayList<String> allTagIds = new ArrayList<>();

    private Context context;

    protected DialogUtils mLoadDialog;


    public ZmDrawerView(Context context) {
        this(context, null);
    }

    /**
     * Inflation must come before ButterKnife.bind, since the bound ids live in the inflated
     * children and a missing one makes the bind throw.
     */
    public ZmDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_drawer, this);
        this.context = context;
        ButterKnife.bind(this);
    }


    /**
     * Must run before any reset or confirm click, because mAdapter is only created here. The two
     * lists are kept by reference; for example init(["a"], ["T1"]) gives allTagIds ["a", "T1"].
     */
    public void init(ArrayList<String> selectTagIds,ArrayList<String> testSelectTagIds) {
        // Starts empty so the adapter shows no rows until the select-tag response arrives.
        dataSource = new ArrayList<>();
        this.selectTagIds=selectTagIds;
        this.testSelectTagIds=testSelectTagIds;
        initRecycleView();
        getSelectTags();
    }

    /**
     * The test-stage request is chained inside the select-tag success callback, so test stages
     * load only after the select tags arrive; if that first request fails, its error handler does
     * nothing and the list stays empty.
     */
    private void getSelectTags() {
        SelectTagListPresenterImpl selectTagListPresenter = new SelectTagListPresenterImpl(new SelectTagListInteractorImpl());
        SelectTagListView selectTagListView = new SelectTagListView() {
            @Override
            public void getSelectTagListCompleted(SelectTagListEntity data) {
                // The adapter was built with the old empty list, so it sees this data only through
                // the setData calls below.
                ZmDrawerView.this.dataSource = data.getData();

                TestTagListPresenterImpl mTestTagListPresenter = new TestTagListPresenterImpl(new TestTagListInteractorImpl());
                TestTagListView mTestTagListView = new TestTagListView() {

                    @Override
                    public void getTestTagListCompleted(TestTagListEntity data) {
                        if (data != null) {
                            // Test stages are shown as the first tag group
                            if (data.getData() != null && data.getData().size() > 0) {
                                ArrayList<TestTagListEntity.DataEntity> testList = data.getData();
                                // Wraps each test item as a child of one extra group with a fixed
                                // name: code becomes the id, value becomes the name, and the
                                // test-stage flag lets confirm sort it later. For example {code
                                // "T1", value "Phase 1"} becomes a child with id "T1".
                                SelectTagListEntity.DataEntity testData = new SelectTagListEntity.DataEntity();
                                testData.setName("项目分期");
                                ArrayList<SelectTagListEntity.DataEntity> childList = new ArrayList<>();
                                if (testList != null && testList.size() > 0) {
                                    for (TestTagListEntity.DataEntity item : testList) {
                                        SelectTagListEntity.DataEntity itemData = new SelectTagListEntity.DataEntity();
                                        itemData.setId(item.getCode());
                                        itemData.setName(item.getValue());
                                        itemData.setTestStage(true);
                                        childList.add(itemData);
                                    }
                                }

                                testData.setChildren(childList);
                                // Index 0 puts the test-stage group above every group from the
                                // select-tag response.
                                ZmDrawerView.this.dataSource.add(0, testData);
                            }
                        }
                        // Runs even when the test list is null or empty, so the select tags still
                        // appear.
                        mAdapter.setData(ZmDrawerView.this.dataSource);
                    }

                    @Override
                    public void showProgress(String msg) {

                    }

                    @Override
                    public void hideProgress(String msg) {

                    }

                    @Override
                    public void showErrorMsg(String requestType, String errMsg) {
                        // On a test-stage error the select tags are still shown, just without the
                        // test-stage group.
                        mAdapter.setData(ZmDrawerView.this.dataSource);
                    }
                };
                mTestTagListPresenter.attachView(mTestTagListView);
                mTestTagListPresenter.testTagList("testStageName");
            }

            @Override
            public void showProgress(String msg) {

            }

            @Override
            public void hideProgress(String msg) {

            }

            @Override
            public void showErrorMsg(String requestType, String errMsg) {

            }
        };
        selectTagListPresenter.attachView(selectTagListView);
        HashMap<String, Object> listParams = new HashMap<>();
        // The request body carries this key with a null value.
        listParams.put("accountDiseaseTagId", null);
        selectTagListPresenter.beforeRequest();
        selectTagListPresenter.selectTagList(AppUtils.createRequestBody(listParams));
    }

    private void initRecycleView() {
        mAdapter = new ZmSelectTagsAdapter(this.dataSource, context);
        mRecycle.setLayoutManager(new LinearLayoutManager(context));
        mRecycle.setAdapter(mAdapter);

        // Normal ids come first, then test-stage ids; the adapter gets one combined list and does
        // not tell the two apart.
        for (String item : this.selectTagIds) {
            allTagIds.add(item);
        }
        for (String item : this.testSelectTagIds) {
            allTagIds.add(item);
        }

        mAdapter.setSelectTags(this.allTagIds);

        mAdapter.setSelectTagListener(new ZmTagSelectListener() {
            @Override
            public void onIdentitySelected(ArrayList<String> ids) {
                if (tagSelectedListener != null) {
                    // The adapter's list replaces allTagIds only while an outer listener is set.
                    allTagIds = ids;
                }
            }
        });
    }

    @OnClick({R.id.rl_container, R.id.tv_reset, R.id.tv_zm_confirm})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.rl_container:
                // Posts a ZmDrawerShowEvent carrying false.
                RxBus.getInstance().post(new ZmDrawerShowEvent(false));
                break;

            case R.id.tv_reset:
                // Fresh empty lists are assigned, so the caller's lists given to init are left as
                // they were; notifyDataSetChanged redraws every row without marks, and the
                // listener gets two empty lists.
                this.selectTagIds = new ArrayList<>();
                this.testSelectTagIds = new ArrayList<>();
                mAdapter.setSelectTags(new ArrayList<>());
                mAdapter.notifyDataSetChanged();
                if (tagSelectedListener != null) {
                    tagSelectedListener.onSelectTags(this.selectTagIds,this.testSelectTagIds);
                }
                break;
            case R.id.tv_zm_confirm:
                // Split the selected ids into normal tags and test stage tags
                ArrayList<String> selectIds = new ArrayList<>();
                ArrayList<String> testIds = new ArrayList<>();
                for (String item:allTagIds) {
                    for(SelectTagListEntity.DataEntity slectTagData:dataSource){
                        if(slectTagData.getChildren()!=null&&slectTagData.getChildren().size()>0) {
                            for (SelectTagListEntity.DataEntity selectTagDataChild : slectTagData.getChildren()) {
                                if (item.equals(selectTagDataChild.getId())) {
                                    if (selectTagDataChild.isTestStage()) {
                                        testIds.add(item);
                                    } else {
                                        selectIds.add(item);
                                    }
                                }
                            }
                        }
                    }
                }


                if (tagSelectedListener != null) {
                    tagSelectedListener.onSelectTags(selectIds,testIds);
                }
                break;
        }
    }

    public void setTagSelectedListener(OnTagSelectedListener tagSelectedListener) {
        this.tagSelectedListener = tagSelectedListener;
    }

    public void setZmNumber(int number) {
        this.number = number;
    }

    protected void showLoadingDialog() {
        // The dialog is created on first use and reused until dismissLoadingDialog clears it.
        if (mLoadDialog == null) {
            mLoadDialog = DialogUtils.create(context);
        }
        mLoadDialog.showLoadingDialog();
    }

    protected void dismissLoadingDialog() {
        if (mLoadDialog != null) {
            // The context must be an Activity or the cast throws; the dismiss is skipped once the
            // Activity is destroyed, but the reference is still cleared so the next show makes a
            // new dialog.
            if (!((Activity) context).isDestroyed()) {
                mLoadDialog.dismiss();
            }
            mLoadDialog = null;
        }
    }


    public interface OnTagSelectedListener {
        /**
         * Gets the normal tag ids first and the test-stage ids second, from both reset and
         * confirm.
         */
        void onSelectTags(ArrayList<String> ids,ArrayList<String> idsTest);
    }

    public interface OnTestStageSelectedListener {
        void onTestSelectTags(ArrayList<String> idsTest);
    }
}
