/*
 * Clears a signed-in user's local session on logout. It removes the push alias and tags, then
 * blanks or nulls the stored login, profile and role preferences. It resets role fields held by
 * AppUtils and clears cookies. Next it posts a PreferenceChangedEvent, closes the music player,
 * logs out of HuanXin and sets the launcher badge to zero. clearCache does no work of its own and
 * hands everything to clearLoginInfo.
 */
package com.dalvavan.utils;

import android.content.Context;
import android.util.Log;

import com.dalvavan.app.Application;
import com.dalvavan.common.Const;
import com.dalvavan.event.PreferenceChangedEvent;

import me.leolin.shortcutbadger.ShortcutBadger;

public class CacheUtils {

    public static void clearCache(final Context context) {
        clearLoginInfo(context);
    }


    public static void clearLoginInfo(Context context) {
        Log.i("PPPP", "clearLoginInfo");
        PushHelper.deleteAlias(context);
        PushHelper.deleteTags(context);
        // String keys are overwritten with "" and object keys with null rather than removed, so
        // readers of these keys get an empty value.
        PreferenceUtils.setPrefString(context, "token", "");
        PreferenceUtils.setPrefObject(context, "user_info", null);
        PreferenceUtils.setPrefObject(context, "key_preference_530", null);
        PreferenceUtils.setPrefObject(context, "key_auth_apps", null);
        PreferenceUtils.setPrefObject(context, "key_master_person_info", null);
        PreferenceUtils.setPrefString(context, "nick_name", "");
        PreferenceUtils.setPrefString(context, "key_avatar", "");
        PreferenceUtils.setPrefString(context, "key_profile", "");
        PreferenceUtils.setPrefString(context, "key_bac_img", "");
        PreferenceUtils.setPrefString(context, "identity", "");
        PreferenceUtils.setPrefBoolean(context, "key_is_admin", false);
        PreferenceUtils.setPrefString(context, "wx_url", "");
        PreferenceUtils.setPrefString(context, "key_select_disease_tag", "");
        PreferenceUtils.setPrefString(context, "key_pioneer_id", "");
        PreferenceUtils.setPrefString(context, "key_pioneer_name", "");
        PreferenceUtils.setPrefBoolean(context, "key_star_manager", false);
        PreferenceUtils.setPrefString(context, "accountId", "");
        // These keys are written through the application instance rather than the passed context.
        PreferenceUtils.setPrefString(Application.getInstances(), "key_home_cache", "");
        PreferenceUtils.setPrefString(Application.getInstances(), "key_conversation_cache", "");
        PreferenceUtils.setPrefString(Application.getInstances(), "key_csp_user_name", "");
        PreferenceUtils.setPrefString(Application.getInstances(), "key_auth_list", "");
        PreferenceUtils.setPrefString(Application.getInstances(), "key_pioneer_company", "");
        PreferenceUtils.setPrefString(Application.getInstances(), "pioneer_qr_code_list", "");
        // This flag is set to true, not false like the other boolean flags here.
        PreferenceUtils.setPrefBoolean(Application.getInstances(), Const.GLOBAL_SETTLE_SHOW, true);
        PreferenceUtils.setPrefString(Application.getInstances(), Const.ROLE_CHANGED_MSG, "");
        AppUtils.setPioneerInviter(false);
        AppUtils.setPioneerId("");
        AppUtils.setPioneerName("");
        AppUtils.setPioneerGroupId("");
        AppUtils.setPersonHome(context,null);
        AppUtils.setIdentityType(3);
        AppUtils.clearCookies(context);
        // Posted only after every preference above is written, so subscribers that re-read
        // preferences see the cleared values.
        RxBus.getInstance().post(new PreferenceChangedEvent());
        MusicPlayerUtils.dismiss(context);

        HuanXinUtils.logOut();
        // A count of zero clears the unread badge on the launcher icon.
        ShortcutBadger.applyCount(context, 0);
    }

}
