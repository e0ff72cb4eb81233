/*
 * Shows a strip of up to three popular teachers at a time, with a change control that pages to the
 * next three and wraps back to the start. getData resets the paging cursor and asks the presenter
 * for 21 teachers. The presenter answers through getHotTeacherCompleted, which stores the list and
 * draws a page through updateView. mLastIndex is the cursor that getData, updateView and the
 * change click share. The outer container stays hidden until a non-empty list arrives.
 */
package com.dalvavan.customerView.hotTeacher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.mvp.entity.HotTeacherEntity;
import com.dalvavan.mvp.interactor.impl.HotTeacherInteractorImpl;
import com.dalvavan.mvp.presenter.impl.HotTeacherPresenterImpl;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;

public class HotTeacherView extends LinearLayout implements com.dalvavan.mvp.view.HotTeacherView {
    @BindView(R.id.ll_teacher_container)
    LinearLayout mTeacherContainer;
    @BindView(R.id.ll_container)
    LinearLayout mOutContainer;

    /**
     * Index of the last teacher put on screen; -1 means the next page starts at index 0.
     */
    private int mLastIndex = -1;
    private Context context;
    private ArrayList<HotTeacherEntity.DataEntity> dataSource = new ArrayList<>();
    private HotTeacherPresenterImpl mHotTeacherPresenterImpl;

    public HotTeacherView(Context context) {
        super(context);
    }

    public HotTeacherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_top_teacher, this);
        this.context = context;
        mHotTeacherPresenterImpl = new HotTeacherPresenterImpl(new HotTeacherInteractorImpl());
        mHotTeacherPresenterImpl.attachView(this);
        ButterKnife.bind(this);
        // Hidden from the start so that no empty strip shows before data arrives.
        mOutContainer.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mOutContainer, GONE);
    }

    @OnClick(R.id.ll_change)
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (view.getId() == R.id.ll_change) {
            updateView();
        }
    }

    /**
     * 获取热门老师列表
     */
    public void getData() {
        // Resetting the cursor makes a reload start again from the first teacher.
        mLastIndex = -1;
        mHotTeacherPresenterImpl.getHotTeacher(21);
    }

    @Override
    public void getHotTeacherCompleted(HotTeacherEntity hotTeacherEntity) {
        // A null response keeps the previous list and the page now shown.
        if (hotTeacherEntity != null) {
            this.dataSource = hotTeacherEntity.getData();
            updateView();
        }
    }

    @Override
    public void showProgress(String reqType) {

    }

    @Override
    public void hideProgress(String reqType) {

    }

    @Override
    public void showErrorMsg(String reqType, String errorMsg) {
        ToastUtils.showShortSafe(errorMsg);
    }

    /**
     * Rebuilds the page from scratch. The first loop takes up to three teachers after mLastIndex,
     * and reaching the list end wraps the cursor to -1. If the page is short and the list has more
     * than three entries, the second loop tops it up from the start. With 5 teachers and
     * mLastIndex 2, the first loop adds 3 and 4 and the cursor wraps. The second loop adds 0 and
     * leaves mLastIndex at 0, so the next page is 1, 2, 3. A list of three or fewer, read from 0,
     * is shown whole and the cursor wraps to -1.
     */
    private void updateView() {
        mTeacherContainer.removeAllViews();
        ArrayList<HotTeacherEntity.DataEntity> data = new ArrayList<>();
        if (dataSource != null && dataSource.size() > 0) {
            mOutContainer.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mOutContainer, VISIBLE);
            for (int i = mLastIndex + 1; i < dataSource.size(); i++) {
                data.add(dataSource.get(i));
                mLastIndex = i;
                if (data.size() == 3) break;
            }
            if (mLastIndex == (dataSource.size() - 1)){
                mLastIndex = -1;
            }

            if (data.size() < 3 && dataSource.size() > 3) {//循环第一个数据补满
                for (int i = mLastIndex + 1; i < dataSource.size(); i++) {
                    data.add(dataSource.get(i));
                    mLastIndex = i;
                    if (data.size() == 3) break;
                }
            }
            for (int i = 0; i < data.size(); i++) {
                HotTeacherItem item = new HotTeacherItem(context);
                mTeacherContainer.addView(item);
                item.setData(data.get(i));

            }
        } else {
            // An empty or null list hides the whole strip, including the change control.
            mOutContainer.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mOutContainer, GONE);
        }


    }
}
