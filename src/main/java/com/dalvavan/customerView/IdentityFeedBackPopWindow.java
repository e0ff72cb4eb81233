/*
 * Shows a full-screen popup where the user types an identity text of at most MAX_COUNT characters
 * and passes it to an IdentityEditListener on submit. While the popup is shown, the owning
 * activity's window is dimmed: showAtLocation dims it before showing. The cancel button, a tap
 * above the content and any other dismissal all go through preDismiss, which restores full
 * brightness. A counter beside the input tracks the typed length.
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
import com.dalvavan.listener.IdentityEditListener;
import com.dalvavan.utils.ToastUtils;

public class IdentityFeedBackPopWindow extends PopupWindow {

    /**
     * Used both for truncating input in onTextChanged and for the limit text built in the
     * constructor.
     */
    private static int MAX_COUNT = 20;

    private Activity context;
    private View mMenuView;
    /**
     * Length shown in the counter; it is updated only while the text is within MAX_COUNT.
     */
    private int currentCount = 0;

    public IdentityFeedBackPopWindow(Activity context, IdentityEditListener callback) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_identity_feedback, null);
        TextView mCancel = mMenuView.findViewById(R.id.tv_cancel);
        EditText mInput = mMenuView.findViewById(R.id.ed_input);
        TextView mCount = mMenuView.findViewById(R.id.tv_count);
        TextView mMax = mMenuView.findViewById(R.id.tv_max);
        mMax.setText(String.format(context.getString(R.string.input_max_count), MAX_COUNT));
        TextView mSubmit = mMenuView.findViewById(R.id.tv_submit);
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Empty input only shows a toast; the callback is not called, and the popup stays
                // open in either case.
                if (TextUtils.isEmpty(mInput.getText().toString())) {
                    ToastUtils.showShortSafe(R.string.identity_cannot_be_empty);
                    return;
                }
                // With a null callback, submit only validates the input.
                if (callback != null) {
                    callback.onSubmit(mInput.getText().toString());
                }
            }
        });
        mCount.setText(currentCount + "");
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Over-long text, e.g. 25 pasted characters, is cut to the first 20. That setText
                // fires this watcher again with length 20, and the second pass updates the
                // counter.
                if (s.length() > MAX_COUNT) {
                    mInput.setText(s.subSequence(0, MAX_COUNT));
                    // Places the cursor after the last kept character.
                    mInput.setSelection(mInput.getText().length());
                    return;
                }
                currentCount = s.length();
                mCount.setText(currentCount + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                VdsAgent.onClick(this, v);
                preDismiss();
            }
        });
        setContentView(mMenuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Filling the screen both ways lets the root view receive taps outside the content box.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.headerTakerStyle);
        // The background is fully transparent; the dimming comes from the activity window in
        // preShow instead.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        // a tap above the popup content closes it
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Example: if pop_layout's top is at 600px, lifting a finger at y=300 closes the
                // popup, while y=700 does not. Returning true consumes every touch that reaches
                // the root.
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
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissals started elsewhere also pass through preDismiss, so the activity
                // window's dim is cleared for every close path.
                preDismiss();
            }
        });
    }

    private void preShow() {
        Window window = context.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // An alpha of 0.4 on the activity window darkens the backdrop; preDismiss sets it back to
        // 1.0.
        attributes.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(attributes);
    }

    private void preDismiss() {
        Window window = context.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 1.0f;
        window.setAttributes(attributes);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        preShow();
        // preShow runs first so the dim is already applied when the popup appears.
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }
}
