/*
 * One clickable category chip. setData shows the category name and keeps its id, and a tap on the
 * text starts ClassListActivity with that id as the "id" extra.
 */
package com.dalvavan.customerView.recommend;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.mvp.entity.AllCategoryEntity;
import com.dalvavan.mvp.ui.activity.openclass.ClassListActivity;

public class RecommendViewItem extends LinearLayout {
    @BindView(R.id.tv_recommend)
    TextView mRecommend;

    private Context context;
    /**
     * Category id from the last setData call. It stays null until setData is called, so an earlier
     * tap sends a null extra.
     */
    private String  id;

    public RecommendViewItem(Context context) {
        this(context, null);
    }

    public RecommendViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflate first so ButterKnife.bind can find tv_recommend.
        LayoutInflater.from(context).inflate(R.layout.item_recommend, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_recommend)
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only a click on tv_recommend opens the class list.
        if (v.getId() == R.id.tv_recommend) {
            Intent intent = new Intent(context, ClassListActivity.class);
            intent.putExtra("id", id);
            context.startActivity(intent);
        }
    }

    public void setData(AllCategoryEntity.DataEntity data) {
        mRecommend.setText(data.getProductCategoryName());
        id = data.getId();
    }
}
