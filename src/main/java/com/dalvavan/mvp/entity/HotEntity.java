/*
 * Mutable record with no superclass and a getter and setter for every field. Entries of different
 * kinds can be filled into this same shape through the setters, so one list can hold them all.
 * Nothing is computed or checked; each field holds whatever was last set, or its default.
 */
package com.dalvavan.mvp.entity;

public class HotEntity {
    // publish time in ms, used to sort the mixed hot list
    long compareTime;
    /**
     * id, productId and userProductId are independent strings, each null until set.
     */
    String id;
    String productId;
    /**
     * saveType is an int code and type a string; no values for either are defined in this class.
     */
    int saveType;
    String subTitle;
    String title;
    String type;
    String url;
    String userProductId;

    public long getCompareTime() {
        return compareTime;
    }

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public int getSaveType() {
        return saveType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUserProductId() {
        return userProductId;
    }

    /**
     * compareTime stays 0 until set, so any ordering by it places unset entries at the smallest
     * time.
     */
    public void setCompareTime(long compareTime) {
        this.compareTime = compareTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSaveType(int saveType) {
        this.saveType = saveType;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserProductId(String userProductId) {
        this.userProductId = userProductId;
    }
}
