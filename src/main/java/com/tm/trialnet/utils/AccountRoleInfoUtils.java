/*
 * Keeps each account's role data in preferences through PreferenceUtils, using keys built by
 * adding a fixed suffix straight after the accountId with no separator (account "12" reads and
 * writes "12roleType"). Most setters write one value and the matching getter reads it back with a
 * default. Single objects go through setPrefObject and getPrefObject. The partner list is stored
 * as a Gson JSON string. The role checks all compare the int from getCurrentRoleType with the
 * codes 0–4 listed on setCurrentRoleType, and getRoleCount combines the pioneer, supplier and
 * partner-list reads.
 */
package com.tm.trialnet.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tm.trialnet.entity.AccountRoleEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 账号角色信息
 *
 */
public class AccountRoleInfoUtils {
    /**
     * 保存当前用户是否运营版（运营版  true   医院版 false）
     *
     * @param context
     * @param isOperate
     * @param accountId
     */
    public static void setIsOperate(Context context, boolean isOperate, String accountId) {
        // getIsOperate reads the same key and falls back to false when nothing has been saved for
        // this account.
        PreferenceUtils.setPrefBoolean(context, accountId + "role_is_operate", isOperate);
    }

    /**
     * 保存先锋信息
     *
     * @param context
     * @param pioneerDTO
     * @param accountId
     */
    public static void setPioneerDto(Context context, AccountRoleEntity.DataEntity.PioneerBaseInfoDTO pioneerDTO, String accountId) {
        PreferenceUtils.setPrefObject(context, accountId + "pioneerDto", pioneerDTO);
    }

    /**
     * 保存先锋审核状态
     *
     * @param context
     * @param status
     * @param accountId
     */
    public static void setPioneerAuditStatus(Context context, int status, String accountId) {
        // The int is stored exactly as passed; getPioneerAuditStatus reads the same key.
        PreferenceUtils.setPrefInt(context, accountId + "pioneer_audit_status", status);
    }

    /**
     * 获取先锋审核状态
     *
     * @param context
     * @param accountId
     * @return
     */
    public static int getPioneerAuditStatus(Context context, String accountId) {
        // -1 means no audit status has been saved yet for this account.
        return PreferenceUtils.getPrefInt(context, accountId + "pioneer_audit_status", -1);
    }

    /**
     * 保存供应方信息
     *
     * @param context
     * @param supplierMemberDTO
     * @param accountId
     */
    public static void setSupplierDto(Context context, AccountRoleEntity.DataEntity.SupplierMemberDTO supplierMemberDTO, String accountId) {
        PreferenceUtils.setPrefObject(context, accountId + "supplierDto", supplierMemberDTO);
    }

    /**
     * 保存合伙人数据
     *
     * @param context
     */
    public static void setPartnerList(Context context, ArrayList<AccountRoleEntity.DataEntity.PartnerFolderPersonList> partnerFolderPersonList, String accountId) {
        // An empty string means "no partners": both a null list and an empty list store "", and
        // getPartnerList then returns null rather than an empty list.
        String folderJsonStr = "";
        if (partnerFolderPersonList != null && partnerFolderPersonList.size() > 0) {
            folderJsonStr = new Gson().toJson(partnerFolderPersonList);
        }
        PreferenceUtils.setPrefString(context, accountId + "partnerList", folderJsonStr);

    }

    /**
     * 获取合伙人数据列表
     *
     * @param context
     * @param accountId
     * @return
     */
    public static ArrayList<AccountRoleEntity.DataEntity.PartnerFolderPersonList> getPartnerList(Context context, String accountId) {
        // Reads the string that setPartnerList saved under the same accountId + "partnerList" key.
        String folderJsonStr = PreferenceUtils.getPrefString(context, accountId + "partnerList", "");
        if (!TextUtils.isEmpty(folderJsonStr)) {
            try {
                // The TypeToken keeps the element type, so Gson builds PartnerFolderPersonList
                // objects rather than generic maps. The ArrayList assignment relies on Gson
                // producing an ArrayList for a List type.
                Type listType = new TypeToken<List<AccountRoleEntity.DataEntity.PartnerFolderPersonList>>() {
                }.getType();
                // A parse failure is caught below and silently falls through to the null return.
                ArrayList<AccountRoleEntity.DataEntity.PartnerFolderPersonList> partners = new Gson().fromJson(folderJsonStr, listType);
                // A stored "[]" parses to an empty list, which is also reported as null.
                if (partners != null && partners.size() > 0) {
                    return partners;
                }
            } catch (Exception e) {

            }
        }
        // Returns null when no string is saved, when the JSON cannot be parsed, or when the list
        // is empty, so callers must null-check.
        return null;
    }

    /**
     * 获取合伙人数据
     *
     * @param context
     * @param accountId
     * @return
     */
    public static AccountRoleEntity.DataEntity.PartnerFolderPersonList getPartnerDto(Context context, String accountId) {
        // Uses the "partnerDto" key, which is separate from the "partnerList" key;
        // setCurrentRoleType overwrites it whenever the role changes away from partner.
        return PreferenceUtils.getPrefObject(context, accountId + "partnerDto", AccountRoleEntity.DataEntity.PartnerFolderPersonList.class);
    }

