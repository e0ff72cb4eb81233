/*
 * Shows a horizontal row of process tabs: a total tab plus three configurable tabs whose labels,
 * status filters and counts come from page config data. The constructor binds the RecyclerView
 * over an empty list and then asks a page config presenter for the config. The callback saves the
 * config through AppUtils, rebuilds dataSource with the four tabs, fills labels and
 * comma-separated status lists from entries of page type 1, and hands the new list to the adapter.
 * No tabs are shown until that callback runs. Clicking a tab selects only that tab and sends its
 * status ids to the listener, and updateNumber fills counts by matching map keys against the ids
 * in the saved config.
 */
package com.dalvavan.customerView.supply;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.trialnet.entity.PageConfigEntity;
import com.tm.trialnet.utils.AppUtils;
import com.dalvavan.R;
import com.dalvavan.customerView.common.SmoothScrollLayoutManager;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.interactor.impl.PageConfigInteractorImpl;
import com.dalvavan.mvp.presenter.impl.PageConfigPresenterImpl;
import com.dalvavan.mvp.view.PageConfigView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProcessFilterView extends LinearLayout {
    @BindView(R.id.zm_recycler_view)
    RecyclerView mRecycle;


    private Context context;


    private ProcessBarAdapter mAdapter;

    private ArrayList<ProcessFilterEntity> dataSource = new ArrayList<>();
    /**
     * The total tab is the only one created with true. It keeps its fixed label, and its count
     * comes only from the "total" key.
     */
    private ProcessFilterEntity all = new ProcessFilterEntity(R.drawable.icon_process_all, 0, true, "0", "总人数");

    /**
     * These three tabs get their labels and status lists from the config callback, and their
     * counts from updateNumber.
     */
    private ProcessFilterEntity process1 = new ProcessFilterEntity(R.drawable.icon_process_collect, 0, false, "1", "");
    private ProcessFilterEntity process2 = new ProcessFilterEntity(R.drawable.icon_process_face, 0, false, "2", "");
    private ProcessFilterEntity process3 = new ProcessFilterEntity(R.drawable.icon_process_drug, 0, false, "3", "");

    public ProcessFilterView(Context context) {
        this(context, null);
    }

    public ProcessFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_supply_process_container, this);
        this.context = context;

        ButterKnife.bind(this);
        initRecycleView();
        PageConfigPresenterImpl loginPresenter = new PageConfigPresenterImpl(new PageConfigInteractorImpl());
        loginPresenter.attachView(new PageConfigView() {
            @Override
            public void showProgress(String tag) {

            }

            @Override
            public void hideProgress(String tag) {

            }

            @Override
            public void showErrorMsg(String tag, String msg) {

            }

            @Override
            public void getPageConfig(PageConfigEntity entity) {
                // The config is saved before the null check, so even a null result reaches
                // setPageConfig. updateNumber later reads the saved copy back.
                AppUtils.setPageConfig(context,entity);
                if (entity == null || entity.getData() == null) return;
                ArrayList<PageConfigEntity.DataEntity> data = entity.getData();

                // A fresh list replaces the field, and setData gives that same list to the
                // adapter, so clicks and drawing index the same entries. The four tab objects are
                // reused, so their selection and counts carry over.
                dataSource = new ArrayList<>();
                dataSource.add(all);
                dataSource.add(process1);
                dataSource.add(process2);
                dataSource.add(process3);

                for (PageConfigEntity.DataEntity d : data) {
                    // The codes progress1 to progress3 set labels and progressStatus1 to
                    // progressStatus3 set status lists. Entries of other page types or codes are
                    // ignored. A tab with no matching entry keeps its previous value, and when
                    // several entries match, the last one wins.
                    if (d.getPageType() == 1 && d.getScriptCode().equals("progress1")) {
                        process1.setContent(d.getScriptContent());
                    }
                    if (d.getPageType() == 1 && d.getScriptCode().equals("progress2")) {
                        process2.setContent(d.getScriptContent());
                    }
                    if (d.getPageType() == 1 && d.getScriptCode().equals("progress3")) {
                        process3.setContent(d.getScriptContent());
                    }
                    if (d.getPageType() == 1 && d.getScriptCode().equals("progressStatus1")) {
                        process1.setProgressStatus(d.getScriptContent());
                    }
                    if (d.getPageType() == 1 && d.getScriptCode().equals("progressStatus2")) {
                        process2.setProgressStatus(d.getScriptContent());
                    }
                    if (d.getPageType() == 1 && d.getScriptCode().equals("progressStatus3")) {
                        process3.setProgressStatus(d.getScriptContent());
                    }
                }

                mAdapter.setData(dataSource);
                mAdapter.notifyDataSetChanged();
            }
        });
        loginPresenter.getPageConfig();
    }


    private SmoothScrollLayoutManager layoutHorizontalManager;


    private OnStatusTabChangedListener mListener;

    public void initRecycleView() {
        layoutHorizontalManager = new SmoothScrollLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecycle.setLayoutManager(layoutHorizontalManager);
        // The adapter starts on the empty list that the config callback later replaces.
        mAdapter = new ProcessBarAdapter(dataSource, context);

        mRecycle.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // All tabs are cleared and then the clicked one is marked, so only one tab is
                // selected. The redraw happens before the listener is checked, so the selection
                // shows even with no listener.
                mRecycle.smoothScrollToPosition(position);
                for (ProcessFilterEntity entity : dataSource) {
                    entity.setSelected(false);
                }
                ProcessFilterEntity selected = dataSource.get(position);
                selected.setSelected(true);
                mAdapter.notifyDataSetChanged();

                if (mListener == null) {
                    return;
                }

                // progressStatus holds a comma separated list of status ids
                String progressStatus = selected.getProgressStatus();
                if (!TextUtils.isEmpty(progressStatus)) {
                    // For example, a status list "3,4" is sent as ["3", "4"]. A tab whose status
                    // list is empty or null sends null instead.
                    String[] split = progressStatus.split(",");
                    ArrayList<Object> arlist = new ArrayList<>();
                    for (String s : split) {
                        arlist.add(s);
                    }
                    mListener.onStatusTabChange(arlist);
                } else {
                    mListener.onStatusTabChange(null);
                }

            }
        });
    }


    public void setListener(OnStatusTabChangedListener listener) {
        this.mListener = listener;
    }

    public interface OnStatusTabChangedListener {
        public void onStatusTabChange(ArrayList<Object> statusIds);
    }

    public void updateNumber(HashMap<String, Integer> t) {

        if (t == null || t.size() == 0) {
            return;
        }


        // Unlike the coded tabs, the total count changes only when the map has a "total" key.
        if (t.containsKey("total")) {
            all.setNumber(t.get("total"));
        }
        // The counts depend on a config saved earlier, such as by the constructor callback. If
        // none is stored, only the total count changes.
        PageConfigEntity pageConfig = AppUtils.getPageConfig(context);

        // counts are keyed by the ids of the stored page config entries
        if (pageConfig != null && pageConfig.getData() != null) {
            List<PageConfigEntity.DataEntity> data = pageConfig.getData();
            for (PageConfigEntity.DataEntity d : data) {
                String id = d.getId();

                // Config entries whose id has no count in the map are skipped, so their tabs keep
                // the previous number.
                if (!t.containsKey(id)) {
                    Log.i("ppppp0", "ignore id:" + id + " code:" + d.getScriptCode());
                    continue;
                }

                // For example, an entry with page type 1, code "progressStatus1" and id "17",
                // given the map {"17": 8}, sets process1's count to 8.
                if (d.getPageType() == 1 && d.getScriptCode().equals("progressStatus1")) {
                    Log.i("ppppp1", "num:" + String.valueOf(t.get(id)));
                    process1.setNumber(t.get(id));
                }
                if (d.getPageType() == 1 && d.getScriptCode().equals("progressStatus2")) {
                    process2.setNumber(t.get(id));
                    Log.i("ppppp2", "num:" + String.valueOf(t.get(id)));
                }
                if (d.getPageType() == 1 && d.getScriptCode().equals("progressStatus3")) {
                    process3.setNumber(t.get(id));
                    Log.i("ppppp3", "num:" + String.valueOf(t.get(id)));
                }
            }
        }

        // The redraw runs even when only the total count, or nothing at all, changed.
        mAdapter.notifyDataSetChanged();
    }
}
