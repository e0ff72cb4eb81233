/*
 * A single selectable text chip that stores a preference id and name, marks itself selected when a
 * given id equals its own, and on tap reports its id to an OnSelectChangedListener. A tap does not
 * change its own selected state; the listener's owner decides and calls setSelectId.
 */
package com.dalvavan.customerView.preference;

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

public class PreferenceCell extends LinearLayout {

    @BindView(R.id.tv_preference)
    TextView mPreference;

    /**
     * The id reported on click and compared in setSelectId; it stays null until setData is called.
     */
    private String preferenceId;

    private OnSelectChangedListener listener;

    private Context context;
    public PreferenceCell(Context context) {
        this(context, null);
    }

    public PreferenceCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.cell_preference, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    public void setData(String preferenceId, String name) {
        this.preferenceId = preferenceId;
        mPreference.setText(name);
    }

    /**
     * selectId must not be null, because equals is called on it; a null stored id never matches.
     */
    public void setSelectId(String selectId) {
        if(selectId.equals(preferenceId)) {
            mPreference.setSelected(true);
        } else {
            mPreference.setSelected(false);
        }
    }
    @OnClick({R.id.tv_preference})
    public void onClick(View v) {
        // Passes the click to the analytics agent before handling it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_preference:
                // A click with no listener set does nothing.
                if(listener != null) {
                    listener.onSelectChanged(preferenceId);
                }
                break;

        }
    }

    public void setOnSelectChangedListener(OnSelectChangedListener listener) {
        this.listener = listener;
    }

    public interface OnSelectChangedListener {
        void onSelectChanged(String preferenceId);
    }
}
