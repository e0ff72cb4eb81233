/*
 * Shows a horizontal bar of open-class categories: an "All" entry, up to three preferred
 * categories, and an "Add" entry that opens an editing popup. Construction fetches the full
 * category list (isVisible = 1) through AllCategoryPresenterImpl. When that list arrives, the
 * preferred ids are taken from per-account local storage, or, if nothing is stored, from
 * PreferenceCategoryPresenterImpl. getPreferenceFromAll then matches those ids against the full
 * list and rebuilds the bar. Preference-changed and type-changed events on RxBus trigger the same
 * rebuild; both subscriptions are cancelled on detach and renewed on the next attach.
 */
package com.dalvavan.customerView.openClassType;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvavan.R;
import com.dalvavan.event.OpenClassTypeChangedEvent;
import com.dalvavan.event.PreferenceChangedEvent;
import com.dalvavan.mvp.entity.AllCategoryEntity;
import com.dalvavan.mvp.entity.PreferenceCategoryEntity;
import com.dalvavan.mvp.interactor.impl.AllCategoryInteractorImpl;
import com.dalvavan.mvp.interactor.impl.PreferenceCategoryInteractorImpl;
import com.dalvavan.mvp.presenter.impl.AllCategoryPresenterImpl;
import com.dalvavan.mvp.presenter.impl.PreferenceCategoryPresenterImpl;
import com.dalvavan.mvp.ui.activity.openclass.ClassListActivity;
import com.dalvavan.mvp.view.AllCategoryView;
import com.dalvavan.mvp.view.PreferenceCategoryView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.PopUtils;
import com.dalvavan.utils.PreferenceUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.functions.Action1;

public class OpenClassTypeBar extends LinearLayout implements AllCategoryView, PreferenceCategoryView {

    private PreferenceCategoryPresenterImpl mPreferenceCategoryPresenterImpl;
    private AllCategoryPresenterImpl mAllCategoryPresenterImpl;
    /**
     * Bus subscriptions for the two change events; onAttachedToWindow uses mRefreshSubscription's
     * state to decide whether to resubscribe.
     */
    private Subscription mRefreshSubscription, mTypeSubscription;
    @BindView(R.id.ll_container)
    LinearLayout mContainer;
    /**
     * The full category list from the server; preferred ids are resolved against it, and it is
     * handed to the popup together with resultCategory.
     */
    private ArrayList<AllCategoryEntity.DataEntity> allCategory = new ArrayList<>();
    /**
     * The matched preferred categories, at most three, in the order of the stored id list; a new
     * list is created on each rebuild.
     */
    ArrayList<AllCategoryEntity.DataEntity> resultCategory = new ArrayList<>();
    private Context context;

    public OpenClassTypeBar(Context context) {
        this(context, null);
    }

