/*
 * Shows a list of DataEntity apps as a grid inside a RecyclerView and handles taps and drag
 * reordering of its cells. The constructor inflates the layout, binds the views, then builds the
 * adapter, grid layout manager and touch helper. It hands this card to both AppAdapter and
 * DragItemCallBack as their RecycleCallBack, and the card implements itemOnClick, onMove and
 * onClear. dataSource is shared by these paths: onMove reorders it in place, and onClear saves it
 * for the current account and posts HomeAppUpdateEvent. A tap opens the app unless edit, drag or
 * disabled mode is on.
 */
package com.dalvavan.customerView.applicationCard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvavan.R;
import com.dalvavan.customerView.RecyclerItemDecoration;
import com.dalvavan.customerView.drag.DragItemCallBack;
import com.dalvavan.customerView.drag.RecycleCallBack;
import com.dalvavan.event.HomeAppUpdateEvent;
import com.dalvavan.event.OnSortAppEvent;
import com.dalvavan.mvp.entity.ApplicationListEntity;
import com.dalvavan.mvp.entity.ApplicationListEntity.DataEntity;
import com.dalvavan.mvp.ui.adapter.AppAdapter;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.PreferenceUtils;
import com.dalvavan.utils.RxBus;

import java.util.ArrayList;
import java.util.Collections;

public class ApplicationCard extends LinearLayout implements RecycleCallBack {

    @BindView(R.id.recycle)
    RecyclerView recyclerView;

    @BindView(R.id.ll_container)
    RelativeLayout mContainer;

    @BindView(R.id.cardView)
    CardView mCardView;

    private AppAdapter mAdapter;
    private ItemTouchHelper mItemTouchHelper;
    private DragItemCallBack mDragItemCallBack;

    private boolean isEditable = false;//是否可编辑
    private boolean isDraggable = false;//是否可拖拽
    /**
     * This flag only keeps itemOnClick from calling appJump. On its own it posts no event.
     */
    private boolean disable = false;//是否可用
    /**
     * Used as the GridLayoutManager span count and by the item decoration, so it must be set
     * before init runs. A value of 5 also switches on the tighter layout in the constructor.
     */
    private int rowCount = 4;//ColoumnCount
    /**
     * Backs the adapter. setDataSource replaces it, and onMove reorders it in place.
     */
    private ArrayList<DataEntity> dataSource = new ArrayList<>();
    private Context context;
    private GridLayoutManager layoutManager;

    /**
     * Defaults to four columns and no attributes.
     */
    public ApplicationCard(Context context) {
        this(context, null, 4);
    }

    public ApplicationCard(Context context, int count) {
        this(context, null, count);
    }

    public ApplicationCard(Context context, AttributeSet attrs, int count) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_application, this);
        this.context = context;
        // Bind before init and before the count check, because both use the bound views.
        ButterKnife.bind(this);
        // Must come before init, which reads rowCount for the grid span and the spacing.
        rowCount = count;
        init();
        // A five-column card gets 9dp side margins, no list padding and a transparent card
        // background.
        if (count == 5) {
            LayoutParams mContainerLayoutParams = (LayoutParams) mContainer.getLayoutParams();
            mContainerLayoutParams.leftMargin = (int) DimenUtil.dp2px(9);
            mContainerLayoutParams.rightMargin = (int) DimenUtil.dp2px(9);
            mContainer.setLayoutParams(mContainerLayoutParams);

            recyclerView.setPadding(0, 0, 0, 0);
            mCardView.setCardBackgroundColor(Color.parseColor("#00000000"));
        }
    }

    private void init() {
        mAdapter = new AppAdapter(dataSource, context, this);
        mDragItemCallBack = new DragItemCallBack(this);
        layoutManager = new GridLayoutManager(context, rowCount);
        // Adds 10dp spacing between cells, based on rowCount columns.
        recyclerView.addItemDecoration(new RecyclerItemDecoration((int) DimenUtil.dp2px(10), rowCount, false));
        recyclerView.setLayoutManager(layoutManager);
        // Drag gestures go through DragItemCallBack, which was built with this card.
        mItemTouchHelper = new ItemTouchHelper(mDragItemCallBack);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * The list is kept as is, not copied, so the swaps in onMove also reorder the caller's list.
     * The whole grid is redrawn afterwards.
     */
    public void setDataSource(ArrayList<DataEntity> list) {
        dataSource = list;
        mAdapter.setData(dataSource);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Passes both flags to the adapter. Only a true isDraggable reaches the drag callback, through
     * setEnable(true).
     */
    public void setEditableAndDraggable(boolean isEditable, boolean isDraggable) {
        this.isEditable = isEditable;
        this.isDraggable = isDraggable;
        if (mAdapter != null) {
            mAdapter.setEditableAndDraggable(isEditable, isDraggable);
        }
        if (this.isDraggable) {
            mDragItemCallBack.setEnable(true);
        }

    }

    public void setDisable(boolean disable) {
        this.disable = disable;

    }


    @Override
    public void itemOnClick(int position, View holder) {
        // This read happens before any branch, so position must be a valid index in dataSource.
        DataEntity dataEntity = dataSource.get(position);
        // In drag mode the tapped item is posted as a one-item OnSortAppEvent of type 1, and in
        // edit mode as type 0. Drag wins if both modes are on, and disable alone posts nothing.
        if (isEditable || isDraggable || disable) {
            ArrayList<DataEntity> sortedApps = new ArrayList<>();
            if (isDraggable) {
                OnSortAppEvent event = new OnSortAppEvent();
                event.setType(1);
                sortedApps.add(dataEntity);
                event.setSortedList(sortedApps);
                RxBus.getInstance().post(event);
            } else if (isEditable) {
                OnSortAppEvent event = new OnSortAppEvent();
                event.setType(0);
                sortedApps.add(dataEntity);
                event.setSortedList(sortedApps);
                RxBus.getInstance().post(event);
            }
        } else {
            // In normal mode the tap opens the chosen app.
            AppUtils.appJump(context, dataEntity);
        }
    }

    @Override
    public void onSelect(int position) {

    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        // Moves the item one step at a time with adjacent swaps, so the items in between shift by
        // one. For example, moving 1 to 4 swaps (1,2), (2,3) and (3,4); the item ends at 4 and
        // items 2 to 4 slide down to 1 to 3. Equal positions change nothing.
        synchronized (this) {
            if (fromPosition > toPosition) {
                for (int i = 0; i < fromPosition - toPosition; i++) {
                    Collections.swap(dataSource, fromPosition - i, fromPosition - i - 1);
                }
            }
            if (fromPosition < toPosition) {
                for (int i = 0; i < toPosition - fromPosition; i++) {
                    Collections.swap(dataSource, fromPosition + i, fromPosition + i + 1);
                }
            }
            mAdapter.setData(dataSource);
            mAdapter.notifyItemMoved(fromPosition, toPosition);
            // Leaves only the destination position in the adapter's show map.
            mAdapter.show.clear();
            mAdapter.show.put(toPosition, toPosition);
        }
    }

    @Override
    public void onMoving() {

    }

    @Override
    public void onClear() {
        // Saves the current order under the account id plus "_key_home_apps", then announces the
        // change with HomeAppUpdateEvent.
        ApplicationListEntity entity = new ApplicationListEntity();
        entity.setData(dataSource);
        String accountId = AppUtils.getAccountId();
        PreferenceUtils.setPrefObject(context, accountId + "_key_home_apps", entity);
        HomeAppUpdateEvent event = new HomeAppUpdateEvent();
        RxBus.getInstance().post(event);
    }
}
