/*
 * Refreshes one row of a star list after its state changes. It sends a fresh query for the given
 * id through a presenter. When the reply contains that id, it replaces the matching entry in the
 * caller's list and notifies the adapter for that position only.
 */
package com.dalvavan.utils;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavan.mvp.entity.AllStarEntity;
import com.dalvavan.mvp.interactor.impl.AllStarInteractorImpl;
import com.dalvavan.mvp.presenter.impl.AllStarPresenterImpl;
import com.dalvavan.mvp.view.AllStarView;

import java.util.HashMap;
import java.util.List;

/**
 * 星球列表的单条刷新
 */
public class StarHelpUtils {

    /**
     * 重新查询 id 对应的星球，用最新数据替换列表中的那一条并刷新该条（加入状态、成员数等）
     */
    public static void update(final String id, final List<AllStarEntity.DataEntity.List> dataSource, final RecyclerView.Adapter<?> adapter, Context context) {
        // A new presenter and a throwaway view are created on each call. The view reacts only to
        // completion; progress and error callbacks are empty.
        AllStarPresenterImpl presenter = new AllStarPresenterImpl(new AllStarInteractorImpl());
        presenter.attachView(new AllStarView() {
            @Override
            public void getAllStarCompleted(AllStarEntity data) {
                // A reply without data or a list leaves the row unchanged.
                if (data == null || data.getData() == null || data.getData().getList() == null) {
                    return;
                }
                for (AllStarEntity.DataEntity.List star : data.getData().getList()) {
                    // Only the first reply item with the id replaces only the first matching row.
                    // If the id is not in dataSource, nothing changes.
                    if (id != null && id.equals(star.getId())) {
                        for (int i = 0; i < dataSource.size(); i++) {
                            if (id.equals(dataSource.get(i).getId())) {
                                dataSource.set(i, star);
                                // Redraws just this row instead of rebinding the whole list.
                                adapter.notifyItemChanged(i);
                                return;
                            }
                        }
                    }
                }
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {

            }
        });
        // Asks for the first page of ten filtered by id. The reply is still matched by id rather
        // than taking its first item.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        params.put("pageSize", 10);
        params.put("id", id);
        presenter.getAllStar(AppUtils.createRequestBody(params));
    }
}
