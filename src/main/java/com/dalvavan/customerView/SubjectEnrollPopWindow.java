/*
 * Shows a full-screen popup listing the given subjects and dims the host activity while it is
 * open. showAtLocation darkens the activity window before the popup appears. The row tap, the
 * cancel view, a finger lifted above the pop_layout panel and the dismiss listener all go through
 * preDismiss, which restores full brightness and then dismisses. A row tap closes the popup first
 * and then passes the tapped entity to the listener, which may be null.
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
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.SubjectListByEnrollEntity;
import com.dalvavan.mvp.ui.adapter.SubjectEnrollListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the enrolled subjects of a chat so the user picks the one the chat files belong to. A tap
 * closes the list and hands the subject to OnConfirmListener.
 */
public class SubjectEnrollPopWindow extends PopupWindow {

    /**
     * Inflated root that fills the popup; the touch listener compares each touch against its
     * pop_layout child.
     */
    private View mMenuView;
    /**
     * Host activity whose window preShow dims and preDismiss restores.
     */
    private Activity context;

    public SubjectEnrollPopWindow(Activity context, List<SubjectListByEnrollEntity.DataEntity> data, final OnConfirmListener listener) {
        super(context);
        this.context = context;
        // A null list becomes an empty one, so neither the adapter nor the get in the row tap sees
        // null.
        final List<SubjectListByEnrollEntity.DataEntity> dataSource = data != null ? data : new ArrayList<SubjectListByEnrollEntity.DataEntity>();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_subject_enroll, null);

        RecyclerView recyclerView = mMenuView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        SubjectEnrollListAdapter adapter = new SubjectEnrollListAdapter(dataSource, context);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Runs before the callback, so the activity is already undimmed and the popup
                // closed when onConfirm runs.
                preDismiss();
                if (listener != null) {
                    listener.onConfirm(dataSource.get(position));
                }
            }
        });
        recyclerView.setAdapter(adapter);

        mMenuView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                preDismiss();
            }
        });

        this.setContentView(mMenuView);
        // Filling the screen lets the root view receive touches above the list panel.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the back key reaches the popup; that dismissal then ends in onDismiss
        // below.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.headerTakerStyle);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // A finger lifted above the list closes it.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Read on every touch event, so it follows the panel's current position.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        preDismiss();
                    }
                }
                // Returning true for ACTION_DOWN is what makes the later ACTION_UP arrive at this
                // listener.
                return true;
            }
        });
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // A dismissal by the back key or a direct dismiss call skips the other handlers,
                // so brightness is restored here as well.
                preDismiss();
            }
        });
    }

    private void preShow() {
        Window window = context.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // An alpha of 0.4 makes the whole activity window translucent under the popup; preDismiss
        // puts it back to 1.
        params.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    private void preDismiss() {
        Window window = context.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;
        window.setAttributes(params);
        // Both the alpha and the dim flag are reset before dismiss, so the activity is back to
        // normal whichever path called this.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims first, so the popup never appears over an undimmed activity.
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }

    public interface OnConfirmListener {
        void onConfirm(SubjectListByEnrollEntity.DataEntity entity);
    }
}
