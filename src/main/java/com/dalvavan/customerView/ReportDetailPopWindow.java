/*
 * Shows a full-screen popup where the user types a reason of up to MAX_COUNT characters and
 * attaches images, then hands the text and the image paths to a QaReportListener. Chosen images
 * live in the images list, which a three-column grid adapter renders. An empty string in that list
 * is the tappable add slot, kept last and dropped once the imgCount limit is reached. Tapping the
 * slot asks for storage permission and then opens PictureSelector, whose results add appends.
 * showAtLocation dims the host activity window first, and preDismiss undoes that on every close
 * path, including the dismiss listener.
 */
package com.dalvavan.customerView;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.listener.QaReportListener;
import com.dalvavan.mvp.ui.adapter.ImageSelectAdapter;
import com.dalvavan.utils.PermissionUtils;
import com.dalvavan.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportDetailPopWindow extends PopupWindow {

    private Activity context;
    /**
     * Character limit for the reason input and the denominator of the counter, which starts as
     * "0/100".
     */
    private static int MAX_COUNT=100;
    /**
     * Length of the reason text last accepted by the watcher, shown as the counter's numerator.
     */
    private int currentCount=0;
    /**
     * Real image paths plus the empty add slot at the end; the adapter is handed this list on each
     * setData call.
     */
    private ArrayList<String> images=new ArrayList<>();
    private ImageSelectAdapter mAdapter;
    private GridLayoutManager layoutManager;


    /**
     * imgCount is the most images the user may attach in total; rxPermissions backs the storage
     * permission request behind the add slot. With a null callback a report tap only runs the
     * checks.
     */
    public ReportDetailPopWindow(Activity context,QaReportListener callback,int imgCount, RxPermissions rxPermissions){
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.alert_report_detail, null);
        TextView btn_cancel = (TextView) mMenuView.findViewById(R.id.tv_cancel);
        EditText mInput=(EditText) mMenuView.findViewById(R.id.ed_input);
        TextView mCount = (TextView) mMenuView.findViewById(R.id.tv_count);
        TextView btn_report = (TextView) mMenuView.findViewById(R.id.tv_report);
        btn_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // An empty reason stops submission with a toast before the image check is reached.
                if(TextUtils.isEmpty(mInput.getText().toString())){
                    ToastUtils.showShortSafe(R.string.reason_content_cannot_be_empty);
                    return;
                }
                // Copies only non-empty entries, so the add slot is never reported as a path.
                ArrayList<String> paths=new ArrayList<>();
                for(int i=0;i<images.size();i++){
                    if(!TextUtils.isEmpty(images.get(i))){
                        paths.add(images.get(i));
                    }
                }
                // At least one real image is required; a list holding only the add slot fails
                // here.
                if(paths.size()==0){
                    ToastUtils.showShortSafe(R.string.reason_img_cannot_be_empty);
                    return;
                }
                if(callback!=null){
                    // This handler does not dismiss the popup after reporting.
                    callback.onReport(mInput.getText().toString(),paths);
                }
            }
        });
        RecyclerView mRecycle=(RecyclerView) mMenuView.findViewById(R.id.recycle);
        layoutManager=new GridLayoutManager(context,3);
        // an empty entry is the "add image" slot
        images.add("");
        mAdapter=new ImageSelectAdapter(images,context);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the empty add slot reacts to taps; taps on real images do nothing here.
                if(TextUtils.isEmpty(images.get(position))){
                    PermissionUtils.checkRequestPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, rxPermissions, new PermissionUtils.OnPermissionResultListener() {
                        @Override
                        public void allow() {
                            // Hides the keyboard raised by the reason input before the gallery
                            // opens.
                            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(mInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            add(imgCount);
                        }

                        // A denied permission leaves the list unchanged.
                        @Override
                        public void cancel() {

                        }
                    });
                }
            }
        });
        mAdapter.setOnItemDeleteClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Deletes the tapped image, then strips and unconditionally re-appends the add
                // slot so it ends up last. For example, with imgCount 3 and three images, deleting
                // one leaves two images plus the slot.
                removePosition(position);
                removeAdd();
                images.add("");
                mAdapter.setData(images);
            }
        });
        mRecycle.setLayoutManager(layoutManager);
        mRecycle.setAdapter(mAdapter);
        mCount.setText(currentCount+"/"+MAX_COUNT);
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text longer than MAX_COUNT is cut to its first 100 characters and the cursor
                // moved to the end. setText fires this watcher again with length 100, and that
                // second call updates the counter, so pasting 120 characters shows 100/100.
                if (charSequence.length() > MAX_COUNT) {
                    mInput.setText(charSequence.subSequence(0, MAX_COUNT));
                    mInput.setSelection(mInput.getText().length());
                }else{
                    currentCount=charSequence.length();
                    mCount.setText(currentCount+"/"+MAX_COUNT);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Restores the host window before closing, the same as an outside tap.
                preDismiss();
            }
        });

        this.setContentView(mMenuView);
        // Full-screen size lets the root view receive taps above the visible content, which the
        // touch listener below turns into a close.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.headerTakerStyle);
        // A fully transparent background, so only the host window dimming from preShow shows
        // around the content.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        // tapping above the content closes the window
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Top edge of pop_layout within the root; a finger lifted at a smaller y is above
                // the content.
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y=(int) event.getY();
                if(event.getAction()==MotionEvent.ACTION_UP){
                    if(y<height){
                        preDismiss();
                    }
                }
                // Returns true for every event so the root keeps getting the gesture through to
                // ACTION_UP.
                return true;
            }
        });
        // Sends closes that bypass preDismiss, such as the back key, through it so the host
        // window's alpha and dim flag are restored.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                preDismiss();
            }
        });

    }
    /**
     * Fades the host activity window to 40% alpha with the dim-behind flag; it is called only from
     * showAtLocation.
     */
    private void preShow(){
        Window window = context.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }
    /**
     * Resets the host window to full alpha, clears the dim flag, then closes the popup; every
     * close path in this class ends here.
     */
    private void preDismiss(){
        Window window = context.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;
        window.setAttributes(params);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dismiss();
    }
    private View mMenuView;
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // No other PopupWindow show method is overridden, so only this entry point dims the host.
        preShow();
        super.showAtLocation(parent, gravity, x, y);
        VdsAgent.showAtLocation((PopupWindow) this, parent, gravity, x, y);
    }


    /**
     * Opens the image picker with a camera entry, GIFs allowed, and no crop, rotate or preview. A
     * maxCount of 1 switches to single selection without numbered checks.
     */
    private void add(int maxCount){
        // The quota maxCount-images.size()+1 adds one back for the add slot still in the list. For
        // example, maxCount 9 with three images plus the slot allows 9-4+1 = 6 more.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(false)
                .isOpenStyleCheckNumMode(maxCount==1?false:true)
                .isCamera(true)
                .selectionMode(maxCount==1?PictureConfig.SINGLE:PictureConfig.MULTIPLE)
                .isSingleDirectReturn(true)
                .isGif(true)
                .enableCrop(false)
                .rotateEnabled(false)
                .previewImage(false)
                .maxSelectNum(maxCount-images.size()+1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A null or empty result leaves the list and the grid untouched.
                        if (result != null&&result.size()>0) {
                            // Drops the add slot first so the new paths follow the existing
                            // images.
                            removeAdd();
                            for (int i = 0; i < result.size(); i++) {
                                LocalMedia media = result.get(i);
                                String path;
                                path= ImageModelUtils.getPath(context, media);
                                images.add(path);
                            }
                            // The add slot comes back only while under the limit. With maxCount 9,
                            // three old plus six new images make nine, so the slot is left out.
                            if(images.size()<maxCount){
                                images.add("");
                            }
                            mAdapter.setData(images);
                        }
                    }
                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Removes empty entries, which in this list means the add slot.
     */
    private void removeAdd(){
        for(int i=0;i<images.size();i++){
            if(TextUtils.isEmpty(images.get(i))){
                images.remove(i);
            }
        }
    }

    private void removePosition(int position){
        images.remove(position);
    }
}
