/*
 * Shows a full-screen popup for editing the preferred categories. The top DragFlowLayout holds the
 * chosen categories in their order, and each can be dragged or removed. The FlexboxLayout below
 * lists the remaining categories, each with an add icon. Each entity's checked flag in allList
 * records whether it is chosen. Every add, remove or finished drag saves the ordered ids under the
 * per-account key and posts OpenClassTypeChangedEvent, which makes OpenClassTypeBar rebuild from
 * storage. The host window is dimmed in showAtLocation and restored in preDismiss.
 */
package com.dalvavan.customerView.openClassType;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.heaven7.android.dragflowlayout.DragAdapter;
import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.dalvavan.R;
import com.dalvavan.event.OpenClassTypeChangedEvent;
import com.dalvavan.mvp.entity.AllCategoryEntity;
import com.dalvavan.mvp.entity.PreferenceCategoryEntity;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.PreferenceUtils;
import com.dalvavan.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

public class TypePopWindow extends PopupWindow {

    private Activity context;
    private View mMenuView;
    private FlexboxLayout mFlexContainer;
    private DragFlowLayout mDragLayout;
    /**
     * Holds the same list object passed to the constructor, so the checked flags set here change
     * the caller's entities.
     */
    ArrayList<AllCategoryEntity.DataEntity> allList = new ArrayList<>();

