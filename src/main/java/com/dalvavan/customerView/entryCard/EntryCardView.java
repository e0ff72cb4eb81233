/*
 * Shows a card with a background image, a title, a subtitle and an optional code bar whose text is
 * copied to the clipboard when tapped. The constructor inflates the layout and binds the views
 * before any setter runs. Each setter hides its view on empty input instead of showing blank
 * content.
 */
package com.dalvavan.customerView.entryCard;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvavan.R;
import com.dalvavan.utils.ClipBoardUtils;
import com.dalvavan.utils.DimenUtil;

public class EntryCardView extends LinearLayout {
    @BindView(R.id.iv_bac)
    SimpleDraweeView mBac;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_sub_title)
    TextView mSubTitle;
    @BindView(R.id.ll_code_bar)
    LinearLayout mCodeBarContainer;
    @BindView(R.id.tv_code)
    TextView mCode;
    private Context context;

    public EntryCardView(Context context) {
        this(context, null);
    }

    public EntryCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_entry_card, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    public void setMarginRight(int marginRight) {
        // Needs the view to already have LinearLayout parameters; otherwise the cast fails or lp
        // is null. The value run through DimenUtil.dp2px is written into the existing params, and
        // no setLayoutParams or requestLayout call follows.
        LayoutParams lp = (LayoutParams) getLayoutParams();
        lp.rightMargin = (int) DimenUtil.dp2px(marginRight);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setSubTitle(String subTitle) {
        if (TextUtils.isEmpty(subTitle)) {
            // INVISIBLE rather than GONE keeps the subtitle's space, so the card's layout does not
            // shift.
            mSubTitle.setVisibility(View.INVISIBLE);
        } else {
            mSubTitle.setVisibility(View.VISIBLE);
            mSubTitle.setText(subTitle);
        }
    }

    public void setBacImg(int resId) {
        // 0 is not a valid Android resource ID, so it is used to hide the image.
        if (resId == 0) {
            mBac.setVisibility(View.GONE);
        } else {
            mBac.setVisibility(View.VISIBLE);
            mBac.setActualImageResource(resId);
        }
    }

    @OnClick({R.id.ll_code_bar})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_code_bar:
                if (!TextUtils.isEmpty(mCode.getText().toString())) {
                    ClipBoardUtils.copy(context, mCode.getText().toString());
                }
                break;
        }
    }

    public void setCode(String code) {
        if (TextUtils.isEmpty(code)) {
            // An empty code hides the bar but leaves the previous text in mCode; the bar cannot be
            // tapped while it is gone.
            mCodeBarContainer.setVisibility(GONE);
        } else {
            mCodeBarContainer.setVisibility(VISIBLE);
            mCode.setText(code);
        }
    }
}