    public OpenClassTypeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // looks up ll_container among this view's children.
        LayoutInflater.from(context).inflate(R.layout.layout_open_class_bar, this);
        this.context = context;
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mPreferenceCategoryPresenterImpl = new PreferenceCategoryPresenterImpl(new PreferenceCategoryInteractorImpl());
        mPreferenceCategoryPresenterImpl.attachView(this);
        mAllCategoryPresenterImpl = new AllCategoryPresenterImpl(new AllCategoryInteractorImpl());
        mAllCategoryPresenterImpl.attachView(this);
        // Subscribed here, cancelled on detach and renewed in onAttachedToWindow when the view is
        // attached again.
        getData();
        subscribeEvents();
    }

    private void subscribeEvents() {
        mRefreshSubscription = RxBus.getInstance().toObservable(PreferenceChangedEvent.class)
                .subscribe(new Action1<PreferenceChangedEvent>() {
                    @Override
                    public void call(PreferenceChangedEvent preferenceChangedEvent) {
                        getPreferenceCategory();
                    }
                });
        mTypeSubscription = RxBus.getInstance().toObservable(OpenClassTypeChangedEvent.class)
                .subscribe(new Action1<OpenClassTypeChangedEvent>() {
                    @Override
                    public void call(OpenClassTypeChangedEvent preferenceChangedEvent) {
                        getPreferenceCategory();
                    }
                });
    }

    /**
     * Sends {"isVisible":1} as a JSON request body; the answer comes back through
     * getAllCategoryCompleted or showErrorMsg.
     */
    public void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("isVisible", 1);
        mAllCategoryPresenterImpl.getAllCategory(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params)));
    }

    @Override
    public void getPreferenceCategoryCompleted(PreferenceCategoryEntity entity) {
        // A null response leaves the bar as it is.
        if (entity != null)
            getPreferenceFromAll(entity.getData());
    }

    @Override
    public void getAllCategoryCompleted(AllCategoryEntity entity) {
        if (entity != null) {
            // The full list is stored before the preferences are resolved, because matching needs
            // it.
            allCategory = entity.getData();
            getPreferenceCategory();
        }
    }

    @Override
    public void hideProgress(String reqType) {
    }

    @Override
    public void showProgress(String reqType) {
    }

    @Override
    public void showErrorMsg(String reqType, String msg) {
        ToastUtils.showShortSafe(msg);
    }

    private void getPreferenceCategory() {
        // The key is a fixed prefix plus the account id, so each account keeps its own list. A
        // stored list is used at once with no request; otherwise the presenter's answer arrives
        // later through getPreferenceCategoryCompleted.
        PreferenceCategoryEntity entities = PreferenceUtils.getPrefObject(context, "key_open_class_local_category_" + AppUtils.getAccountId(), PreferenceCategoryEntity.class);
        if (entities != null)
            getPreferenceFromAll(entities.getData());
        else
            mPreferenceCategoryPresenterImpl.getPreferenceCategory("");
    }

    /**
     * For each preferred id in order, the first category with an equal id is taken, and no more
     * are taken once three are collected. Example: ids [c, x, a, b, d] against categories [a, b,
     * c, d] give [c, a, b], because x has no match and d comes after the cap.
     */
    private void getPreferenceFromAll(ArrayList<String> data) {
        resultCategory = new ArrayList<>();
        if (data != null && allCategory != null) {
            for (int i = 0; i < data.size(); i++) {
                String id = data.get(i);
                for (int j = 0; j < allCategory.size(); j++) {
                    Log.i("TypeBar", "allCategory id:" + allCategory.get(j).getId());
                    if (id.equals(allCategory.get(j).getId()) && resultCategory.size() < 3) {
                        resultCategory.add(allCategory.get(j));
                        break;
                    }
                }
            }
        }
        // There are three icons, one per slot; the cap of three in the loop above keeps icons[i]
        // within range.
        int[] icons = new int[]{R.drawable.icon_open_class_type_1, R.drawable.icon_open_class_type_2, R.drawable.icon_open_class_type_3};
        // The bar is cleared and rebuilt in a fixed order: "All" first, then the matches, then
        // "Add".
        mContainer.removeAllViews();
        addFirst();
        for (int i = 0; i < resultCategory.size(); i++) {
            AllCategoryEntity.DataEntity entity = resultCategory.get(i);
            OpenClassTypeItem item = new OpenClassTypeItem(context);
            item.setIcon(icons[i]);
            item.setId(entity.getId());
            item.setName(entity.getProductCategoryName());
            item.setOnTypeSelectListener(new OpenClassTypeItem.OnTypeSelectListener() {
                @Override
                public void onTypeSelect(String id) {
                    // Tapping a preferred category opens the class list with that category's id
                    // under "id".
                    Intent intent = new Intent(context, ClassListActivity.class);
                    intent.putExtra("id", id);
                    context.startActivity(intent);
                }
            });
            mContainer.addView(item);
            item.setCount(5);
        }
        addLast();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resubscribes only when a subscription exists and reports itself unsubscribed. The first
        // attach after construction finds the live subscriptions from init and does nothing, so
        // events are not delivered twice.
        if (mRefreshSubscription != null && mRefreshSubscription.isUnsubscribed()) {
            subscribeEvents();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops bus events from rebuilding a bar that is no longer on screen.
        RxBus.cancelSubscription(mRefreshSubscription);
        RxBus.cancelSubscription(mTypeSubscription);
    }

    /**
     * Unlike the category items, "All" starts ClassListActivity with source=openClass and no id
     * extra.
     */
    private void addFirst() {
        OpenClassTypeItem item = new OpenClassTypeItem(context);
        item.setIcon(R.drawable.icon_open_class_type_all);
        item.setName(context.getString(R.string.open_class_all_class));
        item.setId("All");
        item.setOnTypeSelectListener(new OpenClassTypeItem.OnTypeSelectListener() {
            @Override
            public void onTypeSelect(String id) {
                Intent intent = new Intent(context, ClassListActivity.class);
                intent.putExtra("source", "openClass");
                context.startActivity(intent);
            }
        });
        mContainer.addView(item);
        item.setCount(5);
    }

    /**
     * "Add" first runs the login check, then opens the popup with the current and full lists; the
     * cast requires this bar's context to be an Activity.
     */
    private void addLast() {
        OpenClassTypeItem item = new OpenClassTypeItem(context);
        item.setIcon(R.drawable.icon_open_class_type_add);
        item.setName(context.getString(R.string.open_class_add_type));
        item.setId("Add");
        item.setOnTypeSelectListener(new OpenClassTypeItem.OnTypeSelectListener() {
            @Override
            public void onTypeSelect(String id) {
                AppUtils.checkLogin(context, new AppUtils.CheckLoginEvent() {
                    @Override
                    public void onCheckLoginCompleted() {
                        PopUtils.showTypePop((Activity) context, resultCategory, allCategory);
                    }
                });
            }
        });
        mContainer.addView(item);
        item.setCount(5);
    }
}
