/*
 * Lists training courses of one course type in a pull-to-refresh, load-more list, filtered by
 * keyword and study status. The presenter is injected in initInjector and attached in initViews,
 * which requests page 1. setSearchContent and setTrainStatus store a filter and reload from page 1
 * once views exist; before that, the stored values feed the first load. getTrainCourseCompleted
 * replaces the list on page 1, appends on later pages and sets hasMore from the server total,
 * while showErrorMsg steps page back.
 */
package com.dalvavan.mvp.ui.fragment.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.dalvavan.R;
import com.dalvavan.customerView.XRefreshViewFooter;
import com.dalvavan.customerView.XRefreshViewHeader;
import com.dalvavan.mvp.entity.TrainCourseEntity;
import com.dalvavan.mvp.presenter.impl.TrainCoursePresenterImpl;
import com.dalvavan.mvp.ui.adapter.CourseListAdapter;
import com.dalvavan.mvp.ui.fragment.base.BaseFragment;
import com.dalvavan.mvp.view.TrainCourseView;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * 我的培训课程列表（TrainActivity 的三个tab）：type 1 公开课，2 企业课，3 项目课；可按课程名搜索、按学习状态筛选。
 */
public class TrainListFragment extends BaseFragment implements TrainCourseView {

    private static final int PAGE_SIZE = 10;

    @Inject
    TrainCoursePresenterImpl mTrainCoursePresenterImpl;

    private int type = 1;
    private String searchContent = "";
    // 学习状态：0 未完成，1 已完成（TrainHeaderRight 选择，初始为未完成）
    private int trainStatus = 0;
    private XRefreshView xRefreshView;
    private RecyclerView mRecyclerView;
    private CourseListAdapter mAdapter;
    private ArrayList<TrainCourseEntity.DataEntity.List> dataSource = new ArrayList<>();

    public TrainListFragment() {
    }

    /**
     * Type is sent as courseType; the no-argument constructor keeps 1.
     */
    public TrainListFragment(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_train_list;
    }

    @Override
    public void initInjector() {
        mFragmentComponent.inject(this);
    }

    @Override
    public void initViews(View view) {
        // The presenter is already set, because initInjector runs before initViews.
        mTrainCoursePresenterImpl.attachView(this);
        xRefreshView = view.findViewById(R.id.xrefreshview);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        initRecycleView();
        initPage();
        getTrainCourse();
    }

    public void setSearchContent(String searchContent) {
        // Null becomes an empty string, so the request always carries a keyword string.
        this.searchContent = searchContent == null ? "" : searchContent;
        reload();
    }

    public void setTrainStatus(int trainStatus) {
        this.trainStatus = trainStatus;
        reload();
    }

    // 视图还没创建时只记下条件，创建后按条件加载
    private void reload() {
        // For example, setTrainStatus(1) before the view exists only changes the field; initViews
        // later sends studyStatus 1.
        if (mTrainCoursePresenterImpl == null || xRefreshView == null) {
            return;
        }
        // A filter change always restarts at page 1, so the callback clears results from the old
        // filter.
        initPage();
        getTrainCourse();
    }

    private void getTrainCourse() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseType", type);
        params.put("keyword", searchContent);
        params.put("studyStatus", trainStatus);
        params.put("pageNum", page);
        params.put("pageSize", PAGE_SIZE);
        mTrainCoursePresenterImpl.getTrainCourse(createRequestBody(params));
    }

    private void initRecycleView() {
        mAdapter = new CourseListAdapter(dataSource, getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        xRefreshView.setPinnedTime(0);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        xRefreshView.setCustomHeaderView(new XRefreshViewHeader(getActivity()));
        mAdapter.setCustomLoadMoreView(new XRefreshViewFooter(getActivity()));
        xRefreshView.setEmptyView(R.layout.layout_data_empty);
        mRecyclerView.setAdapter(mAdapter);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                initPage();
                getTrainCourse();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Without hasMore no request is made, so page does not move past the last one.
                if (hasMore) {
                    nextPage();
                    getTrainCourse();
                }
            }
        });
    }

    @Override
    public void getTrainCourseCompleted(TrainCourseEntity data) {
        xRefreshView.stopRefresh(true);
        xRefreshView.stopLoadMore();
        // Page 1 replaces the list and later pages append.
        if (page == 1) {
            dataSource.clear();
        }
        // A missing response or data leaves total at 0, so hasMore is false and an empty list
        // shows the empty view.
        int total = 0;
        if (data != null && data.getData() != null) {
            if (data.getData().getList() != null) {
                dataSource.addAll(data.getData().getList());
            }
            total = data.getData().getTotal();
        }
        // Example with total 12: page 1 loads 10, 10 < 12, so more can load; page 2 adds 2, 12 is
        // not below 12, and loading is marked complete.
        hasMore = dataSource.size() < total;
        xRefreshView.setLoadComplete(!hasMore);
        mAdapter.setData(dataSource);
        xRefreshView.enableEmptyView(dataSource.size() == 0);
    }

    @Override
    public void showProgress(String reqType) {
    }

    @Override
    public void hideProgress(String reqType) {
        dismissLoadingDialog();
    }

    @Override
    public void showErrorMsg(String reqType, String msg) {
        xRefreshView.stopRefresh(false);
        xRefreshView.stopLoadMore();
        // If page 2 fails, page returns to 1, so the next load-more asks for page 2 again.
        if (page > 1) {
            page--;
        }
        ToastUtils.showShortSafe(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the injected presenter along with the fragment.
        mTrainCoursePresenterImpl.onDestroy();
    }
}
