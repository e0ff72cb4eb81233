/*
 * A list-row badge that turns a material-status string and a numeric match-rate string into a
 * status label, a pair of background shapes and a whole-number rate. When there is no rate, the
 * rate shows "--" and the sign view is hidden. setData is the only entry point, and it always
 * makes the badge visible.
 */
package com.dalvavan.customerView.zm;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;

public class ZmListMatchView extends LinearLayout {
    @BindView(R.id.tv_percent_number)
    TextView mRate;
    @BindView(R.id.tv_sign)
    TextView mSign;
    @BindView(R.id.tv_status)
    TextView mStatus;
    @BindView(R.id.ll_container)
    RelativeLayout mContainer;
    private Context context;
    public ZmListMatchView(Context context) {
        this(context, null);
    }

    public ZmListMatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_list_match, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    /**
     * Both arguments may be null or empty. An empty status shows "--" with the lost-style shapes,
     * and an empty rate shows "--" with the sign view hidden.
     */
    public void setData(String selectNumRate, String materialStatus) {
        if (TextUtils.isEmpty(materialStatus)) {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) this, View.VISIBLE);
            mStatus.setText("--");
            mStatus.setBackgroundResource(R.drawable.shape_zm_list_match_lost_in);
            mContainer.setBackgroundResource(R.drawable.shape_zm_list_match_lost_out);
        } else {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) this, View.VISIBLE);
            // Only this exact status literal counts as full; any other non-empty status falls
            // through to the lost text and shapes.
            if ("资料齐全".equals(materialStatus)) {
                mStatus.setText(R.string.info_full);
                mStatus.setBackgroundResource(R.drawable.shape_zm_list_match_full_in);
                mContainer.setBackgroundResource(R.drawable.shape_zm_list_match_full_out);

            } else {
                mStatus.setText(R.string.info_lost);
                mStatus.setBackgroundResource(R.drawable.shape_zm_list_match_lost_in);
                mContainer.setBackgroundResource(R.drawable.shape_zm_list_match_lost_out);
            }
        }
        // The rate is handled after the status, and independently of it, so each half of the badge
        // reflects only its own argument.
        if (TextUtils.isEmpty(selectNumRate)) {
            mRate.setText("--");
            mSign.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) mSign, View.GONE);
        } else {
            // The fractional part is dropped, not rounded: "85.99" splits into "85" and "99" and
            // shows 85. The input "." splits into an empty array, so the rate text is left
            // unchanged.
            if (selectNumRate.contains(".")) {
                String [] arr = selectNumRate.split("\\.");
                if (arr.length > 0) {
                    mRate.setText(arr[0]);
                }
            } else {
                mRate.setText(selectNumRate);
            }
            mSign.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) mSign, View.VISIBLE);
        }
    }
}
