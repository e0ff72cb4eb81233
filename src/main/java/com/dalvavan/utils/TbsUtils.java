/*
 * Opens local documents in a TbsReaderView once the X5 core is ready, and handles initializing and
 * downloading that core. The three-argument startPreview previews at once if the core is
 * initialized. Otherwise it initializes the core and previews only after the view reports success.
 * preview derives the extension and builds the bundle passed to openFile. downloadTbs keeps a
 * static counter that allows one restart of the download per call.
 */
package com.dalvavan.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;
import com.tencent.smtt.sdk.TbsReaderView;
import com.dalvavan.app.Application;
import com.dalvavan.listener.OnPreOpenCompletedListener;

import java.io.File;

public class TbsUtils {

    /***
     * 开启浏览
     */
    private static void preview(String path, Context context, TbsReaderView mTbsReaderView) {
        // An empty path or a missing file does nothing. Errors from preOpen or openFile are
        // logged.
        if (!TextUtils.isEmpty(path)) {
            if (new File(path).exists()) {
                //确保TbsReaderTemp文件夹存在
                String tbsReaderTemp = "/storage/emulated/0/TbsReaderTemp";
                File tbsReaderTempFile = new File(tbsReaderTemp);

                if (!tbsReaderTempFile.exists()) {
                    Log.d("TAG", "准备创建/storage/emulated/0/TbsReaderTemp！！");
                    // mkdir creates only this last folder. A failure is only logged, and opening
                    // continues.
                    boolean mkdir = tbsReaderTempFile.mkdir();
                    if (!mkdir) {
                        Log.e("TAG", "创建/storage/emulated/0/TbsReaderTemp失败！！！！！");
                    }
                }

                //加载文件
                Bundle localBundle = new Bundle();
                // The extension is the text after the last dot; /docs/report.pdf gives pdf.
                String[] pathStr = path.split("\\.");
                String ext = "";
                if (pathStr.length > 0) {
                    ext = pathStr[pathStr.length - 1];
                }
                localBundle.putString("filePath", new File(path) + "");
                localBundle.putString("tempPath", Environment.getExternalStorageDirectory() + "/" + "TbsReaderTemp");
                try {
                    // openFile runs only when preOpen accepts the extension; a false result opens
                    // nothing and logs nothing.
                    boolean result = mTbsReaderView.preOpen(ext, false);
                    if (result) {
                        mTbsReaderView.openFile(localBundle);
                    }
                } catch (Exception e) {
                    Log.e("TbsReaderView", "打开文件失败: " + path, e);
                }
            }
        }
    }

    public static void startPreview(String path, Context context, TbsReaderView mTbsReaderView) {
        // With the core already initialized, the preview runs before this returns. Otherwise it
        // runs later from the init callback, so callers cannot assume the file is open on return.
        if (!QbSdk.isTbsCoreInited()) {
            QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
                @Override
                public void onCoreInitFinished() {
                }

                /**
                 * view初始化结果回调接口
                 * @param b true:内核加载成功; false:内核加载失败
                 **/
                @Override
                public void onViewInitFinished(boolean b) {
                    //内核加载成功后才开启浏览
                    Log.e("TbsReaderView", "加载内核是否成功:" + b);
                    if (!b) {
                        return;
                    }
                    preview(path, context, mTbsReaderView);
                }
            });
        } else {
            preview(path, context, mTbsReaderView);
        }
    }

    public static void startPreview(String path, Context context, TbsReaderView mTbsReaderView, OnPreOpenCompletedListener preOpenCompletedListener) {
        // Skips the core check and always reports true to the listener, whatever preview did,
        // including for an empty path or a missing file.
        preview(path, context, mTbsReaderView);
        preOpenCompletedListener.onPreOpenCompleted(true);
    }


    /**
     * 初始化腾讯文档预览引擎
     */
    public static void initTBS() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //  X5内核初始化接口
        QbSdk.setDownloadWithoutWifi(true);
        // Allows the core download on networks other than Wi-Fi, then initializes with the
        // application context. Both callbacks ignore the result.
        QbSdk.initX5Environment(Application.getInstances(), cb);
    }

    //TBS下载计数
    private static int tbsDownloadCount = 0;

    /**
     * X5内核下载
     */
    public static void downloadTbs(Context context) {

        //重置下载计数
        tbsDownloadCount = 0;
        // The counter is reset on each call and shared with this listener. Example: the first
        // finish with 110 sees count 0, restarts the download and sets count to 1; a second 110 is
        // only logged.
        QbSdk.setTbsListener(new TbsListener() {

            @Override
            public void onDownloadProgress(int i) {
            }

            @Override
            public void onDownloadFinish(int i) {
                //下载结果为110时重新下载，最多一次
                Log.i("QbSdk22", "onDownloadFinish -->下载X5内核完成：" + i);
                if (i == 110) {
                    if (tbsDownloadCount < 1) {
                        TbsDownloader.startDownload(context, true);
                        tbsDownloadCount += 1;
                    }
                }
            }

            @Override
            public void onInstallFinish(int i) {
            }
        });
        TbsDownloader.startDownload(context, true);
    }
}
