/*
 * Response shape for a page of server-stored group messages: a code, a message and a data object
 * whose list holds one entry per message. EaseCommonUtils.getMessageByEntity parses any given item
 * into the nested List type and rebuilds an EMMessage from it, choosing a custom body when event
 * is set and a text body when only content is set.
 */
package com.hyphenate.easeui.model;

import java.util.Map;

/**
 * 群聊漫游消息（服务端保存的历史消息），成功时 code 为 "200"
 */
public class RoamEntity {

    String code;
    String message;
    DataEntity data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * Fully qualified because the nested class named List hides java.util.List here.
         */
        java.util.List<List> list;

        public java.util.List<List> getList() {
            return list;
        }

        /**
         * One stored message: a text message has "content"; a custom message has "event" and
         * "params"; "ext" holds the message attributes (nickName, profile, identity, remark...).
         */
        public static class List {
            String msgId;
            String from;
            String to;
            /**
             * Milliseconds like EMMessage times; getMessageByEntity keeps the SDK's own time when
             * this is 0 or less.
             */
            long msgTime;
            String content;
            String event;
            Map<String, String> params;
            /**
             * Parsed by Gson as loose JSON, so numbers arrive as Double and nested objects as
             * maps; getMessageByEntity keeps Boolean and String values and stores any other value
             * as JSON text.
             */
            Map<String, Object> ext;

            public String getMsgId() {
                return msgId;
            }

            public String getFrom() {
                return from;
            }

            public String getTo() {
                return to;
            }

            public long getMsgTime() {
                return msgTime;
            }

            public String getContent() {
                return content;
            }

            public String getEvent() {
                return event;
            }

            public Map<String, String> getParams() {
                return params;
            }

            public Map<String, Object> getExt() {
                return ext;
            }
        }
    }
}
