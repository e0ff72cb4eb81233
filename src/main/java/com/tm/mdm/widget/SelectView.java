/*
 * Shows a form item's dictionary entries as a single- or multi-select list and writes the chosen
 * entry values back into the item. setData stores the item and listeners and picks single or multi
 * mode from the item code. getDictionary then fills dataSource from the cached list or from a
 * network request. Both paths mark entries that match the item's stored values before building the
 * RecyclerView. Each click rebuilds the item's value list from all selected entries. A request cut
 * off by detaching is sent again, without cache, when the view is attached again.
 */
package com.tm.mdm.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.mdm.R;
import com.tm.mdm.R2;
import com.tm.mdm.adapter.DictionaryListAdapter;
import com.tm.mdm.entity.MdmDictionaryEntity;
import com.tm.mdm.entity.MdmFormValueEntity;
import com.tm.mdm.listener.OnDictionaryUpdateListener;
import com.tm.mdm.listener.OnItemClickListener;
import com.tm.mdm.listener.OnValueUpdateListener;
import com.tm.mdm.service.MdmService;
import com.tm.mdm.utils.DimenUtil;
import com.tm.mdm.utils.MdmCmnUtils;
import com.tm.mdm.utils.RecyclerItemDecoration;
import com.tm.tmnetwork.repository.network.RetrofitManager;
import com.tm.tmnetwork.utils.TransformUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observer;
import rx.Subscription;

/**
 * 1 Select 下拉列表 2 Radio 单选框 3 Checkbox 多选框
 * <pre>
 *     Select:
 *         如果extraData中的isMultiple是true，则是多选，点击列表中的item，选择或者取消选择
 *         如果extraData中的isMultiple是false，则是单选，点击列表中的item，选中；如果，还有之前选中的，则取消之前选中的Item
 *
 *      Radio 单选框，点击列表中的item，选中；如果，还有之前选中的，则取消之前选中的Item
 *
 *      Checkbox 多选框，点击列表中的item，选择或者取消选择
 * </pre>
 */
public class SelectView extends LinearLayout {

    private Context context;

    @BindView(R2.id.base_title)
    BaseTitleView mBaseTitleView;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Replaced by a new adapter on every initRecycleView call.
     */
    private DictionaryListAdapter mAdapter;

    private MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item mItem;
    private OnValueUpdateListener mValueUpdateListener;
    private OnDictionaryUpdateListener mDictionaryUpdateListener;

    /**
     * The entries shown in the list; clicks flip their selected flags in place, and the value list
     * is read back from these flags.
     */
    private ArrayList<MdmDictionaryEntity.DataEntity> dataSource = null;
    /**
     * Starts false; an item code other than the three in setData leaves whatever value was set
     * last.
     */
    private boolean isMultiple = false;

    /**
     * Sent with the dictionary request, so it must be set before setData to affect that request.
     */
    private int versionNo;

    /**
     * Kept so onDetachedFromWindow can cancel a load that is still running.
     */
    private Subscription mDictionarySubscription;
    /**
     * Set only when a detach cut off a live request, so a finished load is not repeated on
     * reattach.
     */
    private boolean mDictionaryRequestCancelled = false;

