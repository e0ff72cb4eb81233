package com.dalvavan.utils;

/**
 * 请求线程切换：与 com.tm.tmnetwork.utils.TransformUtils 相同（在 io 线程请求，结果回到主线程）。
 */
public class TransformUtils extends com.tm.tmnetwork.utils.TransformUtils {
}
