/*
 * Shows the list of chosen stars, built from layout_qa_star_view. setData replaces the held list
 * and rebuilds the container with one QaStarItemView per entry. It then switches between a filled
 * state (title choice_star, hint and select icon hidden) and an empty state (hint and select icon
 * shown, title please_choose_star). Tapping the ll_first row posts a QaStarListShowEvent on RxBus.
 * getDataSource hands back the same list object that was last passed in.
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
import com.dalvavan.mvp.entity.QaEntity;
import com.dalvavan.utils.RxBus;

import java.util.ArrayList;

public class QaStarView extends LinearLayout {

    @BindView(R.id.ll_star)
    LinearLayout mStarContainer;
    @BindView(R.id.tv_star_hint)
    TextView mStarHint;
    @BindView(R.id.tv_star_title)
    TextView mStarTitle;
    @BindView(R.id.iv_select)
    ImageView mSelect;
    private Context context;
    private ArrayList<QaEntity.DataEntity.List> dataSource = new ArrayList<>();

    /**
     * This is the only constructor, so the view is created from a layout or with explicit
     * attributes.
     */
    public QaStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_qa_star_view, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_first)
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ll_first:
                RxBus.getInstance().post(new QaStarListShowEvent());
                break;
        }
    }

    public void setData(ArrayList<QaEntity.DataEntity.List> dataSource) {
        // The list is kept by reference, not copied. Later changes by the caller show up through
        // getDataSource but not on screen until setData runs again.
        this.dataSource = dataSource;

        // Clearing first stops repeated calls from stacking item views. For example, a call with
        // two entries followed by a call with three leaves three rows.
        mStarContainer.removeAllViews();

        if (dataSource.size() > 0) {
            mStarHint.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) mStarHint, View.GONE);
            mSelect.setVisibility(View.GONE);
            mStarTitle.setText(R.string.choice_star);
            for (QaEntity.DataEntity.List data : dataSource) {
                QaStarItemView view = new QaStarItemView(context);
                view.setData(data);
                mStarContainer.addView(view);
            }
        } else {
            mStarHint.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) mStarHint, View.VISIBLE);
            mSelect.setVisibility(View.VISIBLE);
            mStarTitle.setText(R.string.please_choose_star);
        }
    }

    public ArrayList<QaEntity.DataEntity.List> getDataSource() {
        return dataSource;
    }
}
