/*
 * Binds a list of subject file entries to RecyclerView rows, one row per tag. Each row shows the
 * tag name and a hint, then switches between an uploaded state and an upload-prompt state. In the
 * uploaded state it shows the file count and the first file's thumbnail, and a tap opens the
 * subject's document list. In the upload-prompt state a tap opens a static web page with the tag's
 * material description. The subjectId given at construction goes as an extra into every activity
 * this adapter starts, and setData swaps the list and rebinds everything.
 */
package com.dalvavan.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tm.trialnet.entity.SubjectFileListEntity;
import com.dalvavan.R;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.ui.activity.subject.ZmSubjectDocListActivity;
import com.dalvavan.mvp.ui.activity.zm.ZmStaticWebViewActivity;
import com.dalvavan.utils.DimenUtil;

import java.util.List;

public class UploadFileListAdapter extends BaseRecyclerAdapter<UploadFileListAdapter.ViewHolder> {

    /**
     * Read by binding, by the item count and by setData, so it must not be null or
     * getAdapterItemCount fails on size().
     */
    private List<SubjectFileListEntity.DataEntity> dataSource;
    private Context mContext;
    private String subjectId;

    public UploadFileListAdapter(List<SubjectFileListEntity.DataEntity> dataSource, Context context, String subjectId) {
        this.dataSource = dataSource;
        mContext = context;
        this.subjectId = subjectId;
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // The base adapter uses this path for non-item views; false skips all child lookups, so
        // those holders keep null fields.
        return new ViewHolder(view,false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_upload_file, parent, false);
        // Passing true makes the holder look up the row's child views, which onBindViewHolder
        // relies on.
        return new ViewHolder(view,true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        final SubjectFileListEntity.DataEntity data = dataSource.get(position);
        holder.mTagName.setText(data.getTagName());
        holder.mTagHint.setText("如何获取"+data.getTagName());

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mContainer.getLayoutParams();

        // The last row gets a 100dp bottom margin and the others 16dp. With three items, position
        // 2 gets 100dp and positions 0 and 1 get 16dp. Both branches must assign the margin
        // because holders are recycled, or a reused last-row holder would keep its large margin.
        if(position == dataSource.size() - 1){
            layoutParams.bottomMargin = (int)DimenUtil.dp2px(100);
        }else{
            layoutParams.bottomMargin = (int)DimenUtil.dp2px(16);
        }
        holder.mContainer.setLayoutParams(layoutParams);

        // A row counts as uploaded only when fileId is non-empty and the upload time is present;
        // if either is missing, the upload prompt shows instead.
        if(!TextUtils.isEmpty(data.getFileId()) && data.getFileUploadTime() != null){
            //显示
            holder.mAvatarContainer.setVisibility(View.VISIBLE);
            holder.mToUploadContainer.setVisibility(View.GONE);

            // A null file list shows as 0. Appending "" turns the count into a String, because
            // setText(int) would treat the number as a resource id.
            holder.mFileNum.setText((data.getFileList() == null ? 0 : data.getFileList().size())+"");

            if(null != data.getFileList() && data.getFileList().size() > 0){
                // The thumbnail is the first file's and is only set when the list is non-empty.
                holder.mAvatar.setImageURI(data.getFileList().get(0).getFileUrl());
            }else{
                // The cast picks the setImageURI(String) overload and clears any thumbnail left
                // from a recycled row.
                holder.mAvatar.setImageURI((String) null);
            }

            // The row's click target is reassigned in each branch so a recycled holder never keeps
            // the other state's action.
            holder.mContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ZmSubjectDocListActivity.class);
                    intent.putExtra("subjectId",subjectId);
                    mContext.startActivity(intent);
                }
            });

        }else{
            //隐藏
            holder.mAvatarContainer.setVisibility(View.GONE);
            holder.mToUploadContainer.setVisibility(View.VISIBLE);
            holder.mContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ZmStaticWebViewActivity.class);
                    intent.putExtra("subjectId",subjectId);
                    intent.putExtra("title",data.getTagName());
                    intent.putExtra("content",data.getMaterialDesc());
                    mContext.startActivity(intent);
                }
            });
        }

        // The upload button opens the same web page as tapping an un-uploaded row, whichever state
        // the row is in.
        holder.mUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ZmStaticWebViewActivity.class);
                intent.putExtra("subjectId",subjectId);
                intent.putExtra("title",data.getTagName());
                intent.putExtra("content",data.getMaterialDesc());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Keeps the passed list itself and redraws every row, since no finer change notification is
     * sent.
     */
    public void setData(List<SubjectFileListEntity.DataEntity> data) {
        this.dataSource = data;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return dataSource.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mContainer;
        TextView mTagName;
        TextView mTagHint;
        TextView mFileNum;
        RelativeLayout mAvatarContainer;
        LinearLayout mToUploadContainer;
        SimpleDraweeView mAvatar;
        LinearLayout mUpload;

        public ViewHolder(View itemView,Boolean isItem) {
            super(itemView);
            // Fields stay null for holders built through getViewHolder, since only item holders do
            // these lookups.
            if(isItem){
            mContainer = itemView.findViewById(R.id.ll_container);
            mTagName = itemView.findViewById(R.id.tv_tag_name);
            mTagHint = itemView.findViewById(R.id.tv_tag_hint);
            mFileNum = itemView.findViewById(R.id.tv_file_num);
            mAvatarContainer = itemView.findViewById(R.id.rl_avatar_container);
            mToUploadContainer = itemView.findViewById(R.id.ll_to_upload_container);
            mAvatar = itemView.findViewById(R.id.iv_avatar);
            mUpload = itemView.findViewById(R.id.ll_upload);
            }
        }
    }
}
