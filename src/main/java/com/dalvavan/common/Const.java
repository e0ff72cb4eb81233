package com.dalvavan.common;

/**
 * App-wide constants: preference keys, MDM item oids, thumbnail sizes (dp) and limits.
 * Changing a key loses what was saved under the old one.
 */
public class Const {

    /**
     * 离线推送打开的环信群 id，MainActivity 启动后进入该群聊
     */
    public static final String HX_OFFLINE_GROUP_ID = "key_hx_offline_group_id";

    /**
     * 厂商通道离线消息内容，MainActivity 启动后解析
     */
    public static final String OFFLINE_MSG = "key_offline_msg";

    /**
     * 角色变更推送消息，MainActivity 启动后处理
     */
    public static final String ROLE_CHANGED_MSG = "key_role_changed_msg";

    /**
     * 是否显示金额（结算信息）
     */
    public static final String GLOBAL_SETTLE_SHOW = "key_global_settle_show";

    /**
     * 本地群列表缓存，前面拼接账号 id
     */
    public static final String KEY_LOCAL_GROUP_LIST_CACHE = "key_local_group_list_cache";

    /**
     * 友盟推送别名类型（别名为账号 id）
     */
    public static final String UMENG_ALIAS_TYPE = "accountId";

    /**
     * 小程序中先锋签约页面路径
     */
    public static final String MINI_PIONEER_SIGN_PATH = "pages/pioneer/sign";

    /**
     * 首页最多显示的应用个数
     */
    public static final int MAX_HOME_APP_COUNT = 7;

    //受试者表单条目 oid（与 listSubjectItem 返回的 itemOid 对应）
    public static final String NAME_OID = "patient_name";
    public static final String SEX_OID = "patient_sex";
    public static final String AGE_OID = "patient_age";
    public static final String DISEASE_OID = "disease_name";
    public static final String TARGET_OID = "target";
    public static final String STATUS_OID = "patient_status";
    public static final String STATUS_UPDATE_TIME = "status_update_time";

    //缩略图尺寸（dp）
    public static final int SMALL_PREVIEW_WIDTH = 80;
    public static final int SMALL_PREVIEW_HEIGHT = 80;
    public static final int LESSON_PREVIEW_WIDTH = 120;
    public static final int LESSON_PREVIEW_HEIGHT = 68;
    public static final int LESSON_PREVIEW_WIDTH_MIDDLE = 165;
    public static final int LESSON_PREVIEW_HEIGHT_MIDDLE = 93;
    public static final int LARGE_PREVIEW_WIDTH = 343;
    public static final int LARGE_PREVIEW_HEIGHT = 172;
    public static final int LARGE_PREVIEW_WIDTH_16_9 = 343;
    public static final int LARGE_PREVIEW_HEIGHT_16_9 = 193;
}
