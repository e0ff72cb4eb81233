/*
 * Models one H5 action message: getAction gives its name and getData its arguments, where each
 * action reads only its own group of fields plus the nested Media or Location. The outer classes
 * have only getters, so a field that is never set stays null, 0 or false, and a handler must check
 * the fields its action needs. Location alone has setters, which let native code fill one before
 * it is sent back.
 */
package com.tm.trialnet.entity.base;

import java.util.ArrayList;
import java.util.Map;

/**
 * H5 调用原生时传来的 action JSON：{"action":"xxx","data":{...}}。data 里只有与该 action 相关的字段有值。
 */
public class BaseActionEntity {

    String action;
    DataEntity data;

    public String getAction() {
        return action;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        String callBackId;
        //appCustomEvent
        ArrayList<String> arrSDK;
        /**
         * eventData values are typed Object, so each reader casts them to what it expects.
         */
        String eventId;
        Map<String, Object> eventData;
        //saveImage / download / detail
        String type;
        String source;
        String url;
        String name;
        /**
         * An int, so a missing linkType reads as 0.
         */
        int linkType;
        //getMedias / getPhotos
        Media media;
        /**
         * camera and maxCount also exist inside Media; they are separate fields, so a handler
         * reads the copy its action fills.
         */
        boolean camera;
        int maxCount;
        //videoPreview
        ArrayList<String> videos;
        String postsId;
        //location
        Location location;
        String title;
        String accountId;
        String id;
        String message;
        //imagesPreview
        int index;
        /**
         * imgs and videos may be null when absent, and nothing here checks index against the size
         * of imgs.
         */
        ArrayList<String> imgs;
        String projectId;
        String vipCardId;
        String vipCardName;
        String categoryId;
        String hxGroupId;

        public String getCallBackId() {
            return callBackId;
        }

        public ArrayList<String> getArrSDK() {
            return arrSDK;
        }

        public String getEventId() {
            return eventId;
        }

        public Map<String, Object> getEventData() {
            return eventData;
        }

        public String getType() {
            return type;
        }

        public String getSource() {
            return source;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }

        public int getLinkType() {
            return linkType;
        }

        public Media getMedia() {
            return media;
        }

        public boolean isCamera() {
            return camera;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public ArrayList<String> getVideos() {
            return videos;
        }

        public String getPostsId() {
            return postsId;
        }

        public Location getLocation() {
            return location;
        }

        public String getTitle() {
            return title;
        }

        public String getAccountId() {
            return accountId;
        }

        public String getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }

        public int getIndex() {
            return index;
        }

        public ArrayList<String> getImgs() {
            return imgs;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getVipCardId() {
            return vipCardId;
        }

        public String getVipCardName() {
            return vipCardName;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getHxGroupId() {
            return hxGroupId;
        }

        /**
         * 选择媒体文件的参数：type 为 all / image / video，camera 表示是否显示拍照按钮。
         */
        public static class Media {
            /**
             * These fields are independent of the outer camera and maxCount; a missing maxCount
             * reads as 0.
             */
            String type;
            boolean camera;
            int maxCount;

            public String getType() {
                return type;
            }

            public boolean isCamera() {
                return camera;
            }

            public int getMaxCount() {
                return maxCount;
            }
        }

        /**
         * 位置：名称、地址与经纬度（经纬度为字符串）。它也会被 Gson 序列化后回传给 H5。
         */
        public static class Location {
            /**
             * The setters store whatever they are given, null included, with no format check.
             */
            String locationName;
            String locationAddress;
            String locationLatitude;
            String locationLongitude;

            public String getLocationName() {
                return locationName;
            }

            public void setLocationName(String locationName) {
                this.locationName = locationName;
            }

            public String getLocationAddress() {
                return locationAddress;
            }

            public void setLocationAddress(String locationAddress) {
                this.locationAddress = locationAddress;
            }

            public String getLocationLatitude() {
                return locationLatitude;
            }

            public void setLocationLatitude(String locationLatitude) {
                this.locationLatitude = locationLatitude;
            }

            public String getLocationLongitude() {
                return locationLongitude;
            }

            public void setLocationLongitude(String locationLongitude) {
                this.locationLongitude = locationLongitude;
            }
        }
    }
}
