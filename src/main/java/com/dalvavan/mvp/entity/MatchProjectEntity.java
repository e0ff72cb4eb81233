/*
 * Models a match result as a list of entries, each holding match degree options and filter rules
 * along with counts and rate values. Each filter rule carries a list of file ids and a list of
 * SpecificRule nodes. Each SpecificRule can nest further SpecificRule children, so conditions form
 * a tree of any depth. MatchDegree and MatchFilterRule both carry rule classify config id strings,
 * a list on the degree and a single one per rule. Among the getters, only getMatchValue and
 * getChildren replace null with an empty value; the rest return fields as stored.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

/**
 * desc: 筛选跳出全部项目
 */
public class MatchProjectEntity extends BaseErrorEntity {
    /**
     * getData returns this field itself, which may be null; there is no empty-list fallback here.
     */
    ArrayList<DataEntity> data;

    public ArrayList<DataEntity> getData() {
        return data;
    }

    public void setData(ArrayList<DataEntity> data) {
        this.data = data;
    }

    /**
     * Each entry keeps related figures in different types: joinRate and noMainJoinRate are
     * strings, while joinRateMal, joinNumber and excludeNumber are ints. None of them is derived
     * from the others here.
     */
    public static class DataEntity {
        ArrayList<MatchDegree> matchDegreeList;
        ArrayList<MatchFilterRule> matchFilterRuleList;
        String queueName;
        String noMainJoinRate;
        /**
         * This entry-level matchResult is separate from the matchResult fields on MatchFilterRule
         * and SpecificRule. The three are independent values with independent accessors.
         */
        int matchResult;
        int joinRateMal;
        String joinRate;
        int joinNumber;
        int excludeNumber;

        public ArrayList<MatchDegree> getMatchDegreeList() {
            return matchDegreeList;
        }

        public void setMatchDegreeList(ArrayList<MatchDegree> matchDegreeList) {
            this.matchDegreeList = matchDegreeList;
        }

        public int getExcludeNumber() {
            return excludeNumber;
        }

        public void setExcludeNumber(int excludeNumber) {
            this.excludeNumber = excludeNumber;
        }

        public int getJoinNumber() {
            return joinNumber;
        }

        public void setJoinNumber(int joinNumber) {
            this.joinNumber = joinNumber;
        }

        public String getJoinRate() {
            return joinRate;
        }

        public void setJoinRate(String joinRate) {
            this.joinRate = joinRate;
        }

        public int getJoinRateMal() {
            return joinRateMal;
        }

        public void setJoinRateMal(int joinRateMal) {
            this.joinRateMal = joinRateMal;
        }

        public int getMatchResult() {
            return matchResult;
        }

        public void setMatchResult(int matchResult) {
            this.matchResult = matchResult;
        }

        public String getNoMainJoinRate() {
            return noMainJoinRate;
        }

        public void setNoMainJoinRate(String noMainJoinRate) {
            this.noMainJoinRate = noMainJoinRate;
        }

        public String getQueueName() {
            return queueName;
        }

        public void setQueueName(String queueName) {
            this.queueName = queueName;
        }

        public ArrayList<MatchFilterRule> getMatchFilterRuleList() {
            return matchFilterRuleList;
        }

        public void setMatchFilterRuleList(ArrayList<MatchFilterRule> matchFilterRuleList) {
            this.matchFilterRuleList = matchFilterRuleList;
        }

        /**
         * A single degree option. isSelected and isExclude are plain booleans with setters, so
         * they can be changed in place after the object is filled. isDefault and rate are ints
         * with no range check.
         */
        public static class MatchDegree {
            String matchDegreeName;
            String matchDegreeDesc;
            String matchDegreeConfigId;
            /**
             * isDefault is an int rather than a boolean, so callers decide which values count as
             * default, and an unset one reads 0.
             */
            int isDefault;
            int rate;
            boolean isSelected;
            boolean isExclude;
            /**
             * getRuleClassifyConfigIdList returns this list itself, or null. Its entries are
             * strings kept in whatever order they were set.
             */
            ArrayList<String> ruleClassifyConfigIdList;

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public boolean isExclude() {
                return isExclude;
            }

            public void setExclude(boolean exclude) {
                isExclude = exclude;
            }

