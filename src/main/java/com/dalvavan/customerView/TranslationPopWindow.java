/*
 * Full-screen popup listing three fixed language keys and handing the tapped key to a
 * LanguageSelectListener. It dims the host Activity when shown through showAtLocation and restores
 * it in preDismiss, which every dismissal reaches through the dismiss listener. A backdrop tap
 * above pop_layout, the exit icon and a list choice each close it.
 */
package com.dalvavan.customerView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.listener.LanguageSelectListener;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.ui.adapter.LanguageListAdapter;

import java.util.ArrayList;

public class TranslationPopWindow extends PopupWindow {
    private View mMenuView;
    private Activity context;
    private LinearLayoutManager layoutManager;
    private LanguageListAdapter mAdapter;

    public TranslationPopWindow(Activity context, LanguageSelectListener callback) {
        super(context);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_tenant_list, null);

        ImageView exit_iv = (ImageView) mMenuView.findViewById(R.id.iv_exit);
        layoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = (RecyclerView) mMenuView.findViewById(R.id.recycle);
        recyclerView.setLayoutManager(layoutManager);
        // Row positions map straight into this list, so its order is what the callback receives:
        // position 0 gives auto, 1 gives chinese and 2 gives english.
        final ArrayList<String> languageList = new ArrayList<>();
        languageList.add("auto");
        languageList.add("chinese");
        languageList.add("english");
        mAdapter = new LanguageListAdapter(languageList, context);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // With a null callback, rows do nothing and the popup stays open.
                if (callback != null) {
                    callback.onSelectLanguage(languageList.get(position));
                    dismiss();
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        // 添加弹出窗口
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);// 可触;
        this.setAnimationStyle(R.style.headerTakerStyle);// 设置消失的动画
        // Transparent; the dimming is done on the host window by preShow.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);

        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // A finger lifted above pop_layout's top edge counts as a tap on the backdrop; for
                // example, with that top at 600, lifting at y 300 closes the popup.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        preDismiss();
                    }
                }
                // All touches on the root are consumed, whether or not they close the popup.
                return true;
            }
        });

        exit_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A plain dismiss is enough here, because the dismiss listener still calls
                // preDismiss to restore the window.
                dismiss();
            }
        });

        // Makes every way of closing restore the host window's opacity and dim flag.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                preDismiss();
            }
        });

    }

    /**
     * Sets the host window alpha to 0.4 and adds FLAG_DIM_BEHIND before the popup appears.
     */
    private void preShow() {
        Window window = context.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(layoutParams);
    }

    /**
     * Restores alpha to 1 and clears the dim flag before dismissing.
     */
    private void preDismiss() {
        Window window = context.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = 1;
        window.setAttributes(layoutParams);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dimming comes before the super call so the host is faded when the popup appears, and the
        // show is then reported to VdsAgent.
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation(this, parent, gravity, x, y);
    }
}
