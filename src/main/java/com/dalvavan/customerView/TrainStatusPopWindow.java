/*
 * Small wrap-content popup offering two choices, uncompleted and completed, which report index 0
 * or 1 to the given callback and then close the popup.
 */
package com.dalvavan.customerView;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;

/**
 * 弹出层
 */
public class TrainStatusPopWindow extends PopupWindow {

    private Activity context;

    public TrainStatusPopWindow(Activity context, final OnItemClickListener callback) {
        super(context);
        this.context = context;
        //设置布局的参数
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Because the popup is outside-touchable and focusable and has a background drawable set
        // below, touching outside it closes it.
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        View menuView = LayoutInflater.from(context).inflate(R.layout.alert_train_status, null, false);
        this.setContentView(menuView);
        TextView tvUncompleted = menuView.findViewById(R.id.tv_uncompleted);
        TextView tvCompleted = menuView.findViewById(R.id.tv_completed);

        tvUncompleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The callback must be non-null; index 0 stands for uncompleted, matching
                // TrainHeaderRight.setStatus.
                callback.onItemClick(0);
                dismiss();
            }
        });

        tvCompleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Index 1 stands for completed, which setStatus in TrainHeaderRight maps to the
                // completed label.
                callback.onItemClick(1);
                dismiss();
            }
        });

    }

}
