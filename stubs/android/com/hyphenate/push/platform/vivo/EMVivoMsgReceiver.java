// Stand-in for the Hyphenate chat SDK: the vivo push receiver that hands the vivo registration id to the chat client; the vivo channel sends nothing here.
package com.hyphenate.push.platform.vivo;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class EMVivoMsgReceiver extends OpenClientPushMessageReceiver {
}
