/*
 * Presents a full-screen popup for editing one file record's tag, sub-tag, hospital name and three
 * dates, then saves or deletes that record through presenters and reports success through
 * SaveSuccessListener. The constructor starts loading the tag dictionary, wires every control to
 * the passed entity and calls setData, which redraws all rows from that entity. Each picker, clear
 * icon and text change writes into the entity first and then relies on setData to redraw, so the
 * screen always follows the entity. The option and time pickers are rebuilt on every tap by
 * initOptionPicker and initTimePicker. showAtLocation dims the host activity, preDismiss undoes
 * the dimming and closes, and a static loading dialog covers the save and delete requests.
 */
package com.dalvavan.customerView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bigkoo2.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo2.pickerview.builder.TimePickerBuilder;
import com.bigkoo2.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo2.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo2.pickerview.listener.OnTimeSelectListener;
import com.bigkoo2.pickerview.view.OptionsPickerView;
import com.bigkoo2.pickerview.view.TimePickerView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.mvp.entity.FileEntity;
import com.dalvavan.mvp.entity.ZmTagEntity;
import com.dalvavan.mvp.interactor.impl.SubjectFileDeleteInteractorImpl;
import com.dalvavan.mvp.interactor.impl.SubjectFileUpdateInteractorImpl;
import com.dalvavan.mvp.interactor.impl.ZmTagInteractorImpl;
import com.dalvavan.mvp.presenter.impl.SubjectFileDeletePresenterImpl;
import com.dalvavan.mvp.presenter.impl.SubjectFileUpdatePresenterImpl;
import com.dalvavan.mvp.presenter.impl.ZmTagPresenterImpl;
import com.dalvavan.mvp.view.SubjectFileDeleteView;
import com.dalvavan.mvp.view.SubjectFileUpdateView;
import com.dalvavan.mvp.view.ZmTagView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 编辑资料信息弹窗
 */
public class EditFileInfoPopWindow extends PopupWindow {

    private View mMenuView;
    private TextView mTagName, mSubTagName;
    private LinearLayout mDetectionContainer;//资料日期
    private LinearLayout mExitContainer;//出院日期
    private LinearLayout mEnterContainer;//入院日期

    private TextView mDetectionTime;//资料日期
    private TextView mExitTime;//出院日期
    private TextView mEnterTime;//入院日期

    private ImageView mIconDetection;//资料日期
    private ImageView mIconExit;//出院日期
    private ImageView mIconEnter;//入院日期

    private EditText mEtHospital;//医院

    /**
     * Rebuilt by initOptionPicker on each tag or sub-tag tap; it stays null until the tag
     * dictionary has loaded, so callers check it before calling show.
     */
    private OptionsPickerView pvOptions;
    /**
     * Rebuilt by initTimePicker on every date tap; each show call in this class is preceded by
     * initTimePicker, which is what makes it non-null.
     */
    private TimePickerView pvTime;

    /**
     * Host activity: its window is dimmed by preShow and restored by preDismiss, and it is the
     * context cast to Activity in dismissLoadingDialog.
     */
    private Activity context;
    /**
     * Children of the first top-level entry returned by the tag request; null until that request
     * completes with data, and never reset afterwards.
     */
    private ArrayList<ZmTagEntity.DataEntity> tagDict = null;

    /**
     * Latches to true the first time setData sees a null detection time and is never cleared, so
     * the detection row stays visible even for admission or discharge sub-tags, keeping the date
     * that save requires editable.
     */
    private boolean isDetectionTimeAlwaysShow = false;//资料日期为空时，资料日期一直展示

    /**
     * The entity is edited in place: every listener below writes straight into it, so changes made
     * before cancelling remain in the caller's object although nothing is sent. listener may be
     * null; it is called after a successful save or delete.
     */
    public EditFileInfoPopWindow(Activity context, FileEntity.DataEntity entity, SaveSuccessListener listener) {
        super(context);
        this.context = context;
        //获取tag字典
        getTagDict();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_edit_file_info, null);
        mEtHospital = mMenuView.findViewById(R.id.et_hospital);
        mTagName = mMenuView.findViewById(R.id.tv_tag);
        mSubTagName = mMenuView.findViewById(R.id.tv_sub_tag);
        TextView mDelete = mMenuView.findViewById(R.id.tv_delete);
        TextView cancel = mMenuView.findViewById(R.id.tv_cancel);
        TextView appeal = mMenuView.findViewById(R.id.tv_appeal);

