/*
 * Shows a post's attachments in one of four modes on one layout: a three-column grid, a single
 * large image, a video cover with an overlay, or an editable video cover with duration and delete
 * control. setDataSource, setVideos and setVideoEdit each set which of these parts is visible for
 * their own mode. Taps open the gallery, PDF or video player screens, and an "add" entry calls the
 * OnAddListener. Deletions are only posted to RxBus as QaMediaDeleteEvent with a media type and
 * position. setEditMode must come before setDataSource, because the grid choice reads isEditMode.
 */
package com.dalvavan.customerView.imagePreview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dalvavan.R;
import com.dalvavan.event.QaMediaDeleteEvent;
import com.dalvavan.listener.OnItemClickListener;
import com.dalvavan.mvp.entity.QaEntity;
import com.dalvavan.mvp.ui.activity.mine.ImageGalleryActivity;
import com.dalvavan.mvp.ui.activity.preview.PdfPreviewActivity;
import com.dalvavan.mvp.ui.activity.video.VideoPlayerActivity;
import com.dalvavan.mvp.ui.adapter.ImagePreviewAdapter;
import com.dalvavan.utils.DateUtils;
import com.dalvavan.utils.FrescoUtils;
import com.dalvavan.utils.RxBus;

import java.util.ArrayList;