            public String getMatchDegreeConfigId() {
                return matchDegreeConfigId;
            }

            public void setMatchDegreeConfigId(String matchDegreeConfigId) {
                this.matchDegreeConfigId = matchDegreeConfigId;
            }

            public String getMatchDegreeName() {
                return matchDegreeName;
            }

            public void setMatchDegreeName(String matchDegreeName) {
                this.matchDegreeName = matchDegreeName;
            }

            public String getMatchDegreeDesc() {
                return matchDegreeDesc;
            }

            public void setMatchDegreeDesc(String matchDegreeDesc) {
                this.matchDegreeDesc = matchDegreeDesc;
            }

            public int getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(int isDefault) {
                this.isDefault = isDefault;
            }

            public int getRate() {
                return rate;
            }

            public void setRate(int rate) {
                this.rate = rate;
            }

            public ArrayList<String> getRuleClassifyConfigIdList() {
                return ruleClassifyConfigIdList;
            }

            public void setRuleClassifyConfigIdList(ArrayList<String> ruleClassifyConfigIdList) {
                this.ruleClassifyConfigIdList = ruleClassifyConfigIdList;
            }
        }

        /**
         * A single filter rule. Its type, result and main flags are int codes, and texts such as
         * suggest, remark and applicantInfo are stored as strings. specificRuleList holds the
         * top-level condition nodes, whose children go deeper.
         */
        public static class MatchFilterRule {
            /**
             * getSpecificRuleList and getFileList return these lists as stored, so either may be
             * null, unlike SpecificRule.getChildren, which substitutes an empty list.
             */
            ArrayList<SpecificRule> specificRuleList;
            ArrayList<File> fileList;
            String suggest;
            int matchType;
            int matchResult;
            /**
             * isMain is an int code rather than a boolean. Its getter is getIsMain, and an unset
             * value reads as 0.
             */
            int isMain;
            int filterType;
            String filterRuleId;
            String remark;
            String applicantInfo;
            String specificRuleDesc;
            String ruleClassifyConfigId;

            public String getRuleClassifyConfigId() {
                return ruleClassifyConfigId;
            }

            public void setRuleClassifyConfigId(String ruleClassifyConfigId) {
                this.ruleClassifyConfigId = ruleClassifyConfigId;
            }

            public String getSpecificRuleDesc() {
                return specificRuleDesc;
            }

            public void setSpecificRuleDesc(String specificRuleDesc) {
                this.specificRuleDesc = specificRuleDesc;
            }

            public String getApplicantInfo() {
                return applicantInfo;
            }

            public void setApplicantInfo(String applicantInfo) {
                this.applicantInfo = applicantInfo;
            }

            public ArrayList<File> getFileList() {
                return fileList;
            }

            public void setFileList(ArrayList<File> fileList) {
                this.fileList = fileList;
            }

            public ArrayList<SpecificRule> getSpecificRuleList() {
                return specificRuleList;
            }

            public void setSpecificRuleList(ArrayList<SpecificRule> specificRuleList) {
                this.specificRuleList = specificRuleList;
            }

            public String getFilterRuleId() {
                return filterRuleId;
            }

            public void setFilterRuleId(String filterRuleId) {
                this.filterRuleId = filterRuleId;
            }

            public int getFilterType() {
                return filterType;
            }

            public void setFilterType(int filterType) {
                this.filterType = filterType;
            }

            public int getIsMain() {
                return isMain;
            }

            public void setIsMain(int isMain) {
                this.isMain = isMain;
            }

            public int getMatchResult() {
                return matchResult;
            }

            public void setMatchResult(int matchResult) {
                this.matchResult = matchResult;
            }

            public int getMatchType() {
                return matchType;
            }

