/*
 * Shows one identity name as a selectable label. init stores the entry and the listener and sets
 * the text. When selectedId matches the entry's id, init marks the label selected in the primary
 * dark colour; otherwise it is unselected in black. Tapping the name reports the stored entry's id
 * and name to the listener. init must run before any tap, because mData is read on every tap once
 * a listener is set.
 */
package com.dalvavan.customerView.identityLabel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.mvp.entity.IdentityListEntity;

public class IdentityLabel extends LinearLayout {
    @BindView(R.id.tv_name)
    TextView mName;

    private Context context;
    private OnSelectListener listener;
    private IdentityListEntity.DataEntity mData;
    /**
     * Only setSelectedId writes this field; init compares against its own selectedId argument.
     */
    private String selectedId = "";

    public IdentityLabel(Context context) {
        this(context, null);
    }

    public IdentityLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_identity_label, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_name)
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (view.getId() == R.id.tv_name) {
            if (listener != null) {
                listener.onSelect(mData.getId(), mData.getName());
            }
        }
    }

    public void init(IdentityListEntity.DataEntity data, String selectedId, OnSelectListener listener) {
        this.listener = listener;
        this.mData = data;
        mName.setText(data.getName());
        // selectedId is dereferenced here, so a null argument throws NullPointerException. A null
        // entry id only counts as not selected.
        if (selectedId.equals(data.getId())) {
            mName.setSelected(true);
            mName.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            mName.setSelected(false);
            mName.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    public void setSelectedId(String id){
        this.selectedId = id;
    }

    public interface OnSelectListener{
        void onSelect(String id, String name);
    }

}
