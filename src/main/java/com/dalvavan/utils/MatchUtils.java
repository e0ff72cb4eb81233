/*
 * Turns a tree of filter rules into readable condition text. getRuleText is the entry point:
 * handleData stores the lookup lists in fields, then renders each top-level rule's children
 * through the recursive handleMapItem. handleSplitArr and handleArrReturnText then join rule texts
 * with "且" inside a group and "或" between groups. Each rule's text is its label, a comparison
 * word, a value with unit, and any child text in parentheses. When an Other is passed,
 * per-condition pass/fail descriptions and match values replace the configured operators and
 * values. The helpers read the fields that handleData sets, so they only work after it runs.
 */
package com.dalvavan.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvavan.mvp.entity.FilterResultEntity;
import com.dalvavan.mvp.entity.FilterSelectDataEntity;
import com.dalvavan.mvp.entity.MatchProjectEntity;
import com.dalvavan.mvp.entity.MdmDictEntity;
import com.dalvavan.mvp.entity.ZmTagEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the lookup lists for one rendering run; each helper reads them instead of taking them as
 * parameters.
 */
public class MatchUtils {
    /**
     * Label items searched by id for primary, secondary and "multiple"-unit labels.
     */
    private ArrayList<FilterSelectDataEntity.DataEntity.Item> labelItemArr;
    /**
     * Null means plain rule text; non-null switches rendering to match-result mode.
     */
    private Other other;
    private ArrayList<ZmTagEntity.DataEntity> flatTagList;
    private ArrayList<MdmDictEntity.DataEntity> unitArr;

    /**
     * Returns a fresh instance on each call, so the lookup fields of one run are never shared with
     * another caller.
     */
    public static MatchUtils getInstance() {
        return new MatchUtils();
    }

    /**
     * Stores the lookups, then renders every top-level rule in place through setText and returns
     * the same list it was given.
     */
    private ArrayList<MatchProjectEntity.DataEntity.MatchFilterRule.SpecificRule> handleData(ArrayList<FilterSelectDataEntity.DataEntity.Item> arr, ArrayList<MdmDictEntity.DataEntity> unitArr, ArrayList<MatchProjectEntity.DataEntity.MatchFilterRule.SpecificRule> ruleResultList, ArrayList<ZmTagEntity.DataEntity> flatTagList, Other other) {
        labelItemArr = arr;
        this.other = other;
        this.flatTagList = flatTagList;
        this.unitArr = unitArr;
        for (MatchProjectEntity.DataEntity.MatchFilterRule.SpecificRule item : ruleResultList) {
            handleMapItem(item.getChildren());
            ArrayList<ArrayList<MatchProjectEntity.DataEntity.MatchFilterRule.SpecificRule>> arrayList = handleSplitArr(item.getChildren());
            // A top-level rule's text is only the combined text of its children; its own label and
            // value are never rendered here.
            item.setText(handleArrReturnText(arrayList, false, false));
        }
        return ruleResultList;
    }

