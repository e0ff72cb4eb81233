// Stand-in for the maker's addition to PictureSelector: the file path of a picked media item.
package com.luck.picture.lib.tools;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

public final class ImageModelUtils {

    private ImageModelUtils() {
    }

    /** The picker copies every picked item into the app's cache, so this is a plain file path. */
    public static String getPath(Context context, LocalMedia media) {
        return media.getPath() != null ? media.getPath() : "";
    }
}
