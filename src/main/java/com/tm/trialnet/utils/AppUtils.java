/*
 * Display helpers: a project alias lookup from JSON held in preferences, joining of
 * intended-location names, status text drawn from the page config, and two string shorteners. The
 * page config is saved as one object under "page_config", and getProcessingStatus and
 * getFailedStatus read it back, so they return "" until setPageConfig has stored something.
 */
package com.tm.trialnet.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tm.trialnet.Const;
import com.tm.trialnet.entity.PageConfigEntity;
import com.tm.trialnet.entity.SubjectIntendedLocationEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class AppUtils {
    /**
     * 返回匹配到的项目别名
     *
     * @param projectId
     * @param context
     * @return
     */
    public static String getProjectAliasById(String projectId, Context context) {
        // The stored JSON is expected to be an object keyed by project id, each value holding an
        // "aliasName" field. For example, {"p1":{"aliasName":"A"}} looked up with "p1" gives "A".
        String json_project_alias = PreferenceUtils.getPrefString(context, Const.KEY_PROJECT_ALIAS, "");
        // Any exception while parsing or reading the map is swallowed, and the lookup falls back
        // to Const.NO_MATCH_PROJECT_NAME.
        try {
            if (!TextUtils.isEmpty(json_project_alias)) {
                Type type = new TypeToken<HashMap<String, HashMap<String, String>>>() {
                }.getType();
                HashMap<String, HashMap<String, String>> map = new Gson().fromJson(json_project_alias, type);
                if (map.containsKey(projectId)) {
                    HashMap<String, String> projectEntry = map.get(projectId);
                    if (projectEntry.containsKey("aliasName")) {
                        if (!TextUtils.isEmpty(projectEntry.get("aliasName"))) {
                            return projectEntry.get("aliasName");
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        // Reached when no JSON is saved, the id is absent, the alias is missing or empty, or
        // parsing failed.
        return Const.NO_MATCH_PROJECT_NAME;
    }

    public static String getShowCity(ArrayList<SubjectIntendedLocationEntity.DataEntity> cityList) {
        if (cityList == null || cityList.size() == 0) {
            // A null or empty list shows the nationwide label instead of an empty string.
            return "全国";
        }
        String showCity = "";
        for (SubjectIntendedLocationEntity.DataEntity dataEntity : cityList) {
            // Each province contributes either all its city names or, when it has no cities, its
            // own name, and every name is followed by "、".
            if (dataEntity.getCityList() == null || dataEntity.getCityList().size() == 0) {
                //市级没有数据取省
                showCity += dataEntity.getProvinceName();
                showCity += "、";
            } else {
                for (SubjectIntendedLocationEntity.DataEntity.City city : dataEntity.getCityList()) {
                    showCity += city.getCityName();
                    showCity += "、";
                }
            }

        }
        // Drops the trailing separator. Province A with cities X and Y, plus province B with no
        // cities, gives "X、Y、B".
        if (showCity.endsWith("、")) {
            showCity = showCity.substring(0, showCity.length() - 1);
        }
        return showCity;
    }

    /**
     * 保存公共信息
     *
     * @param context
     */
    public static void setPageConfig(Context context, PageConfigEntity pageConfigEntity) {
        PreferenceUtils.setPrefObject(context, "page_config", pageConfigEntity);
    }

    /**
     * 获取公共信息
     *
     * @return
     */
    public static PageConfigEntity getPageConfig(Context context) {
        return PreferenceUtils.getPrefObject(context, "page_config", PageConfigEntity.class);
    }

    /**
     * 获取进行中
     *
     * @param context
     * @return
     */
    public static String getProcessingStatus(Context context) {
        PageConfigEntity pageConfigEntity = getPageConfig(context);
        StringBuilder progressStr = new StringBuilder();
        if (pageConfigEntity != null) {
            if (pageConfigEntity.getData() != null && pageConfigEntity.getData().size() > 0) {
                for (PageConfigEntity.DataEntity dataEntity : pageConfigEntity.getData()) {
                    // Only entries with pageType 1 and script codes progressStatus1,
                    // progressStatus2 or progressStatus3 are used. Their contents are joined in
                    // list order with no separator.
                    if (dataEntity.getPageType() == 1) {
                        if (dataEntity.getScriptCode().equals("progressStatus1") || dataEntity.getScriptCode().equals("progressStatus2") || dataEntity.getScriptCode().equals("progressStatus3")) {
                            progressStr.append(dataEntity.getScriptContent());
                        }
                    }
                }
            }
        }
        return progressStr.toString();
    }

    /**
     * 获取失败
     *
     * @param context
     * @return
     */
    public static String getFailedStatus(Context context) {
        PageConfigEntity pageConfigEntity = getPageConfig(context);
        StringBuilder progressStr = new StringBuilder();
        if (pageConfigEntity != null) {
            if (pageConfigEntity.getData() != null && pageConfigEntity.getData().size() > 0) {
                for (PageConfigEntity.DataEntity dataEntity : pageConfigEntity.getData()) {
                    if (dataEntity.getPageType() == 1) {
                        // Only the progressStatus4 entry of pageType 1 is used; if several match,
                        // their contents are concatenated.
                        if (dataEntity.getScriptCode().equals("progressStatus4")) {
                            progressStr.append(dataEntity.getScriptContent());
                        }
                    }
                }
            }
        }
        return progressStr.toString();
    }

    /**
     * 名称长度不少于4时取第1、3个字作为简称
     *
     * @param provinceCityLevel
     * @return
     */
    public static String getSiteLevel(String provinceCityLevel) {
        if (TextUtils.isEmpty(provinceCityLevel)) {
            return "";
        }
        // Names of four or more characters keep their first and third characters, so "ABCD"
        // becomes "AC". Shorter names are returned unchanged.
        if (provinceCityLevel.length() >= 4) {
            return String.valueOf(provinceCityLevel.charAt(0)) + String.valueOf(provinceCityLevel.charAt(2));
        } else {
            return provinceCityLevel;
        }
    }

    /**
     * 裁减小数点后数字（中心选择率）
     *
     * @param selectNumRate
     * @return
     */
    public static String getShowRate(String selectNumRate) {
        if (TextUtils.isEmpty(selectNumRate)) {
            return "0";
        }

        // Truncates rather than rounds: "85.7" gives "85". ".5" gives "" because the text before
        // the dot is empty, and "5." gives "5".
        if (selectNumRate.contains(".")) {
            String[] temp = selectNumRate.split("\\.");
            return temp[0];
        } else {
            return selectNumRate;
        }
    }

}
