// Stand-in for Taobao ACCS (the channel under Umeng push): holds the client settings; nothing connects.
package com.taobao.accs;

public class AccsClientConfig {

    private final String mAppKey;
    private final String mAppSecret;
    private final String mTag;

    private AccsClientConfig(Builder builder) {
        mAppKey = builder.mAppKey;
        mAppSecret = builder.mAppSecret;
        mTag = builder.mTag;
    }

    public String getAppKey() {
        return mAppKey;
    }

    public String getTag() {
        return mTag;
    }

    public static class Builder {
        private String mAppKey;
        private String mAppSecret;
        private String mTag;

        public Builder setAppKey(String appKey) {
            mAppKey = appKey;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            mAppSecret = appSecret;
            return this;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public AccsClientConfig build() {
            return new AccsClientConfig(this);
        }
    }
}
