/*
 * Holds the data for a person's home page as a response. DataEntity carries identity fields such
 * as accountId, nickName, role and identifyLabel, plus a BaseInfo with profile details and an
 * ExtraInfo with counts, labels, a file URL, StarBody entries and badges. Most members are plain
 * getters and setters, but a few getters change what they return. ExtraInfo.getFileUrl rewrites
 * one fixed URL prefix and stores the result back in the field. BaseInfo turns a null or empty
 * gender, graduated or identityId into an empty string. Callers reach the nested parts through
 * getData, then getBaseInfo or getExtraInfo, and any of these may be null if never set.
 */
package com.dalvavan.mvp.entity;

import android.text.TextUtils;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class PersonHomeEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * baseInfo and extraInfo are separate objects, and either one can be null on its own. No
         * code here keeps BaseInfo.accountId in step with the top-level accountId.
         */
        BaseInfo baseInfo;
        ExtraInfo extraInfo;
        String backgroundImageUrl;
        /**
         * role and identifyLabel are raw ints that default to 0 when not set; this class gives no
         * meaning to their values.
         */
        int role;
        String accountId;
        String userAuthName;
        int identifyLabel;//身份标签
        String lecturerId;//专家id
        String preferenceName;//专家身份偏好
        String personalProfile;//个人简介
        String nickName;

        public String getUserAuthName() {
            return userAuthName;
        }

        public void setUserAuthName(String userAuthName) {
            this.userAuthName = userAuthName;
        }

        public BaseInfo getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(BaseInfo baseInfo) {
            this.baseInfo = baseInfo;
        }

        public ExtraInfo getExtraInfo() {
            return extraInfo;
        }

        public void setExtraInfo(ExtraInfo extraInfo) {
            this.extraInfo = extraInfo;
        }

        public String getBackgroundImageUrl() {
            return backgroundImageUrl;
        }

        public void setBackgroundImageUrl(String backgroundImageUrl) {
            this.backgroundImageUrl = backgroundImageUrl;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public int getIdentifyLabel() {
            return identifyLabel;
        }

        public void setIdentifyLabel(int identifyLabel) {
            this.identifyLabel = identifyLabel;
        }

        public String getLecturerId() {
            return lecturerId;
        }

        public void setLecturerId(String lecturerId) {
            this.lecturerId = lecturerId;
        }

        public String getPreferenceName() {
            return preferenceName;
        }

        public void setPreferenceName(String preferenceName) {
            this.preferenceName = preferenceName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getPersonalProfile() {
            return personalProfile;
        }

        public void setPersonalProfile(String personalProfile) {
            this.personalProfile = personalProfile;
        }

        /**
         * Counters, labels and lists for the profile. The int counts default to 0 when missing.
         * The two lists are returned as the same ArrayList objects that were set, so changes a
         * caller makes to them are seen by every later getter call.
         */
        public static class ExtraInfo {
            int joinStarNum;
            int thumbsUpNum;
            int fansNum;
            int accountFollowNum;
            int followType;
            int memberShipLabel;
            String fileUrl;
            ArrayList<StarBody> starBodyList;
            ArrayList<String> badgeList;
            int principalLabel;


            public int getPrincipalLabel() {
                return principalLabel;
            }

            public void setPrincipalLabel(int principalLabel) {
                this.principalLabel = principalLabel;
            }

            public int getJoinStarNum() {
                return joinStarNum;
            }

            public void setJoinStarNum(int joinStarNum) {
                this.joinStarNum = joinStarNum;
            }

            public int getFollowType() {
                return followType;
            }

            public void setFollowType(int followType) {
                this.followType = followType;
            }

            public int getMemberShipLabel() {
                return memberShipLabel;
            }

            public void setMemberShipLabel(int memberShipLabel) {
                this.memberShipLabel = memberShipLabel;
            }

            /**
             * Unlike the other getters, this one writes to the field. When fileUrl is non-empty
             * and contains the fixed old prefix, the replaced string is stored back into fileUrl
             * before it is returned. The first call therefore changes the object's state, and
             * later calls, and anything that reads the field afterwards, see the rewritten value.
             */
            public String getFileUrl() {
                // Rewrites the old file host to the new one
                if (!TextUtils.isEmpty(fileUrl)) {
                    // contains runs before replace, so the field is reassigned only when the
                    // prefix occurs. String.replace swaps every occurrence, not just the leading
                    // one. For example, a value made of the old prefix and then a path comes back
                    // as the new prefix with the same path.
                    if (fileUrl.contains("https://uat-file.sample.example/resources")) {
                        fileUrl = fileUrl.replace("https://uat-file.sample.example/resources",
                                "https://uat-file.sample-cn.example/resources");
                    }
                }
                // A null or empty fileUrl skips both checks and is returned as it is, so this
                // getter can still return null.
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public int getThumbsUpNum() {
                return thumbsUpNum;
            }

            public void setThumbsUpNum(int thumbsUpNum) {
                this.thumbsUpNum = thumbsUpNum;
            }

            public int getFansNum() {
                return fansNum;
            }

            public void setFansNum(int fansNum) {
                this.fansNum = fansNum;
            }

            public int getAccountFollowNum() {
                return accountFollowNum;
            }

            public void setAccountFollowNum(int accountFollowNum) {
                this.accountFollowNum = accountFollowNum;
            }

            public ArrayList<StarBody> getStarBodyList() {
                return starBodyList;
            }

            public void setStarBodyList(ArrayList<StarBody> starBodyList) {
                this.starBodyList = starBodyList;
            }

            public ArrayList<String> getBadgeList() {
                return badgeList;
            }

            public void setBadgeList(ArrayList<String> badgeList) {
                this.badgeList = badgeList;
            }

            /**
             * One entry of starBodyList, with a cover image URL, a name, an id and a badge string,
             * all kept exactly as set.
             */
            public static class StarBody {
                String coverUrl;
                String name;
                String id;
                String badge; //勋章

                public String getBadge() {
                    return badge;
                }

                public void setBadge(String badge) {
                    this.badge = badge;
                }

                public String getCoverUrl() {
                    return coverUrl;
                }

                public void setCoverUrl(String coverUrl) {
                    this.coverUrl = coverUrl;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        /**
         * Profile details. The getters for gender, graduated and identityId never return null.
         * Location, birth, id and accountId are returned as set and may be null.
         */
        public static class BaseInfo {
            String location;//地址
            String birth;//生日
            /**
             * showIdentity and showGraduated are ints that default to 0 when not set. Nothing in
             * this class reads them, so acting on them is left to the code that shows the profile.
             */
            int showIdentity;//是否显示身份标签
            int showGraduated;//是否显示学历
            String gender;//性别
            String graduated;//学历
            String id;
            String accountId;
            String identityId;

            public String getLocation() {
                return location;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getBirth() {
                return birth;
            }

            public void setBirth(String birth) {
                this.birth = birth;
            }

            public int getShowIdentity() {
                return showIdentity;
            }

            public void setShowIdentity(int showIdentity) {
                this.showIdentity = showIdentity;
            }

            public int getShowGraduated() {
                return showGraduated;
            }

            public void setShowGraduated(int showGraduated) {
                this.showGraduated = showGraduated;
            }

            public String getGender() {
                // TextUtils.isEmpty is true for both null and a zero-length string, so either case
                // yields an empty string, and callers can append or compare the result without a
                // null check. The field itself still holds null.
                return TextUtils.isEmpty(gender) ? "" : gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getGraduated() {
                // Same rule as getGender: a null or empty graduated value is returned as an empty
                // string.
                return TextUtils.isEmpty(graduated) ? "" : graduated;
            }

            public void setGraduated(String graduated) {
                this.graduated = graduated;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAccountId() {
                return accountId;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public String getIdentityId() {
                // identityId also falls back to an empty string, unlike the plain id and accountId
                // getters above, which may return null.
                return TextUtils.isEmpty(identityId) ? "" : identityId;
            }

            public void setIdentityId(String identityId) {
                this.identityId = identityId;
            }
        }
    }
}