public class ImagePreviewView extends LinearLayout {
    @BindView(R.id.ll_container)
    RelativeLayout mContainer;
    @BindView(R.id.iv_play)
    ImageView mPlay;
    @BindView(R.id.ll_float)
    LinearLayout mFloat;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.iv_single_img)
    SimpleDraweeView mSingleImg;
    @BindView(R.id.rl_video_edit_cover)
    RelativeLayout mRlVideoCover;
    @BindView(R.id.iv_video_edit_cover)
    SimpleDraweeView mImgVideoCover;
    @BindView(R.id.tv_duration)
    TextView mDuration;
    @BindView(R.id.iv_video_delete)
    ImageView mVideoDelete;
    /**
     * Built in init with the still-empty list and edit mode off; setDataSource gives it the real
     * list later.
     */
    private ImagePreviewAdapter mAdapter;
    private boolean isEditMode = false;
    private Context context;
    private GridLayoutManager layoutManager;
    private OnAddListener mAddListener;
    /**
     * setDataSource replaces this reference with the caller's list, and the click handlers read
     * that same list.
     */
    private ArrayList<String> dataSource = new ArrayList<>();
    private ArrayList<QaEntity.DataEntity.List.StarVideo> videos = new ArrayList<>();

    public ImagePreviewView(Context context) {
        super(context);
    }

    public ImagePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_image_preview, this);
        this.context = context;
        ButterKnife.bind(this);
        init();

    }

    /**
     * Three columns per row. Nested scrolling is off so that the grid does not scroll on its own
     * inside a scrolling parent.
     */
    private void init() {
        mAdapter = new ImagePreviewAdapter(dataSource, context, isEditMode);
        layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    public void setDataSource(ArrayList<String> dataSource, OnItemClickListener listener) {
        this.dataSource = dataSource;
        mRlVideoCover.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mRlVideoCover, GONE);
        // A null or empty list hides the whole block. The video cover was already hidden above, so
        // no earlier video stays visible.
        if (dataSource == null || dataSource.size() == 0) {
            mContainer.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mContainer, GONE);
            return;
        }

        mContainer.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(mContainer, VISIBLE);
        mFloat.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mFloat, GONE);
        // The grid is used when there is more than one entry, when edit mode is on, or when the
        // only entry ends in ".pdf" in any letter case. For example, ["a.jpg"] gives the single
        // view, while ["doc.PDF"] or ["a.jpg","b.jpg"] gives the grid.
        if (dataSource.size() > 1 || isEditMode || dataSource.get(0).toLowerCase().endsWith(".pdf")) {
            recyclerView.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(recyclerView, VISIBLE);
            mSingleImg.setVisibility(GONE);
            mAdapter.setData(dataSource);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The literal "add" marks the add tile; it never opens a preview.
                    if (dataSource.get(position).equals("add")) {
                        if (mAddListener != null) {
                            mAddListener.OnAdd();
                        }
                    } else if (dataSource.get(position).toLowerCase().endsWith(".pdf")) {
                        Intent intent = new Intent(context, PdfPreviewActivity.class);
                        intent.putExtra("fileUrl", dataSource.get(position));
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, ImageGalleryActivity.class);
                        // The gallery receives only images, with "add" and PDF entries removed, so
                        // the tapped position has to be mapped into this shorter list.
                        ArrayList<String> images = new ArrayList<>();
                        for (String image : dataSource) {
                            if (!image.equals("add")) {
                                if (image.toLowerCase().endsWith(".pdf")) continue;
                                Log.i("AAAA", "preview url:" + image);
                                images.add(image);
                            }
                        }

                        // For ["a.jpg","x.pdf","b.jpg","add"], a tap at 2 builds ["a.jpg","b.jpg"]
                        // and finds index 1 by URL. Duplicate URLs map to their first match, and
                        // the index stays 0 if nothing matches.
                        int index = 0;
                        for (int i = 0; i < images.size(); i++) {
                            if (dataSource.get(position).equals(images.get(i))) {
                                index = i;
                                break;
                            }

                        }
                        intent.putExtra("images", images);
                        intent.putExtra("position", index);
                        context.startActivity(intent);
                        // The outer listener is told 0, not the tapped position.
                        if (listener != null) {
                            listener.onItemClick(0);
                        }
                    }

                }
            });
            mAdapter.setDeleteListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Deletion is only announced with type "image" and the grid position; the list
                    // here is not changed.
                    RxBus.getInstance().post(new QaMediaDeleteEvent("image", position));
                }
            });
        } else {
            // The lone image is shown directly, and a tap opens the gallery at position 0 with the
            // one-entry list.
            recyclerView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(recyclerView, GONE);
            mSingleImg.setVisibility(VISIBLE);
            mSingleImg.setImageURI(dataSource.get(0));
            mSingleImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(context, ImageGalleryActivity.class);
                    intent.putExtra("images", dataSource);
                    intent.putExtra("position", 0);
                    context.startActivity(intent);
                    if (listener != null){
                        listener.onItemClick(0);
                    }
                }
            });
        }

    }

    /**
     * Shows the first video's cover and formatted duration for editing. The delete control posts a
     * "video" event at position 0, and tapping the cover plays the first video's URL. A null or
     * empty list leaves the view as it was.
     */
    public void setVideoEdit(ArrayList<QaEntity.DataEntity.List.StarVideo> videos) {
        this.videos = videos;
        if (videos != null && videos.size() > 0) {
            mContainer.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mContainer, VISIBLE);
            mRlVideoCover.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mRlVideoCover, VISIBLE);
            recyclerView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(recyclerView, GONE);
            mSingleImg.setVisibility(GONE);
            mFloat.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mFloat, GONE);
            mDuration.setText(DateUtils.getVideoTimeMark(videos.get(0).getVideoDuration()));
            mImgVideoCover.setImageURI(videos.get(0).getVideoCoverUrl());
            mVideoDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    RxBus.getInstance().post(new QaMediaDeleteEvent("video", 0));
                }
            });
            mRlVideoCover.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(context, VideoPlayerActivity.class);
                    intent.putExtra("url", videos.get(0).getVideoUrl());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Loads the first video's cover into the single image view through FrescoUtils, with the
     * overlay shown. A tap opens the player with the URL and the given id, then reports 0 to the
     * listener. A null or empty list changes nothing.
     */
    public void setVideos(ArrayList<QaEntity.DataEntity.List.StarVideo> videos, String id, OnItemClickListener listener) {
        this.videos = videos;
        if (videos != null && videos.size() > 0) {
            mContainer.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mContainer, VISIBLE);
            mRlVideoCover.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mRlVideoCover, GONE);
            recyclerView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(recyclerView, GONE);
            mSingleImg.setVisibility(VISIBLE);
            mFloat.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mFloat, VISIBLE);
            FrescoUtils.load(mSingleImg, videos.get(0).getVideoCoverUrl(), mFloat);
            mSingleImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(context, VideoPlayerActivity.class);
                    intent.putExtra("url", videos.get(0).getVideoUrl());
                    intent.putExtra("id", id);
                    context.startActivity(intent);
                    if (listener != null){
                        listener.onItemClick(0);
                    }
                }
            });
        }
    }

    public void setAddListener(OnAddListener addListener){
        this.mAddListener = addListener;
    }

    /**
     * Updates both the adapter and the flag that setDataSource reads; a later change does not redo
     * the grid or single-image choice already made.
     */
    public void setEditMode(boolean isEdit){
        isEditMode = isEdit;
        mAdapter.setEditMode(isEditMode);
    }

    /**
     * Called when the "add" tile in the grid is tapped.
     */
    public interface OnAddListener{
        void OnAdd();
    }
}