        LinearLayout mTag = mMenuView.findViewById(R.id.ll_tag);
        LinearLayout mSubTag = mMenuView.findViewById(R.id.ll_sub_tag);

        mDetectionContainer = mMenuView.findViewById(R.id.ll_detection_container);
        mEnterContainer = mMenuView.findViewById(R.id.ll_enter_container);
        mExitContainer = mMenuView.findViewById(R.id.ll_exit_container);
        mDetectionTime = mMenuView.findViewById(R.id.tv_detection_time);
        mExitTime = mMenuView.findViewById(R.id.tv_exit_time);
        mEnterTime = mMenuView.findViewById(R.id.tv_enter_time);

        mIconDetection = mMenuView.findViewById(R.id.iv_date_detection);
        mIconExit = mMenuView.findViewById(R.id.iv_date_exit);
        mIconEnter = mMenuView.findViewById(R.id.iv_date_enter);

        //删除
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Deletion needs confirmation; only the positive button calls deleteSubjectFile,
                // and the negative button just lets the dialog close.
                new AlertDialog.Builder(context).setTitle("提示").setMessage("确认删除此文件吗?").setCancelable(true).setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        deleteSubjectFile(entity.getId(), listener);

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                    }
                }).show();
            }
        });
        //资料日期清除按钮点击
        mIconDetection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon acts as whatever setData last drew: with a date stored it shows the
                // delete icon and clears the date, otherwise it shows the calendar icon and opens
                // the picker with type 1, the detection date.
                VdsAgent.onClick(this, view);
                if (entity.getDetectionTime() != null) {//说明已选时间，点击叉叉清空时间
                    entity.setDetectionTime(null);
                    setData(entity);
                } else {
                    initTimePicker(1, entity);
                    pvTime.show();
                }
            }
        });
        //出院日期清除点击
        mIconExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle as the detection icon, using picker type 2 and the exit hospital
                // time.
                VdsAgent.onClick(this, view);
                if (entity.getExitHospitalTime() != null) {//说明已选时间，点击叉叉清空时间
                    entity.setExitHospitalTime(null);
                    setData(entity);
                } else {
                    initTimePicker(2, entity);
                    pvTime.show();
                }
            }
        });
        //入院日期清除点击
        mIconEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle again, using picker type 3 and the enter hospital time.
                VdsAgent.onClick(this, view);
                if (entity.getEnterHospitalTime() != null) {//说明已选时间，点击叉叉清空时间
                    entity.setEnterHospitalTime(null);
                    setData(entity);
                } else {
                    initTimePicker(3, entity);
                    pvTime.show();
                }
            }
        });
        //资料日期点击
        mDetectionContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Unlike the icon, tapping the row always opens the picker, prefilled with the
                // stored date or today; initTimePicker must run before show or pvTime would be
                // null on the first tap.
                initTimePicker(1, entity);
                pvTime.show();
            }
        });
        //出院日期点击
        mExitContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                initTimePicker(2, entity);
                pvTime.show();
            }
        });
        //入院日期点击
        mEnterContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                initTimePicker(3, entity);
                pvTime.show();
            }
        });
        //医院输入
        mEtHospital.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Because this watcher is attached before setData runs, the setText in setData
                // also comes through here, so the entity ends up holding exactly the text the
                // field shows, an empty string in place of a null name.
                entity.setHospitalName(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Runs after the text watcher is attached and before the tag listeners; it also sets
        // isDetectionTimeAlwaysShow for a record that arrives without a detection time.
        setData(entity);
        //资料类型选择监听
        mTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                initOptionPicker(1, entity);
                // No picker is built until the tag dictionary has loaded, so until then the tap does nothing.
                if (pvOptions != null) {
                    pvOptions.show();
                }
            }
        });
        //资料子类型选择监听
        mSubTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Sub-tag choices depend on the tag currently stored in the entity, so this picker
                // lists only that tag's children.
                initOptionPicker(2, entity);
                if (pvOptions != null) {
                    pvOptions.show();
                }
            }
        });
        //保存
        appeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // save validates the entity before any request is made and closes the popup only
                // after the server reports success.
                save(entity, listener);
            }
        });
        //取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Cancelling restores the activity window and closes; it does not revert edits
                // already written into the entity.
                preDismiss();
            }
        });

        // 设置PopupWindow的View
        this.setContentView(mMenuView);
        // 设置PopupWindow弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.headerTakerStyle);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        // 点击空白处时，隐藏掉pop窗口
        this.setBackgroundDrawable(dw);

        // 点击弹窗内容区域以上的位置时关闭弹窗
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getTop is measured in pop_layout's parent, and the touch's y is in mMenuView's
                // coordinates, so a release above the content's top edge closes the popup.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();

                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        preDismiss();
                    }
                }
                // Every touch reaching the root view is consumed, whether or not it closes the
                // popup.
                return true;
            }
        });
        // Any dismissal, including ones not started by preDismiss, goes through preDismiss, so the
        // activity's alpha and dim flag are restored however the popup closes.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                preDismiss();
            }
        });

    }

    /**
     * Redraws every row from the entity in three steps: tag and sub-tag text, row visibility
     * chosen by sub-tag name, then each date's text and icon. Example: a discharge-record sub-tag
     * with a stored detection time shows only the exit row; the same sub-tag with a null detection
     * time also shows the detection row.
     */
    private void setData(FileEntity.DataEntity entity) {
        if (entity.getDetectionTime() == null) {
            isDetectionTimeAlwaysShow = true;
        }
        mEtHospital.setText(entity.getHospitalName());
        if (TextUtils.isEmpty(entity.getMaterialTagName())) {
            mTagName.setText("请选择");
            // Placeholder grey; filled values use #a6000000, black at alpha 0xA6 (166 of 255,
            // about 65% opacity).
            mTagName.setTextColor(Color.parseColor("#AEB3B8"));
        } else {
            mTagName.setText(entity.getMaterialTagName());
            mTagName.setTextColor(Color.parseColor("#a6000000"));
        }
        if (TextUtils.isEmpty(entity.getMaterialSubTagName())) {
            mSubTagName.setText("请选择");
            mSubTagName.setTextColor(Color.parseColor("#AEB3B8"));
        } else {
            mSubTagName.setText(entity.getMaterialSubTagName());
            mSubTagName.setTextColor(Color.parseColor("#a6000000"));
        }
        //默认只显示资料日期
        mDetectionContainer.setVisibility(View.VISIBLE);
        // Each setVisibility in this method is paired with VdsAgent.onSetViewVisibility using the
        // same view and value; keep the pairs in step when changing visibility.
        VdsAgent.onSetViewVisibility(mDetectionContainer, View.VISIBLE);
        mExitContainer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mExitContainer, View.GONE);
        mEnterContainer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mEnterContainer, View.GONE);
        //根据材料子类型判断（出院记录显示出院日期，入院记录显示入院日期，其他显示资料日期，不显示入院日期，出院日期）
        if (!TextUtils.isEmpty(entity.getMaterialSubTagName())) {
            if ("出院记录".equals(entity.getMaterialSubTagName())) {
                mDetectionContainer.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mDetectionContainer, View.GONE);
                mEnterContainer.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mEnterContainer, View.GONE);
                mExitContainer.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mExitContainer, View.VISIBLE);
            } else if ("入院记录".equals(entity.getMaterialSubTagName())) {
                mDetectionContainer.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mDetectionContainer, View.GONE);
                mEnterContainer.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mEnterContainer, View.VISIBLE);
                mExitContainer.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mExitContainer, View.GONE);
            }
        }
        // Applied after the sub-tag rules, so it overrides them and can show the detection row
        // alongside the admission or discharge row.
        if (isDetectionTimeAlwaysShow) {//资料日期一直存在
            mDetectionContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mDetectionContainer, View.VISIBLE);
        }
        //判断有无填写时间，有填写的时间显示按钮为x ，没填写为日历
        if (entity.getDetectionTime() != null) {
            mDetectionTime.setText(DateUtils.getTimeByFormat(new Date(entity.getDetectionTime()), "yyyy-MM-dd"));
            mDetectionTime.setTextColor(Color.parseColor("#a6000000"));
            mIconDetection.setImageResource(R.drawable.ico_delete);
        } else {
            mDetectionTime.setText("请选择");
            mDetectionTime.setTextColor(Color.parseColor("#AEB3B8"));
            mIconDetection.setImageResource(R.drawable.ico_calendar);
        }
        if (entity.getExitHospitalTime() != null) {
            mExitTime.setText(DateUtils.getTimeByFormat(new Date(entity.getExitHospitalTime()), "yyyy-MM-dd"));
            mExitTime.setTextColor(Color.parseColor("#a6000000"));
            mIconExit.setImageResource(R.drawable.ico_delete);
        } else {
            mExitTime.setText("请选择");
            mExitTime.setTextColor(Color.parseColor("#AEB3B8"));
            mIconExit.setImageResource(R.drawable.ico_calendar);
        }
        if (entity.getEnterHospitalTime() != null) {
            mEnterTime.setText(DateUtils.getTimeByFormat(new Date(entity.getEnterHospitalTime()), "yyyy-MM-dd"));
            mEnterTime.setTextColor(Color.parseColor("#a6000000"));
            mIconEnter.setImageResource(R.drawable.ico_delete);
        } else {
            mEnterTime.setText("请选择");
            mEnterTime.setTextColor(Color.parseColor("#AEB3B8"));
            mIconEnter.setImageResource(R.drawable.ico_calendar);
        }
    }


    /**
     * Dims the host activity to 40% alpha and sets FLAG_DIM_BEHIND; it is called only from the
     * showAtLocation override, so showing the popup any other way skips the dimming.
     */
    private void preShow() {
        Window window = context.getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    /**
     * Restores full alpha and clears the dim flag before dismissing. Since it is also the dismiss
     * listener's action, it can run more than once for one close; the repeated call sets the same
     * attributes again.
     */
    private void preDismiss() {
        Window window = context.getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.dismiss();
    }

    /**
     * Dimming is applied before the popup is shown, and this is the only show method that applies
     * it.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }

    //资料类型，资料子类型选择器
    private void initOptionPicker(int level, FileEntity.DataEntity entity) {
        // level 1 lists the top-level tags in tagDict, any other level lists the children of the
        // entity's current tag; the new picker replaces pvOptions and opens on the current choice.
        // With no dictionary it returns early and pvOptions keeps whatever it held before.
        if (tagDict == null || tagDict.size() == 0) {
            return;
        }
        //条件选择器
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (level == 1) {
                    // options1 indexes the list given to setPicker, here tagDict. Choosing a tag
                    // clears the sub-tag to empty strings, so setData shows the placeholder and
                    // save refuses until a sub-tag from the new tag is picked.
                    ZmTagEntity.DataEntity dataEntity = tagDict.get(options1);
                    entity.setMaterialTagId(dataEntity.getId());
                    entity.setMaterialTagName(dataEntity.getName());
                    entity.setMaterialSubTagId("");
                    entity.setMaterialSubTagName("");
                } else {
                    // The sub-tag index is resolved against the children of the tag whose id
                    // matches the entity's, the same list set on the picker below.
                    for (ZmTagEntity.DataEntity dataEntity : tagDict) {
                        if (dataEntity.getId().equals(entity.getMaterialTagId())) {
                            ZmTagEntity.DataEntity subDataEntity = dataEntity.getChildren().get(options1);
                            entity.setMaterialSubTagId(subDataEntity.getId());
                            entity.setMaterialSubTagName(subDataEntity.getName());
                        }
                    }
                }
                // Redraw after storing the choice, which may also switch which date rows are
                // visible.
                setData(entity);
            }
        })
                .setLineSpacingMultiplier(2.0f)
                .setContentTextSize(16)
                .isDialog(true)
                .setTitleBgColor(Color.parseColor("#FFFFFF"))
                .isRestoreItem(true)
                .setItemVisibleCount(7)
                .isCenterLabel(false)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {
                    }
                })
                .build();
        // Preselection example: if the entity's tag id equals the id of tagDict entry 2, the
        // picker opens on index 2; with no match, or no tag yet, it opens on index 0.
        int currentSelect = 0;
        if (level == 1) {
            pvOptions.setPicker(tagDict);
            String currentId = entity.getMaterialTagId();//资料类型当前的id
            for (int i = 0; i < tagDict.size(); i++) {
                if (tagDict.get(i).getId().equals(currentId)) {
                    currentSelect = i;
                    break;
                }
            }
        } else {
            String parentId = entity.getMaterialTagId();//资料类型的id
            String currentId = entity.getMaterialSubTagId();//资料子类型的id
            for (ZmTagEntity.DataEntity dataEntity : tagDict) {
                if (dataEntity.getId().equals(parentId)) {
                    // setPicker is called only for the matching tag, so the list shown is that
                    // tag's children.
                    pvOptions.setPicker(dataEntity.getChildren());
                    for (int i = 0; i < dataEntity.getChildren().size(); i++) {
                        if (dataEntity.getChildren().get(i).getId().equals(currentId)) {
                            currentSelect = i;
                            break;
                        }
                    }
                }
            }
        }
        pvOptions.setSelectOptions(currentSelect);
        //弹出框设置
        Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    //获取资料的所有类型
    private void getTagDict() {
        // Requests tags through the presenter and keeps the children of the first returned entry.
        // Progress and error callbacks are empty, so a failed or empty response leaves tagDict
        // null and the tag pickers never open.
        ZmTagPresenterImpl presenter = new ZmTagPresenterImpl(new ZmTagInteractorImpl());
        presenter.attachView(new ZmTagView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void getZmTagCompleted(ZmTagEntity data) {
                // An empty or null response returns without touching tagDict.
                if (data == null || data.getData() == null || data.getData().size() <= 0) {
                    return;
                }
                tagDict = data.getData().get(0).getChildren();
            }

            @Override
            public void showErrorMsg(String reqType, String errorMsg) {

            }
        });

        presenter.getZmTag(3);
    }

    /**
     * type picks the field: 1 is the detection time, 2 the exit hospital time, 3 the enter
     * hospital time, with the same mapping used when opening and when storing. Any other type
     * opens on today's date, and a pick then only redraws.
     */
    private void initTimePicker(final int type, final FileEntity.DataEntity entity) {
        //时间选择器
        boolean[] zs = new boolean[]{true, true, true, false, false, false};
        final Date today = new Date();
        Calendar calendar = Calendar.getInstance();
        // Opens on the stored date when there is one, otherwise on today.
        switch (type) {
            case 1:
                if (entity.getDetectionTime() != null) {
                    calendar.setTime(new Date(entity.getDetectionTime()));
                } else {
                    calendar.setTime(today);
                }
                break;
            case 2:
                if (entity.getExitHospitalTime() != null) {
                    calendar.setTime(new Date(entity.getExitHospitalTime()));
                } else {
                    calendar.setTime(today);
                }
                break;
            case 3:
                if (entity.getEnterHospitalTime() != null) {
                    calendar.setTime(new Date(entity.getEnterHospitalTime()));
                } else {
                    calendar.setTime(today);
                }
                break;
        }
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(new Date(-2208988800000L));
        Calendar endDate = Calendar.getInstance();
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked Date is stored in epoch milliseconds in the field chosen by type;
                // setData then redraws that field's text and icon.
                switch (type) {
                    case 1:
                        entity.setDetectionTime(date.getTime());
                        mIconDetection.setImageResource(R.drawable.ico_delete);
                        break;
                    case 2:
                        entity.setExitHospitalTime(date.getTime());
                        mIconExit.setImageResource(R.drawable.ico_delete);
                        break;
                    case 3:
                        entity.setEnterHospitalTime(date.getTime());
                        mIconEnter.setImageResource(R.drawable.ico_delete);
                        break;
                }
                setData(entity);
            }
        })
                .setType(zs)
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        // Cancelling only logs; the entity keeps its previous date.
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .setTitleBgColor(Color.parseColor("#FFFFFF"))
                .setDate(calendar)
                .build();
        // Same bottom, full-width styling as the option picker's dialog.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * One callback for both a successful save and a successful delete; the popup closes right
     * after it runs.
     */
    public interface SaveSuccessListener {
        void OnSaveSuccess();
    }

    //保存数据
    private void save(FileEntity.DataEntity entity, SaveSuccessListener listener) {
        // Requires non-empty tag and sub-tag ids and a detection time, showing a toast and
        // returning on the first failure; the admission and discharge times are optional and are
        // sent as null when unset. Example: right after a tag change the sub-tag id is "", so the
        // first check stops the save.
        if (TextUtils.isEmpty(entity.getMaterialTagId()) || TextUtils.isEmpty(entity.getMaterialSubTagId())) {
            //没选资料类型，资料子类型
            ToastUtils.showShortSafe("资料类型不能为空");
            return;
        }
        if (entity.getDetectionTime() == null) {
            ToastUtils.showShortSafe("资料日期不能为空");
            return;
        }
        // The loading dialog is closed in hideProgress, not in the completion or error callbacks.
        showLoadingDialog(context);//保存时显示loading状态
        SubjectFileUpdatePresenterImpl presenter = new SubjectFileUpdatePresenterImpl(new SubjectFileUpdateInteractorImpl());
        presenter.attachView(new SubjectFileUpdateView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {
                dismissLoadingDialog(context);
            }

            @Override
            public void subjectFileUpdateCompleted(BaseErrorEntity data) {
                //做资料的刷新
                if (listener != null) {
                    // On success the caller is notified before the popup closes; on error only a
                    // toast appears and the popup stays open with the edits intact.
                    listener.OnSaveSuccess();
                }
                //销毁弹窗
                preDismiss();
            }

            @Override
            public void showErrorMsg(String reqType, String errorMsg) {
                ToastUtils.showShortSafe(errorMsg);
            }
        });
        // Every editable field is sent, whether or not it changed, keyed by the names below.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", entity.getId());
        params.put("detectionTime", entity.getDetectionTime());
        params.put("enterHospitalTime", entity.getEnterHospitalTime());
        params.put("exitHospitalTime", entity.getExitHospitalTime());
        params.put("hospitalName", entity.getHospitalName());
        params.put("materialSubTagId", entity.getMaterialSubTagId());
        params.put("materialSubTagName", entity.getMaterialSubTagName());
        params.put("materialTagId", entity.getMaterialTagId());
        params.put("materialTagName", entity.getMaterialTagName());
        presenter.subjectFileUpdate(AppUtils.createRequestBody(params));
    }

    /**
     * Shared by all instances, so only one loading dialog exists at a time; it is created lazily
     * and cleared by dismissLoadingDialog.
     */
    public static DialogUtils mLoadDialog;

    /**
     * Reuses a pending dialog, so a second show before a dismiss keeps the first dialog and the
     * context it was created with.
     */
    public static void showLoadingDialog(Context context) {
        if (mLoadDialog == null) {
            mLoadDialog = DialogUtils.create(context);
        }
        mLoadDialog.showLoadingDialog();
    }

    /**
     * context must be an Activity or the cast throws. The dialog is dismissed only while the
     * activity is not destroyed, but the field is nulled either way so the next show creates a new
     * dialog.
     */
    public static void dismissLoadingDialog(Context context) {
        if (mLoadDialog != null) {
            if (!((Activity) context).isDestroyed()) { // or call isFinishing() if min sdk version < 17
                mLoadDialog.dismiss();
            }
            mLoadDialog = null;
        }
    }

    //删除项目下的一个资料
    private void deleteSubjectFile(String id, SaveSuccessListener listener) {
        // Runs only after the confirmation dialog's positive button. A non-null result toasts,
        // notifies the listener and closes; a null result leaves the popup open with no message.
        showLoadingDialog(context);//删除时显示loading状态
        SubjectFileDeletePresenterImpl presenter = new SubjectFileDeletePresenterImpl(new SubjectFileDeleteInteractorImpl());
        presenter.attachView(new SubjectFileDeleteView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {
                dismissLoadingDialog(context);
            }

            @Override
            public void subjectFileDeleteCompleted(BaseErrorEntity data) {
                if (data != null) {
                    ToastUtils.showShortSafe("删除成功");
                    if (listener != null) {
                        listener.OnSaveSuccess();
                    }
                    preDismiss();
                }
            }

            @Override
            public void showErrorMsg(String reqType, String errorMsg) {
                ToastUtils.showShortSafe(errorMsg);
            }
        });
        presenter.subjectFileDelete(id);
    }
}
