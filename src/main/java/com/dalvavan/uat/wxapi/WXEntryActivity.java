/*
 * Receives WeChat SDK callbacks on top of WXCallbackActivity and always lets the parent handle
 * each one first. A response to a mini program launch is cast to WXLaunchMiniProgram.Resp, and its
 * extMsg is passed to AppUtils.afterFromWxMiniApp. A show-message request is checked by both its
 * type code and its class before the cast.
 */
package com.dalvavan.uat.wxapi;

import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.dalvavan.utils.AppUtils;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        super.onResp(baseResp);

        Log.i("WXWX", "onResp");
        // Only the type code guards the cast below, so a response carrying this command must be a
        // WXLaunchMiniProgram.Resp.
        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {   //用于小程序返回数据获取
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData = launchMiniProgramResp.extMsg;
            Log.i("SignMini", "extraData55:" + extraData);
            AppUtils.afterFromWxMiniApp(extraData);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        super.onReq(baseReq);
        Log.i("WXWX", "onReq");
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && baseReq instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) baseReq;
            WXMediaMessage wxMsg = showReq.message;
            String messageExt = wxMsg.messageExt;
        }
    }
}
