/*
 * Reuses DingCallBack unchanged under this package, adding no behaviour.
 */
package com.dalvavan.test.ddshare;

import com.umeng.socialize.media.DingCallBack;

public class DDShareActivity extends DingCallBack {
}
