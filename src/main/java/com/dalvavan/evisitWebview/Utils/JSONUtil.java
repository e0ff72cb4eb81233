/*
 * Reads a whole asset file into memory in 4096-byte chunks and decodes it as UTF-8;
 * try-with-resources closes the stream, and an IOException gives an empty string instead of an
 * exception.
 */
package com.dalvavan.evisitWebview.Utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JSONUtil {

    /**
     * 读取 assets 里的 JSON 文本，读不到时返回 ""
     */
    public static String getAssetJson(Context context, String fileName) {
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