    public TypePopWindow(Activity context, ArrayList<AllCategoryEntity.DataEntity> currentList, ArrayList<AllCategoryEntity.DataEntity> allList) {
        super(context);
        this.context = context;
        // Marks each category as checked when its id appears in currentList; for example, with ids
        // a, b, c in allList and a, c current, a and c are checked and b is not.
        for (int i = 0; i < allList.size(); i++) {
            AllCategoryEntity.DataEntity entity = allList.get(i);
            boolean find = false;
            for (int j = 0; j < currentList.size(); j++) {
                if (entity.getId().equals(currentList.get(j).getId())) {
                    find = true;
                    break;
                }
            }
            if (find)
                entity.setChecked(true);
            else
                entity.setChecked(false);
        }
        this.allList = allList;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_type_sort, null);
        mFlexContainer = mMenuView.findViewById(R.id.flex_container);
        mDragLayout = mMenuView.findViewById(R.id.drag_flowLayout);
        // The drag area starts with the current categories in the order they were passed.
        initDrag(currentList);
        ImageView iv_exit = (ImageView) mMenuView.findViewById(R.id.iv_exit);
        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        this.setAnimationStyle(R.style.headerTakerStyle);
        // A transparent background lets the window's dim show through the empty area of the popup.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //mMenuView添加OnTouchListener监听判断获取触屏位置,如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // Releasing a touch above the top of pop_layout closes the popup; returning true
                // consumes every touch on the root view.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        preDismiss();
                    }
                }
                return true;
            }
        });
        // updateViews also calls saveLocal, so simply opening the popup rewrites the stored list
        // and posts a change event.
        updateViews();
        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Routing every dismissal through preDismiss restores the window's alpha and dim
                // flag, whether the popup closes by the exit icon, an outside tap or the back key.
                preDismiss();
            }
        });
    }

    private void preShow() {
        Window window = context.getWindow();
        // Lowers the activity window's alpha to 0.4 and sets the dim flag, so the content behind
        // the popup looks faded.
        WindowManager.LayoutParams lp = window.getAttributes();
        // 当弹出Popupwindow时，背景变半透明
        lp.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);

    }

    private void preDismiss() {
        Window window = context.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // dismiss时背景透明度恢复
        lp.alpha = 1f;
        window.setAttributes(lp);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The dim is applied before super.showAtLocation so that the window is already faded when
        // the popup appears.
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }

    private void initDrag(ArrayList<AllCategoryEntity.DataEntity> currentList) {
        mDragLayout.setHasStatusBar(false);
        mDragLayout.setOnDragStateChangeListener(new DragFlowLayout.OnDragStateChangeListener() {
            @Override
            public void onDragStateChange(DragFlowLayout dragFlowLayout, int dragState) {
                // Only drag state 3 saves the order; other drag states leave storage unchanged.
                if (dragState == 3)
                    saveLocal();
            }
        });
        mDragLayout.setDragAdapter(new DragAdapter<AllCategoryEntity.DataEntity>() {
            @Override
            public void onBindData(View itemView, int dragState, final AllCategoryEntity.DataEntity data) {
                // The entity is stored as the item view's tag, which is how getData maps a view
                // back to its category.
                itemView.setTag(data);
                TextView name = (TextView) itemView.findViewById(R.id.tv_name);
                name.setText(data.getProductCategoryName());
                ImageView delete = itemView.findViewById(R.id.iv_icon);
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        remove(data);
                    }
                });
            }

            @Override
            public AllCategoryEntity.DataEntity getData(View itemView) {
                return (AllCategoryEntity.DataEntity) itemView.getTag();
            }

            @Override
            public int getItemLayoutId() {
                return R.layout.item_type;
            }
        });
        // Adds the initial items.
        mDragLayout.getDragItemManager().addItems(currentList);
    }

    /**
     * Takes the category out of the drag area, unchecks every allList entry with the same id, then
     * refreshes and saves.
     */
    private void remove(AllCategoryEntity.DataEntity dataEntity) {
        mDragLayout.getDragItemManager().removeItem(dataEntity);
        for (int i = 0; i < allList.size(); i++) {
            if (dataEntity.getId().equals(allList.get(i).getId())) {
                allList.get(i).setChecked(false);
            }
        }
        updateViews();
    }

    /**
     * The entity comes from allList through updateViews, so setting its own checked flag moves it
     * out of the lower list on refresh.
     */
    private void add(AllCategoryEntity.DataEntity dataEntity) {
        mDragLayout.getDragItemManager().addItem(dataEntity);
        for (int i = 0; i < allList.size(); i++) {
            if (dataEntity.getId().equals(allList.get(i).getId())) {
                dataEntity.setChecked(true);
            }
        }
        updateViews();
    }

    private void saveLocal() {
        // The ids are saved in the drag area's current order, which is the order OpenClassTypeBar
        // uses for its three slots.
        List<AllCategoryEntity.DataEntity> currentData = mDragLayout.getDragItemManager().getItems();
        if (currentData != null && currentData.size() > 0) {
            ArrayList<String> data = new ArrayList<>();
            for (int i = 0; i < currentData.size(); i++) {
                data.add(currentData.get(i).getId());
                Log.i("saveLocal", "name:" + currentData.get(i).getProductCategoryName());
            }
            PreferenceCategoryEntity entity = new PreferenceCategoryEntity();
            entity.setData(data);
            PreferenceUtils.setPrefObject(context, "key_open_class_local_category_" + AppUtils.getAccountId(), entity);
        } else {
            // With no items left, null is stored under the same key in place of an empty list.
            PreferenceUtils.setPrefObject(context, "key_open_class_local_category_" + AppUtils.getAccountId(), null);
        }
        // Posting this event makes OpenClassTypeBar re-read storage and rebuild its items.
        RxBus.getInstance().post(new OpenClassTypeChangedEvent());
    }

    /**
     * Saves first, then rebuilds the lower list from the unchecked categories. currentIds is used
     * only for its count: with three categories checked, every add icon is hidden, so a fourth
     * cannot be added.
     */
    private void updateViews() {
        saveLocal();
        ArrayList<String> currentIds = new ArrayList<>();
        mFlexContainer.removeAllViews();
        for (int i = 0; i < allList.size(); i++) {
            if (allList.get(i).isChecked()) {
                currentIds.add(allList.get(i).getId());
            }
        }
        for (int i = 0; i < allList.size(); i++) {
            if (!allList.get(i).isChecked()) {
                final AllCategoryEntity.DataEntity data = allList.get(i);
                View view = LayoutInflater.from(context).inflate(R.layout.item_type, null);
                TextView name = view.findViewById(R.id.tv_name);
                name.setText(data.getProductCategoryName());
                ImageView add = view.findViewById(R.id.iv_icon);
                add.setImageResource(R.drawable.ico_app_add);
                if (currentIds.size() >= 3) {
                    add.setVisibility(View.GONE);
                }
                add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        add(data);
                    }
                });
                mFlexContainer.addView(view);
                // The view has FlexboxLayout layout params only after addView, so the margins must
                // be set after it has been added.
                FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) view.getLayoutParams();
                layoutParams.bottomMargin = (int) DimenUtil.dp2px(12);
                layoutParams.rightMargin = (int) DimenUtil.dp2px(15);
            }
        }
    }

    private void sort() {
    }
}
