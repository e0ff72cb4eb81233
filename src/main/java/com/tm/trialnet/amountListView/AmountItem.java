/*
 * Renders one settlement row by inflating a fixed layout into this LinearLayout, binding its
 * amount text, bean icon and status text, and filling them from one data entry. The caller's flag
 * decides whether the amount and icon appear in full or the amount is masked and the icon hidden;
 * the status text is set either way.
 */
package com.tm.trialnet.amountListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.trialnet.R;
import com.tm.trialnet.entity.AmountListEntity;

public class AmountItem extends LinearLayout {
    private Context context;
    @BindView(R.id.tv_amount)
    TextView mAmount;
    @BindView(R.id.iv_bean)
    ImageView mBean;
    @BindView(R.id.tv_status)
    TextView mStatus;
    public AmountItem(Context context) {
        this(context,null);
    }

    public AmountItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before ButterKnife.bind, since the bound views exist only once the
        // layout is attached to this view.
        LayoutInflater.from(context).inflate(R.layout.layout_amount_item,this);
        this.context = context;
        ButterKnife.bind(this);
    }

    public void setData( AmountListEntity.DataEntity data, boolean isShow){
        if (isShow){
            mAmount.setText(data.getSettlementAmount()+"");
            mBean.setVisibility(VISIBLE);
        }else {
            mBean.setVisibility(GONE);
            // Mask the amount with one asterisk per character
            StringBuilder builder = new StringBuilder();
            try {
                // Text such as 1200.5 has six characters and yields six asterisks, so the digit
                // count of the amount stays visible while masked.
                for (int i = 0; i < String.valueOf(data.getSettlementAmount()).length(); i++) {
                    builder.append("*");
                }
            }catch (Exception e){

            }
            mAmount.setText(builder.toString());
        }
        mStatus.setText(data.getSubjectStatusName());
    }
}
