/*
 * Reuses Umeng's DingCallBack unchanged, under this app's own package and name.
 */
package com.dalvavan.ddshare;

import com.umeng.socialize.media.DingCallBack;

public class DDShareActivity extends DingCallBack {

}