    /**
     * 保存合伙人信息
     *
     * @param context
     * @param partnerFolderPersonList
     * @param accountId
     */
    public static void setPartnerDto(Context context, AccountRoleEntity.DataEntity.PartnerFolderPersonList partnerFolderPersonList, String accountId) {
        PreferenceUtils.setPrefObject(context, accountId + "partnerDto", partnerFolderPersonList);
    }

    /**
     * 获取供应方信息
     *
     * @param context
     * @param accountId
     * @return
     */
    public static AccountRoleEntity.DataEntity.SupplierMemberDTO getSupplierDto(Context context, String accountId) {
        return PreferenceUtils.getPrefObject(context, accountId + "supplierDto", AccountRoleEntity.DataEntity.SupplierMemberDTO.class);
    }

    /**
     * 获取先锋信息
     *
     * @param context
     * @param accountId
     * @return
     */
    public static AccountRoleEntity.DataEntity.PioneerBaseInfoDTO getPioneerDto(Context context, String accountId) {
        return PreferenceUtils.getPrefObject(context, accountId + "pioneerDto", AccountRoleEntity.DataEntity.PioneerBaseInfoDTO.class);
    }

    /**
     * 保存用户角色类型 (0.无角色 1.供应方管理员 2.供应方成员 3.先锋 4.合伙人)
     *
     * @param context
     * @param type
     */
    public static void setCurrentRoleType(Context context, int type, String accountId) {
        // The role type is written first, and the partner entry is cleaned up afterwards.
        PreferenceUtils.setPrefInt(context, accountId + "roleType", type);
        //切换非合伙人的时候清除合伙人信息
        if (type != 4) {
            // Any type other than 4, including 0 or an unknown code, passes null for the single
            // partner entry. The partner list and the pioneer and supplier objects are not
            // touched.
            setPartnerDto(context, null, accountId);
        }
    }

    /**
     * 获取当前用户角色类型
     *
     * @param context
     * @param accountId
     * @return
     */
    public static int getCurrentRoleType(Context context, String accountId) {
        // The default 0 makes an account with no saved type count as "no role", so isRoleTypeNull
        // returns true for it.
        return PreferenceUtils.getPrefInt(context, accountId + "roleType", 0);
    }

    /**
     * 获取当前用户是否运营版（true  运营版 false 医院版）
     *
     * @param context
     * @param accountId
     * @return
     */
    public static boolean getIsOperate(Context context, String accountId) {
        return PreferenceUtils.getPrefBoolean(context, accountId + "role_is_operate", false);
    }

    /**
     * 是否是供应方
     *
     * @param context
     * @return
     */
    public static boolean isRoleTypeSupplier(Context context, String accountId) {
        int currentRoleType = getCurrentRoleType(context, accountId);
        // Both supplier manager (1) and supplier member (2) count as supplier.
        return currentRoleType == 1 ||
                currentRoleType == 2;
    }

    /**
     * 供应方管理员
     *
     * @param context
     * @return
     */
    public static boolean isRoleTypeSupplierManager(Context context, String accountId) {
        return getCurrentRoleType(context, accountId) == 1;
    }

    /**
     * 是否是供应方成员
     *
     * @param context
     * @return
     */
    public static boolean isRoleTypeSupplierMember(Context context, String accountId) {
        return getCurrentRoleType(context, accountId) == 2;
    }

    /**
     * 是否是先锋
     *
     * @param context
     * @return
     */
    public static boolean isRoleTypePioneer(Context context, String accountId) {
        return getCurrentRoleType(context, accountId) == 3;
    }

    /**
     * 是否角色为空
     *
     * @param context
     * @return
     */
    public static boolean isRoleTypeNull(Context context, String accountId) {
        return getCurrentRoleType(context, accountId) == 0;
    }

    /**
     * 是否是合伙人
     *
     * @param context
     * @return
     */
    public static boolean isRoleTypePartner(Context context, String accountId) {
        return getCurrentRoleType(context, accountId) == 4;
    }

    /**
     * 获取角色数量
     *
     * @param context
     * @param accountId
     * @return
     */
    public static int getRoleCount(Context context, String accountId) {
        // Counts how many kinds of role have data, not how many entries there are. For example, a
        // saved pioneer, no supplier and a partner list of 3 gives 2.
        AccountRoleEntity.DataEntity.PioneerBaseInfoDTO pioneerBaseInfoDTO = getPioneerDto(context, accountId);
        AccountRoleEntity.DataEntity.SupplierMemberDTO supplierMemberDTO = getSupplierDto(context, accountId);
        ArrayList<AccountRoleEntity.DataEntity.PartnerFolderPersonList> partnerFolderPersonList = getPartnerList(context, accountId);
        int count = 0;
        if (pioneerBaseInfoDTO != null) {
            count += 1;
        }
        if (supplierMemberDTO != null) {
            count += 1;
        }
        // A partner list counts once however many partners it holds.
        if (partnerFolderPersonList != null && partnerFolderPersonList.size() > 0) {
            count += 1;
        }
        return count;
    }
}
