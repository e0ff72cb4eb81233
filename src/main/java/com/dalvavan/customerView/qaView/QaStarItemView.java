/*
 * Shows one chosen star entry as a label with a delete icon, built from layout_qa_star_item_view.
 * setData fills the label with the entry's star body name. Clicks do not act on the stored entry;
 * they post events on the shared RxBus instead. Tapping the label asks for the star list to be
 * shown, and tapping the delete icon posts a selection event with two empty strings.
 */
package com.dalvavan.customerView.qaView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.event.QaStarListShowEvent;
import com.dalvavan.event.QaStarSelectEvent;
import com.dalvavan.mvp.entity.QaEntity;
import com.dalvavan.utils.RxBus;

public class QaStarItemView extends LinearLayout {

    @BindView(R.id.tv_star_label)
    TextView mLabel;
    @BindView(R.id.iv_delete)
    ImageView mDelete;
    @BindView(R.id.ll_star_label_container)
    LinearLayout mLabelContainer;
    private Context context;
    private QaEntity.DataEntity.List mData;

    public QaStarItemView(Context context) {
        this(context, null);
    }

    public QaStarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_qa_star_item_view, this);
        this.context = context;
        // Binding must follow inflation, because the bound views are looked up among the children
        // just inflated into this layout.
        ButterKnife.bind(this);
    }

    public void setData(QaEntity.DataEntity.List data) {
        this.mData = data;
        mLabel.setText(data.getStarBodyName());
    }

    @OnClick({R.id.ll_star_label_container, R.id.iv_delete})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ll_star_label_container:
                RxBus.getInstance().post(new QaStarListShowEvent());
                break;
            case R.id.iv_delete:
                // Empty selection clears the chosen star
                RxBus.getInstance().post(new QaStarSelectEvent("", ""));
                break;
        }
    }
}
