/*
 * Shows a full-screen popup where the user types appeal text of at most 100 characters and submits
 * it to an AppealListener. The constructor inflates the layout, wires the character counter, the
 * submit and cancel buttons and the outside-tap handler, then configures the window.
 * showAtLocation dims the host activity before showing. preDismiss undoes that dim, and the
 * dismiss listener also calls it, so any close restores the activity. Only showAtLocation applies
 * the dim, so other show methods leave the activity undimmed.
 */
package com.dalvavan.customerView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.listener.AppealListener;
import com.dalvavan.utils.ToastUtils;

public class AppealPopWindow extends PopupWindow {

    /**
     * Character limit enforced by the text watcher and shown as the denominator of the counter,
     * for example "37/100".
     */
    private static int MAX_COUNT = 100;
    /**
     * Length last accepted by the watcher; it starts at 0 so the counter first reads "0/100".
     */
    private int currentCount = 0;

    private View mMenuView;
    private Activity context;


    public AppealPopWindow(Activity context, AppealListener callback) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_appeal, null);

        TextView tv_cancel = mMenuView.findViewById(R.id.tv_cancel);
        EditText mInput = mMenuView.findViewById(R.id.ed_input);
        TextView mCount = mMenuView.findViewById(R.id.tv_count);
        TextView tv_appeal = mMenuView.findViewById(R.id.tv_appeal);

        mCount.setText(currentCount + "/" + MAX_COUNT);

        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Overlong input is cut back to the first MAX_COUNT characters. setText fires this
                // watcher again with the shortened text, and the else branch then updates the
                // counter. Example: pasting 120 characters leaves 100, and the counter shows
                // "100/100".
                if (s.length() > MAX_COUNT) {
                    mInput.setText(s.subSequence(0, MAX_COUNT));
                    // Puts the cursor at the end, since replacing the text with setText resets the
                    // cursor position.
                    mInput.setSelection(mInput.getText().length());
                } else {
                    currentCount = s.length();
                    mCount.setText(currentCount + "/" + MAX_COUNT);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tv_appeal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Empty input shows a toast and never reaches the listener. Whitespace-only text
                // still passes, because isEmpty checks only the length.
                if (TextUtils.isEmpty(mInput.getText().toString())) {
                    ToastUtils.showShortSafe(R.string.appeal_content_cannot_be_empty);
                    return;
                }
                // No dismiss follows the callback here, so the popup stays open after a submit
                // unless the listener's side closes it.
                callback.onAppeal(mInput.getText().toString());
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                preDismiss();
            }
        });
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.headerTakerStyle);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        // Treats a finger lifted above the top edge of pop_layout as a tap outside the dialog.
        // With pop_layout's top at 600 px, lifting at y = 300 dismisses, while y = 700 does not.
        // Returning true consumes every touch on the root view.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {

                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        preDismiss();
                    }
                }
                return true;
            }
        });
        // Covers closes that do not go through preDismiss, so the activity's dim is undone for
        // those too.
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                preDismiss();
            }
        });
    }

    /**
     * Lowers the activity window to 40% opacity and sets FLAG_DIM_BEHIND. It runs before the popup
     * is shown so the change is already in place beneath it.
     */
    private void preShow() {
        Window window = context.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    /**
     * Undoes preShow by restoring full opacity and clearing the dim flag, then dismisses the
     * popup.
     */
    private void preDismiss() {
        Window window = context.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;
        window.setAttributes(lp);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims first, then shows, then reports the show to VdsAgent with the same arguments.
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }
}
