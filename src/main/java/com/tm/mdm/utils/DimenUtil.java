package com.tm.mdm.utils;

/**
 * 尺寸换算：与 com.tm.trialnet.utils.DimenUtil 相同（dp2px）。
 */
public class DimenUtil extends com.tm.trialnet.utils.DimenUtil {
}
