/*
 * Shows a full-screen popup over an Activity for writing a reply to a remark or to a reply. The
 * input gets focus and the keyboard after a short delay, its hint names the operator being
 * answered, and text is capped at MAX_COUNT characters. Tapping send builds a request map from the
 * remark or the reply and posts it through a presenter. On success the popup closes and the
 * listener is notified. showAtLocation dims the host window, and the closing paths call preDismiss
 * to undo the dimming.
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

public class AddReplyPopWindow extends PopupWindow {

    private Activity context;
    private View mMenuView;
    private int currentCount = 0;
    /**
     * Upper limit on input length, enforced in onTextChanged.
     */
    private static int MAX_COUNT = 1000;

    /**
     * Either remark or reply is expected to be non-null. A non-null reply means answering a reply
     * (request type 2), otherwise answering a remark (type 1).
     */
    public AddReplyPopWindow(Activity context, String subjectId, RemarkListEntity.DataEntity.List remark, RemarkListEntity.DataEntity.List.Reply reply, AddReplyCompletedListener callback) {
        super(context);

        // ADJUST_RESIZE lets the popup layout shrink when the soft keyboard opens instead of being
        // covered by it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_add_reply, null);

        final EditText mInput = mMenuView.findViewById(R.id.ed_input);

        // Focus and keyboard are requested 100 ms later because the popup is not showing yet while
        // the constructor runs.
        TimerUtils.delay(100, new TimerCallback() {
            @Override
            public void onTimerEnd() {
                mInput.requestFocus();
                SoftKeyBoardListener.showKeyBoard(context, mInput);
            }
        });

        String name;
        // Takes the name from remark when present, otherwise from reply; a null or empty name
        // gives a bare prefix in the hint.
        if (remark != null) {
            name = TextUtils.isEmpty(remark.getOperatorName()) ? "" : remark.getOperatorName();
        } else {
            name = TextUtils.isEmpty(reply.getOperatorName()) ? "" : reply.getOperatorName();
        }
        mInput.setHint("回复:" + name);

        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Pasting text that brings the length to 1005 resets it to the first 1000
                // characters. That setText fires this callback again at length 1000, which passes
                // unchanged. The cursor is then moved to the end because setText resets the
                // selection.
                if (s.length() > MAX_COUNT) {
                    mInput.setText(s.subSequence(0, MAX_COUNT));
                    //获取当前控件文本长度
                    int selectEndIndex = mInput.getText().length() ;
                    //设置光标位置
                    mInput.setSelection(selectEndIndex);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        TextView tvSend = mMenuView.findViewById(R.id.tv_send);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);

                // Only a zero-length input is rejected, so whitespace-only text is still sent.
                if (TextUtils.isEmpty(mInput.getText().toString())) {
                    ToastUtils.showShortSafe("回复不能为空");
                    return;
                }
                // The shared loading dialog is closed again in hideProgress.
                AddReplyPopWindow.showLoadingDialog(context);
                // A new presenter and an anonymous view are created on every click.
                AddSubjectRemarkPresenterImpl mAddSubjectRemarkPresenter = new AddSubjectRemarkPresenterImpl(new AddSubjectRemarkInteractorImpl());
                mAddSubjectRemarkPresenter.attachView(new AddSubjectRemarkView() {
                    @Override
                    public void showProgress(String reqType) {

                    }

                    @Override
                    public void hideProgress(String reqType) {
                        dismissLoadingDialog(context);
                    }

                    @Override
                    public void showErrorMsg(String reqType, String msg) {
                        ToastUtils.showShortSafe(msg);
                    }

                    @Override
                    public void addSubjectRemarkCompleted(BaseErrorEntity data) {
                        //发表成功
                        preDismiss();
                        if (callback != null) {
                            ToastUtils.showShortSafe("回复成功");
                            callback.addCompleted();
                        }
                    }
                });

                HashMap<String, Object> map = new HashMap<>();
                map.put("content", mInput.getText().toString());
                // Empty string when replying to a remark, since there is no reply id to point at.
                map.put("beSubjectRemarkReplyId", reply != null ? reply.getId() : "");
                map.put("beReplyAccountId", remark != null ? remark.getOperatorAccountId() : reply.getOperatorAccountId());
                // The target type starts at 1 and becomes 2 for operator types 2 or 3. A non-null
                // reply overrides the remark's result: a remark of type 3 with a reply of type 1
                // ends as 1.
                int beReplyType = 1;
                if (remark != null && (remark.getOperatorType() == 2 || remark.getOperatorType() == 3)) {
                    beReplyType = 2;
                }
                if (reply != null) {
                    if (reply.getOperatorType() == 2 || reply.getOperatorType() == 3) {
                        beReplyType = 2;
                    } else {
                        beReplyType = 1;
                    }
                }
                map.put("beReplyType", beReplyType);
                map.put("subjectId", subjectId);
                // When answering a reply, the reply's parent remark id is used, so both cases
                // point at the same remark.
                map.put("subjectRemarkId", reply != null ? reply.getSubjectRemarkId() : remark.getId());
                map.put("statusDesc", remark != null ? remark.getStatusDesc() : null);
                map.put("operatorType", 3 );
                map.put("type", reply != null ? 2 : 1);

                mAddSubjectRemarkPresenter.addSubjectReply(AppUtils.createRequestBody(map));

            }
        });

        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.headerTakerStyle);
        // A transparent background leaves only the layout's own views visible; the dimming comes
        // from preShow.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // An ACTION_UP above the top of pop_layout closes the popup. Returning true
                // consumes every touch, including those inside the panel.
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
        // Covers closes that skip preDismiss, such as the back key, so the host window does not
        // stay dimmed.
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                preDismiss();
            }
        });
    }

    /**
     * Lowers the host window alpha to 0.4 and sets the dim flag; preDismiss reverses both.
     */
    private void preShow() {
        Window window = context.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }


    /**
     * Restores full alpha and clears the dim flag before closing the popup.
     */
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
        // The dimming is applied before the popup is shown.
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }

    /**
     * A static dialog is shared across instances and created lazily with the first context passed
     * in. It is set back to null on dismissal, so the next show creates a new dialog with a fresh
     * context.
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
            // The context must be an Activity because of this cast. Dismissal is skipped for a
            // destroyed Activity, but the reference is still cleared.
            if (!((Activity) context).isDestroyed()) {
                mLoadDialog.dismiss();
            }
            mLoadDialog = null;
        }
    }


    /**
     * Invoked only after a successful reply, and only if a listener was supplied.
     */
    public interface AddReplyCompletedListener {
        void addCompleted();
    }

}
