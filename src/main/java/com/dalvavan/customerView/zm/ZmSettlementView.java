/*
 * A balance row that shows an amount either plainly or masked with asterisks, with the eye icon
 * switched to match. setData stores the amount and the show flag, then redraws through
 * updateStatus. Before any of that, an app-wide setting read from AppUtils decides whether the row
 * appears at all.
 */
package com.dalvavan.customerView.zm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.utils.AppUtils;

public class ZmSettlementView extends LinearLayout {
    @BindView(R.id.iv_bean)
    ImageView mBean;
    @BindView(R.id.iv_eye)
    ImageView mEye;
    @BindView(R.id.tv_money)
    TextView mMoney;
    private Context context;
    /**
     * Both fields persist between calls, so updateStatus always redraws from the last values given
     * to setData.
     */
    private boolean isShow = false;
    private double money = 0;
    private OnShowListener onShowListener;

    public ZmSettlementView(Context context) {
        this(context, null);
    }


    public ZmSettlementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_settlement, this);
        this.context = context;
        ButterKnife.bind(this);

    }

    /**
     * Every call redraws at once; there is no separate refresh method for callers.
     */
    public void setData(double money, boolean isShow) {
        this.money = money;
        this.isShow = isShow;
        updateStatus();
    }

    private void updateStatus() {
        // When this setting is off, the row is hidden whatever isShow says, and the amount is not
        // written.
        if (AppUtils.getMoneyShow(context)) {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) this, View.VISIBLE);
            if (isShow) {
                mEye.setImageResource(R.drawable.eye_line);
                mBean.setVisibility(View.VISIBLE);
                // The double's default string form is shown, so 100 appears as "100.0".
                mMoney.setText(money + "");
            } else {
                mEye.setImageResource(R.drawable.eye_close_line);
                mBean.setVisibility(View.GONE);
                String str = "";
                // The mask has one asterisk per character of the amount's string form, so the
                // masked width matches the plain one. For example, 12.5 gives "12.5" and so four
                // asterisks, and 100 gives "100.0" and so five.
                for (int i = 0; i < String.valueOf(money).length(); i++) {
                    str += "*";
                }
                mMoney.setText(str);
            }
        } else {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) this, View.GONE);
        }
    }

    public interface OnShowListener {
        void onShow(boolean isShow);
    }
}
