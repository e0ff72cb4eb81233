/*
 * Holds the response for a subject's WeChat QR code: one data object carries the image URL and its
 * width and height. All three values are kept as strings, so a caller that needs numeric
 * dimensions must parse them itself.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

public class SubjectWeChatOwnerEntity extends BaseErrorEntity {

    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * A plain holder with no defaults or checks, so any field that is never set stays null.
     */
    public static class DataEntity {
        String wechatQrCodeFileUrl;
        String wechatQrCodeFileWidth;
        String wechatQrCodeFileHight;

        public String getWechatQrCodeFileUrl() {
            return wechatQrCodeFileUrl;
        }

        public void setWechatQrCodeFileUrl(String wechatQrCodeFileUrl) {
            this.wechatQrCodeFileUrl = wechatQrCodeFileUrl;
        }

        public String getWechatQrCodeFileWidth() {
            return wechatQrCodeFileWidth;
        }

        public void setWechatQrCodeFileWidth(String wechatQrCodeFileWidth) {
            this.wechatQrCodeFileWidth = wechatQrCodeFileWidth;
        }

        public String getWechatQrCodeFileHight() {
            return wechatQrCodeFileHight;
        }

        public void setWechatQrCodeFileHight(String wechatQrCodeFileHight) {
            this.wechatQrCodeFileHight = wechatQrCodeFileHight;
        }
    }
}
