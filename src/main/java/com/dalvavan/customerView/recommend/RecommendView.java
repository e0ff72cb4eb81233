/*
 * Shows up to five product categories as chips in a flex container. getData posts a JSON body to
 * the category presenter that the constructor attaches. The view implements AllCategoryView so
 * results can come back to getAllCategoryCompleted. That method rebuilds the chips from the first
 * five entries, each a RecommendViewItem that opens the class list for its category.
 */
package com.dalvavan.customerView.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.dalvavan.R;
import com.dalvavan.mvp.entity.AllCategoryEntity;
import com.dalvavan.mvp.interactor.impl.AllCategoryInteractorImpl;
import com.dalvavan.mvp.presenter.impl.AllCategoryPresenterImpl;
import com.dalvavan.mvp.view.AllCategoryView;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RecommendView extends LinearLayout implements AllCategoryView {

    private Context  context;
    @BindView(R.id.fl_container)
    FlexboxLayout    mFlContainer;
    private AllCategoryPresenterImpl mAllCategoryPresenterImpl;

    public RecommendView(Context context) {
        this(context, null);
    }

    public RecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflate before binding, because ButterKnife looks up fl_container among the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.layout_recommend, this);
        this.context = context;
        ButterKnife.bind(this);
        // The presenter is created and attached once per view instance, and getData relies on it
        // being there.
        mAllCategoryPresenterImpl = new AllCategoryPresenterImpl(new AllCategoryInteractorImpl());
        mAllCategoryPresenterImpl.attachView(this);
    }

    //获取数据
    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // Gson serializes this map as {"isVisible":1}, which becomes the JSON request body.
        map.put("isVisible", 1);
        mAllCategoryPresenterImpl.getAllCategory(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)));
    }

    @Override
    public void showProgress(String requestCode) {

    }

    @Override
    public void hideProgress(String requestCode) {

    }

    @Override
    public void showErrorMsg(String requestCode, String msg) {

    }

    @Override
    public void getAllCategoryCompleted(AllCategoryEntity data) {
        // With no response or no list, the chips already shown stay as they are.
        if (data == null || data.getData() == null) return;
        // Caps the chips at five: 8 categories give 5 chips, and 3 categories give 3.
        int count = Math.min(5, data.getData()
                                    .size());
        // Clear first, so a repeated response replaces the chips instead of appending to them.
        mFlContainer.removeAllViews();
        for (int i = 0; i < count; i++) {
            RecommendViewItem item = new RecommendViewItem(context);
            item.setData(data.getData()
                             .get(i));
            mFlContainer.addView(item);
        }
    }
}
