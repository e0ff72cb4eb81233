/*
 * Shared helpers for the chat screens: dp conversion, Fresco thumbnails and size limits, and
 * per-group records in preferences for selected and marked messages. The multi-select helpers read
 * the group's JSON list, change it and write it back, then post HuanXinMenuChangedEvent so open
 * chat screens redraw their rows. The summary helpers turn an EMMessage into quote text and a
 * one-line preview, telling group notices apart from ordinary messages. getMessageByEntity turns
 * one server-stored message into a stored-ready EMMessage, which EaseChatFragment saves when
 * history arrives.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.event.HuanXinMenuChangedEvent;
import com.hyphenate.easeui.model.CustomUserEntity;
import com.hyphenate.easeui.model.MultiSelectEntity;
import com.hyphenate.easeui.model.RoamEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 聊天模块的公共方法：尺寸换算、图片、消息摘要、多选和标记记录
 */
public class EaseCommonUtils {

    /**
     * Key prefixes; the group id is appended, so each group keeps its own selection and mark list.
     */
    private static final String KEY_MULTI_SELECT = "hx_multi_select_";
    private static final String KEY_MARK_LIST = "hx_mark_list_";
    private static final String KEY_ACCOUNT_ROLES = "hx_account_roles";

    public static float dip2px(Context context, float dpValue) {
        // E.g. 10 dp at density 3 gives 30 px; the result is not rounded.
        return dpValue * context.getResources().getDisplayMetrics().density;
    }

    public static boolean isContainChinese(String str) {
        // True when any character falls in the basic CJK range; null and empty give false.
        return str != null && Pattern.compile("[\u4e00-\u9fa5]").matcher(str).find();
    }