    private void handleMapItem(ArrayList<MatchProjectEntity.DataEntity.MatchFilterRule.SpecificRule> arr) {
        for (MatchProjectEntity.DataEntity.MatchFilterRule.SpecificRule item : arr) {
            // Cleared when a pass/fail entry says the match value replaces the configured value,
            // so the unit suffix would not fit.
            boolean showUnit = true;

            if (other != null) {
                FilterResultEntity.DataEntity itemResult = null;
                // No break, so when several result entries share a judge condition, the last one
                // wins.
                if (other.getResultShowList() != null && other.getResultShowList().size() > 0) {
                    for (FilterResultEntity.DataEntity entity : other.getResultShowList()) {
                        if (entity.getJudgeCondition() == item.getJudgeCondition()) {
                            itemResult = entity;
                        }
                    }
                }
                if (itemResult != null) {
                    // The match value replaces the value text, so the units are left out
                    if (item.getThisMatchResult() == 1 && "1".equals(itemResult.getPassType())) {
                        showUnit = false;
                    } else if (item.getThisMatchResult() == 2 && "1".equals(itemResult.getFailType())) {
                        showUnit = false;
                    }
                }
            }

            // The text starts as label, comparison word and a full-width colon, e.g. "年龄>=：".
            String text = "";
            text += getLabelName(item, showUnit);
            text += getJudgeText(item);
            text += "：";


            String valueName = getValueName(item);
            // "false" is the marker from getValueName for a matched rule with an empty match
            // value; it is never shortened and later blanks the whole text.
            if (!TextUtils.isEmpty(valueName) && !"false".equals(valueName)) {
                // Only in result mode, a value longer than 40 characters is cut: a 45-character
                // value becomes its first 40 characters plus "...".
                if (other != null && valueName.length() > 40) {
                    valueName = valueName.substring(0, 40) + "...";
                }
            }
            text += valueName;

            // The unit is still appended when showUnit is false, as long as the label type is not
            // 3 and the unit is not "multiple"; only those two cases are actually suppressed.
            if (showUnit || other == null || (item.getLabelType() != 3 && !"multiple".equals(item.getUnit()))) {
                text += getUnitText(item);
            }

            // For a "multiple" unit, the property name of labelItemId3 takes precedence;
            // labelItemId2 is used only when id3 is empty.
            if ("multiple".equals(item.getUnit()) && showUnit && !TextUtils.isEmpty(item.getLabelItemId3())) {
                FilterSelectDataEntity.DataEntity.Item labelItem = null;
                for (FilterSelectDataEntity.DataEntity.Item item2 : labelItemArr) {
                    if (item2.getId().equals(item.getLabelItemId3())) {
                        labelItem = item2;
                        break;
                    }
                }
                if (labelItem != null) {
                    text += labelItem.getPropertyName();
                }
            } else if ("multiple".equals(item.getUnit()) && showUnit && !TextUtils.isEmpty(item.getLabelItemId2())) {
                FilterSelectDataEntity.DataEntity.Item labelItem = null;
                for (FilterSelectDataEntity.DataEntity.Item item2 : labelItemArr) {
                    if (item2.getId().equals(item.getLabelItemId2())) {
                        labelItem = item2;
                        break;
                    }
                }
                if (labelItem != null) {
                    text += labelItem.getPropertyName();
                }
            }

            // Children are rendered recursively and grouped the same way as the top level. In
            // result mode this happens only for rules that did not fail (thisMatchResult other
            // than 2).
            if (!"false".equals(valueName) && item.getChildren() != null && item.getChildren().size() > 0) {
                if (other == null || (item.getThisMatchResult() != 2)) {
                    handleMapItem(item.getChildren());
                    ArrayList<ArrayList<MatchProjectEntity.DataEntity.MatchFilterRule.SpecificRule>> childGroups = handleSplitArr(item.getChildren());
                    String innerText = handleArrReturnText(childGroups, false, false);
                    // Parentheses are added only when some child produced text, so a rule whose
                    // children are all blank shows no empty "()".
                    if (!TextUtils.isEmpty(innerText)) {
                        text += "(";
                        text += innerText;
                        text += ")";
                    }
                }

            }

            // In result mode, a rule on the "-1" label is hidden; blank texts are skipped when
            // joining, so it leaves no stray connector.
            if (other != null && "-1".equals(item.getLabelItemId())) {
                text = "";
            }
            if ("false".equals(valueName)) {
                text = "";
            }
            item.setText(text);
        }
    }

