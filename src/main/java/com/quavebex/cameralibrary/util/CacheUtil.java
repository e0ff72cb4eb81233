/*
 * Static ArrayLists shared by the whole process; TMH5Manager appends captured paths and clears
 * them.
 */
package com.quavebex.cameralibrary.util;

import java.util.ArrayList;

/**
 * 访视中拍的照片、视频（本地路径），交给 H5 上传
 */
public class CacheUtil {

    public static ArrayList<String> picList = new ArrayList<>();

    public static ArrayList<String> videoList = new ArrayList<>();
}
