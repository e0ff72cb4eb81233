/*
 * Builds a full-screen popup with a text field, a live character count capped at MAX_COUNT, and
 * cancel and send actions, and dims the screen behind it while it shows. The public constructor
 * fixes what is sent for a subject, while the protected one takes a Request so a caller can send
 * the same map another way. Each send tap builds a fresh presenter and attaches an anonymous view.
 * Its callbacks close the loading dialog and, on success, dismiss the popup and run
 * request.completed. The loading dialog is a static field shared by every instance: it is created
 * on first show and cleared on hide.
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
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.listener.SoftKeyBoardListener;
import com.dalvavan.listener.TimerCallback;
import com.dalvavan.mvp.entity.RemarkListEntity;
import com.dalvavan.mvp.interactor.impl.AddSubjectRemarkInteractorImpl;
import com.dalvavan.mvp.presenter.impl.AddSubjectRemarkPresenterImpl;
import com.dalvavan.mvp.view.AddSubjectRemarkView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.TimerUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.HashMap;

/**
 * Bottom sheet to write a new remark on a subject. On success the caller's listener reloads the
 * remark list.
 */
public class AddRemarkPopWindow extends PopupWindow {

    private Activity context;
    private View mMenuView;
    /**
     * The character limit is applied to the starting text and to typed or pasted text, and it is
     * shown in the count label.
     */
    private static int MAX_COUNT = 500;

    public AddRemarkPopWindow(final Activity context, final String subjectId, final AddRemarkCompletedListener callback) {
        // Uses the add_remark title and no starting text. The map already holds "content" when
        // send runs.
        this(context, R.string.add_remark, "", new Request() {
            @Override
            public void send(AddSubjectRemarkPresenterImpl presenter, HashMap<String, Object> map) {
                map.put("subjectId", subjectId);
                // Remarks written in the app are the pioneer's, operator type 3 as for replies.
                map.put("operatorType", 3);
                presenter.addSubjectRemark(AppUtils.createRequestBody(map));
            }

            @Override
            public void completed() {
                // A null callback is allowed: the save still succeeds and shows its toast, and
                // only the reload is skipped.
                if (callback != null) {
                    callback.addCompleted();
                }
            }
        });
    }

    /**
     * The sheet with a title and a starting text (cut to MAX_COUNT); send puts the content in the
     * map and hands it to request, whose completed runs after a successful save.
     */
    protected AddRemarkPopWindow(final Activity context, int title, String content, final Request request) {
        super(context);

        // ADJUST_RESIZE lets the panel shrink above the keyboard instead of being covered by it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_add_remark, null);

        final EditText mInput = mMenuView.findViewById(R.id.ed_input);
        final TextView mCount = mMenuView.findViewById(R.id.tv_count);
        TextView mTitle = mMenuView.findViewById(R.id.tv_title);
        mTitle.setText(title);
        if (!TextUtils.isEmpty(content)) {
            // Example: a starting text of 620 characters keeps its first 500, and the cursor goes
            // to the end.
            mInput.setText(content.length() > MAX_COUNT ? content.substring(0, MAX_COUNT) : content);
            mInput.setSelection(mInput.getText().length());
        }
        // The count starts at "0/500" for an empty field.
        mCount.setText(mInput.getText().length() + "/" + MAX_COUNT);

        // The popup is not shown yet, so focus and the keyboard wait 100 ms.
        TimerUtils.delay(100, new TimerCallback() {
            @Override
            public void onTimerEnd() {
                mInput.requestFocus();
                SoftKeyBoardListener.showKeyBoard(context, mInput);
            }
        });

        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Text past MAX_COUNT is cut off and the cursor goes to the end.
                if (s.length() > MAX_COUNT) {
                    // setText inside onTextChanged runs this listener once more with exactly
                    // MAX_COUNT characters. That pass fails the length check and only updates the
                    // count.
                    mInput.setText(s.subSequence(0, MAX_COUNT));
                    mInput.setSelection(mInput.getText().length());
                }
                mCount.setText(mInput.getText().length() + "/" + MAX_COUNT);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        mMenuView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                preDismiss();
            }
        });

        TextView tvSend = mMenuView.findViewById(R.id.tv_send);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Text of only spaces counts as empty, but the content that is sent is not
                // trimmed.
                if (TextUtils.isEmpty(mInput.getText().toString().trim())) {
                    ToastUtils.showShortSafe(R.string.remark_empty);
                    return;
                }
                showLoadingDialog(context);
                AddSubjectRemarkPresenterImpl mPresenter = new AddSubjectRemarkPresenterImpl(new AddSubjectRemarkInteractorImpl());
                mPresenter.attachView(new AddSubjectRemarkView() {
                    @Override
                    public void showProgress(String reqType) {
                    }

                    @Override
                    public void hideProgress(String reqType) {
                        // The loading dialog is closed only here. On an error only the toast shows
                        // and the popup stays open, so the text can be sent again.
                        dismissLoadingDialog(context);
                    }

                    @Override
                    public void showErrorMsg(String reqType, String msg) {
                        ToastUtils.showShortSafe(msg);
                    }

                    @Override
                    public void addSubjectRemarkCompleted(BaseErrorEntity data) {
                        // The popup closes before completed runs, so the caller's reload happens
                        // after the dimming is gone.
                        preDismiss();
                        ToastUtils.showShortSafe(R.string.save_success);
                        request.completed();
                    }
                });
                HashMap<String, Object> map = new HashMap<>();
                map.put("content", mInput.getText().toString());
                request.send(mPresenter, map);
            }
        });

        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full-screen height with a transparent background makes the area above pop_layout part of
        // the popup, and the touch listener measures against that area.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the EditText can take keyboard input and the back key can dismiss the
        // popup.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.headerTakerStyle);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // A finger lifted above the panel closes the popup. Every touch is consumed.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // pop_layout's top splits the transparent area from the panel, and event.getY is
                // measured from the same view. Example: with a top of 600, lifting a finger at y
                // 300 closes the popup, while lifting it at 700 does not.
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
        // Back key and other closes also undo the dimming.
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                preDismiss();
            }
        });
    }

    /**
     * Dims the host activity's window to 40% alpha, and preDismiss sets it back to 1. Only
     * showAtLocation calls this, so the other show methods leave the window undimmed.
     */
    private void preShow() {
        Window window = context.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    private void preDismiss() {
        Window window = context.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }

    /**
     * Shared across instances. The first show creates it with that caller's context and later
     * shows reuse it. dismissLoadingDialog dismisses it unless that activity is destroyed, then
     * always clears it, so the next show builds a new one.
     */
    public static DialogUtils mLoadDialog;

    public static void showLoadingDialog(Context context) {
        if (mLoadDialog == null) {
            mLoadDialog = DialogUtils.create(context);
        }
        mLoadDialog.showLoadingDialog();
    }

    public static void dismissLoadingDialog(Context context) {
        if (mLoadDialog != null) {
            // The context must be an Activity, or the cast throws ClassCastException.
            if (!((Activity) context).isDestroyed()) {
                mLoadDialog.dismiss();
            }
            mLoadDialog = null;
        }
    }

    public interface AddRemarkCompletedListener {
        void addCompleted();
    }

    /**
     * What a save sends (the map holds "content") and what runs after it succeeds.
     */
    protected interface Request {
        void send(AddSubjectRemarkPresenterImpl presenter, HashMap<String, Object> map);

        void completed();
    }
}