    /**
     * Joins non-blank rule texts with "且" inside a group and non-blank groups with "或". Blank
     * texts and empty groups are dropped. For groups [[A,B],[C]] the result is "A且B或C"; with both
     * flags set it is "A\n且B\n或C".
     */
    private String handleArrReturnText(ArrayList<ArrayList<MatchProjectEntity.DataEntity.MatchFilterRule.SpecificRule>> arrayList, boolean newLineBeforeAnd, boolean newLineBeforeOr) {
        String text = "";
        ArrayList<String> arr = new ArrayList<>();
        for (ArrayList<MatchProjectEntity.DataEntity.MatchFilterRule.SpecificRule> item : arrayList) {
            String itemText = "";
            ArrayList<String> textArr = new ArrayList<>();
            for (MatchProjectEntity.DataEntity.MatchFilterRule.SpecificRule item2 : item) {
                if (!TextUtils.isEmpty(item2.getText())) {
                    textArr.add(item2.getText());
                }
            }
            if (textArr.size() > 0) {
                for (String item2 : textArr) {
                    if (TextUtils.isEmpty(itemText)) {
                        itemText += item2;
                    } else {
                        if (newLineBeforeAnd) {
                            itemText += "\n";
                        }
                        itemText += "且";
                        itemText += item2;
                    }
                }
            }
            if (!TextUtils.isEmpty(itemText)) {
                arr.add(itemText);
            }
        }
        if (arr.size() > 0) {
            for (String item : arr) {
                if (TextUtils.isEmpty(text)) {
                    text += item;
                } else {
                    if (newLineBeforeOr) {
                        text += "\n";
                    }
                    text += "或";
                    text += item;
                }
            }
        }
        return text;
    }

    /**
     * Starts with one empty group and appends each rule to the last group. A rule with connective
     * 2 closes its group after itself. Connectives [1,2,1] give [[r1,r2],[r3]]. A trailing 2
     * leaves an empty last group, and an empty input gives one empty group; handleArrReturnText
     * ignores both.
     */
    private ArrayList<ArrayList<MatchProjectEntity.DataEntity.MatchFilterRule.SpecificRule>> handleSplitArr(ArrayList<MatchProjectEntity.DataEntity.MatchFilterRule.SpecificRule> arrayList) {
        ArrayList<ArrayList<MatchProjectEntity.DataEntity.MatchFilterRule.SpecificRule>> arr = new ArrayList<>();
        arr.add(new ArrayList<>());
        for (MatchProjectEntity.DataEntity.MatchFilterRule.SpecificRule item : arrayList) {
            ArrayList<MatchProjectEntity.DataEntity.MatchFilterRule.SpecificRule> group = arr.get(arr.size() - 1);
            if (group != null) {
                group.add(item);
            }
            if (item.getConnective() == 2) {
                arr.add(new ArrayList<>());
            }
        }
        return arr;
    }

