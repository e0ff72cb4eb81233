/*
 * Binds file records (DataEntity) into collapsible rows built from cell_subject_file. Each row
 * shows a tag path, a dated title, uploader and page-count badges, and an image preview that is
 * visible only while the entity's isExpand flag is set. Every visual state comes from the entity
 * at bind time, and setData swaps the list and rebinds everything. Taps are not handled here: they
 * are forwarded by position to optional OnItemClickListener callbacks that callers register
 * through the setters.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.FileEntity.DataEntity;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.DimenUtil;

import java.util.Date;
import java.util.List;

public class SubjectFileListAdapter extends BaseRecyclerAdapter<SubjectFileListAdapter.ViewHolder> {

    /**
     * Read by position in onBindViewHolder and sized by getAdapterItemCount; the caller's list is
     * kept by reference, so edits to it appear only after a rebind.
     */
    private List<DataEntity> dataSource;
    private Context mContext;

    /**
     * Each listener may be null, in which case the matching tap does nothing; all receive the
     * position captured at bind time.
     */
    private OnItemClickListener mEditListener;

    /**
     * The delete view is hidden on every bind, so this callback can only fire if something else
     * makes that view visible.
     */
    private OnItemClickListener mDeleteListener;

    private OnItemClickListener mListener;

    /**
     * Fired when the whole row container is tapped; the adapter never changes isExpand itself, so
     * the listener must update the data and trigger a rebind for the row to open or close.
     */
    private OnItemClickListener mExpandListener;

    public SubjectFileListAdapter(List<DataEntity> list, Context context) {
        this.dataSource = list;
        this.mContext = context;
    }

    public void setEditListener(OnItemClickListener mEditListener) {
        this.mEditListener = mEditListener;
    }

    public void setDeleteListener(OnItemClickListener mDeleteListener) {
        this.mDeleteListener = mDeleteListener;
    }

    /**
     * 设置内部item项点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 设置item高度点击事件
     */
    public void setExpandListener(OnItemClickListener listener) {
        mExpandListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders made here skip every findViewById, so all of their view fields stay null; only
        // onCreateViewHolder builds fully wired rows.
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Passing the parent while leaving attachToRoot false gives the root view its
        // parent-derived LayoutParams, which the margin code at the end of the bind casts to
        // RecyclerView.LayoutParams.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_subject_file, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        DataEntity data = dataSource.get(position);
        // Joins the non-empty tag, sub-tag and hospital name with "/", skipping blanks without
        // leaving stray separators: tag "A", sub-tag "B", no hospital gives "A/B"; no tag, sub-tag
        // "B", hospital "H" gives "B/H".
        String tag = TextUtils.isEmpty(data.getMaterialTagName()) ? "" : data.getMaterialTagName();
        if (!TextUtils.isEmpty(data.getMaterialSubTagName())) {
            if (!tag.isEmpty()) tag += "/";
            tag += data.getMaterialSubTagName();
        }
        if (!TextUtils.isEmpty(data.getHospitalName())) {
            if (!tag.isEmpty()) tag += "/";
            tag += data.getHospitalName();
        }
        holder.mTag.setText(tag);
        // The click captures the bind-time position, which stays correct only because setData
        // rebinds every row.
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mExpandListener != null)
                    mExpandListener.onItemClick(position);
            }
        });
        // The default title uses the detection time; two exact sub-tag names switch it to the
        // admission or discharge time instead. Each date falls back to "--" when missing.
        String timeTitle = "资料:";
        timeTitle += getDetectionTime(data);
        String materialSubTagName = data.getMaterialSubTagName();
        if (!TextUtils.isEmpty(materialSubTagName)) {
            if ("入院记录".equals(materialSubTagName)) {
                timeTitle = "入院:" + getEnterHospitalTime(data);
            } else if ("出院记录".equals(materialSubTagName)) {
                timeTitle = "出院:" + getExitHospitalTime(data);
            }
        }
        holder.mTime.setText(timeTitle);
        // Prefer the first expanded file's desensitized URL/suffix, then its original one
        String fileUrl = data.getFileUrl();
        String fileSuffix = data.getFileSuffix();
        // Only the first expanded entry is consulted: a non-empty desensitized URL wins, then the
        // origin URL, otherwise the record's own fileUrl is kept.
        if (data.getFileExpandDTOList() != null && data.getFileExpandDTOList().size() > 0) {
            if (!TextUtils.isEmpty(data.getFileExpandDTOList().get(0).getDesensitizeFileUrl())) {
                fileUrl = data.getFileExpandDTOList().get(0).getDesensitizeFileUrl();
            } else if (!TextUtils.isEmpty(data.getFileExpandDTOList().get(0).getOriginFileUrl())) {
                fileUrl = data.getFileExpandDTOList().get(0).getOriginFileUrl();
            }
        }
        // The suffix is chosen independently with the same order, so the URL and the suffix can
        // come from different sources when only one desensitized field is filled.
        if (data.getFileExpandDTOList() != null && data.getFileExpandDTOList().size() > 0) {
            if (!TextUtils.isEmpty(data.getFileExpandDTOList().get(0).getDesensitizeFileSuffix())) {
                fileSuffix = data.getFileExpandDTOList().get(0).getDesensitizeFileSuffix();
            } else if (!TextUtils.isEmpty(data.getFileExpandDTOList().get(0).getOriginFileSuffix())) {
                fileSuffix = data.getFileExpandDTOList().get(0).getOriginFileSuffix();
            }
        }

        String showUrl = fileUrl;

        // Reapplied on every bind because the holder and its drawee may be reused from another
        // row.
        holder.mPreview.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        // The match ignores case, so a suffix of ".PDF" also shows the PDF placeholder, and the
        // preview is given an empty URI instead of the file URL.
        if (fileSuffix != null && fileSuffix.toLowerCase().endsWith(".pdf")) {
            holder.mPdfHolder.setVisibility(View.VISIBLE);
            holder.mPreview.setImageURI("");
            Log.i("AAAA", "image null");
        } else {
            holder.mPdfHolder.setVisibility(View.GONE);
            holder.mPreview.setImageURI(showUrl);
            Log.i("AAAA", "image showUrl:" + showUrl);
        }
        holder.mPreviewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
        // The preview area and arrow icon follow isExpand on every bind, so a recycled holder
        // never keeps the previous row's state.
        if (data.isExpand()) {
            holder.mPreviewContainer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mPreviewContainer, View.VISIBLE);
            holder.mMore.setImageResource(R.drawable.ico_arrow_up);
        } else {
            holder.mPreviewContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mPreviewContainer, View.GONE);
            holder.mMore.setImageResource(R.drawable.ico_arrow_right);
        }

        // The uploader badge shows the user name followed by a fixed suffix, and is hidden when
        // the name is null or empty.
        if (TextUtils.isEmpty(data.getUserName())) {
            holder.mPioneerTag.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mPioneerTag, View.GONE);
        } else {
            holder.mPioneerTag.setText(data.getUserName() + "上传");
            holder.mPioneerTag.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mPioneerTag, View.VISIBLE);
        }
        // The page badge appears only when there are at least two expanded entries; three entries
        // give "PDF 3页".
        if (data.getFileExpandDTOList() != null && data.getFileExpandDTOList().size() > 1) {
            holder.mPdfTag.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.mPdfTag, View.VISIBLE);
            holder.mPdfTag.setText("PDF " + data.getFileExpandDTOList().size() + "页");
        } else {
            holder.mPdfTag.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.mPdfTag, View.GONE);
        }

        holder.mEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mEditListener != null) {
                    mEditListener.onItemClick(position);
                }
            }
        });
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mDeleteListener != null) {
                    mDeleteListener.onItemClick(position);
                }
            }
        });
        // Hidden on every bind, after its listener has been set.
        holder.mDelete.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(holder.mDelete, View.GONE);
        // Only the last row gets a 100dp bottom margin. Every other row is reset to 0 explicitly,
        // because a recycled holder may have come from the last position.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();
        if (position == dataSource.size() - 1) {
            layoutParams.bottomMargin = (int) DimenUtil.dp2px(100);
        } else {
            layoutParams.bottomMargin = (int) DimenUtil.dp2px(0);
        }
        holder.mContainer.setLayoutParams(layoutParams);
    }

    /**
     * Replaces the list reference and rebinds all rows, which also refreshes the positions
     * captured by the click listeners.
     */
    public void setData(List<DataEntity> filteredErrorRecordLogList) {
        this.dataSource = filteredErrorRecordLogList;
        notifyDataSetChanged();
    }

    /**
     * Formats the detection timestamp with DateUtils as "yy/MM/dd", or returns "--" when it is
     * null; the two helpers below follow the same rule for the admission and discharge times.
     */
    private String getDetectionTime(DataEntity data) {
        String formatDate = "--";
        if (data.getDetectionTime() != null) {
            formatDate = DateUtils.getTimeByFormat(new Date(data.getDetectionTime()), "yy/MM/dd");
        }
        return formatDate;
    }

    private String getEnterHospitalTime(DataEntity data) {
        String formatDate = "--";
        if (data.getEnterHospitalTime() != null) {
            formatDate = DateUtils.getTimeByFormat(new Date(data.getEnterHospitalTime()), "yy/MM/dd");
        }
        return formatDate;
    }

    private String getExitHospitalTime(DataEntity data) {
        String formatDate = "--";
        if (data.getExitHospitalTime() != null) {
            formatDate = DateUtils.getTimeByFormat(new Date(data.getExitHospitalTime()), "yy/MM/dd");
        }
        return formatDate;
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    /**
     * isItem false leaves every view reference null; true looks each one up in the inflated cell
     * layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTag;
        TextView mTime;
        ImageView mMore;
        SimpleDraweeView mPreview;
        LinearLayout mContainer;
        TextView mPioneerTag;
        TextView mPdfTag;
        RelativeLayout mPreviewContainer;
        LinearLayout mDelete;
        LinearLayout mEdit;
        ImageView mPdfHolder;

        public ViewHolder(View itemView, Boolean isItem) {
            super(itemView);
            if (isItem) {
                mTag = (TextView) itemView.findViewById(R.id.tv_tag);
                mContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
                mTime = (TextView) itemView.findViewById(R.id.tv_time);
                mEdit = (LinearLayout) itemView.findViewById(R.id.ll_edit);
                mMore = (ImageView) itemView.findViewById(R.id.iv_separate);
                mPreview = (SimpleDraweeView) itemView.findViewById(R.id.preview);
                mPreviewContainer = (RelativeLayout) itemView.findViewById(R.id.rl_preview_container);
                mPioneerTag = (TextView) itemView.findViewById(R.id.tv_pioneer_tag);
                mPdfTag = (TextView) itemView.findViewById(R.id.tv_pdf_tag);
                mDelete = (LinearLayout) itemView.findViewById(R.id.ll_delete);
                mPdfHolder = (ImageView) itemView.findViewById(R.id.iv_pdf_place_holder);
            }
        }
    }
}
