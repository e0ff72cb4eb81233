// Stand-in for the Hyphenate chat SDK: the offline push channels.
package com.hyphenate.push;

public enum EMPushType {
    FCM("FCM"), MIPUSH("MIPUSH"), HMSPUSH("HMSPUSH"), MEIZUPUSH("MEIZUPUSH"), OPPOPUSH("OPPOPUSH"),
    VIVOPUSH("VIVOPUSH"), NORMAL("NORMAL");

    private final String name;

    EMPushType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
