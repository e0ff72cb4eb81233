/*
 * Shows a tappable list of settlement rows. addViews stores the entries and builds the rows, and
 * each tap on the container flips a shared show/mask flag and builds them again. Each build
 * discards all child rows and creates a fresh AmountItem per entry, passing it the current flag.
 */
package com.tm.trialnet.amountListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.R;
import com.tm.trialnet.entity.AmountListEntity;

import java.util.ArrayList;

public class AmountList extends LinearLayout {
    private Context context;
    @BindView(R.id.ll_container)
    LinearLayout mContainer;
    /**
     * Starts false, so amounts are masked until the first tap.
     */
    private boolean isShow = false;
    private ArrayList<AmountListEntity.DataEntity> ds = new ArrayList<>();
    public AmountList(Context context) {
        this(context,null);
    }

    public AmountList(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_amount_list,this);
        this.context = context;
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_container)
    public void onClick(View view) {
        // Passes the click to the GrowingIO agent before the toggle runs.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ll_container:
                // Toggle between showing and masking the amounts
                isShow = !isShow;
                update();
                break;
        }
    }

    public void addViews(ArrayList<AmountListEntity.DataEntity> ds){
        // Keeps the caller's list object itself, so entries added to it later appear on the next
        // rebuild.
        this.ds = ds;
        update();
    }

    private void update() {
        mContainer.removeAllViews();
        // A null or empty list leaves the container with no rows.
        if (null != ds && ds.size() > 0){
            for (AmountListEntity.DataEntity d : ds){
                AmountItem item = new AmountItem(context);
                item.setData(d,isShow);
                mContainer.addView(item);
            }
        }
    }
}
