/*
 * Shows a fixed horizontal row of seven status tabs, a total tab followed by six tabs keyed by
 * status code, and reports the chosen tab to an OnStatusTabChangedListener. The constructor
 * inflates the container layout, binds the RecyclerView and creates the adapter over the shared
 * dataSource list. Only then does it fill that list, and the adapter sees the entries because it
 * holds the same list. setStateArr later supplies the labels for the coded tabs, and updateNumber
 * supplies the counts. Both change the entity objects in place and then redraw. Clicks keep one
 * tab selected at a time.
 */
package com.dalvavan.customerView.supply;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvavan.R;
import com.dalvavan.customerView.common.SmoothScrollLayoutManager;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.SubjectStateEntity;

import java.util.ArrayList;
import java.util.HashMap;

public class CommonProcessFilterView extends LinearLayout {
    @BindView(R.id.zm_recycler_view)
    RecyclerView mRecycle;


    private Context context;


    private CommonProcessBarAdapter mAdapter;

    /**
     * Holds the value-to-name pairs given to setStateArr. It stays empty until then, so each coded
     * tab begins with the label it was constructed with.
     */
    private ArrayList<SubjectStateEntity.DataEntity> stateArr = new ArrayList<>();
    private ArrayList<ProcessFilterEntity> dataSource = new ArrayList<>();
    /**
     * The total tab is the only entry created with true and without a code. Its label is fixed,
     * and updateNumber reads its count from the "total" key.
     */
    private ProcessFilterEntity all = new ProcessFilterEntity(R.drawable.icon_process_all, 0, true, null, "总人数");

    private ProcessFilterEntity yi_tui_jian_zhi_xiang_mu = new ProcessFilterEntity(R.drawable.icon_pi_recommend, 0, false, "PI_recommend", "");

    private ProcessFilterEntity yi_zhun_bei_mian_zhen = new ProcessFilterEntity(R.drawable.icon_process_face, 0, false, "PI_face_diagnosis", "");

    private ProcessFilterEntity yi_zhun_bei_zhi_qing = new ProcessFilterEntity(R.drawable.icon_pro_known, 0, false, "PI_konw_infor", "");

    private ProcessFilterEntity yu_zhi_qing = new ProcessFilterEntity(R.drawable.icon_pro_known, 0, false, "PI_foreknowledge", "");
    private ProcessFilterEntity y_zhi_qing = new ProcessFilterEntity(R.drawable.icon_known, 0, false, "ZHI_known_infor", "");
    private ProcessFilterEntity y_ru_zu = new ProcessFilterEntity(R.drawable.icon_ru, 0, false, "RU_grouped", "");


    public CommonProcessFilterView(Context context) {
        this(context, null);
    }

    public CommonProcessFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout has to be inflated before ButterKnife.bind so the recycler view can be found.
        // Binding has to happen before initRecycleView uses mRecycle.
        LayoutInflater.from(context).inflate(R.layout.layout_supply_process_container, this);
        this.context = context;

        ButterKnife.bind(this);
        initRecycleView();
        setData();
    }


    private SmoothScrollLayoutManager layoutHorizontalManager;


    private OnStatusTabChangedListener mListener;

    public void initRecycleView() {
        layoutHorizontalManager = new SmoothScrollLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecycle.setLayoutManager(layoutHorizontalManager);
        mAdapter = new CommonProcessBarAdapter(dataSource, context);

        mRecycle.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Every entry is cleared before the clicked one is marked, so only one tab stays
                // selected.
                mRecycle.smoothScrollToPosition(position);
                for (ProcessFilterEntity entity : dataSource) {
                    entity.setSelected(false);
                }
                ProcessFilterEntity selected = dataSource.get(position);
                selected.setSelected(true);
                mAdapter.notifyDataSetChanged();

                if (mListener != null) {
                    // A tab with a code reports a one-element list holding that code, for example
                    // ["RU_grouped"]. A tab whose id is empty or null reports null instead.
                    if (!TextUtils.isEmpty(selected.getId())) {
                        ArrayList<Object> arlist = new ArrayList<>();
                        arlist.add(selected.getId());
                        mListener.onStatusTabChange(arlist);
                    } else {
                        mListener.onStatusTabChange(null);
                    }
                }
            }
        });
    }

    /**
     * 获取状态值对应的名称.
     **/
    private String getContentByCode(String code) {
        if (stateArr != null && stateArr.size() > 0) {
            for (SubjectStateEntity.DataEntity dataEntity : stateArr) {
                // The first state entry whose value equals the code supplies the name. If nothing
                // matches, or the state list is null or empty, the result is "".
                if (dataEntity.getValue().equals(code)) {
                    return dataEntity.getName();
                }
            }
        }
        return "";
    }

    /**
     * 设置项目状态data.
     **/
    public void setStateArr(ArrayList<SubjectStateEntity.DataEntity> stateArr) {
        this.stateArr = stateArr;
        // All six coded tabs are relabelled. A tab whose code is missing from the new list gets an
        // empty label.
        yi_tui_jian_zhi_xiang_mu.setContent(getContentByCode(yi_tui_jian_zhi_xiang_mu.getId()));
        yi_zhun_bei_mian_zhen.setContent(getContentByCode(yi_zhun_bei_mian_zhen.getId()));
        yi_zhun_bei_zhi_qing.setContent(getContentByCode(yi_zhun_bei_zhi_qing.getId()));
        yu_zhi_qing.setContent(getContentByCode(yu_zhi_qing.getId()));
        y_zhi_qing.setContent(getContentByCode(y_zhi_qing.getId()));
        y_ru_zu.setContent(getContentByCode(y_ru_zu.getId()));
        mAdapter.notifyDataSetChanged();
    }

    private void setData() {
        // The order of the adds is the display order, and the click positions index this list.
        dataSource.add(all);
        dataSource.add(yi_tui_jian_zhi_xiang_mu);
        dataSource.add(yi_zhun_bei_mian_zhen);
        dataSource.add(yi_zhun_bei_zhi_qing);
        dataSource.add(yu_zhi_qing);
        dataSource.add(y_zhi_qing);
        dataSource.add(y_ru_zu);

    }


    public void setListener(OnStatusTabChangedListener listener) {
        this.mListener = listener;
    }

    public interface OnStatusTabChangedListener {
        public void onStatusTabChange(ArrayList<Object> statusIds);
    }

    public void updateNumber(HashMap<String, Integer> t) {
        // A null or empty map leaves the counts unchanged and skips the redraw.
        if (t == null || t.size() == 0) {
            return;
        }
        // The total count comes from the "total" key and each other count from that tab's own
        // code. If an assignment throws, the exception is swallowed and the later entries keep
        // their old counts. The redraw below still runs.
        try {
            all.setNumber(t.get("total"));
            yi_tui_jian_zhi_xiang_mu.setNumber(t.get(yi_tui_jian_zhi_xiang_mu.getId()));
            yi_zhun_bei_mian_zhen.setNumber(t.get(yi_zhun_bei_mian_zhen.getId()));
            yi_zhun_bei_zhi_qing.setNumber(t.get(yi_zhun_bei_zhi_qing.getId()));
            yu_zhi_qing.setNumber(t.get(yu_zhi_qing.getId()));
            y_zhi_qing.setNumber(t.get(y_zhi_qing.getId()));
            y_ru_zu.setNumber(t.get(y_ru_zu.getId()));
        } catch (Exception e) {
        }

        mAdapter.notifyDataSetChanged();
    }
}
