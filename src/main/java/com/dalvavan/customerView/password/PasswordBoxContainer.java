/*
 * Four EditTexts from the layout, held in order in mBoxes. A text watcher and a key listener on
 * each box move focus forward after input and back on delete. getInput joins the trimmed boxes and
 * returns "" unless all four have text.
 */
package com.dalvavan.customerView.password;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvavan.R;

/**
 * Four boxes for a coupon password, one character each. Typing a character moves on to the next box; delete in an empty box
 * goes back to the previous one.
 */
public class PasswordBoxContainer extends LinearLayout {
    @BindView(R.id.et_1)
    EditText mEt1;
    @BindView(R.id.et_2)
    EditText mEt2;
    @BindView(R.id.et_3)
    EditText mEt3;
    @BindView(R.id.et_4)
    EditText mEt4;

    /**
     * The order matters: each listener uses its array index to find the neighbouring box.
     */
    private EditText[] mBoxes;

    public PasswordBoxContainer(Context context) {
        this(context, null);
    }

    public PasswordBoxContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_password_box_container, this);
        ButterKnife.bind(this);
        // Built after bind, so the array holds the bound views and no nulls.
        mBoxes = new EditText[]{mEt1, mEt2, mEt3, mEt4};
        for (int i = 0; i < mBoxes.length; i++) {
            // Each listener captures its own box position, a copy of the loop counter.
            final int index = i;
            mBoxes[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any non-empty content moves focus on, also when the text is set by code.
                    // Emptying a box leaves length 0 and keeps focus. The last box never advances.
                    if (s.length() > 0 && index < mBoxes.length - 1) {
                        mBoxes[index + 1].requestFocus();
                    }
                }
            });
            mBoxes[i].setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only a delete key-down in an empty box that is not the first reaches here.
                    // The key-up and other keys fall through.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && TextUtils.isEmpty(mBoxes[index].getText()) && index > 0) {
                        // Example: boxes "1","2","","" with focus on the third box. Delete clears
                        // "2" and focuses the second box. The cleared text has length 0, so the
                        // watcher does not move focus back.
                        mBoxes[index - 1].setText("");
                        mBoxes[index - 1].requestFocus();
                        // Consuming the key stops the empty box from handling it as well.
                        return true;
                    }
                    // In a non-empty box the delete is left to the EditText, which removes the
                    // character normally.
                    return false;
                }
            });
        }
    }

    /**
     * The whole code, or "" while any box is still empty.
     */
    public String getInput() {
        StringBuilder sb = new StringBuilder();
        for (EditText box : mBoxes) {
            // Each box is trimmed, so a box holding only spaces counts as empty.
            String text = box.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                // Example: "1"," ","3","4" returns "" at the second box without looking at the
                // rest.
                return "";
            }
            sb.append(text);
        }
        return sb.toString();
    }
}