            public void setMatchType(int matchType) {
                this.matchType = matchType;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSuggest() {
                return suggest;
            }

            public void setSuggest(String suggest) {
                this.suggest = suggest;
            }

            /**
             * File holds only a fileId string and is unrelated to java.io.File. Inside
             * MatchFilterRule, the simple name File refers to this class.
             */
            public static class File {
                String fileId;

                public String getFileId() {
                    return fileId;
                }

                public void setFileId(String fileId) {
                    this.fileId = fileId;
                }
            }

            /**
             * One node of a condition tree. level and orderNumber are plain ints stored as given,
             * connective and judgeCondition are int codes, and value, value2, unit and valueType
             * hold the compared data. Nothing here checks that level matches the node's depth in
             * the children tree, or that order numbers are unique among siblings.
             */
            public static class SpecificRule {
                String id;
                int level;
                int connective;
                int matchResult;
                int orderNumber;
                int judgeCondition;
                String value;
                int valueType;
                String unit;
                /**
                 * value2 is a second string value beside value. Together with labelItemId2 and
                 * labelItemId3, it lets a node hold two bounds, but no code here compares them.
                 */
                String value2;
                String labelItemId3;// 最大值id
                ArrayList<SpecificRule> children;//保存子节点
                /**
                 * thisMatchResult is kept apart from matchResult. Both are ints with their own
                 * accessors, and neither is computed from the children here.
                 */
                int thisMatchResult;
                String matchValue;
                int labelType;
                String labelItemId2; //最小值id
                String text;
                /**
                 * The field is isUseTagValue, while its accessors are isUseTagValue and
                 * setUseTagValue. It defaults to false.
                 */
                boolean isUseTagValue;
                String labelItemId;//叶子id

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public int getConnective() {
                    return connective;
                }

                public void setConnective(int connective) {
                    this.connective = connective;
                }

                public String getLabelItemId3() {
                    return labelItemId3;
                }

                public void setLabelItemId3(String labelItemId3) {
                    this.labelItemId3 = labelItemId3;
                }

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public String getValue2() {
                    return value2;
                }

                public void setValue2(String value2) {
                    this.value2 = value2;
                }

                public int getValueType() {
                    return valueType;
                }

                public void setValueType(int valueType) {
                    this.valueType = valueType;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                /**
                 * A null matchValue is returned as an empty string, so callers can display or
                 * compare it without a null check, while an empty stored value passes through
                 * unchanged. For example, null gives "" and "5" gives "5".
                 */
                public String getMatchValue() {
                    if (matchValue == null) {
                        return "";
                    }
                    return matchValue;
                }

                public void setMatchValue(String matchValue) {
                    this.matchValue = matchValue;
                }

                public int getLabelType() {
                    return labelType;
                }

                public void setLabelType(int labelType) {
                    this.labelType = labelType;
                }

                public String getLabelItemId2() {
                    return labelItemId2;
                }

                public void setLabelItemId2(String labelItemId2) {
                    this.labelItemId2 = labelItemId2;
                }

                public boolean isUseTagValue() {
                    return isUseTagValue;
                }

                public void setUseTagValue(boolean useTagValue) {
                    isUseTagValue = useTagValue;
                }

                public String getLabelItemId() {
                    return labelItemId;
                }

                public void setLabelItemId(String labelItemId) {
                    this.labelItemId = labelItemId;
                }

                public int getThisMatchResult() {
                    return thisMatchResult;
                }

                public void setThisMatchResult(int thisMatchResult) {
                    this.thisMatchResult = thisMatchResult;
                }

                public int getJudgeCondition() {
                    return judgeCondition;
                }

                public void setJudgeCondition(int judgeCondition) {
                    this.judgeCondition = judgeCondition;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public int getMatchResult() {
                    return matchResult;
                }

                public void setMatchResult(int matchResult) {
                    this.matchResult = matchResult;
                }

                public int getOrderNumber() {
                    return orderNumber;
                }

                public void setOrderNumber(int orderNumber) {
                    this.orderNumber = orderNumber;
                }

                /**
                 * A null children field yields a new empty list that is not stored, so adding to
                 * the list returned for a leaf changes nothing. When children is set, the stored
                 * list itself is returned and edits go through. A recursive walk can therefore
                 * call getChildren on every node without a null check and stops at leaves, whose
                 * list is empty.
                 */
                public ArrayList<SpecificRule> getChildren() {
                    if (children == null) {
                        return new ArrayList<>();
                    }
                    return children;
                }

                /**
                 * Passing null here restores the leaf behaviour of getChildren, which then returns
                 * a fresh empty list.
                 */
                public void setChildren(ArrayList<SpecificRule> children) {
                    this.children = children;
                }
            }
        }
    }
}
