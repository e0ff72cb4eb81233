/*
 * A vertical list of amount rows: each entry passed to addViews becomes one AmountItem, added to
 * the inner container in order.
 */
package com.dalvavan.customerView.zm.amountListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvavan.R;
import com.dalvavan.mvp.entity.AmountListEntity;

import java.util.ArrayList;
import java.util.Iterator;

public class AmountList extends LinearLayout {
    private Context context;
    @BindView(R.id.ll_container)
    LinearLayout mContainer;

    public AmountList(Context context) {
        this(context, null);
    }

    /**
     * Inflates the list layout into this view, keeps the context for creating rows, and binds
     * mContainer.
     */
    public AmountList(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.layout_amount_list, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    /**
     * Old rows are cleared before the null and empty check, so passing null or an empty list
     * leaves the list empty. For example, three entries produce three AmountItem rows in list
     * order, each built with the stored context.
     */
    public void addViews(ArrayList<AmountListEntity.DataEntity> arrayList) {
        this.mContainer.removeAllViews();
        if (arrayList == null || arrayList.size() <= 0) {
            return;
        }
        Iterator<AmountListEntity.DataEntity> it = arrayList.iterator();
        while (it.hasNext()) {
            AmountListEntity.DataEntity next = it.next();
            AmountItem amountItem = new AmountItem(this.context);
            amountItem.setData(next);
            this.mContainer.addView(amountItem);
        }
    }
}