    public SelectView(Context context) {
        this(context, null);
    }

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_mdm_select_view, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    public void setVersionNo(int versionNo) {
        this.versionNo = versionNo;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The cache is passed as null, so the entries come from the network again (if the item has
        // a dictionary id).
        if (mDictionaryRequestCancelled && mItem != null) {
            mDictionaryRequestCancelled = false;
            getDictionary(mItem, null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unsubscribing stops onNext from touching the item and views after the view has left the
        // window.
        if (mDictionarySubscription != null && !mDictionarySubscription.isUnsubscribed()) {
            mDictionarySubscription.unsubscribe();
            mDictionaryRequestCancelled = true;
        }
        mDictionarySubscription = null;
        super.onDetachedFromWindow();
    }

    /**
     * The view must get its data here before any click or reattach, because those paths read mItem
     * without a null check.
     */
    public void setData(MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item item,
                        OnValueUpdateListener listener,
                        OnDictionaryUpdateListener dictionaryUpdateListener,
                        ArrayList<MdmDictionaryEntity.DataEntity> cacheDictionaries) {
        MdmCmnUtils.setWidgetVisible(item,this);
        MdmCmnUtils.setBaseTitle(item, mBaseTitleView);
        this.mItem = item;
        this.mValueUpdateListener = listener;

        this.mDictionaryUpdateListener = dictionaryUpdateListener;

        String type = item.getItemCode();

        // A switch on a String throws NullPointerException if the item code is null.
        switch (type) {
            case "Checkbox":
                isMultiple = true;
                break;
            case "Radio":
                isMultiple = false;
                break;
            case "Select":
                isMultiple = item.getExtraData().isMultiple();
                break;
        }

        getDictionary(item, cacheDictionaries);
    }

    /**
     * Only sets flags to true and never clears them. Example: stored values ["A","C"] with entries
     * A, B, C selects A and C and leaves B as it was.
     */
    private void setValue() {
        if (mItem.getValue() != null && mItem.getValue().size() > 0) {
            ArrayList<String> values = mItem.getValue();
            for (MdmDictionaryEntity.DataEntity data : dataSource) {
                for (String v : values) {
                    if (data.getValue().equals(v)) {
                        data.setSelected(true);
                    }
                }
            }
        }
    }

    private void getDictionary(MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item item,
                               ArrayList<MdmDictionaryEntity.DataEntity> cacheDictionaries) {
        // Cache path: runs synchronously, makes no request and does not call the dictionary
        // listener.
        if (cacheDictionaries != null && cacheDictionaries.size() > 0) {
            dataSource = cacheDictionaries;
            setValue();
            initRecycleView();

            return;
        }

        String dictionaryId = item.getExtraData().getDictionaryId();
        // With no dictionary id and no cache, nothing is shown and dataSource stays as it was.
        if (TextUtils.isEmpty(dictionaryId)) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("dictionaryId", dictionaryId);
        params.put("versionNo", versionNo);
        params.put("isAvailable", 1);

        final MdmService mdmService = (MdmService) RetrofitManager.getInstance("getDictionaryEntryListByDictionaryId", MdmService.class).getService();
        // The request runs on the default schedulers of TransformUtils; the subscription is stored
        // so a detach can cancel it.
        mDictionarySubscription = mdmService.getDictionaryEntryListByDictionaryId(params)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Observer<MdmDictionaryEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the message is shown as a toast, dataSource is left unchanged
                        // and the list is not built.
                        Toast toast = Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }

                    @Override
                    public void onNext(MdmDictionaryEntity mdmDictionaryEntity) {
                        // The loaded entries are stored on the item and passed to the listener, so
                        // the caller can pass them back later as cacheDictionaries.
                        dataSource = mdmDictionaryEntity.getData();
                        mItem.setDictionaries(dataSource);
                        mDictionaryUpdateListener.onDictionaryUpdate(mItem.getItemId(), dataSource);
                        setValue();
                        initRecycleView();

                        Log.i("pppp 22", new Gson().toJson(dataSource));
                    }
                });
    }

    /**
     * The horizontal flag tells the adapter which layout to use; the same list object is shared
     * with the adapter.
     */
    private void initRecycleView() {
        mAdapter = new DictionaryListAdapter(dataSource, context, "horizontal".equals(mItem.getExtraData().getDictItemAlign()));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Items that are not editable ignore clicks, so their value never changes here.
                if (!mItem.getExtraData().isModifyEditable()) {
                    return;
                }

                MdmDictionaryEntity.DataEntity dataEntity = dataSource.get(position);
                // Multi mode toggles the clicked entry.
                if (isMultiple) {
                    //多选
                    dataEntity.setSelected(!dataEntity.isSelected());
                } else {
                    //单选
                    if (dataEntity.isSelected()) {
                        //之前已经选中，不处理
                        return;
                    }

                    //选中当前的，并取消其他的
                    for (MdmDictionaryEntity.DataEntity d :
                            dataSource) {
                        d.setSelected(false);
                    }
                    dataEntity.setSelected(true);
                }

                // Values follow list order, not click order. Example: selecting C and then A in a
                // multi list gives ["A","C"].
                ArrayList<String> values = new ArrayList<>();
                for (MdmDictionaryEntity.DataEntity d :
                        dataSource) {
                    if (d.isSelected()) {
                        values.add(d.getValue());
                    }
                }

                // Marks the item changed on every real click; the value listener is optional.
                mItem.setValue(values);
                mItem.setValueHasChanged(true);
                if (mValueUpdateListener != null) {
                    mValueUpdateListener.onUpdate();
                }
            }
        });

        if ("horizontal".equals(mItem.getExtraData().getDictItemAlign())) {
            // Up to five columns. Example: 3 entries give 3 columns, 8 entries give 5, and a null
            // or empty list gives 1, so the grid never gets zero spans.
            int spanCount = 5;
            if (dataSource != null && dataSource.size() > 0) {
                if (dataSource.size() < 5) {
                    spanCount = dataSource.size();
                }
            } else {
                spanCount = 1;
            }

            recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
            // Adds 6dp spacing between grid cells, using the same span count.
            recyclerView.addItemDecoration(new RecyclerItemDecoration((int) DimenUtil.dp2px(6.0F, context), spanCount, true));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }

        recyclerView.setAdapter(mAdapter);

        recyclerView.setHasFixedSize(true);
        // Nested scrolling is off so the list scrolls with its parent instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
    }
}