    /**
     * Builds the value part of a rule. In result mode it may return the match value or the "false"
     * marker first. Otherwise it formats the stored value by the tag flag or by value type, and
     * returns "" for any other type.
     */
    private String getValueName(MatchProjectEntity.DataEntity.MatchFilterRule.SpecificRule item) {
        String value = "";
        FilterResultEntity.DataEntity itemResult = null;
        if (other != null) {
            // Unlike the other lookups, this takes the first matching entry. resultShowList is
            // iterated without a null check, so it must be non-null whenever an Other is passed.
            for (FilterResultEntity.DataEntity entity : other.getResultShowList()) {
                if (entity.getJudgeCondition() == item.getJudgeCondition()) {
                    itemResult = entity;
                    break;
                }
            }

            // A matched rule with no match value returns "false" whether or not a result entry
            // exists; handleMapItem then blanks its text.
            if (item.getThisMatchResult() == 1 && TextUtils.isEmpty(item.getMatchValue())) {
                return "false";
            } else {
                if (item.getThisMatchResult() == 1 && itemResult != null && "1".equals(itemResult.getPassType())) {
                    return item.getMatchValue();
                } else if (item.getThisMatchResult() == 2 && itemResult != null && "1".equals(itemResult.getFailType())) {
                    return item.getMatchValue();
                }
            }
        }

        // The tag flag is set by getLabelName, which handleMapItem calls before this method, so
        // that order must be kept.
        if (item.isUseTagValue() && !TextUtils.isEmpty(item.getValue())) {
            List<List<String>> valueList = new Gson().fromJson(item.getValue(), new TypeToken<List<List<String>>>() {

            }.getType());
            ArrayList<String> tagNameList = new ArrayList<>();
            if (valueList != null && valueList.size() > 0) {
                for (List<String> valueItem : valueList) {
                    // The value is a JSON list of tag paths, and the last id of each path is
                    // looked up in flatTagList. Ids not found add nothing; the names found are
                    // joined with "，".
                    String tagId = valueItem.get(valueItem.size() - 1);
                    String itemTagName = "";
                    for (ZmTagEntity.DataEntity tagItem : flatTagList) {
                        if (tagItem.getId().equals(tagId)) {
                            itemTagName = tagItem.getName();
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(itemTagName)) {
                        tagNameList.add(itemTagName);
                    }
                }
            }
            if (tagNameList.size() > 0) {
                for (String item2 : tagNameList) {
                    if (TextUtils.isEmpty(value)) {
                        value += item2;
                    } else {
                        value += "，" + item2;
                    }
                }
            }
        } else if (item.getValueType() == 1) {
            // Type 1 values are a JSON string list joined with "、", so ["a","b"] gives "a、b".
            List<String> valueArr = new Gson().fromJson(item.getValue(), new TypeToken<List<String>>() {

            }.getType());
            if (valueArr != null && valueArr.size() > 0) {
                for (String item2 : valueArr) {
                    if (TextUtils.isEmpty(value)) {
                        value += item2;
                    } else {
                        value += "、" + item2;
                    }
                }
            }
        } else if (item.getValueType() == 2) {
            // Type 2 values are nested lists flattened in order and joined with "/", so
            // [["a","b"],["c"]] gives "a/b/c".
            List<List<String>> valueArr = (List<List<String>>) new Gson().fromJson(item.getValue(), new TypeToken<List<List<String>>>() {

            }.getType());
            if (valueArr != null && valueArr.size() > 0) {
                for (List<String> v : valueArr) {
                    for (String vI : v) {
                        if (TextUtils.isEmpty(value)) {
                            value += vI;
                        } else {
                            value += "/" + vI;
                        }
                    }
                }
            }
        } else if (item.getValueType() == 3) {
            value += item.getValue();
        } else if (item.getValueType() == 4) {
            value += item.getValue();
            if (!TextUtils.isEmpty(item.getValue2()) && !item.getValue2().equals("null")) {
                value += getUnitText(item);
                if ("multiple".equals(item.getUnit()) && !TextUtils.isEmpty(item.getLabelItemId2())) {
                    FilterSelectDataEntity.DataEntity.Item labelItem = null;
                    for (FilterSelectDataEntity.DataEntity.Item item2 : labelItemArr) {
                        if (item2.getId().equals(item.getLabelItemId2())) {
                            labelItem = item2;
                            break;
                        }
                    }
                    if (labelItem != null) {
                        value += labelItem.getPropertyName();
                    }
                }
                value += "~";
                value += item.getValue2();
            }
        } else if (item.getValueType() == 5 && !TextUtils.isEmpty(item.getValue())) {
            // Type 5 is a JSON list joined with "，". A parse failure is swallowed and leaves the
            // value empty.
            try {
                List<String> valueArr = new Gson().fromJson(item.getValue(), new TypeToken<List<String>>() {

                }.getType());
                if (valueArr != null && valueArr.size() > 0) {
                    for (String item2 : valueArr) {
                        if (TextUtils.isEmpty(value)) {
                            value += item2;
                        } else {
                            value += "，";
                            value += item2;
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
        return value;
    }

    /**
     * For label type 3 the unit is a time key ("day" becomes "天"). For other types the unit is
     * matched against the dictionary values and that entry's name is used. An empty or unknown
     * unit gives "".
     */
    private String getUnitText(MatchProjectEntity.DataEntity.MatchFilterRule.SpecificRule item) {
        if (!TextUtils.isEmpty(item.getUnit())) {

            if (item.getLabelType() == 3) {
                return judgeMap(item.getUnit());
            } else {
                MdmDictEntity.DataEntity unitItem = null;
                for (MdmDictEntity.DataEntity item2 : unitArr) {
                    if (item2.getValue().equals(item.getUnit())) {
                        unitItem = item2;
                        break;
                    }
                }
                if (unitItem != null) {
                    return unitItem.getName();
                } else {
                    return "";
                }
            }

        } else {
            return "";
        }
    }

    /**
     * In result mode the last matching entry supplies passDesc for result 1 or failDesc for result
     * 2. Any other result falls back to the operator symbol, and a missing entry gives "". Without
     * Other, the judge condition code is mapped directly.
     */
    private String getJudgeText(MatchProjectEntity.DataEntity.MatchFilterRule.SpecificRule item) {
        if (other != null) {
            FilterResultEntity.DataEntity itemResult = null;
            for (FilterResultEntity.DataEntity entity : other.getResultShowList()) {
                if (entity.getJudgeCondition() == item.getJudgeCondition()) {
                    itemResult = entity;
                }
            }
            if (itemResult != null) {
                if (item.getThisMatchResult() == 1) {
                    return itemResult.getPassDesc();
                } else if (item.getThisMatchResult() == 2) {
                    return itemResult.getFailDesc();
                }

            } else {
                return "";
            }
        }
        return judgeMap(String.valueOf(item.getJudgeCondition()));
    }

    /**
     * Maps condition codes and time-unit keys to display words; an unknown key yields "". Codes
     * 101–104 and 301–304 give the same symbols, and so do 206/401 and 203/403, for example.
     */
    private static String judgeMap(String val) {
        String judge = "";
        switch (val) {
            case "101":
                judge = ">";
                break;
            case "102":
                judge = ">=";
                break;
            case "103":
                judge = "<";
                break;
            case "104":
                judge = "<=";
                break;
            case "day":
                judge = "天";
                break;
            case "week":
                judge = "周";
                break;
            case "month":
                judge = "月";
                break;
            case "year":
                judge = "年";
                break;
            case "105":
                judge = "=";
                break;
            case "106":
                judge = "!=";
                break;
            case "107":
                judge = "位于区间";
                break;
            case "201":
                judge = "属于";
                break;
            case "202":
                judge = "不属于";
                break;
            case "203":
                judge = "等于任意一个";
                break;
            case "204":
                judge = "等于全部";
                break;
            case "205":
                judge = "不等于";
                break;
            case "206":
                judge = "包含任意一个";
                break;
            case "207":
                judge = "不含";
                break;
            case "208":
                judge = "包含全部";
                break;
            case "301":
                judge = ">";
                break;
            case "302":
                judge = ">=";
                break;
            case "303":
                judge = "<";
                break;
            case "304":
                judge = "<=";
                break;
            case "401":
                judge = "包含任意一个";
                break;
            case "402":
                judge = "不含";
                break;
            case "403":
                judge = "等于任意一个";
                break;
            case "404":
                judge = "包含全部";
                break;
        }
        return judge;
    }

    /**
     * Looks up the primary label. The "-1" item uses its name, level 2 uses the field name, and
     * other levels use the property name. Returns "" when the id is not found.
     */
    private String getLabelName(MatchProjectEntity.DataEntity.MatchFilterRule.SpecificRule item, boolean showUnit) {
        FilterSelectDataEntity.DataEntity.Item labelItem = null;
        for (FilterSelectDataEntity.DataEntity.Item item2 : labelItemArr) {
            if (item2.getId().equals(item.getLabelItemId())) {
                labelItem = item2;
                break;
            }
        }
        if (labelItem == null) {
            return "";
        }
        String text = "";
        if ("-1".equals(labelItem.getId())) {
            text += labelItem.getName();
        } else {
            if (item.getLevel() == 2) {
                text += labelItem.getFieldName();
            } else {
                text += labelItem.getPropertyName();
                // Side effect: this property name marks the rule as tag-valued, which changes how
                // getValueName reads its value.
                if ("所属资料".equals(labelItem.getPropertyName())) {
                    item.setUseTagValue(true);
                }
            }

        }

        // A secondary label is appended as "距" plus its name, e.g. "到期日距今天". The "now" item uses
        // its name, and others use their property name; label type 1 never gets one.
        if (!TextUtils.isEmpty(item.getLabelItemId2()) && item.getLabelType() != 1) {

            // In result mode, a type-3 label whose match value replaced the value drops the
            // secondary label together with the unit.
            if (other != null && (item.getLabelType() == 3 && !showUnit)) {
            } else {
                FilterSelectDataEntity.DataEntity.Item labelItem2 = null;
                for (FilterSelectDataEntity.DataEntity.Item item2 : labelItemArr) {
                    if (item2.getId().equals(item.getLabelItemId2())) {
                        labelItem2 = item2;
                        break;
                    }
                }
                if (labelItem2 != null) {
                    text += "距";
                    if ("now".equals(labelItem2.getId())) {
                        text += labelItem2.getName();
                    } else {
                        text += labelItem2.getPropertyName();
                    }
                }
            }
        }
        return text;
    }

    /**
     * Public entry point. It renders every rule, then splits the top-level rules into groups and
     * joins them with a newline before each connector.
     */
    public String getRuleText(ArrayList<FilterSelectDataEntity.DataEntity.Item> labelItemArr, ArrayList<MdmDictEntity.DataEntity> unitArr, ArrayList<MatchProjectEntity.DataEntity.MatchFilterRule.SpecificRule> ruleList, ArrayList<ZmTagEntity.DataEntity> tagList, Other other) {
        ArrayList<MatchProjectEntity.DataEntity.MatchFilterRule.SpecificRule> ruleResultList = handleData(labelItemArr, unitArr, ruleList, tagList, other);
        ArrayList<ArrayList<MatchProjectEntity.DataEntity.MatchFilterRule.SpecificRule>> arrayList = handleSplitArr(ruleResultList);
        boolean hasFailedRule = false;
        // The failed-rule check reads getMatchResult, a different field from the thisMatchResult
        // used while rendering, and runs only when the overall result is 1.
        if (other != null && other.getMatchResult() == 1) {
            for (ArrayList<MatchProjectEntity.DataEntity.MatchFilterRule.SpecificRule> item : arrayList) {
                for (MatchProjectEntity.DataEntity.MatchFilterRule.SpecificRule item2 : item) {
                    if (item2.getMatchResult() == 2) {
                        hasFailedRule = true;
                    }
                }
            }
        }
        String text;
        if (hasFailedRule) {
            // Keep only the groups in which every rule matched
            ArrayList<ArrayList<MatchProjectEntity.DataEntity.MatchFilterRule.SpecificRule>> matchedGroups = new ArrayList<>();
            // With groups [[A(1),B(2)],[C(1)]], only [C] is kept, so the text is C's alone. If no
            // group fully matched, the result is "".
            for (ArrayList<MatchProjectEntity.DataEntity.MatchFilterRule.SpecificRule> group : arrayList) {
                boolean allMatched = true;
                for (MatchProjectEntity.DataEntity.MatchFilterRule.SpecificRule item : group) {
                    if (item.getMatchResult() != 1) {
                        allMatched = false;
                    }
                }
                if (allMatched) {
                    matchedGroups.add(group);
                }
            }
            text = handleArrReturnText(matchedGroups, true, true);
        } else {
            text = handleArrReturnText(arrayList, true, true);
        }
        return text;
    }

    /**
     * Result-mode settings: the display entries keyed by judge condition, and the overall match
     * result that enables filtering to fully matched groups.
     */
    public static class Other {
        ArrayList<FilterResultEntity.DataEntity> resultShowList;
        int matchResult;

        public Other(ArrayList<FilterResultEntity.DataEntity> resultShowList, int matchResult) {
            this.resultShowList = resultShowList;
            this.matchResult = matchResult;
        }

        public ArrayList<FilterResultEntity.DataEntity> getResultShowList() {
            return resultShowList;
        }

        public void setResultShowList(ArrayList<FilterResultEntity.DataEntity> resultShowList) {
            this.resultShowList = resultShowList;
        }

        public int getMatchResult() {
            return matchResult;
        }

        public void setMatchResult(int matchResult) {
            this.matchResult = matchResult;
        }
    }
}
