// Stand-in for the Hyphenate chat SDK: client options, kept as given.
package com.hyphenate.chat;

import com.hyphenate.push.EMPushConfig;

public class EMOptions {

    private boolean autoLogin = true;
    private boolean acceptInvitationAlways = true;
    private boolean autoDownloadThumbnail = true;
    private boolean autoTransferMessageAttachments = true;
    private EMPushConfig pushConfig;

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }

    /**
     * Stored but never read, so it changes nothing, unlike the real SDK, where it auto-accepts
     * group invitations.
     */
    public void setAcceptInvitationAlways(boolean value) {
        this.acceptInvitationAlways = value;
    }

    public void setAutoDownloadThumbnail(boolean autoDownloadThumbnail) {
        this.autoDownloadThumbnail = autoDownloadThumbnail;
    }

    public void setAutoTransferMessageAttachments(boolean value) {
        this.autoTransferMessageAttachments = value;
    }

    public void setPushConfig(EMPushConfig pushConfig) {
        this.pushConfig = pushConfig;
    }

    public EMPushConfig getPushConfig() {
        return pushConfig;
    }
}
