/*
 * A question-and-answer strip that stays hidden until setData supplies a non-empty list. It then
 * shows the entries in a Banner carousel through ZmQaListAdapter. Tapping the sub-title opens
 * QaListActivity for the projectId most recently passed to setData.
 */
package com.dalvavan.customerView.zm;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.mvp.entity.QaEntity;
import com.dalvavan.mvp.ui.activity.qa.QaListActivity;
import com.dalvavan.mvp.ui.adapter.ZmQaListAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

public class ZmQaView extends LinearLayout {
    @BindView(R.id.carouselView)
    Banner mCarouselView;
    private ZmQaListAdapter mAdapter;
    /**
     * Replaced wholesale by setData; it starts as an empty list so the field is never null before
     * the first call.
     */
    private ArrayList<QaEntity.DataEntity.List> dataSource = new ArrayList<>();
    private Context context;
    private String projectId;

    /**
     * Builds the content and the carousel the same way as the two-argument constructor.
     */
    public ZmQaView(Context context) {
        this(context, null);
    }

    /**
     * The view starts hidden, and the carousel is configured once here, before any data arrives.
     */
    public ZmQaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_zm_qa, this);
        this.context = context;
        ButterKnife.bind(this);
        setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility((View) this, View.GONE);
        init();
    }

    private void init(){
        //设置是否循环播放
        mCarouselView.isAutoLoop(false);
        // The Banner gets a click listener whose body is empty.
        mCarouselView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object ob, int position) {

            }
        });
    }

    /**
     * A null or empty list leaves the visibility as it was, so a view that is already shown is not
     * hidden again.
     */
    public void setData( ArrayList<QaEntity.DataEntity.List> dataSource, String projectId){
        if(dataSource != null && dataSource.size() > 0){
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) this, View.VISIBLE);
        }
        this.projectId = projectId;
        this.dataSource = dataSource;
        // Each call builds a fresh adapter and gives it to the carousel, instead of updating the
        // previous adapter.
        mAdapter = new ZmQaListAdapter(dataSource, context);
        mCarouselView.setAdapter(mAdapter);
    }

    /**
     * ButterKnife routes taps on tv_sub_title here. projectId is null if setData has not been
     * called, and it is passed through as the extra unchanged.
     */
    @OnClick(R.id.tv_sub_title)
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.tv_sub_title) {
            Intent intent = new Intent(context, QaListActivity.class);
            intent.putExtra("projectId", projectId);
            context.startActivity(intent);
        }
    }
}
