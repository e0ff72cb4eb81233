/*
 * One row of an amount list that shows an entry's settlement amount after a fullwidth yen sign,
 * next to its subject status name.
 */
package com.dalvavan.customerView.zm.amountListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvavan.R;
import com.dalvavan.mvp.entity.AmountListEntity;

public class AmountItem extends LinearLayout {
    private Context context;
    @BindView(R.id.tv_amount)
    TextView mAmount;
    @BindView(R.id.tv_status)
    TextView mStatus;

    /**
     * Delegates to the two-argument constructor so rows built in code inflate and bind exactly
     * like rows built from XML.
     */
    public AmountItem(Context context) {
        this(context, null);
    }

    public AmountItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.layout_amount_item, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    /**
     * dataEntity must not be null. Each call overwrites both texts, so one row can be reused for
     * another entry.
     */
    public void setData(AmountListEntity.DataEntity dataEntity) {
        TextView textView = this.mAmount;
        textView.setText("\uffe5" + dataEntity.getSettlementAmount());
        this.mStatus.setText(dataEntity.getSubjectStatusName());
    }
}
