package com.dalvavan.customerView.applicationCard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvavan.R;
import com.dalvavan.mvp.entity.ApplicationListEntity;

import java.util.ArrayList;

/**
 * A titled group of apps (authorized apps, tools, platforms, the home row) around one
 * ApplicationCard. A group without apps is hidden unless alwaysShow is set (the authorized apps,
 * whose title stays after a logout empties them).
 */
public class ApplicationCardContainer extends LinearLayout {

    @BindView(R.id.ll_content_container)
    LinearLayout mLLContentContainer;
    @BindView(R.id.tv_title)
    TextView mTitle;

    private ApplicationCard mCard;
    private boolean alwaysShow;

    public ApplicationCardContainer(Context context, boolean alwaysShow) {
        this(context, alwaysShow, true, 4);
    }

    /**
     * showTitle false drops the title row; count is the number of columns.
     */
    public ApplicationCardContainer(Context context, boolean alwaysShow, boolean showTitle, int count) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_application_card_container, this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        this.alwaysShow = alwaysShow;
        mTitle.setVisibility(showTitle ? VISIBLE : GONE);
        mCard = new ApplicationCard(context, count);
        mLLContentContainer.addView(mCard);
        if (!alwaysShow) {
            setVisibility(GONE);
        }
    }

    public void setTitle(String title) {
        mTitle.setText(title);
        if (TextUtils.isEmpty(title)) {
            mTitle.setVisibility(GONE);
        }
    }

    public void setDataSource(ArrayList<ApplicationListEntity.DataEntity> list) {
        ArrayList<ApplicationListEntity.DataEntity> data = list != null ? list : new ArrayList<ApplicationListEntity.DataEntity>();
        mCard.setDataSource(data);
        setVisibility(alwaysShow || data.size() > 0 ? VISIBLE : GONE);
    }

    /**
     * Apps only report taps (for editing the home row) and do not open.
     */
    public void setDisable() {
        mCard.setDisable(true);
    }

    public void setEditableAndDraggable(boolean isEditable, boolean isDraggable) {
        mCard.setEditableAndDraggable(isEditable, isDraggable);
    }
}
