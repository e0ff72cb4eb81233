package com.dalvavan.mvp.entity;

import com.tm.trialnet.entity.base.BaseErrorEntity;

import java.util.ArrayList;

public class QaEntity extends BaseErrorEntity {
    DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        public static class List {
            String id;
            String accountId;
            String content;
            String markTimePoint;
            String nickName;
            String starAtList;
            String starBodyName;
            String topicList;
            String type;
            String associateComment;
            String associatePosts;
            String commentQuantity;
            String coverUrl;
            String createTime;
            String fileUrl;
            String followType;
            String identifyLabel;
            String isFeatured;
            String isPersonalTop;
            String isShowProduct;
            String isThumbsUp;
            String itemCourseId;
            String liveCoverUrl;
            String liveId;
            String liveName;
            String memberShipLabel;
            String openCourseName;
            String pictureUrlList;
            String postsLinkList;
            String principalLabel;
            String productId;
            String productType;
            String shareQuantity;
            String starBodyId;
            StarLocation starLocation;
            ArrayList<StarVideo> starVideoList;
            String thumbsUpQuantity;
            String postsId;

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

            public String getStarAtList() {
                return starAtList;
            }

            public String getStarBodyName() {
                return starBodyName;
            }

            public String getTopicList() {
                return topicList;
            }

            public String getType() {
                return type;
            }

            public String getAssociateComment() {
                return associateComment;
            }

            public String getAssociatePosts() {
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

            public String getFollowType() {
                return followType;
            }

            public String getIdentifyLabel() {
                return identifyLabel;
            }

            public String getIsFeatured() {
                return isFeatured;
            }

            public String getIsPersonalTop() {
                return isPersonalTop;
            }

            public String getIsShowProduct() {
                return isShowProduct;
            }

            public String getIsThumbsUp() {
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

            public String getMemberShipLabel() {
                return memberShipLabel;
            }

            public String getOpenCourseName() {
                return openCourseName;
            }

            public String getPictureUrlList() {
                return pictureUrlList;
            }

            public String getPostsLinkList() {
                return postsLinkList;
            }

            public String getPrincipalLabel() {
                return principalLabel;
            }

            public String getProductId() {
                return productId;
            }

            public String getProductType() {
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

            public String getThumbsUpQuantity() {
                return thumbsUpQuantity;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setPictureUrlList(String pictureUrlList) {
                this.pictureUrlList = pictureUrlList;
            }

            public void setPostsId(String postsId) {
                this.postsId = postsId;
            }

            public void setPostsLinkList(String postsLinkList) {
                this.postsLinkList = postsLinkList;
            }

            public void setStarAtList(String starAtList) {
                this.starAtList = starAtList;
            }

            public void setStarBodyId(String starBodyId) {
                this.starBodyId = starBodyId;
            }

            public void setStarLocation(StarLocation starLocation) {
                this.starLocation = starLocation;
            }

            public void setStarVideoList(ArrayList<StarVideo> starVideoList) {
                this.starVideoList = starVideoList;
            }

            public void setTopicList(String topicList) {
                this.topicList = topicList;
            }

            public static class Link {
                String linkId;
                String linkUrl;
                String linkCoverUrl;
                String linkName;
                String linkType;
                String linkAudioUrl;
                String productType;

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

                public void setLinkType(String linkType) {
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

                public String getLinkType() {
                    return linkType;
                }

                public String getProductType() {
                    return productType;
                }
            }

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
            }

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
            }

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
            }

            public static class TopicDTO {
                String topicId;
                String topicName;

                public void setTopicId(String topicId) {
                    this.topicId = topicId;
                }

                public void setTopicName(String topicName) {
                    this.topicName = topicName;
                }
            }
        }
    }
}
