// Stand-in for the Hyphenate chat SDK: which offline push channels are enabled, with their keys.
package com.hyphenate.push;

import android.content.Context;

import java.util.EnumSet;
import java.util.Set;

public class EMPushConfig {

    private final Set<EMPushType> enabledPushTypes;

    private EMPushConfig(Set<EMPushType> enabledPushTypes) {
        this.enabledPushTypes = enabledPushTypes;
    }

    public Set<EMPushType> getEnabledPushTypes() {
        return EnumSet.copyOf(enabledPushTypes);
    }

    public static class Builder {

        private final Set<EMPushType> types = EnumSet.noneOf(EMPushType.class);

        public Builder(Context context) {
        }

        /**
         * The key and secret are dropped and only the channel is recorded, while the real builder
         * keeps them for push registration.
         */
        public Builder enableOppoPush(String appKey, String appSecret) {
            types.add(EMPushType.OPPOPUSH);
            return this;
        }

        public Builder enableMiPush(String appId, String appKey) {
            types.add(EMPushType.MIPUSH);
            return this;
        }

        public Builder enableHWPush() {
            types.add(EMPushType.HMSPUSH);
            return this;
        }

        public EMPushConfig build() {
            return new EMPushConfig(EnumSet.copyOf(types.isEmpty() ? EnumSet.of(EMPushType.NORMAL) : types));
        }
    }
}
