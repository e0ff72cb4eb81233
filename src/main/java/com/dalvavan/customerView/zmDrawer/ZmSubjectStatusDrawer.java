/*
 * A patient-status filter drawer that uses the same layout as the tag drawer but is handed its
 * data by the caller instead of loading it. init connects a ZmSubjectStatusFilterAdapter to the
 * RecyclerView and passes every selection change straight to the listener, so there is no separate
 * confirm step. The confirm view posts a ZmSubjectStatusDrawerEvent carrying false, reset clears
 * the selection and reports an empty list, and setZmNumber writes a formatted count into the
 * confirm view.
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
import com.dalvavan.event.ZmSubjectStatusDrawerEvent;
import com.dalvavan.listener.ZmTagSelectListener;
import com.dalvavan.mvp.entity.PatientStatusEntity;
import com.dalvavan.mvp.ui.adapter.ZmSubjectStatusFilterAdapter;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.RxBus;

import java.util.ArrayList;
import java.util.HashMap;

public class ZmSubjectStatusDrawer extends LinearLayout {

    @BindView(R.id.rl_container)
    RelativeLayout mContainer;
    @BindView(R.id.ll_content_container)
    LinearLayout mContentContainer;
    @BindView(R.id.recycler_view)
    RecyclerView mRecycle;
    /**
     * The confirm view doubles as the count label that setZmNumber fills in.
     */
    @BindView(R.id.tv_zm_confirm)
    TextView mZmNumber;

    ZmSubjectStatusFilterAdapter mAdapter;
    ArrayList<PatientStatusEntity.DataEntity> dataSource = new ArrayList<>();
    ArrayList<String> selectTagIds = new ArrayList<>();

    private OnTagSelectedListener tagSelectedListener;

    private int number = 0;

    private Context context;

    protected DialogUtils mLoadDialog;

    public ZmSubjectStatusDrawer(Context context) {
        this(context, null);
    }

    public ZmSubjectStatusDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_drawer, this);
        this.context = context;
        ButterKnife.bind(this);
    }


    /**
     * Must run before any reset click, since mAdapter is only created here. The status map is
     * passed on to the adapter unchanged.
     */
    public void init(ArrayList<String> selectTagIds,ArrayList<PatientStatusEntity.DataEntity> dataSource, HashMap<String,String> mPatientStatusMap) {
        this.dataSource = dataSource;
        this.selectTagIds=selectTagIds;
        mAdapter = new ZmSubjectStatusFilterAdapter(this.dataSource,mPatientStatusMap, context);
        mRecycle.setLayoutManager(new LinearLayoutManager(context));
        mRecycle.setAdapter(mAdapter);
        mAdapter.setSelectTags(selectTagIds);
        mAdapter.setSelectTagListener(new ZmTagSelectListener() {
            @Override
            public void onIdentitySelected(ArrayList<String> ids) {
                // The listener field is read when the adapter calls back, so
                // setTagSelectedListener works whether it is called before or after init.
                if (tagSelectedListener != null) {
                    tagSelectedListener.onSelectTags(ids);
                }
            }
        });
    }

    @OnClick({R.id.rl_container, R.id.tv_reset, R.id.tv_zm_confirm})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The outer container is bound to this handler but has no case, so its clicks fall through
        // the switch.
        switch (view.getId()) {
            case R.id.tv_reset:
                // The same new empty list goes to both the adapter and the listener; the list
                // given to init is left untouched.
                this.selectTagIds = new ArrayList<>();
                mAdapter.setSelectTags(this.selectTagIds);
                mAdapter.notifyDataSetChanged();
                if (tagSelectedListener != null) {
                    tagSelectedListener.onSelectTags(this.selectTagIds);
                }
                break;
            case R.id.tv_zm_confirm:
                RxBus.getInstance().post(new ZmSubjectStatusDrawerEvent(false));
                break;
        }
    }

    public void setTagSelectedListener(OnTagSelectedListener tagSelectedListener) {
        this.tagSelectedListener = tagSelectedListener;
    }

    public void setZmNumber(int number) {
        this.number = number;
        // Fills the see_patient_number format string with the count; for example a number of 12 is
        // placed into that string's format slot.
        mZmNumber.setText(String.format(context.getString(R.string.see_patient_number), number));
    }

    protected void showLoadingDialog() {
        // The dialog is created on first use and then reused.
        if (mLoadDialog == null) {
            mLoadDialog = DialogUtils.create(context);
        }
        mLoadDialog.showLoadingDialog();
    }

    protected void dismissLoadingDialog() {
        if (mLoadDialog != null) {
            // The context must be an Activity for this cast; the dismiss is skipped once the
            // Activity is destroyed, and the field is cleared either way.
            if (!((Activity) context).isDestroyed()) {
                mLoadDialog.dismiss();
            }
            mLoadDialog = null;
        }
    }


    public interface OnTagSelectedListener {
        /**
         * Gets the full current selection on every change and an empty list on reset.
         */
        void onSelectTags(ArrayList<String> ids);
    }
}
