package com.dalvavan.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.dalvavan.mvp.entity.FileUploadEntity;
import com.dalvavan.mvp.interactor.impl.FileUploadInteractorImpl;
import com.dalvavan.mvp.presenter.impl.FileUploadPresenterImpl;
import com.dalvavan.mvp.view.FileUploadView;
import com.dalvavan.ops.preview.CommonPreviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 文件工具：上传（FileUploadPresenterImpl）、视频封面、图片保存、预览
 */
public class FileUtils {

    /**
     * 上传单个文件。成功回调上传结果，失败回调 null。返回的 presenter 可在页面销毁时 onDestroy 取消上传。
     */
    public static FileUploadPresenterImpl uploadFile(File file, final OnUploadSingleListener listener) {
        FileUploadPresenterImpl presenter = new FileUploadPresenterImpl(new FileUploadInteractorImpl());
        presenter.attachView(new FileUploadView() {
            @Override
            public void fileUploadCompleted(FileUploadEntity data) {
                if (listener != null) {
                    listener.onUploadCompleted(data == null ? null : data.getData());
                }
            }

            @Override
            public void showProgress(String reqType) {

            }

            @Override
            public void hideProgress(String reqType) {

            }

            @Override
            public void showErrorMsg(String reqType, String msg) {
                if (listener != null) {
                    listener.onUploadCompleted(null);
                }
            }
        });
        presenter.uploadFile(createFilePart(file));
        return presenter;
    }

    /**
     * 按顺序逐个上传，按原顺序回调每个文件的访问地址；某个失败时回调它之前已上传的（可能为空列表）
     */
    public static void uploadFiles(final ArrayList<File> files, final OnUploadListener listener) {
        uploadExtendFiles(files, new OnUploadExtendListener() {
            @Override
            public void onUploadCompleted(ArrayList<FileUploadEntity.DataEntity> resultFileList) {
                if (listener == null) {
                    return;
                }
                ArrayList<String> urls = new ArrayList<>();
                for (FileUploadEntity.DataEntity dataEntity : resultFileList) {
                    urls.add(dataEntity.getPreviewUrl());
                }
                listener.onUploadCompleted(urls);
            }
        });
    }

    /**
     * 按顺序逐个上传，按原顺序回调每个文件的上传结果（id、名称、大小、类型、地址）；某个失败时回调它之前已上传的（可能为空列表）
     */
    public static void uploadExtendFiles(ArrayList<File> files, OnUploadExtendListener listener) {
        uploadNext(files == null ? new ArrayList<File>() : files, 0, new ArrayList<FileUploadEntity.DataEntity>(), listener);
    }

    private static void uploadNext(final ArrayList<File> files, final int index, final ArrayList<FileUploadEntity.DataEntity> result, final OnUploadExtendListener listener) {
        if (index >= files.size()) {
            if (listener != null) {
                listener.onUploadCompleted(result);
            }
            return;
        }
        uploadFile(files.get(index), new OnUploadSingleListener() {
            @Override
            public void onUploadCompleted(FileUploadEntity.DataEntity data) {
                if (data == null) {
                    if (listener != null) {
                        listener.onUploadCompleted(result);
                    }
                    return;
                }
                result.add(data);
                uploadNext(files, index + 1, result, listener);
            }
        });
    }

    private static MultipartBody.Part createFilePart(File file) {
        String mimeType = URLConnection.guessContentTypeFromName(file.getName());
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = "application/octet-stream";
        }
        RequestBody body = RequestBody.create(MediaType.parse(mimeType), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }

    /**
     * 取视频第一帧存为 jpg 到 outPath，作为视频封面
     */
    public static void getVideoThumb(String videoPath, String outPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap bitmap = retriever.getFrameAtTime();
            if (bitmap != null) {
                saveBitmapFile(bitmap, outPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 图片存为 jpg 文件
     */
    public static void saveBitmapFile(Bitmap bitmap, String filePath) {
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(new File(filePath));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 文件大小（字节）
     */
    public static long getFileSize(File file) {
        return file.length();
    }

    /**
     * 按后缀判断是否图片
     */
    public static boolean isImage(String fileName) {
        String suffix = getSuffix(fileName);
        return "jpg".equals(suffix) || "jpeg".equals(suffix) || "png".equals(suffix)
                || "gif".equals(suffix) || "bmp".equals(suffix) || "webp".equals(suffix);
    }

    /**
     * 预览页能否打开：图片和文档阅读器支持的格式
     */
    public static boolean canPreview(String fileName) {
        String suffix = getSuffix(fileName);
        switch (suffix) {
            case "jpg":
            case "jpeg":
            case "png":
            case "doc":
            case "docx":
            case "xls":
            case "xlsx":
            case "ppt":
            case "pptx":
            case "pdf":
            case "txt":
                return true;
            default:
                return false;
        }
    }

    /**
     * 打开文件预览页
     */
    public static void preview(String fileName, String fileId, String fileUrl, Context context) {
        Intent intent = new Intent(context, CommonPreviewActivity.class);
        intent.putExtra("fileName", fileName);
        intent.putExtra("fileId", fileId);
        intent.putExtra("fileUrl", fileUrl);
        context.startActivity(intent);
    }

    private static String getSuffix(String fileName) {
        if (TextUtils.isEmpty(fileName) || !fileName.contains(".")) {
            return "";
        }
        return fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase(Locale.ROOT);
    }

    public interface OnUploadSingleListener {
        void onUploadCompleted(FileUploadEntity.DataEntity data);
    }

    public interface OnUploadListener {
        void onUploadCompleted(ArrayList<String> urls);
    }

    public interface OnUploadExtendListener {
        void onUploadCompleted(ArrayList<FileUploadEntity.DataEntity> resultFileList);
    }
}
