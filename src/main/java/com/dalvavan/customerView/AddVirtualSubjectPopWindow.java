/*
 * Shows a full-screen popup form for creating a new reserve patient or editing an existing one,
 * with disease, age, remark, a physical-state choice and attached images. A non-null entity puts
 * the form in edit mode: it fills the fields, preselects the stored physical state and later sends
 * an update instead of an add. The physical-state options come from a server request and are kept
 * in physicList, whose select flags are the single source of the chosen value. Saving validates
 * the fields, shows a shared loading dialog, uploads any picked images first and then posts the
 * form. An RxBus subscription keeps the image list in sync with deletions made elsewhere and is
 * cancelled on dismissal.
 */
package com.dalvavan.customerView;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ImageModelUtils;
import com.quavebex.cameralibrary.util.GlideEngine;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tm.trialnet.entity.base.BaseErrorEntity;
import com.dalvavan.R;
import com.dalvavan.customerView.imagePreview.ImagePreviewView;
import com.dalvavan.event.QaMediaDeleteEvent;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.FileUploadEntity;
import com.dalvavan.mvp.entity.SubjectStateEntity;
import com.dalvavan.mvp.entity.VirtualSubjectEntity;
import com.dalvavan.mvp.interactor.impl.AddVirtualSubjectInteractorImpl;
import com.dalvavan.mvp.interactor.impl.SubjectStateInteractorImpl;
import com.dalvavan.mvp.presenter.impl.AddVirtualSubjectPresenterImpl;
import com.dalvavan.mvp.presenter.impl.SubjectStatePresenterImpl;
import com.dalvavan.mvp.ui.adapter.PhysicStrengthAdapter;
import com.dalvavan.mvp.view.AddVirtualSubjectView;
import com.dalvavan.mvp.view.SubjectStateView;
import com.dalvavan.utils.AppUtils;
import com.dalvavan.utils.ClipBoardUtils;
import com.dalvavan.utils.DialogUtils;
import com.dalvavan.utils.DimenUtil;
import com.dalvavan.utils.FileUtils;
import com.dalvavan.utils.PermissionUtils;
import com.dalvavan.utils.RxBus;
import com.dalvavan.utils.TextClick;
import com.dalvavan.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class AddVirtualSubjectPopWindow extends PopupWindow {

    private View mMenuView;
    private Activity context;
    private ImagePreviewView mImagePreviewView;
    /**
     * Static, so one loading dialog is shared by every instance; it is created lazily in
     * showLoadingDialog and set back to null in dismissLoadingDialog.
     */
    public static DialogUtils mLoadDialog;
    private TextView mDiseaseCount, mRemarkCount;
    private EditText mAgeInput, mDiseaseInput, mRemarkInput;
    private static int MAX_COUNT_DISEASE = 200;
    private static int MAX_COUNT_REMARK = 500;
    private int currentCount = 0;
    private RecyclerView recyclerView;
    /**
     * Image paths shown in the preview, with the literal "add" entry kept as the last element as
     * the add-button placeholder, so a size above 1 means at least one real image.
     */
    private ArrayList<String> imgUrls = new ArrayList<>();
    /**
     * Lives from construction until the popup is dismissed, when it is cancelled through RxBus.
     */
    private Subscription deleteSubscription;
    /**
     * Null means create mode; non-null means edit mode and supplies the ids sent with the update
     * request.
     */
    private VirtualSubjectEntity.DataEntity.List mEntity;
    private PhysicStrengthAdapter mAdapter;
    /**
     * Replaced wholesale by the server response in getPhysicalStrength; at most one item is meant
     * to carry the select flag, and its value is what gets saved.
     */
    private ArrayList<SubjectStateEntity.DataEntity> physicList = new ArrayList<>();

    public AddVirtualSubjectPopWindow(final Activity context, final AddSubjectCompletedListener callback, final RxPermissions rxPermissions,
                                      final VirtualSubjectEntity.DataEntity.List entity) {
        super(context);
        this.context = context;
        this.mEntity = entity;
        // Removes an image when a delete event arrives for the "image" type; the event position
        // indexes directly into imgUrls, placeholder included.
        deleteSubscription = RxBus.getInstance().toObservable(QaMediaDeleteEvent.class).subscribe(new Action1<QaMediaDeleteEvent>() {
            @Override
            public void call(QaMediaDeleteEvent event) {
                if (event.getType().equals("image")) {
                    // The size check skips positions that are out of range instead of letting
                    // remove throw.
                    if (imgUrls != null && imgUrls.size() > event.getPosition()) {
                        imgUrls.remove(event.getPosition());
                        mImagePreviewView.setDataSource(imgUrls, null);
                    }
                }
            }
        });

        // Resize mode keeps the inputs visible above the soft keyboard.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_add_virtual_subject, null);
        TextView btnCancel = mMenuView.findViewById(R.id.tv_cancel);
        TextView btnUpload = mMenuView.findViewById(R.id.tv_upload);
        TextView tv_title = mMenuView.findViewById(R.id.tv_title);
        recyclerView = mMenuView.findViewById(R.id.recycler_view);
        //初始化生理状态推荐列表
        initRecycleView();
        // Must follow initRecycleView, because the response callback calls mAdapter.setData and
        // mAdapter is created there.
        getPhysicalStrength();
        if(entity != null) {
            tv_title.setText("编辑储备患者");
        }else {
            tv_title.setText("新增储备患者");
        }

        mDiseaseCount = mMenuView.findViewById(R.id.tv_disease_count);
        mRemarkCount = mMenuView.findViewById(R.id.tv_remark_count);
        mAgeInput = mMenuView.findViewById(R.id.et_age);
        recyclerView = mMenuView.findViewById(R.id.recycler_view);

        // The first five characters of the upload button text are made bold and get a click span
        // whose click is only forwarded to VdsAgent.
        SpannableString spsUpload = new SpannableString(btnUpload.getText().toString());//获取按钮上的文字
        spsUpload.setSpan(new TextClick(context, R.color.black, false) {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        }, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spsUpload.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        btnUpload.setText(spsUpload);

        mDiseaseInput = mMenuView.findViewById(R.id.ed_disease_input);
        // Long-press copies non-empty text to the clipboard; returning false leaves the event
        // unconsumed so the default long-press handling still runs.
        mDiseaseInput.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(mDiseaseInput.getText().toString())) {
                    ClipBoardUtils.copy(context, mDiseaseInput.getText().toString());
                    ToastUtils.showShortSafe("复制成功");
                }
                return false;
            }
        });

        mAgeInput.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(mAgeInput.getText().toString())) {
                    ClipBoardUtils.copy(context, mAgeInput.getText().toString());
                    ToastUtils.showShortSafe("复制成功");
                }
                return false;
            }
        });

        mImagePreviewView = mMenuView.findViewById(R.id.image_preview);
        mImagePreviewView.setEditMode(true);
        // Seeds the list with only the placeholder, so the preview starts with just the add
        // button.
        imgUrls.add("add");
        mImagePreviewView.setDataSource(imgUrls, null);
        mImagePreviewView.setAddListener(new ImagePreviewView.OnAddListener() {
            @Override
            public void OnAdd() {
                // The gallery opens only after storage-write permission is granted; a refusal only
                // logs.
                PermissionUtils.checkRequestPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, rxPermissions, new PermissionUtils.OnPermissionResultListener() {
                    @Override
                    public void allow() {
                        PictureSelector.create(context)
                                .openGallery(PictureMimeType.ofImage())
                                .isWeChatStyle(false)// 是否开启微信图片选择风格
                                .isOpenStyleCheckNumMode(true)// 是否开启数字选择模式
                                .isCamera(true)// 是否显示拍照按钮
                                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                                .isSingleDirectReturn(true)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                                .isGif(true)// 是否显示gif图片
                                .enableCrop(false)
                                .rotateEnabled(false)// 裁剪是否可旋转图片
                                .previewImage(true)// 是否可预览图片
                                .maxSelectNum(99)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        Log.i("BBBB", "result :" + imgUrls.size());
                                        if (imgUrls.size() > 0) {
                                            // Drops the trailing placeholder before appending, so
                                            // the new paths land ahead of it; for example ["add"]
                                            // plus two picks becomes [a, b, "add"].
                                            imgUrls.remove(imgUrls.size() - 1);
                                        }
                                        if (result != null && result.size() > 0) {
                                            for (LocalMedia media : result) {
                                                String path = ImageModelUtils.getPath(context, media);
                                                imgUrls.add(path);
                                            }
                                        }
                                        // The placeholder is re-added even when nothing was
                                        // picked, so the list always ends with "add" after a
                                        // result.
                                        imgUrls.add("add");
                                        Log.i("BBBB", "imgSize:" + imgUrls.size());
                                        mImagePreviewView.setDataSource(imgUrls, null);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }

                    @Override
                    public void cancel() {
                        Log.i("BBBB", "cancel");
                    }
                });
            }
        });

        // Shows the live character count of the disease text; the remark watcher below does the
        // same for the remark.
        mDiseaseInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mDiseaseCount.setText(s.length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mRemarkInput = mMenuView.findViewById(R.id.ed_remark_input);
        mRemarkInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mRemarkCount.setText(s.length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mRemarkInput.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!TextUtils.isEmpty(mRemarkInput.getText().toString())) {
                    ClipBoardUtils.copy(context, mRemarkInput.getText().toString());
                    ToastUtils.showShortSafe("复制成功");
                }
                return false;
            }
        });

        TextView btn_appeal = mMenuView.findViewById(R.id.tv_appeal);
        btn_appeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Validation and upload run in preSave; the popup closes only when the save
                // reports success.
                preSave(callback);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                preDismiss();
            }
        });

        // Edit mode prefills the fields and sets each counter from the stored length; empty stored
        // strings and a null age leave their field blank.
        if (entity != null) {
            if (!TextUtils.isEmpty(entity.getDisease())) {
                mDiseaseInput.setText(entity.getDisease());
                mDiseaseCount.setText(entity.getDisease().length() + "");
            }
            if (!TextUtils.isEmpty(entity.getRemark())) {
                mRemarkInput.setText(entity.getRemark());
                mRemarkCount.setText(entity.getRemark().length() + "");
            }
            if (entity.getAge() != null) {
                mAgeInput.setText(entity.getAge() + "");
            }
        }

        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.headerTakerStyle);
        setFocusable(true);
        // A fully transparent drawable; with a background set, touches outside the content dismiss
        // the popup.
        ColorDrawable dw = new ColorDrawable(0);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                RxBus.cancelSubscription(deleteSubscription);
            }
        });
        //设置background后，在外面点击才会消失
        this.setBackgroundDrawable(dw);
        // Because the popup is full screen, a finger lifted above the top of pop_layout is treated
        // as a tap on the dimmed area and closes the form.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // getTop is relative to the root view, the same frame as event.getY(), so the two
                // can be compared directly.
                int height = mMenuView.findViewById(R.id.pop_layout)
                        .getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        preDismiss();
                    }
                }
                // Consumes every touch that reaches the root view, so touches in the area above
                // the form go no further.
                return true;
            }
        });

        // PopupWindow holds a single dismiss listener, so this one replaces the earlier one: it
        // cancels the delete subscription and restores the activity window's brightness however
        // the popup was closed.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                RxBus.cancelSubscription(deleteSubscription);
                preDismiss();
            }
        });
    }

    /**
     * Dims the host activity to 40% alpha while the popup is visible; preDismiss restores it.
     */
    private void preShow() {
        Window window = context.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(attributes);
    }

    /**
     * Resets the activity window's alpha to 1, clears the dim flag, then dismisses; it is the path
     * used by the cancel button and by outside taps.
     */
    private void preDismiss() {
        Window window = context.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 1f;
        window.setAttributes(attributes);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.dismiss();
    }

    /**
     * Dims the host window before showing, then reports the show to VdsAgent.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }

    /**
     * Reuses the shared dialog if one exists, otherwise creates it for the given context.
     */
    public static void showLoadingDialog(Context context) {
        if (mLoadDialog == null) {
            mLoadDialog = DialogUtils.create(context);
        }
        mLoadDialog.showLoadingDialog();
    }

    /**
     * 隐藏加载框
     */
    public static void dismissLoadingDialog(Context context) {
        // Assumes the context is an Activity; the dialog is dismissed only while that activity is
        // alive, but the reference is dropped either way so the next show creates a new one.
        if (mLoadDialog != null) {
            if (!((Activity) context).isDestroyed()) {
                mLoadDialog.dismiss();
            }
            mLoadDialog = null;
        }
    }

    /**
     * Checks, in order, disease, age and physical state, stopping at the first empty one with a
     * toast; only then does the loading dialog appear and the upload or save start.
     */
    private void preSave(final AddSubjectCompletedListener callback) {
        if (TextUtils.isEmpty(mDiseaseInput.getText().toString())) {
            ToastUtils.showShortSafe("疾病名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(mAgeInput.getText().toString())) {
            ToastUtils.showShortSafe("患者年龄不能为空");
            return;
        }
        String physicalStrength = "";
        // Takes the value of the first selected option; the selection handler keeps that to a
        // single item.
        if (physicList != null && physicList.size() > 0) {
            for (SubjectStateEntity.DataEntity item : physicList) {
                if (item.isSelect()) {
                    physicalStrength = item.getValue();
                    break;
                }
            }
        }
        if(TextUtils.isEmpty(physicalStrength)) {
            ToastUtils.showShortSafe("身体状况不能为空");
            return;
        }
        showLoadingDialog(context);
        // More than one entry means real images exist besides the placeholder; for example [p1,
        // p2, "add"] uploads files for p1 and p2.
        if (imgUrls != null && imgUrls.size() > 1) {
            ArrayList<File> files = new ArrayList<>();
            for (String item : imgUrls) {
                if (!item.equals("add")) {
                    File file = new File(item);
                    files.add(file);
                }
            }
            // Save runs only from the upload-completed callback, so the form is posted after the
            // files have server ids; each upload result becomes a map with the file id, name,
            // size, suffix and preview URL.
            FileUtils.uploadExtendFiles(files, new FileUtils.OnUploadExtendListener() {
                @Override
                public void onUploadCompleted(ArrayList<FileUploadEntity.DataEntity> fileArr) {
                    ArrayList<HashMap<String, Object>> fileList = new ArrayList<>();
                    for (FileUploadEntity.DataEntity item : fileArr) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("fileId", item.getId());
                        map.put("fileName", item.getFileName());
                        map.put("fileSize", item.getFileSize());
                        map.put("fileSuffix", item.getFileType());
                        map.put("fileUrl", item.getPreviewUrl());
                        fileList.add(map);
                    }
                    save(fileList, callback);
                }
            });
        } else {
            save(null, callback);
        }
    }

    /**
     * Builds the request body and sends it through a presenter created for this call; fileArr is
     * null when there were no images.
     */
    private void save(ArrayList<HashMap<String, Object>> fileArr, final AddSubjectCompletedListener callback) {
        AddVirtualSubjectPresenterImpl mPresenter = new AddVirtualSubjectPresenterImpl(
                new AddVirtualSubjectInteractorImpl());
        mPresenter.attachView(new AddVirtualSubjectView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {
                // The loading dialog opened in preSave is closed when the request finishes.
                dismissLoadingDialog(context);
            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                ToastUtils.showShortSafe(msg);
            }

            @Override
            public void addVirtualSubjectCompleted(BaseErrorEntity data) {
                // A null result leaves the popup open; on success it closes, and the toast and
                // callback run only when a callback was given.
                if(data != null) {
                    dismiss();
                    if (callback != null) {
                        ToastUtils.showShortSafe("保存成功~");
                        callback.addCompleted();
                    }
                }
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        // Edit requests carry the subject, form-value and remark ids; new ones carry the current
        // pioneer id and name instead.
        if(mEntity != null) {
            map.put("subjectId", mEntity.getSubjectId());
            map.put("formValueId", mEntity.getFormValueId());
            map.put("remarkId", mEntity.getRemarkId());
        }else {
            map.put("pioneerId", AppUtils.getPioneerId());
            map.put("pioneerName", AppUtils.getPioneerName());
        }
        map.put("disease", mDiseaseInput.getText().toString());
        map.put("remark", mRemarkInput.getText().toString());
        // The age field's text is sent as an int; preSave only ensures it is not empty.
        map.put("age", Integer.parseInt(mAgeInput.getText().toString()));
        // The selected option is looked up again here the same way as in preSave, so both see the
        // same value.
        String physicalStrength = "";
        if (physicList != null && physicList.size() > 0) {
           for (SubjectStateEntity.DataEntity item : physicList) {
               if (item.isSelect()) {
                   physicalStrength = item.getValue();
                   break;
               }
           }
        }
        map.put("physicalStrength", physicalStrength);
        // The file list key is omitted entirely when no images were uploaded.
        if (fileArr != null && fileArr.size() > 0) {
            map.put("fileList", fileArr);
        }
        // The mode chosen at construction decides between the update and add requests with the
        // same body.
        if (mEntity != null) {
            mPresenter.updateVirtualSubject(AppUtils.createRequestBody(map));
        } else {
            mPresenter.addVirtualSubject(AppUtils.createRequestBody(map));
        }
    }

    public interface AddSubjectCompletedListener {
        void addCompleted();
    }

    /**
     * Sets up a two-column grid with 12dp spacing for the physical-state options; the adapter
     * starts with the empty initial list and receives data later through setData.
     */
    private void initRecycleView() {
        mAdapter = new PhysicStrengthAdapter(physicList, context);
        recyclerView.addItemDecoration(new RecyclerItemDecoration((int) DimenUtil.dp2px(12), 2, false));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Selects every item whose value equals the tapped one and clears the rest, giving
                // single selection; the field is read here, so the list fetched later is the one
                // updated.
                String value = physicList.get(position).getValue();
                for (SubjectStateEntity.DataEntity item : physicList) {
                    if (value.equals(item.getValue())) {
                        item.setSelect(true);
                    } else {
                        item.setSelect(false);
                    }
                }
                mAdapter.setData(physicList);
            }
        });
    }

    /**
     * Requests the "physical_strength" options once when the popup is built; errors and progress
     * show nothing.
     */
    private void getPhysicalStrength() {
        SubjectStatePresenterImpl mPresenter = new SubjectStatePresenterImpl(new SubjectStateInteractorImpl());
        mPresenter.attachView(new SubjectStateView() {
            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {

            }

            @Override
            public void getSubjectStateCompleted(SubjectStateEntity data) {
                if (data != null) {
                    // Replaces the list with the server data; in edit mode the option whose value
                    // matches the stored physical state is marked selected before the adapter is
                    // refreshed.
                    physicList = data.getData();
                    if (mEntity != null) {
                        String strength = mEntity.getPhysicalStrength();
                        if (!TextUtils.isEmpty(strength)) {
                            for (SubjectStateEntity.DataEntity item : physicList) {
                                if (item.getValue().equals(strength)) {
                                    item.setSelect(true);
                                }
                            }
                        }
                    }
                    mAdapter.setData(physicList);
                }
            }
        });
        mPresenter.getSubjectState("physical_strength");
    }
}