    /**
     * Shows the first frame of the image at url, decoded at width x height dp.
     */
    public static void showThumbNoGif(SimpleDraweeView view, String url, int width, int height, Context context) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url.startsWith("http") || url.contains("://") ? url : "file://" + url);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions((int) dip2px(context, width), (int) dip2px(context, height)))
                .setImageDecodeOptions(new ImageDecodeOptionsBuilder().setForceStaticImage(true).build())
                .build();
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.getController())
                .setAutoPlayAnimations(false)
                .build());
    }

    /**
     * Scales width x height (px) so that the longer side is at most limit (px), keeping the ratio,
     * and returns the result in dp. An unknown size (0 or less) gives a limit-sized square.
     */
    public static int[] setLimitSize(int limit, int width, int height, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        if (width <= 0 || height <= 0) {
            // E.g. limit 300 at density 2 gives a 150 x 150 dp square.
            return new int[]{(int) (limit / density), (int) (limit / density)};
        }
        // The scale is capped at 1 so small images are never enlarged; e.g. limit 300, 600 x 400
        // px at density 2 gives scale 0.5, 300 x 200 px, then 150 x 100 dp.
        float scale = Math.min(1f, (float) limit / Math.max(width, height));
        return new int[]{Math.round(width * scale / density), Math.round(height * scale / density)};
    }

    /**
     * The local copy of an uploaded file (recorded under its remote url) while it still exists,
     * otherwise the url itself; "" for no url.
     */
    public static String getCacheImages(String url, Context context) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // The local path is stored under the url string itself as the preference key.
        String localPath = PreferenceUtils.getPrefString(context, url, "");
        // A recorded path whose file has been deleted falls back to the url.
        if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
            return localPath;
        }
        return url;
    }

    public static void setAccountRoles(Context context, boolean hasRoles) {
        PreferenceUtils.setPrefBoolean(context, KEY_ACCOUNT_ROLES, hasRoles);
    }

    public static boolean getAccountRoles(Context context) {
        // False until a value has been saved.
        return PreferenceUtils.getPrefBoolean(context, KEY_ACCOUNT_ROLES, false);
    }

    // ---------------- 标记 ----------------

    /**
     * value is a JSON array of the marked message ids of the group, or "".
     */
    public static void setMarkList(Context context, String groupId, String value) {
        PreferenceUtils.setPrefString(context, KEY_MARK_LIST + groupId, value);
    }

    public static boolean isMsgMarked(Context context, String groupId, String msgId) {
        // Missing list or missing id means not marked.
        String value = PreferenceUtils.getPrefString(context, KEY_MARK_LIST + groupId, "");
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(msgId)) {
            return false;
        }
        try {
            // Any text that is not a JSON string array counts as not marked rather than throwing.
            List<String> ids = new Gson().fromJson(value, new TypeToken<List<String>>() {
            }.getType());
            return ids != null && ids.contains(msgId);
        } catch (Exception e) {
            return false;
        }
    }

    // ---------------- 多选 ----------------

    /**
     * Only file, image and video messages that were uploaded (have a fileId) can be selected.
     */
    public static boolean checkHasSelectButton(EMMessage message) {
        // Plain text and every other body type never get a select button.
        if (message == null || !(message.getBody() instanceof EMCustomMessageBody)) {
            return false;
        }
        EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
        String event = body.event();
        boolean isFile = "tms-file".equals(event) || "tms-image".equals(event) || "tms-video".equals(event);
        // A file, image or video without a non-empty fileId cannot be selected.
        return isFile && body.getParams() != null && !TextUtils.isEmpty(body.getParams().get("fileId"));
    }

    private static List<MultiSelectEntity> readMultiSelect(Context context, String groupId) {
        // A missing or unreadable record yields a new empty list, so callers can always loop over
        // it and add to it.
        String json = getAllMultiSelect(context, groupId);
        List<MultiSelectEntity> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                list = new Gson().fromJson(json, new TypeToken<List<MultiSelectEntity>>() {
                }.getType());
            } catch (Exception e) {
                list = null;
            }
        }
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Selects the message, or unselects it when it is already selected, and asks the rows to
     * redraw.
     */
    public static void sendMultiSelect(Context context, String groupId, String msgId, String fileId) {
        List<MultiSelectEntity> list = readMultiSelect(context, groupId);
        boolean removed = false;
        // Toggle: the first entry with this message id is removed; if none matched, a new entry is
        // added.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getMsgId().equals(msgId)) {
                list.remove(i);
                removed = true;
                break;
            }
        }
        if (!removed) {
            list.add(new MultiSelectEntity(msgId, fileId));
        }
        // An empty selection is stored as "" rather than "[]", so getAllMultiSelect gives "" for
        // no selection either way.
        PreferenceUtils.setPrefString(context, KEY_MULTI_SELECT + groupId, list.isEmpty() ? "" : new Gson().toJson(list));
        // Open chat screens redraw their rows when this event arrives.
        RxBus.getInstance().post(new HuanXinMenuChangedEvent());
    }

    public static boolean hasMultiSelect(Context context, String groupId, String msgId) {
        for (MultiSelectEntity entity : readMultiSelect(context, groupId)) {
            if (entity.getMsgId().equals(msgId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The selection of the group as a JSON array of MultiSelectEntity, or "".
     */
    public static String getAllMultiSelect(Context context, String groupId) {
        return PreferenceUtils.getPrefString(context, KEY_MULTI_SELECT + groupId, "");
    }

    public static void deleteAllMultiSelect(Context context, String groupId) {
        // Same stored value as a selection emptied by sendMultiSelect.
        PreferenceUtils.setPrefString(context, KEY_MULTI_SELECT + groupId, "");
    }

    // ---------------- 消息摘要 ----------------

    /**
     * The text of a message as a quote: the words of a text message, a short description of any
     * other kind.
     */
    public static String getReferenceStr(EMMessage message) {
        if (message == null) {
            return "";
        }
        if (message.getBody() instanceof EMTextMessageBody) {
            // Text messages are quoted word for word.
            return ((EMTextMessageBody) message.getBody()).getMessage();
        }
        if (!(message.getBody() instanceof EMCustomMessageBody)) {
            // Bodies other than text and custom give no quote.
            return "";
        }
        EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
        Map<String, String> params = body.getParams();
        // A null event becomes "" because a switch on a null string throws; it then falls to the
        // default.
        String event = body.event() == null ? "" : body.event();
        switch (event) {
            case "tms-image":
                return "[图片]";
            case "tms-video":
                return "[视频]";
            case "tms-file":
                return "[文件] " + nonNull(params.get("fileName"));
            case "zm-link":
            case "zm-card-link":
                // The title is used when present, the description otherwise; e.g. an empty title
                // with desc "Intro" gives "[链接] Intro".
                return "[链接] " + nonNull(TextUtils.isEmpty(params.get("title")) ? params.get("desc") : params.get("title"));
            case "zm-pioneer-invite-code":
                return "[邀请码]";
            case "tms-invite-apply-event":
                return "[报名邀请]";
            case "tms-enroll":
                return "[报名] " + nonNull(params.get("projectName"));
            case "tms-project-card":
                return "[项目] " + nonNull(params.get("projectName"));
            case "tms-patient-card":
                return "[患者] " + nonNull(params.get("subjectName"));
            case "tms-create-group":
                // operator holds one user as JSON; an unreadable value leaves the name empty.
                return userName(params.get("operator")) + " 创建了聊天";
            case "tms-change-link-project":
                return "关联项目变更为「" + nonNull(params.get("projectName")) + "」";
            case "tms-recall":
                return userName(params.get("operator")) + " 撤回了一条消息";
            case "tms-change-group-owner":
                return userName(params.get("owner")) + " 成为管理员";
            case "tms-join-group":
                return userName(params.get("newMember")) + " 加入聊天";
            case "tms-quit-group":
                // member holds a JSON array of users and only the first one is named.
                return firstUserName(params.get("member")) + " 已离开聊天";
            case "tms-add-group-member":
                return firstUserName(params.get("member")) + " 加入聊天";
            default:
                // Any unknown event gets a generic label.
                return "[消息]";
        }
    }

    /**
     * The one-line summary of a message for the conversation list and notifications: the sender's
     * nickname and the quote, or the notice alone for group notices. Also shown on textView when
     * one is given.
     */
    public static String setChatMessageLine(EMMessage message, TextView textView, Context context) {
        String line = "";
        if (message != null) {
            String content = getReferenceStr(message);
            // The sender's nickname travels as a message attribute, set by EaseChatFragment.send.
            String nickName = message.getStringAttribute("nickName", "");
            // Notices are shown alone because they already name who acted; a message without a
            // nickname also shows its quote alone.
            if (isNotice(message) || TextUtils.isEmpty(nickName)) {
                line = content;
            } else {
                line = nickName + ": " + content;
            }
        }
        if (textView != null) {
            // The text view shows smiley images in place of their codes; the returned string keeps
            // the plain text.
            textView.setText(EaseSmileUtils.getSmiledText(context, line));
        }
        return line;
    }

    private static boolean isNotice(EMMessage message) {
        if (!(message.getBody() instanceof EMCustomMessageBody)) {
            return false;
        }
        String event = ((EMCustomMessageBody) message.getBody()).event();
        // The same seven events that getReferenceStr words as notices rather than as labelled
        // content.
        return event != null && (event.equals("tms-create-group") || event.equals("tms-change-link-project")
                || event.equals("tms-recall") || event.equals("tms-change-group-owner")
                || event.equals("tms-join-group") || event.equals("tms-quit-group")
                || event.equals("tms-add-group-member"));
    }

    /**
     * A message stored on the server (see RoamEntity.DataEntity.List, given as that object, a
     * map or its JSON text) as an EMMessage of its group; null when it holds no message.
     */
    public static EMMessage getMessageByEntity(Object entity, Context context) {
        if (entity == null) {
            return null;
        }
        RoamEntity.DataEntity.List item;
        try {
            Gson gson = new Gson();
            // A String is parsed as JSON; any other object, such as a map from a larger response,
            // is written to JSON and read back, so every form ends as the same List type.
            String json = entity instanceof String ? (String) entity : gson.toJson(entity);
            item = gson.fromJson(json, RoamEntity.DataEntity.List.class);
        } catch (Exception e) {
            return null;
        }
        // Nothing usable: no event and no content at all; an empty content "" still makes a text
        // message.
        if (item == null || (TextUtils.isEmpty(item.getEvent()) && item.getContent() == null)) {
            return null;
        }
        String currentUser = EMClient.getInstance().getCurrentUser();
        // Messages sent by the current user are rebuilt as outgoing, all others as incoming, so
        // rows draw them on the right side.
        boolean isSend = item.getFrom() != null && item.getFrom().equals(currentUser);
        EMMessage message;
        // When both are present the event wins and content is ignored.
        if (!TextUtils.isEmpty(item.getEvent())) {
            message = isSend ? EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
                    : EMMessage.createReceiveMessage(EMMessage.Type.CUSTOM);
            EMCustomMessageBody body = new EMCustomMessageBody(item.getEvent());
            if (item.getParams() != null) {
                body.setParams(item.getParams());
            }
            message.addBody(body);
        } else {
            message = isSend ? EMMessage.createSendMessage(EMMessage.Type.TXT)
                    : EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            message.addBody(new EMTextMessageBody(item.getContent()));
        }
        if (!TextUtils.isEmpty(item.getMsgId())) {
            // The server id is kept so EaseChatFragment can spot messages it has already stored;
            // without one the SDK's own id stays.
            message.setMsgId(item.getMsgId());
        }
        message.setFrom(item.getFrom());
        message.setTo(item.getTo());
        if (item.getMsgTime() > 0) {
            // Without a positive time the SDK's own time stays.
            message.setMsgTime(item.getMsgTime());
        }
        message.setChatType(EMMessage.ChatType.GroupChat);
        // Marked sent and read so stored history shows neither a pending state nor an unread
        // count.
        message.setStatus(EMMessage.Status.SUCCESS);
        message.setUnread(false);
        if (item.getExt() != null) {
            for (Map.Entry<String, Object> entry : item.getExt().entrySet()) {
                Object value = entry.getValue();
                // Booleans and strings are kept as they are; other values, such as Gson's Double
                // numbers or nested maps, become JSON text, e.g. 3 becomes "3.0", and nulls are
                // dropped.
                if (value instanceof Boolean) {
                    message.setAttribute(entry.getKey(), (Boolean) value);
                } else if (value instanceof String) {
                    message.setAttribute(entry.getKey(), (String) value);
                } else if (value != null) {
                    message.setAttribute(entry.getKey(), new Gson().toJson(value));
                }
            }
        }
        return message;
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    /**
     * Null or unreadable JSON and a user without a name all give "".
     */
    private static String userName(String json) {
        try {
            CustomUserEntity user = new Gson().fromJson(json, CustomUserEntity.class);
            return user == null ? "" : nonNull(user.getName());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Only the first user of the JSON array is named; an empty, null or unreadable array gives "".
     */
    private static String firstUserName(String json) {
        try {
            List<CustomUserEntity> users = new Gson().fromJson(json, new TypeToken<List<CustomUserEntity>>() {
            }.getType());
            return users == null || users.isEmpty() ? "" : nonNull(users.get(0).getName());
        } catch (Exception e) {
            return "";
        }
    }
}
