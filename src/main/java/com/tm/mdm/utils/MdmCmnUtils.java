/*
 * Static helpers used while rendering and submitting forms. They forward SDK setup to
 * TmsLibraryApp, copy a form item's flags into its title and visibility, and derive the required
 * flag from validation rules. They also build JSON request bodies, assemble the city selection
 * payload, pick a date format and read the cached city list. setRequired writes the modifyRequired
 * flag that setBaseTitle reads, so it has to run first for a title to reflect the rules. No state
 * is kept between calls.
 */
package com.tm.mdm.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tm.mdm.entity.CityListEntity;
import com.tm.mdm.entity.MdmFormValueEntity;
import com.tm.mdm.widget.BaseTitleView;
import com.tm.tmnetwork.app.TmsLibraryApp;
import com.tm.tmnetwork.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MdmCmnUtils {

    public static void init(Context context, String env, String applicationId, String versionName, int versionCode) {
        TmsLibraryApp.preInit(context, env, applicationId, versionName, versionCode);
    }

    public static void setBaseTitle(MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item item, BaseTitleView baseTitleView) {
        // Reads extraData without a null check, so the item needs extraData set.
        baseTitleView.setData(item.getExtraData().isModifyRequired(), item.getItemName(), item.getExtraData().getPlaceholder());
    }

    public static void setWidgetVisible(MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item item, View self) {

        // Each branch also reports the new visibility to VdsAgent.
        if (item.getExtraData().isModifyVisible()) {
            self.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(self, View.VISIBLE);
        } else {
            self.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(self, View.GONE);
        }
        Log.i("MDMUtils", "name:" + item.getItemName() + " visible:" + item.getExtraData().isModifyVisible());
    }

    public static void setRequired(MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item item) {
        ArrayList<MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item.ValidateRule> validateRules = item.getValidateRules();
        boolean isRequired = false;
        // A rule counts only when its creator name is required and its flag is set. A null or
        // empty list, or no match, stores false and overwrites any earlier true.
        if (validateRules != null && validateRules.size() > 0) {
            for (MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item.ValidateRule validateRule : validateRules) {
                if ("required".equals(validateRule.getCreatorName()) && validateRule.isRequired()) {
                    isRequired = true;
                    break;
                }
            }
        }
        item.getExtraData().setModifyRequired(isRequired);
    }


    public static RequestBody createRequestBody(HashMap<String, Object> map) {

        // Serialises the map with Gson and labels it as UTF-8 JSON; an empty map gives {}.
        String json = new Gson().toJson(map);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }


    public static ArrayList<CityListEntity.DataEntity> getCityRequestBody(ArrayList<CityListEntity.DataEntity> data) {
        // 获取最终需要提交的城市信息
        ArrayList<CityListEntity.DataEntity> emptyCityLists = new ArrayList<>();
        // A null list yields a fresh empty list instead of null.
        if (data == null) return emptyCityLists;
        ArrayList<CityListEntity.DataEntity> cityLists = new ArrayList<>();
        for (CityListEntity.DataEntity dataEntity : data) {
            // Unselected provinces are dropped. Each selected one is copied with only its id and
            // name, while the selected city objects themselves are reused rather than copied.
            if (dataEntity.isSelected()) {
                CityListEntity.DataEntity entity = new CityListEntity.DataEntity();
                entity.setProvinceId(dataEntity.getProvinceId());
                entity.setProvinceName(dataEntity.getProvinceName());

                ArrayList<CityListEntity.DataEntity.City> cityList = new ArrayList<>();
                // 收集选中的城市，遇到选中的"全部"按钮时停止
                for (CityListEntity.DataEntity.City city : dataEntity.getCityList()) {
                    // For example, cities [A selected, B, All selected, C selected] give [A]. If
                    // All comes first and is selected, the province is sent with an empty list.
                    if (city.isAllButton() && city.isSelected()) {
                        break;
                    } else if (city.isSelected()) {
                        cityList.add(city);
                    }
                }

                entity.setCityList(cityList);
                cityLists.add(entity);
            }
        }

        return cityLists;
    }

    public static String getFormat(MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item mItem) {
        String widgetCode = mItem.getItemCode();
        MdmFormValueEntity.DataEntity.MdmFormV3DTO.Group.Item.ExtraData extraData = mItem.getExtraData();
        // Without extraData the default pattern is used. DateTimePicker falls back to it when no
        // dateTimeFormat is set, while other codes return dateFormat unchanged, even when it is
        // null.
        if (extraData != null) {
            if (widgetCode.equals("DateTimePicker")) {
                return mItem.getExtraData().getDateTimeFormat() != null ? mItem.getExtraData().getDateTimeFormat().getFormat() : "yyyy-MM-dd";
            } else {
                return mItem.getExtraData().getDateFormat();
            }
        }
        return "yyyy-MM-dd";
    }

    /**
     * 获取缓存的全部城市数据
     */
    public static CityListEntity getAllCity(Context context) {
        String cityLists = PreferenceUtils.getPrefString(context, "key_all_city", "");
        // A missing or empty cache, or JSON that Gson cannot parse, returns null, so callers must
        // handle null.
        if (!TextUtils.isEmpty(cityLists)) {
            try {
                return new Gson().fromJson(cityLists, new TypeToken<CityListEntity>() {
                }.getType());
            } catch (Exception ignored) {

            }
        }

        return null;
    }
}
