/*
 * Confirmation dialog fragment with an optional title and message and a pair of cancel and confirm
 * buttons. Callers build it through one of the newInstance factories, which store the text in the
 * arguments bundle under "title" and "message", and they may register an OnConfirmListener before
 * showing it. onCreateView reads those arguments back, drops the window title and makes the window
 * background transparent, so the inflated layout supplies all visuals. Both buttons dismiss the
 * dialog, and only confirm then notifies the listener.
 */
package com.quavebex.cameralibrary.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.quavebex.cameralibrary.R;

/**
 * 普通 提示弹窗
 *
 * @Function: 普通 提示弹窗
 */
public class NormalDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Held only on this instance, not in the arguments, so a fragment recreated by the system has
     * no listener and confirm then only dismisses.
     */
    private OnConfirmListener mListener;

    /**
     * Message-only variant: "title" is absent from the bundle, so onCreateView gives the title
     * view a null text.
     */
    public static NormalDialog newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("message", content);
        NormalDialog fragment = new NormalDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static NormalDialog newInstance(String title, String content) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", content);
        NormalDialog fragment = new NormalDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = inflater.inflate(R.layout.dialog_normal, container);
        TextView normalTitle = v.findViewById(R.id.normal_title);
        normalTitle.setText(getArguments().getString("title"));
        String message = getArguments().getString("message");
        // The message view is made visible only for a non-null, non-empty message; otherwise it
        // keeps the visibility set in dialog_normal.
        if (!TextUtils.isEmpty(message)) {
            TextView normalMessage = v.findViewById(R.id.normal_message);
            normalMessage.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(normalMessage, View.VISIBLE);
            normalMessage.setText(message);
        }

        TextView btnCancel = v.findViewById(R.id.normal_cancel);
        TextView btnConfirm = v.findViewById(R.id.normal_confirm);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Any clicked view other than the cancel button counts as confirm, and the dialog is
        // dismissed before the listener runs.
        if (view.getId() == R.id.normal_cancel) {
            dismiss();
        } else {
            dismiss();
            if (mListener != null) {
                mListener.onConfirm();
            }
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
