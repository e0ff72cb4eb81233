/*
 * A labelled filter cell that opens and closes a ZmDropFilterPopWindow dropdown of tag options
 * beneath itself. It reports selections back through OnValueUpdateListener. setData supplies the
 * label, options, listener and current selection. The label turns blue when any selected id
 * belongs to this cell's options and black otherwise. Before opening its dropdown, a cell posts
 * FilterPopDismissEvent on RxBus, and each attached cell closes and forgets its own dropdown on
 * that event.
 */
package com.dalvavan.customerView.homeFilterBar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.event.FilterPopDismissEvent;
import com.dalvavan.mvp.entity.SelectTagListEntity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.RxBus;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

public class FastFilterItem extends LinearLayout {

    @BindView(R.id.ll_container)
    LinearLayout mContainer;

    @BindView(R.id.tv_name)
    TextView mName;

    private OnValueUpdateListener listener;

    private ArrayList<SelectTagListEntity.DataEntity> fastFilterDataSource = new ArrayList<>();

    private Context context;
    /**
     * Non-null while this cell holds a dropdown. Every close path sets it back to null, so the
     * next tap builds a fresh popup.
     */
    private ZmDropFilterPopWindow mZmDropFilterPopWindow;

    public FastFilterItem(Context context) {
        this(context, null);
    }

    private Subscription mFilterPopSubscription;

    public FastFilterItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_fast_filter_item, this);
        this.context = context;
        ButterKnife.bind(this);
        subscribeFilterPop();
    }

    private void subscribeFilterPop() {
        mFilterPopSubscription = RxBus.getInstance().toObservable(FilterPopDismissEvent.class).subscribe(new Action1<FilterPopDismissEvent>() {
            @Override
            public void call(FilterPopDismissEvent filterPopDismissEvent) {
                // Nulling even a popup that is not showing means the next tap on this cell opens a
                // dropdown rather than closing one.
                if (null != mZmDropFilterPopWindow) {
                    if (mZmDropFilterPopWindow.isShowing()) {
                        mZmDropFilterPopWindow.dismiss();
                    }
                    mZmDropFilterPopWindow = null;
                }
            }
        });
    }

    @OnClick({R.id.ll_container})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ll_container:
                Log.i("KKKK","1111");
                // A tap while a popup is held closes it. Otherwise, other filters are told to
                // close and a new popup is opened.
                if (null != mZmDropFilterPopWindow) {
                    Log.i("KKKK","2222");
                    if (mZmDropFilterPopWindow.isShowing()) {
                        mZmDropFilterPopWindow.dismiss();
                    }
                    mZmDropFilterPopWindow = null;
                    Log.i("KKKK","3333");
                } else {
                    Log.i("KKKK","4444");
                    RxBus.getInstance().post(new FilterPopDismissEvent());
                    drop();
                }
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resubscribes only when the bus listener is missing or was cancelled on detach, so a
        // reattached cell handles dismiss events again without doubling the listener.
        if (null == mFilterPopSubscription || mFilterPopSubscription.isUnsubscribed()) {
            subscribeFilterPop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.cancelSubscription(mFilterPopSubscription);
    }

    /**
     * Shared between the popup and the colour check. Both setData's selection and each popup
     * change replace it.
     */
    private ArrayList<String> selectedIds = new ArrayList<>();

    public void setData(String name, ArrayList<SelectTagListEntity.DataEntity> fastFilterDataSource, OnValueUpdateListener listener, ArrayList<String> selected) {
        mName.setText(name);
        this.fastFilterDataSource = fastFilterDataSource;
        this.listener = listener;
        updateColor(selected);
    }

    public void updateColor(ArrayList<String> selectedIds) {
        // Stored before the null check, so the selection is kept even when there are no options
        // yet. selectedIds must be non-null once options exist.
        this.selectedIds = selectedIds;
        boolean isContain = false;
        if (fastFilterDataSource == null) {
            return;
        }
        ArrayList<String> ids = new ArrayList<>();
        for (int i = 0; i < fastFilterDataSource.size(); i++) {
            ids.add(fastFilterDataSource.get(i).getId());
        }
        // For example, options with ids 3 and 7 and a selection of 7 and 9 find 7, so the label is
        // drawn blue. A selection of only 9 leaves it black.
        for (String s : selectedIds) {
            if (AppUtils.isContainString(ids, s)) {
                isContain = true;
                break;
            }
        }
        if (isContain) {
            mName.setTextColor(Color.parseColor("#0A47ED"));
        } else {
            mName.setTextColor(Color.parseColor("#000000"));
        }
    }

    private void drop() {
        // When called from onClick, no popup is held, so this always takes the else branch and
        // builds one.
        if (null != mZmDropFilterPopWindow && mZmDropFilterPopWindow.isShowing()) {
            mZmDropFilterPopWindow.dismiss();
            mZmDropFilterPopWindow = null;
        } else {
            mZmDropFilterPopWindow = new ZmDropFilterPopWindow((Activity) context, new ZmDropFilterPopWindow.ChangeFilterListener() {
                @Override
                public void onChangeFilter(ArrayList<String> selected) {
                    // The popup's choice replaces the stored selection, recolours the label and is
                    // forwarded to the listener.
                    selectedIds = selected;
                    updateColor(selectedIds);
                    if (null != listener) {
                        listener.onValueUpdate(selectedIds);
                    }
                }

                @Override
                public void dismiss() {
                    if (null != mZmDropFilterPopWindow && mZmDropFilterPopWindow.isShowing()) {
                        mZmDropFilterPopWindow.dismiss();
                        mZmDropFilterPopWindow = null;
                    }
                }
            });
            // The popup opens with the current selection already applied.
            mZmDropFilterPopWindow.setData(fastFilterDataSource, selectedIds);
            int[] location = new int[2];
            mContainer.getLocationInWindow(location);
            // The container's vertical position in the window is passed to the popup before it is
            // shown below the container.
            mZmDropFilterPopWindow.setPosition(location[1] + (int) DimenUtil.dp2px(0));
            mZmDropFilterPopWindow.showAsDropDown(mContainer, 0, 0);
            VdsAgent.showAsDropDown((PopupWindow) mZmDropFilterPopWindow, mContainer, 0, 0);
        }
    }

    public interface OnValueUpdateListener {
        void onValueUpdate(ArrayList<String> selected);
    }
}
