/*
 * Full-screen view of one chat text: the message arrives in the text extra and is shown with emoji
 * codes turned into images by EaseSmileUtils. initViews hides the top separator and swaps in a
 * different back icon. The back button is the only action, and it closes the screen. A missing or
 * empty extra leaves the content view as the layout defines it.
 */
package com.dalvavan.mvp.ui.activity.chat;

import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.dalvavan.R;
import com.dalvavan.mvp.ui.activity.base.BaseActivity;

public class ChatTextPreviewActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageButton mBack;
    @BindView(R.id.midText)
    TextView mMidText;
    @BindView(R.id.tv_content)
    TextView mContent;
    @BindView(R.id.v_top_separate)
    View mTopSeparate;

    /**
     * Stored as a field but read only within initViews.
     */
    private String content;

    @OnClick({R.id.back})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void initInjector() {
        mActivityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_text_preview;
    }

    @Override
    public void initViews() {
        mTopSeparate.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility((View) mTopSeparate, View.GONE);
        mBack.setImageResource(R.drawable.ico_black_exit);
        content = getIntent().getStringExtra("text");
        if (!TextUtils.isEmpty(content)) {
            // Emoji codes in the text are replaced with image spans before the text is shown.
            Spannable span = EaseSmileUtils.getSmiledText(this, content);
            mContent.setText(span, TextView.BufferType.SPANNABLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
