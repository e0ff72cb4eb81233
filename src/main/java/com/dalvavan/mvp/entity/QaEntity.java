/*
 * Models a response whose data holds a list of post items. Each item carries text, author data,
 * media lists, starAt and topic lists, a location, counters and flags, plus optional linked
 * comment and post objects. Fields are package-private and there are no constructors, so values
 * come from outside the classes; any field left unset keeps its Java default of null, 0 or false.
 * Setters exist only for a subset of item fields, which lets an item be built or updated in
 * memory. The nested types are plain holders, and AssociateComment and AssociatePosts have getters
 * only.
 */
package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class QaEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * The item list is null when absent, and nothing here replaces it with an empty list.
         */
        ArrayList<List> list;

        public ArrayList<List> getList() {
            return list;
        }

        /**
         * Inside DataEntity, the name List means this nested class and not java.util.List. Most
         * fields are only read, while the setters below cover text, media, starAt, topics,
         * location, ids, the like state and counts, follow state and the lastItem marker.
         */
        public static class List {
            String id;
            String accountId;
            String content;
            /**
             * markTimePoint is kept as a String, and nothing here parses or validates it.
             */
            String markTimePoint;
            String nickName;
            /**
             * starAtList and topicList are null when absent. Their setters replace the whole list
             * and never merge.
             */
            ArrayList<StarAtDTO> starAtList;
            String starBodyName;
            ArrayList<TopicDTO> topicList;
            /**
             * type and the other int fields below read 0 when absent, and no values are checked
             * here.
             */
            int type;
            /**
             * associateComment and associatePosts are null when absent, so check them before
             * reading their fields.
             */
            AssociateComment associateComment;
            AssociatePosts associatePosts;
            /**
             * commentQuantity and shareQuantity are Strings, while thumbsUpQuantity is an int.
             * Only the like count can therefore be changed with plain arithmetic.
             */
            String commentQuantity;
            String coverUrl;
            String createTime;
            String fileUrl;
            int followType;
            int identifyLabel;
            int isFeatured;
            int isPersonalTop;
            int isShowProduct;
            int isThumbsUp;
            /**
             * The course, live and product fields are independent plain values, and nothing here
             * requires them to be filled together.
             */
            String itemCourseId;
            String liveCoverUrl;
            String liveId;
            String liveName;
            int memberShipLabel;
            String openCourseName;
            /**
             * The getters here return the stored list itself, not a copy, so edits made through a
             * returned list change this item.
             */
            ArrayList<String> pictureUrlList;
            ArrayList<Link> postsLinkList;
            int principalLabel;
            String productId;
            int productType;
            String shareQuantity;
            String starBodyId;
            /**
             * starLocation is a single object, not a list, and it is null when absent.
             */
            StarLocation starLocation;
            ArrayList<StarVideo> starVideoList;
            int thumbsUpQuantity;
            String postsId;
            /**
             * lastItem is set only by setLastItem and is not computed from the item's position in
             * the list. It stays false until it is set.
             */
            boolean lastItem;

            public String getId() {
                return id;
            }

            public String getAccountId() {
                return accountId;
            }

            public String getContent() {
                return content;
            }

            public String getMarkTimePoint() {
                return markTimePoint;
            }

            public String getNickName() {
                return nickName;
            }

            public ArrayList<StarAtDTO> getStarAtList() {
                return starAtList;
            }

            public String getStarBodyName() {
                return starBodyName;
            }

            public ArrayList<TopicDTO> getTopicList() {
                return topicList;
            }

            public int getType() {
                return type;
            }

            public AssociateComment getAssociateComment() {
                return associateComment;
            }

            public AssociatePosts getAssociatePosts() {
                return associatePosts;
            }

            public String getCommentQuantity() {
                return commentQuantity;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public int getFollowType() {
                return followType;
            }

            public int getIdentifyLabel() {
                return identifyLabel;
            }

            public int getIsFeatured() {
                return isFeatured;
            }

            public int getIsPersonalTop() {
                return isPersonalTop;
            }

            public int getIsShowProduct() {
                return isShowProduct;
            }

            public int getIsThumbsUp() {
                return isThumbsUp;
            }

            public String getItemCourseId() {
                return itemCourseId;
            }

            public String getLiveCoverUrl() {
                return liveCoverUrl;
            }

            public String getLiveId() {
                return liveId;
            }

            public String getLiveName() {
                return liveName;
            }

            public int getMemberShipLabel() {
                return memberShipLabel;
            }

            public String getOpenCourseName() {
                return openCourseName;
            }

            public ArrayList<String> getPictureUrlList() {
                return pictureUrlList;
            }

            public ArrayList<Link> getPostsLinkList() {
                return postsLinkList;
            }

            public int getPrincipalLabel() {
                return principalLabel;
            }

            public String getProductId() {
                return productId;
            }

            public int getProductType() {
                return productType;
            }

            public String getShareQuantity() {
                return shareQuantity;
            }

            public String getStarBodyId() {
                return starBodyId;
            }

            public StarLocation getStarLocation() {
                return starLocation;
            }

            public ArrayList<StarVideo> getStarVideoList() {
                return starVideoList;
            }

            public int getThumbsUpQuantity() {
                return thumbsUpQuantity;
            }

            /**
             * setContent replaces only the text; the starAt and topic lists are separate fields
             * with their own setters.
             */
            public void setContent(String content) {
                this.content = content;
            }

            /**
             * The setter stores the caller's list reference, so later changes to that list show up
             * in this item.
             */
            public void setPictureUrlList(ArrayList<String> pictureUrlList) {
                this.pictureUrlList = pictureUrlList;
            }

            public void setPostsId(String postsId) {
                this.postsId = postsId;
            }

            public void setPostsLinkList(ArrayList<Link> postsLinkList) {
                this.postsLinkList = postsLinkList;
            }

            public void setStarAtList(ArrayList<StarAtDTO> starAtList) {
                this.starAtList = starAtList;
            }

            public void setStarBodyId(String starBodyId) {
                this.starBodyId = starBodyId;
            }

            /**
             * The setter stores the given reference, so passing null clears the location.
             */
            public void setStarLocation(StarLocation starLocation) {
                this.starLocation = starLocation;
            }

            public void setStarVideoList(ArrayList<StarVideo> starVideoList) {
                this.starVideoList = starVideoList;
            }

            public void setTopicList(ArrayList<TopicDTO> topicList) {
                this.topicList = topicList;
            }

            public void setStarBodyName(String starBodyName) {
                this.starBodyName = starBodyName;
            }

            /**
             * setIsThumbsUp and setThumbsUpQuantity are independent, and neither updates the
             * other. A like toggle must call both; for example, isThumbsUp goes from 0 to 1
             * together with thumbsUpQuantity going from 4 to 5.
             */
            public void setIsThumbsUp(int isThumbsUp) {
                this.isThumbsUp = isThumbsUp;
            }

            public void setThumbsUpQuantity(int thumbsUpQuantity) {
                this.thumbsUpQuantity = thumbsUpQuantity;
            }

            public void setFollowType(int followType) {
                this.followType = followType;
            }

            /**
             * The setter takes a String, so raising the share count means parsing, adding and
             * formatting again; for example, "7" becomes "8".
             */
            public void setShareQuantity(String shareQuantity) {
                this.shareQuantity = shareQuantity;
            }

            public void setLastItem(boolean lastItem) {
                this.lastItem = lastItem;
            }

            public boolean isLastItem() {
                return lastItem;
            }

            /**
             * setId is the only way to change id after loading. The nested AssociatePosts keeps
             * its own separate id.
             */
            public void setId(String id) {
                this.id = id;
            }

            /**
             * Setters cover only linkCoverUrl, linkId, linkName and linkType. A Link created in
             * code keeps linkUrl and linkAudioUrl null and productType 0 unless something in the
             * package assigns them.
             */
            public static class Link {
                String linkId;
                String linkUrl;
                String linkCoverUrl;
                String linkName;
                int linkType;
                String linkAudioUrl;
                /**
                 * Link has its own productType, separate from the enclosing item's productType.
                 */
                int productType;

                public String getLinkId() {
                    return linkId;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public void setLinkCoverUrl(String linkCoverUrl) {
                    this.linkCoverUrl = linkCoverUrl;
                }

                public void setLinkId(String linkId) {
                    this.linkId = linkId;
                }

                public void setLinkName(String linkName) {
                    this.linkName = linkName;
                }

                public void setLinkType(int linkType) {
                    this.linkType = linkType;
                }

                public String getLinkAudioUrl() {
                    return linkAudioUrl;
                }

                public String getLinkCoverUrl() {
                    return linkCoverUrl;
                }

                public String getLinkName() {
                    return linkName;
                }

                public int getLinkType() {
                    return linkType;
                }

                public int getProductType() {
                    return productType;
                }
            }

            /**
             * Pairs a beAccountId with a beName, and both can be set. The item's starAtList and
             * AssociateComment's starAtList both reuse this type.
             */
            public static class StarAtDTO {
                String beAccountId;
                String beName;

                public void setBeAccountId(String beAccountId) {
                    this.beAccountId = beAccountId;
                }

                public void setBeName(String beName) {
                    this.beName = beName;
                }

                public String getBeName() {
                    return beName;
                }

                public String getBeAccountId() {
                    return beAccountId;
                }
            }

            /**
             * The duration is a String, and nothing here checks its format.
             */
            public static class StarVideo {
                String videoCoverUrl;
                String videoDuration;
                String videoUrl;

                public void setVideoCoverUrl(String videoCoverUrl) {
                    this.videoCoverUrl = videoCoverUrl;
                }

                public void setVideoDuration(String videoDuration) {
                    this.videoDuration = videoDuration;
                }

                public void setVideoUrl(String videoUrl) {
                    this.videoUrl = videoUrl;
                }

                public String getVideoDuration() {
                    return videoDuration;
                }

                public String getVideoCoverUrl() {
                    return videoCoverUrl;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }
            }

            /**
             * Latitude and longitude are Strings, so they must be parsed before any numeric use.
             * Parsing fails on null or non-numeric text, and no check happens here.
             */
            public static class StarLocation {
                String locationAddress;
                String locationLatitude;
                String locationLongitude;
                String locationName;

                public void setLocationAddress(String locationAddress) {
                    this.locationAddress = locationAddress;
                }

                public void setLocationLatitude(String locationLatitude) {
                    this.locationLatitude = locationLatitude;
                }

                public void setLocationLongitude(String locationLongitude) {
                    this.locationLongitude = locationLongitude;
                }

                public void setLocationName(String locationName) {
                    this.locationName = locationName;
                }

                public String getLocationName() {
                    return locationName;
                }

                public String getLocationAddress() {
                    return locationAddress;
                }

                public String getLocationLongitude() {
                    return locationLongitude;
                }

                public String getLocationLatitude() {
                    return locationLatitude;
                }
            }

            /**
             * Pairs a topic id with a topic name. Both are settable, so topics can be attached to
             * an item built in code.
             */
            public static class TopicDTO {
                String topicId;
                String topicName;

                public void setTopicId(String topicId) {
                    this.topicId = topicId;
                }

                public void setTopicName(String topicName) {
                    this.topicName = topicName;
                }

                public String getTopicName() {
                    return topicName;
                }

                public String getTopicId() {
                    return topicId;
                }
            }

            /**
             * Describes a linked comment with no setters, so all of its values come from outside
             * the class. isHide and isDeleted are ints that read 0 when absent, and starAtList
             * reuses StarAtDTO.
             */
            public static class AssociateComment {
                int isHide;
                int isDeleted;
                String nickName;
                String content;
                ArrayList<String> pictureUrlList;
                String accountId;
                ArrayList<StarAtDTO> starAtList;

                public int getIsHide() {
                    return isHide;
                }

                public int getIsDeleted() {
                    return isDeleted;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getContent() {
                    return content;
                }

                /**
                 * This is the linked comment's own picture list, separate from the enclosing
                 * item's pictureUrlList.
                 */
                public ArrayList<String> getPictureUrlList() {
                    return pictureUrlList;
                }

                public String getAccountId() {
                    return accountId;
                }

                public ArrayList<StarAtDTO> getStarAtList() {
                    return starAtList;
                }
            }

            /**
             * Describes a linked post with no setters. Its id, accountId, type, content and label
             * ints are separate from the enclosing item's fields of the same names, and every int
             * reads 0 when absent.
             */
            public static class AssociatePosts {
                int isHide;
                int isDeleted;
                int type;
                String content;
                String nickName;
                String fileUrl;
                int identifyLabel;
                int principalLabel;
                int memberShipLabel;
                String id;
                String accountId;

                public int getIsHide() {
                    return isHide;
                }

                public int getIsDeleted() {
                    return isDeleted;
                }

                public int getType() {
                    return type;
                }

                public String getContent() {
                    return content;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getFileUrl() {
                    return fileUrl;
                }

                public int getIdentifyLabel() {
                    return identifyLabel;
                }

                public int getPrincipalLabel() {
                    return principalLabel;
                }

                public int getMemberShipLabel() {
                    return memberShipLabel;
                }

                public String getId() {
                    return id;
                }

                public String getAccountId() {
                    return accountId;
                }
            }
        }
    }
}
