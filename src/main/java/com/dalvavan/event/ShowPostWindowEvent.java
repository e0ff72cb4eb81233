/*
 * Carries a link id string and an int posts type; the constructor sets both at once, and the
 * setters replace each one separately with no validation.
 */
package com.dalvavan.event;

public class ShowPostWindowEvent {
    String linkId;
    int postsType;

    public ShowPostWindowEvent(String linkId, int postsType) {
        this.linkId = linkId;
        this.postsType = postsType;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public int getPostsType() {
        return postsType;
    }

    public void setPostsType(int postsType) {
        this.postsType = postsType;
    }
}
