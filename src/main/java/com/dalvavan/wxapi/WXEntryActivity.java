/*
 * Receives WeChat SDK callbacks, passing each to the Umeng base activity first and then handling
 * selected types.
 */
package com.dalvavan.wxapi;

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
    // Only mini-program launch responses are cast, so other response types reach nothing but the
    // logs and the base class.
    if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){//拉起小程序
      WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp)baseResp;
      String extMsg = launchMiniProgramResp.extMsg;
      Log.i("SignMini", "extraData66:" + extMsg);
      // extMsg is the data the mini program sent back; it is handed on unchanged.
      AppUtils.afterFromWxMiniApp(extMsg);
    }

  }

  @Override
  public void onReq(BaseReq baseReq) {
    super.onReq(baseReq);
    Log.i("WXWX", "onReq");
    // The instanceof check guards the cast when the type constant matches but the object is of
    // another class.
    if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && baseReq instanceof ShowMessageFromWX.Req){
      ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req)baseReq;
      WXMediaMessage wxMsg = showReq.message;   //获取微信传回的内容
      String messageExt = wxMsg.messageExt; //获取后台传过来的内容
    }
  }
}
